package orion.acquila.libra.net;

public final class CharReader {
    public final String text;
    private int pos = 0;
    public final int length;

    public CharReader(String text) {
        this.text = text;
        this.length = text.length();
    }

    public int nextChar() {
        char c = this.text.charAt(this.pos);
        this.pos += 1;
        return c & (OffsetProvider.getOffset() ^ 0x2ec4ddc4);
    }

    public boolean hasNext() {
        return this.pos < this.length;
    }

    public int next() { return nextChar(); }
}
