/*
 * Stateless FlowException subtype, identified only by its class.
 */
package app.flow;

public final class RestartFlowException extends FlowException {}
