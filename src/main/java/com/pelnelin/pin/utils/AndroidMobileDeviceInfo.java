/*
 * Enriches a JSON device profile with data about the host application. getJsonString parses the
 * bytes with Gson into a DeviceProfile, copies the four static mode flags into its security
 * section, sets package name, device serial and granted permissions on its application section,
 * and serializes it back. getRequestedPermissions obtains a PackageManager and the package name
 * through reflectively called methods, then keeps only permissions whose grant flag is set.
 * Failures that are Exceptions are logged and fall back to the list built so far or to the
 * unchanged input bytes.
 */
package com.pelnelin.pin.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.google.gson.Gson;
import com.pelnelin.pin.sdk.PathUtils;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import vela.fornax.lupus.trace.AppInfo;
import vela.fornax.lupus.trace.AppLog;
import vela.fornax.lupus.trace.CharReader;
import vela.fornax.lupus.trace.DeviceProfile;
import vela.fornax.lupus.trace.KeySeed;
import vela.fornax.lupus.trace.KeyedDecoder;
import vela.fornax.lupus.trace.MixDecoder;
import vela.fornax.lupus.trace.ModeStrategy;
import vela.fornax.lupus.trace.NoiseSeed;
import vela.fornax.lupus.trace.SaltSeed;
import vela.fornax.lupus.trace.ShiftSeed;
import vela.fornax.lupus.trace.StringDecoder;
import vela.fornax.lupus.trace.TableDecoder;
import vela.fornax.lupus.trace.XorSeed;

public class AndroidMobileDeviceInfo {
    private Context context;

    /**
     * Static flags shared by all instances; their values are read each time getJsonString runs,
     * not at construction.
     */
    public static boolean testMode = false;
    public static boolean debugMode = false;
    public static boolean verboseMode = false;
    public static boolean sandboxMode = false;

    public AndroidMobileDeviceInfo(Context context) {
        this.context = context;
    }

    /**
     * Returns serialNumber as initialised, without further lookup; getJsonString stores this value
     * as the device serial.
     */
    public String getDeviceSerial() {
        String serialNumber = "";

        return serialNumber;
    }

    /**
     * Each reflective call unwraps InvocationTargetException. A rethrown cause that is an
     * Exception is caught below and logged, while an Error or other non-Exception Throwable
     * escapes, hence the throws Throwable clause.
     */
    public List<String> getRequestedPermissions() throws Throwable{
        List<String> list = new ArrayList<>();

        try {
            Context appContext = context;
            Class appContextClass = Class.forName(KeyedDecoder.decodeMixed("",(short)(SaltSeed.get()^0xfffff820),(short)(SaltSeed.get()^0xffff89e3)));

            short methodNameKey = (short) (XorSeed.get() ^ 0xffff8346);
            int[] methodNameChars = new int[17];
            CharReader methodNameReader = new CharReader("");
            int methodNameLength = 0;
            while (methodNameReader.hasNext()) {
                int codePoint = methodNameReader.next();
                ModeStrategy strategy = ModeStrategy.forCodePoint(codePoint);
                // Subtracts (key ^ index), so each position gets its own offset before mapping
                // back to a code point.
                methodNameChars[methodNameLength] = strategy.toCodePoint(strategy.toValue(codePoint) - (methodNameKey ^ methodNameLength));
                methodNameLength++;
            }
            String methodName = new String(methodNameChars, 0, methodNameLength);
            Method method = appContextClass.getMethod(methodName);
            Object object;

            try{
                method.setAccessible(true);
                // The no-argument method is invoked on the stored context, and the result is cast
                // to PackageManager below.
                object = method.invoke(appContext);
            }

            catch (InvocationTargetException e) {
                throw e.getCause();
            }

            // A result of another type throws ClassCastException, which the outer catch logs
            // before returning the empty list.
            PackageManager pm = (PackageManager) object;

            Context context = this.context;

            short contextClassKey = (short) (SaltSeed.get() ^ 0xffff9879);
            short contextClassStep = (short) (SaltSeed.get() ^ 0xffffbf54);
            int[] contextClassChars = new int[23];
            CharReader contextClassReader = new CharReader("");
            int contextClassLength = 0;
            while (contextClassReader.hasNext()) {
                int codePoint = contextClassReader.next();
                ModeStrategy strategy = ModeStrategy.forCodePoint(codePoint);
                contextClassChars[contextClassLength] = strategy.toCodePoint(strategy.toValue(codePoint) - (contextClassLength * contextClassStep ^ contextClassKey));
                contextClassLength++;
            }
            Class<?> clazz = Class.forName(new String(contextClassChars, 0, contextClassLength));

            short packageMethodKey = (short) (NoiseSeed.get() ^ 0xf4f);
            int[] packageMethodChars = new int[14];
            CharReader packageMethodReader = new CharReader("");
            int packageMethodLength = 0;
            while (packageMethodReader.hasNext()) {
                int codePoint = packageMethodReader.next();
                ModeStrategy strategy = ModeStrategy.forCodePoint(codePoint);
                packageMethodChars[packageMethodLength] = PathUtils.decodeCharOffset(packageMethodKey, packageMethodKey, packageMethodLength, strategy.toValue(codePoint), strategy);
                packageMethodLength++;
            }
            // A null parameter-type array is treated as an empty one, so this looks up a
            // no-argument method.
            Method method1 = clazz.getMethod(new String(packageMethodChars, 0, packageMethodLength), null);
            Object object1;
            try {
                method1.setAccessible(true);
                object1 = method1.invoke(context, null);
            }

            catch (InvocationTargetException e){
                throw e.getCause();
            }

            String packageName = (String) object1;

            short managerClassKey = (short) (ShiftSeed.get() ^ 0xffff9468);
            int[] managerClassChars = new int[33];
            CharReader managerClassReader = new CharReader("");
            int managerClassLength = 0;
            while (managerClassReader.hasNext()) {
                int codePoint = managerClassReader.next();
                ModeStrategy strategy = ModeStrategy.forCodePoint(codePoint);
                int value = strategy.toValue(codePoint);
                short[] keys = StringDecoder.keys;
                // Precedence makes the offset keys[i % n] ^ (key + i), subtracted from the mapped
                // value; the table index wraps with the modulo.
                managerClassChars[managerClassLength] = strategy.toCodePoint(value - (keys[managerClassLength % keys.length] ^ managerClassKey + managerClassLength));
                managerClassLength++;
            }
            Class<?> clazz1 = Class.forName(new String(managerClassChars, 0, managerClassLength));

            short argClassKey = (short) (NoiseSeed.get() ^ 0x76c2);
            int[] argClassChars = new int[16];
            CharReader argClassReader = new CharReader("");
            int argClassLength = 0;
            while (argClassReader.hasNext()) {
                int codePoint = argClassReader.next();
                ModeStrategy strategy = ModeStrategy.forCodePoint(codePoint);
                argClassChars[argClassLength] = strategy.toCodePoint(androidx.exifinterface.media.a_2.f(argClassKey, argClassKey, argClassKey, argClassLength, strategy.toValue(codePoint)));
                argClassLength++;
            }
            // The looked-up method must take the decoded class followed by a primitive int.
            Class[] argClass = new Class[]{Class.forName(new String(argClassChars, 0, argClassLength)), Integer.TYPE};

            // GET_PERMISSIONS makes the returned PackageInfo carry requestedPermissions and their
            // flags.
            Object[] argObject = new Object[] {packageName, PackageManager.GET_PERMISSIONS};

            Method method2 = clazz1.getMethod(KeyedDecoder.decodePair("",(short)(XorSeed.get()^0xffffbe25),(short)(XorSeed.get()^0xffff90f3)), argClass);
            Object object2;
            try{
                method2.setAccessible(true);

                object2 = method2.invoke(pm, argObject);

            }
            catch(InvocationTargetException e){
                throw e.getCause();
            }

            PackageInfo packageInfo = (PackageInfo) object2;
            String[] array = packageInfo.requestedPermissions;
            // If the package declares no permissions, requestedPermissions is null, so .length
            // throws NullPointerException; the outer catch then returns the empty list.
            for(int i=0; i< array.length;i++){
                // requestedPermissionsFlags is parallel to requestedPermissions; only entries with
                // the GRANTED bit set are added, so a requested but denied permission is skipped.
                if((packageInfo.requestedPermissionsFlags[i] & PackageInfo.REQUESTED_PERMISSION_GRANTED)!=0){
                    list.add(array[i]);
                }
            }

        } catch (Exception e) {
            // The decoded prefix is joined with the exception's localized message, which may be
            // null.
            AppLog.error(KeyedDecoder.decodeReversed("",(short)(KeySeed.get()^0x2b36)) + e.getLocalizedMessage());
            AppLog.logException(e, false);
        }

        return list;
    }

    /**
     * Returns the enriched profile as bytes, or the input array itself when parsing or lookup
     * fails. Both decoding the input and encoding the output use the platform default charset.
     */
    public byte[] getJsonString(byte[] deviceProfile) throws Throwable{
        String inputJson = null;
        Gson gson;
        DeviceProfile device;
        inputJson = new String(deviceProfile);

        gson = new Gson();
        try {
            // A malformed document, or one Gson maps to null, raises an exception caught at the
            // end and returns the input unchanged.
            device = gson.fromJson(inputJson, DeviceProfile.class);
            device.getSecurity().setVerboseMode(verboseMode);
            device.getSecurity().setTestMode(testMode);
            device.getSecurity().setDebugMode(debugMode);
            device.getSecurity().setSandboxMode(sandboxMode);

            AppInfo application = device.getApplication();
            Context context = this.context;
            Class<?> clazz;
            String name;
            Method method1;
            Object obj;

            try {
                clazz = Class.forName(TableDecoder.decodeForward("",(short)(NoiseSeed.get()^0x7b4b),(short)(NoiseSeed.get()^0x6d70)));
                name = TableDecoder.decodeBackward("",(short)(KeySeed.get()^0x58a5),(short)(KeySeed.get()^0x3e36));
                method1 = clazz.getMethod(name, null);

                try {
                    method1.setAccessible(true);
                    obj = method1.invoke(context);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }

            } catch (Exception e) {
                AppLog.logException(e, false);
                // Returning here discards the mode flags already copied into the parsed object;
                // the caller gets the original bytes.
                return deviceProfile;
            }
            String str = (String) obj;

            application.setPackageName(str);
            // Set device serial
            device.getApplication().setDeviceSerial(getDeviceSerial());
            // Sets permissions
            device.getApplication().setRequestedPermissions(getRequestedPermissions());

            // The profile is re-serialized only after every field is set, so the debug log shows
            // the final JSON.
            inputJson = gson.toJson(device);
            AppLog.debug(MixDecoder.decode("",(short)(NoiseSeed.get()^0x20d4),(short)(NoiseSeed.get()^0x33af))+inputJson);
            return inputJson.getBytes();
        } catch (Exception e) {
            AppLog.logException(e, false);
            return deviceProfile;
        }
    }
}
