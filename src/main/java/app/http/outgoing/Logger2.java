/*
 * Sink with a single method that takes one message string to log.
 */
package app.http.outgoing;

public interface Logger2 {

    void log(String message);
}
