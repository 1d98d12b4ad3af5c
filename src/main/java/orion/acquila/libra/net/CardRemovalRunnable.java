package orion.acquila.libra.net;

import androidx.exifinterface.media.a_2;

import com.pelriren.pelnelin.log.PelneLinLogger;

public class CardRemovalRunnable implements Runnable {
    final PelneLinController2 controller;

    public CardRemovalRunnable(PelneLinController2 controller) {
        this.controller = controller;
    }

    private Object handle(int code, Object... args) {
        if (code % (SeedMixer.nextInt() ^ 0x3ab574e5) != 991) {
            return null;
        }
        int seed = SeedProvider.intSeed();
        short key = (short) (~seed & 0x7beb | ~0x7beb & seed);
        int[] tagChars = new int[3];
        CharReader reader = new CharReader("");
        int tagLen = 0;
        while (reader.hasNext()) {
            int c = reader.nextChar();
            Transform t = Transform.select(c);
            int rotated = t.rotate(c);
            int addend = key;
            int offset = addend;
            while (addend != 0) {
                int sum = offset ^ addend;
                addend = (addend & offset) << 1;
                offset = sum;
            }
            int addend2 = key;
            while (addend2 != 0) {
                int sum = offset ^ addend2;
                addend2 = (addend2 & offset) << 1;
                offset = sum;
            }
            tagChars[tagLen] = a_2.A(offset, tagLen, rotated, t);
            tagLen = (tagLen | 1) + (tagLen & 1);
        }
        String tag = new String(tagChars, 0, tagLen);

        short mixKey = (short) (SeedMixer.nextInt() ^ 0x7e48);
        int factorSeed = SeedMixer.nextInt();
        short factor = (short) ((~factorSeed | 0xffff8ef3) & (factorSeed | 0x710c));
        int[] messageChars = new int[30];
        CharReader messageReader = new CharReader("");
        int messageLen = 0;

        while (messageReader.hasNext()) {
            int c = messageReader.nextChar();
            Transform t = Transform.select(c);
            int rotated = t.rotate(c);
            int mask = messageLen * factor ^ mixKey;
            messageChars[messageLen] = t.mix((mask & rotated) + (rotated | mask));
            messageLen++;
        }

        PelneLinLogger.d(tag, new String(messageChars, 0, messageLen));
        PelneLinController2.markActive(this.controller, true);
        this.controller.onCardRemovedCheck();
        return null;
    }

    public Object dispatch(int id, Object... args) { return handle(id, args); }

    @Override
    public void run() { handle(89479); }
}
