package orion.acquila.libra.net;

import android.os.Handler;

import com.pelriren.pelnelin.interfaces.L2KernelListener;
import com.pelriren.pelnelin.kernel.KernelResultType;
import com.pelriren.pelnelin.log.PelneLinLogger;
import com.pelriren.pelnelin.results.TransactionResult;

public class KernelProcessor {

    private byte[] responseData;
    private Object lock = this;
    private Handler handler;
    private Runnable timeoutTask;
    private ResponseHolder pendingMessage = null;
    private boolean[] ready = {false};

    public static Handler setHandler(KernelProcessor kernelProcessor, Handler handler) {
        return (Handler) accessFields(92183, (Object) kernelProcessor, handler);
    }

    public static Runnable setTimeoutTask(KernelProcessor kernelProcessor, Runnable runnable) {
        return (Runnable) accessFields(12300, (Object) kernelProcessor, runnable);
    }

    private Object handleCommand(int n, Object... args) {
        try {
            Object o = null;

            switch (n % (SeedMixer.nextInt() ^ 0x3AB574E5)) {
                case 1: {
                    KernelResultType kernelResultType = (KernelResultType) args[0];
                    TransactionResult transactionResult = new TransactionResult();
                    transactionResult.setKernelResult(kernelResultType);
                    byte[] bArr = responseData;
                    if (bArr != null) {
                        transactionResult.setRefusalCode(getRefusalCode(bArr));
                    }
                    o = transactionResult;
                    break;
                }
                case 2: {
                    byte[] response = (byte[]) args[0];
                    synchronized (this) {
                        ready[0] = false;

                        ResponseHolder parseResponse = ResponseFactory.parseResponse(response);
                        byte[] bArr = null;

                        switch (parseResponse.getPayload()) {
                            case OUTCOME: {
                                String simpleName = getClass().getSimpleName();
                                int seed = SeedMixer.nextInt();
                                int seed1 = SeedMixer.nextInt();
                                PelneLinLogger.d(simpleName,
                                        TextCipher.decode("",
                                                (short) (~seed & 0x786e | ~0x786e & seed),
                                                (short) ((~seed1 | 0xffffb1f0) & (seed1 | 0x4e0f))),
                                        parseResponse.getData());

                                L2KernelListener kernelListener = KeyGenSpecs.kernelListener;
                                if (kernelListener != null) {
                                    kernelListener.onGetOutcome(BytesUtil.decodeString(BytesUtil.bytesToEncodedString(parseResponse.getData())));
                                }
                                pendingMessage = null;
                                break;
                            }
                            case EXCHANGE:
                                bArr = KernelConfig3.encodeWhenAlgoMatches(parseResponse, pendingMessage);
                                break;
                            case GO_ONLINE: {
                                goOnline();
                                L2KernelListener kernelListener = KeyGenSpecs.kernelListener;
                                if (kernelListener != null) {
                                    kernelListener.onGoOnline(parseResponse.getData());
                                }
                                // Blocks until the online response has been accepted.
                                synchronized (this.lock) {
                                    while (!ready[0]) {
                                        this.lock.wait();
                                    }
                                }
                                pendingMessage = new ResponseHolder();
                                pendingMessage.setPayload(Constants.GO_ONLINE);
                                pendingMessage.setStatus(CardScheme.DEFAULT);
                                pendingMessage.setData(responseData);
                                pendingMessage.setCode(responseData.length);
                                bArr = DaoInsertTask.encodeSignedRequest((short) pendingMessage.getCode());
                                break;
                            }
                            case INFO: {
                                String simpleName = getClass().getSimpleName();
                                int seed = OffsetProvider.next();
                                short key = (short) ((~seed | 0xffffdee8) & (seed | 0x2117));
                                int[] v = new int[28];
                                CharReader reader = new CharReader("");
                                int count = 0;

                                while (reader.hasNext()) {
                                    int ch = reader.nextChar();
                                    Transform tr = Transform.select(ch);
                                    int rotCh = tr.rotate(ch);
                                    short[] keys = KeyTable.KEYS;
                                    short mh = keys[count % keys.length];
                                    int addend = key;
                                    int sum = addend;
                                    while (addend != 0) {
                                        int partial = sum ^ addend;
                                        addend = (addend & sum) << 1;
                                        sum = partial;
                                    }
                                    int carry = count;
                                    while (carry != 0) {
                                        int partial = sum ^ carry;
                                        carry = (carry & sum) << 1;
                                        sum = partial;
                                    }
                                    int total = (~mh | ~sum) & (mh | sum);
                                    while (rotCh != 0) {
                                        int partial = total ^ rotCh;
                                        rotCh = (rotCh & total) << 1;
                                        total = partial;
                                    }
                                    v[count] = tr.mix(total);
                                    count++;
                                }

                                PelneLinLogger.d(simpleName, new String(v, 0, count), parseResponse.getData());
                                pendingMessage = null;
                                break;
                            }
                            case RESEND: {
                                String simpleName = getClass().getSimpleName();
                                int seed = KeySlotTable.getHashSeedInt();
                                short key = (short) (~seed & ~0x62a8 | 0x62a8 & seed);
                                int[] v = new int[20];
                                CharReader reader = new CharReader("");
                                int count = 0;

                                while (reader.hasNext()) {
                                    int ch = reader.nextChar();
                                    Transform tr = Transform.select(ch);
                                    int rotCh = tr.rotate(ch);
                                    int addend = key;
                                    int sum = addend;
                                    while (addend != 0) {
                                        int partial = sum ^ addend;
                                        addend = (addend & sum) << 1;
                                        sum = partial;
                                    }
                                    v[count] = tr.mix(rotCh - (sum + count));
                                    count = (count | 1) + (count & 1);
                                }

                                PelneLinLogger.d(simpleName, new String(v, 0, count));
                                if (pendingMessage != null) {
                                    bArr = DaoInsertTask.encodeSignedRequest((short) pendingMessage.getCode());
                                }
                                break;
                            }
                            case EMPTY_DATA:
                                pendingMessage = new ResponseHolder();
                                pendingMessage.setPayload(Constants.EMPTY_DATA);
                                pendingMessage.setStatus(CardScheme.DEFAULT);
                                pendingMessage.setData(null);
                                pendingMessage.setCode(0);
                                bArr = DaoInsertTask.encodeSignedRequest((short) pendingMessage.getCode());
                                break;
                            case CARD_DATA: {
                                L2KernelListener kernelListener = KeyGenSpecs.kernelListener;
                                if (kernelListener != null) {
                                    kernelListener.onGetCardData(parseResponse.getData());
                                }
                                bArr = new byte[0];
                                break;
                            }
                            case OUTCOME_MSG_ID: {
                                L2KernelListener kernelListener = KeyGenSpecs.kernelListener;
                                if (kernelListener != null) {
                                    kernelListener.onOutcomeMsgId(BytesUtil.bytesToText(parseResponse.getData()));
                                }
                                bArr = new byte[0];
                                break;
                            }
                            case L2_ERROR_INDICATION: {
                                L2KernelListener kernelListener = KeyGenSpecs.kernelListener;
                                if (kernelListener != null) {
                                    kernelListener.onGetL2ErrorIndication(parseResponse.getData());
                                }
                                bArr = new byte[0];
                                break;
                            }
                            default:
                                break;
                        }
                        byte[] arr2 = bArr;
                        if (arr2 != null) {
                            String simpleName = getClass().getSimpleName();
                            int seed = SeedSource.next();
                            short key = (short) (~seed & ~0x78a | 0x78a & seed);
                            int[] v = new int[15];
                            CharReader reader = new CharReader("");
                            int count = 0;
                            while (reader.hasNext()) {
                                int ch = reader.nextChar();
                                Transform tr = Transform.select(ch);
                                int rotCh = tr.rotate(ch);
                                int twice = key + key;
                                v[count] = tr.mix(rotCh - ((twice & key) + (twice | key) + count));
                                int carry = 1;
                                while (carry != 0) {
                                    int partial = count ^ carry;
                                    carry = (count & carry) << 1;
                                    count = partial;
                                }
                            }

                            PelneLinLogger.d(simpleName, new String(v, 0, count), arr2);
                        }
                        o = arr2;
                    }
                    break;
                }
                case 3:
                    this.responseData = null;
                    break;
                case 4: {
                    byte[] bArr2 = (byte[]) args[0];
                    boolean accepted = true;
                    synchronized (this) {
                        if (ready[0]) {
                            accepted = false;
                        } else {
                            String simpleName = getClass().getSimpleName();
                            short key = (short) (SeedSource.next() ^ 0xffffafab);
                            int seed = SeedSource.next();
                            short step = (short) ((~seed | 0x4364) & (seed | 0xffffbc9b));
                            int[] v = new int[17];
                            CharReader reader = new CharReader("");
                            int count = 0;
                            while (reader.hasNext()) {
                                int ch = reader.nextChar();
                                Transform tr = Transform.select(ch);
                                int rotCh = tr.rotate(ch);
                                int sum = count * step ^ key;
                                while (rotCh != 0) {
                                    int partial = sum ^ rotCh;
                                    rotCh = (rotCh & sum) << 1;
                                    sum = partial;
                                }
                                v[count] = tr.mix(sum);
                                count = (count | 1) + (count & 1);
                            }
                            PelneLinLogger.d(simpleName, new String(v, 0, count), bArr2);
                            this.responseData = bArr2;
                            // Wakes up the thread waiting for the online response.
                            synchronized (this.lock) {
                                ready[0] = true;
                                this.lock.notifyAll();
                            }
                            if (this.handler != null) {
                                this.handler.removeCallbacks(this.timeoutTask);
                            }
                        }
                    }
                    o = accepted;
                    break;
                }
                case 5:
                    KeyGenSpecs.kernelListener = (L2KernelListener) args[0];
                    break;
                case 12: {
                    byte[] bArr3 = (byte[]) args[0];
                    Exception error = null;
                    TagNode leaf = null;
                    try {
                        leaf = new Digest().parse(bArr3, 0, bArr3.length).findFirst(new ByteArray(BytesUtil.stringToBytes(EmvTags.REFUSAL_CODE)));
                    } catch (Exception e) {
                        error = e;
                    }
                    if (error == null) {
                        short defaultKey = (short) (SaltSource.next() ^ 0x5f41);
                        int defaultSeed = SaltSource.next();
                        o = TextDecoder.decode("", defaultKey, (short) (~defaultSeed & 0xa83 | ~0xa83 & defaultSeed));
                        if (leaf == null) {
                            break;
                        }
                        try {
                            o = BytesUtil.decodeString(leaf.asHex());
                            break;
                        } catch (Exception e) {
                            error = e;
                        }
                    }
                    String simpleName = getClass().getSimpleName();
                    StringBuilder builder = new StringBuilder();
                    short key = (short) (SaltSource.next() ^ 0x470b);
                    int[] v = new int[17];
                    CharReader reader = new CharReader("");
                    int count = 0;
                    while (reader.hasNext()) {
                        int ch = reader.nextChar();
                        Transform tr = Transform.select(ch);
                        int rotCh = tr.rotate(ch);
                        short[] keys = KeyTable.KEYS;
                        short mh = keys[count % keys.length];
                        int sum = key;
                        int carry = count;
                        while (carry != 0) {
                            int partial = sum ^ carry;
                            carry = (carry & sum) << 1;
                            sum = partial;
                        }
                        v[count] = tr.mix(rotCh - (mh ^ sum));
                        count++;
                    }
                    PelneLinLogger.e(simpleName, builder.append(new String(v, 0, count)).append(error.getLocalizedMessage()).toString());
                    PelneLinLogger.logStackTrace(error, false);

                    short fallbackKey = (short) (MaskSource.next() ^ 0x6993);
                    int[] fallback = new int[2];
                    CharReader fallbackReader = new CharReader("");
                    int fallbackCount = 0;
                    while (fallbackReader.hasNext()) {
                        int ch = fallbackReader.nextChar();
                        Transform tr = Transform.select(ch);
                        fallback[fallbackCount] = tr.mix(tr.rotate(ch) - (fallbackKey ^ fallbackCount));
                        fallbackCount++;
                    }
                    o = new String(fallback, 0, fallbackCount);
                    break;
                }
                case 13:
                    new Thread(new HandlerInitTask(this)).start();
                    break;
                default:
                    return null;
            }
            return o;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public static Object accessFields(int n, Object... args) {
        KernelProcessor kernelProcessor;
        Object o = null;
        switch (n % (SeedMixer.nextInt() ^ 0x3AB574E5)) {
            case 7:
                kernelProcessor = (KernelProcessor) args[0];
                o = kernelProcessor.handler;
                break;
            case 8:
                kernelProcessor = (KernelProcessor) args[0];
                Handler handler = (Handler) args[1];
                o = handler;
                kernelProcessor.handler = handler;
                break;
            case 9:
                kernelProcessor = (KernelProcessor) args[0];
                o = kernelProcessor.timeoutTask;
                break;
            case 10:
                kernelProcessor = (KernelProcessor) args[0];
                Runnable runnable = (Runnable) args[1];
                o = runnable;
                kernelProcessor.timeoutTask = runnable;
                break;
            case 11:
                o = KeyGenSpecs.kernelListener;
                break;
        }
        return o;
    }

    private void goOnline() {
        handleCommand(97104);
    }

    private String getRefusalCode(byte[] data) {
        return (String) handleCommand(22134, data);
    }

    public static Handler getHandler(KernelProcessor kernelProcessor) {
        return (Handler) accessFields(82350, (Object) kernelProcessor);
    }

    public static L2KernelListener getKernelListener() {
        return (L2KernelListener) accessFields(15988);
    }

    public static Runnable getTimeoutTask(KernelProcessor kernelProcessor) {
        return (Runnable) accessFields(81123, (Object) kernelProcessor);
    }

    public synchronized boolean acceptData(byte[] bArr) {
        return (Boolean) handleCommand(66370, bArr);
    }

    public Object dispatch(int n, Object... args) {
        return handleCommand(n, args);
    }

    public TransactionResult buildResult(KernelResultType kernelResultType) {
        return (TransactionResult) handleCommand(43016, kernelResultType);
    }

    public void reset() {
        handleCommand(61453);
    }

    public synchronized byte[] processMessage(byte[] bArr) {
        return (byte[]) handleCommand(49162, bArr);
    }

    public void setKernelListener(L2KernelListener l2KernelListener) {
        handleCommand(47936, l2KernelListener);
    }

    // Rethrows a checked throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
