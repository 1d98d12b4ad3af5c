package orion.acquila.libra.net;

import androidx.annotation.NonNull;

import com.pelriren.pelnelin.log.PelneLinLogger;
import com.pelriren.pelnelin.utils.InternalErrorCodes;

import java.util.ArrayList;

import kotlinx.datetime.serializers.a_2;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Retrofit callback for a request with a raw ResponseBody, reporting to a ResultListener. A
 * successful HTTP response calls onSuccess2 with null. An unsuccessful one is parsed into an
 * ErrorResponse and given to the sender's callback hub under the HTTP category. A transport
 * failure on a call that was not canceled is logged, then reported as a status or as error E101,
 * depending on a test of the exception's class name.
 */
class ResponseCallback4 implements Callback<ResponseBody> {
    final RequestSender sender;

    final ResultListener listener;

    final TransactionData data;

    public ResponseCallback4(final RequestSender p1, final ResultListener p2, final TransactionData p3) {
        this.sender = p1;
        this.listener = p2;
        this.data = p3;
    }

    private Object handle(final int code, final Object... args) {
        switch (code % (SeedMixer.nextInt() ^ 0x3AB574E5)) {
            default: {
                return null;
            }
            case 2: {
                final Call call = (Call)args[0];
                final Response response = (Response)args[1];
                // On success the body is not read; the listener gets null.
                if (response.isSuccessful()) {
                    this.listener.onSuccess2(null);
                    break;
                } else {
                    final ErrorResponse errorResponse = ResponseErrorMapper.parseErrorResponse(response);
                    final ArrayList<Object> list = new ArrayList<Object>();
                    // The TransactionData is the only entry in the context list handed to
                    // handleError with the error.
                    list.add(this.data);
                    RequestSender.getService(this.sender).getCallbackHub().handleError(errorResponse, ErrorCategory.HTTP, list, this.listener);
                    break;
                }
            }
            case 1: {
                final Call call = (Call)args[0];
                final Throwable t = (Throwable)args[1];
                // A canceled call reports nothing to the listener.
                if (!call.isCanceled()) {
                    PelneLinLogger.logStackTrace(t, false);
                    final String name = t.getClass().getName();
                    // Key built as RandomSource2.nextInt4() XOR 0xFFFFBD06, kept to 16 bits.
                    final short offset = (short)(RandomSource2.nextInt4() ^ 0xFFFFBD06);
                    final int seed = RandomSource2.nextInt4();
                    // Equals seed XOR 0xFFFFA136, kept to 16 bits.
                    final short mask = (short)((~seed | 0x5EC9) & (seed | 0xFFFFA136));
                    final int[] expected = new int[40];
                    final CharReader charReader = new CharReader("");
                    int index = 0;
                    while (charReader.hasNext()) {
                        final int next = charReader.nextChar();
                        final Transform select = Transform.select(next);
                        final int rotate = select.rotate(next);
                        int carry = 0;
                        int sum = offset;
                        int partial;
                        // Carry loop that adds index to offset; the rotated character minus that
                        // sum is used next.
                        for (int rest = index; rest != 0; rest = carry, sum = partial) {
                            partial = (sum ^ rest);
                            carry = ((sum & rest) << 1);
                        }
                        final int diff = rotate - sum;
                        // (diff & mask) + (diff | mask) is diff + mask. For example, diff 5 and
                        // mask 3 give 1 + 7 = 8.
                        expected[index] = select.mix((diff & mask) + (diff | mask));
                        ++index;
                    }
                    // The class name and decoded characters go to a_2.i. A true result takes the
                    // status branch, and false takes the E101 branch.
                    if (a_2.i(0, index, name, expected)) {
                        final StringBuilder builder = new StringBuilder();
                        final int logSeed = KeySlotTable.getHashSeedInt();
                        final short logKey = (short)((~logSeed | 0x784F) & (logSeed | 0xFFFF87B0));
                        final int[] logChars = new int[78];
                        final CharReader logReader = new CharReader("");
                        int logLength = 0;
                        while (logReader.hasNext()) {
                            final int next = logReader.nextChar();
                            final Transform select = Transform.select(next);
                            logChars[logLength] = androidx.exifinterface.media.a_2.C(logKey & logLength, logKey | logLength, select.rotate(next), select);
                            // (x | 1) + (x & 1) is x + 1. For example, 4 gives 5 + 0 = 5, and 5
                            // gives 5 + 1 = 6.
                            logLength = (logLength | 1) + (logLength & 1);
                        }
                        // The error log is the decoded prefix followed by the exception's class
                        // name.
                        PelneLinLogger.e(builder.append(new String(logChars, 0, logLength)).append(t.getClass().getName()).toString(), false);
                        final ResultListener listener = this.listener;
                        final StringBuilder message = new StringBuilder().append(t.getClass().getName());
                        final int baseSeed = KeySlotTable.getHashSeedInt();
                        final short base = (short)((~baseSeed | 0x3F22) & (baseSeed | 0xFFFFC0DD));
                        final int stepSeed = KeySlotTable.getHashSeedInt();
                        // Equals the complement of stepSeed XOR 0x16F, kept to 16 bits.
                        final short step = (short)(~stepSeed & ~0x16F | 0x16F & stepSeed);
                        final int[] suffix = new int[27];
                        final CharReader suffixReader = new CharReader("");
                        int suffixLength = 0;
                        while (suffixReader.hasNext()) {
                            final int next = suffixReader.nextChar();
                            final Transform select = Transform.select(next);
                            final int rotate = select.rotate(next);
                            final short[] keys = KeyTable.keys;
                            final short key = keys[suffixLength % keys.length];
                            final int scaled = suffixLength * step;
                            // shift = index * step + base. For example, index 2, step 3 and base 1
                            // give 6 + 1 = 7.
                            final int shift = (scaled & base) + (scaled | base);
                            // (~key | ~shift) & (key | shift) is key XOR shift; that value is
                            // subtracted from the rotated character.
                            suffix[suffixLength] = select.mix(rotate - ((~key | ~shift) & (key | shift)));
                            suffixLength = (suffixLength | 1) + (suffixLength & 1);
                        }
                        // Reports phase 15, subphase 15 with text built by a_2.o from the decoded
                        // suffix and the class-name builder.
                        listener.onStatus(15, 15, androidx.exifinterface.media.a_2.o(suffix, 0, suffixLength, message));
                        break;
                    } else {
                        PelneLinLogger.logStackTrace(t, false);
                        // getLocalizedMessage may be null; it is passed through as is.
                        this.listener.onError(InternalErrorCodes.E101, t.getLocalizedMessage());
                        break;
                    }
                } else {
                    break;
                }
            }
        }
        return null;
    }

    public Object dispatch(final int code, final Object... args) {
        return this.handle(code, args);
    }

    @Override
    public void onFailure(@NonNull final Call<ResponseBody> call, @NonNull final Throwable t) {
        this.handle(15978, call, t);
    }

    @Override
    public void onResponse(@NonNull final Call<ResponseBody> call, @NonNull final Response<ResponseBody> response) {
        this.handle(66368, call, response);
    }
}
