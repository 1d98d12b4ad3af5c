/*
 * Checked exception whose only constructor throws a RuntimeException when run.
 */
package orion.acquila.libra.net;

public class ProcessingException extends Exception {
    public ProcessingException() {
        throw new RuntimeException();
    }
}
