/*
 * Decides how SDK initialization proceeds and, when it can go on, starts an asynchronous chain
 * through a ResultCallback3 that wraps the InitializeListener. Every wrapper method passes a fixed
 * integer to one of two switch dispatchers. The instance dispatcher holds the logic; the static
 * one forwards to instance members or calls callback methods directly. Work runs on an
 * ExecutorService that is rebuilt when it is missing or shut down, and it is handed back through a
 * Handler created on first use. The ready flag and pendingCallback carry state from the initialize
 * branch to later branches, and reflective class and method names are computed at runtime from
 * character streams and seed values.
 */
package orion.acquila.libra.net;

import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;

import androidx.exifinterface.media.a_2;

import com.pelriren.pelnelin.interfaces.CustomUpdateListener;
import com.pelriren.pelnelin.interfaces.InitializeListener;
import com.pelriren.pelnelin.log.PelneLinLogger;
import com.pelriren.pelnelin.results.PelneLinError;
import com.pelriren.pelnelin.utils.InternalErrorCodes;
import com.pelriren.pelnelin.utils.PelneLinInfo;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;

/**
 * Construction creates the executor eagerly, while the handler waits until the first post; each
 * dispatcher switch relies on the argument order the wrappers use.
 */
public class ConfigInitializer {
   /**
    * Queried for initialization state, certificate checks, update checks and SDK start-up; its
    * readTransactionData result supplies sessionManager.
    */
   private final ApiEnvironment apiEnvironment;

   /**
    * Obtained once from apiEnvironment in the constructor; consulted for location access, the
    * missing-permission list and matching the current server URL.
    */
   private final SessionManager sessionManager;

   /**
    * Not final because the executor-building branches replace it when it is null, shut down or
    * terminated; the shutdown branch only shuts it down and leaves the reference in place.
    */
   private ExecutorService executor;

   /**
    * Assigned only on the test-mode path of the initialize branch, from PinAppManager; while it
    * stays false, the branch that requires test mode, non-production and this flag posts a
    * TargetRunnable instead of using PinAppManager.
    */
   private boolean ready = false;

   /**
    * Created on the first post from a Looper obtained by a reflective static call, then reused;
    * nothing in this class resets it.
    */
   private Handler handler;

   /**
    * Holds the InitializeCallback created when initialization gets past every early exit; it is
    * null until then, and a static branch returns it to code outside the class.
    */
   private ResultCallback3 pendingCallback;

   /**
    * Casts whatever the instance dispatcher returns; only the executor-building branch sets a
    * result, so any other branch would yield null here.
    */
   private final ExecutorService executor() {
      return (ExecutorService)dispatchInstance(7391);
   }

   private final void post(Runnable runnable) {
      dispatchInstance(114324, new Object[] { runnable });
   }

   /**
    * Like the other private wrappers, this packs its arguments in the positions the receiving
    * branch casts them from, so the order must stay as written.
    */
   private final void runNext(ResultCallback3 resultCallback) {
      dispatchInstance(38114, new Object[] { resultCallback });
   }

   private final void notifyStart(ResultCallback3 resultCallback) {
      dispatchInstance(99571, new Object[] { resultCallback });
   }

   private final void processCallback(ResultCallback3 resultCallback) {
      dispatchInstance(6170, new Object[] { resultCallback });
   }

   private final void runDeferred(ResultCallback3 resultCallback) {
      dispatchInstance(114323, new Object[] { resultCallback });
   }

   /**
    * Listener goes before callback here, the reverse of beginInit; each order matches the casts in
    * the branch that receives it.
    */
   private final void submitInit(CustomUpdateListener customUpdateListener, ResultCallback3 resultCallback) {
      dispatchInstance(92195, new Object[] { customUpdateListener, resultCallback });
   }

   private final void beginInit(ResultCallback3 resultCallback, CustomUpdateListener customUpdateListener) {
      dispatchInstance(23367, new Object[] { resultCallback, customUpdateListener });
   }

   private final void runFollowUp(ResultCallback3 resultCallback) {
      dispatchInstance(43043, new Object[] { resultCallback });
   }

   private final void startTask(ResultCallback3 resultCallback) {
      dispatchInstance(35660, new Object[] { resultCallback });
   }

   private final void releaseLatch(CountDownLatch paramCountDownLatch) {
      dispatchInstance(41807, new Object[] { paramCountDownLatch });
   }

   /**
    * Static helpers have no instance, so their argument arrays start with the callback itself
    * rather than a ConfigInitializer.
    */
   private static void cancelCallback(ResultCallback3 resultCallback) {
      dispatchStatic(6163, resultCallback);
   }

   private static void finishCallback(ResultCallback3 resultCallback) {
      dispatchStatic(28290, resultCallback);
   }

   private static void failCallback(ResultCallback3 resultCallback, Throwable error) {
      dispatchStatic(73764, resultCallback, error);
   }

   /**
    * Among the static branches only the pendingCallback read leaves a non-null value, so this
    * returns null for any other outcome.
    */
   public static ResultCallback3 getPendingCallback(ConfigInitializer initializer) {
      return (ResultCallback3)dispatchStatic(111851, initializer);
   }

   /**
    * Public static bridges let code holding a ConfigInitializer reach its private members; the
    * instance goes first, where the static branches cast it from args[0].
    */
   public static void callStartTask(ConfigInitializer initializer, ResultCallback3 resultCallback) {
      dispatchStatic(7, initializer, resultCallback);
   }

   public static void callReleaseLatch(ConfigInitializer initializer, CountDownLatch latch) {
      dispatchStatic(117992, initializer, latch);
   }

   /**
    * The failure path ends in onError with InternalErrorCodes.E100 and the throwable's localized
    * message.
    */
   public static void notifyFailed(ResultCallback3 resultCallback, Throwable error) {
      dispatchStatic(36880, resultCallback, error);
   }

   public static void callRunFollowUp(ConfigInitializer initializer, ResultCallback3 resultCallback) {
      dispatchStatic(105707, initializer, resultCallback);
   }

   public static void notifyCancelled(ResultCallback3 resultCallback) {
      dispatchStatic(117988, resultCallback);
   }

   public static void callNotifyStart(ConfigInitializer initializer, ResultCallback3 resultCallback) {
      dispatchStatic(44250, initializer, resultCallback);
   }

   public static void notifyFinished(ResultCallback3 resultCallback) {
      dispatchStatic(36879, resultCallback);
   }

   public static void callProcessCallback(ConfigInitializer initializer, ResultCallback3 resultCallback) {
      dispatchStatic(2463, initializer, resultCallback);
   }

   public static void callPost(ConfigInitializer initializer, Runnable runnable) {
      dispatchStatic(62693, initializer, runnable);
   }

   public static void callSubmitInit(ConfigInitializer initializer, CustomUpdateListener customUpdateListener, ResultCallback3 resultCallback) {
      dispatchStatic(7377, initializer, customUpdateListener, resultCallback);
   }

   public ConfigInitializer(ApiEnvironment apiEnvironment2) {
      // Declared outside the try so it is definitely assigned once the try completes; every
      // failure leaves through rethrow instead.
      ExecutorService executorService;
      try {
         short seed = (short)(KeySlotTable.getHashSeedInt() ^ 0xffff90e4);
         int hashSeed = KeySlotTable.getHashSeedInt();
         // The expression is the bitwise complement of hashSeed XOR 0x11f8, cut to 16 bits; for
         // hashSeed equal to 0x11f8 every bit is 1, so step is -1.
         short step = (short)(~hashSeed & ~0x11f8 | 0x11f8 & hashSeed);
         // Fixed capacity of 30; a longer stream would throw ArrayIndexOutOfBoundsException, which
         // the catch rethrows unchanged.
         int[] classCodes = new int[30];
         CharReader classReader = new CharReader("");
         int classLength = 0;

         while(classReader.hasNext()) {
            int ch = classReader.nextChar();
            Transform transform = Transform.select(ch);
            int rotated = transform.rotate(ch);
            short[] keys = KeyTable.values;
            // XOR binds looser than + here, so the table key is XORed with classLength * step + 2
            // * seed, and rotated is added to that result before mixing.
            classCodes[classLength] = transform.mix((keys[classLength % keys.length] ^ classLength * step + (seed + seed)) + rotated);
            // (i | 1) + (i & 1) equals i + 1: for i = 2 it gives 3 + 0 = 3, for i = 3 it gives 3 +
            // 1 = 4.
            classLength = (classLength | 1) + (classLength & 1);
         }

         // Only the first classLength codes are passed on; the returned Class is the one searched
         // for the factory method.
         Class factoryClass = a_2.k(classCodes, 0, classLength);
         int mixerSeed = SeedMixer.nextInt();
         // mask is mixerSeed XOR 0x3fcb cut to 16 bits; for mixerSeed equal to 0x3fcb it is 0.
         short mask = (short)(~mixerSeed & 0x3fcb | ~0x3fcb & mixerSeed);
         short factor = (short)(SeedMixer.nextInt() ^ 0x3fe5);
         int[] methodCodes = new int[23];
         CharReader methodReader = new CharReader("");
         int methodLength = 0;

         while(methodReader.hasNext()) {
            int ch = methodReader.nextChar();
            Transform transform = Transform.select(ch);
            int rotated = transform.rotate(ch);
            int product = methodLength * factor;
            // ~product & mask | ~mask & product is product XOR mask, so each position subtracts a
            // different offset from rotated.
            methodCodes[methodLength] = transform.mix(rotated - (~product & mask | ~mask & product));
            methodLength++;
         }

         Method factoryMethod = a_2.q(methodCodes, 0, methodLength, factoryClass, null);

         Object created;
         try {
            factoryMethod.setAccessible(true);
            // Invoked with a null receiver and no arguments, so the resolved method must be static
            // and take no parameters.
            created = factoryMethod.invoke(null, new Object[0]);
         } catch (InvocationTargetException e) {
            // Unwraps the reflective wrapper so the method's own exception reaches the outer catch
            // and propagates with its original type.
            throw e.getCause();
         }

         // A result that is not an ExecutorService fails here with ClassCastException, which is
         // rethrown the same way.
         executorService = (ExecutorService)created;
      } catch (Throwable e) {
         throw rethrow(e);
      }

      // The executor is stored first; apiEnvironment is then used to obtain sessionManager, so a
      // null apiEnvironment2 fails on that call.
      this.executor = executorService;
      this.apiEnvironment = apiEnvironment2;
      this.sessionManager = apiEnvironment2.readTransactionData();
   }

   /**
    * Public entry to the instance dispatcher, so outside code can trigger any instance branch with
    * its own argument array.
    */
   public Object dispatch(int code, Object... args) {
      return dispatchInstance(code, args);
   }

   public void shutdown() {
      dispatchInstance(52849);
   }

   /**
    * Passes the InitializeListener and the CustomUpdateListener as args[0] and args[1] of the
    * instance dispatcher.
    */
   public void initialize(InitializeListener initializeListener, CustomUpdateListener customUpdateListener) {
      dispatchInstance(47932, initializeListener, customUpdateListener);
   }

   // The operation code is reduced by a runtime key before a branch is chosen.
   public static Object dispatchStatic(int code, Object... args) {
      // Stays null in every branch except the pendingCallback read, which makes that branch the
      // only one returning a value.
      ResultCallback3 callback = null;
      // Remainders with no label, such as 11, fall to default and return null; a negative code or
      // divisor can give a negative remainder, which also lands there.
      switch (code % (SeedMixer.nextInt() ^ 0x3ab574e5)) {
         case 3:
            ((ConfigInitializer)args[0]).submitInit((CustomUpdateListener)args[1], (ResultCallback3)args[2]);
            break;
         case 4:
            // These three branches call private static helpers, and each helper re-enters this
            // dispatcher with its own code.
            cancelCallback((ResultCallback3)args[0]);
            break;
         case 5:
            ((ConfigInitializer)args[0]).processCallback((ResultCallback3)args[1]);
            break;
         case 6:
            ((ConfigInitializer)args[0]).notifyStart((ResultCallback3)args[1]);
            break;
         case 7:
            ((ConfigInitializer)args[0]).startTask((ResultCallback3)args[1]);
            break;
         case 8:
            ((ConfigInitializer)args[0]).releaseLatch((CountDownLatch)args[1]);
            break;
         case 9:
            finishCallback((ResultCallback3)args[0]);
            break;
         case 10:
            failCallback((ResultCallback3)args[0], (Throwable)args[1]);
            break;
         case 12:
            // Reads the private field for callers outside the class; the value leaves through the
            // return below.
            callback = ((ConfigInitializer)args[0]).pendingCallback;
            break;
         case 13:
            ((ConfigInitializer)args[0]).runFollowUp((ResultCallback3)args[1]);
            break;
         case 14:
            ((ConfigInitializer)args[0]).post((Runnable)args[1]);
            break;
         case 18:
            ((ResultCallback3)args[0]).onSuccess(null, DefaultValues.CANCELLED);
            break;
         case 23:
            ((ResultCallback3)args[0]).onSuccess(null, DefaultValues.READY);
            break;
         case 24: {
            ResultCallback3 failed = (ResultCallback3)args[0];
            Throwable error = (Throwable)args[1];
            // getLocalizedMessage yields null for a throwable without a message, so onError can
            // receive a null text.
            failed.onError(InternalErrorCodes.E100, error.getLocalizedMessage());
            break;
         }
         default:
            return null;
      }
      return callback;
   }

   private Object dispatchInstance(int code, Object... args) {
      // Only the executor-building branch assigns result; every other branch leaves it null.
      Object result = null;
      // The outer catch rethrows every throwable, checked or not, unchanged, so callers see the
      // original exception type.
      try {
         switch (code % (SeedMixer.nextInt() ^ 0x3ab574e5)) {
            // Initialization decision tree: conditions are checked in order, and only the first
            // one that matches acts on the listener.
            case 1: {
               InitializeListener initializeListener = (InitializeListener) args[0];
               CustomUpdateListener customUpdateListener = (CustomUpdateListener) args[1];
               // Uses the static app context held by PelneLinController, which must already be
               // assigned when this runs.
               SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(PelneLinController.appContext);
               int randomA = SecureRandomSource.randomInt();
               // keySeed is randomA XOR 0x649a cut to 16 bits; keyOffset below is built the same
               // way with 0x6715.
               short keySeed = (short) (~randomA & 0x649a | ~0x649a & randomA);
               int randomB = SecureRandomSource.randomInt();
               short keyOffset = (short) (~randomB & 0x6715 | ~0x6715 & randomB);
               int[] keyCodes = new int[16];
               CharReader keyReader = new CharReader("");
               int keyLength = 0;
               while (keyReader.hasNext()) {
                  int ch = keyReader.nextChar();
                  Transform transform = Transform.select(ch);
                  int rotated = transform.rotate(ch);
                  int sum = keySeed;
                  int carry = keyLength;
                  // Shift-and-carry addition that leaves keySeed + keyLength in sum; for 5 + 3 the
                  // steps give 6 carry 2, then 4 carry 4, then 0 carry 8, then 8 carry 0.
                  while (carry != 0) {
                     int next = sum ^ carry;
                     carry = (sum & carry) << 1;
                     sum = next;
                  }
                  // value becomes rotated - (keySeed + keyLength); the next loop adds keyOffset by
                  // the same carry method.
                  int value = rotated - sum;
                  int addend = keyOffset;
                  while (addend != 0) {
                     int next = value ^ addend;
                     addend = (value & addend) << 1;
                     value = next;
                  }
                  keyCodes[keyLength] = transform.mix(value);
                  keyLength++;
               }

               // The resulting string names a boolean in the default SharedPreferences; a missing
               // entry reads as false through the default argument.
               String prefKey = new String(keyCodes, 0, keyLength);

               if (sharedPreferences.getBoolean(prefKey, false)) {
                  // With the flag set, an uninitialized environment reports E120 and leaves the
                  // flag set, so the next call takes the same branch.
                  if (!this.apiEnvironment.isInitialized()) {
                     PelneLinError error = new PelneLinError();
                     error.setErrorCode(InternalErrorCodes.E120);
                     initializeListener.onInitializeError(error);
                  } else {
                     // commit writes synchronously, so the flag is already cleared when
                     // onRegisterNeed runs, and a repeated initialize moves past this branch.
                     sharedPreferences.edit().putBoolean(prefKey, false).commit();
                     initializeListener.onRegisterNeed();
                  }
               } else if (!this.sessionManager.hasLocationAccess() && PelneLinInfo.isGeoCoordinates()) {
                  initializeListener.onPermissionNeed(this.sessionManager.getMissingPermissions());
               } else if (ApiEnvironment.current() == null) {
                  initializeListener.onRegisterNeed();
               } else if (TelemetryService.enabled) {
                  int constSeed = ConstantProvider.intSeed();
                  // 0xffffc2b2 is the complement of 0x3d4d, so base is the complement of constSeed
                  // XOR 0x3d4d, cut to 16 bits.
                  short base = (short) ((~constSeed | 0x3d4d) & (constSeed | 0xffffc2b2));
                  int[] codes = new int[44];
                  CharReader reader = new CharReader("");
                  int length = 0;
                  while (reader.hasNext()) {
                     int ch = reader.nextChar();
                     Transform transform = Transform.select(ch);
                     int rotated = transform.rotate(ch);
                     int sum = base;
                     int carry = length;
                     while (carry != 0) {
                        int next = sum ^ carry;
                        carry = (carry & sum) << 1;
                        sum = next;
                     }
                     // sum holds base + length from the carry loop, and rotated is added to it
                     // before mixing.
                     codes[length] = transform.mix(sum + rotated);
                     length++;
                  }
                  a_2.s(codes, 0, length);
                  this.apiEnvironment.isInitialized();
                  TelemetryService.enabled = false;
                  initializeListener.onRegisterNeed();
               } else {
                  // Certificate validation runs before any test-mode or session work; if it
                  // throws, the outer catch rethrows and no callback is created.
                  this.apiEnvironment.checkValidCertificates();
                  // In test mode only: PinAppManager's ready state is copied into the field and a
                  // debug line is logged, with a suffix that depends on production mode.
                  if (ApiEnvironment.current().isTestMode()) {
                     this.ready = PinAppManager.getInstance().isReadyState();
                     String simpleName = this.getClass().getSimpleName();
                     StringBuilder stringBuilder = new StringBuilder();
                     int logSeedA = LogUtil.randomSeed();
                     int logSeedB = LogUtil.randomSeed();
                     StringBuilder prefix = stringBuilder.append(TargetRunnable.decryptString("",
                             (short) ((~logSeedA | 0xffffdb93) & (logSeedA | 0x246c)), (short) (~logSeedB & 0x3675 | ~0x3675 & logSeedB)));
                     String suffix;
                     if (ApiEnvironment.current().isProduction()) {
                        short base = (short) (OffsetProvider.getOffset() ^ 0x29f8);
                        int[] codes = new int[4];
                        CharReader reader = new CharReader("");
                        int length = 0;
                        while (reader.hasNext()) {
                           int ch = reader.nextChar();
                           Transform transform = Transform.select(ch);
                           int rotated = transform.rotate(ch);
                           // carry and sum both start at base, so this loop doubles it; the next
                           // loop adds base again, giving 3 * base, so base = 2 gives 4 and then
                           // 6.
                           int carry = base;
                           int sum = carry;
                           while (carry != 0) {
                              int next = sum ^ carry;
                              carry = (sum & carry) << 1;
                              sum = next;
                           }
                           int addend = base;
                           while (addend != 0) {
                              int next = sum ^ addend;
                              addend = (sum & addend) << 1;
                              sum = next;
                           }
                           // (sum & length) + (sum | length) equals sum + length; the next line
                           // uses the same identity to add offset to rotated.
                           int offset = (sum & length) + (sum | length);
                           codes[length] = transform.mix((offset & rotated) + (rotated | offset));
                           length++;
                        }

                        suffix = new String(codes, 0, length);
                     } else {
                        int seedA = LogUtil.randomSeed();
                        // base and factor are the seeds XORed with 0x1ea6 and 0x900 respectively,
                        // each cut to 16 bits.
                        short base = (short) (~seedA & 0x1ea6 | ~0x1ea6 & seedA);
                        int seedB = LogUtil.randomSeed();
                        short factor = (short) (~seedB & 0x900 | ~0x900 & seedB);
                        int[] codes = new int[5];
                        CharReader reader = new CharReader("");
                        int length = 0;
                        while (reader.hasNext()) {
                           int ch = reader.nextChar();
                           Transform transform = Transform.select(ch);
                           int rotated = transform.rotate(ch);
                           short[] keys = KeyTable.values;
                           short key = keys[length % keys.length];
                           // carry and sum start equal, so sum ends as 2 * base and offset is
                           // length * factor + 2 * base.
                           int carry = base;
                           int sum = carry;
                           while (carry != 0) {
                              int next = sum ^ carry;
                              carry = (sum & carry) << 1;
                              sum = next;
                           }
                           int offset = length * factor + sum;
                           // (key | offset) & (~key | ~offset) is key XOR offset.
                           int value = (key | offset) & (~key | ~offset);
                           // Adds rotated into value, using rotated itself as the carry until it
                           // reaches 0.
                           while (rotated != 0) {
                              int next = value ^ rotated;
                              rotated = (value & rotated) << 1;
                              value = next;
                           }
                           codes[length] = transform.mix(value);
                           length = (length & 1) + (length | 1);
                        }

                        suffix = new String(codes, 0, length);
                     }

                     PelneLinLogger.d(simpleName, prefix.append(suffix).toString());
                     // In production with PinAppManager not ready, initialization stops with E125
                     // and a message that starts with the pin app package name; returning here
                     // skips session setup and pendingCallback.
                     if (!this.ready && ApiEnvironment.current().isProduction()) {
                        PelneLinError error = new PelneLinError(InternalErrorCodes.E125);
                        StringBuilder messageBuilder = new StringBuilder().append(PelneLinInfo.getPinAppPackageName());
                        short base = (short) (ConstantProvider.intSeed() ^ 0xffffea81);
                        int constSeed = ConstantProvider.intSeed();
                        short factor = (short) (~constSeed & ~0x6e3e | 0x6e3e & constSeed);
                        int[] codes = new int[17];
                        CharReader reader = new CharReader("");
                        int length = 0;
                        while (reader.hasNext()) {
                           int ch = reader.nextChar();
                           Transform transform = Transform.select(ch);
                           int rotated = transform.rotate(ch);
                           int product = length * factor;
                           // (~product | ~base) & (product | base) is product XOR base, subtracted
                           // from rotated.
                           codes[length] = transform.mix(rotated - ((~product | ~base) & (product | base)));
                           // Adds 1 to length by carry propagation: for 3 the steps give 2 carry
                           // 2, then 0 carry 4, then 4 carry 0, ending at 4.
                           int increment = 1;
                           while (increment != 0) {
                              int next = length ^ increment;
                              increment = (length & increment) << 1;
                              length = next;
                           }
                        }

                        error.setInternalErrorMessage(messageBuilder.append(new String(codes, 0, length)).toString());
                        initializeListener.onInitializeError(error);
                        return null;
                     }
                  }

                  // The static SessionKeys values are refreshed from the current environment on
                  // each pass that reaches this point, before the chain starts.
                  SessionKeys.sessionId = ApiEnvironment.current().getSessionId();
                  SessionKeys.iv = ApiEnvironment.current().getIv();
                  // The callback is stored in pendingCallback before beginInit, so it can be read
                  // back once the chain runs; the listener goes second, matching beginInit's
                  // parameters.
                  this.beginInit(this.pendingCallback = new InitializeCallback(this, initializeListener), customUpdateListener);
               }
               break;
            }
            case 2:
               // Only requests shutdown; the field keeps the old executor until a null, shut-down
               // or terminated check replaces it.
               if (this.executor != null && !this.executor.isShutdown())
                  this.executor.shutdown();
               break;
            case 15:
               // Task branches fetch the executor through executor() rather than reading the
               // field, and execute the task with this instance and the callback.
               executor().execute(new ScheduledTask(this, (ResultCallback3)args[0]));
               break;
            case 16:
               // This branch reads the callback from args[0] and the listener from args[1].
               executor().execute(new UpdateDispatchTask(this, (CustomUpdateListener)args[1], (ResultCallback3)args[0]));
               break;
            case 17: {
               ExecutorService current = this.executor;
               if (current == null || current.isShutdown() || this.executor.isTerminated()) {
                  // Looper.myLooper returns null on a thread with no looper; the result is
                  // compared by identity with the looper returned by the reflective call below.
                  Looper looper = Looper.myLooper();
                  int randomA = SecureRandomSource.randomInt();
                  int randomB = SecureRandomSource.randomInt();
                  Class<?> looperClass = Class.forName(StringDecoder.decode("",
                          (short) (~randomA & 0x2c45 | ~0x2c45 & randomA),
                          (short) (~randomB & 0x1091 | ~0x1091 & randomB)));
                  int hashSeed = KeySlotTable.getHashSeedInt();
                  Method looperMethod = looperClass.getDeclaredMethod(FileLogger.decodeString("",
                          (short) ((~hashSeed | 0x66bf) & (hashSeed | 0xffff9940))), new Class[0]);
                  Object mainLooper;
                  try {
                     looperMethod.setAccessible(true);
                     mainLooper = looperMethod.invoke(null, new Object[0]);
                  } catch (InvocationTargetException e) {
                     throw e.getCause();
                  }

                  // On the matching thread the executor is rebuilt right here; any other thread
                  // takes the latch path.
                  if (looper == (Looper) mainLooper) {
                     short seed = (short) (LogUtil.randomSeed() ^ 0x4ab4);
                     int[] classCodes = new int[30];
                     CharReader classReader = new CharReader("");
                     int classLength = 0;
                     while (classReader.hasNext()) {
                        int ch = classReader.nextChar();
                        Transform transform = Transform.select(ch);
                        int rotated = transform.rotate(ch);
                        // offset is seed XOR classLength, and the mixed value is offset + rotated
                        // by the and/or identity.
                        int offset = seed ^ classLength;
                        classCodes[classLength] = transform.mix((offset & rotated) + (rotated | offset));
                        classLength = (classLength | 1) + (classLength & 1);
                     }

                     Class factoryClass = a_2.k(classCodes, 0, classLength);
                     int mixerSeedA = SeedMixer.nextInt();
                     short base = (short) (~mixerSeedA & 0x6b42 | ~0x6b42 & mixerSeedA);
                     int mixerSeedB = SeedMixer.nextInt();
                     short mask = (short) ((~mixerSeedB | 0xffffcdbd) & (mixerSeedB | 0x3242));
                     int[] methodCodes = new int[23];
                     CharReader methodReader = new CharReader("");
                     int methodLength = 0;
                     while (methodReader.hasNext()) {
                        int ch = methodReader.nextChar();
                        Transform transform = Transform.select(ch);
                        int rotated = transform.rotate(ch);
                        // sum becomes base + methodLength through the carry loop before being
                        // passed on with mask.
                        int sum = base;
                        int carry = methodLength;
                        while (carry != 0) {
                           int next = sum ^ carry;
                           carry = (carry & sum) << 1;
                           sum = next;
                        }
                        methodCodes[methodLength] = a_2.i(rotated, sum, mask, transform);
                        int increment = 1;
                        while (increment != 0) {
                           int next = methodLength ^ increment;
                           increment = (methodLength & increment) << 1;
                           methodLength = next;
                        }
                     }

                     Method factoryMethod = a_2.q(methodCodes, 0, methodLength, factoryClass, null);
                     Object created;
                     try {
                        factoryMethod.setAccessible(true);
                        created = factoryMethod.invoke(null, new Object[0]);
                     } catch (InvocationTargetException e) {
                        throw e.getCause();
                     }
                     // Replaces the field directly; the previous executor, if any, is no longer
                     // referenced.
                     this.executor = (ExecutorService) created;
                  } else {
                     // Off the main thread the executor is recreated on the handler thread.
                     CountDownLatch latch = new CountDownLatch(1);
                     // Hands a LatchedTask to the handler; this thread then blocks until the latch
                     // reaches zero.
                     post(new LatchedTask(this, latch));
                     try {
                        latch.await();
                     } catch (InterruptedException e) {
                        // Restores the interrupt status before throwing, so callers can still see
                        // the interruption; the RuntimeException keeps the InterruptedException as
                        // its cause.
                        Thread.currentThread().interrupt();
                        short seed = (short) (KeySlotTable.getHashSeedInt() ^ 0xffffe86c);
                        int[] messageCodes = new int[35];
                        CharReader messageReader = new CharReader("");
                        int messageLength = 0;
                        while (messageReader.hasNext()) {
                           int ch = messageReader.nextChar();
                           Transform transform = Transform.select(ch);
                           int rotated = transform.rotate(ch);
                           short[] keys = KeyTable.values;
                           short key = keys[messageLength % keys.length];
                           int offset = (seed & messageLength) + (seed | messageLength);
                           messageCodes[messageLength] = transform.mix(rotated - (~key & offset | ~offset & key));
                           messageLength++;
                        }

                        String message = new String(messageCodes, 0, messageLength);
                        throw new RuntimeException(message, e);
                     }
                  }
               }
               // Reads the field rather than a local; after the latch path, CountDownLatch
               // guarantees that writes made before countDown are visible once await returns.
               result = this.executor;
               break;
            }
            case 19: {
               ResultCallback3 callback = (ResultCallback3)args[0];
               // Uses PinAppManager only in test mode, outside production, and when ready was
               // captured as true; otherwise a TargetRunnable carrying the callback is posted.
               if (ApiEnvironment.current().isTestMode() && !ApiEnvironment.current().isProduction() && this.ready) {
                  PinAppManager.getInstance().init(new ErrorReporter(this, callback));
                  break;
               }
               post(new TargetRunnable(callback));
               break;
            }
            case 20:
               // checkForUpdate gets null as its first argument, and its outcome goes to a
               // TransactionDispatcher holding this instance, the listener and the callback.
               this.apiEnvironment.checkForUpdate(null, new TransactionDispatcher(this, (CustomUpdateListener)args[0], (ResultCallback3)args[1]));
               break;
            case 21: {
               CountDownLatch latch = (CountDownLatch)args[0];
               ExecutorService current = this.executor;
               // Same rebuild condition as the executor getter, so the latch below is released
               // whether or not a rebuild was needed.
               if (current == null || current.isShutdown() || this.executor.isTerminated()) {
                  short seed = (short) (ConstantProvider.intSeed() ^ 0xffff9244);
                  int[] classCodes = new int[30];
                  CharReader classReader = new CharReader("");
                  int classLength = 0;
                  while (classReader.hasNext()) {
                     int ch = classReader.nextChar();
                     Transform transform = Transform.select(ch);
                     // ~classLength & seed | ~seed & classLength is classLength XOR seed,
                     // subtracted from the rotated character.
                     classCodes[classLength] = transform.mix(transform.rotate(ch) - (~classLength & seed | ~seed & classLength));
                     classLength = (classLength | 1) + (classLength & 1);
                  }

                  Class factoryClass = a_2.k(classCodes, 0, classLength);
                  short base = (short) (ConstantProvider.intSeed() ^ 0xffffc9c5);
                  int[] methodCodes = new int[23];
                  CharReader methodReader = new CharReader("");
                  int methodLength = 0;
                  while (methodReader.hasNext()) {
                     int ch = methodReader.nextChar();
                     Transform transform = Transform.select(ch);
                     methodCodes[methodLength] = a_2.B(base, base, methodLength, transform.rotate(ch), transform);
                     methodLength = (methodLength | 1) + (methodLength & 1);
                  }

                  Method factoryMethod = a_2.q(methodCodes, 0, methodLength, factoryClass, null);
                  Object created;
                  try {
                     factoryMethod.setAccessible(true);
                     created = factoryMethod.invoke(null, new Object[0]);
                  } catch (InvocationTargetException e) {
                     throw e.getCause();
                  }
                  this.executor = (ExecutorService) created;
               }
               // Reached after a successful rebuild or when none was needed; a rebuild that throws
               // skips the countDown and leaves through the outer catch.
               latch.countDown();
               break;
            }
            case 22:
               PinAppManager.getInstance().init(new ErrorReporter(this, (ResultCallback3)args[0]));
               break;
            case 25: {
               ResultCallback3 callback = (ResultCallback3)args[0];
               try {
                  // When sessionManager matches the current server URL, SDK initialization is
                  // skipped and the callback is posted directly.
                  if (this.sessionManager.matchesValue(ApiEnvironment.current().getServerUrl())) {
                     post(new TargetRunnable(callback));
                     break;
                  }
                  this.apiEnvironment.initializeSdk(new ErrorReporter(this, callback));
                  break;
               } catch (Throwable e) {
                  e.printStackTrace();
                  post(new ErrorTask2(callback, e));
                  break;
               }
            }
            case 26:
               executor().execute(new AsyncCallTask(this, (ResultCallback3)args[0]));
               break;
            case 27: {
               Runnable runnable = (Runnable)args[0];
               // The handler is built once from a Looper returned by a reflective static call and
               // kept for all later posts.
               if (this.handler == null) {
                  short seed = (short) (LogUtil.randomSeed() ^ 0x4dc9);
                  int logSeed = LogUtil.randomSeed();
                  short step = (short) (~logSeed & 0x2258 | ~0x2258 & logSeed);
                  int[] classCodes = new int[17];
                  CharReader classReader = new CharReader("");
                  int classLength = 0;
                  while (classReader.hasNext()) {
                     int ch = classReader.nextChar();
                     Transform transform = Transform.select(ch);
                     classCodes[classLength] = a_2.w(seed, classLength, transform.rotate(ch), step, transform);
                     classLength = (classLength | 1) + (classLength & 1);
                  }

                  Class looperClass = a_2.k(classCodes, 0, classLength);
                  int constSeed = ConstantProvider.intSeed();
                  short base = (short) ((~constSeed | 0x7041) & (constSeed | 0xffff8fbe));
                  int[] methodCodes = new int[13];
                  CharReader methodReader = new CharReader("");
                  int methodLength = 0;
                  while (methodReader.hasNext()) {
                     int ch = methodReader.nextChar();
                     Transform transform = Transform.select(ch);
                     int rotated = transform.rotate(ch);
                     short[] keys = KeyTable.values;
                     short key = keys[methodLength % keys.length];
                     // carry and sum start equal, so this loop gives 2 * base; the next loop adds
                     // methodLength to it.
                     int carry = base;
                     int sum = carry;
                     while (carry != 0) {
                        int next = sum ^ carry;
                        carry = (sum & carry) << 1;
                        sum = next;
                     }
                     int addend = methodLength;
                     while (addend != 0) {
                        int next = sum ^ addend;
                        addend = (sum & addend) << 1;
                        sum = next;
                     }
                     // (~sum & key | ~key & sum) is sum XOR key, and rotated is added to it before
                     // mixing.
                     methodCodes[methodLength] = transform.mix((~sum & key | ~key & sum) + rotated);
                     int increment = 1;
                     while (increment != 0) {
                        int next = methodLength ^ increment;
                        increment = (increment & methodLength) << 1;
                        methodLength = next;
                     }
                  }

                  Method looperMethod = a_2.q(methodCodes, 0, methodLength, looperClass, null);
                  Object looper;
                  try {
                     looperMethod.setAccessible(true);
                     looper = looperMethod.invoke(null, new Object[0]);
                  } catch (InvocationTargetException e) {
                     throw e.getCause();
                  }

                  this.handler = new Handler((Looper) looper);
               }

               // Each call resolves a class, one parameter type and a method name at runtime, then
               // invokes that method on the handler with the runnable.
               Handler target = this.handler;
               short seed = (short) (LogUtil.randomSeed() ^ 0x32f0);
               int[] classCodes = new int[18];
               CharReader classReader = new CharReader("");
               int classLength = 0;
               while (classReader.hasNext()) {
                  int ch = classReader.nextChar();
                  Transform transform = Transform.select(ch);
                  classCodes[classLength] = transform.mix(a_2.f(seed, seed, seed, classLength, transform.rotate(ch)));
                  classLength++;
               }

               Class handlerClass = a_2.k(classCodes, 0, classLength);
               short mask = (short) (SaltSource.nextInt() ^ 0xf66);
               short factor = (short) (SaltSource.nextInt() ^ 0x99e);
               int[] paramCodes = new int[18];
               CharReader paramReader = new CharReader("");
               int paramLength = 0;
               while (paramReader.hasNext()) {
                  int ch = paramReader.nextChar();
                  Transform transform = Transform.select(ch);
                  int rotated = transform.rotate(ch);
                  int product = paramLength * factor;
                  // (~mask | ~product) & (product | mask) is product XOR mask; the next line adds
                  // it to rotated by the and/or identity.
                  int offset = (~mask | ~product) & (product | mask);
                  paramCodes[paramLength] = transform.mix((offset & rotated) + (offset | rotated));
                  paramLength++;
               }

               Class[] parameterTypes = {a_2.k(paramCodes, 0, paramLength)};
               Object[] parameters = {runnable};
               short nameSeed = (short) (SecureRandomSource.randomInt() ^ 0x32ba);
               int[] nameCodes = new int[4];
               CharReader nameReader = new CharReader("");
               int nameLength = 0;
               while (nameReader.hasNext()) {
                  int ch = nameReader.nextChar();
                  Transform transform = Transform.select(ch);
                  int rotated = transform.rotate(ch);
                  // offset is 2 * nameSeed + nameLength, added to rotated by the and/or identity.
                  int offset = nameSeed + nameSeed + nameLength;
                  nameCodes[nameLength] = transform.mix((offset & rotated) + (rotated | offset));
                  int increment = 1;
                  while (increment != 0) {
                     int next = nameLength ^ increment;
                     increment = (nameLength & increment) << 1;
                     nameLength = next;
                  }
               }

               // getMethod finds public methods only, inherited ones included, whose parameter
               // list is exactly the one resolved type.
               Method postMethod = handlerClass.getMethod(new String(nameCodes, 0, nameLength), parameterTypes);
               try {
                  postMethod.setAccessible(true);
                  postMethod.invoke(target, parameters);
                  break;
               } catch (InvocationTargetException e) {
                  // Unwraps the reflective wrapper so the handler method's own exception reaches
                  // the outer catch.
                  throw e.getCause();
               }
            }
            case 28:
               // Runs a ConfigLoadTask with this instance and the callback on the executor
               // returned by executor().
               executor().execute(new ConfigLoadTask(this, (ResultCallback3)args[0]));
               break;
            default:
               result = null;
         }
      } catch (Throwable e) {
         throw rethrow(e);
      }

      return result;
   }

   // Rethrows any throwable without declaring it.
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
