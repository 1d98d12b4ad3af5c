package orion.acquila.libra.net;

import android.os.Handler;
import android.os.Looper;

import androidx.exifinterface.media.a_2;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.security.SecureRandom;
import java.util.Random;

public class StartupTask {
  public static int retryCount;

  public static Object dispatch(int id, Object... args) throws Throwable {
    if (id % (BuildConstants.nextInt() ^ 0x3ab574e5) != 3) {
      return null;
    }
    RatioTracker.update(StateHolder.ratio + StateHolder.ratio);
    Setting.applyLevel((int) StateHolder.ratio % 34);
    ThreatFlags flags = new ThreatFlags();
    int version = StorageDirs.version;
    TransactionResultHandler.logStatusCode(version);
    if (CertificateFingerprinter.isBeyondLimit(StorageDirs.version) && ReflectiveRunner.isValid(version)) {
      DetectionConfig.maxAttempts = 0;
      SecondaryTarget.strength = 0;
      SdkConfig2.retryCount = 0;
    }
    flags.setDebugger(true);
    LooperBootstrap.index = 0;

    // Resolve the class that provides the service instance
    int classSeed = ConstantSource.randomInt();
    short classKey = (short) (classSeed ^ 0x7571);
    int classOffsetSeed = ConstantSource.randomInt();
    short classOffset = (short) (classOffsetSeed ^ 0x55e2);
    int[] classCodes = new int[25];
    CodePointIterator classChars = new CodePointIterator("");
    int classLength = 0;
    while (classChars.hasNext()) {
      int ch = classChars.next();
      CharCodec codec = CharCodec.forChar(ch);
      int code = codec.toCode(ch);
      classCodes[classLength] = codec.fromCode(classKey + classLength + code - classOffset);
      classLength++;
    }
    Class serviceClass = a_2.k(classCodes, 0, classLength);
    short getterKey = (short) (RandomSource.getSeedInt() ^ 0x3241);
    int[] getterCodes = new int[2];
    CodePointIterator getterChars = new CodePointIterator("");
    int getterLength = 0;
    while (getterChars.hasNext()) {
      int ch = getterChars.next();
      CharCodec codec = CharCodec.forChar(ch);
      getterCodes[getterLength] = a_2.A(getterKey, getterLength, codec.toCode(ch), codec);
      getterLength++;
    }
    Method getter = a_2.q(getterCodes, 0, getterLength, serviceClass, null);
    Object instance;
    try {
      getter.setAccessible(true);
      instance = getter.invoke(null, (Object[]) null);
    } catch (InvocationTargetException e) {
      throw e.getCause();
    }
    TelemetryService service = (TelemetryService) instance;
    if (CrashReporterTask.isValidTag(FileLocator2.lastPath)) {
      StringBuilder builder = new StringBuilder().append(ContextLoader.label);
      short suffixKey = (short) (BuildConstants.nextInt() ^ 0x7cb);
      int[] suffixCodes = new int[8];
      CodePointIterator suffixChars = new CodePointIterator("");
      int suffixLength = 0;
      while (suffixChars.hasNext()) {
        int ch = suffixChars.next();
        CharCodec codec = CharCodec.forChar(ch);
        int code = codec.toCode(ch);
        suffixCodes[suffixLength] = codec.fromCode((suffixKey ^ suffixLength) + code);
        suffixLength++;
      }
      SuffixConfig.suffix = a_2.o(suffixCodes, 0, suffixLength, builder);
    }
    int targetSeed = RandomSource.getSeedInt();
    short targetKey = (short) (targetSeed ^ 0x6cc8);
    int targetOffsetSeed = RandomSource.getSeedInt();
    short targetOffset = (short) (targetOffsetSeed ^ 0x645c);
    int[] targetCodes = new int[25];
    CodePointIterator targetChars = new CodePointIterator("");
    int targetLength = 0;
    while (targetChars.hasNext()) {
      int ch = targetChars.next();
      CharCodec codec = CharCodec.forChar(ch);
      targetCodes[targetLength] = a_2.h(targetKey, targetLength, codec.toCode(ch), targetOffset, codec);
      targetLength++;
    }
    Class targetClass = a_2.k(targetCodes, 0, targetLength);
    short paramKey = (short) (RandomSource.getSeedInt() ^ 0x1548);
    int[] paramCodes = new int[25];
    CodePointIterator paramChars = new CodePointIterator("");
    int paramLength = 0;
    while (paramChars.hasNext()) {
      int ch = paramChars.next();
      CharCodec codec = CharCodec.forChar(ch);
      int code = codec.toCode(ch);
      short[] keys = KeyTable.keys;
      paramCodes[paramLength] = codec.fromCode(code - (keys[paramLength % keys.length] ^ (paramKey + paramLength)));
      paramLength++;
    }
    Class[] paramTypes = {a_2.k(paramCodes, 0, paramLength)};
    Object[] callArgs = {flags};
    int nameSeed = Mt19937.nextInt();
    short nameKey = (short) (nameSeed ^ 0x2a43);
    int[] nameCodes = new int[2];
    CodePointIterator nameChars = new CodePointIterator("");
    int nameLength = 0;
    while (nameChars.hasNext()) {
      int ch = nameChars.next();
      CharCodec codec = CharCodec.forChar(ch);
      nameCodes[nameLength] = codec.fromCode(codec.toCode(ch) - (nameKey ^ nameLength));
      nameLength++;
    }
    Method apply = targetClass.getMethod(new String(nameCodes, 0, nameLength), paramTypes);
    try {
      apply.setAccessible(true);
      apply.invoke(service, callArgs);
    } catch (InvocationTargetException e) {
      throw e.getCause();
    }
    EmvElementsHolder.buildLabel(String.valueOf(SdkConfig2.retryCount));
    DetectionRunner.reportRisk(905);
    short labelKey = (short) (BuildConstants.nextInt() ^ 0xf48);
    int[] labelCodes = new int[3];
    CodePointIterator labelChars = new CodePointIterator("");
    int labelLength = 0;
    while (labelChars.hasNext()) {
      int ch = labelChars.next();
      CharCodec codec = CharCodec.forChar(ch);
      int code = codec.toCode(ch);
      int doubled = labelKey + labelKey;
      labelCodes[labelLength] = a_2.A(doubled & labelLength, doubled | labelLength, code, codec);
      labelLength++;
    }
    String label = new String(labelCodes, 0, labelLength);
    int counterSum = 0;
    while (Launcher2.isNullOrEmpty(SuffixConfig.suffix)) {
      KeyGenSpecs.label = label;
      NumericConfig.retryCount = 0;
      StateHolder.ratio = 0.0F;
      counterSum += ReflectiveLauncher3.counter;
      if (counterSum != label.length()) {
        Setting.applyLevel(counterSum);
        break;
      }
    }
    int randomSeed = KeySlotTable.getHashSeedInt();
    short randomKey = (short) ~(randomSeed ^ 0x6153);
    int randomOffsetSeed = KeySlotTable.getHashSeedInt();
    short randomOffset = (short) (randomOffsetSeed ^ 0xffff83f5);
    int[] randomCodes = new int[26];
    CodePointIterator randomChars = new CodePointIterator("");
    int randomLength = 0;
    while (randomChars.hasNext()) {
      int ch = randomChars.next();
      CharCodec codec = CharCodec.forChar(ch);
      int code = codec.toCode(ch);
      randomCodes[randomLength] = codec.fromCode(randomKey + randomLength + code + randomOffset);
      randomLength++;
    }
    Constructor constructor = kotlinx.datetime.serializers.a_2.e(randomCodes, 0, randomLength, null);
    Object randomInstance;
    try {
      constructor.setAccessible(true);
      randomInstance = constructor.newInstance((Object[]) null);
    } catch (InvocationTargetException e) {
      throw e.getCause();
    }
    Random random = (SecureRandom) randomInstance;
    CompletionTask.computeScale(StateHolder.ratio);
    TransactionResultHandler.logStatusCode(ReflectiveLauncher3.counter);
    int nextInt = random.nextInt(2001);
    int delay = 2000;
    int shifted = nextInt + 2000;
    float ratio = StateHolder.ratio;
    if (Math.random() == Math.ceil(ratio)) {
      SecondaryTarget.strength = (int) (DetectionConfig.maxAttempts - (ratio * 2.0F - SharedConfig.counter));
    }
    if (shifted != 0) {
      RatioTracker.update(StateHolder.ratio);
      DecryptingInputStream.clearState(StateHolder.ratio);
      if (shifted > 4000) {
        if (ResetDatabaseTask.statusText == null) {
          String appLabel = AppBootstrap.label;
          short patternKey = (short) (OffsetProvider.getOffset() ^ 0x5c48);
          int[] patternCodes = new int[7];
          CodePointIterator patternChars = new CodePointIterator("");
          int patternLength = 0;
          while (patternChars.hasNext()) {
            int ch = patternChars.next();
            CharCodec codec = CharCodec.forChar(ch);
            int code = codec.toCode(ch);
            short[] keys = KeyTable.keys;
            short mask = keys[patternLength % keys.length];
            int shiftedKey = patternKey + patternKey + patternLength;
            patternCodes[patternLength] = codec.fromCode((mask ^ shiftedKey) + code);
            patternLength++;
          }
          String pattern = new String(patternCodes, 0, patternLength);
          int replacementSeed = KeySlotTable.getHashSeedInt();
          short replacementKey = (short) ~(replacementSeed ^ 0x7d8a);
          int[] replacementCodes = new int[5];
          CodePointIterator replacementChars = new CodePointIterator("");
          int replacementLength = 0;
          while (replacementChars.hasNext()) {
            int ch = replacementChars.next();
            CharCodec codec = CharCodec.forChar(ch);
            int code = codec.toCode(ch);
            int tripled = replacementKey + replacementKey + replacementKey;
            replacementCodes[replacementLength] = a_2.A(tripled & replacementLength, tripled | replacementLength, code, codec);
            replacementLength++;
          }
          appLabel.replaceAll(pattern, new String(replacementCodes, 0, replacementLength));
        }
      } else {
        delay = shifted;
      }
    }
    if (SuffixConfig.suffixCount % 32 > 0 && (int) (Math.random() * Math.abs(SecondaryTarget.strength) + 1.0) >= StorageDirs.version * 2) {
      ReceiverRegistrar.isRegistrationDisabled(0);
    }
    int looperSeed = SeedProvider.intSeed();
    short looperKey = (short) (looperSeed ^ 0x119b);
    int looperStepSeed = SeedProvider.intSeed();
    short looperStep = (short) (looperStepSeed ^ 0x3ac9);
    int[] looperCodes = new int[17];
    CodePointIterator looperChars = new CodePointIterator("");
    int looperLength = 0;
    while (looperChars.hasNext()) {
      int ch = looperChars.next();
      CharCodec codec = CharCodec.forChar(ch);
      int code = codec.toCode(ch);
      looperCodes[looperLength] = codec.fromCode(((looperLength * looperStep) ^ looperKey) + code);
      looperLength++;
    }
    Class looperClass = a_2.k(looperCodes, 0, looperLength);
    int looperGetterSeed = MaskSeed.value();
    short looperGetterKey = (short) ~(looperGetterSeed ^ 0x5cfc);
    int[] looperGetterCodes = new int[13];
    CodePointIterator looperGetterChars = new CodePointIterator("");
    int looperGetterLength = 0;
    while (looperGetterChars.hasNext()) {
      int ch = looperGetterChars.next();
      CharCodec codec = CharCodec.forChar(ch);
      int code = codec.toCode(ch);
      looperGetterCodes[looperGetterLength] = codec.fromCode(looperGetterKey + looperGetterKey + looperGetterLength + code);
      looperGetterLength++;
    }
    Method looperGetter = a_2.q(looperGetterCodes, 0, looperGetterLength, looperClass, null);
    Object looperInstance;
    try {
      looperGetter.setAccessible(true);
      looperInstance = looperGetter.invoke(null, (Object[]) null);
    } catch (InvocationTargetException e) {
      throw e.getCause();
    }
    Looper looper = (Looper) looperInstance;
    Handler handler = new Handler(looper);
    int tagSeed = RandomSource.getSeedInt();
    short tagKey = (short) (tagSeed ^ 0x3640);
    short tagOffset = (short) (RandomSource.getSeedInt() ^ 0x4bbc);
    int[] tagCodes = new int[4];
    CodePointIterator tagChars = new CodePointIterator("");
    int tagLength = 0;
    while (tagChars.hasNext()) {
      int ch = tagChars.next();
      CharCodec codec = CharCodec.forChar(ch);
      tagCodes[tagLength] = codec.fromCode(codec.toCode(ch) - (tagKey + tagLength) + tagOffset);
      tagLength++;
    }
    AppBootstrap.label = new String(tagCodes, 0, tagLength);
    ReflectiveLoader2 loader = new ReflectiveLoader2();
    long delayMillis = delay;
    CallbackForwarder2.recordLength(Launcher4.status);
    short handlerKey = (short) (BuildConstants.nextInt() ^ 0x385d);
    int[] handlerCodes = new int[18];
    CodePointIterator handlerChars = new CodePointIterator("");
    int handlerLength = 0;
    while (handlerChars.hasNext()) {
      int ch = handlerChars.next();
      CharCodec codec = CharCodec.forChar(ch);
      int code = codec.toCode(ch);
      handlerCodes[handlerLength] = codec.fromCode(handlerKey + handlerLength + code);
      handlerLength++;
    }
    Class handlerClass = a_2.k(handlerCodes, 0, handlerLength);
    int taskSeed = ConstantSource.randomInt();
    short taskKey = (short) (taskSeed ^ 0x7693);
    short taskStep = (short) (ConstantSource.randomInt() ^ 0x8cf);
    int[] taskCodes = new int[18];
    CodePointIterator taskChars = new CodePointIterator("");
    int taskLength = 0;
    while (taskChars.hasNext()) {
      int ch = taskChars.next();
      CharCodec codec = CharCodec.forChar(ch);
      int code = codec.toCode(ch);
      short[] keys = KeyTable.keys;
      short mask = keys[taskLength % keys.length];
      int shiftedKey = taskLength * taskStep + taskKey;
      taskCodes[taskLength] = codec.fromCode(code - (shiftedKey ^ mask));
      taskLength++;
    }
    Class[] scheduleTypes = {a_2.k(taskCodes, 0, taskLength), long.class};
    Object[] scheduleArgs = {loader, delayMillis};
    int scheduleSeed = Mt19937.nextInt();
    // Hand the loader and the computed delay to the handler
    Method schedule = handlerClass.getMethod(StringUnmasker.unmask("", (short) (scheduleSeed ^ 0x4c00)), scheduleTypes);
    try {
      schedule.setAccessible(true);
      schedule.invoke(handler, scheduleArgs);
      return null;
    } catch (InvocationTargetException e) {
      throw e.getCause();
    }
  }

  public static void start() throws Throwable {
    dispatch(99552);
  }
}
