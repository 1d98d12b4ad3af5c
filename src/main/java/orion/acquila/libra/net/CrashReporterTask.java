package orion.acquila.libra.net;

public final class CrashReporterTask implements Runnable {
    public final NullPointerException error;

    public CrashReporterTask(NullPointerException error) {
        this.error = error;
    }

    /**
     * Decodes a built-in string and checks its first character and that all of
     * its characters XOR to zero. The argument is not used.
     */
    public static boolean isValidTag(String tag) {
        int maskSeed = RandomSource.getSeedInt();
        int mask = (~maskSeed | 0xae70a651) & (0x518f59ae | maskSeed);
        int mixSeed = SeedMixer.nextInt();
        short check = (short) (mask & ~mixSeed | ~mask & mixSeed);
        int[] decodedChars = new int[2];
        CodePointReader reader = new CodePointReader("");
        int length = 0;
        while (reader.hasNext()) {
            int codePoint = reader.next();
            CharMapper mapper = CharMapper.forCodePoint(codePoint);
            int index = mapper.toIndex(codePoint);
            // offset = 2 * check + length, added without the + operator
            int offset = check + check;
            int carry = length;
            while (carry != 0) {
                int sum = offset ^ carry;
                carry = (offset & carry) << 1;
                offset = sum;
            }
            decodedChars[length] = mapper.fromIndex(index - offset);
            int increment = 1;
            while (increment != 0) {
                int sum = length ^ increment;
                increment = (length & increment) << 1;
                length = sum;
            }
        }
        String decoded = new String(decodedChars, 0, length);
        char first = decoded.charAt(0);
        int offsetSeed = OffsetProvider.getOffset();
        if (first != (~offsetSeed & 0x2ec42230 | 0xd13bddcf & offsetSeed)) {
            return false;
        }
        int sum = 0;
        char[] chars = decoded.toCharArray();
        int count = chars.length;
        for (int i = 0; i < count; i = (i | 1) + (i & 1)) {
            char ch = chars[i];
            sum = ~sum & ch | ~ch & sum;
        }
        return sum == 0;
    }

    @Override
    public void run() {
        UiHelper.rethrowNullPointer(error);
    }
}
