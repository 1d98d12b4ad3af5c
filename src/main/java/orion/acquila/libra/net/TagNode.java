/*
 * Represents a node in a tree keyed by tags, where each node holds either a list of child nodes or
 * a byte value, depending on the constructor used. Every public method forwards to one private
 * handler with a fixed numeric id, and the handler reduces that id modulo a value computed at
 * runtime to pick a branch. The branches search the subtree depth-first for the first node or all
 * nodes with a tag. They also read the bytes raw, as hex, as an unsigned big-endian integer or as
 * text, and provide value-based equals, hashCode and toString. The branches that read raw bytes,
 * hex or text throw IllegalStateException when hasChildren() is true.
 */
package orion.acquila.libra.net;

import androidx.exifinterface.media.a_2;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class TagNode {

    /**
     * Each constructor leaves one of children and value null; the value-reading branches test
     * hasChildren() rather than these fields.
     */
    private final ByteArray tag;
    protected final List<TagNode> children;
    private final byte[] value;

    /**
     * The charset used by the no-argument text branch; its name is built once at class load, and
     * Charset.forName throws there for an unsupported name, which fails class initialization.
     */
    private static final Charset charset;

    static {
        short key = (short) (SeedMixer.nextInt() ^ 0x5978);
        int[] chars = new int[8];
        CodePointIterator it = new CodePointIterator("");
        int index = 0;
        while (it.hasNext()) {
            int codePoint = it.next();
            CharCodec codec = CharCodec.forCodePoint(codePoint);
            chars[index] = codec.fromOrdinal(codec.toOrdinal(codePoint) - (key + key + key + index));
            index++;
        }
        charset = Charset.forName(new String(chars, 0, index));
    }

    public TagNode(ByteArray tag, List<TagNode> children) {
        this.tag = tag;
        this.children = children;
        this.value = null;
    }

    public TagNode(ByteArray tag, byte[] value) {
        this.tag = tag;
        this.value = value;
        this.children = null;
    }

    // Runs the operation selected by the id
    private Object handle(int $id, Object... args) {
        // A remainder with no case returns null, and a public method that casts that null to
        // boolean or int throws NullPointerException when unboxing it.
        switch ($id % (SeedMixer.nextInt() ^ 0x3ab574e5)) {
            case 1: {
                ByteArray tag = (ByteArray) args[0];
                // The search is depth-first and pre-order: this node is checked before its
                // children, and children are searched in list order, so with duplicate tags the
                // first match found is returned.
                if (tag.equals(getTag()))
                    return this;
                if (hasChildren()) {
                    for (TagNode child : children) {
                        TagNode childResult = child.findChild(tag);
                        if (childResult != null) {
                            return childResult;
                        }
                    }
                }
                // Null means no node in this subtree carries the tag.
                return null;
            }
            case 2: {
                ByteArray tag = (ByteArray) args[0];
                List<TagNode> result = new ArrayList<>();
                // Once a node matches, its subtree is not searched further, so a matching tag
                // nested inside a matching node is left out of the result.
                if (tag.equals(getTag())) {
                    result.add(this);
                    return result;
                }
                if (hasChildren()) {
                    for (TagNode child : children) {
                        List<TagNode> childResult = child.findAll(tag);
                        result.addAll(childResult);
                    }
                }
                return result;
            }
            case 3: {
                if (!hasChildren()) {
                    // Returns the stored array itself, so a caller writing into it changes this
                    // node.
                    return value;
                }
                // On a node with children, builds a message from a runtime-built prefix, the tag
                // and a runtime-built suffix, then throws it.
                StringBuilder builder = new StringBuilder();
                short key = (short) (RandomSource.getSeedInt() ^ 0x50e8);
                short step = (short) (RandomSource.getSeedInt() ^ 0x1cff);
                int[] prefix = new int[5];
                CodePointIterator it = new CodePointIterator("");
                int index = 0;
                while (it.hasNext()) {
                    int codePoint = it.next();
                    CharCodec codec = CharCodec.forCodePoint(codePoint);
                    prefix[index] = codec.fromOrdinal(codec.toOrdinal(codePoint) + (index * step ^ key));
                    index++;
                }
                a_2.t(prefix, 0, index, builder);
                StringBuilder withTag = builder.append(tag);
                short suffixKey = (short) ~(RandomSource2.nextInt4() ^ 0x21c2);
                int[] suffix = new int[15];
                CodePointIterator suffixIt = new CodePointIterator("");
                int suffixLength = 0;
                while (suffixIt.hasNext()) {
                    int codePoint = suffixIt.next();
                    CharCodec codec = CharCodec.forCodePoint(codePoint);
                    suffix[suffixLength] = codec.fromOrdinal(codec.toOrdinal(codePoint) + (suffixKey + suffixKey + suffixLength));
                    suffixLength++;
                }
                throw new IllegalStateException(a_2.o(suffix, 0, suffixLength, withTag));
            }
            case 4: {
                if (!hasChildren()) {
                    // Leaf bytes come back as hex text from HexCodec; a node with children throws,
                    // with the tag's bytes in hex in the message.
                    return HexCodec.encodeHex(value);
                }
                StringBuilder builder = new StringBuilder();
                short key = (short) ~(RandomSource2.nextInt4() ^ 0x3975);
                short offset = (short) ~(RandomSource2.nextInt4() ^ 0x4e94);
                int[] prefix = new int[19];
                CodePointIterator it = new CodePointIterator("");
                int index = 0;
                while (it.hasNext()) {
                    int codePoint = it.next();
                    CharCodec codec = CharCodec.forCodePoint(codePoint);
                    prefix[index] = codec.fromOrdinal(codec.toOrdinal(codePoint) - (key + index) + offset);
                    index++;
                }
                a_2.t(prefix, 0, index, builder);
                throw new IllegalStateException(builder.append(HexCodec.encodeHex(tag.bytes)).toString());
            }
            case 5: {
                // Reads the bytes as an unsigned big-endian integer: each step multiplies the
                // total by 256 and adds the byte as 0 to 255. For example, {0x01, 0xFF} gives
                // 1*256 + 255 = 511. An empty array gives 0, and more than four bytes overflow
                // int, keeping only the low 32 bits.
                int value = 0;
                for (int idx = 0; idx < this.value.length; idx++) {
                    value *= 0x100;
                    value += this.value[idx] < 0 ? this.value[idx] + 0x100 : this.value[idx];
                }
                return value;
            }
            case 6: {
                return tag;
            }
            case 7: {
                // Decodes with the class-level charset by calling back into asString.
                return asString(charset);
            }
            case 8: {
                Charset charset = (Charset) args[0];
                // A node without children decodes its bytes with the given charset; new String
                // throws NullPointerException if that charset is null.
                if (!hasChildren()) {
                    return new String(value, charset);
                }
                short key = (short) (RandomSource.getSeedInt() ^ 0x3a6d);
                int[] chars = new int[18];
                CodePointIterator it = new CodePointIterator("");
                int index = 0;
                while (it.hasNext()) {
                    int codePoint = it.next();
                    CharCodec codec = CharCodec.forCodePoint(codePoint);
                    chars[index] = codec.fromOrdinal(codec.toOrdinal(codePoint) + (key + index));
                    index++;
                }
                throw new IllegalStateException(new String(chars, 0, index));
            }
            case 9: {
                // Returns the stored children list itself when isContainer() is false, so changes
                // made through it reach this node; otherwise it throws with a message built at
                // runtime.
                if (!isContainer()) {
                    return children;
                }
                short key = (short) (RandomSource.getSeedInt() ^ 0x2f78);
                short step = (short) (RandomSource.getSeedInt() ^ 0x19a5);
                int[] chars = new int[16];
                CodePointIterator it = new CodePointIterator("");
                int index = 0;
                while (it.hasNext()) {
                    int codePoint = it.next();
                    CharCodec codec = CharCodec.forCodePoint(codePoint);
                    short[] keys = KeyTable.values;
                    short mask = keys[index % keys.length];
                    chars[index] = codec.fromOrdinal(codec.toOrdinal(codePoint) - (mask ^ (index * step + key)));
                    index++;
                }
                throw new IllegalStateException(new String(chars, 0, index));
            }
            case 10: {
                // The tag-kind branches delegate to ByteArray.isTextual, and the two give exact
                // opposite answers.
                return tag.isTextual();
            }
            case 11: {
                return !tag.isTextual();
            }
            case 12: {
                // Compares only the tag and ignores the value and the children, unlike the full
                // equality branch.
                ByteArray other = (ByteArray) args[0];
                return
                        this.tag.equals(other);
            }
            case 286: {
                // Full equality requires the same runtime class, equal tags, equal byte contents
                // through Arrays.equals, and equal children lists, which call each child's equals
                // in turn; a null on both sides counts as equal.
                if (this == args[0]) return true;
                if (args[0] == null || getClass() != args[0].getClass()) return false;

                TagNode tagNode = (TagNode) args[0];

                if (tag != null ? !tag.equals(tagNode.tag) : tagNode.tag != null) return false;
                if (!Arrays.equals(value, tagNode.value)) return false;
                return children != null ? children.equals(tagNode.children) : tagNode.children == null;
            }
            case 531: {
                // Combines the same three fields as the equality branch with the multiplier 31, so
                // equal nodes get equal hashes; Arrays.hashCode uses the array's contents,
                // matching Arrays.equals.
                int result = tag != null ? tag.hashCode() : 0;
                result = 31 * result + Arrays.hashCode(this.value);
                result = 31 * result + (children != null ? children.hashCode() : 0);
                return result;
            }
            case 1134: {
                // Puts runtime-built labels around the tag, the value and the children list, then
                // closes with '}'. Arrays.toString prints "null" for a node without a value, and
                // the children list's toString calls each child's toString.
                StringBuilder builder = new StringBuilder();
                short key = (short) (SeedProvider.seed() ^ 0x6919);
                int[] head = new int[14];
                CodePointIterator it = new CodePointIterator("");
                int index = 0;
                while (it.hasNext()) {
                    int codePoint = it.next();
                    CharCodec codec = CharCodec.forCodePoint(codePoint);
                    head[index] = codec.fromOrdinal(codec.toOrdinal(codePoint) + (key + key + key + index));
                    index++;
                }
                a_2.t(head, 0, index, builder);
                builder.append(tag);
                short base = (short) (SeedMixer.nextInt() ^ 0x2036);
                short step = (short) (SeedMixer.nextInt() ^ 0xe16);
                int[] middle = new int[11];
                CodePointIterator middleIt = new CodePointIterator("");
                int middleLength = 0;
                while (middleIt.hasNext()) {
                    int codePoint = middleIt.next();
                    CharCodec codec = CharCodec.forCodePoint(codePoint);
                    short[] keys = KeyTable.values;
                    short mask = keys[middleLength % keys.length];
                    middle[middleLength] = codec.fromOrdinal(codec.toOrdinal(codePoint) + (mask ^ (base + base + middleLength * step)));
                    middleLength++;
                }
                a_2.t(middle, 0, middleLength, builder);
                builder.append(Arrays.toString(value));
                short tailKey = (short) ~(KeySlotTable.getHashSeedInt() ^ 0x72ef);
                short tailStep = (short) (KeySlotTable.getHashSeedInt() ^ 0xffffcf7f);
                int[] tail = new int[10];
                CodePointIterator tailIt = new CodePointIterator("");
                int tailLength = 0;
                while (tailIt.hasNext()) {
                    int codePoint = tailIt.next();
                    CharCodec codec = CharCodec.forCodePoint(codePoint);
                    tail[tailLength] = codec.fromOrdinal(codec.toOrdinal(codePoint) - (tailLength * tailStep ^ tailKey));
                    tailLength++;
                }
                a_2.t(tail, 0, tailLength, builder);
                return builder.append(children).append('}').toString();
            }
        }
        return null;
    }

    /**
     * Each public method passes its own fixed id, and that id reaches the intended branch only
     * through the modulo in handle.
     */
    public TagNode findChild(ByteArray tag) {
        return (TagNode) handle(11062, tag);
    }

    public String asText() {
        return (String) handle(31961);
    }

    public Object dispatch(int op, Object... args) {
        return handle(op, args);
    }

    public boolean matchesTag(ByteArray other) {
        return (boolean) handle(13531, other);
    }

    public ByteArray getTag() {
        return (ByteArray) handle(58998);
    }

    public List<TagNode> getChildren() {
        return (List<TagNode>) handle(38108);
    }

    public List<TagNode> findAll(ByteArray tag) {
        return (List<TagNode>) handle(28269, tag);
    }

    public boolean hasChildren() {
        return (boolean) handle(40567);
    }

    /**
     * equals and hashCode must both keep reaching the full-comparison and hash branches, or hashed
     * collections of nodes stop finding equal nodes.
     */
    @Override
    public boolean equals(Object o) {
        return (boolean) handle(85087, o);
    }

    public byte[] getValue() {
        return (byte[]) handle(38102);
    }

    public String asHex() {
        return (String) handle(38103);
    }

    public String asString(Charset charset) {
        return (String) handle(28275, charset);
    }

    public boolean isContainer() {
        return (boolean) handle(113079);
    }

    /**
     * Throws NullPointerException for a node built with children, because the integer branch reads
     * the value array without checking for null.
     */
    public int asInt() {
        return (int) handle(27043);
    }

    @Override
    public String toString() {
        return (String) handle(96996);
    }

    @Override
    public int hashCode() {
        return (int) handle(102538);
    }
}
