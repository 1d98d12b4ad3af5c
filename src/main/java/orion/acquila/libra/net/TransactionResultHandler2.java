/*
 * Turns ResultListener callbacks into outcomes on a PelneLinController2 for the TransactionResult
 * captured at construction. The error and status cases both store a PelneLinError on the
 * controller and report onFail through its rupay listener. The success case clears the in-progress
 * flag, sets finished and reports onSuccess. The static getString decodes text by code point.
 */
package orion.acquila.libra.net;

import androidx.exifinterface.media.a_2;

import com.pelriren.pelnelin.results.PelneLinError;
import com.pelriren.pelnelin.results.TransactionResult;
import com.pelriren.pelnelin.utils.InternalErrorCodes;

public class TransactionResultHandler2 implements ResultListener {
    final PelneLinController2 host;

    final TransactionResult result;

    public TransactionResultHandler2(PelneLinController2 ctx, TransactionResult result) {
        this.host = ctx;
        this.result = result;
    }

    public Object invoke(int op, Object... args) {
        return dispatch(op, args);
    }

    @Override
    public void onError(InternalErrorCodes errorCode, String errorMessage) {
        dispatch(36941, errorCode, errorMessage);
    }

    @Override
    public void onStatus(int pageCode, int progress, String progressMessage) {
        dispatch(91047, pageCode, progress, progressMessage);
    }

    @Override
    public void onSuccess2(Object payload) {
        dispatch(55302, payload);
    }

    private Object dispatch(int op, Object... args) {
        Object object;
        switch (op % (OpcodeKey.get() ^ 0x3ab574e5)) {
            case 71: { // onError
                InternalErrorCodes errorCode = (InternalErrorCodes) args[0];
                String errorMessage = (String) args[1];
                PelneLinError error = new PelneLinError(errorCode);
                error.setInternalErrorMessage(errorMessage);
                PelneLinController2.setError(host, error);
                // onFail gets the captured result and an empty message; the error detail travels
                // only in the PelneLinError stored on the host just before.
                PelneLinController2.rupayTransactionListener(host).onFail(result, "");
                break;
            }
            case 101: { // onStatus
                int pageCode = (int) args[0];
                int progress = (int) args[1];
                String progressMessage = (String) args[2];
                // A status update is reported as a failure with code E104, with the page code and
                // progress as internal code and subcode. For args (3, 40, msg) the stored error
                // holds code 3, subcode 40 and msg.
                PelneLinError error = new PelneLinError(InternalErrorCodes.E104);
                error.setInternalErrorCode(pageCode);
                error.setInternalErrorSubCode(progress);
                error.setInternalErrorMessage(progressMessage);
                PelneLinController2.setError(host, error);
                PelneLinController2.rupayTransactionListener(host).onFail(result, "");
                break;
            }
            case 1226: { // onSuccess2
                object = args[0];
                PelneLinController2.setInProgress(host, false);
                PelneLinController2.setFinished(host, true);
                TransactionResult transactionResult = (TransactionResult) result;
                // Reports the TransactionResult given to the constructor. The flags are set before
                // the listener runs, so it already sees the transaction as finished and not in
                // progress.
                PelneLinController2.rupayTransactionListener(host).onSuccess(transactionResult);
                break;
            }

            default:
                return null;
        }
        // Every handled case ends here, so dispatch returns null whichever callback ran.
        object = null;
        return object;
    }

    public static String getString(String encoded, short seed) {
        int[] result = new int[encoded.length()];
        int index = 0;
        CharReader iterator = new CharReader(encoded);
        while (iterator.hasNext()) {
            int codePoint = iterator.nextChar();
            Transform transform = Transform.select(codePoint);
            // Each code point is shifted by its Transform's rotate, combined with the seed and its
            // index by a_2.f, then wrapped into that Transform's range by mix. The array is sized
            // by the UTF-16 length, which bounds the code point count.
            result[index] = transform.mix(a_2.f(seed, seed, seed, index, transform.rotate(codePoint)));
            index++;
        }
        return new String(result, 0, index);
    }
    // The callers' other names for the hidden-string decoder.
    public static String decodeString(String encoded, short seed) { return getString(encoded, seed); }
    public static String unmask(String encoded, short seed) { return getString(encoded, seed); }
}
