/*
 * Final FlowException with no data, matched purely by its type.
 */
package app.flow;

public final class UnknownFlowException extends FlowException {}
