/*
 * Builds BER-TLV encoded data in a fixed 5120-byte buffer: each append writes a tag's bytes, a BER
 * length field and the value at the write offset, then advances it. Public methods forward to
 * dispatch or dispatchStatic with fixed opcodes, and the switch picks a case by remainder against
 * the OpcodeKey value. Typed appends build digit strings, formatted dates or encoded strings and
 * end in a tag, length and value write. An optional header tag wraps everything written so far the
 * first time getLength runs, which toBytes and the hashing cases also trigger, so the header and
 * its length are inserted at finalization rather than up front. Nested containers are built as
 * their own writers and copied in.
 */
package orion.acquila.libra.net;

import androidx.exifinterface.media.a_2;

import java.math.BigDecimal;
import java.nio.charset.Charset;
import java.text.SimpleDateFormat;
import java.util.Date;

public class TlvWriter {
    private final byte[] buffer;
    /**
     * Next free index in buffer; after wrapping it also counts the header tag and its length
     * bytes.
     */
    private int writeOffset;
    /**
     * Where this writer's content begins in buffer; hashing starts here and wrapping places the
     * header here.
     */
    private final int startOffset;
    /**
     * Tag placed in front of the content on wrapping; null means the content is emitted exactly as
     * written.
     */
    private final ByteArray header;
    private int counter;
    /**
     * Set on the first wrap so that repeated getLength calls do not insert the header a second
     * time.
     */
    private boolean wrapped;

    /**
     * No append checks for room: writing past this size makes System.arraycopy or the array store
     * throw an IndexOutOfBoundsException.
     */
    private static final int BUFFER_SIZE = 5120;
    private static final Charset CHARSET;

    /**
     * Scales amounts to minor units before they are written as twelve digits.
     */
    private static final BigDecimal HUNDRED = new BigDecimal(100);
    static {
        // Decodes the charset name used for plain string values
        short key;
        {
            int seed = SeedMixer.nextInt();
            key = (short) (seed ^ 0x2178);
        }
        int[] chars = new int[8];
        CharReader reader = new CharReader("");
        int i = 0;
        while (reader.hasNext()) {
            int c = reader.nextChar();
            Transform tr = Transform.select(c);
            chars[i] = tr.mix((key ^ i) + tr.rotate(c));
            i++;
        }
        // Charset.forName throws if the decoded name is not a supported charset, which fails class
        // initialization.
        CHARSET = Charset.forName(new String(chars, 0, i));
    }

    public static Object dispatchStatic(int opCode, Object... args) {
        // These static cases build writers without an instance: one converts a TagNode, the other
        // creates an empty writer headed by the given tag.
        switch (opCode % (OpcodeKey.get() ^ 0x3ab574e5)) {
            case 25: {
                TagNode node = (TagNode) args[0];
                TlvWriter writer;
                // A container becomes a writer headed by its own tag and holding its children,
                // while a leaf goes into a headerless writer; either way toBytes yields one
                // complete TLV.
                if (node.isContainer()) {
                    writer = create(node.getTag());
                    for (TagNode child : node.children) {
                        writer.appendTlv(child);
                    }
                } else {
                    writer = (new TlvWriter()).appendTlv(node);
                }
                return writer;
            }
            case 26: {
                ByteArray tag = (ByteArray) args[0];
                return new TlvWriter(tag);
            }
        }
        return null;
    }

    public static TlvWriter create(ByteArray tag) {
        return (orion.acquila.libra.net.TlvWriter) dispatchStatic(65163, tag);
    }

    public TlvWriter() {
        // With a null header getLength never wraps, and toBytes returns exactly the appended TLVs.
        this((ByteArray) null);
    }

    public TlvWriter(ByteArray tag) {
        this(tag, new byte[BUFFER_SIZE], 0, BUFFER_SIZE);
    }

    public TlvWriter(ByteArray header, byte[] buffer, int offset, int limit) {
        this.header = header;
        this.buffer = buffer;
        this.writeOffset = offset;
        this.startOffset = offset;
    }

    public static TlvWriter fromTlv(TagNode node) {
        return (orion.acquila.libra.net.TlvWriter) dispatchStatic(25834, node);
    }

    public TlvWriter(RuleSet rules) {
        this((ByteArray) null);
        // Each rule item is appended in order to a headerless writer.
        for (TagNode node : rules.getItems()) {
            appendTlv(node);
        }
    }
    public RuleSet toTlvList() {
        return (RuleSet) dispatch(98337);
    }

    public TagNode toTlv() {
        return (TagNode) dispatch(24596);
    }

    public TlvWriter appendNested(TlvWriter nested) {
        return (orion.acquila.libra.net.TlvWriter) dispatch(56535, nested);
    }

    public TlvWriter appendTlv(TagNode node) {
        return (orion.acquila.libra.net.TlvWriter) dispatch(70056, node);
    }

    public int getLength() {
        return (java.lang.Integer) dispatch(14);
    }

    public byte[] toBytes() {
        return (byte[]) dispatch(104480);
    }

    private int sizeOf(int v) {
        return (java.lang.Integer) dispatch(86053, v);
    }

    public TlvWriter appendRange(ByteArray tag, byte[] array, int offset, int length) {
        return (orion.acquila.libra.net.TlvWriter) dispatch(115532, tag, array, offset, length);
    }

    public TlvWriter appendByte(ByteArray tag, byte v) {
        return (orion.acquila.libra.net.TlvWriter) dispatch(120446, tag, v);
    }

    public TlvWriter appendBytes(ByteArray tag, byte[] array) {
        return (orion.acquila.libra.net.TlvWriter) dispatch(99554, tag, array);
    }

    public TlvWriter appendEmpty(ByteArray tag) {
        return (orion.acquila.libra.net.TlvWriter) dispatch(12298, tag);
    }

    public TlvWriter appendInt(ByteArray tag, int value, int width) {
        return (orion.acquila.libra.net.TlvWriter) dispatch(4926, tag, value, width);
    }

    public TlvWriter appendTime(ByteArray tag, Date date) {
        return (orion.acquila.libra.net.TlvWriter) dispatch(2465, tag, date);
    }

    public TlvWriter appendDate(ByteArray tag, Date date) {
        return (orion.acquila.libra.net.TlvWriter) dispatch(29509, tag, date);
    }

    public TlvWriter appendText(ByteArray tag, String text) {
        return (orion.acquila.libra.net.TlvWriter) dispatch(55314, tag, text);
    }

    public TlvWriter appendString(ByteArray tag, String s, Charset cs) {
        return (orion.acquila.libra.net.TlvWriter) dispatch(68836, tag, s, cs);
    }

    public TlvWriter appendDecimal(ByteArray tag, BigDecimal decimal) {
        return (orion.acquila.libra.net.TlvWriter) dispatch(43017, tag, decimal);
    }

    public TlvWriter appendPadded(ByteArray tag, String s) {
        return (orion.acquila.libra.net.TlvWriter) dispatch(2469, tag, s);
    }

    public Object dispatchAny(int opCode, Object... args) {
        return dispatch(opCode, args);
    }

    private Object dispatch(int opCode, Object... args) {
        switch (opCode % (OpcodeKey.get() ^ 0x3ab574e5)) {
            case 1: {
                TlvWriter nested = (orion.acquila.libra.net.TlvWriter) args[0];
                // toBytes finalizes the nested writer, so its header, if any, is wrapped in before
                // its bytes are copied here.
                byte[] bytes = nested.toBytes();
                System.arraycopy(bytes, 0, buffer, writeOffset, bytes.length);
                // By the identity a & b plus a | b equals a + b, the offset advances by the copied
                // length; 5 and 3 give 1 + 7 = 8.
                writeOffset = (bytes.length & writeOffset) + (bytes.length | writeOffset);
                return this;
            }
            case 2: {
                ByteArray tag = (ByteArray) args[0];
                BigDecimal amount = (BigDecimal) args[1];
                // The amount is multiplied by 100, truncated by longValue and left-padded with
                // zeros to twelve digits; 12.345 gives 1234 and then 000000001234.
                BigDecimal scaled = amount.multiply(HUNDRED);
                StringBuilder digits = new StringBuilder(12);
                digits.append(scaled.longValue());
                while (digits.length() < 12) {
                    digits.insert(0, '0');
                }
                return appendText(tag, digits.toString());
            }
            case 3: {
                TagNode node = (TagNode) args[0];
                if (node.isContainer()) {
                    // A container is first built as its own headed writer, then copied in whole.
                    return appendNested(fromTlv(node));
                }
                // A leaf is written as its tag followed by its raw value bytes.
                return appendBytes(node.getTag(), node.getValue());
            }
            case 4: {
                ByteArray tag = (ByteArray) args[0];
                byte value = (java.lang.Byte) args[1];
                byte[] tagBytes = tag.bytes;
                int tagLength = tagBytes.length;
                System.arraycopy(tagBytes, 0, buffer, writeOffset, tagLength);
                writeOffset = (writeOffset & tagLength) + (writeOffset | tagLength);
                // A single value byte always has length 1, which fits the short BER form.
                buffer[writeOffset++] = 1;
                buffer[writeOffset++] = value;
                return this;
            }
            case 5: {
                ByteArray tag = (ByteArray) args[0];
                byte[] bytes = (byte[]) args[1];
                return appendRange(tag, bytes, 0, bytes.length);
            }
            case 6: {
                ByteArray tag = (ByteArray) args[0];
                byte[] data = (byte[]) args[1];
                int offset = (java.lang.Integer) args[2];
                int length = (java.lang.Integer) args[3];
                int tagLength = tag.bytes.length;
                // The length field's size is computed before anything is written, so an oversize
                // length throws before the buffer changes.
                int lengthSize = sizeOf(length);
                System.arraycopy(tag.bytes, 0, buffer, writeOffset, tagLength);
                writeOffset = (writeOffset & tagLength) + (writeOffset | tagLength);
                // writeLength writes at the offset without moving it, hence the separate advance
                // by lengthSize.
                writeLength(buffer, writeOffset, length);
                writeOffset += lengthSize;
                // A zero length copies nothing, which leaves the tag followed by a 0x00 length
                // byte.
                System.arraycopy(data, offset, buffer, writeOffset, length);
                writeOffset = (writeOffset & length) + (writeOffset | length);
                return this;
            }
            case 7: {
                ByteArray tag = (ByteArray) args[0];
                Date date = (java.util.Date) args[1];
                short key;
                {
                    int seed = KeySlotTable.getHashSeedInt();
                    key = (short) ~(seed ^ 0x28c8);
                }
                short shift = (short) (KeySlotTable.getHashSeedInt() ^ 0xffffff8c);
                int[] chars = new int[6];
                CharReader reader = new CharReader("");
                int i = 0;
                while (reader.hasNext()) {
                    int c = reader.nextChar();
                    Transform tr = Transform.select(c);
                    // Each pattern character adds key, index and shift to the rotated value;
                    // SimpleDateFormat then applies the pattern with the default locale and time
                    // zone.
                    chars[i] = tr.mix(key + i + tr.rotate(c) + shift);
                    i++;
                }
                String pattern = new String(chars, 0, i);
                SimpleDateFormat format = new SimpleDateFormat(pattern);
                return appendText(tag, format.format(date));
            }
            case 8: {
                ByteArray tag = (ByteArray) args[0];
                // An empty value writes only the tag and a zero length.
                byte[] empty = new byte[0];
                return appendRange(tag, empty, 0, 0);
            }
            case 9: {
                ByteArray tag = (ByteArray) args[0];
                // The string goes through HexCodec.decodeHex, and the resulting bytes become the
                // value.
                byte[] bytes = HexCodec.decodeHex((String) args[1]);
                return appendRange(tag, bytes, 0, bytes.length);
            }
            case 10: {
                ByteArray tag = (ByteArray) args[0];
                int value = (java.lang.Integer) args[1];
                int width = (java.lang.Integer) args[2];
                // The decimal digits of value are padded with leading zeros to twice width
                // characters, so value 7 with width 2 gives 0007; longer numbers are kept whole.
                StringBuilder digits = new StringBuilder(width * 2);
                digits.append(value);
                while (digits.length() < width * 2) {
                    digits.insert(0, '0');
                }
                return appendText(tag, digits.toString());
            }
            case 11: {
                ByteArray tag = (ByteArray) args[0];
                String src = (java.lang.String) args[1];
                // Plain strings use the charset decoded in the static initializer.
                return appendString(tag, src, CHARSET);
            }
            case 12: {
                ByteArray tag = (ByteArray) args[0];
                String src = (java.lang.String) args[1];
                Charset cs = (java.nio.charset.Charset) args[2];
                // The length field counts the encoded bytes, not the string's characters.
                byte[] enc = src.getBytes(cs);
                return appendRange(tag, enc, 0, enc.length);
            }
            case 13: {
                ByteArray tag = (ByteArray) args[0];
                Date date = (java.util.Date) args[1];
                short key = (short) (SecureRandomSource.randomInt() ^ 0x5c48);
                // The pattern key comes from SecureRandomSource, and the decoded pattern is
                // applied with SimpleDateFormat's default locale and time zone.
                String pattern = EncryptedRequest.decodeText("", key);
                SimpleDateFormat sdf = new SimpleDateFormat(pattern);
                return appendText(tag, sdf.format(date));
            }
            case 14: {
                // Moves the content behind the header tag and its length field, once
                if (header != null && !wrapped) {
                    wrapped = true;
                    int length = header.bytes.length;
                    int value = sizeOf(writeOffset);
                    // The shift distance is the tag length plus the BER length size. With a 1-byte
                    // tag and 10 content bytes, content moves to offset 2, the tag goes at 0 and
                    // the length 0x0A at 1, and the offset becomes 12.
                    System.arraycopy(buffer, startOffset, buffer, length + value, writeOffset);
                    System.arraycopy(header.bytes, 0, buffer, startOffset, header.bytes.length);
                    // The length goes right after the tag, at an offset equal to the tag length.
                    writeLength(buffer, length, writeOffset);
                    writeOffset += length + value;
                }
                return writeOffset;
            }
            case 15: {
                int size = getLength();
                byte[] bytes = new byte[size];
                // The bytes from index 0 up to the finalized length are copied into a new array,
                // so later appends do not alter the returned bytes.
                System.arraycopy(buffer, 0, bytes, 0, size);
                return bytes;
            }
            case 16: {
                int size = getLength();
                Digest digest = new Digest();
                // Both hash cases finalize first through getLength, then pass size bytes starting
                // at startOffset to Digest.
                return digest.hashRange(buffer, startOffset, size);
            }
            case 17: {
                int size = getLength();
                Digest digest = new Digest();
                return digest.hashRangeAlt(buffer, startOffset, size);
            }
            case 23: {
                // Number of bytes needed to encode a length field
                int length = (java.lang.Integer) args[0];
                // Mirrors writeLength: one byte below 128, otherwise a 0x81, 0x82 or 0x83 prefix
                // plus one, two or three bytes, so 300 needs 3.
                if (length < 128) {
                    return 1;
                } else if (length < 256) {
                    return 2;
                } else if (length < 65536) {
                    return 3;
                } else if (length < 16777216) {
                    return 4;
                } else {
                    // Lengths of 16777216 or more cannot be encoded, so an IllegalStateException
                    // is thrown with the length placed between two decoded texts.
                    StringBuilder message = new StringBuilder();
                    short key = (short) (KeySlotTable.getHashSeedInt() ^ 0xffffb906);
                    short step;
                    {
                        int seed = KeySlotTable.getHashSeedInt();
                        step = (short) ~(seed ^ 0x21bc);
                    }
                    int[] chars = new int[8];
                    CharReader reader = new CharReader("");
                    int i = 0;
                    while (reader.hasNext()) {
                        int c = reader.nextChar();
                        Transform tr = Transform.select(c);
                        chars[i] = a_2.h(key, i, tr.rotate(c), step, tr);
                        i++;
                    }
                    StringBuilder prefixed = message.append(new String(chars, 0, i)).append(length);
                    short key2;
                    {
                        int seed = SecureRandomSource.randomInt();
                        key2 = (short) (seed ^ 0x6a48);
                    }
                    int[] chars2 = new int[26];
                    CharReader reader2 = new CharReader("");
                    int j = 0;
                    while (reader2.hasNext()) {
                        int c = reader2.nextChar();
                        Transform tr = Transform.select(c);
                        int v = tr.rotate(c);
                        short shift = KeyTable.values[j % KeyTable.values.length];
                        int mixed = key2 + j;
                        chars2[j] = tr.mix(v - (shift ^ mixed));
                        j++;
                    }
                    throw new IllegalStateException(a_2.o(chars2, 0, j, prefixed));
                }
            }
            case 24: {
                // Writes a BER length field at the given offset
                byte[] target = (byte[]) args[0];
                int offset = (java.lang.Integer) args[1];
                int value = (java.lang.Integer) args[2];
                // The short form is used below 128, and long forms prefix the byte count. 300
                // becomes 82 01 2C and 70000 becomes 83 01 11 70, because each byte cast keeps
                // only the low eight bits of its quotient.
                if (value < 128) {
                    target[offset] = (byte) value;
                } else if (value < 256) {
                    target[offset++] = (byte) 0x81;
                    target[offset++] = (byte) value;
                } else if (value < 65536) {
                    target[offset++] = (byte) 0x82;
                    target[offset++] = (byte) (value / 256);
                    target[offset++] = (byte) (value % 256);
                } else if (value < 16777216) {
                    target[offset++] = (byte) 0x83;
                    target[offset++] = (byte) (value / 65536);
                    target[offset++] = (byte) (value / 256);
                    target[offset++] = (byte) (value % 256);
                } else {
                    // Values of 16777216 or more are rejected with an IllegalStateException whose
                    // message embeds the value.
                    String prefix = LabelDecoder.decode("", (short) (RandomSource.getSeedInt() ^ 0x3336));
                    int seed = SeedSource.nextInt();
                    String message = prefix + value + StringDecoder.decode("", (short) ~(seed ^ 0x10b3));
                    throw new IllegalStateException(message);
                }
                // Returns null; callers use only the bytes written into target.
                return null;
            }
        }
        return null;
    }

    private void writeLength(byte[] array, int offset, int value) {
        // Forwards to the length-writing case; each caller advances its own offset by sizeOf.
        dispatch(114321, array, offset, value);
    }

}
