package orion.acquila.libra.net;

/** Reads a string one code point at a time. */
public final class Name {
    private final String text;
    private int index;

    public Name(String text) {
        this.text = text;
    }

    public boolean hasNext() {
        return index < text.length();
    }
    public int nextChar() {
        int codePoint = text.codePointAt(index);
        index += Character.charCount(codePoint);
        return codePoint;
    }
}
