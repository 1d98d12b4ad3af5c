package orion.acquila.libra.net;

import java.lang.reflect.Field;

public class TaskRunner implements Runnable {
    final PelneLinController2 owner;

    public TaskRunner(PelneLinController2 owner) {
        this.owner = owner;
    }

    private Object dispatch(int code, Object... args) {
        if ((code % (SeedMixer.nextInt() ^ 0x3ab574e5)) != 991)
            return null;
        PelneLinController2.process(owner);
        return null;
    }

    public static boolean fieldValueMatches() {
        String expected = CipherStrings.decode("", (short) (SeedMixer.nextInt() ^ 0x3ab52a27 ^ SeedMixer.nextInt()));
        int mask = SeedMixer.nextInt() ^ 0xc54af110;

        String className;
        {
            int seed = HashSeed.getHashSeedInt();
            short keyA = (short) (~seed & ~0x44fc | 0x44fc & seed);
            short keyB = (short) (mask ^ HashSeed.getHashSeedInt());
            int[] chars = new int[25];
            CharReader r = new CharReader("");
            int len = 0;
            while (r.hasNext()) {
                int ch = r.nextChar();
                Transform t = Transform.select(ch);
                int c = t.rotate(ch);
                short key = KeyTable.keys[len % KeyTable.keys.length];
                int mk = len * keyB;
                mk = ((mk | keyA) + ((mk & keyA)));
                int acc = c - (~key & mk | ~mk & key);
                chars[len] = t.mix(acc);
                len++;
            }
            className = new String(chars, 0, len);
        }

        String fieldName;
        {
            short keyC = (short) ((Mt19937.nextInt()) ^ 0x33c4);
            int[] chars = new int[2];
            CharReader r = new CharReader("");
            int len = 0;
            while (r.hasNext()) {
                int ch = r.nextChar();
                Transform t = Transform.select(ch);
                int c = t.rotate(ch);
                int mk = keyC + keyC;
                mk = ((mk | keyC) + ((mk & keyC)));
                int a = len;
                int b = mk;
                while (a != 0) { int sum = b ^ a; int car = b & a; a = car << 1; b = sum; }
                int acc = (a & b) + (a | b);
                acc = ((acc) & (c)) + (((acc) | (c)));
                chars[len] = t.mix(acc);
                len++;
            }
            fieldName = new String(chars, 0, len);
        }

        Object value = null;
        try {
            Class<?> cls = Class.forName(className);
            Field field = cls.getDeclaredField(fieldName);
            field.setAccessible(true);
            value = field.get(null);
        } catch (Throwable t) {
            // value stays null when the field can't be read
        }

        return expected.equals(value);
    }

    public Object call(int code, Object... args) { return dispatch(code, args); }

    @Override
    public void run() { dispatch(34174); }
}
