/*
 * Serves two roles: a Retrofit callback for an EmvElementList request, and a ResultListener for an
 * SCA step. As a request callback, a successful response with a body goes to the listener's
 * onSuccess2. An unsuccessful response or a missing body goes to the session's callback hub as a
 * REQUEST error, together with the request's path, type, query and params. A transport failure is
 * logged and reported as a status or as E101. Built from a ScaResultHandler, onSuccess2 reports a
 * completed TransactionResult unless the task is repeated, and errors and status go to the step's
 * owner.
 */
package orion.acquila.libra.net;

import androidx.annotation.NonNull;
import androidx.exifinterface.media.a_2;

import com.pelriren.pelnelin.log.PelneLinLogger;
import com.pelriren.pelnelin.results.TransactionResult;
import com.pelriren.pelnelin.utils.InternalErrorCodes;

import java.util.ArrayList;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class TransactionCallback implements Callback<EmvElementList>, ResultListener {
    /** The transaction manager the SDK made last (TransactionManager.getInstance). */
    static TransactionManager sharedCallback;

    /**
     * Null when built from a ScaResultHandler.
     */
    final TransactionManager manager;

    final ResultListener listener;

    /**
     * Path, type, query and params are kept only to be handed back to the callback hub with an
     * error.
     */
    final String path;

    final TransactionType2 type;

    final String query;

    final Map params;

    public TransactionCallback(final TransactionManager p1, final ResultListener p2, final String p3, final TransactionType2 p4, final String p5, final Map p6) {
        this.manager = p1;
        this.listener = p2;
        this.path = p3;
        this.type = p4;
        this.query = p5;
        this.params = p6;
    }

    /** The SCA step whose online answer the kernel takes as card data; null on a request's callback. */
    ScaResultHandler handler;

    /** The kernel's answer to the card data: errors end the transaction through the step's owner. */
    public TransactionCallback(final ScaResultHandler handler) {
        // The step's owner becomes the listener; all request fields stay null.
        this(null, handler.owner, null, null, null, null);
        this.handler = handler;
    }

    @Override
    public void onSuccess2(final Object data) {
        // Ignores data and reads the payload from handler, so it requires the SCA-role
        // constructor; on a request callback handler is null.
        final TransactionTask2 task = this.handler.owner.request;
        // A repeated task produces no result and no log entry.
        if (!task.repeated) {
            final TransactionResult result = new TransactionResult();
            // The refusal code is whatever the controller's client extractPan returns for the
            // handler's payload, cast to EmvElementList.
            result.setRefusalCode(PelneLinController2.getClient(task.controller).extractPan((EmvElementList) this.handler.payload));
            PelneLinController2.getTransactionListenerOf(task.controller).onCompleted(result);
            // The result is logged remotely after the transaction listener has been told.
            RemoteLogger.getInstance().logResult(result);
        }
    }

    @Override
    public void onError(final InternalErrorCodes code, final String message) {
        this.listener.onError(code, message);
    }

    @Override
    public void onStatus(final int phase, final int subPhase, final String detail) {
        this.listener.onStatus(phase, subPhase, detail);
    }

    private Object handle(final int code, final Object... args) {
        switch (code % (SeedMixer.nextInt() ^ 0x3AB574E5)) {
            default: {
                return null;
            }
            case 2: {
                final Call call = (Call)args[0];
                final Response response = (Response)args[1];
                final EmvElementList list = (EmvElementList)response.body();
                // A 2xx response with a null body also takes the error branch.
                if (response.isSuccessful() && list != null) {
                    this.listener.onSuccess2(list);
                    break;
                } else {
                    final ErrorResponse errorResponse = ResponseErrorMapper.parseErrorResponse(response);
                    final ArrayList<Object> list2 = new ArrayList<Object>();
                    // The order path, type, query, params is the layout of the context list that
                    // handleError receives.
                    list2.add(this.path);
                    list2.add(this.type);
                    list2.add(this.query);
                    list2.add(this.params);
                    TransactionManager.getSession(this.manager).getCallbackHub().handleError(errorResponse, ErrorCategory.REQUEST, list2, this.listener);
                    break;
                }
            }
            case 1: {
                final Call call = (Call)args[0];
                final Throwable t = (Throwable)args[1];
                if (!call.isCanceled()) {
                    PelneLinLogger.logStackTrace(t, false);
                    final String name = t.getClass().getName();
                    final int seed = SeedProvider.intSeed();
                    // Equals seed XOR 0x7067, kept to 16 bits.
                    final short mask = (short)(~seed & 0x7067 | ~0x7067 & seed);
                    final int[] expected = new int[40];
                    final CharReader charReader = new CharReader("");
                    int index = 0;
                    while (charReader.hasNext()) {
                        final int next = charReader.nextChar();
                        final Transform select = Transform.select(next);
                        expected[index] = a_2.B(mask, mask, index, select.rotate(next), select);
                        // Increments index by one, as (x | 1) + (x & 1) = x + 1.
                        index = ((index | 0x1) + (index & 0x1));
                    }
                    // A true result from a_2.i on the class name takes the status branch; false
                    // logs the stack trace and reports E101.
                    if (kotlinx.datetime.serializers.a_2.i(0, index, name, expected)) {
                        final int first = SecureRandomSource.randomInt();
                        final int second = SecureRandomSource.randomInt();
                        // The two keys passed to decodeLiteral are first XOR 0x5674 and second XOR
                        // 0x7ED2, each kept to 16 bits; the exception's class name is appended
                        // after the decoded text.
                        PelneLinLogger.e(TerminalRecord.decodeLiteral("",
                                (short)(~first & 0x5674 | ~0x5674 & first), (short)((~second | 0xFFFF812D) & (second | 0x7ED2)))
                                + t.getClass().getName(), false);
                        final ResultListener listener = this.listener;
                        final StringBuilder message = new StringBuilder().append(t.getClass().getName());
                        final int suffixSeed = Mt19937.nextInt();
                        // Equals suffixSeed XOR 0x4416, kept to 16 bits.
                        final short base = (short)((~suffixSeed | 0xFFFFBBE9) & (suffixSeed | 0x4416));
                        final int[] suffix = new int[27];
                        final CharReader suffixReader = new CharReader("");
                        int suffixLength = 0;
                        while (suffixReader.hasNext()) {
                            final int next = suffixReader.nextChar();
                            final Transform select = Transform.select(next);
                            final int rotate = select.rotate(next);
                            final short[] keys = KeyTable.keys;
                            final short key = keys[suffixLength % keys.length];
                            // Starting with carry and sum both equal to base doubles it. For
                            // example, 5: 5^5=0 with carry 10, then 0^10=10 with carry 0.
                            int carry = base;
                            int sum = carry;
                            while (carry != 0) {
                                final int partial = sum ^ carry;
                                carry = (carry & sum) << 1;
                                sum = partial;
                            }
                            // Adds suffixLength, so sum is 2 * base + suffixLength.
                            int rest = suffixLength;
                            while (rest != 0) {
                                final int partial = sum ^ rest;
                                rest = (rest & sum) << 1;
                                sum = partial;
                            }
                            // (~key & sum | ~sum & key) is key XOR sum, which is added to the
                            // rotated character before the mix.
                            suffix[suffixLength] = select.mix((~key & sum | ~sum & key) + rotate);
                            suffixLength++;
                        }
                        // Same phase 15, subphase 15 status as the raw-body callback, with text
                        // built by a_2.o.
                        listener.onStatus(15, 15, a_2.o(suffix, 0, suffixLength, message));
                        break;
                    } else {
                        PelneLinLogger.logStackTrace(t, false);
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
    public void onFailure(@NonNull final Call<EmvElementList> call, @NonNull final Throwable t) {
        this.handle(115527, call, t);
    }

    @Override
    public void onResponse(@NonNull final Call<EmvElementList> call, @NonNull final Response<EmvElementList> response) {
        this.handle(44246, call, response);
    }
}
