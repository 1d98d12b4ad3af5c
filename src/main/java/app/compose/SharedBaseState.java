/*
 * Abstract BaseStateHolder subtype with no members, extended by the Second and Third singleton
 * states.
 */
package app.compose;

public abstract class SharedBaseState extends BaseStateHolder {}
