package orion.acquila.libra.net;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Parses BER-TLV data (EMV tags) into TagNodes; constructed tags get their nested TLVs as children. */
public class Digest {

    /** The TLVs of the given range. */
    public RuleSet parse(byte[] data, int offset, int length) {
        List<TagNode> nodes = new ArrayList<>();
        int position = offset;
        int end = offset + length;
        while (position < end) {
            // 00 and FF bytes pad between TLVs
            if (data[position] == 0x00 || data[position] == (byte) 0xFF) {
                position++;
                continue;
            }
            int[] next = new int[1];
            nodes.add(parseOne(data, position, end, next));
            position = next[0];
        }
        return new RuleSet(nodes);
    }

    /** The first TLV of the given range. */
    public TagNode hashRange(byte[] data, int offset, int length) {
        List<TagNode> nodes = parse(data, offset, length).getItems();
        return nodes.isEmpty() ? null : nodes.get(0);
    }

    /** The TLVs of the given range (as parse). */
    public RuleSet hashRangeAlt(byte[] data, int offset, int length) {
        return parse(data, offset, length);
    }

    private TagNode parseOne(byte[] data, int offset, int end, int[] next) {
        int position = offset;
        // tag: further bytes follow when the low five bits of the first are all set, while bit 8 is set
        if ((data[position++] & 0x1F) == 0x1F) {
            while (position < end && (data[position++] & 0x80) != 0) {
                // subsequent tag byte
            }
        }
        ByteArray tag = new ByteArray(Arrays.copyOfRange(data, offset, position));
        int length = data[position++] & 0xFF;
        if ((length & 0x80) != 0) {
            int count = length & 0x7F;
            length = 0;
            for (int i = 0; i < count; i++) {
                length = (length << 8) | (data[position++] & 0xFF);
            }
        }
        if (position + length > end) {
            throw new IllegalArgumentException("TLV length " + length + " exceeds the data at " + position);
        }
        next[0] = position + length;
        if (tag.isTextual()) {
            return new TagNode(tag, parse(data, position, length).getItems());
        }
        return new TagNode(tag, Arrays.copyOfRange(data, position, position + length));
    }
}
