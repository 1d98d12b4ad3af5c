package orion.acquila.libra.net;

public final class TargetRunnable implements Runnable {
    public final ResultCallback3 target;

    public TargetRunnable(ResultCallback3 target) {
        this.target = target;
    }

    public static String decryptString(String masked, short base, short scale) {
        int[] rawOut = new int[masked.length()];
        CharReader reader = new CharReader(masked);
        int idx = 0;
        while (reader.hasNext()) {
            int maskedElem = reader.nextChar();
            Transform transform = Transform.select(maskedElem);
            int unmasked = transform.rotate(maskedElem);
            short[] table0 = KeyTable.keys;
            short key0 = table0[idx % table0.length];
            int scaled = idx * scale + base;
            int resolved0 = key0;
            int decrypted = ~resolved0 & scaled | ~scaled & resolved0; int out = unmasked - decrypted;
            rawOut[idx] = transform.mix(out);
            idx = (idx | 1) + (idx & 1);
        }
        int strBegin = 0;
        int strLen = idx;
        String result = new String(rawOut, strBegin, strLen);
        return result;
    }

    private Object dispatch2(int op, Object... args) {
        switch (op % (SeedMixer.nextInt() ^ 0x3ab574e5)) {
            case 991:
                ConfigInitializer.notifyFinished(this.target);
                return null;
        }
        return null;
    }

    public Object dispatch(int i, Object... args) { return dispatch2(i, args); }

    @Override
    public final void run() { dispatch2(93166, new Object[]{  }); }
}
