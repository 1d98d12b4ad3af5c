/*
 * Runs a bound Android service whose Messenger is backed by a handler on its own background
 * thread. The constructor starts that thread and creates the static handler and messenger, so the
 * static getMessenger, sendMessage and receiveMessage calls only work once an instance has been
 * constructed. onBind copies launch options from the binding Intent into fields, publishes the
 * timeout into ByteSlot, and returns the messenger's binder. startMainActivity later forwards
 * those fields as extras of a launch Intent and starts it through reflectively resolved methods,
 * while the static accessors let other classes read the fields of a given instance.
 */
package com.pelnelin.pin.ui;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.Looper;
import android.os.Messenger;

import com.pelnelin.pin.sdk.PathUtils;
import com.pelnelin.pin.utils.AndroidMobileDeviceInfo;
import com.pelnelin.pin.utils.NativeManager;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import vela.fornax.lupus.trace.AppLog;
import vela.fornax.lupus.trace.ByteSlot;
import vela.fornax.lupus.trace.CharReader;
import vela.fornax.lupus.trace.KeyedDecoder;
import vela.fornax.lupus.trace.MaskSeed;
import vela.fornax.lupus.trace.MixDecoder;
import vela.fornax.lupus.trace.ModeStrategy;
import vela.fornax.lupus.trace.OffsetSeed;
import vela.fornax.lupus.trace.Orientation;
import vela.fornax.lupus.trace.PadSeed;
import vela.fornax.lupus.trace.SafetyChecker;
import vela.fornax.lupus.trace.SaltSeed;
import vela.fornax.lupus.trace.ServiceMessageHandler;
import vela.fornax.lupus.trace.ShiftDecoder;
import vela.fornax.lupus.trace.ShiftSeed;
import vela.fornax.lupus.trace.StringDecoder;
import vela.fornax.lupus.trace.SwapDecoder;
import vela.fornax.lupus.trace.XorSeed;

public class MessengerService extends Service {
    /**
     * Static, so one ByteSlot is shared by every instance and handed out by getSharedState.
     */
    private static ByteSlot sharedState = new ByteSlot();
    private String language = "";
    private String sessionTag = "";
    private String amount = "";
    private String packageName = "";
    /**
     * Milliseconds; 30000 is also the fallback passed to getLongExtra in onBind.
     */
    private long timeout = 30_000;
    private String fileName = "";
    private String filePath = "";
    /**
     * Kept when the bind Intent has no orientation extra or an out-of-range index.
     */
    private Orientation screenOrientation = Orientation.Portrait;
    private boolean updatedHsmFirmware = false;
    /**
     * Static and reassigned in every constructor, so the static send methods always use the
     * handler of the most recently created instance.
     */
    private static ServiceMessageHandler serviceHandler;
    private static Messenger messenger;
    /**
     * Null until setConnection is called; nothing else in this class assigns it.
     */
    private SafetyChecker connection;
    /**
     * -1 marks that no processID extra has been received.
     */
    private int processId =-1;
    private HandlerThread handlerThread;

    public MessengerService() {
        // NativeManager stores this service in its static context field, which JNI_GetAppContext
        // returns.
        NativeManager nativeManager = new NativeManager(this);
        AppLog.info("PinApplication.onCreate: nativeManager end");

        AppLog.info("PinApplication.onCreate: androidMobileDeviceInfo begin");
        AndroidMobileDeviceInfo androidMobileDeviceInfo = new AndroidMobileDeviceInfo(this);

        // The thread must be started before getLooper, which returns null for a thread that is not
        // alive.
        handlerThread = new HandlerThread("MyHandlerThread");
        handlerThread.start();

        Looper serviceLooper = handlerThread.getLooper();
        // Messages sent through the messenger are handled on the background looper, not on the
        // main thread.
        serviceHandler = new ServiceMessageHandler(this, serviceLooper);
        messenger = new Messenger(serviceHandler);
    }

    public static Messenger getMessenger(){
        return messenger;
    }

    /**
     * Throws NullPointerException if no MessengerService has been constructed, because
     * serviceHandler is still null.
     */
    public static void sendMessage(byte[] msg){
        serviceHandler.sendData(msg);
    }
    /**
     * Returns whatever sendAndAwait yields, and any Throwable it raises reaches the caller
     * unchanged.
     */
    public static byte[] receiveMessage(byte[] msg) throws Throwable{
        return serviceHandler.sendAndAwait(msg);
    }

    @Override
    public IBinder onBind(Intent intent){
        if(intent.hasExtra("lang")) {
            this.language = intent.getStringExtra("lang");
        }
        if(intent.hasExtra("amount")) {
            this.amount = intent.getStringExtra("amount");
        }
        if(intent.hasExtra("package")) {
            this.packageName = intent.getStringExtra("package");
        }
        if(intent.hasExtra("timeout")) {
            // The 30000 fallback is used only when the extra exists but getLongExtra cannot read
            // it as a long.
            this.timeout = intent.getLongExtra("timeout",30_000);
        }
        if(intent.hasExtra("fileNameId")) {
            this.fileName = intent.getStringExtra("fileNameId");
        }
        if(intent.hasExtra("filePath")) {
            this.filePath = intent.getStringExtra("filePath");
        }
        if(intent.hasExtra("screenOrientation")){
            int orientationIndex = intent.getIntExtra("screenOrientation",Orientation.Portrait.ordinal());
            Orientation[] orientations = Orientation.values();
            // Bounds check on the ordinal: with three constants, index 3 or -1 is ignored and the
            // current orientation stays.
            if (orientationIndex >= 0 && orientationIndex < orientations.length) {
                this.screenOrientation = orientations[orientationIndex];
            }
        }
        if(intent.hasExtra("isUpdatedHSMFirmware")) {
            this.updatedHsmFirmware = intent.getBooleanExtra("isUpdatedHSMFirmware",false);
        }
        if(intent.hasExtra("replyTo")) {
            // Gives the handler the client's Messenger so replies can be sent back to the binder.
            serviceHandler.setReplyMessenger((Messenger) intent.getParcelableExtra("replyTo"));
        }
        if(intent.hasExtra("processID")) {
            this.processId = intent.getIntExtra("processID",-1);
        }
        // Static field, so the last bind's timeout applies process-wide, not per instance.
        ByteSlot.timeoutMillis = timeout;
        AppLog.debug("Bind successfully!");
        // requestBinder is skipped only when serviceMsgType is present and equals 0; if it is
        // missing or has any other value, the call is made.
        if((intent.hasExtra("serviceMsgType")) &&
                (intent.getIntExtra("serviceMsgType",-1) == 0)){}
        else {
            serviceHandler.requestBinder();
        }

        // Every client receives the binder of the same static messenger.
        return messenger.getBinder();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        super.onStartCommand(intent, flags, startId);

        // START_REDELIVER_INTENT makes the system restart a killed service and deliver the last
        // start Intent again.
        return Service.START_REDELIVER_INTENT;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // quitSafely lets messages already due in the queue finish before the looper stops; later
        // posts are dropped.
        handlerThread.quitSafely();
    }

    /**
     * Builds a launch Intent from the bind-time fields and starts it through reflection. Each name
     * is built from a code-point stream by a keyed, position-dependent decode loop. Errors thrown
     * inside the invoked methods are unwrapped from InvocationTargetException so callers see the
     * original Throwable.
     */
    public void startMainActivity() throws Throwable {
        // Resolve the application context through reflection
        short contextClassKey = (short) (ShiftSeed.get() ^ 0xffff8b54);
        short contextClassStep = (short) (ShiftSeed.get() ^ 0xffffa05e);
        // The array size caps the decoded length; a longer stream would throw
        // ArrayIndexOutOfBoundsException.
        int[] contextClassChars = new int[23];
        CharReader contextClassReader = new CharReader("");
        int contextClassLength = 0;
        while (contextClassReader.hasNext()) {
            int codePoint = contextClassReader.next();
            ModeStrategy strategy = ModeStrategy.forCodePoint(codePoint);
            // Java precedence gives (index * step) ^ key as the offset; with example key 3 and
            // step 2 at index 4 it is 8 ^ 3 = 11, so each position is shifted differently.
            contextClassChars[contextClassLength] = strategy.toCodePoint(strategy.toValue(codePoint) - (contextClassLength * contextClassStep ^ contextClassKey));
            contextClassLength++;
        }
        Method contextMethod = androidx.exifinterface.media.a_2.k(contextClassChars, 0, contextClassLength)
                .getMethod(KeyedDecoder.decodeShifted("", (short) (MaskSeed.get() ^ 0xffffd4a5)));
        Object contextObject;
        try {
            contextMethod.setAccessible(true);
            // The method is invoked on this service and its result is used as the Context for
            // createLaunchIntent.
            contextObject = contextMethod.invoke(this);
        } catch (InvocationTargetException e) {
            // Rethrows the target method's own exception instead of the reflection wrapper.
            throw e.getCause();
        }

        // The second argument to createLaunchIntent is passed as null.
        Intent intentMain = MainActivity.createLaunchIntent((Context) contextObject,null);
        intentMain.putExtra(ShiftDecoder.decode("",(short)(XorSeed.get()^0xffffabda)),this.packageName);

        short languageKey = (short) (MaskSeed.get() ^ 0xffff8202);
        int[] languageChars = new int[4];
        CharReader languageReader = new CharReader("");
        int languageLength = 0;
        while (languageReader.hasNext()) {
            int codePoint = languageReader.next();
            ModeStrategy strategy = ModeStrategy.forCodePoint(codePoint);
            // Every character goes through a_2.f with the same key in its first three arguments,
            // plus its index and mapped value.
            languageChars[languageLength] = strategy.toCodePoint(androidx.exifinterface.media.a_2.f(languageKey, languageKey, languageKey, languageLength, strategy.toValue(codePoint)));
            languageLength++;
        }
        intentMain.putExtra(new String(languageChars, 0, languageLength),this.language);
        intentMain.putExtra(KeyedDecoder.decodePair("",(short)(OffsetSeed.get()^0x2023),(short)(OffsetSeed.get()^0x97d)),this.amount);
        // Added as a long extra, keeping the millisecond value unchanged.
        intentMain.putExtra(KeyedDecoder.decodeReversed("",(short)(PadSeed.get()^0xc79)),this.timeout);

        short fileNameKey = (short) (MaskSeed.get() ^ 0xffff9aca);
        short fileNameStep = (short) (MaskSeed.get() ^ 0xffffe05b);
        int[] fileNameChars = new int[10];
        CharReader fileNameReader = new CharReader("");
        int fileNameLength = 0;
        while (fileNameReader.hasNext()) {
            int codePoint = fileNameReader.next();
            ModeStrategy strategy = ModeStrategy.forCodePoint(codePoint);
            fileNameChars[fileNameLength] = PathUtils.decodeCharScaled(fileNameKey, fileNameLength, strategy.toValue(codePoint), fileNameStep, strategy);
            fileNameLength++;
        }
        intentMain.putExtra(new String(fileNameChars, 0, fileNameLength),this.fileName);

        short filePathKey = (short) (XorSeed.get() ^ 0xffff8121);
        short filePathStep = (short) (XorSeed.get() ^ 0xffffb93b);
        int[] filePathChars = new int[8];
        CharReader filePathReader = new CharReader("");
        int filePathLength = 0;
        while (filePathReader.hasNext()) {
            int codePoint = filePathReader.next();
            ModeStrategy strategy = ModeStrategy.forCodePoint(codePoint);
            int value = strategy.toValue(codePoint);
            short[] keys = StringDecoder.keys;
            // Since ^ binds looser than + and *, the offset is keys[i % n] ^ (i * step + 2 * key);
            // the modulo cycles the table, so with 4 keys index 5 uses keys[1].
            filePathChars[filePathLength] = strategy.toCodePoint((keys[filePathLength % keys.length] ^ filePathLength * filePathStep + (filePathKey + filePathKey)) + value);
            filePathLength++;
        }
        intentMain.putExtra(new String(filePathChars, 0, filePathLength),this.filePath);
        // Orientation is an enum, so it goes into the Intent as a Serializable extra.
        intentMain.putExtra(MixDecoder.decode("",(short)(OffsetSeed.get()^0x187f),(short)(OffsetSeed.get()^0x1697)),this.screenOrientation);
        intentMain.putExtra(StringDecoder.decode("",(short)(MaskSeed.get()^0xffffe4d6)),this.updatedHsmFirmware);

        short processIdKey = (short) (ShiftSeed.get() ^ 0xffffe8ad);
        int[] processIdChars = new int[9];
        CharReader processIdReader = new CharReader("");
        int processIdLength = 0;
        while (processIdReader.hasNext()) {
            int codePoint = processIdReader.next();
            ModeStrategy strategy = ModeStrategy.forCodePoint(codePoint);
            // Offset is (key ^ index) added to the mapped value, so consecutive positions get
            // different shifts.
            processIdChars[processIdLength] = strategy.toCodePoint((processIdKey ^ processIdLength) + strategy.toValue(codePoint));
            processIdLength++;
        }
        intentMain.putExtra(new String(processIdChars, 0, processIdLength),this.processId);

        short classKey = (short) (SaltSeed.get() ^ 0xfffff0de);
        short classStep = (short) (SaltSeed.get() ^ 0xffffe8ed);
        int[] classChars = new int[23];
        CharReader classReader = new CharReader("");
        int classLength = 0;
        while (classReader.hasNext()) {
            int codePoint = classReader.next();
            ModeStrategy strategy = ModeStrategy.forCodePoint(codePoint);
            classChars[classLength] = PathUtils.decodeCharMixed(classKey, classLength, strategy.toValue(codePoint), classStep, strategy);
            classLength++;
        }
        // The class holding the launch method is resolved by name from the decoded characters.
        Class<?> clazz = androidx.exifinterface.media.a_2.k(classChars, 0, classLength);
        // The launch method's single parameter type is looked up by name so getMethod matches the
        // right overload.
        Class[] argClasses = new Class[]{Class.forName(SwapDecoder.decode("",(short)(MaskSeed.get()^0xfffffe93),(short)(MaskSeed.get()^0xffffa15d)))};
        Object[] argObject = new Object[]{intentMain};

        short nameKey = (short) (PadSeed.get() ^ 0x7011);
        int[] nameChars = new int[13];
        CharReader nameReader = new CharReader("");
        int nameLength = 0;
        while (nameReader.hasNext()) {
            int codePoint = nameReader.next();
            ModeStrategy strategy = ModeStrategy.forCodePoint(codePoint);
            nameChars[nameLength] = PathUtils.decodeCharIndexed(nameKey, nameLength, strategy.toValue(codePoint), strategy);
            nameLength++;
        }
        String name = new String(nameChars, 0, nameLength);
        // getMethod finds only public methods, including inherited ones, matching the name and
        // parameter list.
        Method method1 = clazz.getMethod(name, argClasses);
        try{
            method1.setAccessible(true);
            // Called on this service with the fully populated Intent as the only argument.
            method1.invoke(this,argObject);
        }
        catch (InvocationTargetException e){
            throw e.getCause();
        }
    }

    /**
     * Static accessors take the instance explicitly; passing null throws NullPointerException.
     */
    public static long getTimeout(MessengerService messengerService) {
        return messengerService.timeout;
    }

    public static String getFileName(MessengerService messengerService){
        return messengerService.fileName;
    }

    public static String getFilePath(MessengerService messengerService){
        return messengerService.filePath;
    }

    public static boolean isUpdatedHsmFirmware(MessengerService messengerService){
        return messengerService.updatedHsmFirmware;
    }

    public static SafetyChecker getConnection(MessengerService messengerService){ return messengerService.connection; }

    /**
     * Assigns the connection and returns the value just stored.
     */
    public static SafetyChecker setConnection(MessengerService messengerService, SafetyChecker connection) {return messengerService.connection = connection;}

    public static ByteSlot getSharedState(){
        return sharedState;
    }

    public static int getProcessId(MessengerService messengerService){
        return messengerService.processId;
    }
}
