package orion.acquila.libra.net;

import androidx.exifinterface.media.a_2;

import com.pelriren.pelnelin.constants.CurrencyCode;
import com.pelriren.pelnelin.utils.InternalErrorCodes;

public class ResultHandler implements ResultListener {
    final PelneLinController2 controller;
    final ErrorReporter2 reporter;
    final long amount;
    final CurrencyCode currency;

    // Routes the call by the remainder of the id
    private Object handle(int id, Object... args) {
        int action = id % (SeedMixer.nextInt() ^ 0x3ab574e5);
        if (action != 71) {
            if (action != 101) {
                if (action != 1226) {
                    return null;
                }
                Object result = args[0];
                reporter.onResult(result, CardState.PIN_ENTERED);
                int seed = MaskSource.nextMask();
                short key = (short) ((~seed | 0x62ec) & (seed | 0xffff9d13));
                short offset = (short) (MaskSource.nextMask() ^ 0xfffffb0b);
                int[] codes = new int[24];
                CharReader reader = new CharReader("");
                int index = 0;
                while (reader.hasNext()) {
                    int ch = reader.nextChar();
                    Transform transform = Transform.select(ch);
                    int rotated = transform.rotate(ch);
                    int sum = key;
                    int carry = index;
                    while (carry != 0) {
                        int partial = sum ^ carry;
                        carry = (carry & sum) << 1;
                        sum = partial;
                    }
                    int shifted = rotated - sum;
                    int addend = offset;
                    while (addend != 0) {
                        int partial = shifted ^ addend;
                        addend = (shifted & addend) << 1;
                        shifted = partial;
                    }
                    codes[index] = transform.mix(shifted);
                    index++;
                }
                a_2.s(codes, 0, index);
            } else {
                int status = (Integer) args[0];
                int subStatus = (Integer) args[1];
                String message = (String) args[2];
                reporter.onFailure(status, subStatus, message);
                RemoteLogger.getInstance().logWithCode(status, subStatus, message);
            }
        } else {
            InternalErrorCodes code = (InternalErrorCodes) args[0];
            String message = (String) args[1];
            if (code == InternalErrorCodes.E123) {
                PinAppManager.getInstance().init(new CallbackRelay(this));
            } else {
                reporter.onError(code, message);
            }
        }
        return null;
    }

    public ResultHandler(PelneLinController2 controller, ErrorReporter2 reporter, long amount, CurrencyCode currency) {
        this.controller = controller;
        this.reporter = reporter;
        this.amount = amount;
        this.currency = currency;
    }

    public static void fill(byte[] bytes, byte value, int count) {
        invokeStatic(11063, bytes, value, count);
    }

    public static Object invokeStatic(int id, Object... args) {
        if (id % (SeedMixer.nextInt() ^ 0x3ab574e5) != 2) {
            return null;
        }
        int position = 0;
        byte[] bytes = (byte[]) args[0];
        byte value = (Byte) args[1];
        int count = (Integer) args[2];
        while (count > 0) {
            bytes[position] = value;
            count--;
            position = (position & 1) + (position | 1);
        }
        return null;
    }

    @Override
    public void onError(InternalErrorCodes code, String message) {
        handle(95933, code, message);
    }

    public Object call(int id, Object... args) {
        return handle(id, args);
    }

    @Override
    public void onStatus(int status, int subStatus, String message) {
        handle(111940, status, subStatus, message);
    }

    @Override
    public void onSuccess2(Object result) {
        handle(106920, result);
    }
}
