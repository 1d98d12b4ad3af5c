package app.compose

/**
 * What the customer display shows: [FirstSingletonState] is the idle screen, the two
 * [SharedBaseState]s the payment result ([ThirdSingletonState] with the review prompt).
 */
abstract class BaseStateHolder
