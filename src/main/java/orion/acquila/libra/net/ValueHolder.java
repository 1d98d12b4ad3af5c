package orion.acquila.libra.net;

/** A value handed to FileStorage (its directory path). */
public class ValueHolder {
    private final String value;

    public ValueHolder(String value) {
        this.value = value;
    }

    public static String getValue(ValueHolder holder) {
        return holder.value;
    }
}
