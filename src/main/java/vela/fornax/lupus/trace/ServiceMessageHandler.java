package vela.fornax.lupus.trace;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;
import android.util.Log;

import com.pelnelin.pin.sdk.PathUtils;
import com.pelnelin.pin.ui.MessengerService;

import androidx.exifinterface.media.a_2;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class ServiceMessageHandler extends Handler {
    final MessengerService service;

    public static final int MSG_REGISTER = 0;
    public static final int MSG_BINDER_REQUEST = 1;
    public static final int MSG_DATA = 2;
    public static final int MSG_RESPONSE = 3;
    private Messenger replyMessenger;
    public ServiceMessageHandler(MessengerService service, Looper looper) {
        super(looper);
        this.service = service;
    }

    public void requestBinder() {
        Message msg = new Message();
        Bundle extras = new Bundle();
        extras.putBinder("", MessengerService.getMessenger().getBinder());
        msg.setData(extras);
        msg.what = MSG_RESPONSE;
        handleMessage(msg);
    }

    public void sendData(byte[] transactionRequest) {
        Message msg = new Message();
        Bundle extras = new Bundle();
        extras.putByteArray("", transactionRequest);
        msg.setData(extras);
        msg.what = MSG_BINDER_REQUEST;
        handleMessage(msg);
    }

    public void setReplyMessenger(Messenger msg){
        replyMessenger = msg;
    }

    @Override
    public void handleMessage(Message msg) {
        try {
            super.handleMessage(msg);
            int what = msg.what;
            final String out = NameCipher.decodeWithKeys("",
                    (short) (ProcessMask.value() ^ 0xffffbacd), (short) (ProcessMask.value() ^ 0xffff93a4));
            switch (what) {
                case MSG_REGISTER: {
                    Bundle data = msg.getData();
                    setReplyMessenger(msg.replyTo);
                    /* decode the key of the intent extra */
                    short intentKey = (short) (ProcessMask.value() ^ 0xffffe779);
                    int[] intentChars = new int[13];
                    CodePointReader intentReader = new CodePointReader("");
                    int intentLength = 0;
                    while (intentReader.hasNext()) {
                        int codePoint = intentReader.next();
                        CharCodec codec = CharCodec.forCodePoint(codePoint);
                        intentChars[intentLength] = PathUtils.decodeCodePoint(intentKey, intentLength, codec.toOrdinal(codePoint), codec);
                        intentLength++;
                    }
                    String intentExtra = new String(intentChars, 0, intentLength);
                    if (data.getParcelable(intentExtra) != null) {
                        service.onBind((Intent) data.getParcelable(intentExtra));
                    }
                    if (MessengerService.getProcessId(service) == 3) {
                        service.startMainActivity();
                    } else {
                        /* obtain the looper by reflection */
                        short looperKey = (short) (SessionMask.value() ^ 0x3f41);
                        int[] looperChars = new int[17];
                        CodePointReader looperReader = new CodePointReader("");
                        int looperLength = 0;
                        while (looperReader.hasNext()) {
                            int codePoint = looperReader.next();
                            CharCodec codec = CharCodec.forCodePoint(codePoint);
                            looperChars[looperLength] = PathUtils.unscrambleCodePoint(looperKey, looperLength, codec.toOrdinal(codePoint), codec);
                            looperLength++;
                        }
                        Method looperGetter = a_2.k(looperChars, 0, looperLength)
                                .getDeclaredMethod(LabelCipher.decode("", (short) (WorkerMask.value() ^ 0xffffce88)), null);
                        Object looper;
                        try {
                            looperGetter.setAccessible(true);
                            looper = looperGetter.invoke(null, null);
                        } catch (InvocationTargetException e) {
                            throw e.getCause();
                        }
                        Handler handler = new Handler((Looper) looper);
                        ServiceStarter starter = new ServiceStarter(this);
                        /* hand the starter to the handler by reflection */
                        short handlerKey = (short) (VersionMask.value() ^ 0x165a);
                        short handlerStep = (short) (VersionMask.value() ^ 0x1037);
                        int[] handlerChars = new int[18];
                        CodePointReader handlerReader = new CodePointReader("");
                        int handlerLength = 0;
                        while (handlerReader.hasNext()) {
                            int codePoint = handlerReader.next();
                            CharCodec codec = CharCodec.forCodePoint(codePoint);
                            handlerChars[handlerLength] = PathUtils.decodeCodePointKeyed(handlerKey, handlerLength, codec.toOrdinal(codePoint), handlerStep, codec);
                            handlerLength++;
                        }
                        Class<?> handlerClass = a_2.k(handlerChars, 0, handlerLength);
                        Class<?>[] parameterTypes = {Class.forName(NameCipher.decode("",
                                (short) (VersionMask.value() ^ 0xb17)))};
                        Object[] arguments = {starter};
                        Method method = handlerClass.getMethod(TextCipher.decodeWithKeys("", (short) (SessionMask.value() ^ 0x6391),
                                (short) (SessionMask.value() ^ 0x2861)), parameterTypes);
                        try {
                            method.setAccessible(true);
                            method.invoke(handler, arguments);
                        } catch (InvocationTargetException e) {
                            throw e.getCause();
                        }
                    }
                }
                break;
                case MSG_BINDER_REQUEST:
                    Message message = Message.obtain();
                    message.setData(msg.getData());
                    message.what = MSG_BINDER_REQUEST;
                    message.replyTo = MessengerService.getMessenger();
                    try {
                        getReplyMessenger().send(message);
                    } catch (RemoteException e) {
                        AppLog.logError(e,false);
                        throw new RuntimeException(out, e);
                    }
                    break;
                case MSG_RESPONSE:
                    Message message2 = Message.obtain();
                    message2.what = MSG_REGISTER;
                    message2.replyTo = MessengerService.getMessenger();
                    message2.setData(msg.getData());
                    try {
                        getReplyMessenger().send(message2);
                    } catch (RemoteException e) {
                        AppLog.logError(e,false);
                        throw new RuntimeException(out, e);
                    }
                    break;
                case MSG_DATA:
                    setReplyMessenger(msg.replyTo);
                    Bundle data2 = msg.getData();
                    data2.setClassLoader(getClass().getClassLoader());
                    SharedState sharedState = MessengerService.getSharedState();
                    short dataKey = (short) (VersionMask.value() ^ 0x26d0);
                    short dataStep = (short) (VersionMask.value() ^ 0x4e77);
                    int[] dataChars = new int[9];
                    CodePointReader dataReader = new CodePointReader("");
                    int dataLength = 0;
                    while (dataReader.hasNext()) {
                        int codePoint = dataReader.next();
                        CharCodec codec = CharCodec.forCodePoint(codePoint);
                        int ordinal = codec.toOrdinal(codePoint);
                        short[] table = KeyTable.values;
                        dataChars[dataLength] = codec.fromOrdinal(ordinal - (table[dataLength % table.length] ^ (dataLength * dataStep + dataKey)));
                        dataLength++;
                    }
                    sharedState.setData(data2.getByteArray(new String(dataChars, 0, dataLength)));
                    break;
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    public Messenger getReplyMessenger() {
        return replyMessenger;
    }

    public byte[] sendAndAwait(byte[] request) throws Throwable {
        MessengerService.getSharedState().clear();
        sendData(request);
        byte[] result = MessengerService.getSharedState().awaitData();
        if (result == null) {
            MessengerService service = this.service;
            Class<?> serviceClass = Class.forName(StringCipher.decode("", (short) (VersionMask.value() ^ 0x3e07)));
            /* resolve the log tag getter */
            short tagKey = (short) (ProcessMask.value() ^ 0xffffdcf7);
            int[] tagChars = new int[14];
            CodePointReader tagReader = new CodePointReader("");
            int tagLength = 0;
            while (tagReader.hasNext()) {
                int codePoint = tagReader.next();
                CharCodec codec = CharCodec.forCodePoint(codePoint);
                int ordinal = codec.toOrdinal(codePoint);
                short[] table = KeyTable.values;
                tagChars[tagLength] = codec.fromOrdinal(ordinal - (table[tagLength % table.length] ^ (tagKey + tagLength)));
                tagLength++;
            }
            Method tagGetter = a_2.y(tagChars, 0, tagLength, serviceClass, null);
            Object invoke;
            try {
                tagGetter.setAccessible(true);
                invoke = tagGetter.invoke(service, null);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            String str2 = (String) invoke;
            short messageKey = (short) (SessionMask.value() ^ 0x4fcd);
            int[] messageChars = new int[32];
            CodePointReader messageReader = new CodePointReader("");
            int messageLength = 0;
            while (messageReader.hasNext()) {
                int codePoint = messageReader.next();
                CharCodec codec = CharCodec.forCodePoint(codePoint);
                messageChars[messageLength] = codec.fromOrdinal(a_2.f(messageKey, messageKey, messageKey, messageLength, codec.toOrdinal(codePoint)));
                messageLength++;
            }
            Log.e(str2, new String(messageChars, 0, messageLength));
            return null;
        }
        return result.clone();
    }

    /* rethrows a checked exception without declaring it */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
