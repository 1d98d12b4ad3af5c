package com.pelriren.pelnelin;

import android.content.ContentResolver;
import android.content.Context;
import android.database.ContentObserver;
import android.os.Handler;

import androidx.exifinterface.media.a_2;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import orion.acquila.libra.net.CharReader;
import orion.acquila.libra.net.ClassNameDecoder;
import orion.acquila.libra.net.ContextHolder;
import orion.acquila.libra.net.Guard;
import orion.acquila.libra.net.GuardCallback;
import orion.acquila.libra.net.KeyTable;
import orion.acquila.libra.net.MaskProvider;
import orion.acquila.libra.net.MethodNameDecoder;
import orion.acquila.libra.net.OffsetProvider;
import orion.acquila.libra.net.SaltProvider;
import orion.acquila.libra.net.SeedMixer;
import orion.acquila.libra.net.ShiftProvider;
import orion.acquila.libra.net.StringDecoder;
import orion.acquila.libra.net.Transform;

class PelneLinService$1
extends ContentObserver {
    final PelneLinService this$0;

    public PelneLinService$1(PelneLinService pelneLinService, Handler handler) {
        super(handler);
        this.this$0 = pelneLinService;
    }

    // Runs the branch chosen by the selector; any other selector does nothing.
    // Class and member names are decoded at runtime and reached through reflection.
    private Object handle(int selector, Object ... args) {
        try {
            if (selector % (SeedMixer.nextInt() ^ 0x3ab574e5) != 2) {
                return null;
            }
            super.onChange(((Boolean)args[0]).booleanValue());
            Context context = ContextHolder.appContext;

            // Looks up the content resolver of the application context.
            short contextOffset = (short)(OffsetProvider.nextInt() ^ 0x4b98);
            int contextSeed = OffsetProvider.nextInt();
            short contextStep = (short)(~contextSeed & 0x181a | ~0x181a & contextSeed);
            int[] contextClassChars = new int[23];
            CharReader contextClassReader = new CharReader("");
            int contextClassLength = 0;
            while (contextClassReader.hasNext()) {
                int code = contextClassReader.nextChar();
                Transform transform = Transform.select(code);
                contextClassChars[contextClassLength] = a_2.w(contextOffset, contextClassLength, transform.rotate(code), contextStep, transform);
                int carry = 1;
                while (carry != 0) {
                    int sum = contextClassLength ^ carry;
                    carry = (contextClassLength & carry) << 1;
                    contextClassLength = sum;
                }
            }
            Class contextClass = a_2.k(contextClassChars, 0, contextClassLength);
            short getterSalt = (short)(SaltProvider.nextInt() ^ 0x4d16);
            int[] getterNameChars = new int[18];
            CharReader getterNameReader = new CharReader("");
            int getterNameLength = 0;
            while (getterNameReader.hasNext()) {
                int code = getterNameReader.nextChar();
                Transform transform = Transform.select(code);
                int rotated = transform.rotate(code);
                short[] keys = KeyTable.keys;
                short tableKey = keys[getterNameLength % keys.length];
                int doubled = getterSalt + getterSalt;
                int mixed = tableKey ^ (doubled & getterNameLength) + (doubled | getterNameLength);
                getterNameChars[getterNameLength] = transform.mix((mixed & rotated) + (rotated | mixed));
                getterNameLength++;
            }
            Method resolverGetter = a_2.y(getterNameChars, 0, getterNameLength, contextClass, null);
            Object resolverResult;
            try {
                resolverGetter.setAccessible(true);
                resolverResult = resolverGetter.invoke(context, null);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            ContentResolver resolver = (ContentResolver)resolverResult;

            // Reads an integer value through a static lookup method taking the resolver, a key and a default.
            short settingSalt = (short)(SaltProvider.nextInt() ^ 0x456c);
            int[] settingKeyChars = new int[28];
            CharReader settingKeyReader = new CharReader("");
            int settingKeyLength = 0;
            while (settingKeyReader.hasNext()) {
                int code = settingKeyReader.nextChar();
                Transform transform = Transform.select(code);
                int rotated = transform.rotate(code);
                int offset = settingSalt + settingSalt + settingSalt;
                int addend = settingKeyLength;
                while (addend != 0) {
                    int sum = offset ^ addend;
                    addend = (offset & addend) << 1;
                    offset = sum;
                }
                settingKeyChars[settingKeyLength] = transform.mix(rotated - offset);
                int carry = 1;
                while (carry != 0) {
                    int sum = settingKeyLength ^ carry;
                    carry = (settingKeyLength & carry) << 1;
                    settingKeyLength = sum;
                }
            }
            String settingKey = new String(settingKeyChars, 0, settingKeyLength);
            short settingsMask = (short)(MaskProvider.nextInt() ^ 0x7a4);
            int settingsSeed = MaskProvider.nextInt();
            short settingsStep = (short)(~settingsSeed & 0xd88 | ~0xd88 & settingsSeed);
            int[] settingsClassChars = new int[32];
            CharReader settingsClassReader = new CharReader("");
            int settingsClassLength = 0;
            while (settingsClassReader.hasNext()) {
                int code = settingsClassReader.nextChar();
                Transform transform = Transform.select(code);
                int rotated = transform.rotate(code);
                int product = settingsClassLength * settingsStep;
                settingsClassChars[settingsClassLength] = transform.mix(((~settingsMask | ~product) & (product | settingsMask)) + rotated);
                int carry = 1;
                while (carry != 0) {
                    int sum = settingsClassLength ^ carry;
                    carry = (carry & settingsClassLength) << 1;
                    settingsClassLength = sum;
                }
            }
            Class settingsClass = a_2.k(settingsClassChars, 0, settingsClassLength);
            short resolverTypeSalt = (short)(SaltProvider.nextInt() ^ 0x5c4d);
            int[] resolverTypeChars = new int[31];
            CharReader resolverTypeReader = new CharReader("");
            int resolverTypeLength = 0;
            while (resolverTypeReader.hasNext()) {
                int code = resolverTypeReader.nextChar();
                Transform transform = Transform.select(code);
                int rotated = transform.rotate(code);
                int total = resolverTypeSalt + resolverTypeSalt + resolverTypeLength;
                while (rotated != 0) {
                    int sum = total ^ rotated;
                    rotated = (rotated & total) << 1;
                    total = sum;
                }
                resolverTypeChars[resolverTypeLength] = transform.mix(total);
                resolverTypeLength = (resolverTypeLength | 1) + (resolverTypeLength & 1);
            }
            Class[] parameterTypes = new Class[3];
            parameterTypes[0] = a_2.k(resolverTypeChars, 0, resolverTypeLength);
            int typeNameSeed = ShiftProvider.nextInt();
            int typeNameKey = ShiftProvider.nextInt();
            parameterTypes[1] = Class.forName(ClassNameDecoder.decode("",
                    (short)((~typeNameSeed | 0x6994) & (typeNameSeed | 0xffff966b)), (short)((~typeNameKey | 0x1ded) & (typeNameKey | 0xffffe212))));
            parameterTypes[2] = int.class;
            Object[] readerArgs = new Object[]{resolver, settingKey, 0};
            int readerSeed = MaskProvider.nextInt();
            short readerMask = (short)((~readerSeed | 0xfffff363) & (readerSeed | 0xc9c));
            int[] readerNameChars = new int[6];
            CharReader readerNameReader = new CharReader("");
            int readerNameLength = 0;
            while (readerNameReader.hasNext()) {
                int code = readerNameReader.nextChar();
                Transform transform = Transform.select(code);
                int rotated = transform.rotate(code);
                int total = readerMask + readerNameLength;
                while (rotated != 0) {
                    int sum = total ^ rotated;
                    rotated = (rotated & total) << 1;
                    total = sum;
                }
                readerNameChars[readerNameLength] = transform.mix(total);
                int carry = 1;
                while (carry != 0) {
                    int sum = readerNameLength ^ carry;
                    carry = (readerNameLength & carry) << 1;
                    readerNameLength = sum;
                }
            }
            Method settingReader = settingsClass.getDeclaredMethod(new String(readerNameChars, 0, readerNameLength), parameterTypes);
            Object settingValue;
            try {
                settingReader.setAccessible(true);
                settingValue = settingReader.invoke(null, readerArgs);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }

            // Only goes on when the looked-up value is 1.
            if (((Integer)settingValue).intValue() == 1) {
                int guardSeed = OffsetProvider.nextInt();
                short guardBase = (short)(~guardSeed & 0xef9 | ~0xef9 & guardSeed);
                short guardStep = (short)(OffsetProvider.nextInt() ^ 0x1c59);
                int[] guardClassChars = new int[25];
                CharReader guardClassReader = new CharReader("");
                int guardClassLength = 0;
                while (guardClassReader.hasNext()) {
                    int code = guardClassReader.nextChar();
                    Transform transform = Transform.select(code);
                    int rotated = transform.rotate(code);
                    short[] keys = KeyTable.keys;
                    short tableKey = keys[guardClassLength % keys.length];
                    int product = guardClassLength * guardStep;
                    int offset = (product & guardBase) + (product | guardBase);
                    guardClassChars[guardClassLength] = transform.mix(rotated - ((~tableKey | ~offset) & (tableKey | offset)));
                    guardClassLength = (guardClassLength | 1) + (guardClassLength & 1);
                }
                Class guardClass = a_2.k(guardClassChars, 0, guardClassLength);
                int instanceSeed = SeedMixer.nextInt();
                short instanceKey = (short)(~instanceSeed & 0x34d | ~0x34d & instanceSeed);
                int[] instanceGetterChars = new int[2];
                CharReader instanceGetterReader = new CharReader("");
                int instanceGetterLength = 0;
                while (instanceGetterReader.hasNext()) {
                    int code = instanceGetterReader.nextChar();
                    Transform transform = Transform.select(code);
                    int rotated = transform.rotate(code);
                    int addend = instanceKey;
                    int doubled = addend;
                    while (addend != 0) {
                        int sum = doubled ^ addend;
                        addend = (addend & doubled) << 1;
                        doubled = sum;
                    }
                    int tripled = (doubled & instanceKey) + (doubled | instanceKey);
                    int total = (tripled & instanceGetterLength) + (tripled | instanceGetterLength);
                    while (rotated != 0) {
                        int sum = total ^ rotated;
                        rotated = (rotated & total) << 1;
                        total = sum;
                    }
                    instanceGetterChars[instanceGetterLength] = transform.mix(total);
                    instanceGetterLength++;
                }
                Method instanceGetter = a_2.q(instanceGetterChars, 0, instanceGetterLength, guardClass, null);
                Object instance;
                try {
                    instanceGetter.setAccessible(true);
                    instance = instanceGetter.invoke(null, null);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                Guard guard = (Guard)instance;
                GuardCallback callback = new GuardCallback();
                short targetBase = (short)(ShiftProvider.nextInt() ^ 0xffff8ea0);
                short targetStep = (short)(ShiftProvider.nextInt() ^ 0xffffd184);
                int[] targetClassChars = new int[25];
                CharReader targetClassReader = new CharReader("");
                int targetClassLength = 0;
                while (targetClassReader.hasNext()) {
                    int code = targetClassReader.nextChar();
                    Transform transform = Transform.select(code);
                    int rotated = transform.rotate(code);
                    short[] keys = KeyTable.keys;
                    short tableKey = keys[targetClassLength % keys.length];
                    int offset = targetClassLength * targetStep + (targetBase + targetBase);
                    int total = (tableKey | offset) & (~tableKey | ~offset);
                    while (rotated != 0) {
                        int sum = total ^ rotated;
                        rotated = (rotated & total) << 1;
                        total = sum;
                    }
                    targetClassChars[targetClassLength] = transform.mix(total);
                    targetClassLength++;
                }
                Class targetClass = a_2.k(targetClassChars, 0, targetClassLength);
                int callbackTypeSeed = SaltProvider.nextInt();
                short callbackTypeKey = (short)(~callbackTypeSeed & 0x543 | ~0x543 & callbackTypeSeed);
                int callbackStepSeed = SaltProvider.nextInt();
                short callbackTypeStep = (short)((~callbackStepSeed | 0xffff9e21) & (callbackStepSeed | 0x61de));
                int[] callbackTypeChars = new int[25];
                CharReader callbackTypeReader = new CharReader("");
                int callbackTypeLength = 0;
                while (callbackTypeReader.hasNext()) {
                    int code = callbackTypeReader.nextChar();
                    Transform transform = Transform.select(code);
                    int rotated = transform.rotate(code);
                    int product = callbackTypeLength * callbackTypeStep;
                    callbackTypeChars[callbackTypeLength] = transform.mix(rotated - (~callbackTypeKey & product | ~product & callbackTypeKey));
                    callbackTypeLength = (callbackTypeLength | 1) + (callbackTypeLength & 1);
                }
                Class[] callbackTypes = new Class[]{a_2.k(callbackTypeChars, 0, callbackTypeLength)};
                Object[] callbackArgs = new Object[]{callback};
                int setterSeed = SaltProvider.nextInt();
                short setterKey = (short)((~setterSeed | 0xfffff78a) & (setterSeed | 0x875));
                short setterMixKey = (short)(SaltProvider.nextInt() ^ 0x1876);
                int[] setterNameChars = new int[2];
                CharReader setterNameReader = new CharReader("");
                int setterNameLength = 0;
                while (setterNameReader.hasNext()) {
                    int code = setterNameReader.nextChar();
                    Transform transform = Transform.select(code);
                    int rotated = transform.rotate(code);
                    int total = setterKey;
                    int addend = setterNameLength;
                    while (addend != 0) {
                        int sum = total ^ addend;
                        addend = (total & addend) << 1;
                        total = sum;
                    }
                    setterNameChars[setterNameLength] = a_2.x(total & rotated, total | rotated, setterMixKey, transform);
                    int carry = 1;
                    while (carry != 0) {
                        int sum = setterNameLength ^ carry;
                        carry = (setterNameLength & carry) << 1;
                        setterNameLength = sum;
                    }
                }
                Method callbackSetter = targetClass.getMethod(new String(setterNameChars, 0, setterNameLength), callbackTypes);
                try {
                    callbackSetter.setAccessible(true);
                    callbackSetter.invoke(guard, callbackArgs);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                String marker = StringDecoder.decode("", (short)(ShiftProvider.nextInt() ^ 0xfffff0d4));
                if (!marker.equalsIgnoreCase(marker)) {
                    int fallbackSeed = SaltProvider.nextInt();
                    short fallbackKey = (short)((~fallbackSeed | 0xffff91f8) & (fallbackSeed | 0x6e07));
                    int[] fallbackClassChars = new int[25];
                    CharReader fallbackClassReader = new CharReader("");
                    int fallbackClassLength = 0;
                    while (fallbackClassReader.hasNext()) {
                        int code = fallbackClassReader.nextChar();
                        Transform transform = Transform.select(code);
                        int rotated = transform.rotate(code);
                        int total = ~fallbackClassLength & fallbackKey | ~fallbackKey & fallbackClassLength;
                        while (rotated != 0) {
                            int sum = total ^ rotated;
                            rotated = (rotated & total) << 1;
                            total = sum;
                        }
                        fallbackClassChars[fallbackClassLength] = transform.mix(total);
                        fallbackClassLength = (fallbackClassLength | 1) + (fallbackClassLength & 1);
                    }
                    Class fallbackClass = a_2.k(fallbackClassChars, 0, fallbackClassLength);
                    int methodSeed = SeedMixer.nextInt();
                    int methodKey = SeedMixer.nextInt();
                    Method fallbackGetter = fallbackClass.getDeclaredMethod(MethodNameDecoder.decode("",
                            (short)(~methodSeed & 0x2ef9 | ~0x2ef9 & methodSeed), (short)(~methodKey & 0x5977 | ~0x5977 & methodKey)), null);
                    Object fallbackInstance;
                    try {
                        fallbackGetter.setAccessible(true);
                        fallbackInstance = fallbackGetter.invoke(null, null);
                    } catch (InvocationTargetException e) {
                        throw e.getCause();
                    }
                    ((Guard)fallbackInstance).activate();
                }
            }
            return null;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public Object dispatch(int selector, Object ... args) {
        return this.handle(selector, args);
    }

    @Override
    public void onChange(boolean selfChange) {
        this.handle(38101, selfChange);
    }

    // Throws any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
