package com.pelnelin.pin.ui;

import strings.StringConcat;

import android.app.PendingIntent;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Point;
import android.hardware.camera2.CameraManager;
import android.nfc.NfcAdapter;
import android.nfc.Tag;
import android.nfc.tech.IsoDep;
import android.opengl.GLSurfaceView;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.util.Log;
import android.view.DisplayCutout;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowInsets;
import android.view.WindowInsetsController;

import androidx.activity.EdgeToEdge;
import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;

import com.pelnelin.pin.crypto.CryptoEngineAndroid;
import com.pelnelin.pin.sdk.PathUtils;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.security.InvalidAlgorithmParameterException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.util.Objects;
import java.util.Timer;
import java.util.concurrent.ExecutorService;

import vela.fornax.lupus.trace.ActivityCloser;
import vela.fornax.lupus.trace.AppLog;
import vela.fornax.lupus.trace.ByteUtil;
import vela.fornax.lupus.trace.CameraAvailabilityListener;
import vela.fornax.lupus.trace.CharReader;
import vela.fornax.lupus.trace.ConstantProvider;
import vela.fornax.lupus.trace.CutoutModeSetter;
import vela.fornax.lupus.trace.Entropy;
import vela.fornax.lupus.trace.ExceptionFactory;
import vela.fornax.lupus.trace.GlView;
import vela.fornax.lupus.trace.LabelDecoder;
import vela.fornax.lupus.trace.MersenneRandom;
import vela.fornax.lupus.trace.MessengerCallback;
import vela.fornax.lupus.trace.ModeStrategy;
import vela.fornax.lupus.trace.NativeUiLoader;
import vela.fornax.lupus.trace.ObfuscatedStrings;
import vela.fornax.lupus.trace.Orientation;
import vela.fornax.lupus.trace.PinCvmBridge;
import vela.fornax.lupus.trace.ProcessKiller;
import vela.fornax.lupus.trace.RandomSeedProvider;
import vela.fornax.lupus.trace.ReflectionHelper;
import vela.fornax.lupus.trace.RequestBuilder;
import vela.fornax.lupus.trace.SecurityUtils;
import vela.fornax.lupus.trace.SeedGenerator;
import vela.fornax.lupus.trace.SeedGenerator2;
import vela.fornax.lupus.trace.StateCounter;
import vela.fornax.lupus.trace.StringDecoder;
import vela.fornax.lupus.trace.StringDecoder2;
import vela.fornax.lupus.trace.UiVisibilityListener;
import vela.fornax.lupus.trace.Utils2;
import vela.fornax.lupus.trace.ValueProvider;

public class MainActivity extends AppCompatActivity {
    private static final IntentFilter[] nfcFilters = {new IntentFilter("android.nfc.action.TECH_DISCOVERED")};
    private static final String[][] nfcTechLists = {{IsoDep.class.getName()}};
    private static int readerFlags = 131;
    private GlView glView;
    private CameraManager.AvailabilityCallback cameraAvailabilityCallback;
    private CameraManager cameraManager;
    private PendingIntent nfcPendingIntent;
    final String showTouchesKey;
    String initialPath;
    String secondaryArg;
    Orientation orientation;
    boolean secureFlag;
    long timeoutMillis;
    int processId;
    Handler uiHandler;
    Runnable killRunnable;
    private int touchCount;
    boolean finishing;

    public MainActivity() {
        showTouchesKey = "show_touches";
        initialPath = "";
        secondaryArg = "";
        orientation = Orientation.Portrait;
        secureFlag = false;
        timeoutMillis = 30000L;
        processId = -1;
        uiHandler = new Handler();
        killRunnable = new ActivityCloser(this);
        touchCount = 3;
        finishing = false;
    }

    private void registerCameraCallback() {
        this.cameraManager.registerAvailabilityCallback(this.cameraAvailabilityCallback, new Handler());
    }

    private void enableNfcForeground() {
        this.nfcPendingIntent = PendingIntent.getActivity(this, 0, new Intent(this, getClass()).addFlags(536870912), 201326592);
        NfcAdapter defaultAdapter = NfcAdapter.getDefaultAdapter(this);
        if (defaultAdapter != null) {
            defaultAdapter.enableForegroundDispatch(this, this.nfcPendingIntent, nfcFilters, nfcTechLists);
            Bundle bundle = new Bundle();
            bundle.putInt("presence", 200);
            defaultAdapter.enableReaderMode(this, tag -> onTagDiscovered(tag), readerFlags, bundle);
            AppLog.logTagged(getClass().getSimpleName(), "Foreground Dispatch is enabled");
        }
    }

    private WindowInsetsCompat applySystemGesturePadding(View view, WindowInsetsCompat windowInsetsCompat) {
        Insets insets = windowInsetsCompat.getInsets(WindowInsetsCompat.Type.systemGestures());
        this.glView.setPadding(insets.left, insets.top, insets.right, insets.bottom);
        return WindowInsetsCompat.CONSUMED;
    }

    private void setupInsetsAndStatusBar() {
        if (this.glView == null) {
            Log.i("GLView: ", "GL View is null. Please set it.");
            return;
        }
        ViewCompat.setOnApplyWindowInsetsListener(this.glView, (view, windowInsetsCompat) -> applySystemGesturePadding(view, windowInsetsCompat));
        WindowCompat.getInsetsController(getWindow(), getWindow().getDecorView()).setAppearanceLightStatusBars(false);
    }

    private static void onTagDiscovered(Tag tag) {
    }

    private void onIdleHook() {
    }

    @RequiresApi(api = 21)
    private void initNativeExecutor() {
        try {
            String tag = StringDecoder.decodeDoubling("", (short) (SeedGenerator.nextSeed() ^ 0xffff99e0));
            short messageKey = (short) (MersenneRandom.nextInt() ^ 0xffffed61);
            int[] messageCodes = new int[19];
            CharReader messageReader = new CharReader("");
            int messageLength = 0;
            while (messageReader.hasNext()) {
                int ch = messageReader.nextChar();
                ModeStrategy mode = ModeStrategy.select(ch);
                int value = mode.decodeStep(ch);
                short[] keys = StringDecoder.keys;
                messageCodes[messageLength] = mode.encodeStep((keys[messageLength % keys.length] ^ messageKey + messageKey + messageLength) + value);
                messageLength++;
            }
            AppLog.logDetail(tag, new String(messageCodes, 0, messageLength));
            short serviceKey = (short) (RandomSeedProvider.nextInt5() ^ 0x6b02);
            short serviceKey2 = (short) (RandomSeedProvider.nextInt5() ^ 0x1cd3);
            int[] serviceCodes = new int[6];
            CharReader serviceReader = new CharReader("BANGUE");
            int serviceLength = 0;
            while (serviceReader.hasNext()) {
                int ch = serviceReader.nextChar();
                ModeStrategy mode = ModeStrategy.select(ch);
                serviceCodes[serviceLength] = PathUtils.applySubtractAddInv(serviceKey, serviceLength, mode.decodeStep(ch), serviceKey2, mode);
                serviceLength++;
            }
            this.cameraManager = (CameraManager) getSystemService(new String(serviceCodes, 0, serviceLength));
            this.cameraAvailabilityCallback = new CameraAvailabilityListener(this);
            short classKey = (short) (StateCounter.getIntValue() ^ 0xfffff41e);
            int[] classCodes = new int[30];
            CharReader classReader = new CharReader("");
            int classLength = 0;
            while (classReader.hasNext()) {
                int ch = classReader.nextChar();
                ModeStrategy mode = ModeStrategy.select(ch);
                classCodes[classLength] = mode.encodeStep(mode.decodeStep(ch) - (classKey ^ classLength));
                classLength++;
            }
            Method declaredMethod = androidx.exifinterface.media.a_2.k(classCodes, 0, classLength)
                    .getDeclaredMethod(Utils2.decodeMethodName("",
                    (short) (RandomSeedProvider.nextInt5() ^ 0xb26), (short) (RandomSeedProvider.nextInt5() ^ 0x5f91)), null);
            Object executor;
            try {
                declaredMethod.setAccessible(true);
                executor = declaredMethod.invoke(null, null);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            MainActivity activity = this;
            ((ExecutorService) executor).submit(() -> {
                activity.registerCameraCallback();
            });
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    private void onEmptyHook() {
    }

    private void initLogging(String fileNameId) {
        String logPath;
        if (getIntent().hasExtra("filePath") && !getIntent().getStringExtra("filePath").equals("")) {
            Log.i("PelneLinPIN", "File Path : " + getIntent().getStringExtra("filePath"));
            logPath = getIntent().getStringExtra("filePath");
        } else {
            logPath = getFilesDir().getAbsolutePath() + "/PelneLinLog";
        }
        Log.i("PelneLinPIN", "Log Path : " + logPath);
        Log.i("PelneLinPIN", "File Name Id : " + fileNameId);
        if (!fileNameId.equals("")) {
            AppLog.setFileNameId(fileNameId);
        }
        AppLog.configure(new RequestBuilder(logPath).build());
        AppLog.log("------------------------------------------------------------------------------------");
    }

    public static CameraManager getCameraManager(MainActivity mainActivity) {
        return mainActivity.cameraManager;
    }

    // Reads system settings through reflection and logs a warning when one of them is switched on.
    private void checkDeveloperSettings() {
        try {
            ContentResolver contentResolver = getContentResolver();
            short nameKey = (short) (Entropy.nextSeed() ^ 0x8b5);
            int[] nameCodes = new int[28];
            CharReader nameReader = new CharReader("");
            Integer defaultValue = 0;
            int nameLength = 0;
            while (nameReader.hasNext()) {
                int ch = nameReader.nextChar();
                ModeStrategy mode = ModeStrategy.select(ch);
                nameCodes[nameLength] = PathUtils.applyOffsetInv(nameKey, nameKey, nameLength, mode.decodeStep(ch), mode);
                nameLength++;
            }
            String settingName = new String(nameCodes, 0, nameLength);
            short settingsClassKey = (short) (SeedGenerator2.getSeed() ^ 0x1c50);
            int[] settingsClassCodes = new int[32];
            CharReader settingsClassReader = new CharReader("");
            int settingsClassLength = 0;
            while (settingsClassReader.hasNext()) {
                int ch = settingsClassReader.nextChar();
                ModeStrategy mode = ModeStrategy.select(ch);
                int value = mode.decodeStep(ch);
                short[] keys = StringDecoder.keys;
                settingsClassCodes[settingsClassLength] = mode.encodeStep(value - (keys[settingsClassLength % keys.length] ^ settingsClassKey + settingsClassLength));
                settingsClassLength++;
            }
            Class settingsClass = androidx.exifinterface.media.a_2.k(settingsClassCodes, 0, settingsClassLength);
            short resolverClassKey = (short) (SeedGenerator2.getSeed() ^ 0x2482);
            int[] resolverClassCodes = new int[31];
            CharReader resolverClassReader = new CharReader("");
            int resolverClassLength = 0;
            while (resolverClassReader.hasNext()) {
                int ch = resolverClassReader.nextChar();
                ModeStrategy mode = ModeStrategy.select(ch);
                resolverClassCodes[resolverClassLength] = mode.encodeStep(androidx.exifinterface.media.a_2.f(resolverClassKey, resolverClassKey, resolverClassKey, resolverClassLength, mode.decodeStep(ch)));
                resolverClassLength++;
            }
            Class resolverClass = androidx.exifinterface.media.a_2.k(resolverClassCodes, 0, resolverClassLength);
            short stringClassKey = (short) (ConstantProvider.nextValue() ^ 0x62c4);
            short stringClassKey2 = (short) (ConstantProvider.nextValue() ^ 0x5a41);
            int[] stringClassCodes = new int[16];
            CharReader stringClassReader = new CharReader("");
            int stringClassLength = 0;
            while (stringClassReader.hasNext()) {
                int ch = stringClassReader.nextChar();
                ModeStrategy mode = ModeStrategy.select(ch);
                stringClassCodes[stringClassLength] = mode.encodeStep((stringClassLength * stringClassKey2 ^ stringClassKey) + mode.decodeStep(ch));
                stringClassLength++;
            }
            Class[] parameterTypes = {resolverClass, androidx.exifinterface.media.a_2.k(stringClassCodes, 0, stringClassLength), int.class};
            Object[] arguments = {contentResolver, settingName, defaultValue};
            Method settingMethod = settingsClass.getDeclaredMethod(StringDecoder2.decodeSimple("", (short) (RandomSeedProvider.nextInt5() ^ 0x3482)),
                    parameterTypes);
            Object result;
            try {
                settingMethod.setAccessible(true);
                result = settingMethod.invoke(null, arguments);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            if (((Integer) result).intValue() != 1) {
                ContentResolver secondResolver = getContentResolver();
                short secondNameKey = (short) (ValueProvider.getCachedInt() ^ 0xffffec6b);
                short secondNameKey2 = (short) (ValueProvider.getCachedInt() ^ 0xffffe2f7);
                int[] secondNameCodes = new int[11];
                CharReader secondNameReader = new CharReader("");
                int secondNameLength = 0;
                while (secondNameReader.hasNext()) {
                    int ch = secondNameReader.nextChar();
                    ModeStrategy mode = ModeStrategy.select(ch);
                    secondNameCodes[secondNameLength] = PathUtils.applySubtractAddPlusInv(secondNameKey, secondNameLength, mode.decodeStep(ch), secondNameKey2, mode);
                    secondNameLength++;
                }
                String secondSettingName = new String(secondNameCodes, 0, secondNameLength);
                short secondClassKey = (short) (MersenneRandom.nextInt() ^ 0xffffe236);
                short secondClassKey2 = (short) (MersenneRandom.nextInt() ^ 0xffffcd28);
                int[] secondClassCodes = new int[32];
                CharReader secondClassReader = new CharReader("");
                int secondClassLength = 0;
                while (secondClassReader.hasNext()) {
                    int ch = secondClassReader.nextChar();
                    ModeStrategy mode = ModeStrategy.select(ch);
                    int value = mode.decodeStep(ch);
                    short[] keys = StringDecoder.keys;
                    secondClassCodes[secondClassLength] = mode.encodeStep((keys[secondClassLength % keys.length] ^ secondClassLength * secondClassKey2 + (secondClassKey + secondClassKey)) + value);
                    secondClassLength++;
                }
                Class secondSettingsClass = androidx.exifinterface.media.a_2.k(secondClassCodes, 0, secondClassLength);
                short secondResolverKey = (short) (RandomSeedProvider.nextInt5() ^ 0x7398);
                short secondResolverKey2 = (short) (RandomSeedProvider.nextInt5() ^ 0x34e1);
                int[] secondResolverCodes = new int[31];
                CharReader secondResolverReader = new CharReader("");
                int secondResolverLength = 0;
                while (secondResolverReader.hasNext()) {
                    int ch = secondResolverReader.nextChar();
                    ModeStrategy mode = ModeStrategy.select(ch);
                    secondResolverCodes[secondResolverLength] = PathUtils.applyOffsetInv(secondResolverKey, secondResolverLength, mode.decodeStep(ch), secondResolverKey2, mode);
                    secondResolverLength++;
                }
                Class[] secondParameterTypes = {androidx.exifinterface.media.a_2.k(secondResolverCodes, 0, secondResolverLength),
                        Class.forName(StringDecoder.decodeIndexed("", (short) (SeedGenerator.nextSeed() ^ 0xffff994b))), int.class};
                Object[] secondArguments = {secondResolver, secondSettingName, defaultValue};
                Method secondSettingMethod = secondSettingsClass.getDeclaredMethod(ObfuscatedStrings.decode("", (short) (SeedGenerator.nextSeed() ^ 0xffffe041)), secondParameterTypes);
                Object secondResult;
                try {
                    secondSettingMethod.setAccessible(true);
                    secondResult = secondSettingMethod.invoke(null, secondArguments);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                if (((Integer) secondResult).intValue() != 1) {
                    ContentResolver thirdResolver = getContentResolver();
                    short thirdNameKey = (short) (SeedGenerator.nextSeed() ^ 0xffffb5ec);
                    short thirdNameKey2 = (short) (SeedGenerator.nextSeed() ^ 0xffffa3c1);
                    int[] thirdNameCodes = new int[12];
                    CharReader thirdNameReader = new CharReader("");
                    int thirdNameLength = 0;
                    while (thirdNameReader.hasNext()) {
                        int ch = thirdNameReader.nextChar();
                        ModeStrategy mode = ModeStrategy.select(ch);
                        thirdNameCodes[thirdNameLength] = PathUtils.applyXorInv(thirdNameKey, thirdNameLength, mode.decodeStep(ch), thirdNameKey2, mode);
                        thirdNameLength++;
                    }
                    if (Settings.System.getInt(thirdResolver, new String(thirdNameCodes, 0, thirdNameLength), 0) != 1) {
                        return;
                    }
                }
            }
            short warningKey = (short) (StateCounter.getIntValue() ^ 0xffffd88b);
            short warningKey2 = (short) (StateCounter.getIntValue() ^ 0xffffa6bf);
            int[] warningCodes = new int[30];
            CharReader warningReader = new CharReader("");
            int warningLength = 0;
            while (warningReader.hasNext()) {
                int ch = warningReader.nextChar();
                ModeStrategy mode = ModeStrategy.select(ch);
                int value = mode.decodeStep(ch);
                short[] keys = StringDecoder.keys;
                warningCodes[warningLength] = mode.encodeStep(value - (keys[warningLength % keys.length] ^ warningLength * warningKey2 + warningKey));
                warningLength++;
            }
            AppLog.logWarning(new String(warningCodes, 0, warningLength));
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Ends the activity when the touch arrived through an obscured window.
    private void handleTouchFlags(MotionEvent motionEvent) {
        if ((motionEvent.getFlags() & 1) != 0) {
            jKillActivity(true);
        }
    }

    private void disableNfcForeground() {
        NfcAdapter defaultAdapter = NfcAdapter.getDefaultAdapter(this);
        if (defaultAdapter != null) {
            defaultAdapter.disableForegroundDispatch(this);
            defaultAdapter.disableReaderMode(this);
            AppLog.logTagged(getClass().getSimpleName(), "Foreground Dispatch is disabled");
        }
    }

    public static Intent createLaunchIntent(Context context, Bundle bundle) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.setFlags(32768);
        intent.setFlags(67108864);
        intent.setFlags(4194304);
        intent.setFlags(268435456);
        if (bundle != null && !bundle.isEmpty()) {
            intent.putExtras(bundle);
        }
        return intent;
    }

    private void onEmptyHook2() {
    }

    private void raiseFactoryException() throws Throwable {
        throw new ExceptionFactory().nextException();
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent keyEvent) {
        AppLog.log("MainActivity.onKeyDown : begin");
        int keyCode = keyEvent.getKeyCode();
        if (keyCode != 3 && keyCode != 4 && keyCode != 122) {
            AppLog.log("MainActivity.onKeyDown default: end");
            return super.dispatchKeyEvent(keyEvent);
        }
        jKillActivity(true);
        AppLog.log("MainActivity.onKeyDown : end");
        return true;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent motionEvent) {
        if (motionEvent.getAction() == 0) {
            int count = this.touchCount;
            if (count % 3 == 0) {
                count++;
                this.touchCount = count;
            }
        }
        handleTouchFlags(motionEvent);
        checkDeveloperSettings();
        return super.dispatchTouchEvent(motionEvent);
    }

    public void jKillActivity(boolean finishAndRemoveTask) {
        this.finishing = false;
        this.uiHandler.removeCallbacks(this.killRunnable);
        finishAndRemoveTask();
        if (!finishAndRemoveTask) {
            return;
        }
        if (NativeUiLib.activity != null) {
            NativeUiLib.killActivity();
        } else {
            new Timer().schedule(new ProcessKiller(this), 500L);
        }
    }

    public void killActivity() {
        this.finishing = true;
        this.uiHandler.removeCallbacks(this.killRunnable);
        finishAndRemoveTask();
        new Timer().schedule(new ProcessKiller(this), 500L);
    }

    @Override
    public void onAttachedToWindow() {
        try {
            super.onAttachedToWindow();
            getWindow().setFlags(8192, 8192);
            getWindow().addFlags(8192);
            getWindow().addFlags(128);
            AppLog.log(StringDecoder.decodeMixed("",
                    (short) (RandomSeedProvider.nextInt5() ^ 0x7296)));
            View decorView = getWindow().getDecorView();
            int sdkInt = Build.VERSION.SDK_INT;
            if (sdkInt < 35) {
                AppLog.log(StringDecoder.decodeDoubling("",
                        (short) (Entropy.nextSeed() ^ 0x3265)));
                AppLog.log(ReflectionHelper.decodeName("",
                        (short) (ConstantProvider.nextValue() ^ 0x3324)));
                decorView.setSystemUiVisibility(5894);
                AppLog.log(StringDecoder2.decodeWithKeys("",
                        (short) (ConstantProvider.nextValue() ^ 0x17b5), (short) (ConstantProvider.nextValue() ^ 0x12eb)));
                decorView.setOnSystemUiVisibilityChangeListener(new UiVisibilityListener(this, decorView));
            } else {
                WindowInsetsController insetsController = getWindow().getInsetsController();
                Objects.requireNonNull(insetsController);
                InsetsBehaviorHelper.applyBehavior(insetsController);
                insetsController.hide(WindowInsets.Type.statusBars() | WindowInsets.Type.navigationBars());
            }
            CutoutModeSetter.setLayoutInDisplayCutoutMode(getWindow().getAttributes(), 2);
            DisplayCutout displayCutout = getWindow().getDecorView().getRootView().getRootWindowInsets()
                    .getDisplayCutout();
            AppLog.log(SecurityUtils.decodeMessage("", (short) (ConstantProvider.nextValue() ^ 0x68af)) + sdkInt);
            boolean killProcess = false;
            if (displayCutout == null && sdkInt >= 29) {
                displayCutout = getWindowManager().getDefaultDisplay().getCutout();
                short cutoutKey = (short) (SeedGenerator2.getSeed() ^ 0x6c0c);
                short cutoutKey2 = (short) (SeedGenerator2.getSeed() ^ 0x4786);
                int[] cutoutCodes = new int[37];
                CharReader cutoutReader = new CharReader("");
                int cutoutLength = 0;
                while (cutoutReader.hasNext()) {
                    int ch = cutoutReader.nextChar();
                    ModeStrategy mode = ModeStrategy.select(ch);
                    cutoutCodes[cutoutLength] = mode.encodeStep(mode.decodeStep(ch) - (cutoutLength * cutoutKey2 ^ cutoutKey));
                    cutoutLength++;
                }
                AppLog.log(new String(cutoutCodes, 0, cutoutLength));
            }
            int safeInsetTop;
            if (displayCutout != null && displayCutout.getBoundingRects().size() > 0) {
                AppLog.log(StringDecoder2.decodeSingleKey("", (short) (ValueProvider.getCachedInt() ^ 0xffff85e3)));
                safeInsetTop = displayCutout.getSafeInsetTop();
                StringBuilder builder = new StringBuilder();
                short insetKey = (short) (ValueProvider.getCachedInt() ^ 0xffffe5b7);
                int[] insetCodes = new int[17];
                CharReader insetReader = new CharReader("");
                int insetLength = 0;
                while (insetReader.hasNext()) {
                    int ch = insetReader.nextChar();
                    ModeStrategy mode = ModeStrategy.select(ch);
                    int value = mode.decodeStep(ch);
                    short[] keys = StringDecoder.keys;
                    insetCodes[insetLength] = mode.encodeStep(value - (keys[insetLength % keys.length] ^ insetKey + insetLength));
                    insetLength++;
                }
                String insetMessage = builder.append(new String(insetCodes, 0, insetLength)).append(displayCutout.getSafeInsetTop()).toString();
                short tagKey = (short) (SeedGenerator2.getSeed() ^ 0x5865);
                int[] tagCodes = new int[18];
                CharReader tagReader = new CharReader("");
                int tagLength = 0;
                while (tagReader.hasNext()) {
                    int ch = tagReader.nextChar();
                    ModeStrategy mode = ModeStrategy.select(ch);
                    tagCodes[tagLength] = mode.encodeStep(androidx.exifinterface.media.a_2.f(tagKey, tagKey, tagKey, tagLength, mode.decodeStep(ch)));
                    tagLength++;
                }
                AppLog.logTagged(new String(tagCodes, 0, tagLength), insetMessage);
            } else {
                safeInsetTop = 0;
            }
            Intent intent = getIntent();
            short extraKey = (short) (SeedGenerator.nextSeed() ^ 0xffff9613);
            short extraKey2 = (short) (SeedGenerator.nextSeed() ^ 0xffffa7bd);
            int[] extraCodes = new int[7];
            CharReader extraReader = new CharReader("");
            int extraLength = 0;
            while (extraReader.hasNext()) {
                int ch = extraReader.nextChar();
                ModeStrategy mode = ModeStrategy.select(ch);
                extraCodes[extraLength] = mode.encodeStep((extraLength * extraKey2 ^ extraKey) + mode.decodeStep(ch));
                extraLength++;
            }
            if (intent.hasExtra(new String(extraCodes, 0, extraLength))) {
                AppLog.log(StringDecoder2.decodeSimple("",
                        (short) (SeedGenerator.nextSeed() ^ 0xffffff05)));
                getPackageManager();
                int checkResult = PinCvmBridge.xc(new MessengerCallback(this));
                if (checkResult != 0) {
                    StringBuilder builder = new StringBuilder();
                    short resultKey = (short) (ConstantProvider.nextValue() ^ 0x2b8c);
                    short resultKey2 = (short) (ConstantProvider.nextValue() ^ 0x7c2c);
                    int[] resultCodes = new int[44];
                    CharReader resultReader = new CharReader("");
                    int resultLength = 0;
                    while (resultReader.hasNext()) {
                        int ch = resultReader.nextChar();
                        ModeStrategy mode = ModeStrategy.select(ch);
                        resultCodes[resultLength] = PathUtils.applySubtractAddPlusInv(resultKey, resultLength, mode.decodeStep(ch), resultKey2, mode);
                        resultLength++;
                    }
                    AppLog.log(builder.append(new String(resultCodes, 0, resultLength)).append(checkResult).toString());
                    jKillActivity(checkResult >= 2 ? true : killProcess);
                    return;
                }
                short loadKey = (short) (SeedGenerator.nextSeed() ^ 0xffffa9ff);
                short loadKey2 = (short) (SeedGenerator.nextSeed() ^ 0xffff9088);
                int[] loadCodes = new int[35];
                CharReader loadReader = new CharReader("");
                int loadLength = 0;
                while (loadReader.hasNext()) {
                    int ch = loadReader.nextChar();
                    ModeStrategy mode = ModeStrategy.select(ch);
                    int value = mode.decodeStep(ch);
                    short[] keys = StringDecoder.keys;
                    loadCodes[loadLength] = mode.encodeStep((keys[loadLength % keys.length] ^ loadLength * loadKey2 + (loadKey + loadKey)) + value);
                    loadLength++;
                }
                AppLog.log(new String(loadCodes, 0, loadLength));
                NativeUiLoader.initialize(this);
                AppLog.log(ByteUtil.decode("",
                        (short) (Entropy.nextSeed() ^ 0x2147), (short) (Entropy.nextSeed() ^ 0x63c2)));
                this.glView = new GlView(this, initialPath, secondaryArg, orientation, secureFlag, safeInsetTop);
                Point point = new Point(960, 540);
                this.glView.setSecure(true);
                AppLog.log(StringDecoder.decodeIndexed("", (short) (RandomSeedProvider.nextInt5() ^ 0x3ef)));
                setContentView(this.glView);
                short viewKey = (short) (ValueProvider.getCachedInt() ^ 0xffff8821);
                int[] viewCodes = new int[35];
                CharReader viewReader = new CharReader("");
                int viewLength = 0;
                while (viewReader.hasNext()) {
                    int ch = viewReader.nextChar();
                    ModeStrategy mode = ModeStrategy.select(ch);
                    viewCodes[viewLength] = mode.encodeStep((viewKey ^ viewLength) + mode.decodeStep(ch));
                    viewLength++;
                }
                AppLog.log(new String(viewCodes, 0, viewLength));
                getWindowManager().getDefaultDisplay().getRealSize(point);
                AppLog.log(SecurityUtils.decodePair("", (short) (RandomSeedProvider.nextInt5() ^ 0x4281),
                        (short) (RandomSeedProvider.nextInt5() ^ 0x2b4a)) + point.x
                        + LabelDecoder.decodeByLength("", (short) (SeedGenerator2.getSeed() ^ 0xa33), (short) (SeedGenerator2.getSeed() ^ 0x6d58))
                        + (point.y - safeInsetTop));
                NativeUiLib.AndroidUIAdepterOnActivityCreate(point.x, point.y - safeInsetTop);
                short createdKey = (short) (RandomSeedProvider.nextInt5() ^ 0x2aa0);
                int[] createdCodes = new int[27];
                CharReader createdReader = new CharReader("");
                int createdLength = 0;
                while (createdReader.hasNext()) {
                    int ch = createdReader.nextChar();
                    ModeStrategy mode = ModeStrategy.select(ch);
                    createdCodes[createdLength] = PathUtils.applySingleKeyInv(createdKey, createdLength, mode.decodeStep(ch), mode);
                    createdLength++;
                }
                AppLog.log(new String(createdCodes, 0, createdLength));
                Handler handler = this.uiHandler;
                Runnable runnable = this.killRunnable;
                long timeout = this.timeoutMillis;
                Class<?> handlerClass = Class.forName(StringDecoder.decodeDoubling("", (short) (Entropy.nextSeed() ^ 0x370f)));
                short runnableKey = (short) (ValueProvider.getCachedInt() ^ 0xffffd6fa);
                int[] runnableCodes = new int[18];
                CharReader runnableReader = new CharReader("");
                int runnableLength = 0;
                while (runnableReader.hasNext()) {
                    int ch = runnableReader.nextChar();
                    ModeStrategy mode = ModeStrategy.select(ch);
                    int value = mode.decodeStep(ch);
                    short[] keys = StringDecoder.keys;
                    runnableCodes[runnableLength] = mode.encodeStep((keys[runnableLength % keys.length] ^ runnableKey + runnableKey + runnableLength) + value);
                    runnableLength++;
                }
                Class[] parameterTypes = {androidx.exifinterface.media.a_2.k(runnableCodes, 0, runnableLength), long.class};
                Object[] arguments = {runnable, timeout};
                short methodKey = (short) (RandomSeedProvider.nextInt5() ^ 0x6f9d);
                short methodKey2 = (short) (RandomSeedProvider.nextInt5() ^ 0x7918);
                int[] methodCodes = new int[11];
                CharReader methodReader = new CharReader("");
                int methodLength = 0;
                while (methodReader.hasNext()) {
                    int ch = methodReader.nextChar();
                    ModeStrategy mode = ModeStrategy.select(ch);
                    methodCodes[methodLength] = PathUtils.applySubtractAddInv(methodKey, methodLength, mode.decodeStep(ch), methodKey2, mode);
                    methodLength++;
                }
                Method handlerMethod = handlerClass.getMethod(new String(methodCodes, 0, methodLength), parameterTypes);
                try {
                    handlerMethod.setAccessible(true);
                    handlerMethod.invoke(handler, arguments);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                setupInsetsAndStatusBar();
            } else {
                jKillActivity(true);
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public void onBackPressed() {
        AppLog.log("MainActivity.onBackPressed : begin");
        super.onBackPressed();
        jKillActivity(true);
        AppLog.log("MainActivity.onBackPressed : end");
    }

    @Override
    public void onCreate(Bundle bundle) {
        try {
            short classKey = (short) (ConstantProvider.nextValue() ^ 0x6f67);
            int[] classCodes = new int[23];
            CharReader classReader = new CharReader("");
            int classLength = 0;
            while (classReader.hasNext()) {
                int ch = classReader.nextChar();
                ModeStrategy mode = ModeStrategy.select(ch);
                classCodes[classLength] = mode.encodeStep(mode.decodeStep(ch) - (classKey ^ classLength));
                classLength++;
            }
            Class initClass = androidx.exifinterface.media.a_2.k(classCodes, 0, classLength);
            short methodKey = (short) (StateCounter.getIntValue() ^ 0xffffb517);
            short methodKey2 = (short) (StateCounter.getIntValue() ^ 0xffffe4b2);
            int[] methodCodes = new int[2];
            CharReader methodReader = new CharReader("");
            int methodLength = 0;
            while (methodReader.hasNext()) {
                int ch = methodReader.nextChar();
                ModeStrategy mode = ModeStrategy.select(ch);
                methodCodes[methodLength] = mode.encodeStep(mode.decodeStep(ch) - (methodLength * methodKey2 ^ methodKey));
                methodLength++;
            }
            Method initMethod = androidx.exifinterface.media.a_2.q(methodCodes, 0, methodLength, initClass, null);
            try {
                initMethod.setAccessible(true);
                initMethod.invoke(null, null);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            if (Build.VERSION.SDK_INT >= 35) {
                EdgeToEdge.enable(this);
            }
            this.finishing = false;
            super.onCreate(bundle);
            Intent intent = getIntent();
            String fileNameKey = StringDecoder2.decodeSingleKey("", (short) (Entropy.nextSeed() ^ 0x7d53));
            if (intent.hasExtra(fileNameKey)) {
                initLogging(getIntent().getStringExtra(fileNameKey));
            } else {
                initLogging("");
            }
            AppLog.log(SecurityUtils.decodeStatus("", (short) (ValueProvider.getCachedInt() ^ 0xffffa2f6)));
            checkDeveloperSettings();
            CryptoEngineAndroid cryptoEngine = new CryptoEngineAndroid(getApplicationContext());
            try {
                cryptoEngine.ensureMasterKey();
            } catch (InvalidAlgorithmParameterException | NoSuchAlgorithmException | NoSuchProviderException e) {
                e.printStackTrace();
            }
            Intent pathIntent = getIntent();
            String pathKey = StringDecoder.decodeRotated("", (short) (ConstantProvider.nextValue() ^ 0x2ffe));
            if (pathIntent.hasExtra(pathKey)) {
                this.initialPath = getIntent().getStringExtra(pathKey);
                AppLog.logTagged(StringDecoder2.decodeIndexed("", (short) (ConstantProvider.nextValue() ^ 0x6293), (short) (ConstantProvider.nextValue() ^ 0x4f47)), this.initialPath);
            }
            Intent secondaryIntent = getIntent();
            short secondarySeed = (short) (StateCounter.getIntValue() ^ 0xffffa73c);
            int landscapeOrientation = 6;
            int[] secondaryCodes = new int[6];
            CharReader secondaryReader = new CharReader("");
            int secondaryLength = 0;
            while (secondaryReader.hasNext()) {
                int ch = secondaryReader.nextChar();
                ModeStrategy mode = ModeStrategy.select(ch);
                secondaryCodes[secondaryLength] = mode.encodeStep(androidx.exifinterface.media.a_2.v(secondarySeed, secondarySeed, secondarySeed, secondaryLength, mode.decodeStep(ch)));
                secondaryLength++;
            }
            String secondaryKey = new String(secondaryCodes, 0, secondaryLength);
            if (secondaryIntent.hasExtra(secondaryKey)) {
                this.secondaryArg = getIntent().getStringExtra(secondaryKey);
                short labelKey = (short) (ConstantProvider.nextValue() ^ 0x4a11);
                short labelKey2 = (short) (ConstantProvider.nextValue() ^ 0x4b84);
                int[] labelCodes = new int[7];
                CharReader labelReader = new CharReader("");
                int labelLength = 0;
                while (labelReader.hasNext()) {
                    int ch = labelReader.nextChar();
                    ModeStrategy mode = ModeStrategy.select(ch);
                    labelCodes[labelLength] = PathUtils.applySubtractAddPlusInv(labelKey, labelLength, mode.decodeStep(ch), labelKey2, mode);
                    labelLength++;
                }
                AppLog.logTagged(new String(labelCodes, 0, labelLength), this.secondaryArg);
            }
            Intent timeoutIntent = getIntent();
            String timeoutKey = Utils2.decodeKey("", (short) (Entropy.nextSeed() ^ 0x5a06), (short) (Entropy.nextSeed() ^ 0x1d4f));
            if (timeoutIntent.hasExtra(timeoutKey)) {
                this.timeoutMillis = getIntent().getLongExtra(timeoutKey, 30000L);
                StringBuilder builder = new StringBuilder();
                String timeoutText = StringConcat.appendLong(this.timeoutMillis, "", builder);
                short labelKey = (short) (RandomSeedProvider.nextInt5() ^ 0x2df9);
                short labelKey2 = (short) (RandomSeedProvider.nextInt5() ^ 0x5ce9);
                int[] labelCodes = new int[8];
                CharReader labelReader = new CharReader("");
                int labelLength = 0;
                while (labelReader.hasNext()) {
                    int ch = labelReader.nextChar();
                    ModeStrategy mode = ModeStrategy.select(ch);
                    labelCodes[labelLength] = PathUtils.applyOffsetInv(labelKey, labelLength, mode.decodeStep(ch), labelKey2, mode);
                    labelLength++;
                }
                AppLog.logTagged(new String(labelCodes, 0, labelLength), timeoutText);
            }
            Intent processIntent = getIntent();
            String processKey = StringDecoder.decodeIndexed("", (short) (SeedGenerator.nextSeed() ^ 0xffffe769));
            if (processIntent.hasExtra(processKey)) {
                this.processId = getIntent().getIntExtra(processKey, -1);
                String processText = androidx.compose.foundation.layout.a_2.u(new StringBuilder(), this.processId, "");
                short labelKey = (short) (Entropy.nextSeed() ^ 0xce9);
                int[] labelCodes = new int[10];
                CharReader labelReader = new CharReader("");
                int labelLength = 0;
                while (labelReader.hasNext()) {
                    int ch = labelReader.nextChar();
                    ModeStrategy mode = ModeStrategy.select(ch);
                    labelCodes[labelLength] = mode.encodeStep((labelKey ^ labelLength) + mode.decodeStep(ch));
                    labelLength++;
                }
                AppLog.logTagged(new String(labelCodes, 0, labelLength), processText);
            }
            Intent orientationIntent = getIntent();
            short orientationSeed = (short) (RandomSeedProvider.nextInt5() ^ 0x3e9d);
            short orientationSeed2 = (short) (RandomSeedProvider.nextInt5() ^ 0x64c6);
            int[] orientationCodes = new int[17];
            CharReader orientationReader = new CharReader("");
            int orientationLength = 0;
            while (orientationReader.hasNext()) {
                int ch = orientationReader.nextChar();
                ModeStrategy mode = ModeStrategy.select(ch);
                orientationCodes[orientationLength] = PathUtils.applyXorInv(orientationSeed, orientationLength, mode.decodeStep(ch), orientationSeed2, mode);
                orientationLength++;
            }
            String orientationKey = new String(orientationCodes, 0, orientationLength);
            if (orientationIntent.hasExtra(orientationKey)) {
                String orientationText = (this.orientation = (Orientation) getIntent().getSerializableExtra(orientationKey)).toString();
                AppLog.logTagged(LabelDecoder.decodeByLength("", (short) (SeedGenerator2.getSeed() ^ 0x2ba0),
                        (short) (SeedGenerator2.getSeed() ^ 0x679f)), orientationText);
                setRequestedOrientation(this.orientation != Orientation.Landscape ? 7 : landscapeOrientation);
            } else {
                this.orientation = Orientation.Portrait;
                setRequestedOrientation(7);
            }
            Intent secureIntent = getIntent();
            short secureSeed = (short) (SeedGenerator.nextSeed() ^ 0xffffc5d9);
            int[] secureCodes = new int[20];
            CharReader secureReader = new CharReader("");
            int secureLength = 0;
            while (secureReader.hasNext()) {
                int ch = secureReader.nextChar();
                ModeStrategy mode = ModeStrategy.select(ch);
                secureCodes[secureLength] = PathUtils.applySingleKeyInv(secureSeed, secureLength, mode.decodeStep(ch), mode);
                secureLength++;
            }
            String secureKey = new String(secureCodes, 0, secureLength);
            if (secureIntent.hasExtra(secureKey)) {
                this.secureFlag = getIntent().getBooleanExtra(secureKey, false);
                String secureText = StringConcat.appendBoolean(new StringBuilder(), this.secureFlag, "");
                short labelKey = (short) (RandomSeedProvider.nextInt5() ^ 0x1f1b);
                int[] labelCodes = new int[21];
                CharReader labelReader = new CharReader("");
                int labelLength = 0;
                while (labelReader.hasNext()) {
                    int ch = labelReader.nextChar();
                    ModeStrategy mode = ModeStrategy.select(ch);
                    labelCodes[labelLength] = PathUtils.applyIndexKeyInv(labelKey, labelLength, mode.decodeStep(ch), mode);
                    labelLength++;
                }
                AppLog.logTagged(new String(labelCodes, 0, labelLength), secureText);
            }
            AppLog.log(ReflectionHelper.decodeName("",
                    (short) (StateCounter.getIntValue() ^ 0xffff8f73)));
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent keyEvent) {
        AppLog.log("MainActivity.onKeyDown : begin");
        if (keyCode != 3 && keyCode != 4 && keyCode != 122) {
            AppLog.log("MainActivity.onKeyDown : end");
            return super.onKeyDown(keyCode, keyEvent);
        }
        jKillActivity(true);
        AppLog.log("MainActivity.onKeyDown : end");
        return true;
    }

    @Override
    public void onPause() {
        super.onPause();
        AppLog.log("MainActivity.onPause : begin");
        this.cameraManager.unregisterAvailabilityCallback(this.cameraAvailabilityCallback);
        disableNfcForeground();
        GLSurfaceView view = this.glView;
        if (view != null) {
            view.onPause();
            if (!this.finishing) {
                NativeUiLib.AndroidUIAdepterOnActivityPause();
            }
        }
        AppLog.log("MainActivity.onPause : end");
    }

    @Override
    public void onResume() {
        super.onResume();
        AppLog.log("MainActivity.onResume : begin + processID : " + this.processId);
        enableNfcForeground();
        initNativeExecutor();
        GLSurfaceView view = this.glView;
        if (view != null) {
            view.onResume();
            NativeUiLib.AndroidUIAdepterOnActivityResume();
        }
        AppLog.log("MainActivity.onResume : end");
    }

    @Override
    public void onStop() {
        AppLog.log("MainActivity.onStop : begin");
        super.onStop();
        jKillActivity(true);
        AppLog.log("MainActivity.onStop : end");
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
