package orion.acquila.libra.net;

import android.content.Context;
import android.os.Build;
import android.os.Environment;
import android.os.storage.StorageManager;

import androidx.exifinterface.media.a_2;

import com.pelriren.pelnelin.utils.PelneLinInfo;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

public class FileStorage {
  private final String directoryPath;
  private static String baseDirOverride = "";
  private FileLogger store;
  private volatile DigestHelper journal;
  private static final boolean debugEnabled = true;

  public static final String encodedLabel;

  // Decodes the label once at class load
  static {
    int seed = BaseSeed.nextInt();
    short key = (short) (~seed & 0x48d3 | ~0x48d3 & seed);
    int[] codes = new int[10];
    ModeLookup reader = new ModeLookup("");
    int index = 0;
    while (reader.hasNext()) {
      int ch = reader.nextChar();
      TransformFactory transform = TransformFactory.select(ch);
      int value = transform.rotate(ch);
      int sum = key + key;
      int carry = key;
      while (carry != 0) {
        int partial = sum ^ carry;
        carry = (sum & carry) << 1;
        sum = partial;
      }
      int offset = (sum & index) + (sum | index);
      codes[index] = transform.mix((offset & value) + (value | offset));
      index++;
    }
    encodedLabel = new String(codes, 0, index);
  }

  private FileStorage(ValueHolder stringDecryptor) {
    this.directoryPath = ValueHolder.getValue(stringDecryptor);
    this.store = new FileLogger(this, null);
    this.journal = new DigestHelper(this, null);
    initialize();
  }

  public FileStorage(ValueHolder holder, KeyTable keyTable) {
    this(holder);
  }

  public static String getOverrideId() {
    return (String) dispatchStatic(39339);
  }

  public static void setBaseDirectory(String overridePath) {
    dispatchStatic(38113, overridePath);
  }

  public static Object dispatchStatic(int code, Object... args) {
    try {
      int selector = code % (SeedMixer.nextInt() ^ 0x3ab574e5);
      String result = null;
      if (selector != 5) {
        if (selector != 6) {
          if (selector != 11) {
            if (selector != 13) {
              if (selector != 14) {
                return null;
              }

              baseDirOverride = (String) args[0];
            } else {
              Context context = (Context) args[0];
              if (Build.VERSION.SDK_INT >= 30) {
                int argumentSeed = ShiftSeed.nextInt();
                short argumentKey = (short) (~argumentSeed & 0x702f | ~0x702f & argumentSeed);
                int[] argumentCodes = new int[7];
                ModeLookup argumentReader = new ModeLookup("");
                int argumentIndex = 0;
                while (argumentReader.hasNext()) {
                  int ch = argumentReader.nextChar();
                  TransformFactory transform = TransformFactory.select(ch);
                  argumentCodes[argumentIndex] = transform.mix(transform.rotate(ch) - (argumentKey ^ argumentIndex));
                  argumentIndex = (argumentIndex | 1) + (argumentIndex & 1);
                }
                String methodArgument = new String(argumentCodes, 0, argumentIndex);
                short classKey = (short) (OffsetSeed.nextInt() ^ 0xffffd0b5);
                int[] classCodes = new int[23];
                ModeLookup classReader = new ModeLookup("");
                int classIndex = 0;
                while (classReader.hasNext()) {
                  int ch = classReader.nextChar();
                  TransformFactory transform = TransformFactory.select(ch);
                  int value = transform.rotate(ch);
                  int sum = classKey + classKey;
                  int carry = classIndex;
                  while (carry != 0) {
                    int partial = sum ^ carry;
                    carry = (sum & carry) << 1;
                    sum = partial;
                  }
                  classCodes[classIndex] = transform.mix(value - sum);
                  classIndex++;
                }
                Class targetClass = a_2.k(classCodes, 0, classIndex);
                short parameterBase = (short) (MaskSeed.nextInt() ^ 0x526);
                short parameterKey = (short) (MaskSeed.nextInt() ^ 0x16f1);
                int[] parameterCodes = new int[16];
                ModeLookup parameterReader = new ModeLookup("");
                int parameterIndex = 0;
                while (parameterReader.hasNext()) {
                  int ch = parameterReader.nextChar();
                  TransformFactory transform = TransformFactory.select(ch);
                  int value = transform.rotate(ch);
                  int sum = parameterBase;
                  int carry = parameterIndex;
                  while (carry != 0) {
                    int partial = sum ^ carry;
                    carry = (carry & sum) << 1;
                    sum = partial;
                  }
                  int mixed = (sum & value) + (value | sum);
                  parameterCodes[parameterIndex] = transform.mix((mixed & parameterKey) + (mixed | parameterKey));
                  parameterIndex = (parameterIndex | 1) + (parameterIndex & 1);
                }
                Class[] parameterTypes = {a_2.k(parameterCodes, 0, parameterIndex)};
                Object[] invokeArgs = {methodArgument};
                int methodSeed = SeedMixer.nextInt();
                Method method = targetClass.getMethod(TextDecoder.decodeText("",
                        (short) ((~methodSeed | 0xffff9d03) & (methodSeed | 0x62fc))), parameterTypes);

                Object service;
                try {
                  method.setAccessible(true);
                  service = method.invoke(context, invokeArgs);
                } catch (InvocationTargetException e) {
                  throw e.getCause();
                }

                result = ((StorageManager) service).getPrimaryStorageVolume().getDirectory().getAbsolutePath();
              } else {
                result = Environment.getExternalStorageDirectory().getAbsolutePath();
              }
            }
          } else {
            result = baseDirOverride;
          }
        } else {
          result = ((FileStorage) args[0]).directoryPath;
        }
      } else {
        ((FileStorage) args[0]).writeEntry((Long) args[1], (String) args[2], (String) args[3], (String) args[4]);
      }

      return result;
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }

  }

  public static String getDirectoryPath(FileStorage storage) {
    return (String) dispatchStatic(29502, storage);
  }

  public static void recordEvent(FileStorage storage, long time, String tag, String event, String detail) {
    dispatchStatic(79890, storage, time, tag, event, detail);
  }

  private Object invoke(int code, Object... args) {
    int selector = code % (SeedMixer.nextInt() ^ 0x3ab574e5);
    String result = null;
    if (selector != 1) {
      if (selector != 12) {
        switch (selector) {
          case 7: {
            String path = this.directoryPath;
            File directory = new File(path);
            if (!directory.exists()) {
              directory.mkdirs();
            }
            break;
          }
          case 8: {
            long time = (Long) args[0];
            String tag = (String) args[1];
            String event = (String) args[2];
            String detail = (String) args[3];
            String currentFile = this.store.getFilePath();
            int notReady;
            if (!this.store.isReady()) {
              notReady = 1;
            } else {
              notReady = 0;
            }
            // Reopens the log file when it is missing, broken, overridden or out of date
            if (currentFile == null || notReady != 0 || !getOverrideId().equals("")) {
              String fileName = this.formatDate(System.currentTimeMillis());
              if (fileName == null || fileName.trim().length() == 0) {
                int baseSeed = SeedMixer.nextInt();
                short base = (short) (~baseSeed & 0x1b3e | ~0x1b3e & baseSeed);
                int stepSeed = SeedMixer.nextInt();
                short step = (short) ((~stepSeed | 0xfffff609) & (stepSeed | 0x9f6));
                int[] codes = new int[30];
                ModeLookup reader = new ModeLookup("");
                int index = 0;
                while (reader.hasNext()) {
                  int ch = reader.nextChar();
                  TransformFactory transform = TransformFactory.select(ch);
                  int value = transform.rotate(ch);
                  short[] table = KeyTable.values;
                  short tableKey = table[index % table.length];
                  int mask = index * step + (base + base);
                  int sum = ~tableKey & mask | ~mask & tableKey;
                  while (value != 0) {
                    int partial = sum ^ value;
                    value = (value & sum) << 1;
                    sum = partial;
                  }
                  codes[index] = transform.mix(sum);
                  index++;
                }
                String errorMessage = new String(codes, 0, index);
                throw new IllegalArgumentException(errorMessage);
              }

              if (!fileName.equals(currentFile) || notReady != 0) {
                this.store.close();
                if (!this.store.open(fileName)) {
                  break;
                }
              }
            }

            String line = this.buildEntry(time, tag, event, detail).toString();
            this.store.writeLine(line);
            break;
          }
          case 9: {
            long time = (Long) args[0];
            String tag = (String) args[1];
            String event = (String) args[2];
            String detail = (String) args[3];
            StringBuilder builder = new StringBuilder().append(this.formatTimestamp(time)).append('|');
            int separatorSeed = MaskSeed.nextInt();
            short separatorBase = (short) (~separatorSeed & 0x26d2 | ~0x26d2 & separatorSeed);
            short separatorStep = (short) (MaskSeed.nextInt() ^ 0x11ce);
            int[] separatorCodes = new int[1];
            ModeLookup separatorReader = new ModeLookup("");
            int separatorIndex = 0;
            while (separatorReader.hasNext()) {
              int ch = separatorReader.nextChar();
              TransformFactory transform = TransformFactory.select(ch);
              int value = transform.rotate(ch);
              int product = separatorIndex * separatorStep;
              separatorCodes[separatorIndex] = transform.mix(value - ((product | separatorBase) & (~separatorBase | ~product)));
              int carry = 1;
              while (carry != 0) {
                int partial = separatorIndex ^ carry;
                carry = (carry & separatorIndex) << 1;
                separatorIndex = partial;
              }
            }
            StringBuilder withSeparator = builder.append(new String(separatorCodes, 0, separatorIndex));
            int labelSeed = ShiftSeed.nextInt();
            short labelBase = (short) (~labelSeed & 0x1b9a | ~0x1b9a & labelSeed);
            short labelKey = (short) (ShiftSeed.nextInt() ^ 0x2e68);
            int[] labelCodes = new int[15];
            ModeLookup labelReader = new ModeLookup("");
            int labelIndex = 0;
            while (labelReader.hasNext()) {
              int ch = labelReader.nextChar();
              TransformFactory transform = TransformFactory.select(ch);
              int value = transform.rotate(ch);
              int offset = labelBase + labelIndex;
              labelCodes[labelIndex] = a_2.x(offset & value, value | offset, labelKey, transform);
              labelIndex = (labelIndex | 1) + (labelIndex & 1);
            }
            result = withSeparator.append(new String(labelCodes, 0, labelIndex)).append('|').append(tag).append('|').append(event)
                    .append('|').append(detail).toString();
            break;
          }
          case 10: {
            long time = (Long) args[0];
            String pattern = FileLogger.decodeString("", (short) (OffsetSeed.nextInt() ^ 0xffffc0a7));
            DateFormat format = new SimpleDateFormat(pattern);
            format.setTimeZone(TimeZone.getDefault());
            String datePart;
            if (getOverrideId() != null && !getOverrideId().equals(""))
              datePart = getOverrideId();
            else
              datePart = format.format(new Date(time));

            String fileNameId = PelneLinInfo.getFileNameId();
            int suffixSeed = SeedMixer.nextInt();
            short suffixKey = (short) (~suffixSeed & 0x9c5 | ~0x9c5 & suffixSeed);
            int[] suffixCodes = new int[15];
            ModeLookup suffixReader = new ModeLookup("");
            int suffixIndex = 0;
            while (suffixReader.hasNext()) {
              int ch = suffixReader.nextChar();
              TransformFactory transform = TransformFactory.select(ch);
              suffixCodes[suffixIndex] = transform.mix(((suffixKey | suffixIndex) & (~suffixKey | ~suffixIndex)) + transform.rotate(ch));
              suffixIndex = (suffixIndex | 1) + (suffixIndex & 1);
            }
            String suffix = new String(suffixCodes, 0, suffixIndex);

            if (fileNameId != null && !PelneLinInfo.getFileNameId().trim().equals("")) {
              StringBuilder builder = new StringBuilder().append(PelneLinInfo.getFileNameId());
              int joinSeed = StepSeed.nextInt();
              short joinBase = (short) (~joinSeed & ~0x2c8f | 0x2c8f & joinSeed);
              short joinKey = (short) (StepSeed.nextInt() ^ 0xffffcb17);
              int[] joinCodes = new int[1];
              ModeLookup joinReader = new ModeLookup("");
              int joinIndex = 0;
              while (joinReader.hasNext()) {
                int ch = joinReader.nextChar();
                TransformFactory transform = TransformFactory.select(ch);
                int value = transform.rotate(ch);
                int sum = joinBase;
                int carry = joinIndex;
                while (carry != 0) {
                  int partial = sum ^ carry;
                  carry = (carry & sum) << 1;
                  sum = partial;
                }
                joinCodes[joinIndex] = a_2.i(value, sum, joinKey, transform);
                joinIndex++;
              }
              result = builder.append(new String(joinCodes, 0, joinIndex)).append(datePart).append(suffix).toString();
              break;
            }
            result = androidx.compose.foundation.layout.a_2.r(datePart, suffix);
            break;
          }
          default:
            return null;
        }
      } else {
        long time = (Long) args[0];
        int patternSeed = SaltSeed.nextInt();
        short patternKey = (short) ((~patternSeed | 0xffff8740) & (patternSeed | 0x78bf));
        int[] patternCodes = new int[25];
        ModeLookup patternReader = new ModeLookup("");
        int patternIndex = 0;
        while (patternReader.hasNext()) {
          int ch = patternReader.nextChar();
          TransformFactory transform = TransformFactory.select(ch);
          int value = transform.rotate(ch);
          short[] table = KeyTable.values;
          short tableKey = table[patternIndex % table.length];
          int sum = patternKey;
          int carry = patternIndex;
          while (carry != 0) {
            int partial = sum ^ carry;
            carry = (carry & sum) << 1;
            sum = partial;
          }
          patternCodes[patternIndex] = transform.mix(value - (tableKey ^ sum));
          int increment = 1;
          while (increment != 0) {
            int partial = patternIndex ^ increment;
            increment = (patternIndex & increment) << 1;
            patternIndex = partial;
          }
        }
        String pattern = new String(patternCodes, 0, patternIndex);
        DateFormat format = new SimpleDateFormat(pattern);
        format.setTimeZone(TimeZone.getDefault());
        result = format.format(new Date(time));
      }
    } else {
      String tag = (String) args[0];
      String event = (String) args[1];
      String detail = (String) args[2];
      long currentTimeMillis = System.currentTimeMillis();
      if (!this.journal.isRunning()) {
        this.journal.start();
      }

      this.journal.enqueue(new DataRecord2(currentTimeMillis, tag, event, detail));
    }

    return result;
  }

  private String formatDate(long time) {
    return (String) this.invoke(113078, time);
  }

  private String formatTimestamp(long time) {
    return (String) this.invoke(1241, time);
  }

  public static String getInternalStorageDirectoryPath(Context context) {
    return (String) dispatchStatic(23364, context);
  }

  private void writeEntry(long time, String tag, String event, String detail) {
    this.invoke(40565, time, tag, event, detail);
  }

  private void initialize() {
    this.invoke(36877);
  }

  private CharSequence buildEntry(long time, String tag, String event, String detail) {
    return (CharSequence) this.invoke(41795, time, tag, event, detail);
  }

  public Object dispatch(int code, Object... args) {
    return this.invoke(code, args);
  }

  public void logEntry(String tag, String event, String detail) {
    this.invoke(47932, tag, event, detail);
  }

  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
