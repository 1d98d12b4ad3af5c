/*
 * Abstract subclass of ReceiptUtils that adds only a no-argument constructor.
 */
package app.util.sequence;

import app.integrity.ReceiptUtils;

public abstract class SequenceBase extends ReceiptUtils {

    public SequenceBase() {
    }

}
