package orion.acquila.libra.net;

import androidx.exifinterface.media.a_2;

import com.pelriren.pelnelin.log.PelneLinLogger;
import com.pelriren.pelnelin.utils.InternalErrorCodes;

public class RequestSender {

    private ApiEnvironment service;

    public RequestSender(ApiEnvironment service) {
        this.service = service;
        ServiceRunnable.sharedSink = this;
    }

    public static RequestSender getInstance() {
        return (RequestSender) ServiceRunnable.sharedSink;
    }

    public static ApiEnvironment getService(RequestSender sender) {
        return sender.service;
    }

    public boolean isReady() {
        String simpleName = this.getClass().getSimpleName();
        String message = StringCodec.decode("", (short) (Mt19937.nextInt() ^ 564), (short) (Mt19937.nextInt() ^ 8894));
        try {
            PelneLinLogger.i(simpleName, message);
            return TerminalBridge.getInstance().isActive();
        } catch (Exception e) {
            PelneLinLogger.logStackTrace(e, false);
        }
        return false;
    }

    public void sendRequest(TransactionData transactionData, ResultListener resultListener) {
        Throwable th;
        try {
            if (transactionData != null) {
                ApiRequests.newApprovalCall(transactionData).enqueue(new ResponseCallback4(this, resultListener, transactionData));
                return;
            }
            th = null;
        } catch (Throwable th2) {
            th = th2;
        }
        if (th == null) {
            // Decodes the error message reported when no transaction data is given
            short key = (short) (SecureRandomSource.randomInt() ^ 0x491a);
            short mask = (short) (SecureRandomSource.randomInt() ^ 0x5a78);
            int[] codePoints = new int[37];
            CharReader reader = new CharReader("");
            int i = 0;
            while (reader.hasNext()) {
                int c = reader.nextChar();
                Transform t = Transform.select(c);
                codePoints[i] = a_2.D(key & i, key | i, t.rotate(c), mask, t);
                i++;
            }
            String message = new String(codePoints, 0, i);
            try {
                InternalErrorCodes e100 = InternalErrorCodes.E100;
                resultListener.onError(e100, message);
                return;
            } catch (Throwable th3) {
                th = th3;
            }
        }
        PelneLinLogger.logStackTrace(th, false);
        resultListener.onError(InternalErrorCodes.E100, th.getLocalizedMessage());
    }

    public boolean processData(byte[] bArr) {
        boolean z = false;
        // Decodes the log message
        short key = (short) (KeySeed.value() ^ 0x7cbb);
        int[] codePoints = new int[24];
        CharReader reader = new CharReader("");
        int i = 0;
        while (reader.hasNext()) {
            int c = reader.nextChar();
            Transform t = Transform.select(c);
            int after = t.rotate(c);
            codePoints[i] = t.mix(key + key + i + after);
            i++;
        }
        String message = new String(codePoints, 0, i);
        try {
            PelneLinLogger.i(message);
            TextRecord parse = parse(bArr);
            z = TerminalBridge.getInstance().saveRecord(parse);
        } catch (Exception e) {
            PelneLinLogger.logStackTrace(e, false);
        }
        return z;
    }

    public TextRecord parse(byte[] bArr) {
        TextRecord textRecord = new TextRecord();
        RuleSet ruleSet = new Digest().parse(bArr, 0, bArr.length);
        TagNode findFirst = ruleSet.findFirst(new ByteArray(BytesUtil.stringToBytes(TagConstants.tagA)));
        if (findFirst != null) {
            textRecord.setDetail(findFirst.asText());
        }
        TagNode findFirst2 = ruleSet.findFirst(new ByteArray(BytesUtil.stringToBytes(TagConstants.tagB)));
        if (findFirst2 != null) {
            textRecord.setLabel(findFirst2.asHex());
        }
        TagNode findFirst3 = ruleSet.findFirst(new ByteArray(BytesUtil.stringToBytes(TagConstants.tagC)));
        if (findFirst3 != null) {
            textRecord.setCode(findFirst3.asHex());
        }
        TagNode findFirst4 = ruleSet.findFirst(new ByteArray(BytesUtil.stringToBytes(TagConstants.tagD)));
        if (findFirst4 != null) {
            textRecord.setNote(findFirst4.asText());
        }
        TagNode findFirst5 = ruleSet.findFirst(new ByteArray(BytesUtil.stringToBytes(TagConstants.tagE)));
        if (findFirst5 != null) {
            textRecord.setTitle(findFirst5.asText());
        }
        return textRecord;
    }

}
