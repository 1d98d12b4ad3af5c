/*
 * Abstract checked-exception base for flow failures, with no message or fields.
 */
package app.flow;

public abstract class FlowException extends Exception {}
