/*
 * Turns server replies into TransactionResult objects for a CustomRequestListener. onError and
 * onStatus deliver a result holding only a PelneLinError. onSuccess2 logs the reply, reads a list
 * of ApiField entries, takes the value of the first entry whose tag matches a built name, and
 * decodes it as a TransactionResult. It saves five custom-message entries as a TextRecord through
 * TerminalBridge. A matching refusal code sends card data on through PelneLinController2 instead
 * of notifying the listener. A parse failure or other exception reaches the listener as E100, and
 * some malformed replies return without any callback.
 */
package orion.acquila.libra.net;

import com.squareup.moshi.Moshi;

import androidx.exifinterface.media.a_2;

import com.pelriren.pelnelin.PelneLinService;
import com.pelriren.pelnelin.interfaces.CustomRequestListener;
import com.pelriren.pelnelin.log.PelneLinLogger;
import com.pelriren.pelnelin.results.PelneLinError;
import com.pelriren.pelnelin.results.TransactionResult;
import com.pelriren.pelnelin.utils.InternalErrorCodes;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Types;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.squareup.moshi.internal.Util;

import org.json.JSONObject;

public class ResponseHandler implements ResultListener {

    final PelneLinController2 service;
    final CustomRequestListener listener;

    public ResponseHandler(PelneLinController2 service, CustomRequestListener listener) {
        this.service = service;
        this.listener = listener;
    }

    /**
     * Integer.reverse reverses the bit order, so reverse(1) is 0x80000000. True only when that
     * reversed value equals the hash code of CheckAnchor.reference.
     */
    public static boolean isReversedAnchor(int value) {
        return Integer.reverse(value) == CheckAnchor.reference.hashCode();
    }

    // Routes an encoded call id to the matching callback.
    public Object dispatch(int id, Object... args) {
        // Only remainders 71, 101 and 1226 reach a callback; all others do nothing, and every path
        // returns null.
        int index = id % (DispatchSeed.value() ^ 0x3ab574e5);
        if (index == 71) {
            onError((InternalErrorCodes) args[0], (String) args[1]);
        } else if (index == 101) {
            onStatus((Integer) args[0], (Integer) args[1], (String) args[2]);
        } else if (index == 1226) {
            onSuccess2(args[0]);
        }
        return null;
    }

    @Override
    public void onError(InternalErrorCodes error, String message) {
        PelneLinError pelneLinError = new PelneLinError();
        pelneLinError.setErrorCode(error);
        pelneLinError.setInternalErrorMessage(message);
        TransactionResult result = new TransactionResult();
        result.setTransactionError(pelneLinError);
        // Sets only the mapped code and message, leaving the internal code fields unset, unlike
        // onStatus.
        listener.onGetCustomResponse(result);
    }

    @Override
    public void onSuccess2(Object result) {
        // Key of the field list inside the response
        short listKey = (short) (LabelSeed.value() ^ 0xd0f);
        short listStep = (short) (LabelSeed.value() ^ 0x4c61);
        int[] kbuf = new int[11];
        CharReader kr = new CharReader("");
        int ki = 0;
        while (kr.hasNext()) { int d = kr.nextChar(); Transform t = Transform.select(d);
            short[] table = KeyTable.entries;
            kbuf[ki] = t.mix(t.rotate(d) - (table[ki % table.length] ^ ki * listStep + listKey)); ki++; }
        String listName = new String(kbuf, 0, ki);

        StringBuilder kb = new StringBuilder();
        short prefixKey = (short) (PrefixSeed.value() ^ 0x42da);
        int[] pbuf = new int[18];
        CharReader pr = new CharReader("");
        int pi = 0;
        while (pr.hasNext()) { int d = pr.nextChar(); Transform t = Transform.select(d);
            pbuf[pi] = t.mix(prefixKey + prefixKey + prefixKey + pi + t.rotate(d)); pi++; }
        // The raw reply is logged before any validation, so rejected replies are also logged.
        PelneLinLogger.wtf(kb.append(new String(pbuf, 0, pi)).append(result.toString()).toString());

        try {
            // An empty reply, a top-level array or invalid JSON returns without calling the
            // listener. A whitespace-only reply trims to empty, so charAt(0) throws and the reply
            // is reported as E100.
            if (result.toString().equals("") || result.toString().trim().charAt(0) == '['
                    || !PelneLinService.isJSONValid(result.toString())) {
                return;
            }
            JSONObject jsonObject = new JSONObject(result.toString());
            JsonAdapter apiType = new Moshi.Builder().build()
                    .adapter(Types.newParameterizedType(List.class, ApiField.class), Util.NO_ANNOTATIONS, null);
            // A reply without the list key also returns silently.
            if (!jsonObject.has(listName)) {
                return;
            }
            String matchedValue = null;
            // The list value is serialized back to text so the Moshi List<ApiField> adapter can
            // parse it.
            for (Object item : (List) apiType.fromJson(jsonObject.get(listName).toString())) {
                ApiField apiField = (ApiField) item;
                String tag = apiField.getTag();
                short tagKey = (short) ~(TagSeed.value() ^ 0x1a9a);
                short tagStep = (short) ~(TagSeed.value() ^ 0x22d7);
                int[] ibuf = new int[4];
                CharReader ir = new CharReader("");
                int ii = 0;
                while (ir.hasNext()) { int d = ir.nextChar(); Transform t = Transform.select(d);
                    short[] table = KeyTable.entries;
                    ibuf[ii] = t.mix(t.rotate(d) + (table[ii % table.length] ^ (tagKey + tagKey + ii * tagStep))); ii++; }
                // The comparison ignores case, and the break keeps the first matching entry even
                // if later entries share the tag.
                if (tag.equalsIgnoreCase(new String(ibuf, 0, ii))) {
                    matchedValue = apiField.getValue();
                    break;
                }
            }

            // No matching entry, or an empty value, ends processing without a callback.
            if (matchedValue == null || matchedValue.equalsIgnoreCase("")) {
                return;
            }
            Moshi mapper = new Moshi.Builder().build();
            TransactionResult transactionResult = (TransactionResult) mapper.adapter(TransactionResult.class).fromJson(matchedValue);
            // The whole reply is decoded a second time as EmvElementList. The cast needs result to
            // be a String; any other type throws here and is reported as E100.
            EmvElementList message = (EmvElementList) mapper.adapter(EmvElementList.class).fromJson((String) result);
            if (message == null || transactionResult == null) {
                return;
            }

            Map<String, String> fields = transactionResult.getCustomMessage();
            if (fields == null) {
                // An absent custom message becomes an empty map, so the five lookups below yield
                // null instead of throwing.
                fields = new HashMap<>();
            }

            TerminalBridge terminalBridge = TerminalBridge.getInstance();

            // The int constant is XORed first, and the short cast keeps only the low 16 bits.
            short firstKey = (short) (FieldSeed.value() ^ 0xffff901e);
            short firstStep = (short) ~(FieldSeed.value() ^ 0x4fbf);
            int[] abuf = new int[4];
            CharReader ar = new CharReader("");
            int ai = 0;
            while (ar.hasNext()) { int d = ar.nextChar(); Transform t = Transform.select(d);
                abuf[ai] = t.mix(t.rotate(d) - (ai * firstStep ^ firstKey)); ai++; }
            // A missing entry gives null, which goes into TextRecord unchanged.
            String firstValue = fields.get(new String(abuf, 0, ai));

            String secondValue = fields.get(PairKeyDecoder.decode("", (short) (LabelSeed.value() ^ 0x32f6),
                    (short) (LabelSeed.value() ^ 0x33e5)));

            short thirdKey = (short) (FieldSeed.value() ^ 0xffffbf95);
            int[] tbuf = new int[10];
            CharReader tr = new CharReader("");
            int ti = 0;
            while (tr.hasNext()) { int d = tr.nextChar(); Transform t = Transform.select(d);
                tbuf[ti] = t.mix(t.rotate(d) - (thirdKey + ti)); ti++; }
            String thirdValue = fields.get(new String(tbuf, 0, ti));

            short fourthKey = (short) ~(FieldSeed.value() ^ 0x49ea);
            int[] fbuf = new int[15];
            CharReader fr = new CharReader("");
            int fi = 0;
            while (fr.hasNext()) { int d = fr.nextChar(); Transform t = Transform.select(d);
                fbuf[fi] = t.mix((fourthKey ^ fi) + t.rotate(d)); fi++; }
            String fourthValue = fields.get(new String(fbuf, 0, fi));

            short fifthKey = (short) ~(TagSeed.value() ^ 0x17dc);
            short fifthShift = (short) (TagSeed.value() ^ 0xffff830d);
            int[] ebuf = new int[15];
            CharReader er = new CharReader("");
            int ei = 0;
            while (er.hasNext()) { int d = er.nextChar(); Transform t = Transform.select(d);
                ebuf[ei] = a_2.i(t.rotate(d), fifthKey + ei, fifthShift, t); ei++; }
            String fifthValue = fields.get(new String(ebuf, 0, ei));

            // The record is saved before the refusal check, so both outcome paths store it.
            terminalBridge.saveRecord(new TextRecord(firstValue, secondValue, thirdValue, fourthValue, fifthValue));
            String refusalCode = transactionResult.getRefusalCode();
            String specialRefusalCode = SingleKeyDecoder.decode("", (short) ~(DispatchSeed.value() ^ 0x3ac0));
            // A null refusal code throws NullPointerException here and is reported as E100.
            if (refusalCode.equalsIgnoreCase(specialRefusalCode)) {
                // On a match the listener is not called here; the TransactionResult goes to the
                // ResultCallbackAdapter with this handler.
                PelneLinController2.getInstance().processCardData(PelneLinController2.controller(service).buildTagData(message), new ResultCallbackAdapter(this, transactionResult));
                // Its return value is discarded.
                TerminalBridge.getInstance().isActive();
                return;
            }
            listener.onGetCustomResponse(transactionResult);
            TerminalBridge.getInstance().isActive();
        }
        catch (Exception e) {
            PelneLinLogger.logStackTrace(e, false);
            PelneLinError pelneLinError = new PelneLinError();
            // Every exception, including JSON and cast failures, maps to the same code with its
            // localized message.
            pelneLinError.setErrorCode(InternalErrorCodes.E100);
            pelneLinError.setInternalErrorMessage(e.getLocalizedMessage());
            TransactionResult transactionResult = new TransactionResult();
            transactionResult.setTransactionError(pelneLinError);
            listener.onGetCustomResponse(transactionResult);
        }
    }

    @Override
    public void onStatus(int statusCode, int subStatusCode, String message) {
        PelneLinError pelneLinError = new PelneLinError();
        // The status pair is mapped to a public error code, and the raw codes are also kept for
        // diagnosis.
        pelneLinError.setErrorCode(ResponseErrorMapper.errorCodeFor(statusCode, subStatusCode));
        pelneLinError.setInternalErrorCode(statusCode);
        pelneLinError.setInternalErrorSubCode(subStatusCode);
        pelneLinError.setInternalErrorMessage(message);
        TransactionResult result = new TransactionResult();
        result.setTransactionError(pelneLinError);
        listener.onGetCustomResponse(result);
    }
}
