package orion.acquila.libra.net;

import androidx.exifinterface.media.a_2;

public class ChainWalker {

    public static PosApi posApi;

    // Routes the call by the remainder of the id
    public static Object invoke(int id, Object... args) {
        int action = id % (SeedMixer.nextInt() ^ 0x3ab574e5);
        if (action != 2) {
            if (action != 3) {
                return null;
            }
            String prefix = (String) args[0];
            RuleSet ruleSet = (RuleSet) args[1];
            PinEventListener listener = (PinEventListener) args[2];
            for (TagNode node : ruleSet.getItems()) {
                walkNode(prefix, node, listener);
            }
        } else {
            String prefix = (String) args[0];
            TagNode node = (TagNode) args[1];
            PinEventListener listener = (PinEventListener) args[2];
            if (node == null) {
                int seed = RandomSource.getSeedInt();
                short key = (short) (~seed & 0x4dee | ~0x4dee & seed);
                int[] codes = new int[10];
                CharReader reader = new CharReader("");
                int index = 0;
                while (reader.hasNext()) {
                    int ch = reader.nextChar();
                    Transform transform = Transform.select(ch);
                    int value = transform.rotate(ch);
                    int sum = (key | index) & (~key | ~index);
                    while (value != 0) {
                        int partial = sum ^ value;
                        value = (value & sum) << 1;
                        sum = partial;
                    }
                    codes[index] = transform.mix(sum);
                    int carry = 1;
                    while (carry != 0) {
                        int next = index ^ carry;
                        carry = (index & carry) << 1;
                        index = next;
                    }
                }
                listener.dispatch(new String(codes, 0, index), prefix);
            } else if (node.hasChildren()) {
                Object[] logArgs = {prefix, HexCodec.encodeHex(node.getTag().bytes)};
                int seed = SeedProvider.intSeed();
                short key = (short) ((~seed | 0xffffcdac) & (seed | 0x3253));
                int stepSeed = SeedProvider.intSeed();
                short step = (short) (~stepSeed & 0x1743 | ~0x1743 & stepSeed);
                int[] codes = new int[7];
                CharReader reader = new CharReader("");
                int index = 0;
                while (reader.hasNext()) {
                    int ch = reader.nextChar();
                    Transform transform = Transform.select(ch);
                    int value = transform.rotate(ch);
                    int sum = key;
                    int carry = index;
                    while (carry != 0) {
                        int partial = sum ^ carry;
                        carry = (carry & sum) << 1;
                        sum = partial;
                    }
                    codes[index] = a_2.i(value, sum, step, transform);
                    index = (index | 1) + (index & 1);
                }
                listener.dispatch(new String(codes, 0, index), logArgs);
                for (TagNode child : node.getChildren()) {
                    StringBuilder builder = androidx.compose.foundation.layout.a_2.v(prefix);
                    int childSeed = OffsetProvider.getOffset();
                    short childKey = (short) ((~childSeed | 0xffff88d4) & (childSeed | 0x772b));
                    int[] childCodes = new int[4];
                    CharReader childReader = new CharReader("");
                    int childIndex = 0;
                    while (childReader.hasNext()) {
                        int ch = childReader.nextChar();
                        Transform transform = Transform.select(ch);
                        int value = transform.rotate(ch);
                        short[] table = KeyTable.values;
                        short mask = table[childIndex % table.length];
                        int sum = childKey;
                        int carry = childIndex;
                        while (carry != 0) {
                            int partial = sum ^ carry;
                            carry = (sum & carry) << 1;
                            sum = partial;
                        }
                        childCodes[childIndex] = transform.mix(value - ((~sum | ~mask) & (mask | sum)));
                        int one = 1;
                        while (one != 0) {
                            int next = childIndex ^ one;
                            one = (one & childIndex) << 1;
                            childIndex = next;
                        }
                    }
                    walkNode(a_2.o(childCodes, 0, childIndex, builder), child, listener);
                }
            } else {
                Object[] logArgs = {prefix, HexCodec.encodeHex(node.getTag().bytes), node.getValue()};
                int seed = RandomSource2.nextInt4();
                short key = (short) (~seed & ~0x659a | 0x659a & seed);
                int[] codes = new int[10];
                CharReader reader = new CharReader("");
                int index = 0;
                while (reader.hasNext()) {
                    int ch = reader.nextChar();
                    Transform transform = Transform.select(ch);
                    codes[index] = transform.mix(transform.rotate(ch) - (~index & key | ~key & index));
                    index++;
                }
                listener.dispatch(new String(codes, 0, index), logArgs);
            }
        }
        return null;
    }

    public static void walkNode(String prefix, TagNode node, PinEventListener listener) {
        invoke(104467, prefix, node, listener);
    }

    public static void walkTree(String prefix, RuleSet ruleSet, PinEventListener listener) {
        invoke(111842, prefix, ruleSet, listener);
    }
}
