/*
 * Turns result callbacks into info log lines. onError, onStatus and onSuccess2 each pass a fixed
 * index and their arguments to dispatchLog. dispatchLog takes that index modulo a value from
 * SeedMixer.nextInt() xored with a constant, and the remainder selects a case; any other remainder
 * logs nothing. The error and status cases join their values with a separator string decoded at
 * run time and log the line under a decoded tag. The third case logs one decoded message.
 */
package orion.acquila.libra.net;

import androidx.exifinterface.media.a_2;

import com.pelriren.pelnelin.log.PelneLinLogger;
import com.pelriren.pelnelin.utils.InternalErrorCodes;

public class KernelEventLogger implements ResultListener
{
    final PostRunnable delegate;

    public KernelEventLogger(PostRunnable delegate)
    {
        this.delegate = delegate;
    }

    /**
     * Returns null on every path; the result only serves invoke. The args must match the case: an
     * InternalErrorCodes and a String, or two boxed ints and a String, or the casts throw
     * ClassCastException.
     */
    private Object dispatchLog(int index, Object... args)
    {
        int opCode = index % (SeedMixer.nextInt() ^ 984970469);
        switch (opCode)
        {
            case 71:
                InternalErrorCodes codes = (InternalErrorCodes) args[0];
                String payload = (String) args[1];
                // The log line is built as code, separator, description, separator, payload.
                StringBuilder sb = new StringBuilder().append(codes.getCode());
                String sep1;
                String sep2;

                int dynamicKey = RandomSource.getSeedInt();
                short dynamicXor = (short) (dynamicKey ^ 19012);
                short dynamicAdd = (short) (RandomSource.getSeedInt() ^ 30497);

                // Capacity three bounds the length of the decoded separator.
                int[] chars = new int[3];
                CharReader reader = new CharReader("");
                int index1 = 0;

                while (reader.hasNext())
                {
                    int current = reader.nextChar();
                    Transform transform = Transform.select(current);
                    int rotated = transform.rotate(current);

                    // Bitwise addition of dynamicXor and index1
                    int xorValue = dynamicXor;
                    int carry = index1;

                    // The loop ends once no carry is left. For example, 5 + 3 goes 6 with carry 2,
                    // then 4 with carry 4, then 0 with carry 8, then 8 with carry 0.
                    while (carry != 0)
                    {
                        int temp = xorValue;
                        xorValue = temp ^ carry;
                        carry = (temp & carry) << 1;
                    }

                    chars[index1++] = a_2.i(rotated, xorValue, dynamicAdd, transform);
                }

                sep1 = new String(chars, 0, index1);
                // sep1 is reused below for the decoded tag, so the message has to be complete at
                // this point.
                sep2 = sb.append(sep1).append(codes.getDesc()).append(sep1).append(payload).toString();

                dynamicKey = IntSeedProvider.intSeed();
                // Equals dynamicKey ^ 5791, since -5792 is ~5791 and (~a | ~b) & (a | b) is a ^ b.
                dynamicXor = (short) ((~dynamicKey | -5792) & (dynamicKey | 5791));

                chars = new int[13];
                reader = new CharReader("");
                index1 = 0;

                while (reader.hasNext())
                {
                    int current = reader.nextChar();
                    Transform transform = Transform.select(current);
                    int rotated = transform.rotate(current);

                    short keyChar = KeyTable.values[index1 % KeyTable.values.length];
                    // Precedence makes this keyChar ^ (dynamicXor + index1). Each char is shifted
                    // by a key that changes with its position, and KeyTable.values wraps by
                    // modulo.
                    int encrypted = rotated - (keyChar ^ dynamicXor + index1);

                    chars[index1++] = transform.mix(encrypted);
                }

                sep1 = new String(chars, 0, index1);
                PelneLinLogger.i(sep1, sep2);
                break;
            case 101:
                int level = (int) args[0];
                int status = (int) args[1];
                String message = (String) args[2];

                // The status line is level, separator, status, separator, message, the same layout
                // as the error line.
                sb = new StringBuilder().append(level);

                int seedKey = SeedMixer.nextInt();
                // (~k & c) | (~c & k) is k ^ 22401.
                short maskedKey = (short) ((~seedKey & 22401) | (~22401 & seedKey));

                chars = new int[3];
                reader = new CharReader("");
                int count = 0;

                while (reader.hasNext())
                {
                    int cur = reader.nextChar();
                    Transform transform = Transform.select(cur);
                    int rotated = transform.rotate(cur);
                    int xorRes = maskedKey;
                    int xorInit = count;

                    // Bitwise addition of maskedKey and count
                    while (xorInit != 0)
                    {
                        int temp = xorRes ^ xorInit;
                        xorInit = (xorInit & xorRes) << 1;
                        xorRes = temp;
                    }

                    chars[count++] = transform.mix(rotated - xorRes);
                }

                sep1 = new String(chars, 0, count);
                String combined = sb.append(sep1).append(status).append(sep1).append(message).toString();

                int dyn = SecureRandomSource.randomInt();
                // Equals dyn ^ 17447.
                short dynKey = (short) ((~dyn | -17448) & (dyn | 17447));

                PelneLinLogger.i(TransactionFormat.decodeString("", dynKey), combined);
                break;
            case 1226:
                Object incomingPayload = args[0];

                PelneLinLogger.i(LogDecoder.decode("", (short) (RandomSource.getSeedInt() ^ 31461)));
                break;
            default:
                return null;
        }
        return null;
    }

    @Override
    public void onError(InternalErrorCodes errorCode, String message)
    {
        dispatchLog(30796, errorCode, message);
    }

    public Object invoke(int index, Object... args)
    {
        return dispatchLog(index, args);
    }

    @Override
    public void onStatus(int statusCode, int subCode, String description)
    {
        dispatchLog(33284, statusCode, subCode, description);
    }

    @Override
    public void onSuccess2(Object object)
    {
        dispatchLog(122897, object);
    }
}
