/*
 * Walks a string one UTF-16 char at a time; call hasNext first, since nextChar past the end throws
 * StringIndexOutOfBoundsException.
 */
package corvus.dorado.volans.codec;

public final class TextCursor {
    public final String text;
    public final int length;
    private int position = 0;

    public TextCursor(String text) {
        this.text = text;
        this.length = text.length();
    }

    public boolean hasNext() {
        return position < length;
    }

    public int nextChar() {
        char c = text.charAt(position);
        position += 1;
        return c;
    }

    public int next() {
        return nextChar();
    }
}
