/*
 * Walks a string one code point at a time; nextChar and next are the same step and share one
 * cursor.
 */
package vela.fornax.lupus.trace;

/** Reads a string one code point at a time. */
public final class CharReader {
    private final String text;
    private int index;

    public CharReader(String text) {
        this.text = text;
    }

    public boolean hasNext() {
        return index < text.length();
    }
    public int nextChar() {
        int codePoint = text.codePointAt(index);
        // Advances two chars past a surrogate pair.
        index += Character.charCount(codePoint);
        return codePoint;
    }
    public int next() {
        int codePoint = text.codePointAt(index);
        index += Character.charCount(codePoint);
        return codePoint;
    }
}
