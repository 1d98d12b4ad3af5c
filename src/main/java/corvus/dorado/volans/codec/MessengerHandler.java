package corvus.dorado.volans.codec;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;

import androidx.exifinterface.media.a_2;
import com.pelnelin.pin.sdk.PathUtils;

import java.io.PrintWriter;
import java.io.StringWriter;

public class MessengerHandler extends Handler {
    final PelneLinPinClient service;
    public static final int MSG_REGISTER = 0;
    public static final int MSG_UPDATE = 1;
    public static final int MSG_REQUEST = 3;
    private Messenger messenger = null;
    private Bundle bundle = new Bundle();

    // All public members route through here; the mode is reduced by a runtime key to pick the action
    private Object dispatch(int mode, Object... params) {
        switch (mode % (SeedRandom.nextInt2() ^ 0x4d9460dc)) {
            case 2:
                this.messenger = (Messenger)params[0];
                return null;
            case 1:
                return this.messenger;
            case 4: {
                Message message = (Message) params[0];

                super.handleMessage(message);

                Message msg = Message.obtain();
                int what = message.what;

                // log prefixes, decoded character by character
                short traceKey = (short) (KeyShortFirst.getHash() ^ 0xfffff9be);
                int[] traceChars = new int[22];
                CharCursor traceCursor = new CharCursor("");
                int traceLength = 0;
                while (traceCursor.hasNext()) {
                    int point = traceCursor.next();
                    CharCodec codec = CharCodec.of(point);
                    traceChars[traceLength] = a_2.g(traceKey, traceKey, traceLength, codec.toKey(point), codec);
                    traceLength++;
                }
                String tracePrefix = new String(traceChars, 0, traceLength);
                short errorKey = (short) (MixSeed.getHash() ^ 0x281c);
                int[] errorChars = new int[19];
                CharCursor errorCursor = new CharCursor("");
                int errorLength = 0;
                while (errorCursor.hasNext()) {
                    int point = errorCursor.next();
                    CharCodec codec = CharCodec.of(point);
                    errorChars[errorLength] = codec.fromKey(a_2.v(errorKey, errorKey, errorKey, errorLength, codec.toKey(point)));
                    errorLength++;
                }
                String errorPrefix = new String(errorChars, 0, errorLength);

                if (what != 0) {
                    if (what == 1) {
                        this.setMessenger(message.replyTo);
                        short dataKey = (short) (KeyShortFirst.getHash() ^ 0xffffdd0e);
                        short dataStep = (short) (KeyShortFirst.getHash() ^ 0xffffa5d8);
                        int[] dataChars = new int[9];
                        CharCursor dataCursor = new CharCursor("");
                        int dataLength = 0;
                        while (dataCursor.hasNext()) {
                            int point = dataCursor.next();
                            CharCodec codec = CharCodec.of(point);
                            dataChars[dataLength] = codec.fromKey(codec.toKey(point) - (dataLength * dataStep ^ dataKey));
                            dataLength++;
                        }
                        this.service.buffer.offerBuffer(message.getData().getByteArray(new String(dataChars, 0, dataLength)));
                    } else if (what == 3) {
                        msg.setData(message.getData());
                        msg.what = 2;
                        msg.replyTo = this.service.clientMessenger;
                        try {
                            this.getMessenger().send(msg);
                        } catch (RemoteException e) {
                            short failKey = (short) (FoldSeed.getHash() ^ 0xffffdad4);
                            short failStep = (short) (FoldSeed.getHash() ^ 0xffffcf39);
                            int[] failChars = new int[34];
                            CharCursor failCursor = new CharCursor("");
                            int failLength = 0;
                            while (failCursor.hasNext()) {
                                int point = failCursor.next();
                                CharCodec codec = CharCodec.of(point);
                                failChars[failLength] = PathUtils.mixChar(failKey, failLength, codec.toKey(point), failStep, codec);
                                failLength++;
                            }
                            LogHelper.logVerbose(new String(failChars, 0, failLength));
                            LogHelper.logVerbose(errorPrefix + e.getMessage());
                            StringWriter sw = new StringWriter();
                            e.printStackTrace(new PrintWriter(sw));
                            LogHelper.logVerbose(tracePrefix + sw);
                        }
                    }
                } else {
                    Bundle bundle = message.getData();
                    short binderKey = (short) (BinderSeed.getHash() ^ 0xffff992e);
                    int[] binderChars = new int[9];
                    CharCursor binderCursor = new CharCursor("");
                    int binderLength = 0;
                    while (binderCursor.hasNext()) {
                        int point = binderCursor.next();
                        CharCodec codec = CharCodec.of(point);
                        int value = codec.toKey(point);
                        short[] table = KeyTable.values;
                        binderChars[binderLength] = codec.fromKey(value - (table[binderLength % table.length] ^ binderKey + binderLength));
                        binderLength++;
                    }
                    IBinder iBinder = bundle.getBinder(new String(binderChars, 0, binderLength));
                    StringBuilder sb = new StringBuilder();
                    short nullKey = (short) (Rng.getHash() ^ 0xc1a);
                    int[] nullChars = new int[24];
                    CharCursor nullCursor = new CharCursor("");
                    int nullLength = 0;
                    while (nullCursor.hasNext()) {
                        int point = nullCursor.next();
                        CharCodec codec = CharCodec.of(point);
                        nullChars[nullLength] = codec.fromKey(codec.toKey(point) - (nullKey ^ nullLength));
                        nullLength++;
                    }
                    a_2.t(nullChars, 0, nullLength, sb);
                    LogHelper.logInfo(sb.append(iBinder == null).toString());
                    PelneLinPinClient.setMessenger(this.service, new Messenger(iBinder));

                    PelneLinPinClient.invokeNative(this.service, this.service.callback, this.service.replyCallback, this.service.requestCode, this.service.pendingData);

                    Intent intent = PelneLinPinClient.getBindIntent(this.service);
                    short extraKey = (short) (MixSeed.getHash() ^ 0x7628);
                    short extraStep = (short) (MixSeed.getHash() ^ 0x2762);
                    int[] extraChars = new int[14];
                    CharCursor extraCursor = new CharCursor("");
                    int extraLength = 0;
                    while (extraCursor.hasNext()) {
                        int point = extraCursor.next();
                        CharCodec codec = CharCodec.of(point);
                        extraChars[extraLength] = a_2.g(extraKey, extraLength, codec.toKey(point), extraStep, codec);
                        extraLength++;
                    }
                    intent.putExtra(new String(extraChars, 0, extraLength), 0);
                    short intentKey = (short) (FoldSeed.getHash() ^ 0xffff892c);
                    short intentStep = (short) (FoldSeed.getHash() ^ 0xffff80ff);
                    int[] intentChars = new int[13];
                    CharCursor intentCursor = new CharCursor("");
                    int intentLength = 0;
                    while (intentCursor.hasNext()) {
                        int point = intentCursor.next();
                        CharCodec codec = CharCodec.of(point);
                        intentChars[intentLength] = PathUtils.foldChar(intentKey, intentLength, codec.toKey(point), intentStep, codec);
                        intentLength++;
                    }
                    this.bundle.putParcelable(new String(intentChars, 0, intentLength), intent);

                    msg.setData(this.bundle);
                    msg.what = 0;
                    msg.replyTo = this.service.clientMessenger;

                    try {
                        sb = new StringBuilder();
                        short remoteKey = (short) (Rng.getHash() ^ 0x5600);
                        short remoteStep = (short) (Rng.getHash() ^ 0x5196);
                        int[] remoteChars = new int[19];
                        CharCursor remoteCursor = new CharCursor("");
                        int remoteLength = 0;
                        while (remoteCursor.hasNext()) {
                            int point = remoteCursor.next();
                            CharCodec codec = CharCodec.of(point);
                            int value = codec.toKey(point);
                            short[] table = KeyTable.values;
                            remoteChars[remoteLength] = codec.fromKey((table[remoteLength % table.length] ^ remoteLength * remoteStep + (remoteKey + remoteKey)) + value);
                            remoteLength++;
                        }
                        LogHelper.logInfo(sb.append(new String(remoteChars, 0, remoteLength)).append(PelneLinPinClient.getMessenger(this.service) == null).toString());

                        PelneLinPinClient.getMessenger(this.service).send(msg);
                    } catch (RemoteException e) {
                        short sendKey = (short) (Rng.getHash() ^ 0x3ca9);
                        short sendStep = (short) (Rng.getHash() ^ 0x5a93);
                        int[] sendChars = new int[35];
                        CharCursor sendCursor = new CharCursor("");
                        int sendLength = 0;
                        while (sendCursor.hasNext()) {
                            int point = sendCursor.next();
                            CharCodec codec = CharCodec.of(point);
                            sendChars[sendLength] = codec.fromKey((sendLength * sendStep ^ sendKey) + codec.toKey(point));
                            sendLength++;
                        }
                        LogHelper.logVerbose(new String(sendChars, 0, sendLength));
                        LogHelper.logVerbose(errorPrefix + e.getMessage());
                        StringWriter sw = new StringWriter();
                        e.printStackTrace(new PrintWriter(sw));
                        LogHelper.logVerbose(tracePrefix + sw);
                    }
                }

                return null;
            }
        }

        return null;
    }

    public MessengerHandler(PelneLinPinClient service, Looper looper) {
        super(looper);
        this.service = service;
        this.bundle.setClassLoader(this.getClass().getClassLoader());
    }

    public Object invoke(int mode, Object... params) {
        return dispatch(mode, params);
    }

    public Messenger getMessenger() {
        return (Messenger)dispatch(58654, new Object[0]);
    }

    @Override
    public void handleMessage(Message mode) {
        dispatch(30874, mode);
    }

    public void setMessenger(Messenger msg) {
        dispatch(73061, msg);
    }

}
