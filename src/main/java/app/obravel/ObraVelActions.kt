package app.obravel

/** What the shift success screen hands to ObraVelViewModel.handleAction. */
abstract class ObraVelActions
