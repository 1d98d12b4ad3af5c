package corvus.dorado.volans.codec;

/** Reads a string one code point at a time. */
public final class CodeReader {
    private final String text;
    private int index;

    public CodeReader(String text) {
        this.text = text;
    }

    public boolean hasNext() {
        return index < text.length();
    }
    public int next() {
        int codePoint = text.codePointAt(index);
        index += Character.charCount(codePoint);
        return codePoint;
    }
}
