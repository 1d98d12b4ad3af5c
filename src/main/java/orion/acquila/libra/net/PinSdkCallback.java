package orion.acquila.libra.net;

import androidx.exifinterface.media.DebugLogging;

import com.pelriren.pelnelin.log.PelneLinLogger;
import com.pelriren.pelnelin.utils.InternalErrorCodes;
import com.pelriren.pelnelin.utils.PelneLinInfo;
import com.pelnelin.pin.sdk.IPinSdkReceiver;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Map;

class PinSdkCallback implements IPinSdkReceiver {

    final PinRequestTask controller;

    public PinSdkCallback(PinRequestTask task) {
        controller = task;
    }

    private Object handleMessage(int messageId, Object... args) throws ClassNotFoundException, IllegalAccessException,
            NoSuchMethodException {
        try {
            // The handler is picked from the message id reduced by a runtime seed.
            int branch = messageId % (DispatchSeed.value() ^ 0x3ab574e5);
            if (branch != 1) {
                if (branch != 2) {
                    return null;
                }
                Map packedPinData = (Map) args[0];
                int statusKeySeed = KeySeed.value();
                short statusKeyBase = (short) ((~statusKeySeed | 0xffff8b7d) & (statusKeySeed | 0x7482));
                int statusKeyFactorSeed = KeySeed.value();
                short statusKeyFactor = (short) (~statusKeyFactorSeed & 0x7167 | ~0x7167 & statusKeyFactorSeed);
                int[] statusKeyCodes = new int[9];
                CharReader statusKeyReader = new CharReader("");
                int statusKeyLength = 0;
                while (statusKeyReader.hasNext()) {
                    int ch = statusKeyReader.nextChar();
                    TransformStrategy strategy = TransformStrategy.select(ch);
                    int rotated = strategy.rotate(ch);
                    int sum = statusKeyBase;
                    int carry = statusKeyLength;
                    // Addition written out as xor/carry steps.
                    while (carry != 0) {
                        int next = sum ^ carry;
                        carry = (carry & sum) << 1;
                        sum = next;
                    }
                    statusKeyCodes[statusKeyLength] = DebugLogging.decodeCodePoint(rotated, sum, statusKeyFactor, strategy);
                    int increment = 1;
                    while (increment != 0) {
                        int next = statusKeyLength ^ increment;
                        increment = (statusKeyLength & increment) << 1;
                        statusKeyLength = next;
                    }
                }
                String statusValue = BytesUtil.bytesToEncodedString(
                        (byte[]) packedPinData.get(new String(statusKeyCodes, 0, statusKeyLength)));
                StringBuilder statusLog = new StringBuilder();
                int statusLogSeed = PrefixSeed.value();
                short statusLogKey = (short) (~statusLogSeed & 0x45d3 | ~0x45d3 & statusLogSeed);
                int[] statusLogCodes = new int[17];
                CharReader statusLogReader = new CharReader("");
                int statusLogLength = 0;
                while (statusLogReader.hasNext()) {
                    int ch = statusLogReader.nextChar();
                    TransformStrategy strategy = TransformStrategy.select(ch);
                    int rotated = strategy.rotate(ch);
                    int sum = statusLogKey;
                    int carry = statusLogLength;
                    while (carry != 0) {
                        int next = sum ^ carry;
                        carry = (sum & carry) << 1;
                        sum = next;
                    }
                    statusLogCodes[statusLogLength] = strategy.mix(sum + rotated);
                    int increment = 1;
                    while (increment != 0) {
                        int next = statusLogLength ^ increment;
                        increment = (statusLogLength & increment) << 1;
                        statusLogLength = next;
                    }
                }
                PelneLinLogger.d(statusLog.append(new String(statusLogCodes, 0, statusLogLength)).append(statusValue).toString());
                int expectedSeed = OffsetSeed.value();
                short expectedBase = (short) ((~expectedSeed | 0x6392) & (expectedSeed | 0xffff9c6d));
                int expectedFactorSeed = OffsetSeed.value();
                short expectedFactor = (short) (~expectedFactorSeed & ~0x7f16 | 0x7f16 & expectedFactorSeed);
                int[] expectedCodes = new int[2];
                CharReader expectedReader = new CharReader("");
                int expectedLength = 0;
                while (expectedReader.hasNext()) {
                    int ch = expectedReader.nextChar();
                    TransformStrategy strategy = TransformStrategy.select(ch);
                    int rotated = strategy.rotate(ch);
                    short[] table = MixTable.values;
                    short tableValue = table[expectedLength % table.length];
                    int product = expectedLength * expectedFactor + expectedBase;
                    expectedCodes[expectedLength] = strategy.mix(rotated - (~product & tableValue | ~tableValue & product));
                    expectedLength++;
                }
                if (kotlinx.datetime.serializers.a_2.i(0, expectedLength, statusValue, expectedCodes)) {
                    StringBuilder successLog = new StringBuilder();
                    short successLogKey = (short) (ShiftSeed.value() ^ 0x3a3);
                    int[] successLogCodes = new int[26];
                    CharReader successLogReader = new CharReader("");
                    int successLogLength = 0;
                    while (successLogReader.hasNext()) {
                        int ch = successLogReader.nextChar();
                        TransformStrategy strategy = TransformStrategy.select(ch);
                        int rotated = strategy.rotate(ch);
                        int sum = successLogKey + successLogKey;
                        int carry = successLogKey;
                        while (carry != 0) {
                            int next = sum ^ carry;
                            carry = (sum & carry) << 1;
                            sum = next;
                        }
                        successLogCodes[successLogLength] = DebugLogging.decodeCombined(sum, successLogLength, rotated, strategy);
                        int increment = 1;
                        while (increment != 0) {
                            int next = successLogLength ^ increment;
                            increment = (successLogLength & increment) << 1;
                            successLogLength = next;
                        }
                    }
                    StringBuilder successLogWithPrefix = successLog.append(new String(successLogCodes, 0, successLogLength));
                    int extraKeySeed = SecureRandomSource.randomInt();
                    short extraKeyBase = (short) ((~extraKeySeed | 0xfffff35b) & (extraKeySeed | 0xca4));
                    short extraKeyFactor = (short) (SecureRandomSource.randomInt() ^ 0x5f61);
                    int[] extraKeyCodes = new int[6];
                    CharReader extraKeyReader = new CharReader("");
                    int extraKeyLength = 0;
                    while (extraKeyReader.hasNext()) {
                        int ch = extraKeyReader.nextChar();
                        TransformStrategy strategy = TransformStrategy.select(ch);
                        int rotated = strategy.rotate(ch);
                        short[] table = MixTable.values;
                        short tableValue = table[extraKeyLength % table.length];
                        int carry = extraKeyBase;
                        int sum = carry;
                        while (carry != 0) {
                            int next = sum ^ carry;
                            carry = (sum & carry) << 1;
                            sum = next;
                        }
                        int product = extraKeyLength * extraKeyFactor;
                        while (product != 0) {
                            int next = sum ^ product;
                            product = (sum & product) << 1;
                            sum = next;
                        }
                        extraKeyCodes[extraKeyLength] = strategy.mix((~tableValue & sum | ~sum & tableValue) + rotated);
                        extraKeyLength = (extraKeyLength & 1) + (extraKeyLength | 1);
                    }
                    PelneLinLogger.d(successLogWithPrefix.toString());
                    PinData pinData = new PinData();
                    int pinMacKeySeed = MaskSeed.value();
                    pinData.setPinMac(BytesUtil.bytesToEncodedString((byte[]) packedPinData.get(KeyDecoder.decode("",
                            (short) (~pinMacKeySeed & 0x218 | ~0x218 & pinMacKeySeed),
                            (short) (MaskSeed.value() ^ 0x1455)))));
                    StringBuilder pinMacLog = new StringBuilder();
                    int pinMacLogSeed = KeySeed.value();
                    short pinMacLogBase = (short) (~pinMacLogSeed & 0x21c3 | ~0x21c3 & pinMacLogSeed);
                    short pinMacLogOffset = (short) (KeySeed.value() ^ 0x6346);
                    int[] pinMacLogCodes = new int[12];
                    CharReader pinMacLogReader = new CharReader("");
                    int pinMacLogLength = 0;
                    while (pinMacLogReader.hasNext()) {
                        int ch = pinMacLogReader.nextChar();
                        TransformStrategy strategy = TransformStrategy.select(ch);
                        int rotated = strategy.rotate(ch);
                        int sum = pinMacLogBase;
                        int carry = pinMacLogLength;
                        while (carry != 0) {
                            int next = sum ^ carry;
                            carry = (carry & sum) << 1;
                            sum = next;
                        }
                        while (rotated != 0) {
                            int next = sum ^ rotated;
                            rotated = (rotated & sum) << 1;
                            sum = next;
                        }
                        pinMacLogCodes[pinMacLogLength] = strategy.mix(sum - pinMacLogOffset);
                        pinMacLogLength = (pinMacLogLength | 1) + (pinMacLogLength & 1);
                    }
                    PelneLinLogger.d(pinMacLog.append(new String(pinMacLogCodes, 0, pinMacLogLength)).toString());
                    int firstMacKeySeed = FactorSeed.value();
                    short firstMacKeyBase = (short) ((~firstMacKeySeed | 0x1c4a) & (firstMacKeySeed | 0xffffe3b5));
                    int[] firstMacKeyCodes = new int[10];
                    CharReader firstMacKeyReader = new CharReader("");
                    int firstMacKeyLength = 0;
                    while (firstMacKeyReader.hasNext()) {
                        int ch = firstMacKeyReader.nextChar();
                        TransformStrategy strategy = TransformStrategy.select(ch);
                        firstMacKeyCodes[firstMacKeyLength] = DebugLogging.decodeIndexed(firstMacKeyBase, firstMacKeyLength,
                                strategy.rotate(ch), strategy);
                        firstMacKeyLength = (firstMacKeyLength | 1) + (firstMacKeyLength & 1);
                    }
                    pinData.setPinMac(BytesUtil.bytesToEncodedString(
                            (byte[]) packedPinData.get(new String(firstMacKeyCodes, 0, firstMacKeyLength))));
                    int firstMacLogSeed = DispatchSeed.value();
                    PelneLinLogger.d(TextDecoder.decode("",
                            (short) (~firstMacLogSeed & 0x5067 | ~0x5067 & firstMacLogSeed)));
                    int ksnKeySeed = DispatchSeed.value();
                    short ksnKeyBase = (short) ((~ksnKeySeed | 0xfffff8a1) & (ksnKeySeed | 0x75e));
                    int ksnKeyFactorSeed = DispatchSeed.value();
                    short ksnKeyFactor = (short) ((~ksnKeyFactorSeed | 0xfffff6c8) & (ksnKeyFactorSeed | 0x937));
                    int[] ksnKeyCodes = new int[6];
                    CharReader ksnKeyReader = new CharReader("");
                    int ksnKeyLength = 0;
                    while (ksnKeyReader.hasNext()) {
                        int ch = ksnKeyReader.nextChar();
                        TransformStrategy strategy = TransformStrategy.select(ch);
                        ksnKeyCodes[ksnKeyLength] = DebugLogging.decodeScaled(ksnKeyBase, ksnKeyLength, strategy.rotate(ch),
                                ksnKeyFactor, strategy);
                        ksnKeyLength++;
                    }
                    pinData.setIpekPekKsn(BytesUtil.bytesToEncodedString(
                            (byte[]) packedPinData.get(new String(ksnKeyCodes, 0, ksnKeyLength))));
                    StringBuilder ksnLog = new StringBuilder();
                    short ksnLogKey = (short) (MaskSeed.value() ^ 0x222e);
                    int[] ksnLogCodes = new int[16];
                    CharReader ksnLogReader = new CharReader("");
                    int ksnLogLength = 0;
                    while (ksnLogReader.hasNext()) {
                        int ch = ksnLogReader.nextChar();
                        TransformStrategy strategy = TransformStrategy.select(ch);
                        int rotated = strategy.rotate(ch);
                        short[] table = MixTable.values;
                        short tableValue = table[ksnLogLength % table.length];
                        int sum = (ksnLogKey & ksnLogLength) + (ksnLogKey | ksnLogLength);
                        ksnLogCodes[ksnLogLength] = strategy.mix(rotated - ((~tableValue | ~sum) & (tableValue | sum)));
                        int increment = 1;
                        while (increment != 0) {
                            int next = ksnLogLength ^ increment;
                            increment = (ksnLogLength & increment) << 1;
                            ksnLogLength = next;
                        }
                    }
                    PelneLinLogger.d(ksnLog.append(new String(ksnLogCodes, 0, ksnLogLength)).toString());
                    int additionalKeySeed = ShiftSeed.value();
                    short additionalKeyBase = (short) ((~additionalKeySeed | 0xffffbb47) & (additionalKeySeed | 0x44b8));
                    int[] additionalKeyCodes = new int[13];
                    CharReader additionalKeyReader = new CharReader("");
                    int additionalKeyLength = 0;
                    while (additionalKeyReader.hasNext()) {
                        int ch = additionalKeyReader.nextChar();
                        TransformStrategy strategy = TransformStrategy.select(ch);
                        additionalKeyCodes[additionalKeyLength] = strategy.mix(strategy.rotate(ch)
                                - (~additionalKeyLength & additionalKeyBase | ~additionalKeyBase & additionalKeyLength));
                        int increment = 1;
                        while (increment != 0) {
                            int next = additionalKeyLength ^ increment;
                            increment = (additionalKeyLength & increment) << 1;
                            additionalKeyLength = next;
                        }
                    }
                    pinData.setAdditionalValue(BytesUtil.bytesToEncodedString(
                            (byte[]) packedPinData.get(new String(additionalKeyCodes, 0, additionalKeyLength))));
                    PelneLinLogger.d(LabelDecoder.decode("", (short) (KeySeed.value() ^ 0x37f1)));
                    pinData.setDummyPanIndex(PinAppManager.callGetRandomValue(this.controller.pinSession));
                    int dummyPanLogSeed = PrefixSeed.value();
                    int dummyPanLogFactorSeed = PrefixSeed.value();
                    PelneLinLogger.d(MessageDecoder.decode("",
                            (short) (~dummyPanLogSeed & 0x6201 | ~0x6201 & dummyPanLogSeed),
                            (short) ((~dummyPanLogFactorSeed | 0xffffa5d2) & (dummyPanLogFactorSeed | 0x5a2d)))
                            + pinData.getDummyPanIndex());
                    int pinBlockKeySeed = SecureRandomSource.randomInt();
                    short pinBlockKeyBase = (short) ((~pinBlockKeySeed | 0xffffc0ca) & (pinBlockKeySeed | 0x3f35));
                    int[] pinBlockKeyCodes = new int[15];
                    CharReader pinBlockKeyReader = new CharReader("");
                    int pinBlockKeyLength = 0;
                    while (pinBlockKeyReader.hasNext()) {
                        int ch = pinBlockKeyReader.nextChar();
                        TransformStrategy strategy = TransformStrategy.select(ch);
                        int rotated = strategy.rotate(ch);
                        short[] table = MixTable.values;
                        short tableValue = table[pinBlockKeyLength % table.length];
                        int sum = pinBlockKeyBase + pinBlockKeyBase;
                        int carry = pinBlockKeyLength;
                        while (carry != 0) {
                            int next = sum ^ carry;
                            carry = (sum & carry) << 1;
                            sum = next;
                        }
                        int mixed = (~tableValue | ~sum) & (tableValue | sum);
                        while (rotated != 0) {
                            int next = mixed ^ rotated;
                            rotated = (rotated & mixed) << 1;
                            mixed = next;
                        }
                        pinBlockKeyCodes[pinBlockKeyLength] = strategy.mix(mixed);
                        pinBlockKeyLength++;
                    }
                    pinData.setPinBlock(BytesUtil.bytesToEncodedString(
                            (byte[]) packedPinData.get(new String(pinBlockKeyCodes, 0, pinBlockKeyLength))));
                    StringBuilder pinBlockLog = new StringBuilder();
                    int pinBlockLogSeed = KeySeed.value();
                    short pinBlockLogKey = (short) (~pinBlockLogSeed & 0x4fa0 | ~0x4fa0 & pinBlockLogSeed);
                    int[] pinBlockLogCodes = new int[23];
                    CharReader pinBlockLogReader = new CharReader("");
                    int pinBlockLogLength = 0;
                    while (pinBlockLogReader.hasNext()) {
                        int ch = pinBlockLogReader.nextChar();
                        TransformStrategy strategy = TransformStrategy.select(ch);
                        pinBlockLogCodes[pinBlockLogLength] = strategy.mix(DebugLogging.combine(pinBlockLogKey, pinBlockLogKey,
                                pinBlockLogKey, pinBlockLogLength, strategy.rotate(ch)));
                        int increment = 1;
                        while (increment != 0) {
                            int next = pinBlockLogLength ^ increment;
                            increment = (pinBlockLogLength & increment) << 1;
                            pinBlockLogLength = next;
                        }
                    }
                    PelneLinLogger.d(pinBlockLog.append(new String(pinBlockLogCodes, 0, pinBlockLogLength)).toString());
                    EncryptedRequest request = new EncryptedRequest();
                    int requestKsnKeySeed = DispatchSeed.value();
                    short requestKsnKeyBase = (short) ((~requestKsnKeySeed | 0xffffd1df) & (requestKsnKeySeed | 0x2e20));
                    int requestKsnKeyFactorSeed = DispatchSeed.value();
                    short requestKsnKeyFactor = (short) (~requestKsnKeyFactorSeed & 0x1bff | ~0x1bff & requestKsnKeyFactorSeed);
                    int[] requestKsnKeyCodes = new int[19];
                    CharReader requestKsnKeyReader = new CharReader("");
                    int requestKsnKeyLength = 0;
                    while (requestKsnKeyReader.hasNext()) {
                        int ch = requestKsnKeyReader.nextChar();
                        TransformStrategy strategy = TransformStrategy.select(ch);
                        int rotated = strategy.rotate(ch);
                        int product = requestKsnKeyLength * requestKsnKeyFactor;
                        int mixed = ~product & requestKsnKeyBase | ~requestKsnKeyBase & product;
                        requestKsnKeyCodes[requestKsnKeyLength] = strategy.mix((mixed & rotated) + (rotated | mixed));
                        requestKsnKeyLength++;
                    }
                    request.setKsn(BytesUtil.bytesToEncodedString(
                            (byte[]) packedPinData.get(new String(requestKsnKeyCodes, 0, requestKsnKeyLength))));
                    StringBuilder requestKsnLog = new StringBuilder();
                    short requestKsnLogKey = (short) (OffsetSeed.value() ^ 0xffffb43c);
                    int[] requestKsnLogCodes = new int[28];
                    CharReader requestKsnLogReader = new CharReader("");
                    int requestKsnLogLength = 0;
                    while (requestKsnLogReader.hasNext()) {
                        int ch = requestKsnLogReader.nextChar();
                        TransformStrategy strategy = TransformStrategy.select(ch);
                        int rotated = strategy.rotate(ch);
                        int doubled = requestKsnLogKey + requestKsnLogKey;
                        int sum = (doubled & requestKsnLogLength) + (doubled | requestKsnLogLength);
                        while (rotated != 0) {
                            int next = sum ^ rotated;
                            rotated = (rotated & sum) << 1;
                            sum = next;
                        }
                        requestKsnLogCodes[requestKsnLogLength] = strategy.mix(sum);
                        requestKsnLogLength = (requestKsnLogLength | 1) + (requestKsnLogLength & 1);
                    }
                    PelneLinLogger.d(requestKsnLog.append(new String(requestKsnLogCodes, 0, requestKsnLogLength)).toString());
                    int encKeyKeySeed = DispatchSeed.value();
                    short encKeyKeyBase = (short) (~encKeyKeySeed & 0x7235 | ~0x7235 & encKeyKeySeed);
                    short encKeyKeyFactor = (short) (DispatchSeed.value() ^ 0x2f0c);
                    int[] encKeyKeyCodes = new int[13];
                    CharReader encKeyKeyReader = new CharReader("");
                    int encKeyKeyLength = 0;
                    while (encKeyKeyReader.hasNext()) {
                        int ch = encKeyKeyReader.nextChar();
                        TransformStrategy strategy = TransformStrategy.select(ch);
                        int rotated = strategy.rotate(ch);
                        int sum = encKeyKeyBase;
                        int carry = encKeyKeyLength;
                        while (carry != 0) {
                            int next = sum ^ carry;
                            carry = (carry & sum) << 1;
                            sum = next;
                        }
                        encKeyKeyCodes[encKeyKeyLength] = DebugLogging.decodeCodePoint(rotated, sum, encKeyKeyFactor, strategy);
                        encKeyKeyLength = (encKeyKeyLength | 1) + (encKeyKeyLength & 1);
                    }
                    request.setEncKey(BytesUtil.bytesToEncodedString(
                            (byte[]) packedPinData.get(new String(encKeyKeyCodes, 0, encKeyKeyLength))));
                    StringBuilder encKeyLog = new StringBuilder();
                    int encKeyLogSeed = MaskSeed.value();
                    short encKeyLogKey = (short) ((~encKeyLogSeed | 0xfffffe80) & (encKeyLogSeed | 0x17f));
                    int[] encKeyLogCodes = new int[22];
                    CharReader encKeyLogReader = new CharReader("");
                    int encKeyLogLength = 0;
                    while (encKeyLogReader.hasNext()) {
                        int ch = encKeyLogReader.nextChar();
                        TransformStrategy strategy = TransformStrategy.select(ch);
                        encKeyLogCodes[encKeyLogLength] = DebugLogging.decodeCombined(encKeyLogKey & encKeyLogLength,
                                encKeyLogKey | encKeyLogLength, strategy.rotate(ch), strategy);
                        encKeyLogLength = (encKeyLogLength | 1) + (encKeyLogLength & 1);
                    }
                    PelneLinLogger.d(encKeyLog.append(new String(encKeyLogCodes, 0, encKeyLogLength)).toString());
                    request.setAttestMac(BytesUtil.bytesToEncodedString((byte[]) packedPinData.get(NameDecoder.decode("",
                            (short) (MaskSeed.value() ^ 0x52da),
                            (short) (MaskSeed.value() ^ 0x2c93)))));
                    StringBuilder attestMacLog = new StringBuilder();
                    int attestMacLogSeed = SecureRandomSource.randomInt();
                    short attestMacLogKey = (short) ((~attestMacLogSeed | 0xffffba23) & (attestMacLogSeed | 0x45dc));
                    int[] attestMacLogCodes = new int[17];
                    CharReader attestMacLogReader = new CharReader("");
                    int attestMacLogLength = 0;
                    while (attestMacLogReader.hasNext()) {
                        int ch = attestMacLogReader.nextChar();
                        TransformStrategy strategy = TransformStrategy.select(ch);
                        int rotated = strategy.rotate(ch);
                        int doubled = attestMacLogKey + attestMacLogKey;
                        int sum = (doubled & attestMacLogKey) + (doubled | attestMacLogKey);
                        attestMacLogCodes[attestMacLogLength] = DebugLogging.decodeCombined(sum & attestMacLogLength,
                                sum | attestMacLogLength, rotated, strategy);
                        attestMacLogLength = (attestMacLogLength | 1) + (attestMacLogLength & 1);
                    }
                    PelneLinLogger.d(attestMacLog.append(new String(attestMacLogCodes, 0, attestMacLogLength)).toString());
                    int encDataKeySeed = DispatchSeed.value();
                    int encDataKeyFactorSeed = DispatchSeed.value();
                    request.setEncData(BytesUtil.bytesToEncodedString((byte[]) packedPinData.get(FieldDecoder.decode("",
                            (short) ((~encDataKeySeed | 0xffffda78) & (encDataKeySeed | 0x2587)),
                            (short) ((~encDataKeyFactorSeed | 0xffffdca0) & (encDataKeyFactorSeed | 0x235f))))));
                    StringBuilder encDataLog = new StringBuilder();
                    short encDataLogBase = (short) (FactorSeed.value() ^ 0xffffbf0a);
                    short encDataLogFactor = (short) (FactorSeed.value() ^ 0xffffb2c6);
                    int[] encDataLogCodes = new int[26];
                    CharReader encDataLogReader = new CharReader("");
                    int encDataLogLength = 0;
                    while (encDataLogReader.hasNext()) {
                        int ch = encDataLogReader.nextChar();
                        TransformStrategy strategy = TransformStrategy.select(ch);
                        int rotated = strategy.rotate(ch);
                        int product = encDataLogLength * encDataLogFactor;
                        encDataLogCodes[encDataLogLength] = strategy.mix(rotated - ((~product | ~encDataLogBase) & (product | encDataLogBase)));
                        int increment = 1;
                        while (increment != 0) {
                            int next = encDataLogLength ^ increment;
                            increment = (encDataLogLength & increment) << 1;
                            encDataLogLength = next;
                        }
                    }
                    PelneLinLogger.d(encDataLog.append(new String(encDataLogCodes, 0, encDataLogLength)).toString());
                    request.setAcquirerId(PelneLinInfo.getAcquirerId());
                    int classNameSeed = SecureRandomSource.randomInt();
                    int classNameFactorSeed = SecureRandomSource.randomInt();
                    Class<?> serviceClass = Class.forName(ClassNameDecoder.decode("",
                            (short) (~classNameSeed & 0x6990 | ~0x6990 & classNameSeed),
                            (short) ((~classNameFactorSeed | 0xfffff0cd) & (classNameFactorSeed | 0xf32))));
                    int methodNameSeed = OffsetSeed.value();
                    Method declaredMethod = serviceClass.getDeclaredMethod(MethodNameDecoder.decode("",
                            (short) (~methodNameSeed & ~0x7fd6 | 0x7fd6 & methodNameSeed)), null);
                    Object instance;
                    try {
                        declaredMethod.setAccessible(true);
                        instance = declaredMethod.invoke(null, null);
                    } catch (InvocationTargetException e) {
                        throw e.getCause();
                    }
                    ((TelemetryService) instance).sendReport(request);
                    this.controller.listener.onSuccess2(pinData);
                } else {
                    this.controller.listener.onError(InternalErrorCodes.E123, "");
                }
            } else {
                int errorCode = (Integer) args[0];
                String errorMessage = (String) args[1];
                String simpleName = getClass().getSimpleName();
                StringBuilder builder = new StringBuilder()
                        .append(ErrorTextDecoder.decode("",
                                (short) (DispatchSeed.value() ^ 0x56e0), (short) (DispatchSeed.value() ^ 0x3704)))
                        .append(errorCode);
                int errorLogSeed = SecureRandomSource.randomInt();
                short errorLogKey = (short) ((~errorLogSeed | 0xffffa328) & (errorLogSeed | 0x5cd7));
                int[] errorLogCodes = new int[3];
                CharReader errorLogReader = new CharReader("");
                int errorLogLength = 0;
                while (errorLogReader.hasNext()) {
                    int ch = errorLogReader.nextChar();
                    TransformStrategy strategy = TransformStrategy.select(ch);
                    int rotated = strategy.rotate(ch);
                    int carry = errorLogKey;
                    int sum = carry;
                    while (carry != 0) {
                        int next = sum ^ carry;
                        carry = (carry & sum) << 1;
                        sum = next;
                    }
                    int offset = errorLogLength;
                    while (offset != 0) {
                        int next = sum ^ offset;
                        offset = (offset & sum) << 1;
                        sum = next;
                    }
                    errorLogCodes[errorLogLength] = strategy.mix(sum + rotated);
                    int increment = 1;
                    while (increment != 0) {
                        int next = errorLogLength ^ increment;
                        increment = (errorLogLength & increment) << 1;
                        errorLogLength = next;
                    }
                }
                PelneLinLogger.e(simpleName, builder.append(new String(errorLogCodes, 0, errorLogLength)).append(errorMessage).toString());
                if (errorCode == PinAppManager.getDisplayId()) {
                    this.controller.listener.onStatus(InternalErrorCodes.E124.getCode(), errorCode, errorMessage);
                    RemoteLogger.getInstance().logWithCode(errorCode, errorCode, errorMessage);
                } else {
                    this.controller.listener.onStatus(InternalErrorCodes.E122.getCode(), errorCode, errorMessage);
                    RemoteLogger.getInstance().logWithCode(errorCode, errorCode, errorMessage);
                }
            }
            return null;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public Object invokeHandler(int messageId, Object... args)
            throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
        return handleMessage(messageId, args);
    }

    @Override
    public void onError(int errorCode, String errorMessage) throws ClassNotFoundException, IllegalAccessException,
            NoSuchMethodException {
        handleMessage(63909, errorCode, errorMessage);
    }

    @Override
    public void onSuccess(Map<String, byte[]> packedPinData) throws ClassNotFoundException, IllegalAccessException,
            NoSuchMethodException {
        handleMessage(14750, packedPinData);
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
