package com.pelnelin.pin.sdk;

import android.content.Context;
import android.util.Pair;

import corvus.dorado.volans.codec.ByteResultWaiter;
import corvus.dorado.volans.codec.PelneLinPinClient;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Currency;
import java.util.List;

/**
 * The payment SDK's side of the PIN app. init binds nothing yet: it keeps the settings and makes
 * the PelneLinPinClient, which binds the PIN app's MessengerService for each request. One request
 * runs at a time; its callback (PelneLinPinManager$1..$8) releases it and answers the receiver.
 */
public class PelneLinPinManager {
    /** The version of this PIN SDK. */
    private static final String VERSION = "1.4.102";

    /** Request codes that the PIN app tells apart; 3 opens the PIN pad (MessengerService, processID). */
    static final int REQUEST_KEY_VERSION = 1;
    static final int REQUEST_INIT_RKI = 2;
    static final int REQUEST_PIN = 3;
    static final int REQUEST_COMPLETE_RKI = 4;

    private static PelneLinPinManager sdk;
    private static PelneLinPinClient client;
    private static String language = "";
    private static String filePath;
    private static String fileNameId;
    private static boolean secure;
    private static int displayId;

    public PelneLinPinManager() {
        sdk = this;
    }

    public static void init(Context context, String pinAppLanguage, long timeoutMs, String packageName,
                            OrientationType orientation, boolean secureFlag, int display) {
        language = pinAppLanguage == null ? "" : pinAppLanguage;
        secure = secureFlag;
        displayId = display;
        ByteResultWaiter.timeoutMillis = timeoutMs;
        PelneLinPinClient.setPackageName(packageName);
        PelneLinPinClient.setOrientation(orientation);
        client = new PelneLinPinClient(context);
    }

    public static void deInit() {
        if (sdk != null) {
            sdk.release();
        }
        client = null;
    }

    public static String getVersion() {
        return VERSION;
    }

    public static void setLanguage(String pinAppLanguage) {
        language = pinAppLanguage == null ? "" : pinAppLanguage;
    }

    public static String getFilePath() {
        return filePath;
    }

    public static void setFilePath(String path) {
        filePath = path;
    }

    public static String getFileNameId() {
        return fileNameId;
    }

    public static void setFileNameId(String id) {
        fileNameId = id;
    }

    /** The manager whose request is running, for its callbacks. */
    static PelneLinPinManager access$000() {
        return sdk;
    }

    static PelneLinPinManager getSdk() {
        return sdk;
    }

    /** Reads four bytes, most significant first. */
    static int ByteArrayToInt(byte[] bytes) {
        return ByteBuffer.wrap(bytes).getInt();
    }

    public boolean isReadyForExecution() {
        return client != null && client.ready;
    }

    /** Ends the running request: the client unbinds the PIN app and takes the next one. */
    void release() {
        if (client != null) {
            client.getState();
        }
    }

    void reset() {
        release();
    }

    void onCallbackReceived() {
        release();
    }

    /**
     * Opens the PIN pad for the amount; the PIN block comes back split into its parts, sized by the
     * two buffers.
     */
    public void getEncryptedPin(Currency currency, String label, long amount, IPinSdkReceiver receiver,
                                byte[] bufferB, byte[] bufferKey, int display, byte[] scratch,
                                char thousandSeparator, char decimalSeparator) {
        ByteArrayOutputStream data = new ByteArrayOutputStream();
        ByteBuffer head = ByteBuffer.allocate(20);
        head.putShort((short) currency.getNumericCode()).putLong(amount).putChar(thousandSeparator)
                .putChar(decimalSeparator).putInt(display).put((byte) (secure ? 1 : 0))
                .put((byte) currency.getDefaultFractionDigits());
        data.write(head.array(), 0, head.position());
        writeField(data, label.getBytes(StandardCharsets.UTF_8));
        writeField(data, bufferB);
        writeField(data, bufferKey);
        writeField(data, scratch);
        List<Pair<String, String>> extras = extras();
        extras.add(new Pair<>("amount", String.valueOf(amount)));
        client.startPinRequest(new PelneLinPinManager$4(this, bufferB.length, bufferKey.length, receiver),
                REQUEST_PIN, data.toByteArray(), extras);
    }

    public void getKeyVersion(IPinSdkReceiver receiver, boolean delayed) {
        client.startPinRequest(new PelneLinPinManager$6(this, receiver), REQUEST_KEY_VERSION,
                new byte[]{(byte) (delayed ? 1 : 0), (byte) displayId}, extras());
    }

    public void initRKI(IPinSdkReceiver receiver) {
        client.startPinRequest(new PelneLinPinManager$1(this, receiver), REQUEST_INIT_RKI, new byte[0], extras());
    }

    public void completeRKI_V2(IPinSdkReceiver receiver, String mpaikKey, String mppikKey, byte[] mhekKeyBytes,
                               String mppKey, byte[] mpakKeyBytes, String mhekKey, byte[] mpaikKeyBytes,
                               String mpak, byte[] mppKeyKsnBytes, byte[] scratch) {
        ByteArrayOutputStream data = new ByteArrayOutputStream();
        for (String key : new String[]{mpaikKey, mppikKey, mppKey, mhekKey, mpak}) {
            writeField(data, key == null ? new byte[0] : key.getBytes(StandardCharsets.UTF_8));
        }
        for (byte[] key : new byte[][]{mhekKeyBytes, mpakKeyBytes, mpaikKeyBytes, mppKeyKsnBytes, scratch}) {
            writeField(data, key == null ? new byte[0] : key);
        }
        client.startPinRequest(new PelneLinPinManager$3(this, receiver), REQUEST_COMPLETE_RKI, data.toByteArray(),
                extras());
    }

    private static List<Pair<String, String>> extras() {
        List<Pair<String, String>> extras = new ArrayList<>();
        extras.add(new Pair<>("lang", language));
        return extras;
    }

    /** A two-byte length, then the bytes. */
    private static void writeField(ByteArrayOutputStream out, byte[] field) {
        out.write(field.length >> 8);
        out.write(field.length);
        out.write(field, 0, field.length);
    }
}
