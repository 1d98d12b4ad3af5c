package orion.acquila.libra.net;

import androidx.exifinterface.media.a_2;

import com.pelriren.pelnelin.log.PelneLinLogger;
import com.pelriren.pelnelin.utils.InternalErrorCodes;
import com.pelriren.pelnelin.utils.PelneLinInfo;

public class ReportTask2 implements Runnable {

    final ApiEnvironment controller;
    final ResultListener callback;

    public ReportTask2(ApiEnvironment controller, ResultListener callback) {
        this.controller = controller;
        this.callback = callback;
    }

    private Object executeTask(int selector, Object... args) {
        // only the matching selector runs the task
        if (selector % (SeedMixer.nextInt() ^ 0x3ab574e5) != 991) return null;
        if (!TelemetryService.initialized) {
            PosCheckRequest request;
            try {
                if (!ApiEnvironment.initializedOf(this.controller)) {
                    this.controller.initializeSdk(new CallbackForwarder4(this));
                    return null;
                }
                ApiEnvironment.pendingItemsOf(this.controller).clear();
                request = new PosCheckRequest();
                if (PelneLinInfo.isGeoCoordinates()) {
                    request.setLocation(ApiEnvironment.sessionManagerOf(this.controller).getGeoLocation());
                }
            } catch (Throwable localThrowable1) {
                PelneLinLogger.e(localThrowable1.getLocalizedMessage());
                this.callback.onError(InternalErrorCodes.E100, localThrowable1.getLocalizedMessage());
                return null;
            }
            String deviceMessage = TextDecoder.decode("", (short) (KeySlotTable.getHashSeedInt() ^ 0xffffacb5));
            try {
                PelneLinLogger.d(deviceMessage);
                request.setSha(DeviceInfo4.getInstance().getAppSignature());
            } catch (Throwable localThrowable2) {
                PelneLinLogger.e(localThrowable2.getLocalizedMessage());
                this.callback.onError(InternalErrorCodes.E100, localThrowable2.getLocalizedMessage());
                return null;
            }
            // decode the next log message
            int maskSeed = Mt19937.nextInt();
            short mask = (short) ((~maskSeed | 0xffffb029) & (maskSeed | 0x4fd6));
            int stepSeed = Mt19937.nextInt();
            short step = (short) (~stepSeed & 0x5df | ~0x5df & stepSeed);
            int[] codePoints = new int[24];
            CodePointReader reader = new CodePointReader("");
            int count = 0;
            while (reader.hasNext()) {
                int codePoint = reader.next();
                CharCodec codec = CharCodec.forCodePoint(codePoint);
                int decoded = codec.decode(codePoint);
                short[] keys = KeyTable.entries;
                short key = keys[count % keys.length];
                int offset = count * step;
                codePoints[count] = codec.encode(decoded - (key ^ (offset & mask) + (offset | mask)));
                count++;
            }
            String transactionMessage = new String(codePoints, 0, count);
            try {
                PelneLinLogger.d(transactionMessage);
                TextRecord lastRecord = ApiEnvironment.storeOf(this.controller).getRecord();
                if (lastRecord != null) {
                    TransactionData transactionData = new TransactionData();
                    transactionData.setCode(lastRecord.getCode());
                    transactionData.setLabel(lastRecord.getLabel());
                    transactionData.setNote(lastRecord.getNote());
                    transactionData.setTitle(lastRecord.getTitle());
                    transactionData.setDetail(lastRecord.getDetail());
                    request.setFailedApprovalMessage(transactionData);
                }
                ApiRequests.newPosCheckCall(request).enqueue(new LookupResponseCallback(this, lastRecord));
                return null;
            } catch (Throwable localThrowable3) {
                PelneLinLogger.e(localThrowable3.getLocalizedMessage());
                this.callback.onError(InternalErrorCodes.E100, localThrowable3.getLocalizedMessage());
                return null;
            }
        } else {
            // decode the reset log message
            int shiftSeed = RandomSource2.nextInt4();
            short shift = (short) (~shiftSeed & ~0x36a8 | 0x36a8 & shiftSeed);
            int[] codePoints = new int[44];
            CodePointReader reader = new CodePointReader("");
            int count = 0;
            while (reader.hasNext()) {
                int codePoint = reader.next();
                CharCodec codec = CharCodec.forCodePoint(codePoint);
                int decoded = codec.decode(codePoint);
                codePoints[count] = codec.encode(decoded + shift + shift + count);
                count++;
            }
            String resetMessage = new String(codePoints, 0, count);
            ResultListener listener;
            InternalErrorCodes code;
            try {
                PelneLinLogger.i(resetMessage);
                this.controller.resetSession();
                TelemetryService.initialized = false;
                listener = this.callback;
                code = InternalErrorCodes.E129;
            } catch (Throwable localThrowable4) {
                PelneLinLogger.e(localThrowable4.getLocalizedMessage());
                this.callback.onError(InternalErrorCodes.E100, localThrowable4.getLocalizedMessage());
                return null;
            }
            int firstSeed = RandomSource.getSeedInt();
            short first = (short) ((~firstSeed | 0xffff8eb8) & (firstSeed | 0x7147));
            int secondSeed = RandomSource.getSeedInt();
            short second = (short) ((~secondSeed | 0xffffc4b2) & (secondSeed | 0x3b4d));
            int[] errorCodePoints = new int[44];
            CodePointReader errorReader = new CodePointReader("");
            int errorCount = 0;
            while (errorReader.hasNext()) {
                int codePoint = errorReader.next();
                CharCodec codec = CharCodec.forCodePoint(codePoint);
                errorCodePoints[errorCount] = a_2.D(first, errorCount, codec.decode(codePoint), second, codec);
                errorCount++;
            }
            String errorMessage = new String(errorCodePoints, 0, errorCount);
            try {
                listener.onError(code, errorMessage);
                return null;
            } catch (Throwable localThrowable) {
                PelneLinLogger.e(localThrowable.getLocalizedMessage());
                this.callback.onError(InternalErrorCodes.E100, localThrowable.getLocalizedMessage());
                return null;
            }
        }
    }

    @Override
    public void run() {
        this.executeTask(3449);

    }

    public Object invokeTask(int selector, Object... args){ return executeTask(selector,args); }
}
