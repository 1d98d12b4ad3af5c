package orion.acquila.libra.net;

/** Body of a second tap request: the tag read on the second tap and the reference of the first. */
public class TransactionTag {
    private final String tag;
    private final String reference;

    public TransactionTag(String tag, String reference) {
        this.tag = tag;
        this.reference = reference;
    }
}
