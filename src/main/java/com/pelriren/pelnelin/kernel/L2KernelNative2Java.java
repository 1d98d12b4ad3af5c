package com.pelriren.pelnelin.kernel;

import android.app.Activity;
import android.content.Context;
import android.nfc.tech.IsoDep;

import androidx.exifinterface.media.a_2;

import com.pelriren.pelnelin.interfaces.KernelTestUIListener;
import com.pelriren.pelnelin.interfaces.L2KernelListener;
import com.pelriren.pelnelin.log.PelneLinLogger;

import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.security.KeyStoreException;

import orion.acquila.libra.net.BaseCounter;
import orion.acquila.libra.net.BitCheck;
import orion.acquila.libra.net.CharCodec;
import orion.acquila.libra.net.CodePointReader;
import orion.acquila.libra.net.ConstantProvider;
import orion.acquila.libra.net.CountSink;
import orion.acquila.libra.net.DecodeKeys;
import orion.acquila.libra.net.DelayCounter;
import orion.acquila.libra.net.Dispatcher2;
import orion.acquila.libra.net.DualKeyDecoder;
import orion.acquila.libra.net.EventState;
import orion.acquila.libra.net.FallbackDecoder;
import orion.acquila.libra.net.FloatCheck;
import orion.acquila.libra.net.FloatDecoder;
import orion.acquila.libra.net.FloatSink;
import orion.acquila.libra.net.GapCounter;
import orion.acquila.libra.net.GlobalConfig;
import orion.acquila.libra.net.GroupLabel;
import orion.acquila.libra.net.HashCounter;
import orion.acquila.libra.net.IndexSink;
import orion.acquila.libra.net.IntSink;
import orion.acquila.libra.net.KernelProcessor;
import orion.acquila.libra.net.KeyGenSpecs;
import orion.acquila.libra.net.LabelCheck;
import orion.acquila.libra.net.LabelSink;
import orion.acquila.libra.net.Limits;
import orion.acquila.libra.net.MaskSource;
import orion.acquila.libra.net.MessageSink;
import orion.acquila.libra.net.NoiseSource;
import orion.acquila.libra.net.NumberDecoder;
import orion.acquila.libra.net.OffsetCounter;
import orion.acquila.libra.net.OffsetProvider;
import orion.acquila.libra.net.PatternDecoder;
import orion.acquila.libra.net.RandomSource;
import orion.acquila.libra.net.RatioCheck;
import orion.acquila.libra.net.RatioSink;
import orion.acquila.libra.net.ResetDatabaseTask;
import orion.acquila.libra.net.ResultLabel;
import orion.acquila.libra.net.RetryCounter;
import orion.acquila.libra.net.RoundCounter;
import orion.acquila.libra.net.SaltSource;
import orion.acquila.libra.net.ScaleSink;
import orion.acquila.libra.net.SeedDecoder;
import orion.acquila.libra.net.SeedMixer;
import orion.acquila.libra.net.SeedProvider;
import orion.acquila.libra.net.SeedSource;
import orion.acquila.libra.net.SeparatorDecoder;
import orion.acquila.libra.net.SessionLabel;
import orion.acquila.libra.net.SignCheck;
import orion.acquila.libra.net.PelneLinController;
import orion.acquila.libra.net.StateHolder;
import orion.acquila.libra.net.StatusLabel;
import orion.acquila.libra.net.StepCounter;
import orion.acquila.libra.net.StringDecoder;
import orion.acquila.libra.net.StringJoinerHolder;
import orion.acquila.libra.net.TextCheck;
import orion.acquila.libra.net.TextDecoder;
import orion.acquila.libra.net.TextSink;
import orion.acquila.libra.net.TransactionManager2;
import orion.acquila.libra.net.ValueCheck;
import orion.acquila.libra.net.ValueSink;
import orion.acquila.libra.net.WaitCounter;

public class L2KernelNative2Java
{
    public static final int[] pinResult = {-1};
    public static L2KernelListener l2KernelListener;
    private static IsoDep isoDep;
    private static KernelProcessor l2Operation;
    private boolean isRupaySecondTap;
    private static KernelTestUIListener kernelTestUIListener;
    private static TransactionManager2 nfcReaderService;
    private static Activity activity;

    public static Object staticDispatch(int methodCode, Object... args) throws ClassNotFoundException, IllegalAccessException, InstantiationException, NoSuchMethodException, KeyStoreException {
        switch (methodCode % (SeedMixer.nextInt() ^ 0x3ab574e5)) {
            case 20:
                return PelneLinController.appContext;
            case 21:
                int seed = SeedProvider.next();
                short key = (short) (~seed & 0x1382 | ~0x1382 & seed);
                int seed2 = SeedProvider.next();
                short factor = (short) ((~seed2 | 0xffff9ffa) & (seed2 | 0x6005));
                int[] codePoints = new int[18];
                CodePointReader reader = new CodePointReader("");
                int index = 0;
                while (reader.hasNext()) {
                    int codePoint = reader.next();
                    CharCodec codec = CharCodec.forCodePoint(codePoint);
                    int decoded = codec.decode(codePoint);
                    int scaled = index * factor;
                    codePoints[index] = codec.encode(decoded - ((~scaled | ~key) & (scaled | key)));
                    index++;
                }
                if (StringDecoder.isValid(new String(codePoints, 0, index))) {
                    GlobalConfig.defaultName = "";
                    Limits.counter = 0;
                    StateHolder.ratio = 0.0F;
                }
                return StringJoinerHolder.get();
        }
        return null;
    }

    private Object dispatch(int methodCode, Object... args) {
        try {
            int selector = methodCode % (SeedMixer.nextInt() ^ 0x3ab574e5);
            int countdown = 4;
            Object result = null;
            switch (selector) {
                case 8:
                {
                    // Starts the PIN session and blocks until setPinResult() supplies a value.
                    int seed = SeedSource.next();
                    ResultLabel.value = TextDecoder.decode("", (short) (~seed & 0x3ddb | ~0x3ddb & seed));
                    Dispatcher2.text = "" + GroupLabel.value;
                    Runnable sessionStarter = new Runnable() {
                        public Object invoke(int code, Object... params) {
                            if (code % (SeedMixer.nextInt() ^ 0x3ab574e5) != 991) {
                                return null;
                            }
                            synchronized (L2KernelNative2Java.this) {
                                PelneLinController.getSharedInstance().onSessionStart();
                                return null;
                            }
                        }

                        @Override
                        public void run() {
                            invoke(12052);
                        }
                    };
                    int seed2 = MaskSource.next();
                    short key = (short) ((~seed2 | 0x3fa6) & (seed2 | 0xffffc059));
                    int[] codePoints = new int[4];
                    CodePointReader reader = new CodePointReader("");
                    int index = 0;
                    while (reader.hasNext()) {
                        int codePoint = reader.next();
                        CharCodec codec = CharCodec.forCodePoint(codePoint);
                        codePoints[index] = codec.encode(codec.decode(codePoint) - (~index & key | ~key & index));
                        index++;
                    }
                    String countText = new String(codePoints, 0, index);
                    int count = Integer.parseInt(countText);
                    do {
                        StringBuilder builder = new StringBuilder();
                        int seed3 = NoiseSource.next();
                        short key2 = (short) ((~seed3 | 0xffffffba) & (seed3 | 0x45));
                        int[] codePoints2 = new int[5];
                        CodePointReader reader2 = new CodePointReader("");
                        int index2 = 0;
                        while (reader2.hasNext()) {
                            int codePoint = reader2.next();
                            CharCodec codec = CharCodec.forCodePoint(codePoint);
                            int decoded = codec.decode(codePoint);
                            int carry = key2;
                            int sum = carry;
                            while (carry != 0) {
                                int partial = sum ^ carry;
                                carry = (sum & carry) << 1;
                                sum = partial;
                            }
                            codePoints2[index2] = a_2.A(sum & index2, sum | index2, decoded, codec);
                            index2++;
                        }
                        a_2.t(codePoints2, 0, index2, builder);
                        String prefix = builder.append(EventState.text).toString();
                        StringBuilder builder2 = new StringBuilder().append(KeyGenSpecs.label).append(prefix);
                        int seed4 = SaltSource.next();
                        short key3 = (short) (~seed4 & ~0x14ae | 0x14ae & seed4);
                        short key4 = (short) (SaltSource.next() ^ 0xffffcbce);
                        int[] codePoints3 = new int[1];
                        CodePointReader reader3 = new CodePointReader("");
                        int index3 = 0;
                        while (reader3.hasNext()) {
                            int codePoint = reader3.next();
                            CharCodec codec = CharCodec.forCodePoint(codePoint);
                            int decoded = codec.decode(codePoint);
                            int sum = key3;
                            int carry = index3;
                            while (carry != 0) {
                                int partial = sum ^ carry;
                                carry = (sum & carry) << 1;
                                sum = partial;
                            }
                            int offset = (sum & decoded) + (sum | decoded);
                            codePoints3[index3] = codec.encode((offset & key4) + (offset | key4));
                            int increment = 1;
                            while (increment != 0) {
                                int partial = index3 ^ increment;
                                increment = (index3 & increment) << 1;
                                index3 = partial;
                            }
                        }
                        EventState.text = a_2.o(codePoints3, 0, index3, builder2);
                        if (prefix.length() >= 0) {
                            break;
                        }
                        KeyGenSpecs.updateHash(prefix);
                        count--;
                    } while (count > countText.length());
                    Thread uiThread = new Thread(sessionStarter);
                    if (SignCheck.test(RoundCounter.value)) {
                        FloatSink.accept(0.03F);
                    }
                    uiThread.start();
                    Throwable failure;
                    pinWait: {
                        pinReady: {
                            synchronized (this) {
                                try {
                                    waitLoop: while (true) {
                                        int pin;
                                        try {
                                            pin = L2KernelNative2Java.pinResult[0];
                                        } catch (Throwable thrown) {
                                            failure = thrown;
                                            break;
                                        }
                                        if (ConstantProvider.text == null) {
                                            while (ValueCheck.test(DelayCounter.value)) {
                                                BitCheck.test(OffsetCounter.value);
                                            }
                                        }
                                        try {
                                            if (pin >= 0) {
                                                break pinReady;
                                            }
                                            int round = 0;
                                            try {
                                                for (; round < 10; round = (round | 1) + (round & 1)) {
                                                    String label = KeyGenSpecs.label;
                                                    StateHolder.ratio -= (float) label.length();
                                                    SessionLabel.value = label;
                                                    int increment = 2;
                                                    while (increment != 0) {
                                                        int partial = round ^ increment;
                                                        increment = (round & increment) << 1;
                                                        round = partial;
                                                    }
                                                }
                                                wait(500L);
                                            } catch (InterruptedException interrupted) {
                                                StateHolder.ratio = KeyGenSpecs.label.length();
                                                interrupted.printStackTrace();
                                                int hostCount = ConstantProvider.count;
                                                float level = 0.0F;
                                                int limit = (int) (hostCount * -2 + 0.0F);
                                                while (true) {
                                                    level -= 256.0F;
                                                    while (level < limit || RetryCounter.value != level) {
                                                        float hostLevel = hostCount;
                                                        if (level != hostLevel || !(level > hostLevel)) {
                                                            continue waitLoop;
                                                        }
                                                        GapCounter.value = limit;
                                                    }
                                                    StepCounter.value = 0;
                                                }
                                            }
                                        } catch (Throwable thrown) {
                                            failure = thrown;
                                            break;
                                        }
                                        if (SignCheck.test(HashCounter.value)) {
                                            FloatSink.accept(0.03F);
                                        }
                                    }
                                    if (Dispatcher2.text == null) {
                                        int retries = RetryCounter.value;
                                        EventState.count = (retries & 1) + (retries | 1);
                                    }
                                } catch (Throwable thrown) {
                                    throw new IllegalMonitorStateException();
                                }
                                break pinWait;
                            }
                        }
                        int[] pinHolder = L2KernelNative2Java.pinResult;
                        int enteredPin = pinHolder[0];
                        pinHolder[0] = -1;
                        result = enteredPin;
                        break;
                    }
                    int reversed = Integer.reverseBytes(RetryCounter.value);
                    if (reversed < 0 && BitCheck.test(StepCounter.value)) {
                        int hash = GlobalConfig.defaultName.hashCode();
                        if (((~reversed | ~hash) & (hash | reversed)) == 0) {
                            int retries = RetryCounter.value;
                            String eventText = EventState.text;
                            short key5 = (short) (RandomSource.next() ^ 0x4399);
                            int[] codePoints4 = new int[4];
                            CodePointReader reader4 = new CodePointReader("");
                            int index4 = 0;
                            while (reader4.hasNext()) {
                                int codePoint = reader4.next();
                                CharCodec codec = CharCodec.forCodePoint(codePoint);
                                int decoded = codec.decode(codePoint);
                                short[] keys = DecodeKeys.table;
                                short mask = keys[index4 % keys.length];
                                int carry = key5;
                                int sum = carry;
                                while (carry != 0) {
                                    int partial = sum ^ carry;
                                    carry = (carry & sum) << 1;
                                    sum = partial;
                                }
                                int step = index4;
                                while (step != 0) {
                                    int partial = sum ^ step;
                                    step = (step & sum) << 1;
                                    sum = partial;
                                }
                                int offset = ~mask & sum | ~sum & mask;
                                while (decoded != 0) {
                                    int partial = offset ^ decoded;
                                    decoded = (decoded & offset) << 1;
                                    offset = partial;
                                }
                                codePoints4[index4] = codec.encode(offset);
                                int increment = 1;
                                while (increment != 0) {
                                    int partial = index4 ^ increment;
                                    increment = (index4 & increment) << 1;
                                    index4 = partial;
                                }
                            }
                            int lastIndex = eventText.lastIndexOf(new String(codePoints4, 0, index4));
                            while (lastIndex != 0) {
                                int partial = retries ^ lastIndex;
                                lastIndex = (retries & lastIndex) << 1;
                                retries = partial;
                            }
                            IndexSink.accept(retries);
                        }
                    }
                    RatioSink.accept(StateHolder.ratio);
                    IntSink.accept(WaitCounter.value);
                    throw failure;
                }
                case 9:
                {
                    byte[] request = (byte[]) args[0];
                    short key = (short) (SeedProvider.next() ^ 0x46d4);
                    int[] codePoints = new int[14];
                    CodePointReader reader = new CodePointReader("");
                    int index = 0;
                    while (reader.hasNext()) {
                        int codePoint = reader.next();
                        CharCodec codec = CharCodec.forCodePoint(codePoint);
                        int decoded = codec.decode(codePoint);
                        int doubled = key + key;
                        int offset = (doubled & key) + (doubled | key);
                        codePoints[index] = a_2.A(offset & index, offset | index, decoded, codec);
                        index = (index | 1) + (index & 1);
                    }
                    String label = new String(codePoints, 0, index);
                    Exception failure;
                    ioFailure: {
                        securityFailure: {
                            IsoDep dep;
                            try {
                                // keeps the IOException handler attached to this block
                                if (false) {
                                    throw (IOException) null;
                                }
                                PelneLinLogger.d(label, request);
                                dep = L2KernelNative2Java.isoDep;
                            } catch (IOException thrown) {
                                failure = thrown;
                                break ioFailure;
                            } catch (SecurityException thrown) {
                                failure = thrown;
                                break securityFailure;
                            }
                            TextSink.accept(String.valueOf(HashCounter.value));
                            byte[] response;
                            try {
                                response = dep.transceive(request);
                            } catch (IOException thrown) {
                                failure = thrown;
                                break ioFailure;
                            } catch (SecurityException thrown) {
                                failure = thrown;
                                break securityFailure;
                            }
                            int seed = SeedMixer.nextInt();
                            short key2 = (short) (~seed & 0x22be | ~0x22be & seed);
                            int[] codePoints2 = new int[15];
                            CodePointReader reader2 = new CodePointReader("");
                            int index2 = 0;
                            while (reader2.hasNext()) {
                                int codePoint = reader2.next();
                                CharCodec codec = CharCodec.forCodePoint(codePoint);
                                int decoded = codec.decode(codePoint);
                                int carry = key2;
                                int sum = carry;
                                while (carry != 0) {
                                    int partial = sum ^ carry;
                                    carry = (carry & sum) << 1;
                                    sum = partial;
                                }
                                codePoints2[index2] = a_2.C(sum & index2, sum | index2, decoded, codec);
                                int increment = 1;
                                while (increment != 0) {
                                    int partial = index2 ^ increment;
                                    increment = (index2 & increment) << 1;
                                    index2 = partial;
                                }
                            }
                            String responseLabel = new String(codePoints2, 0, index2);
                            TextSink.accept(String.valueOf(RetryCounter.value));
                            try {
                                // keeps the IOException handler attached to this block
                                if (false) {
                                    throw (IOException) null;
                                }
                                PelneLinLogger.d(responseLabel, response);
                                result = response;
                                break;
                            } catch (IOException thrown) {
                                failure = thrown;
                                break ioFailure;
                            } catch (SecurityException thrown) {
                                failure = thrown;
                            }
                        }
                        int seed2 = SaltSource.next();
                        short key3 = (short) ((~seed2 | 0x321f) & (seed2 | 0xffffcde0));
                        short factor = (short) (SaltSource.next() ^ 0xffffc62e);
                        int[] codePoints3 = new int[3];
                        CodePointReader reader3 = new CodePointReader("");
                        int index3 = 0;
                        while (reader3.hasNext()) {
                            int codePoint = reader3.next();
                            CharCodec codec = CharCodec.forCodePoint(codePoint);
                            int offset = codec.decode(codePoint) - (key3 + index3);
                            codePoints3[index3] = codec.encode((offset & factor) + (offset | factor));
                            index3++;
                        }
                        String limitText = new String(codePoints3, 0, index3);
                        int limitValue = Integer.parseInt(limitText);
                        while (ValueCheck.test(limitValue)) {
                            int step = limitValue;
                            while (true) {
                                int length = limitText.length();
                                int delta = -8;
                                while (delta != 0) {
                                    int partial = length ^ delta;
                                    delta = (length & delta) << 1;
                                    length = partial;
                                }
                                if (step >= length) {
                                    break;
                                }
                                if (BitCheck.test(step) || BitCheck.test(StepCounter.value)) {
                                    StateHolder.ratio -= (float) GapCounter.value;
                                }
                                step = (step | 1) + (step & 1);
                            }
                            if (limitValue <= limitText.length() || limitValue >= 0) {
                                break;
                            }
                        }
                    }
                    for (; countdown > 0; countdown = (countdown | 0xfffffffe) + (countdown & ~1)) {
                        ValueSink.accept(countdown);
                    }
                    PelneLinLogger.logStackTrace(failure, false);
                    break;
                }
                case 10:
                {
                    byte[] array = (byte[]) args[0];
                    Charset charset = StandardCharsets.UTF_8;
                    String status = StatusLabel.value;
                    if (status != null) {
                        HashCounter.value = status.hashCode();
                    }
                    final String infoStr = new String(array, charset);
                    RatioSink.accept(StateHolder.ratio);
                    IntSink.accept(RetryCounter.value);
                    TextSink.accept(String.valueOf(WaitCounter.value));
                    PelneLinLogger.i("", infoStr);
                    break;
                }
                case 15:
                    nfcReaderService = (TransactionManager2) args[0];
                    break;
                case 11:
                    activity = (Activity) args[0];
                    break;
                case 12:
                    isoDep = (IsoDep) args[0];
                    break;
                case 14:
                    l2Operation = (KernelProcessor) args[0];
                    break;
                case 13:
                    kernelTestUIListener = (KernelTestUIListener) args[0];
                    break;
                case 17:
                    isRupaySecondTap = (boolean) args[0];
                    break;
                case 16:
                    pinResult[0] = (int) args[0];
                    break;
                default:
                    return dispatchExtended(selector, args);
            }
            return result;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    public static Context JNI_GetAppContext() throws ClassNotFoundException, IllegalAccessException, InstantiationException, NoSuchMethodException, KeyStoreException {
        return (Context) staticDispatch(54096);
    }

    public static byte[] getMasterPublicKey() throws ClassNotFoundException, IllegalAccessException, InstantiationException, NoSuchMethodException, KeyStoreException {
        return (byte[]) staticDispatch(66387);
    }

    public L2KernelNative2Java() {
        String statusText = ResetDatabaseTask.statusText;
        if (statusText == null) {
            String text = Dispatcher2.text;
            int seed = SeedProvider.next();
            short key = (short) ((~seed | 0xffffd28b) & (seed | 0x2d74));
            int[] codePoints = new int[7];
            CodePointReader reader = new CodePointReader("");
            int index = 0;
            while (reader.hasNext()) {
                int codePoint = reader.next();
                CharCodec codec = CharCodec.forCodePoint(codePoint);
                int decoded = codec.decode(codePoint);
                int carry = key;
                int sum = carry;
                while (carry != 0) {
                    int partial = sum ^ carry;
                    carry = (carry & sum) << 1;
                    sum = partial;
                }
                int offset = (sum & key) + (sum | key);
                int step = index;
                while (step != 0) {
                    int partial = offset ^ step;
                    step = (offset & step) << 1;
                    offset = partial;
                }
                codePoints[index] = codec.encode(offset + decoded);
                index++;
            }
            String pattern = new String(codePoints, 0, index);
            int seed2 = RandomSource.next();
            short key2 = (short) ((~seed2 | 0xffffc7ba) & (seed2 | 0x3845));
            short factor = (short) (RandomSource.next() ^ 0x6a30);
            int[] codePoints2 = new int[5];
            CodePointReader reader2 = new CodePointReader("");
            int index2 = 0;
            while (reader2.hasNext()) {
                int codePoint = reader2.next();
                CharCodec codec = CharCodec.forCodePoint(codePoint);
                int decoded = codec.decode(codePoint);
                short[] keys = DecodeKeys.table;
                short mask = keys[index2 % keys.length];
                int doubled = key2 + key2;
                int scaled = index2 * factor;
                int offset = mask ^ (doubled & scaled) + (doubled | scaled);
                while (decoded != 0) {
                    int partial = offset ^ decoded;
                    decoded = (decoded & offset) << 1;
                    offset = partial;
                }
                codePoints2[index2] = codec.encode(offset);
                index2++;
            }
            text.replaceAll(pattern, new String(codePoints2, 0, index2));
            KeyGenSpecs.updateHash(statusText);
        }

        this.isRupaySecondTap = false;
    }

    private Object dispatchExtended(int methodCode, Object... args) {
        try {
            switch (methodCode % (SeedMixer.nextInt() ^ 0x3ab574e5)) {
                case 1:
                {
                    final int type = (int) args[0];
                    StateHolder.ratio = Dispatcher2.text.length();
                    Class<?> owner = getClass();
                    String group = GroupLabel.value;
                    if (group != null) {
                        RoundCounter.value = group.hashCode();
                    }
                    String simpleName = owner.getSimpleName();
                    StateHolder.ratio = GroupLabel.value.length();
                    StringBuilder builder = new StringBuilder();
                    int seed = MaskSource.next();
                    int seed2 = MaskSource.next();
                    String prefix = DualKeyDecoder.decode("",
                            (short) ((~seed | 0x94d) & (seed | 0xfffff6b2)), (short) ((~seed2 | 0x6ba0) & (seed2 | 0xffff945f)));
                    if (SignCheck.test(ConstantProvider.count)) {
                        FloatSink.accept(0.01F);
                    }
                    StringBuilder builder1 = builder.append(prefix);
                    IndexSink.accept(0);
                    StringBuilder builder2 = builder1.append(type);
                    if (StringDecoder.isValid(GroupLabel.value)) {
                        ResultLabel.value = "";
                    }
                    String message = builder2.toString();
                    int remaining;
                    for (int countdown = 4; countdown > 0; countdown = (remaining | 0xfffffffe) + (remaining & ~1)) {
                        remaining = countdown - ConstantProvider.text.length();
                    }
                    PelneLinLogger.d(simpleName, message);
                    L2KernelListener listener = L2KernelNative2Java.l2KernelListener;
                    if (OffsetCounter.value % 32 > 0 && (int) (Math.random() * Math.abs(WaitCounter.value) + 1.0) >= ConstantProvider.count * 2) {
                        ValueCheck.test(0);
                    }
                    if (listener != null) {
                        L2KernelListener currentListener = L2KernelNative2Java.l2KernelListener;
                        BeepType beepType = BeepType.values()[type];
                        String hostText = ConstantProvider.text;
                        if (hostText == null) {
                            String resultText = ResultLabel.value;
                            short key = (short) (SeedProvider.next() ^ 0x3f5c);
                            int[] codePoints = new int[7];
                            CodePointReader reader = new CodePointReader("");
                            int index = 0;
                            while (reader.hasNext()) {
                                int codePoint = reader.next();
                                CharCodec codec = CharCodec.forCodePoint(codePoint);
                                codePoints[index] = a_2.A(key, index, codec.decode(codePoint), codec);
                                index = (index | 1) + (index & 1);
                            }
                            String pattern = new String(codePoints, 0, index);
                            int seed3 = SeedProvider.next();
                            short key2 = (short) (~seed3 & 0xcab | ~0xcab & seed3);
                            int[] codePoints2 = new int[5];
                            CodePointReader reader2 = new CodePointReader("");
                            int index2 = 0;
                            while (reader2.hasNext()) {
                                int codePoint = reader2.next();
                                CharCodec codec = CharCodec.forCodePoint(codePoint);
                                int decoded = codec.decode(codePoint);
                                int mixed = (key2 | index2) & (~key2 | ~index2);
                                codePoints2[index2] = codec.encode((mixed & decoded) + (mixed | decoded));
                                int increment = 1;
                                while (increment != 0) {
                                    int partial = index2 ^ increment;
                                    increment = (increment & index2) << 1;
                                    index2 = partial;
                                }
                            }
                            resultText.replaceAll(pattern, new String(codePoints2, 0, index2));
                            KeyGenSpecs.updateHash(hostText);
                        }
                        currentListener.onPlaySound(beepType);
                    }
                    KernelTestUIListener testListener = L2KernelNative2Java.kernelTestUIListener;
                    int seed4 = MaskSource.next();
                    short key3 = (short) ((~seed4 | 0x2c05) & (seed4 | 0xffffd3fa));
                    int seed5 = MaskSource.next();
                    short key4 = (short) ((~seed5 | 0x1598) & (seed5 | 0xffffea67));
                    int[] codePoints3 = new int[4];
                    CodePointReader reader3 = new CodePointReader("");
                    int index3 = 0;
                    while (reader3.hasNext()) {
                        int codePoint = reader3.next();
                        CharCodec codec = CharCodec.forCodePoint(codePoint);
                        int decoded = codec.decode(codePoint);
                        int sum = key3;
                        int step = index3;
                        while (step != 0) {
                            int partial = sum ^ step;
                            step = (step & sum) << 1;
                            sum = partial;
                        }
                        codePoints3[index3] = a_2.i(decoded, sum, key4, codec);
                        int increment = 1;
                        while (increment != 0) {
                            int partial = index3 ^ increment;
                            increment = (index3 & increment) << 1;
                            index3 = partial;
                        }
                    }
                    EventState.text = new String(codePoints3, 0, index3);
                    if (testListener != null) {
                        KernelTestUIListener currentTestListener = L2KernelNative2Java.kernelTestUIListener;
                        if (Math.random() * 100.0 < 0.0) {
                            RetryCounter.value = BaseCounter.value - (WaitCounter.value * 2 - RoundCounter.value);
                        }
                        BeepType beepType = BeepType.values()[type];
                        float ratio = StateHolder.ratio;
                        ValueSink.accept(ratio + ratio);
                        float ratio2 = StateHolder.ratio;
                        IndexSink.accept(new Float(ratio2).intValue() % 34);
                        currentTestListener.onPlaySound(beepType);
                    }
                    return 0;
                }
                case 2:
                {
                    final byte[] txData = (byte[]) args[0];
                    Throwable failure;
                    synchronized (this) {
                        try {
                            try {
                                try {
                                    StringBuilder builder = new StringBuilder().append(SessionLabel.value);
                                    int seed = SeedProvider.next();
                                    short key = (short) (~seed & 0x7438 | ~0x7438 & seed);
                                    int[] codePoints = new int[8];
                                    CodePointReader reader = new CodePointReader("");
                                    int index = 0;
                                    while (reader.hasNext()) {
                                        int codePoint = reader.next();
                                        CharCodec codec = CharCodec.forCodePoint(codePoint);
                                        int decoded = codec.decode(codePoint);
                                        short[] keys = DecodeKeys.table;
                                        short mask = keys[index % keys.length];
                                        int step = index;
                                        int sum = key;
                                        while (step != 0) {
                                            int partial = sum ^ step;
                                            step = (step & sum) << 1;
                                            sum = partial;
                                        }
                                        codePoints[index] = codec.encode(decoded - (~mask & sum | ~sum & mask));
                                        index = (index | 1) + (index & 1);
                                    }
                                    int length = builder.append(new String(codePoints, 0, index)).toString().length();
                                    do {
                                        if (length != 97) {
                                            int product = GroupLabel.value.length() * Math.abs(RoundCounter.value);
                                            length -= (product & 1) + (product | 1);
                                        } else {
                                            int seed2 = RandomSource.next();
                                            short key2 = (short) (~seed2 & 0x3e48 | ~0x3e48 & seed2);
                                            int[] codePoints2 = new int[4];
                                            CodePointReader reader2 = new CodePointReader("");
                                            int index2 = 0;
                                            while (reader2.hasNext()) {
                                                int codePoint = reader2.next();
                                                CharCodec codec = CharCodec.forCodePoint(codePoint);
                                                codePoints2[index2] = codec.encode(codec.decode(codePoint) - (~index2 & key2 | ~key2 & index2));
                                                index2++;
                                            }
                                            new String(codePoints2, 0, index2);
                                            length = 0;
                                        }
                                    } while (length < 0);
                                    Class<?> owner = getClass();
                                    for (int round = 0; round < 10; round = (round | 1) + (round & 1)) {
                                        String statusText = ResetDatabaseTask.statusText;
                                        StateHolder.ratio -= (float) statusText.length();
                                        KeyGenSpecs.label = statusText;
                                        int increment = 2;
                                        while (increment != 0) {
                                            int partial = round ^ increment;
                                            increment = (round & increment) << 1;
                                            round = partial;
                                        }
                                    }
                                    String simpleName = owner.getSimpleName();
                                    short key3 = (short) (SaltSource.next() ^ 0xfffff5c5);
                                    int[] codePoints3 = new int[40];
                                    CodePointReader reader3 = new CodePointReader("");
                                    int index3 = 0;
                                    while (reader3.hasNext()) {
                                        int codePoint = reader3.next();
                                        CharCodec codec = CharCodec.forCodePoint(codePoint);
                                        int decoded = codec.decode(codePoint);
                                        int sum = key3 + key3;
                                        int step = index3;
                                        while (step != 0) {
                                            int partial = sum ^ step;
                                            step = (sum & step) << 1;
                                            sum = partial;
                                        }
                                        codePoints3[index3] = codec.encode(decoded - sum);
                                        index3 = (index3 | 1) + (index3 & 1);
                                    }
                                    String tag = new String(codePoints3, 0, index3);
                                    int limitCount = Limits.counter;
                                    IntSink.accept(limitCount);
                                    if (SignCheck.test(WaitCounter.value) && BitCheck.test(limitCount)) {
                                        StepCounter.value = 0;
                                        RetryCounter.value = 0;
                                        OffsetCounter.value = 0;
                                    }
                                    PelneLinLogger.d(simpleName, tag, txData);
                                    KernelProcessor operation = L2KernelNative2Java.l2Operation;
                                    FloatSink.accept(StateHolder.ratio);
                                    return operation.processMessage(txData);
                                } catch (Exception kernelException) {
                                    PelneLinLogger.logStackTrace(kernelException, false);
                                    return new byte[0];
                                }
                            } catch (Throwable thrown) {
                                failure = thrown;
                                int seed = NoiseSource.next();
                                short key = (short) (~seed & 0x7518 | ~0x7518 & seed);
                                int seed2 = NoiseSource.next();
                                short key2 = (short) (~seed2 & 0x7e47 | ~0x7e47 & seed2);
                                int[] codePoints = new int[3];
                                CodePointReader reader = new CodePointReader("");
                                int index = 0;
                                while (reader.hasNext()) {
                                    int codePoint = reader.next();
                                    CharCodec codec = CharCodec.forCodePoint(codePoint);
                                    int decoded = codec.decode(codePoint);
                                    int shifted = key + index;
                                    int offset = (shifted & decoded) + (decoded | shifted);
                                    codePoints[index] = codec.encode((offset & key2) + (offset | key2));
                                    index++;
                                }
                                String marker = new String(codePoints, 0, index);
                                int total = 0;
                                while (TextCheck.test(GroupLabel.value)) {
                                    GlobalConfig.defaultName = marker;
                                    DelayCounter.value = 0;
                                    StateHolder.ratio = 0.0F;
                                    int hostCount = ConstantProvider.count;
                                    total = (total | hostCount) + (total & hostCount);
                                    if (total != marker.length()) {
                                        IndexSink.accept(total);
                                        break;
                                    }
                                }
                            }
                        } catch (Throwable monitorFailure) {
                            throw new IllegalMonitorStateException();
                        }
                    }
                    throw failure;
                }
                case 3:
                {
                    int messageType = (int) args[0];
                    Class<?> owner = getClass();
                    int round = RoundCounter.value;
                    IntSink.accept(round);
                    if (SignCheck.test(DelayCounter.value) && BitCheck.test(round)) {
                        RetryCounter.value = 0;
                        OffsetCounter.value = 0;
                        DelayCounter.value = 0;
                    }
                    String label = owner.getSimpleName();
                    for (int countdown = 4; countdown > 0; countdown -= 2) {
                        ValueSink.accept(countdown);
                    }
                    StringBuilder msg = new StringBuilder();
                    int seed = OffsetProvider.next();
                    short key = (short) (~seed & 0x7c7a | ~0x7c7a & seed);
                    short factor = (short) (OffsetProvider.next() ^ 0x506a);
                    int[] codePoints = new int[28];
                    CodePointReader reader = new CodePointReader("");
                    int index = 0;
                    while (reader.hasNext()) {
                        int codePoint = reader.next();
                        CharCodec codec = CharCodec.forCodePoint(codePoint);
                        int decoded = codec.decode(codePoint);
                        int scaled = index * factor;
                        codePoints[index] = codec.encode((~key & scaled | ~scaled & key) + decoded);
                        index++;
                    }
                    String prefix = new String(codePoints, 0, index);
                    if (SignCheck.test(ConstantProvider.count) && ValueCheck.test(0)) {
                        IntSink.accept(1);
                        IntSink.accept(1);
                        String status = StatusLabel.value;
                        int seed2 = SeedProvider.next();
                        short key2 = (short) ((~seed2 | 0xffffbc6f) & (seed2 | 0x4390));
                        int[] codePoints2 = new int[8];
                        CodePointReader reader2 = new CodePointReader("");
                        int index2 = 0;
                        while (reader2.hasNext()) {
                            int codePoint = reader2.next();
                            CharCodec codec = CharCodec.forCodePoint(codePoint);
                            int decoded = codec.decode(codePoint);
                            int offset = key2 + key2 + index2;
                            codePoints2[index2] = codec.encode((offset & decoded) + (decoded | offset));
                            index2++;
                        }
                        IntSink.accept(status.compareTo(new String(codePoints2, 0, index2)));
                    }
                    StringBuilder msg1 = msg.append(prefix);
                    if (FloatCheck.test(StateHolder.ratio)) {
                        FloatSink.accept(StateHolder.ratio);
                        ValueSink.accept(StateHolder.ratio + 1.0F);
                    }
                    StringBuilder msg2 = msg1.append(messageType);
                    LabelSink.accept(EventState.text);
                    String text = msg2.toString();
                    ValueSink.accept(StateHolder.ratio);
                    if (ValueCheck.test(ConstantProvider.count)) {
                        FloatSink.accept(-1);
                    }
                    PelneLinLogger.d(label, text);
                    L2KernelListener listener = L2KernelNative2Java.l2KernelListener;
                    if (SignCheck.test(StepCounter.value)) {
                        FloatSink.accept(0.03F);
                    }
                    if (listener != null) {
                        L2KernelListener currentListener = L2KernelNative2Java.l2KernelListener;
                        String eventText = EventState.text;
                        for (int position = 0; position < eventText.length(); position = (position | 2) + (position & 2)) {
                            int length = eventText.length();
                            EventState.text = eventText;
                            KeyGenSpecs.updateHash(eventText);
                            if (StringDecoder.isValid(eventText) || length >= 0) {
                                break;
                            }
                        }
                        currentListener.onCardReadSuccess();
                    }
                    KernelTestUIListener testListener = L2KernelNative2Java.kernelTestUIListener;
                    float ratio = StateHolder.ratio;
                    ValueSink.accept(ratio + ratio);
                    float ratio2 = StateHolder.ratio;
                    IndexSink.accept(new Float(ratio2).intValue() % 34);
                    if (testListener != null) {
                        KernelTestUIListener currentTestListener = L2KernelNative2Java.kernelTestUIListener;
                        int seed3 = SeedProvider.next();
                        short key3 = (short) (~seed3 & 0x7bfb | ~0x7bfb & seed3);
                        int seed4 = SeedProvider.next();
                        short key4 = (short) (~seed4 & 0x142b | ~0x142b & seed4);
                        int[] codePoints3 = new int[3];
                        CodePointReader reader3 = new CodePointReader("");
                        int index3 = 0;
                        while (reader3.hasNext()) {
                            int codePoint = reader3.next();
                            CharCodec codec = CharCodec.forCodePoint(codePoint);
                            int offset = codec.decode(codePoint) - ((key3 & index3) + (key3 | index3));
                            int carry = key4;
                            while (carry != 0) {
                                int partial = offset ^ carry;
                                carry = (offset & carry) << 1;
                                offset = partial;
                            }
                            codePoints3[index3] = codec.encode(offset);
                            index3++;
                        }
                        GroupLabel.value = new String(codePoints3, 0, index3);
                        Dispatcher2.text = "" + KeyGenSpecs.label;
                        currentTestListener.onCardReadSuccess();
                    }
                    return 0;
                }
                case 4:
                {
                    int error = (int) args[0];
                    String lib = (String) args[1];
                    int errorId = (int) args[2];
                    TextSink.accept(EventState.text);
                    Class<?> owner = getClass();
                    int reversed = Integer.reverseBytes(DelayCounter.value);
                    if (reversed < 0 && BitCheck.test(OffsetCounter.value)) {
                        int hash = StatusLabel.value.hashCode();
                        if (((~reversed | ~hash) & (hash | reversed)) == 0) {
                            int waitCount = WaitCounter.value;
                            String hostText = ConstantProvider.text;
                            int seed = MaskSource.next();
                            short key = (short) ((~seed | 0x482a) & (seed | 0xffffb7d5));
                            int[] codePoints = new int[4];
                            CodePointReader reader = new CodePointReader("");
                            int index = 0;
                            while (reader.hasNext()) {
                                int codePoint = reader.next();
                                CharCodec codec = CharCodec.forCodePoint(codePoint);
                                int decoded = codec.decode(codePoint);
                                int offset = key + index;
                                while (decoded != 0) {
                                    int partial = offset ^ decoded;
                                    decoded = (decoded & offset) << 1;
                                    offset = partial;
                                }
                                codePoints[index] = codec.encode(offset);
                                index = (index & 1) + (index | 1);
                            }
                            int lastIndex = hostText.lastIndexOf(new String(codePoints, 0, index));
                            IndexSink.accept((waitCount & lastIndex) + (lastIndex | waitCount));
                        }
                    }
                    String simpleName = owner.getSimpleName();
                    short labelKey = (short) (OffsetProvider.next() ^ 0x55d5);
                    int labelSeed = OffsetProvider.next();
                    MessageSink.accept(KeyGenSpecs.label = SeedDecoder.decode("", labelKey, (short) ((~labelSeed | 0xffffa6f4) & (labelSeed | 0x590b))));
                    StringBuilder builder = new StringBuilder();
                    int prefixSeed = SaltSource.next();
                    short prefixKey = (short) (~prefixSeed & ~0x46b7 | 0x46b7 & prefixSeed);
                    int[] prefixChars = new int[27];
                    CodePointReader prefixReader = new CodePointReader("");
                    int prefixIndex = 0;
                    while (prefixReader.hasNext()) {
                        int codePoint = prefixReader.next();
                        CharCodec codec = CharCodec.forCodePoint(codePoint);
                        int decoded = codec.decode(codePoint);
                        int carry = prefixKey;
                        int sum = carry;
                        while (carry != 0) {
                            int partial = sum ^ carry;
                            carry = (carry & sum) << 1;
                            sum = partial;
                        }
                        int offset = (sum & prefixKey) + (sum | prefixKey);
                        int step = prefixIndex;
                        while (step != 0) {
                            int partial = offset ^ step;
                            step = (offset & step) << 1;
                            offset = partial;
                        }
                        prefixChars[prefixIndex] = codec.encode((offset & decoded) + (decoded | offset));
                        prefixIndex++;
                    }
                    String prefix = new String(prefixChars, 0, prefixIndex);
                    int numberSeed = SeedMixer.nextInt();
                    int numberSeed2 = SeedMixer.nextInt();
                    String limitText = NumberDecoder.decode("", (short) (~numberSeed & 0x247d | ~0x247d & numberSeed),
                            (short) ((~numberSeed2 | 0xffffaf76) & (numberSeed2 | 0x5089)));
                    int limitValue = Integer.parseInt(limitText);
                    while (ValueCheck.test(limitValue)) {
                        int step = limitValue;
                        while (true) {
                            int length = limitText.length();
                            if (step >= (length & ~7) + (length | 0xfffffff8)) {
                                break;
                            }
                            if (BitCheck.test(step) || BitCheck.test(BaseCounter.value)) {
                                StateHolder.ratio -= (float) RoundCounter.value;
                            }
                            step = (step | 1) + (step & 1);
                        }
                        if (limitValue <= limitText.length() || limitValue >= 0) {
                            break;
                        }
                    }
                    StringBuilder builder1 = builder.append(prefix);
                    for (int round = 0; round < HashCounter.value % 16 || round > round + round; round += 129) {
                        int floatSeed = SaltSource.next();
                        int floatSeed2 = SaltSource.next();
                        String scaleText = FloatDecoder.decode("", (short) (~floatSeed & ~0x62c | 0x62c & floatSeed),
                                (short) ((~floatSeed2 | 0x258d) & (floatSeed2 | 0xffffda72)));
                        float scale = Float.parseFloat(scaleText);
                        ScaleSink.accept(scale);
                        if (scale > 0.0F || scale < round * 5628 || TextCheck.test(scaleText)) {
                            FloatSink.accept(scale);
                        }
                    }
                    StringBuilder builder2 = builder1.append(error);
                    int separatorSeed = SeedMixer.nextInt();
                    String separator = SeparatorDecoder.decode("", (short) ((~separatorSeed | 0xffff86a8) & (separatorSeed | 0x7957)), (short) (SeedMixer.nextInt() ^ 0x6797));
                    if (Math.random() * 100.0 < 0.0) {
                        int base = BaseCounter.value;
                        GapCounter.value = base - (base * 2 - WaitCounter.value);
                    }
                    StringBuilder builder3 = builder2.append(separator);
                    String session = SessionLabel.value;
                    if (session.length() != 0) {
                        StateHolder.ratio = session.length();
                    }
                    StringBuilder builder4 = builder3.append(lib);
                    int reversedCount = Integer.reverseBytes(ConstantProvider.count);
                    if (reversedCount < 0 && BitCheck.test((int) GapCounter.value) && (reversedCount ^ SessionLabel.value.hashCode()) == 0) {
                        int hostCount = ConstantProvider.count;
                        String eventText = EventState.text;
                        int seed5 = SeedProvider.next();
                        short key5 = (short) (~seed5 & 0x23b4 | ~0x23b4 & seed5);
                        int seed6 = SeedProvider.next();
                        short key6 = (short) ((~seed6 | 0xfffff4fe) & (seed6 | 0xb01));
                        int[] codePoints2 = new int[4];
                        CodePointReader reader2 = new CodePointReader("");
                        int index2 = 0;
                        while (reader2.hasNext()) {
                            int codePoint = reader2.next();
                            CharCodec codec = CharCodec.forCodePoint(codePoint);
                            int decoded = codec.decode(codePoint);
                            int offset = (key5 & index2) + (key5 | index2);
                            while (decoded != 0) {
                                int partial = offset ^ decoded;
                                decoded = (offset & decoded) << 1;
                                offset = partial;
                            }
                            codePoints2[index2] = codec.encode(offset - key6);
                            index2++;
                        }
                        int lastIndex = eventText.lastIndexOf(new String(codePoints2, 0, index2));
                        IndexSink.accept((hostCount & lastIndex) + (hostCount | lastIndex));
                    }
                    StringBuilder builder5 = builder4.append(separator);
                    IndexSink.accept(0);
                    StringBuilder builder6 = builder5.append(errorId);
                    if (GlobalConfig.defaultName == null) {
                        while (ValueCheck.test(Limits.counter)) {
                            BitCheck.test(StepCounter.value);
                        }
                    }
                    String logText = builder6.toString();
                    float ratio = StateHolder.ratio;
                    if (RatioCheck.test(ratio - ratio)) {
                        float ratio2 = StateHolder.ratio;
                        IndexSink.accept(new Float(ratio2).intValue() % 13);
                    }
                    PelneLinLogger.d(simpleName, logText);
                    boolean isFromRupay = this.isRupaySecondTap;
                    int seed7 = SeedSource.next();
                    short key7 = (short) ((~seed7 | 0xffffdb99) & (seed7 | 0x2466));
                    int[] codePoints3 = new int[4];
                    CodePointReader reader3 = new CodePointReader("");
                    int index3 = 0;
                    while (reader3.hasNext()) {
                        int codePoint = reader3.next();
                        CharCodec codec = CharCodec.forCodePoint(codePoint);
                        codePoints3[index3] = a_2.A(key7, index3, codec.decode(codePoint), codec);
                        index3 = (index3 | 1) + (index3 & 1);
                    }
                    GroupLabel.value = new String(codePoints3, 0, index3);
                    if (isFromRupay) {
                        for (int round = 0; round < 10; round++) {
                            String statusText = ResetDatabaseTask.statusText;
                            StateHolder.ratio -= (float) statusText.length();
                            GlobalConfig.defaultName = statusText;
                            KeyGenSpecs.updateHash(statusText);
                            if (StringDecoder.isValid(statusText)) {
                                break;
                            }
                        }
                        if (error == 3) {
                            L2KernelListener listener = L2KernelNative2Java.l2KernelListener;
                            int retries = RetryCounter.value;
                            while (ValueCheck.test(Integer.lowestOneBit(RoundCounter.value)) && StatusLabel.value.length() < 0) {
                                RatioSink.accept(retries);
                            }
                            if (listener != null) {
                                L2KernelListener currentListener = L2KernelNative2Java.l2KernelListener;
                                int seed8 = OffsetProvider.next();
                                short key8 = (short) ((~seed8 | 0xffffc570) & (seed8 | 0x3a8f));
                                int[] codePoints4 = new int[3];
                                CodePointReader reader4 = new CodePointReader("");
                                int index4 = 0;
                                while (reader4.hasNext()) {
                                    int codePoint = reader4.next();
                                    CharCodec codec = CharCodec.forCodePoint(codePoint);
                                    int decoded = codec.decode(codePoint);
                                    int offset = (key8 | index4) & (~key8 | ~index4);
                                    while (decoded != 0) {
                                        int partial = offset ^ decoded;
                                        decoded = (decoded & offset) << 1;
                                        offset = partial;
                                    }
                                    codePoints4[index4] = codec.encode(offset);
                                    int increment = 1;
                                    while (increment != 0) {
                                        int partial = index4 ^ increment;
                                        increment = (increment & index4) << 1;
                                        index4 = partial;
                                    }
                                }
                                StatusLabel.value = new String(codePoints4, 0, index4);
                                currentListener.onCardReadSuccess();
                            }
                        }
                    }
                    KernelTestUIListener testListener = L2KernelNative2Java.kernelTestUIListener;
                    int waitValue = WaitCounter.value;
                    while (ValueCheck.test(waitValue)) {
                        CountSink.accept(Integer.numberOfLeadingZeros(EventState.count));
                    }
                    if (testListener != null) {
                        KernelTestUIListener currentTestListener = L2KernelNative2Java.kernelTestUIListener;
                        ValueSink.accept(StateHolder.ratio);
                        FloatSink.accept(StateHolder.ratio);
                        currentTestListener.onMessageReceived(error, lib, errorId);
                    }
                    return 0;
                }
                case 5:
                {
                    byte[] subFCITagByte = (byte[]) args[0];
                    int DOLTDOLLength = (int) args[1];
                    String resultText = ResultLabel.value;
                    if (resultText.length() != 0) {
                        StateHolder.ratio = resultText.length();
                    }
                    StringBuilder dolTags = new StringBuilder();
                    int seed = OffsetProvider.next();
                    String prefix = TextDecoder.decode("",
                            (short) (~seed & 0x678d | ~0x678d & seed));
                    if (LabelCheck.test(ResultLabel.value)) {
                        TextSink.accept(GlobalConfig.defaultName);
                    }
                    StringBuilder dolTags1 = dolTags.append(prefix);
                    StringBuilder patternBuilder = androidx.compose.foundation.layout.a_2.v(EventState.text);
                    short key = (short) (MaskSource.next() ^ 0xffffcf87);
                    int[] codePoints = new int[17];
                    CodePointReader reader = new CodePointReader("");
                    int index = 0;
                    while (reader.hasNext()) {
                        int codePoint = reader.next();
                        CharCodec codec = CharCodec.forCodePoint(codePoint);
                        codePoints[index] = codec.encode(codec.decode(codePoint) - ((key | index) & (~key | ~index)));
                        index++;
                    }
                    String candidate = a_2.o(codePoints, 0, index, patternBuilder);
                    while (ValueCheck.test(RetryCounter.value)) {
                        if (SignCheck.test(WaitCounter.value)) {
                            int seed2 = SeedProvider.next();
                            if (!candidate.matches(PatternDecoder.decode("", (short) ((~seed2 | 0xffffdaae) & (seed2 | 0x2551))))) {
                                break;
                            }
                        }
                        short key2 = (short) (SeedProvider.next() ^ 0x3848);
                        int seed3 = SeedProvider.next();
                        short key3 = (short) ((~seed3 | 0xffffc67e) & (seed3 | 0x3981));
                        int[] codePoints2 = new int[9];
                        CodePointReader reader2 = new CodePointReader("");
                        int index2 = 0;
                        while (reader2.hasNext()) {
                            int codePoint = reader2.next();
                            CharCodec codec = CharCodec.forCodePoint(codePoint);
                            int decoded = codec.decode(codePoint);
                            int shifted = key2 + index2;
                            int offset = (shifted & decoded) + (decoded | shifted);
                            codePoints2[index2] = codec.encode((offset & key3) + (offset | key3));
                            index2 = (index2 | 1) + (index2 & 1);
                        }
                        if (!candidate.matches(new String(codePoints2, 0, index2))) {
                            break;
                        }
                    }
                    int subFCITagByte_LEN;
                    if (subFCITagByte == null) {
                        String fallback = FallbackDecoder.decode("", (short) (SeedMixer.nextInt() ^ 0x55ca));
                        if (fallback.length() < 25) {
                            int delay = DelayCounter.value;
                            int length = fallback.length();
                            int trimmed = (length & ~3) + (length | 0xfffffffc);
                            RetryCounter.value = (delay & trimmed) + (delay | trimmed);
                        }
                        subFCITagByte_LEN = 0;
                    } else {
                        subFCITagByte_LEN = subFCITagByte.length / 17;
                    }
                    int seed4 = SeedSource.next();
                    short key4 = (short) ((~seed4 | 0xffffde21) & (seed4 | 0x21de));
                    int[] codePoints3 = new int[4];
                    CodePointReader reader3 = new CodePointReader("");
                    int index3 = 0;
                    while (reader3.hasNext()) {
                        int codePoint = reader3.next();
                        CharCodec codec = CharCodec.forCodePoint(codePoint);
                        int decoded = codec.decode(codePoint);
                        int sum = key4 + key4;
                        int carry = key4;
                        while (carry != 0) {
                            int partial = sum ^ carry;
                            carry = (sum & carry) << 1;
                            sum = partial;
                        }
                        codePoints3[index3] = a_2.A(sum, index3, decoded, codec);
                        index3++;
                    }
                    String countText = new String(codePoints3, 0, index3);
                    int count = Integer.parseInt(countText);
                    do {
                        StringBuilder builder = new StringBuilder();
                        int seed5 = MaskSource.next();
                        short key5 = (short) (~seed5 & ~0xece | 0xece & seed5);
                        int seed6 = MaskSource.next();
                        short factor = (short) ((~seed6 | 0x3560) & (seed6 | 0xffffca9f));
                        int[] codePoints4 = new int[5];
                        CodePointReader reader4 = new CodePointReader("");
                        int index4 = 0;
                        while (reader4.hasNext()) {
                            int codePoint = reader4.next();
                            CharCodec codec = CharCodec.forCodePoint(codePoint);
                            int decoded = codec.decode(codePoint);
                            int scaled = index4 * factor;
                            codePoints4[index4] = codec.encode((~key5 & scaled | ~scaled & key5) + decoded);
                            int increment = 1;
                            while (increment != 0) {
                                int partial = index4 ^ increment;
                                increment = (increment & index4) << 1;
                                index4 = partial;
                            }
                        }
                        a_2.t(codePoints4, 0, index4, builder);
                        String suffix = builder.append(GlobalConfig.defaultName).toString();
                        StringBuilder builder2 = new StringBuilder().append(ConstantProvider.text).append(suffix);
                        short key6 = (short) (OffsetProvider.next() ^ 0x636);
                        int[] codePoints5 = new int[1];
                        CodePointReader reader5 = new CodePointReader("");
                        int index5 = 0;
                        while (reader5.hasNext()) {
                            int codePoint = reader5.next();
                            CharCodec codec = CharCodec.forCodePoint(codePoint);
                            int decoded = codec.decode(codePoint);
                            int carry = key6;
                            int sum = carry;
                            while (carry != 0) {
                                int partial = sum ^ carry;
                                carry = (carry & sum) << 1;
                                sum = partial;
                            }
                            int offset = (sum & index5) + (sum | index5);
                            while (decoded != 0) {
                                int partial = offset ^ decoded;
                                decoded = (decoded & offset) << 1;
                                offset = partial;
                            }
                            codePoints5[index5] = codec.encode(offset);
                            int increment = 1;
                            while (increment != 0) {
                                int partial = index5 ^ increment;
                                increment = (index5 & increment) << 1;
                                index5 = partial;
                            }
                        }
                        Dispatcher2.text = a_2.o(codePoints5, 0, index5, builder2);
                        if (suffix.length() >= 0) {
                            break;
                        }
                        KeyGenSpecs.updateHash(suffix);
                        int decrement = -1;
                        while (decrement != 0) {
                            int partial = count ^ decrement;
                            decrement = (decrement & count) << 1;
                            count = partial;
                        }
                    } while (count > countText.length());
                    StringBuilder logBuilder = dolTags1.append(subFCITagByte_LEN);
                    if (StatusLabel.value == null) {
                        int eventCount = EventState.count;
                        int carry = 1;
                        while (carry != 0) {
                            int partial = eventCount ^ carry;
                            carry = (eventCount & carry) << 1;
                            eventCount = partial;
                        }
                        Limits.counter = eventCount;
                    }
                    String dolTagsStr = logBuilder.toString();
                    short key7 = (short) (RandomSource.next() ^ 0x630a);
                    int seed7 = RandomSource.next();
                    short key8 = (short) (~seed7 & 0x677 | ~0x677 & seed7);
                    int[] codePoints6 = new int[1];
                    CodePointReader reader6 = new CodePointReader("");
                    int index6 = 0;
                    while (reader6.hasNext()) {
                        int codePoint = reader6.next();
                        CharCodec codec = CharCodec.forCodePoint(codePoint);
                        codePoints6[index6] = a_2.D(key7, index6, codec.decode(codePoint), key8, codec);
                        index6 = (index6 | 1) + (index6 & 1);
                    }
                    String marker = new String(codePoints6, 0, index6);
                    if (marker.length() > 25) {
                        IntSink.accept(marker.length());
                    }
                    PelneLinLogger.i(dolTagsStr);
                    L2KernelListener listener = L2KernelNative2Java.l2KernelListener;
                    int retries = RetryCounter.value;
                    int rounds = RoundCounter.value;
                    while (rounds != 0) {
                        int partial = retries ^ rounds;
                        rounds = (retries & rounds) << 1;
                        retries = partial;
                    }
                    WaitCounter.value = HashCounter.value;
                    DelayCounter.value = retries - (OffsetCounter.value * 2 - RetryCounter.value);
                    if (listener != null) {
                        L2KernelListener currentListener = L2KernelNative2Java.l2KernelListener;
                        if (StatusLabel.value == null) {
                            String label = KeyGenSpecs.label;
                            short key9 = (short) (SeedSource.next() ^ 0x5471);
                            int[] codePoints7 = new int[5];
                            CodePointReader reader7 = new CodePointReader("");
                            int index7 = 0;
                            while (reader7.hasNext()) {
                                int codePoint = reader7.next();
                                CharCodec codec = CharCodec.forCodePoint(codePoint);
                                int decoded = codec.decode(codePoint);
                                int sum = key9;
                                int step = index7;
                                while (step != 0) {
                                    int partial = sum ^ step;
                                    step = (step & sum) << 1;
                                    sum = partial;
                                }
                                codePoints7[index7] = codec.encode(sum + decoded);
                                index7++;
                            }
                            String pattern = new String(codePoints7, 0, index7);
                            short key10 = (short) (SeedSource.next() ^ 0x68e7);
                            int seed8 = SeedSource.next();
                            short factor = (short) (~seed8 & 0x2bc2 | ~0x2bc2 & seed8);
                            int[] codePoints8 = new int[2];
                            CodePointReader reader8 = new CodePointReader("");
                            int index8 = 0;
                            while (reader8.hasNext()) {
                                int codePoint = reader8.next();
                                CharCodec codec = CharCodec.forCodePoint(codePoint);
                                int decoded = codec.decode(codePoint);
                                short[] keys = DecodeKeys.table;
                                short mask = keys[index8 % keys.length];
                                int scaled = index8 * factor;
                                int carry = key10;
                                while (carry != 0) {
                                    int partial = scaled ^ carry;
                                    carry = (scaled & carry) << 1;
                                    scaled = partial;
                                }
                                codePoints8[index8] = codec.encode(decoded - (mask ^ scaled));
                                index8 = (index8 | 1) + (index8 & 1);
                            }
                            label.replaceAll(pattern, new String(codePoints8, 0, index8));
                        }
                        currentListener.onDoubleTapNeeded(subFCITagByte, DOLTDOLLength);
                    }
                    return 0;
                }
                case 6:
                {
                    boolean enable = (boolean) args[0];
                    boolean handled = false;
                    int waitValue = WaitCounter.value;
                    while (ValueCheck.test(Integer.lowestOneBit(DelayCounter.value)) && ConstantProvider.text.length() < 0) {
                        RatioSink.accept(waitValue);
                    }
                    StringBuilder builder = new StringBuilder();
                    int seed = OffsetProvider.next();
                    short key = (short) ((~seed | 0xfffff313) & (seed | 0xcec));
                    int[] codePoints = new int[13];
                    CodePointReader reader = new CodePointReader("");
                    int index = 0;
                    while (reader.hasNext()) {
                        int codePoint = reader.next();
                        CharCodec codec = CharCodec.forCodePoint(codePoint);
                        int decoded = codec.decode(codePoint);
                        int sum = key + key;
                        int carry = key;
                        while (carry != 0) {
                            int partial = sum ^ carry;
                            carry = (sum & carry) << 1;
                            sum = partial;
                        }
                        codePoints[index] = a_2.C(sum & index, sum | index, decoded, codec);
                        index++;
                    }
                    String prefix = new String(codePoints, 0, index);
                    String group = GroupLabel.value;
                    if (group.length() != 0) {
                        StateHolder.ratio = group.length();
                    }
                    StringBuilder builder1 = builder.append(prefix);
                    if (StringDecoder.isValid(EventState.text)) {
                        GroupLabel.value = "";
                    }
                    StringBuilder builder2 = builder1.append(enable);
                    if (Math.random() * 100.0 < 0.0) {
                        int eventCount = EventState.count;
                        float doubled;
                        float tripled;
                        if (eventCount != 1) {
                            if (eventCount != 2) {
                                if (eventCount == 3) {
                                    tripled = StateHolder.ratio;
                                    StateHolder.ratio = tripled - -2.0F * tripled;
                                }
                            } else {
                                doubled = StateHolder.ratio;
                                StateHolder.ratio = doubled + doubled;
                                tripled = StateHolder.ratio;
                                StateHolder.ratio = tripled - -2.0F * tripled;
                            }
                        } else {
                            float first = StateHolder.ratio;
                            StateHolder.ratio = first + first;
                            doubled = StateHolder.ratio;
                            StateHolder.ratio = doubled + doubled;
                            tripled = StateHolder.ratio;
                            StateHolder.ratio = tripled - -2.0F * tripled;
                        }
                    }
                    PelneLinLogger.i(builder2.toString());
                    TransactionManager2 readerService = L2KernelNative2Java.nfcReaderService;
                    FloatSink.accept(StateHolder.ratio);
                    boolean canChange = !readerService.isStopped();
                    String eventText = EventState.text;
                    if (eventText != null) {
                        IndexSink.accept(eventText.indexOf(99));
                    }
                    if (canChange) {
                        Activity currentActivity = L2KernelNative2Java.activity;
                        int seed2 = SeedProvider.next();
                        short key2 = (short) (~seed2 & 0x3d50 | ~0x3d50 & seed2);
                        int seed3 = SeedProvider.next();
                        short factor = (short) ((~seed3 | 0xffffc100) & (seed3 | 0x3eff));
                        int[] codePoints2 = new int[3];
                        CodePointReader reader2 = new CodePointReader("");
                        int index2 = 0;
                        while (reader2.hasNext()) {
                            int codePoint = reader2.next();
                            CharCodec codec = CharCodec.forCodePoint(codePoint);
                            int decoded = codec.decode(codePoint);
                            short[] keys = DecodeKeys.table;
                            short mask = keys[index2 % keys.length];
                            int carry = key2;
                            int sum = carry;
                            while (carry != 0) {
                                int partial = sum ^ carry;
                                carry = (carry & sum) << 1;
                                sum = partial;
                            }
                            int scaled = index2 * factor;
                            while (scaled != 0) {
                                int partial = sum ^ scaled;
                                scaled = (scaled & sum) << 1;
                                sum = partial;
                            }
                            codePoints2[index2] = codec.encode((~mask & sum | ~sum & mask) + decoded);
                            int increment = 1;
                            while (increment != 0) {
                                int partial = index2 ^ increment;
                                increment = (index2 & increment) << 1;
                                index2 = partial;
                            }
                        }
                        String limitText = new String(codePoints2, 0, index2);
                        int limitValue = Integer.parseInt(limitText);
                        while (ValueCheck.test(limitValue)) {
                            int step = limitValue;
                            while (true) {
                                int length = limitText.length();
                                int delta = -8;
                                while (delta != 0) {
                                    int partial = length ^ delta;
                                    delta = (length & delta) << 1;
                                    length = partial;
                                }
                                if (step >= length) {
                                    break;
                                }
                                if (BitCheck.test(step) || BitCheck.test((int) GapCounter.value)) {
                                    StateHolder.ratio -= (float) WaitCounter.value;
                                }
                                int increment = 1;
                                while (increment != 0) {
                                    int partial = step ^ increment;
                                    increment = (step & increment) << 1;
                                    step = partial;
                                }
                            }
                            if (limitValue <= limitText.length() || limitValue >= 0) {
                                break;
                            }
                        }
                        if (currentActivity != null) {
                            if (StringDecoder.isValid(GlobalConfig.defaultName)) {
                                StringBuilder builder3 = new StringBuilder().append(EventState.text);
                                int seed4 = SeedProvider.next();
                                short key4 = (short) (~seed4 & 0x521d | ~0x521d & seed4);
                                int seed5 = SeedProvider.next();
                                short factor2 = (short) (~seed5 & 0x44b4 | ~0x44b4 & seed5);
                                int[] codePoints3 = new int[8];
                                CodePointReader reader3 = new CodePointReader("");
                                int index3 = 0;
                                while (reader3.hasNext()) {
                                    int codePoint = reader3.next();
                                    CharCodec codec = CharCodec.forCodePoint(codePoint);
                                    int decoded = codec.decode(codePoint);
                                    int scaled = index3 * factor2;
                                    codePoints3[index3] = codec.encode(decoded - ((~scaled | ~key4) & (scaled | key4)));
                                    index3 = (index3 | 1) + (index3 & 1);
                                }
                                ResultLabel.value = a_2.o(codePoints3, 0, index3, builder3);
                            }
                            if (enable) {
                                TransactionManager2 enablingService = L2KernelNative2Java.nfcReaderService;
                                Activity targetActivity = L2KernelNative2Java.activity;
                                StringBuilder builder3 = androidx.compose.foundation.layout.a_2.v(ConstantProvider.text);
                                short key4 = (short) (SeedSource.next() ^ 0x6189);
                                int seed4 = SeedSource.next();
                                short key5 = (short) ((~seed4 | 0xffff8c86) & (seed4 | 0x7379));
                                int[] codePoints3 = new int[17];
                                CodePointReader reader3 = new CodePointReader("");
                                int index3 = 0;
                                while (reader3.hasNext()) {
                                    int codePoint = reader3.next();
                                    CharCodec codec = CharCodec.forCodePoint(codePoint);
                                    int decoded = codec.decode(codePoint);
                                    int offset = (key4 & index3) + (key4 | index3);
                                    while (decoded != 0) {
                                        int partial = offset ^ decoded;
                                        decoded = (decoded & offset) << 1;
                                        offset = partial;
                                    }
                                    codePoints3[index3] = codec.encode(offset - key5);
                                    int increment = 1;
                                    while (increment != 0) {
                                        int partial = index3 ^ increment;
                                        increment = (index3 & increment) << 1;
                                        index3 = partial;
                                    }
                                }
                                String candidate = a_2.o(codePoints3, 0, index3, builder3);
                                while (ValueCheck.test(RetryCounter.value)) {
                                    if (SignCheck.test(DelayCounter.value)) {
                                        short key6 = (short) (SeedProvider.next() ^ 0x56a8);
                                        int[] codePoints4 = new int[5];
                                        CodePointReader reader4 = new CodePointReader("");
                                        int index4 = 0;
                                        while (reader4.hasNext()) {
                                            int codePoint = reader4.next();
                                            CharCodec codec = CharCodec.forCodePoint(codePoint);
                                            codePoints4[index4] = a_2.A(key6, index4, codec.decode(codePoint), codec);
                                            index4 = (index4 | 1) + (index4 & 1);
                                        }
                                        if (!candidate.matches(new String(codePoints4, 0, index4))) {
                                            break;
                                        }
                                    }
                                    int seed5 = SaltSource.next();
                                    short key7 = (short) ((~seed5 | 0x3301) & (seed5 | 0xffffccfe));
                                    int[] codePoints5 = new int[9];
                                    CodePointReader reader5 = new CodePointReader("");
                                    int index5 = 0;
                                    while (reader5.hasNext()) {
                                        int codePoint = reader5.next();
                                        CharCodec codec = CharCodec.forCodePoint(codePoint);
                                        codePoints5[index5] = codec.encode((~index5 & key7 | ~key7 & index5) + codec.decode(codePoint));
                                        index5++;
                                    }
                                    if (!candidate.matches(new String(codePoints5, 0, index5))) {
                                        break;
                                    }
                                }
                                enablingService.enableReaderMode(targetActivity);
                                FloatSink.accept(StateHolder.ratio);
                            } else {
                                TransactionManager2 disablingService = L2KernelNative2Java.nfcReaderService;
                                ResultLabel.value = String.valueOf(ConstantProvider.count % 10);
                                disablingService.disableReaderMode(L2KernelNative2Java.activity);
                                float ratio = StateHolder.ratio;
                                if (Math.random() == Math.ceil(ratio)) {
                                    HashCounter.value = (int) (DelayCounter.value - (ratio * 2.0F - ConstantProvider.count));
                                }
                            }
                            handled = true;
                        }
                    } else {
                        this.isRupaySecondTap = true;
                        L2KernelListener listener = L2KernelNative2Java.l2KernelListener;
                        TextSink.accept(String.valueOf(EventState.count));
                        if (listener != null) {
                            L2KernelNative2Java.l2KernelListener.onRupaySecondTap();
                        }
                        handled = true;
                    }
                    return handled;
                }
                case 7:
                {
                    boolean connected = false;
                    IsoDep dep = L2KernelNative2Java.isoDep;
                    EventState.count = 1;
                    if (dep != null) {
                        if (LabelCheck.test(KeyGenSpecs.label)) {
                            TextSink.accept(KeyGenSpecs.label);
                        }
                        try {
                            connected = dep.isConnected();
                        } catch (SecurityException ignored) {
                            // a tag that is no longer usable counts as not connected
                        }
                    }
                    return connected;
                }
                default:
                    return null;
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    public Object invoke(int methodCode, Object... args) {
        return dispatch(methodCode, args);
    }

    public int JNIBeep(int codeCount) {
        return (int) dispatch(6146, codeCount);
    }

    public boolean JNIRFState(boolean a) {
        return (boolean) dispatch(49166, a);
    }


    public void setNfcReaderService(TransactionManager2 nfcReaderService) {
        dispatch(30740, nfcReaderService);
    }

    public void setActivity(Activity activity) {
        dispatch(117995, activity);
    }

    public void setPinResult(int i) {
        dispatch(11077, i);
    }

    public void setIsoDep(IsoDep tag) {
        dispatch(65149, tag);
    }

    public void setL2Operation(KernelProcessor l2Operation) {
        dispatch(51632, l2Operation);
    }

    public void setRupaySecondTap(boolean a) {
        dispatch(35658, a);
    }

    public void setKernelMessageListener(KernelTestUIListener kernelTestUIListener) {
        dispatch(60234, kernelTestUIListener);
    }


    public boolean JNIRFWaitForCard() {
        return (boolean) dispatch(8610);
    }

    public byte[] JNIRfCardSendReceive(byte[] message) {
        return (byte[]) dispatch(73749, message);
    }

    public void JNISofposLoggerLog(byte[] message) {
        dispatch(15987, message);
    }

    public  int JNILed(int message) {
        return (int) dispatch(56537, message);
    }

    public synchronized byte[] JNIHostSendReceive(byte[] message) {
        return (byte[]) dispatch(25811, message);
    }

    public int JNIRequestPin() {
        return (int) dispatch(86038);
    }

    public int JNIOnDoubleTapNeeded(byte[] message, int isoProtocol) {
        return (int) dispatch(15982, message, isoProtocol);
    }
    public  int JNIMessage(int message,String a,int b) {
        return (int) dispatch(57767, message,a,b);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
