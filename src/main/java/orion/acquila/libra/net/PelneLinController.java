/*
 * Controls a contactless card-reader kernel. The constructor joins a native bridge, a kernel
 * object created by reflection, a KernelProcessor listener and a TransactionManager2, and opens a
 * private SharedPreferences file whose name and keys come from the static initializer. Nearly
 * every public method passes a fixed integer id and its arguments to dispatchMain. dispatchMain
 * reduces the id modulo DispatchKey.value() ^ 0x3ab574e5, runs the matching case, and hands
 * unmatched indices to dispatchMore and then dispatchRest; dispatchStatic does the same for the
 * static helpers. The busy, cancelled and detected flags, the handler with its timeout task, the
 * stored activity and the preferences object are shared state that these cases read and write, so
 * a transaction can start only after construction has finished.
 */
package orion.acquila.libra.net;

import com.squareup.moshi.Moshi;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.nfc.NfcAdapter;
import android.nfc.NfcManager;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;

import androidx.exifinterface.media.a_2;

import com.pelriren.pelnelin.constants.CardType;
import com.pelriren.pelnelin.constants.CurrencyCode;
import com.pelriren.pelnelin.constants.TransactionType;
import com.pelriren.pelnelin.interfaces.InternalDetectionListener;
import com.pelriren.pelnelin.interfaces.KernelTestUIListener;
import com.pelriren.pelnelin.interfaces.L2KernelListener;
import com.pelriren.pelnelin.kernel.L2KernelNative2Java;
import com.pelriren.pelnelin.log.PelneLinLogger;
import com.pelriren.pelnelin.model.entity.CardAppInfo;
import com.pelriren.pelnelin.results.CardInfo;
import com.pelriren.pelnelin.results.KernelVersion;
import com.pelriren.pelnelin.results.PelneLinError;
import com.pelriren.pelnelin.results.PelneLinStatus;
import com.pelriren.pelnelin.utils.InternalErrorCodes;
import com.pelriren.pelnelin.utils.PelneLinInfo;

import java.io.IOException;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

/**
 * One instance owns one kernel, bridge, listener and transaction manager for its whole life,
 * because those four fields are final and assigned once in the constructor. The constructor also
 * publishes the instance through the static fields, so the most recently built controller is the
 * one that static callers see.
 */
public class PelneLinController {
    /**
     * Assigned in the constructor before any other work. The sample-rate case and the
     * NFC-availability case take their Context from here, and so does the static preference check,
     * which calls PreferenceManager.getDefaultSharedPreferences on it. Until a controller has been
     * built it is null.
     */
    public static Context appContext;
    /** The kernel controller the SDK made last (the API service reads its configuration through it). */
    static PelneLinController current;
    private static final int RETRY_LIMIT = 8;
    /**
     * The thirteen static Strings from here down to preferencesName start empty, and the static
     * block replaces each one before any instance can exist. preferencesName names the preferences
     * file. The other twelve are entry keys that the dispatch cases use to read and write values,
     * so two fields holding the same text would share one stored value.
     */
    private static String tmkVersionKey;
    private static String flagKeyB;
    private static String flagKeyA;
    private static String tertiarySlotKey;
    private static String secondarySlotKey;
    private static String quaternarySlotKey;
    private static String primarySlotKey;
    private static String keyDataKey;
    private static String stateKey;
    private static String detectionFlagKey;
    private static String currencyKey;
    private static String configVersionKey;
    /**
     * This is passed to the reflective preferences lookup in the constructor together with mode 0,
     * which is Context.MODE_PRIVATE. Every get and put on the preferences field therefore goes to
     * a file with this name.
     */
    private static String preferencesName;
    /**
     * Written only by the dispatch case that takes a single Activity argument. The reader-mode
     * enable, reader-mode disable and foreground-dispatch cases read it, so it must be set before
     * any of them runs or they receive null.
     */
    private Activity activity;
    /**
     * Created anew for each transaction start, on a Looper that is fetched by a reflective static
     * call. The cancel case removes timeoutTask from it and skips that step while it is still
     * null, which is the case until the first transaction starts.
     */
    private Handler handler;
    /**
     * Holds the KernelTimeoutTask posted for the current transaction. It keeps the same reference
     * after the task has run, so removing it again from the handler does nothing more.
     */
    private Runnable timeoutTask;
    /**
     * Set to true when a transaction starts and cleared by the cancel case and the reset case. The
     * transaction-start case refuses to run while it is true, and reports E109 to the listener
     * instead.
     */
    private boolean busy = false;
    /**
     * Starts as NOT_AVAILABLE and is replaced by the type given to the transaction-start case.
     * getTransactionTypeName returns its name, so buildCardAppList looks up card apps for
     * whichever transaction started last.
     */
    private TransactionType transactionType = TransactionType.NOT_AVAILABLE;
    /**
     * Set by the cancel case and by the static setter, and cleared by the reset case. Callers read
     * it back through the case that returns it as a Boolean.
     */
    private boolean cancelled = false;
    /**
     * Written only by dispatchStatic case 68, which returns the value it stored. The reset case
     * clears it.
     */
    private boolean detected = false;
    /**
     * Set to false in the constructor. It changes only in the two cases that query the transaction
     * manager: the one calling isStatusOk and the one calling isKernelOk, which also saves the
     * matching ConfigState. The logging case returns it as it stands without querying anything.
     */
    private boolean kernelReady;
    /**
     * Built before the kernel so that setProcessor can attach kernelListener before the kernel is
     * told about that same listener.
     */
    private final KernelNativeBridge kernelBridge;
    /**
     * Created by reflection from a class whose name the constructor builds at run time. It is then
     * cast to this type, so the class must be assignable to L2KernelNative2Java or construction
     * fails with ClassCastException.
     */
    private final L2KernelNative2Java kernel;
    /**
     * A single listener instance shared by three parties: the bridge gets it through setProcessor,
     * the kernel gets it through a reflective call, and TransactionManager2 gets it through its
     * constructor. Raw card data reaches it through acceptData in dispatchRest case 41.
     */
    private final KernelProcessor kernelListener;
    /**
     * Built only after the bridge, the kernel and the listener exist, because its constructor
     * takes all three. It is also handed to the kernel reflectively.
     */
    private final TransactionManager2 transactionManager;
    /**
     * Assigned as the last step of the constructor's reflective chain, so any dispatch case that
     * reads it before the constructor has finished would see null.
     */
    private SharedPreferences preferences;
    /**
     * Created as the final step of the constructor and not read anywhere in this class; the
     * detection case works through DetectionRunner's static listener field instead.
     */
    private DetectionRunner nfcDetector;

    // Preference keys are decoded once from the obfuscated string table.
    static {
        tertiarySlotKey = "";
        currencyKey = "";
        preferencesName = "";
        flagKeyA = "";
        stateKey = "";
        keyDataKey = "";
        primarySlotKey = "";
        detectionFlagKey = "";
        secondarySlotKey = "";
        quaternarySlotKey = "";
        flagKeyB = "";
        configVersionKey = "";
        tmkVersionKey = "";
        // The 16-bit key is the seed XOR 0x35f5, because the expression ~a & b | ~b & a is
        // exclusive or. The cast to short keeps only the low 16 bits.
        int seed = OffsetProvider.nextOffset();
        short key = (short) (~seed & 0x35f5 | ~0x35f5 & seed);
        int[] chars = new int[3];
        CharReader reader = new CharReader("");
        int pos = 0;
        while (reader.hasNext()) {
            int ch = reader.nextChar();
            Transform tf = Transform.select(ch);
            int raw = tf.rotate(ch);
            short[] table = MixTable.values;
            short shift = table[pos % table.length];
            // The carry loop adds carry into acc without using +. It XORs the two values and moves
            // the shared bits one place left until no carry is left. Starting with acc equal to
            // key, the loop ends with acc = 2 * key; for example, key 3 gives 6.
            int carry = key;
            int acc = carry;
            while (carry != 0) {
                int sum = acc ^ carry;
                carry = (carry & acc) << 1;
                acc = sum;
            }
            // A second carry loop adds the position, so acc becomes 2 * key + pos. With key 3 and
            // pos 2 this is 8.
            int extra = pos;
            while (extra != 0) {
                int sum = acc ^ extra;
                extra = (extra & acc) << 1;
                acc = sum;
            }
            // ~acc & shift | ~shift & acc is acc XOR shift, where shift is the MixTable entry for
            // this position (the index wraps with pos % length). The character before mixing is
            // therefore raw + (acc ^ shift).
            chars[pos] = tf.mix((~acc & shift | ~shift & acc) + raw);
            pos++;
        }
        // Only the first pos entries form the String, so any trailing array slots that were never
        // written are left out.
        tmkVersionKey = new String(chars, 0, pos);
        int seed1 = SeedMixer.nextInt();
        // key1 is seed1 XOR 0x49aa and key2 is the next SeedMixer value XOR 0x42e8. Both are cut
        // to 16 bits and passed with acc to a_2.C.
        short key1 = (short) (~seed1 & 0x49aa | ~0x49aa & seed1);
        short key2 = (short) (SeedMixer.nextInt() ^ 0x42e8);
        int[] chars1 = new int[18];
        CharReader reader1 = new CharReader("");
        int pos1 = 0;
        while (reader1.hasNext()) {
            int ch = reader1.nextChar();
            Transform tf = Transform.select(ch);
            int raw = tf.rotate(ch);
            // acc starts at key1 and the loop adds pos1, so acc = key1 + pos1 for each character.
            int acc = key1;
            int carry = pos1;
            while (carry != 0) {
                int sum = acc ^ carry;
                carry = (carry & acc) << 1;
                acc = sum;
            }
            chars1[pos1] = a_2.C(acc, raw, key2, tf);
            // (p | 1) + (p & 1) is p + 1. An even p gives (p + 1) + 0, and an odd p gives p + 1,
            // so pos1 rises by one each step, for example 4 to 5 and 5 to 6.
            pos1 = (pos1 | 1) + (pos1 & 1);
        }
        flagKeyB = new String(chars1, 0, pos1);
        int seed2 = SeedProvider.intSeed();
        // Here FlagKeyDecoder does all the work. Its key is seed2 XOR 0xaf2, because (~s |
        // 0xfffff50d) & (s | 0xaf2) has the form (~s | ~k) & (s | k), which is s XOR k.
        flagKeyA = FlagKeyDecoder.decode("", (short) ((~seed2 | 0xfffff50d) & (seed2 | 0xaf2)));
        int seed3 = DispatchKey.value();
        short key3 = (short) ((~seed3 | 0xffffd2a3) & (seed3 | 0x2d5c));
        int[] chars2 = new int[13];
        CharReader reader2 = new CharReader("");
        int pos2 = 0;
        while (reader2.hasNext()) {
            int ch = reader2.nextChar();
            Transform tf = Transform.select(ch);
            // key3 ^ pos2 changes with every position. For key3 = 5 the subtracted amounts run 5,
            // 4, 7, 6, and so on.
            chars2[pos2] = tf.mix(tf.rotate(ch) - (key3 ^ pos2));
            pos2++;
        }
        tertiarySlotKey = new String(chars2, 0, pos2);
        int seed4 = KeySlotTable.getHashSeedInt();
        short key4 = (short) ((~seed4 | 0x6df1) & (seed4 | 0xffff920e));
        int[] chars3 = new int[13];
        CharReader reader3 = new CharReader("");
        int pos3 = 0;
        while (reader3.hasNext()) {
            int ch = reader3.nextChar();
            Transform tf = Transform.select(ch);
            int raw = tf.rotate(ch);
            short[] table = MixTable.values;
            short shift = table[pos3 % table.length];
            // offset is key4 + pos3. The subtracted value is offset XOR the MixTable entry for
            // that position.
            int offset = key4 + pos3;
            chars3[pos3] = tf.mix(raw - (~shift & offset | ~offset & shift));
            pos3++;
        }
        secondarySlotKey = new String(chars3, 0, pos3);
        int seed5 = RandomSource.getSeedInt();
        short key5 = (short) ((~seed5 | 0xffff87c3) & (seed5 | 0x783c));
        int seed6 = RandomSource.getSeedInt();
        short key6 = (short) (~seed6 & 0x7b08 | ~0x7b08 & seed6);
        int[] chars4 = new int[14];
        CharReader reader4 = new CharReader("");
        int pos4 = 0;
        while (reader4.hasNext()) {
            int ch = reader4.nextChar();
            Transform tf = Transform.select(ch);
            int raw = tf.rotate(ch);
            // acc = key5 + pos4 by carry addition. a_2.C is then called with the rotated
            // character, acc and key6.
            int acc = key5;
            int carry = pos4;
            while (carry != 0) {
                int sum = acc ^ carry;
                carry = (carry & acc) << 1;
                acc = sum;
            }
            chars4[pos4] = a_2.i(raw, acc, key6, tf);
            // This carry loop adds 1 to pos4. Starting with step 1, it ends with pos4 + 1; from 3,
            // for instance, it goes 3 ^ 1 = 2 with carry 2, then 2 ^ 2 = 0 with carry 4, then 0 ^
            // 4 = 4.
            int step = 1;
            while (step != 0) {
                int sum = pos4 ^ step;
                step = (pos4 & step) << 1;
                pos4 = sum;
            }
        }
        quaternarySlotKey = new String(chars4, 0, pos4);
        int seed7 = OffsetProvider.nextOffset();
        short key7 = (short) (~seed7 & 0x6584 | ~0x6584 & seed7);
        int[] chars5 = new int[13];
        CharReader reader5 = new CharReader("");
        int pos5 = 0;
        while (reader5.hasNext()) {
            int ch = reader5.nextChar();
            Transform tf = Transform.select(ch);
            int raw = tf.rotate(ch);
            // acc starts at key7 ^ pos5, and the loop then adds raw into it. The stored character
            // is therefore tf.mix((key7 ^ pos5) + raw).
            int acc = key7 ^ pos5;
            while (raw != 0) {
                int sum = acc ^ raw;
                raw = (raw & acc) << 1;
                acc = sum;
            }
            chars5[pos5] = tf.mix(acc);
            pos5 = (pos5 | 1) + (pos5 & 1);
        }
        primarySlotKey = new String(chars5, 0, pos5);
        int seed8 = Mt19937.nextInt();
        short key8 = (short) ((~seed8 | 0xffffda10) & (seed8 | 0x25ef));
        int[] chars6 = new int[9];
        CharReader reader6 = new CharReader("");
        int pos6 = 0;
        while (reader6.hasNext()) {
            int ch = reader6.nextChar();
            Transform tf = Transform.select(ch);
            int raw = tf.rotate(ch);
            // acc = key8 + pos6, and the mixed value is raw minus that sum.
            int acc = key8;
            int carry = pos6;
            while (carry != 0) {
                int sum = acc ^ carry;
                carry = (carry & acc) << 1;
                acc = sum;
            }
            chars6[pos6] = tf.mix(raw - acc);
            pos6++;
        }
        keyDataKey = new String(chars6, 0, pos6);
        short key9 = (short) (Mt19937.nextInt() ^ 0x5d25);
        short key10 = (short) (Mt19937.nextInt() ^ 0x63c9);
        int[] chars7 = new int[10];
        CharReader reader7 = new CharReader("");
        int pos7 = 0;
        while (reader7.hasNext()) {
            int ch = reader7.nextChar();
            Transform tf = Transform.select(ch);
            int raw = tf.rotate(ch);
            // Two carry loops make acc = key9 + pos7 + raw. key10 is then subtracted before
            // mixing.
            int acc = key9;
            int carry = pos7;
            while (carry != 0) {
                int sum = acc ^ carry;
                carry = (carry & acc) << 1;
                acc = sum;
            }
            while (raw != 0) {
                int sum = acc ^ raw;
                raw = (raw & acc) << 1;
                acc = sum;
            }
            chars7[pos7] = tf.mix(acc - key10);
            pos7++;
        }
        stateKey = new String(chars7, 0, pos7);
        int seed9 = SeedMixer.nextInt();
        short key11 = (short) (~seed9 & 0x511a | ~0x511a & seed9);
        int seed10 = SeedMixer.nextInt();
        short key12 = (short) (~seed10 & 0x6f21 | ~0x6f21 & seed10);
        int[] chars8 = new int[19];
        CharReader reader8 = new CharReader("");
        int pos8 = 0;
        while (reader8.hasNext()) {
            int ch = reader8.nextChar();
            Transform tf = Transform.select(ch);
            // Multiplication binds tighter than ^, so the subtracted amount is (pos8 * key12) ^
            // key11.
            chars8[pos8] = tf.mix(tf.rotate(ch) - (pos8 * key12 ^ key11));
            pos8 = (pos8 | 1) + (pos8 & 1);
        }
        detectionFlagKey = new String(chars8, 0, pos8);
        int seed11 = OffsetProvider.nextOffset();
        short key13 = (short) ((~seed11 | 0xffffc045) & (seed11 | 0x3fba));
        int seed12 = OffsetProvider.nextOffset();
        short key14 = (short) (~seed12 & 0xae0 | ~0xae0 & seed12);
        int[] chars9 = new int[11];
        CharReader reader9 = new CharReader("");
        int pos9 = 0;
        while (reader9.hasNext()) {
            int ch = reader9.nextChar();
            Transform tf = Transform.select(ch);
            int raw = tf.rotate(ch);
            short[] table = MixTable.values;
            short shift = table[pos9 % table.length];
            // acc becomes 2 * key13 through the carry loop, and offset = pos9 * key14 + 2 * key13.
            // That offset is XORed with the MixTable entry and added to raw.
            int carry = key13;
            int acc = carry;
            while (carry != 0) {
                int sum = acc ^ carry;
                carry = (carry & acc) << 1;
                acc = sum;
            }
            int offset = pos9 * key14 + acc;
            chars9[pos9] = tf.mix(((~shift | ~offset) & (shift | offset)) + raw);
            pos9 = (pos9 | 1) + (pos9 & 1);
        }
        currencyKey = new String(chars9, 0, pos9);
        short key15 = (short) (KeySlotTable.getHashSeedInt() ^ 0xffffdddd);
        int[] chars10 = new int[6];
        CharReader reader10 = new CharReader("");
        int pos10 = 0;
        while (reader10.hasNext()) {
            int ch = reader10.nextChar();
            Transform tf = Transform.select(ch);
            int raw = tf.rotate(ch);
            // acc = 2 * key15, total = 3 * key15 after the plain addition, and the next loop adds
            // pos10. (total & raw) + (raw | total) equals total + raw. So with key15 = 1 and pos10
            // = 2, the value mixed is raw + 5.
            int carry = key15;
            int acc = carry;
            while (carry != 0) {
                int sum = acc ^ carry;
                carry = (carry & acc) << 1;
                acc = sum;
            }
            int total = acc + key15;
            int extra = pos10;
            while (extra != 0) {
                int sum = total ^ extra;
                extra = (extra & total) << 1;
                total = sum;
            }
            chars10[pos10] = tf.mix((total & raw) + (raw | total));
            int step = 1;
            while (step != 0) {
                int sum = pos10 ^ step;
                step = (pos10 & step) << 1;
                pos10 = sum;
            }
        }
        configVersionKey = new String(chars10, 0, pos10);
        int seed13 = RandomSource.getSeedInt();
        short key16 = (short) ((~seed13 | 0xffffecee) & (seed13 | 0x1311));
        short key17 = (short) (RandomSource.getSeedInt() ^ 0x206d);
        int[] chars11 = new int[7];
        CharReader reader11 = new CharReader("");
        int pos11 = 0;
        while (reader11.hasNext()) {
            int ch = reader11.nextChar();
            Transform tf = Transform.select(ch);
            int raw = tf.rotate(ch);
            short[] table = MixTable.values;
            short shift = table[pos11 % table.length];
            // offset = pos11 * key17 + key16, because (a & b) + (a | b) is a + b. That offset is
            // XORed with the MixTable entry and subtracted from raw.
            int product = pos11 * key17;
            int offset = (product & key16) + (product | key16);
            chars11[pos11] = tf.mix(raw - ((~shift | ~offset) & (shift | offset)));
            int step = 1;
            while (step != 0) {
                int sum = pos11 ^ step;
                step = (pos11 & step) << 1;
                pos11 = sum;
            }
        }
        preferencesName = new String(chars11, 0, pos11);
    }

    /**
     * The constructor assembles the kernel stack in a fixed order: context, RSA keys, beep rate,
     * configuration, bridge, kernel, listener, transaction manager, preferences, detector. Later
     * steps use objects built by earlier ones, so the order cannot be changed freely.
     */
    public PelneLinController(Context context) {
        // Every reflective call below can throw checked exceptions. The single catch at the end
        // passes each Throwable to rethrow$, which throws it unchanged without wrapping it.
        try {
            // Both static fields are set before anything else. Work that runs later in this
            // constructor, including the getBeepSampleRate dispatch, can then already reach this
            // Context and this instance.
            PelneLinController.appContext = context;
            PelneLinController.current = this;
            ContextHolder.appContext = context;
            // kernelReady is set explicitly here and changes only when one of the status-query
            // cases runs.
            kernelReady = false;
            // The RsaKeyManager instance is not stored. Only whatever its constructor does with
            // the context takes effect.
            new RsaKeyManager(context);
            // getBeepSampleRate goes through dispatchMain. The audio case there falls back to
            // 44100 when its lookup fails, so this step supplies a rate even when no audio
            // property can be read.
            PelneLinInfo.setBeepSampleRate(getBeepSampleRate());
            // This runs before kernelBridge, kernel, kernelListener, transactionManager and
            // preferences are assigned, so whatever dispatch case it reaches finds all of those
            // still null.
            loadConfiguration();
            kernelBridge = new KernelNativeBridge();
            // key is the seed XOR 0x69f, and key1 is the next seed XOR 0x1e05, from the (~s | ~k)
            // & (s | k) form. Each character becomes tf.mix(raw + ((pos * key1) ^ key)).
            short key = (short) (RandomSource.getSeedInt() ^ 0x69f);
            int seed = RandomSource.getSeedInt();
            short key1 = (short) ((~seed | 0xffffe1fa) & (seed | 0x1e05));
            int[] chars = new int[46];
            CharReader reader = new CharReader("");
            int pos = 0;
            while (reader.hasNext()) {
                int ch = reader.nextChar();
                Transform tf = Transform.select(ch);
                int raw = tf.rotate(ch);
                int product = pos * key1;
                int acc = ~product & key | ~key & product;
                while (raw != 0) {
                    int sum = acc ^ raw;
                    raw = (raw & acc) << 1;
                    acc = sum;
                }
                chars[pos] = tf.mix(acc);
                int step = 1;
                while (step != 0) {
                    int sum = pos ^ step;
                    step = (pos & step) << 1;
                    pos = sum;
                }
            }
            // The built characters go to a helper that returns a Constructor. Passing null as the
            // parameter-type list asks for the no-argument constructor.
            Constructor constructor = kotlinx.datetime.serializers.a_2.e(chars, 0, pos, null);
            Object instance;
            try {
                // setAccessible(true) allows a constructor that is not public to be called.
                // newInstance(null) passes no arguments.
                constructor.setAccessible(true);
                instance = constructor.newInstance(null);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            kernel = (L2KernelNative2Java) instance;
            // The listener is created and attached to the bridge here, and then passed to the
            // kernel below. Both components hold the same KernelProcessor object.
            kernelListener = new KernelProcessor();
            kernelBridge.setProcessor(kernelListener);
            short key2 = (short) (Mt19937.nextInt() ^ 0x192);
            int[] chars1 = new int[46];
            CharReader reader1 = new CharReader("");
            int pos1 = 0;
            while (reader1.hasNext()) {
                int ch = reader1.nextChar();
                Transform tf = Transform.select(ch);
                int raw = tf.rotate(ch);
                int carry = key2;
                int acc = carry;
                while (carry != 0) {
                    int sum = acc ^ carry;
                    carry = (carry & acc) << 1;
                    acc = sum;
                }
                // acc = 2 * key2 from the carry loop, and total = acc + pos1 + raw after the
                // second loop. total is mixed directly into the character.
                int total = acc + pos1;
                while (raw != 0) {
                    int sum = total ^ raw;
                    raw = (raw & total) << 1;
                    total = sum;
                }
                chars1[pos1] = tf.mix(total);
                int step = 1;
                while (step != 0) {
                    int sum = pos1 ^ step;
                    step = (pos1 & step) << 1;
                    pos1 = sum;
                }
            }
            Class kernelClass = a_2.k(chars1, 0, pos1);
            int seed1 = SeedMixer.nextInt();
            short key3 = (short) ((~seed1 | 0xffffbce7) & (seed1 | 0x4318));
            short key4 = (short) (SeedMixer.nextInt() ^ 0x359c);
            int[] chars2 = new int[25];
            CharReader reader2 = new CharReader("");
            int pos2 = 0;
            while (reader2.hasNext()) {
                int ch = reader2.nextChar();
                Transform tf = Transform.select(ch);
                int raw = tf.rotate(ch);
                // acc = key3 + pos2, diff = raw - acc, and the stored value is mix(diff + key4),
                // since (d & k) + (d | k) equals d + k.
                int acc = key3;
                int carry = pos2;
                while (carry != 0) {
                    int sum = acc ^ carry;
                    carry = (acc & carry) << 1;
                    acc = sum;
                }
                int diff = raw - acc;
                chars2[pos2] = tf.mix((diff & key4) + (diff | key4));
                pos2 = (pos2 | 1) + (pos2 & 1);
            }
            // The single-element parameter array has to match the declared parameter type of the
            // kernel method found below, or getMethod throws NoSuchMethodException.
            Class[] processorTypes = {a_2.k(chars2, 0, pos2)};
            Object[] processorArgs = {kernelListener};
            int seed2 = KeySlotTable.getHashSeedInt();
            short key5 = (short) ((~seed2 | 0x5db7) & (seed2 | 0xffffa248));
            int[] chars3 = new int[14];
            CharReader reader3 = new CharReader("");
            int pos3 = 0;
            while (reader3.hasNext()) {
                int ch = reader3.nextChar();
                Transform tf = Transform.select(ch);
                // a_2.C receives key5 & pos3 and key5 | pos3 as separate values, together with the
                // rotated character and the transform.
                chars3[pos3] = a_2.C(key5 & pos3, key5 | pos3, tf.rotate(ch), tf);
                pos3 = (pos3 & 1) + (pos3 | 1);
            }
            // getMethod finds only public methods, including inherited ones, that have this exact
            // parameter list.
            Method processorMethod = kernelClass.getMethod(new String(chars3, 0, pos3), processorTypes);
            try {
                processorMethod.setAccessible(true);
                // This call gives the kernel the same listener the bridge already holds, so both
                // report to one KernelProcessor.
                processorMethod.invoke(kernel, processorArgs);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            // TransactionManager2 needs the bridge, the kernel and the listener, so this line has
            // to come after all three are assigned.
            transactionManager = new TransactionManager2(kernelBridge, kernel, kernelListener);
            L2KernelNative2Java kernelRef = kernel;
            int seed3 = Mt19937.nextInt();
            short key6 = (short) (~seed3 & 0x2265 | ~0x2265 & seed3);
            short key7 = (short) (Mt19937.nextInt() ^ 0x59a3);
            int[] chars4 = new int[46];
            CharReader reader4 = new CharReader("");
            int pos4 = 0;
            while (reader4.hasNext()) {
                int ch = reader4.nextChar();
                Transform tf = Transform.select(ch);
                int raw = tf.rotate(ch);
                short[] table = MixTable.values;
                short shift = table[pos4 % table.length];
                // offset = pos4 * key7 + key6. The value subtracted from raw is offset XOR the
                // MixTable entry for that position.
                int product = pos4 * key7;
                int offset = (product & key6) + (product | key6);
                chars4[pos4] = tf.mix(raw - (~shift & offset | ~offset & shift));
                int step = 1;
                while (step != 0) {
                    int sum = pos4 ^ step;
                    step = (pos4 & step) << 1;
                    pos4 = sum;
                }
            }
            Class kernelType = a_2.k(chars4, 0, pos4);
            int seed4 = SeedMixer.nextInt();
            short key8 = (short) ((~seed4 | 0xffffd719) & (seed4 | 0x28e6));
            int[] chars5 = new int[25];
            CharReader reader5 = new CharReader("");
            int pos5 = 0;
            while (reader5.hasNext()) {
                int ch = reader5.nextChar();
                Transform tf = Transform.select(ch);
                int raw = tf.rotate(ch);
                // doubled = 2 * key8, and acc = 3 * key8 + pos5 by the (a & b) + (a | b) identity.
                // The carry loop then adds raw before mixing.
                int doubled = key8 + key8;
                int acc = (doubled & key8) + (doubled | key8) + pos5;
                while (raw != 0) {
                    int sum = acc ^ raw;
                    raw = (raw & acc) << 1;
                    acc = sum;
                }
                chars5[pos5] = tf.mix(acc);
                pos5++;
            }
            // The parameter type comes from chars5, and the argument is the transaction manager
            // that was just built.
            Class[] managerTypes = {a_2.k(chars5, 0, pos5)};
            Object[] managerArgs = {transactionManager};
            int seed5 = DispatchKey.value();
            short key9 = (short) ((~seed5 | 0xffffa4ac) & (seed5 | 0x5b53));
            short key10 = (short) (DispatchKey.value() ^ 0x3ab4);
            int[] chars6 = new int[19];
            CharReader reader6 = new CharReader("");
            int pos6 = 0;
            while (reader6.hasNext()) {
                int ch = reader6.nextChar();
                Transform tf = Transform.select(ch);
                int raw = tf.rotate(ch);
                short[] table = MixTable.values;
                short shift = table[pos6 % table.length];
                // acc = 2 * key9 plus pos6 * key10, added by the carry loop. The character is
                // mix((shift ^ acc) + raw).
                int acc = key9 + key9;
                int carry = pos6 * key10;
                while (carry != 0) {
                    int sum = acc ^ carry;
                    carry = (acc & carry) << 1;
                    acc = sum;
                }
                chars6[pos6] = tf.mix((shift ^ acc) + raw);
                pos6++;
            }
            Method managerMethod = kernelType.getMethod(new String(chars6, 0, pos6), managerTypes);
            try {
                managerMethod.setAccessible(true);
                // This hands the kernel the transaction manager, so the kernel holds references to
                // both the listener and the manager.
                managerMethod.invoke(kernelRef, managerArgs);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            int seed6 = KeySlotTable.getHashSeedInt();
            // ~s & ~k | k & s is the complement of s XOR k, so key11 is ~(seed6 ^ 0x5f61) cut to
            // 16 bits.
            short key11 = (short) (~seed6 & ~0x5f61 | 0x5f61 & seed6);
            int seed7 = KeySlotTable.getHashSeedInt();
            short key12 = (short) ((~seed7 | 0x3b4a) & (seed7 | 0xffffc4b5));
            int[] chars7 = new int[23];
            CharReader reader7 = new CharReader("");
            int pos7 = 0;
            while (reader7.hasNext()) {
                int ch = reader7.nextChar();
                Transform tf = Transform.select(ch);
                int raw = tf.rotate(ch);
                int product = pos7 * key12;
                // (~p | ~k) & (p | k) is p XOR k, so each character is raw - ((pos7 * key12) ^
                // key11).
                chars7[pos7] = tf.mix(raw - ((~product | ~key11) & (product | key11)));
                int step = 1;
                while (step != 0) {
                    int sum = pos7 ^ step;
                    step = (pos7 & step) << 1;
                    pos7 = sum;
                }
            }
            Class contextClass = a_2.k(chars7, 0, pos7);
            Class[] preferenceTypes = new Class[2];
            int seed8 = KeySlotTable.getHashSeedInt();
            int seed9 = KeySlotTable.getHashSeedInt();
            // The first parameter type is a class named by TypeNameDecoder output. The second is
            // int, matching the two arguments built below.
            preferenceTypes[0] = Class.forName(TypeNameDecoder.decode("",
                    (short) (~seed8 & ~0x210f | 0x210f & seed8), (short) (~seed9 & ~0x7a4c | 0x7a4c & seed9)));
            preferenceTypes[1] = int.class;
            Object[] preferenceArgs = new Object[2];
            // Mode 0 is Context.MODE_PRIVATE, so only the calling application can read the file
            // named by preferencesName.
            Integer mode = 0;
            preferenceArgs[0] = preferencesName;
            preferenceArgs[1] = mode;
            short key13 = (short) (Mt19937.nextInt() ^ 0x758e);
            int[] chars8 = new int[20];
            CharReader reader8 = new CharReader("");
            int pos8 = 0;
            while (reader8.hasNext()) {
                int ch = reader8.nextChar();
                Transform tf = Transform.select(ch);
                chars8[pos8] = a_2.A(key13, pos8, tf.rotate(ch), tf);
                int step = 1;
                while (step != 0) {
                    int sum = pos8 ^ step;
                    step = (pos8 & step) << 1;
                    pos8 = sum;
                }
            }
            Method preferencesMethod = contextClass.getMethod(new String(chars8, 0, pos8), preferenceTypes);
            Object sharedPreferences;
            try {
                preferencesMethod.setAccessible(true);
                // The method found on contextClass is invoked on the constructor's own Context
                // argument, not on appContext, although the two are the same object here.
                sharedPreferences = preferencesMethod.invoke(context, preferenceArgs);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            // This cast requires the reflective call to return a SharedPreferences. A null result
            // would leave preferences null and break every dispatch case that reads it.
            preferences = (SharedPreferences) sharedPreferences;
            nfcDetector = new DetectionRunner();
        } catch (Throwable thrown) {
            // Any failure aborts construction. The static fields already point at this half-built
            // instance, because they were assigned at the very start.
            throw rethrow$(thrown);
        }
    }

    /**
     * id 51687 is reduced by dispatchStatic. The cast succeeds only if the case reached returns a
     * KernelProcessor or null.
     */
    public static KernelProcessor kernelListenerOf(PelneLinController controller) {
        return (KernelProcessor) dispatchStatic(51687, controller);
    }

    /**
     * This depends on the static preference check in dispatchStatic. Unboxing throws
     * NullPointerException if the reduced id reaches a case that leaves the result null.
     */
    public static boolean isEnabledByPreferences() {
        return (Boolean) dispatchStatic(11132);
    }

    /**
     * dispatchMore is reached only through dispatchMain's default branch. It repeats the same
     * reduction, which leaves an index already smaller than the divisor unchanged, and it covers
     * indices 1 to 23. A case that breaks returns null, and any other index goes on to
     * dispatchRest.
     */
    private Object dispatchMore(int id, Object... args) throws Throwable {
        int index = id % (DispatchKey.value() ^ 0x3ab574e5);
        // text is the shared fallback. The AID in the card-info case, the currency code text in
        // the currency case and the slot value in the key-lookup case all stay empty when nothing
        // replaces it.
        String text = "";
        Object result;
        switch (index) {
            // This is the cancel path. It logs a warning, clears busy, sets cancelled, drops the
            // pending timeout and stops the reader. The timeout is removed before stopReading so
            // it cannot fire for a transaction that is already being torn down.
            case 1:
                {
                    int seed = OffsetProvider.nextOffset();
                    short key1 = (short) (~seed & 0x2f98 | ~0x2f98 & seed);
                    int seed1 = OffsetProvider.nextOffset();
                    short key2 = (short) (~seed1 & 0xb17 | ~0xb17 & seed1);
                    int[] chars = new int[24];
                    CharReader reader = new CharReader("");
                    int pos = 0;
                    while (reader.hasNext()) {
                        int ch = reader.nextChar();
                        Transform tf = Transform.select(ch);
                        int raw = tf.rotate(ch);
                        int acc = key1;
                        int carry = pos;
                        while (carry != 0) {
                            int sum = acc ^ carry;
                            carry = (carry & acc) << 1;
                            acc = sum;
                        }
                        while (raw != 0) {
                            int sum = acc ^ raw;
                            raw = (raw & acc) << 1;
                            acc = sum;
                        }
                        // acc = key1 + pos + raw from the two carry loops, and the character is
                        // mix(acc + key2).
                        chars[pos] = tf.mix((acc & key2) + (acc | key2));
                        int step = 1;
                        while (step != 0) {
                            int sum = pos ^ step;
                            step = (step & pos) << 1;
                            pos = sum;
                        }
                    }
                    PelneLinLogger.w(new String(chars, 0, pos));
                    busy = false;
                    cancelled = true;
                    Handler current = this.handler;
                    // handler stays null until a transaction has started, so cancelling before any
                    // start skips the removeCallbacks call.
                    if (current != null) {
                        current.removeCallbacks(timeoutTask);
                    }
                    stopReading();
                    break;
                }
            case 2:
                // isStatusOk is stored into kernelReady and returned, so the next read of
                // kernelReady matches this check.
                return kernelReady = transactionManager.isStatusOk();
            case 3:
                {
                    // All four slot keys are removed in one edit. apply() writes asynchronously
                    // and returns nothing, so this case gives callers no success result.
                    SharedPreferences.Editor editor = preferences.edit();
                    editor.remove(primarySlotKey);
                    editor.remove(secondarySlotKey);
                    editor.remove(tertiarySlotKey);
                    editor.remove(quaternarySlotKey);
                    editor.apply();
                    break;
                }
            case 4:
                {
                    // Removes just the entry for the given slot. A slot value outside the four
                    // named constants removes nothing, but the empty edit is still applied.
                    DownloadState slot = (DownloadState) args[0];
                    SharedPreferences.Editor editor = preferences.edit();
                    switch (slot) {
                        case PRIMARY:
                            {
                                editor.remove(primarySlotKey);
                                break;
                            }
                        case SECONDARY:
                            {
                                editor.remove(secondarySlotKey);
                                break;
                            }
                        case TERTIARY:
                            {
                                editor.remove(tertiarySlotKey);
                                break;
                            }
                        case QUATERNARY:
                            {
                                editor.remove(quaternarySlotKey);
                                break;
                            }
                        default:
                            break;
                    }
                    editor.apply();
                    break;
                }
            case 5:
                {
                    SharedPreferences.Editor editor = preferences.edit();
                    // Only the key-data entry is removed, and the slot entries are kept. The
                    // status case can still count keys as present if both the primary and
                    // secondary slots hold values.
                    editor.remove(keyDataKey);
                    editor.apply();
                    break;
                }
            case 6:
                {
                    SharedPreferences.Editor editor = preferences.edit();
                    // Clearing the TMK version is enough to make the status case report keyPresent
                    // false, because that check first requires a non-empty TMK version.
                    editor.remove(tmkVersionKey);
                    editor.apply();
                    break;
                }
            case 7:
                {
                    Activity target = (Activity) args[0];
                    // The Boolean returned by the transaction manager is passed back as it is.
                    return transactionManager.disableForegroundDispatch(target);
                }
            case 8:
                {
                    int seed = SaltProvider.nextSalt();
                    short key1 = (short) (~seed & ~0x301e | 0x301e & seed);
                    int[] chars = new int[23];
                    CharReader reader = new CharReader("");
                    int pos = 0;
                    while (reader.hasNext()) {
                        int ch = reader.nextChar();
                        Transform tf = Transform.select(ch);
                        int raw = tf.rotate(ch);
                        short[] table = MixTable.values;
                        short shift = table[pos % table.length];
                        int doubled = key1 + key1;
                        int offset = (doubled & pos) + (doubled | pos);
                        int mixed = (~shift | ~offset) & (shift | offset);
                        chars[pos] = tf.mix((mixed & raw) + (raw | mixed));
                        pos++;
                    }
                    PelneLinLogger.d(new String(chars, 0, pos));
                    // Reader mode is disabled on the stored activity field, not on an argument, so
                    // setActivity must have run before this case.
                    transactionManager.disableReaderMode(this.activity);
                    break;
                }
            case 9:
                {
                    Activity target = (Activity) args[0];
                    return transactionManager.enableForegroundDispatch(target);
                }
            case 10:
                {
                    // Foreground dispatch is enabled only when PelneLinInfo reports it on. Reader
                    // mode is enabled in every case, both on the stored activity.
                    if (PelneLinInfo.isForegroundDispatchEnabled()) {
                        transactionManager.enableForegroundDispatch(this.activity);
                    }
                    int seed = SeedMixer.nextInt();
                    short key1 = (short) ((~seed | 0xffff9782) & (seed | 0x687d));
                    int[] chars = new int[22];
                    CharReader reader = new CharReader("");
                    int pos = 0;
                    while (reader.hasNext()) {
                        int ch = reader.nextChar();
                        Transform tf = Transform.select(ch);
                        int raw = tf.rotate(ch);
                        int carry = key1;
                        int acc = carry;
                        while (carry != 0) {
                            int sum = acc ^ carry;
                            carry = (carry & acc) << 1;
                            acc = sum;
                        }
                        int total = acc + key1;
                        // total = 3 * key1, with 2 * key1 from the loop plus key1. a_2.A receives
                        // total & pos and total | pos.
                        chars[pos] = a_2.A(total & pos, total | pos, raw, tf);
                        int step = 1;
                        while (step != 0) {
                            int sum = pos ^ step;
                            step = (pos & step) << 1;
                            pos = sum;
                        }
                    }
                    PelneLinLogger.d(new String(chars, 0, pos));
                    transactionManager.enableReaderMode(this.activity);
                    break;
                }
            case 11:
                return this.activity;
            case 12:
                // The value is a fixed string built from the literal number, so every call returns
                // the same text.
                return String.valueOf(10998);
            case 13:
                // The one-argument card-info parse forwards here with useAlternate false, which
                // skips both alternate PAN lookups below.
                return parseCardInfo((byte[]) args[0], false);
            case 14:
                {
                    byte[] data = (byte[]) args[0];
                    boolean useAlternate = (Boolean) args[1];
                    CardInfo info = new CardInfo();
                    // The input bytes are parsed once as a tag list, and every lookup below
                    // searches this same parsed result with findFirst.
                    RuleSet tlvList = new Digest().parse(data, 0, data.length);
                    StringBuilder builder = new StringBuilder();
                    int seed = DispatchKey.value();
                    short key1 = (short) ((~seed | 0xffffe172) & (seed | 0x1e8d));
                    int seed1 = DispatchKey.value();
                    short key2 = (short) ((~seed1 | 0xffffd7db) & (seed1 | 0x2824));
                    int[] chars = new int[26];
                    CharReader reader = new CharReader("");
                    int pos = 0;
                    while (reader.hasNext()) {
                        int ch = reader.nextChar();
                        Transform tf = Transform.select(ch);
                        int raw = tf.rotate(ch);
                        int product = pos * key2;
                        // The key part is (pos * key2) XOR key1, added to the rotated character.
                        chars[pos] = tf.mix((~key1 & product | ~product & key1) + raw);
                        pos++;
                    }
                    PelneLinLogger.d(builder.append(new String(chars, 0, pos)).append(useAlternate).toString());
                    TagNode issuerTag;
                    // With useAlternate set, the issuer tag comes from PAN_TOKEN first and then
                    // PAN_ALTERNATE. Without it, issuerTag is null here, so the plain PAN lookup
                    // below handles both that case and an alternate search that found nothing.
                    if (useAlternate) {
                        issuerTag = tlvList.findFirst(new ByteArray(BytesUtil.stringToBytes(EmvTags.PAN_TOKEN)));
                        int seed2 = SeedMixer.nextInt();
                        short key3 = (short) (~seed2 & 0x3121 | ~0x3121 & seed2);
                        int[] chars1 = new int[16];
                        CharReader reader1 = new CharReader("");
                        int pos1 = 0;
                        while (reader1.hasNext()) {
                            int ch = reader1.nextChar();
                            Transform tf = Transform.select(ch);
                            chars1[pos1] = a_2.w(key3, key3, pos1, tf.rotate(ch), tf);
                            pos1 = (pos1 | 1) + (pos1 & 1);
                        }
                        PelneLinLogger.d(new String(chars1, 0, pos1));
                        if (issuerTag == null) {
                            int seed3 = OffsetProvider.nextOffset();
                            short key4 = (short) (~seed3 & 0x5c8 | ~0x5c8 & seed3);
                            int seed4 = OffsetProvider.nextOffset();
                            short key5 = (short) (~seed4 & 0x35d5 | ~0x35d5 & seed4);
                            int[] chars2 = new int[14];
                            CharReader reader2 = new CharReader("");
                            int pos2 = 0;
                            while (reader2.hasNext()) {
                                int ch = reader2.nextChar();
                                Transform tf = Transform.select(ch);
                                int raw = tf.rotate(ch);
                                int acc = key4;
                                int carry = pos2;
                                while (carry != 0) {
                                    int sum = acc ^ carry;
                                    carry = (carry & acc) << 1;
                                    acc = sum;
                                }
                                int diff = raw - acc;
                                chars2[pos2] = tf.mix((diff & key5) + (diff | key5));
                                pos2++;
                            }
                            PelneLinLogger.d(new String(chars2, 0, pos2));
                            short key6 = (short) (SaltProvider.nextSalt() ^ 0xffffa525);
                            int[] chars3 = new int[18];
                            CharReader reader3 = new CharReader("");
                            int pos3 = 0;
                            while (reader3.hasNext()) {
                                int ch = reader3.nextChar();
                                Transform tf = Transform.select(ch);
                                chars3[pos3] = a_2.C(key6, pos3, tf.rotate(ch), tf);
                                pos3 = (pos3 | 1) + (pos3 & 1);
                            }
                            PelneLinLogger.d(new String(chars3, 0, pos3));
                            issuerTag = tlvList.findFirst(new ByteArray(BytesUtil.stringToBytes(EmvTags.PAN_ALTERNATE)));
                        }
                    } else {
                        issuerTag = null;
                    }
                    // The plain PAN tag is the final fallback. If it is also missing, issuerId
                    // becomes the empty string.
                    if (issuerTag == null) {
                        String message;
                        if (useAlternate) {
                            int seed2 = Mt19937.nextInt();
                            short key4 = (short) (~seed2 & 0x47de | ~0x47de & seed2);
                            int seed3 = Mt19937.nextInt();
                            short key5 = (short) (~seed3 & 0x1815 | ~0x1815 & seed3);
                            int[] chars1 = new int[16];
                            CharReader reader1 = new CharReader("");
                            int pos1 = 0;
                            while (reader1.hasNext()) {
                                int ch = reader1.nextChar();
                                Transform tf = Transform.select(ch);
                                int raw = tf.rotate(ch);
                                short[] table = MixTable.values;
                                short shift = table[pos1 % table.length];
                                int acc = pos1 * key5;
                                int carry = key4;
                                while (carry != 0) {
                                    int sum = acc ^ carry;
                                    carry = (acc & carry) << 1;
                                    acc = sum;
                                }
                                chars1[pos1] = tf.mix(raw - (shift ^ acc));
                                pos1 = (pos1 | 1) + (pos1 & 1);
                            }
                            message = new String(chars1, 0, pos1);
                        } else {
                            short key4 = (short) (SaltProvider.nextSalt() ^ 0xffffda0a);
                            int[] chars1 = new int[14];
                            CharReader reader1 = new CharReader("");
                            int pos1 = 0;
                            while (reader1.hasNext()) {
                                int ch = reader1.nextChar();
                                Transform tf = Transform.select(ch);
                                int raw = tf.rotate(ch);
                                int tripled = key4 + key4 + key4;
                                int offset = (tripled & pos1) + (tripled | pos1);
                                chars1[pos1] = tf.mix((offset & raw) + (raw | offset));
                                int step = 1;
                                while (step != 0) {
                                    int sum = pos1 ^ step;
                                    step = (pos1 & step) << 1;
                                    pos1 = sum;
                                }
                            }
                            message = new String(chars1, 0, pos1);
                        }
                        PelneLinLogger.d(message);
                        issuerTag = tlvList.findFirst(new ByteArray(BytesUtil.stringToBytes(EmvTags.PAN)));
                    }
                    String issuerId;
                    if (issuerTag != null) {
                        String simpleName = getClass().getSimpleName();
                        int seed2 = SeedProvider.intSeed();
                        int seed3 = SeedProvider.intSeed();
                        PelneLinLogger.d(simpleName,
                                LogPrefixDecoder.decode("", (short) (~seed2 & 0x7938 | ~0x7938 & seed2),
                                (short) ((~seed3 | 0xffffc67b) & (seed3 | 0x3984))));
                        // The issuer identification number is at most the first eight hex
                        // characters. For example, a tag whose hex form is 4761739001010010 gives
                        // 47617390, and a hex form of six characters is kept whole.
                        if (issuerTag.asHex().length() > 8) {
                            issuerId = issuerTag.asHex().substring(0, 8);
                        } else {
                            issuerId = issuerTag.asHex();
                        }
                    } else {
                        issuerId = "";
                    }
                    String simpleName = getClass().getSimpleName();
                    StringBuilder issuerBuilder = new StringBuilder();
                    short key4 = (short) (KeySlotTable.getHashSeedInt() ^ 0xfffff4f2);
                    int seed2 = KeySlotTable.getHashSeedInt();
                    short key5 = (short) ((~seed2 | 0x1ed4) & (seed2 | 0xffffe12b));
                    int[] chars1 = new int[10];
                    CharReader reader1 = new CharReader("");
                    int pos1 = 0;
                    while (reader1.hasNext()) {
                        int ch = reader1.nextChar();
                        Transform tf = Transform.select(ch);
                        int raw = tf.rotate(ch);
                        int product = pos1 * key5;
                        chars1[pos1] = tf.mix(raw - ((product | key4) & (~key4 | ~product)));
                        pos1 = (pos1 | 1) + (pos1 & 1);
                    }
                    PelneLinLogger.d(simpleName, issuerBuilder.append(new String(chars1, 0, pos1)).append(issuerId).toString());
                    // The issuer number is set on the CardInfo whether or not a tag was found. An
                    // empty string means no PAN tag of any kind was present.
                    info.setIssuerIdentificationNumber(issuerId);
                    TagNode maskedPanTag = tlvList.findFirst(new ByteArray(BytesUtil.stringToBytes(EmvTags.MASKED_PAN)));
                    String maskedPan;
                    if (maskedPanTag != null) {
                        maskedPan = maskedPanTag.asHex();
                    } else {
                        maskedPan = "";
                    }
                    // The labelled block chooses the masked PAN. When MASKED_PAN is missing or
                    // empty, or consists only of repeats of the one-character string built inside
                    // the block (replacing it leaves nothing), MASKED_PAN_ALTERNATE is used if it
                    // exists. Any other value leaves through the break and is kept.
                    maskedPanCheck: {
                        if (!maskedPan.isEmpty()) {
                            int seed3 = SeedMixer.nextInt();
                            short key7 = (short) ((~seed3 | 0xffffdc4f) & (seed3 | 0x23b0));
                            int seed4 = SeedMixer.nextInt();
                            short key8 = (short) (~seed4 & 0x620a | ~0x620a & seed4);
                            int[] chars2 = new int[1];
                            CharReader reader2 = new CharReader("");
                            int pos2 = 0;
                            while (reader2.hasNext()) {
                                int ch = reader2.nextChar();
                                Transform tf = Transform.select(ch);
                                int raw = tf.rotate(ch);
                                int acc = key7;
                                int carry = pos2;
                                while (carry != 0) {
                                    int sum = acc ^ carry;
                                    carry = (carry & acc) << 1;
                                    acc = sum;
                                }
                                while (raw != 0) {
                                    int sum = acc ^ raw;
                                    raw = (raw & acc) << 1;
                                    acc = sum;
                                }
                                chars2[pos2] = tf.mix(acc - key8);
                                pos2++;
                            }
                            // replace removes every occurrence of the one-character string. If
                            // nothing is left, the value held only that filler, and the alternate
                            // tag is tried.
                            if (!maskedPan.replace(new String(chars2, 0, pos2), "").isEmpty()) {
                                break maskedPanCheck;
                            }
                        }
                        TagNode panTag = tlvList.findFirst(new ByteArray(BytesUtil.stringToBytes(EmvTags.MASKED_PAN_ALTERNATE)));
                        if (panTag != null) {
                            maskedPan = panTag.asHex();
                        }
                    }
                    info.setMaskedPan(maskedPan);
                    TagNode cardTypeTag = tlvList.findFirst(new ByteArray(BytesUtil.stringToBytes(EmvTags.CARD_TYPE)));
                    if (cardTypeTag != null) {
                        // The card-type tag's hex form is read as a base-16 long and cast to int
                        // for CardType.fromId, so hex 02 gives id 2. A missing tag gives
                        // CardType.None.
                        info.setCardType(CardType.fromId((int) Long.parseLong(cardTypeTag.asHex(), 16)));
                    } else {
                        info.setCardType(CardType.None);
                    }
                    TagNode labelTag = tlvList.findFirst(new ByteArray(BytesUtil.stringToBytes(EmvTags.APPLICATION_LABEL)));
                    // The label and preferred-name tags are read as text with asText, while the
                    // PAN, AID and masked PAN are read as hex.
                    info.setApplicationLabel(labelTag != null ? labelTag.asText() : "");
                    TagNode preferredNameTag = tlvList.findFirst(new ByteArray(BytesUtil.stringToBytes(EmvTags.APPLICATION_PREFERRED_NAME)));
                    info.setApplicationPreferredName(preferredNameTag != null ? preferredNameTag.asText() : "");
                    TagNode aidTag = tlvList.findFirst(new ByteArray(BytesUtil.stringToBytes(EmvTags.AID)));
                    // A missing AID tag leaves the AID as text, which is still the empty string in
                    // this case.
                    info.setAID(aidTag != null ? aidTag.asHex() : text);
                    return info;
                }
            case 15:
                {
                    // The stored configuration version, or an empty string when none has been
                    // saved. It is logged after the key name before being returned.
                    String stored = preferences.getString(configVersionKey, "");
                    result = stored;
                    StringBuilder builder = new StringBuilder().append(configVersionKey);
                    int seed = Mt19937.nextInt();
                    short key1 = (short) ((~seed | 0xffffc15c) & (seed | 0x3ea3));
                    int[] chars = new int[7];
                    CharReader reader = new CharReader("");
                    int pos = 0;
                    while (reader.hasNext()) {
                        int ch = reader.nextChar();
                        Transform tf = Transform.select(ch);
                        chars[pos] = a_2.A(key1 & pos, key1 | pos, tf.rotate(ch), tf);
                        int step = 1;
                        while (step != 0) {
                            int sum = pos ^ step;
                            step = (pos & step) << 1;
                            pos = sum;
                        }
                    }
                    PelneLinLogger.d(builder.append(new String(chars, 0, pos)).append(stored).toString());
                    return result;
                }
            case 16:
                {
                    // Finds the transaction currency. It parses the bytes for the CURRENCY_CODE
                    // tag and maps its hex form to a CurrencyCode. On a miss or an error it
                    // returns the stored currency, or PelneLinInfo's currency when none is stored.
                    byte[] data = (byte[]) args[0];
                    short key1 = (short) (Mt19937.nextInt() ^ 0x4f3e);
                    int[] chars = new int[16];
                    CharReader reader = new CharReader("");
                    int pos = 0;
                    while (reader.hasNext()) {
                        int ch = reader.nextChar();
                        Transform tf = Transform.select(ch);
                        chars[pos] = tf.mix((key1 ^ pos) + tf.rotate(ch));
                        int step = 1;
                        while (step != 0) {
                            int sum = pos ^ step;
                            step = (pos & step) << 1;
                            pos = sum;
                        }
                    }
                    String logPrefix = new String(chars, 0, pos);
                    Throwable error;
                    lookup: {
                        parseData: {
                            String simpleName;
                            try {
                                // Null or empty input skips parsing and leaves text empty. The
                                // next block then takes the stored-currency fallback without
                                // logging the data.
                                if (data == null || data.length <= 0) {
                                    break parseData;
                                }
                                simpleName = getClass().getSimpleName();
                            } catch (Exception e) {
                                // Leaving the lookup block jumps to the error logging at the end,
                                // which also ends in the stored-currency fallback.
                                error = e;
                                break lookup;
                            }
                            short key3 = (short) (Mt19937.nextInt() ^ 0x6214);
                            int seed = Mt19937.nextInt();
                            short key4 = (short) (~seed & 0x2ce4 | ~0x2ce4 & seed);
                            int[] chars1 = new int[18];
                            CharReader reader1 = new CharReader("");
                            int pos1 = 0;
                            while (reader1.hasNext()) {
                                int ch = reader1.nextChar();
                                Transform tf = Transform.select(ch);
                                chars1[pos1] = a_2.h(key3 & pos1, key3 | pos1, tf.rotate(ch), key4, tf);
                                int step = 1;
                                while (step != 0) {
                                    int sum = pos1 ^ step;
                                    step = (pos1 & step) << 1;
                                    pos1 = sum;
                                }
                            }
                            String dataLabel = new String(chars1, 0, pos1);
                            try {
                                PelneLinLogger.i(simpleName, dataLabel, data);
                                TagNode currencyTag = new Digest().parse(data, 0, data.length)
                                        .findFirst(new ByteArray(BytesUtil.stringToBytes(EmvTags.CURRENCY_CODE)));
                                if (currencyTag != null) {
                                    text = currencyTag.asHex();
                                }
                            } catch (Exception e) {
                                error = e;
                                break lookup;
                            }
                        }
                        try {
                            PelneLinLogger.d(logPrefix + text);
                            if (text.isEmpty()) {
                                // getCurrency is called twice, once to test for null and once to
                                // return the value. Each call is a dispatch through the stored
                                // preferences.
                                return getCurrency() != null ? getCurrency() : PelneLinInfo.getCurrency();
                            }
                            // CurrencyCode.fromCode returns null for an unknown code, and that
                            // null leads to the same fallback as an empty tag.
                            CurrencyCode code = CurrencyCode.fromCode(text);
                            result = code;
                            if (result != null) {
                                PelneLinLogger.d(logPrefix + code.name());
                                return result;
                            }
                            return getCurrency() != null ? getCurrency() : PelneLinInfo.getCurrency();
                        } catch (Exception e) {
                            error = e;
                        }
                    }
                    // Every error path ends here. The stack trace and message are logged, and the
                    // method still returns a currency rather than throwing.
                    PelneLinLogger.logStackTrace(error, false);
                    String simpleName = getClass().getSimpleName();
                    int seed = OffsetProvider.nextOffset();
                    PelneLinLogger.e(simpleName,
                            ErrorPrefixDecoder.decode("", (short) (~seed & 0x5c1 | ~0x5c1 & seed))
                            + error.getLocalizedMessage());
                    return getCurrency() != null ? getCurrency() : PelneLinInfo.getCurrency();
                }
            case 17:
                {
                    // Reads an integer audio property through an AudioManager obtained by
                    // reflection from appContext. Any failure in the class lookup, the method
                    // call, the cast or the number parse leads to 44100.
                    int sampleRate;
                    resolve: {
                        Exception error;
                        contextLookup: {
                            Context context;
                            try {
                                context = PelneLinController.appContext;
                            } catch (Exception e) {
                                error = e;
                                break contextLookup;
                            }
                            short key1 = (short) (Mt19937.nextInt() ^ 0x5cac);
                            int[] chars = new int[5];
                            CharReader reader = new CharReader("");
                            int pos = 0;
                            while (reader.hasNext()) {
                                int ch = reader.nextChar();
                                Transform tf = Transform.select(ch);
                                chars[pos] = tf.mix(tf.rotate(ch) - ((key1 | pos) & (~key1 | ~pos)));
                                pos++;
                            }
                            // The service name and the class name are built first. Each reflective
                            // step below then has its own catch, which records the error and
                            // breaks out to the fallback.
                            String serviceName = new String(chars, 0, pos);
                            int seed = Mt19937.nextInt();
                            short key3 = (short) ((~seed | 0xffffe1aa) & (seed | 0x1e55));
                            int[] chars1 = new int[23];
                            CharReader reader1 = new CharReader("");
                            int pos1 = 0;
                            while (reader1.hasNext()) {
                                int ch = reader1.nextChar();
                                Transform tf = Transform.select(ch);
                                chars1[pos1] = a_2.B(key3, key3, pos1, tf.rotate(ch), tf);
                                pos1++;
                            }
                            String contextClassName = new String(chars1, 0, pos1);
                            audioLookup: {
                                Class contextClass;
                                try {
                                    contextClass = Class.forName(contextClassName);
                                } catch (Exception e) {
                                    error = e;
                                    break audioLookup;
                                }
                                Class[] types = new Class[1];
                                int seed1 = RandomSource.getSeedInt();
                                int seed2 = RandomSource.getSeedInt();
                                String argumentTypeName = ArgumentTypeDecoder.decode("", (short) (~seed1 & 0x1c55 | ~0x1c55 & seed1),
                                        (short) ((~seed2 | 0xffffa4b0) & (seed2 | 0x5b4f)));
                                Object[] serviceArgs;
                                // types[0] must name a class that exists, or Class.forName throws.
                                // The catch then sends control to the 44100 fallback.
                                try {
                                    types[0] = Class.forName(argumentTypeName);
                                    serviceArgs = new Object[]{serviceName};
                                } catch (Exception e) {
                                    error = e;
                                    break audioLookup;
                                }
                                int seed3 = DispatchKey.value();
                                short key6 = (short) ((~seed3 | 0xffffaf63) & (seed3 | 0x509c));
                                int[] chars2 = new int[16];
                                CharReader reader2 = new CharReader("");
                                int pos2 = 0;
                                while (reader2.hasNext()) {
                                    int ch = reader2.nextChar();
                                    Transform tf = Transform.select(ch);
                                    int raw = tf.rotate(ch);
                                    short[] table = MixTable.values;
                                    short shift = table[pos2 % table.length];
                                    int carry = key6;
                                    int acc = carry;
                                    while (carry != 0) {
                                        int sum = acc ^ carry;
                                        carry = (carry & acc) << 1;
                                        acc = sum;
                                    }
                                    int offset = (acc & pos2) + (acc | pos2);
                                    chars2[pos2] = tf.mix(((~shift | ~offset) & (shift | offset)) + raw);
                                    pos2 = (pos2 | 1) + (pos2 & 1);
                                }
                                String methodName = new String(chars2, 0, pos2);
                                AudioManager manager;
                                try {
                                    Method method = contextClass.getMethod(methodName, types);
                                    Object service;
                                    try {
                                        method.setAccessible(true);
                                        // The reflective method is invoked on the context taken
                                        // from appContext with the built service name. Its result
                                        // must be an AudioManager for the cast below to succeed.
                                        service = method.invoke(context, serviceArgs);
                                    } catch (InvocationTargetException e) {
                                        throw e.getCause();
                                    }
                                    manager = (AudioManager) service;
                                } catch (Exception e) {
                                    error = e;
                                    break audioLookup;
                                }
                                String propertyName = PropertyNameDecoder.decode("",
                                        (short) (RandomSource.getSeedInt() ^ 0x73b8));
                                try {
                                    // getProperty returns a String. A null or non-numeric value
                                    // makes parseInt throw, which also ends in 44100. For example,
                                    // "48000" gives 48000.
                                    sampleRate = Integer.parseInt(manager.getProperty(propertyName));
                                    break resolve;
                                } catch (Exception e) {
                                    error = e;
                                }
                            }
                        }
                        PelneLinLogger.logStackTrace(error, false);
                        // 44100 is the value used when no property can be read. It is returned
                        // after the error has been logged.
                        sampleRate = 44100;
                    }
                    return sampleRate;
                }
            case 18:
                return kernelBridge.getLibraryVersion();
            case 19:
                {
                    // When no state has been stored, ConfigState.DEFAULT comes back. The status
                    // case treats that value as the sign that the kernel still needs initializing.
                    int state = preferences.getInt(stateKey, ConfigState.DEFAULT);
                    StringBuilder builder = new StringBuilder().append(stateKey);
                    int seed = SeedMixer.nextInt();
                    short key1 = (short) ((~seed | 0xffffc804) & (seed | 0x37fb));
                    int seed1 = SeedMixer.nextInt();
                    short key2 = (short) ((~seed1 | 0xffffb6d2) & (seed1 | 0x492d));
                    int[] chars = new int[7];
                    CharReader reader = new CharReader("");
                    int pos = 0;
                    while (reader.hasNext()) {
                        int ch = reader.nextChar();
                        Transform tf = Transform.select(ch);
                        int raw = tf.rotate(ch);
                        // The precedence is (pos * key2) ^ key1. The carry loop then adds raw
                        // before mixing.
                        int acc = pos * key2 ^ key1;
                        while (raw != 0) {
                            int sum = acc ^ raw;
                            raw = (raw & acc) << 1;
                            acc = sum;
                        }
                        chars[pos] = tf.mix(acc);
                        int step = 1;
                        while (step != 0) {
                            int sum = pos ^ step;
                            step = (pos & step) << 1;
                            pos = sum;
                        }
                    }
                    PelneLinLogger.d(builder.append(new String(chars, 0, pos)).append(state).toString());
                    return state;
                }
            case 20:
                {
                    CardType type = (CardType) args[0];
                    // The version name and version code both come from the bridge for the given
                    // card type, and the pair is wrapped in a KernelVersion.
                    String versionName = kernelBridge.getVersionName(type);
                    String versionCode = kernelBridge.getVersionCode(type);
                    return new KernelVersion(versionName, versionCode);
                }
            case 21:
                return kernelBridge;
            case 22:
                return kernel;
            case 23:
                {
                    // Reads the stored value for one slot. An unmatched slot leaves text empty,
                    // and the log line built below only names the key and the slot.
                    DownloadState slot = (DownloadState) args[0];
                    switch (slot) {
                        case PRIMARY:
                            text = preferences.getString(primarySlotKey, "");
                            break;
                        case SECONDARY:
                            text = preferences.getString(secondarySlotKey, "");
                            break;
                        case TERTIARY:
                            text = preferences.getString(tertiarySlotKey, "");
                            break;
                        case QUATERNARY:
                            text = preferences.getString(quaternarySlotKey, "");
                            break;
                        default:
                            break;
                    }
                    StringBuilder builder = new StringBuilder().append(keyDataKey).append(slot.name());
                    int seed = SaltProvider.nextSalt();
                    short key1 = (short) (~seed & ~0x16e4 | 0x16e4 & seed);
                    int[] chars = new int[7];
                    CharReader reader = new CharReader("");
                    int pos = 0;
                    while (reader.hasNext()) {
                        int ch = reader.nextChar();
                        Transform tf = Transform.select(ch);
                        int raw = tf.rotate(ch);
                        int carry = key1;
                        int acc = carry;
                        while (carry != 0) {
                            int sum = acc ^ carry;
                            carry = (carry & acc) << 1;
                            acc = sum;
                        }
                        chars[pos] = a_2.C(acc, pos, raw, tf);
                        pos = (pos | 1) + (pos & 1);
                    }
                    PelneLinLogger.d(builder.append(new String(chars, 0, pos)).toString());
                    return text;
                }
            default:
                // Indices this method does not handle go on to dispatchRest, which returns null
                // for anything it does not know either.
                return dispatchRest(index, args);
        }
        // Every case here that ends with break, such as cancel, the removals and stopping the
        // reader, returns null.
        return null;
    }

    /**
     * Serves the static helpers with the same id reduction as the instance dispatchers. It handles
     * indices 66 to 69 and 71; every other index returns null. No Throwable is caught here, so a
     * failed cast or a number-parse error reaches the caller directly.
     */
    public static Object dispatchStatic(int id, Object... args) {
        int index = id % (DispatchKey.value() ^ 0x3ab574e5);
        boolean enabled = true;
        Object result = null;
        switch (index) {
            // Casting args[0] to Integer and calling getClass throws ClassCastException for a
            // non-Integer and NullPointerException for null. Otherwise the case has no effect and
            // returns null.
            case 66:
                {
                    ((Integer) args[0]).getClass();
                    break;
                }
            case 67:
                // Returns the controller's private transaction manager to a static caller. Cases
                // 68 and 69 give the same kind of access to detected and kernelListener.
                result = ((PelneLinController) args[0]).transactionManager;
                break;
            case 68:
                {
                    PelneLinController controller = (PelneLinController) args[0];
                    Boolean value = (Boolean) args[1];
                    result = value;
                    // The Boolean is stored into detected and also returned, so setDetected gives
                    // back the value it wrote.
                    controller.detected = value;
                    break;
                }
            case 69:
                result = ((PelneLinController) args[0]).kernelListener;
                break;
            // Decides whether a feature is enabled from the app's default preferences. An int
            // stored under the built key decides it directly: 0 means enabled and any other value
            // means disabled. When that int is absent (-1), a string value of the form prefix,
            // separator, number is checked against version bounds instead.
            case 71:
                {
                    SharedPreferences defaults = PreferenceManager.getDefaultSharedPreferences(appContext);
                    int seed = OffsetProvider.nextOffset();
                    short key = (short) ((~seed | 0xffffde36) & (seed | 0x21c9));
                    int[] chars = new int[19];
                    CharReader reader = new CharReader("");
                    int pos = 0;
                    while (reader.hasNext()) {
                        int ch = reader.nextChar();
                        Transform tf = Transform.select(ch);
                        chars[pos] = a_2.A(key, pos, tf.rotate(ch), tf);
                        pos++;
                    }
                    int storedMode = defaults.getInt(new String(chars, 0, pos), -1);
                    // -1 is the getInt default, so this branch runs only when no int is stored
                    // under that key. A stored -1 takes the same branch.
                    if (storedMode == -1) {
                        SharedPreferences fallbackPreferences = PreferenceManager.getDefaultSharedPreferences(appContext);
                        int seed1 = KeySlotTable.getHashSeedInt();
                        short key1 = (short) (~seed1 & ~0x163b | 0x163b & seed1);
                        int[] chars1 = new int[15];
                        CharReader reader1 = new CharReader("");
                        int pos1 = 0;
                        while (reader1.hasNext()) {
                            int ch = reader1.nextChar();
                            Transform tf = Transform.select(ch);
                            int raw = tf.rotate(ch);
                            int mixed = ~pos1 & key1 | ~key1 & pos1;
                            chars1[pos1] = tf.mix((mixed & raw) + (raw | mixed));
                            int step = 1;
                            while (step != 0) {
                                int sum = pos1 ^ step;
                                step = (pos1 & step) << 1;
                                pos1 = sum;
                            }
                        }
                        String storedValue = fallbackPreferences.getString(new String(chars1, 0, pos1), "");
                        // An absent or empty string disables the feature. getString with an empty
                        // default cannot return null here unless null itself was stored.
                        if (storedValue != null && !storedValue.isEmpty()) {
                            int seed2 = SaltProvider.nextSalt();
                            short key2 = (short) (~seed2 & ~0x3f4c | 0x3f4c & seed2);
                            short key3 = (short) (SaltProvider.nextSalt() ^ 0xfffffe0e);
                            int[] chars2 = new int[1];
                            CharReader reader2 = new CharReader("");
                            int pos2 = 0;
                            while (reader2.hasNext()) {
                                int ch = reader2.nextChar();
                                Transform tf = Transform.select(ch);
                                chars2[pos2] = a_2.h(key2 & pos2, key2 | pos2, tf.rotate(ch), key3, tf);
                                int step = 1;
                                while (step != 0) {
                                    int sum = pos2 ^ step;
                                    step = (pos2 & step) << 1;
                                    pos2 = sum;
                                }
                            }
                            // split treats the one-character separator as a regular expression.
                            // Exactly two parts are required, so a value with the separator twice,
                            // for example a:1:2, disables the feature.
                            String[] parts = storedValue.split(new String(chars2, 0, pos2));
                            if (parts.length == 2) {
                                String prefix = parts[0];
                                short key5 = (short) (SaltProvider.nextSalt() ^ 0xffff899b);
                                int[] chars3 = new int[1];
                                CharReader reader3 = new CharReader("");
                                int pos3 = 0;
                                while (reader3.hasNext()) {
                                    int ch = reader3.nextChar();
                                    Transform tf = Transform.select(ch);
                                    int raw = tf.rotate(ch);
                                    short[] table = MixTable.values;
                                    short shift = table[pos3 % table.length];
                                    int offset = (key5 & pos3) + (key5 | pos3);
                                    chars3[pos3] = tf.mix(raw - (~shift & offset | ~offset & shift));
                                    pos3 = (pos3 | 1) + (pos3 & 1);
                                }
                                String expectedPrefix = new String(chars3, 0, pos3);
                                // The condition is true unless the prefix matches expectedPrefix
                                // and the number lies in [RANGE_START, RANGE_END), or is below
                                // LOWER_LIMIT, or is at least UPPER_LIMIT. If it is true, the
                                // feature is still enabled when the first part equals the second
                                // decoded prefix. The number is parsed only after the prefix
                                // matches, so a matching prefix followed by non-digits throws
                                // NumberFormatException.
                                if ((!prefix.equalsIgnoreCase(expectedPrefix) || Long.parseLong(parts[1]) < VersionBounds.RANGE_START
                                        || Long.parseLong(parts[1]) >= VersionBounds.RANGE_END)
                                        && (!parts[0].equalsIgnoreCase(expectedPrefix) || Long.parseLong(parts[1]) >= VersionBounds.LOWER_LIMIT)
                                        && (!parts[0].equalsIgnoreCase(expectedPrefix) || Long.parseLong(parts[1]) < VersionBounds.UPPER_LIMIT)) {
                                    String firstPart = parts[0];
                                    int seed3 = SeedProvider.intSeed();
                                    if (!firstPart.equalsIgnoreCase(PrefixDecoder.decode("",
                                            (short) ((~seed3 | 0xffffbe4f) & (seed3 | 0x41b0))))) {
                                        enabled = false;
                                    }
                                }
                            } else {
                                enabled = false;
                            }
                        } else {
                            enabled = false;
                        }
                    } else if (storedMode != 0) {
                        enabled = false;
                    }
                    result = enabled;
                    break;
                }
            default:
                return null;
        }
        return result;
    }

    /** The kernel controller the SDK made last. */
    public static PelneLinController getSharedInstance() {
        return current;
    }

    /** The kernel started a card session: the reader is busy until it ends. */
    public void onSessionStart() {
        setBusy(true);
    }

    /**
     * Writes the field directly without going through dispatch, so setting it here takes effect
     * immediately, with no id reduction.
     */
    public static void setCancelled(PelneLinController controller, boolean value) {
        controller.cancelled = value;
    }

    /**
     * The return value is the Boolean that dispatchStatic's store case hands back. The cast fails
     * if the reduced id reaches a case that returns a different type.
     */
    public static boolean setDetected(PelneLinController controller, boolean value) {
        return (Boolean) dispatchStatic(95930, controller, value);
    }

    /**
     * Its result is ignored by the bundle-loading case, so a failure to store the currency does
     * not stop the load.
     */
    private boolean storeCurrency(List<AidParameter> list) {
        return (Boolean) dispatchMain(106996, list);
    }

    /**
     * dispatchMain is the main dispatcher. Index 70 builds a configuration key, 72 saves the
     * config version, 73 stores the currency taken from the first AID parameter, and 47 to 63 are
     * handled in the switch. Everything else goes to dispatchMore. Any Throwable, checked or not,
     * is rethrown unchanged through rethrow$.
     */
    private Object dispatchMain(int id, Object... args) {
        try {
            int index = id % (DispatchKey.value() ^ 0x3ab574e5);
            Object result;
            if (index != 70) {
                if (index != 72) {
                    if (index != 73) {
                        switch (index) {
                            case 47:
                                {
                                    // Both booleans are written in one commit, so they are saved
                                    // together or not at all. An exception is logged and reported
                                    // as false.
                                    boolean first = (Boolean) args[0];
                                    boolean second = (Boolean) args[1];
                                    boolean commit;
                                    try {
                                        SharedPreferences.Editor editor = preferences.edit();
                                        editor.putBoolean(flagKeyA, first);
                                        editor.putBoolean(flagKeyB, second);
                                        commit = editor.commit();
                                    } catch (Exception e) {
                                        PelneLinLogger.logStackTrace(e, false);
                                        PelneLinLogger.e(getClass().getSimpleName(),
                                                MessageDecoder.decode("",
                                                (short) (KeySlotTable.getHashSeedInt() ^ 0xffffc2cf)) + e.getLocalizedMessage());
                                        commit = false;
                                    }
                                    return commit;
                                }
                            case 48:
                                {
                                    String version = (String) args[0];
                                    SharedPreferences.Editor editor = preferences.edit();
                                    // commit() writes synchronously and returns whether the write
                                    // succeeded. That Boolean is returned as it is.
                                    editor.putString(tmkVersionKey, version);
                                    return editor.commit();
                                }
                            case 49:
                                this.activity = (Activity) args[0];
                                break;
                            case 50:
                                {
                                    // Each terminal configuration is stored as a TERMINAL_CONFIG
                                    // entry labelled with its label, or with "" when the label is
                                    // null. The first failure returns false, and an empty list
                                    // returns true.
                                    Iterator iterator = ((List) args[0]).iterator();
                                    while (true) {
                                        boolean stored;
                                        if (iterator.hasNext()) {
                                            ConfigEntry entry = (TerminalConfig) iterator.next();
                                            String label = entry.getLabel() != null ? entry.getLabel() : "";
                                            if (storeConfigEntry(CardType.None, ConfigCategory.TERMINAL_CONFIG, BytesUtil.parseHex(entry.getData()), "", "", "", "", label)) {
                                                continue;
                                            }
                                            stored = false;
                                        } else {
                                            stored = true;
                                        }
                                        return stored;
                                    }
                                }
                            case 51:
                                {
                                    // Loads a full configuration bundle in a fixed order. The
                                    // order is currency, kernel parameters, AIDs, terminal
                                    // configs, the terminal-config store, the common record, key
                                    // records, transaction parameters, the single records, extras
                                    // and card apps. Every break in the nested loops falls through
                                    // to stored = false, so the first failure ends the load with
                                    // false, and earlier entries stay stored.
                                    ConfigBundle bundle = (ConfigBundle) args[0];
                                    storeCurrency(bundle.getAidParameters());
                                    Iterator<KernelParameter> kernelIterator = bundle.getKernelParameters().iterator();
                                    boolean stored;
                                    while (true) {
                                        if (!kernelIterator.hasNext()) {
                                            Iterator<AidParameter> aidIterator = bundle.getAidParameters().iterator();
                                            AidParameter aid;
                                            int kernelId;
                                            String label;
                                            do {
                                                if (!aidIterator.hasNext()) {
                                                    List<TerminalConfig> list = bundle.getTerminalConfigs();
                                                    Iterator<TerminalConfig> configIterator = list.iterator();
                                                    ConfigEntry entry;
                                                    String entryLabel;
                                                    do {
                                                        if (!configIterator.hasNext()) {
                                                            try {
                                                                // Any exception from the terminal store breaks out
                                                                // of the terminal-config loop. That break cascades
                                                                // to the false result.
                                                                TerminalBridge.getInstance().storeTerminalConfigs(list);
                                                            } catch (Exception e) {
                                                                break;
                                                            }
                                                            // Only the first common parameter is used. An empty
                                                            // list throws IndexOutOfBoundsException, which
                                                            // reaches the caller through rethrow$.
                                                            if (!storeConfig(CardType.None, ConfigCategory.COMMON,
                                                                    BytesUtil.parseHex(((CommonParameter) bundle.getCommonParameters().get(0)).getData()))) {
                                                                break;
                                                            }
                                                            Iterator<KeyRecord> keyIterator = bundle.getKeyRecords().iterator();
                                                            KeyRecord keyRecord;
                                                            do {
                                                                if (!keyIterator.hasNext()) {
                                                                    Iterator<TransactionParameter> transactionIterator = bundle.getTransactionParameters().iterator();
                                                                    TransactionParameter parameter;
                                                                    int parameterKernelId;
                                                                    String parameterLabel;
                                                                    String identifier;
                                                                    do {
                                                                        if (!transactionIterator.hasNext()) {
                                                                            CardType type = CardType.None;
                                                                            // PROCESSING and READER records are required, and
                                                                            // only the first of each is stored. TERMINAL and
                                                                            // GLOBAL are stored when present, and SUPPLEMENT and
                                                                            // EXTENSION contribute their first element when
                                                                            // their lists are non-null. Evaluation stops at the
                                                                            // first failed store.
                                                                            if (!storeConfig(type, ConfigCategory.PROCESSING,
                                                                                    BytesUtil.parseHex(((ProcessingRecord) bundle.getProcessingRecords().get(0)).getData()))
                                                                                    || !storeConfig(type, ConfigCategory.READER,
                                                                                    BytesUtil.parseHex(((ReaderRecord) bundle.getReaderRecords().get(0)).getData()))
                                                                                    || bundle.getTerminalRecord() != null && !storeConfig(type, ConfigCategory.TERMINAL,
                                                                                    BytesUtil.parseHex(bundle.getTerminalRecord().getData())) || bundle.getGlobalRecord()
                                                                                    != null && !storeConfig(type, ConfigCategory.GLOBAL,
                                                                                    BytesUtil.parseHex(bundle.getGlobalRecord().getData())) || bundle.getSupplementRecords()
                                                                                    != null && !storeConfig(type, ConfigCategory.SUPPLEMENT,
                                                                                    BytesUtil.parseHex(((SupplementRecord) bundle.getSupplementRecords().get(0)).getData()))
                                                                                    || bundle.getExtensionRecords() != null && !storeConfig(type, ConfigCategory.EXTENSION,
                                                                                    BytesUtil.parseHex(((ExtensionRecord) bundle.getExtensionRecords().get(0)).getData()))) {
                                                                                break;
                                                                            }
                                                                            List<ExtraRecord> extras = bundle.getExtraRecords();
                                                                            extrasCheck: {
                                                                                // A null extras list is skipped. Otherwise each
                                                                                // extra is stored as an EXTRA entry with its tag,
                                                                                // and the first failure breaks to the false result.
                                                                                if (extras != null) {
                                                                                    Iterator<ExtraRecord> extraIterator = extras.iterator();
                                                                                    ExtraRecord extra;
                                                                                    do {
                                                                                        if (!extraIterator.hasNext()) {
                                                                                            break extrasCheck;
                                                                                        }
                                                                                        extra = extraIterator.next();
                                                                                    } while (storeConfigEntry(CardType.None, ConfigCategory.EXTRA,
                                                                                            BytesUtil.parseHex(extra.getData()), "", "", "", extra.getTag(),
                                                                                            ""));
                                                                                    break;
                                                                                }
                                                                            }
                                                                            List<CardAppInfo> cardApps = bundle.getCardApps();
                                                                            if (cardApps != null) {
                                                                                try {
                                                                                    // A false result from saveCardApps fails the load.
                                                                                    // An exception from it is only logged, and the load
                                                                                    // still succeeds.
                                                                                    if (!TerminalBridge.getInstance().saveCardApps(cardApps)) {
                                                                                        break;
                                                                                    }
                                                                                } catch (Exception e) {
                                                                                    PelneLinLogger.logStackTrace(e, false);
                                                                                }
                                                                            }
                                                                            stored = true;
                                                                            return stored;
                                                                        }
                                                                        parameter = transactionIterator.next();
                                                                        // The kernel id is read as hex and cast to int after
                                                                        // BytesUtil.normalize, so 03 gives
                                                                        // CardType.fromId(3). Non-hex text throws
                                                                        // NumberFormatException, which escapes through
                                                                        // rethrow$.
                                                                        parameterKernelId = (int) Long.parseLong(BytesUtil.normalize(parameter.getKernelId()), 16);
                                                                        parameterLabel = parameter.getLabel() != null ? parameter.getLabel() : "";
                                                                        identifier = parameter.getIdentifier() != null ? parameter.getIdentifier() : "";
                                                                    } while (storeConfigEntry(CardType.fromId(parameterKernelId), ConfigCategory.TRANSACTION,
                                                                            BytesUtil.parseHex(parameter.getData()), identifier, "", "", "", parameterLabel));
                                                                    break;
                                                                }
                                                                keyRecord = keyIterator.next();
                                                            } while (storeConfigEntry(CardType.None, ConfigCategory.KEY, BytesUtil.parseHex(keyRecord.getData()), "",
                                                                    keyRecord.getPrefix(), keyRecord.getSuffix(), "", ""));
                                                            break;
                                                        }
                                                        entry = (TerminalConfig) configIterator.next();
                                                        entryLabel = entry.getLabel() != null ? entry.getLabel() : "";
                                                    } while (storeConfigEntry(CardType.None, ConfigCategory.TERMINAL_CONFIG, BytesUtil.parseHex(entry.getData()), "", "", "", "", entryLabel));
                                                    break;
                                                }
                                                aid = aidIterator.next();
                                                kernelId = (int) Long.parseLong(BytesUtil.normalize(aid.getKernelId()), 16);
                                                label = aid.getLabel() != null ? aid.getLabel() : "";
                                            } while (storeConfigEntry(CardType.fromId(kernelId), ConfigCategory.AID, BytesUtil.parseHex(aid.getData()), aid.getIdentifier(), "", "", "",
                                                    label));
                                        } else {
                                            KernelParameter kernelParameter = kernelIterator.next();
                                            // Kernel parameters are stored under their card type
                                            // with no identifier or label. The loop continues only
                                            // while each store succeeds.
                                            if (storeConfig(CardType.fromId((int) Long.parseLong(BytesUtil.normalize(kernelParameter.getKernelId()), 16)), ConfigCategory.KERNEL,
                                                    BytesUtil.parseHex(kernelParameter.getData()))) {
                                                continue;
                                            }
                                        }
                                        stored = false;
                                        break;
                                    }
                                    return stored;
                                }
                            case 52:
                                {
                                    // Stores only AID and transaction parameters. When
                                    // useAlternate is set, entries whose alternate data is null
                                    // are skipped rather than failed. The first failed store
                                    // returns false, and reaching the end of both lists returns
                                    // true.
                                    ConfigUpdate update = (ConfigUpdate) args[0];
                                    boolean useAlternate = (Boolean) args[1];
                                    Iterator<AidParameter> aidIterator = update.getAidParameters().iterator();
                                    boolean stored;
                                    while (true) {
                                        if (!aidIterator.hasNext()) {
                                            Iterator<TransactionParameter> transactionIterator = update.getTransactionParameters().iterator();
                                            while (true) {
                                                if (!transactionIterator.hasNext()) {
                                                    stored = true;
                                                    return stored;
                                                }
                                                TransactionParameter parameter = transactionIterator.next();
                                                int kernelId = (int) Long.parseLong(BytesUtil.normalize(parameter.getKernelId()), 16);
                                                String label = parameter.getLabel() != null ? parameter.getLabel() : "";
                                                String identifier = parameter.getIdentifier() != null ? parameter.getIdentifier() : "";
                                                byte[] data;
                                                if (useAlternate) {
                                                    if (parameter.getAlternateData() == null) {
                                                        continue;
                                                    }
                                                    data = BytesUtil.parseHex(parameter.getAlternateData());
                                                } else {
                                                    data = BytesUtil.parseHex(parameter.getData());
                                                }
                                                if (!storeConfigEntry(CardType.fromId(kernelId), ConfigCategory.TRANSACTION, data, identifier, "", "", "", label)) {
                                                    break;
                                                }
                                            }
                                        } else {
                                            AidParameter aid = aidIterator.next();
                                            int kernelId = (int) Long.parseLong(BytesUtil.normalize(aid.getKernelId()), 16);
                                            String label = aid.getLabel() != null ? aid.getLabel() : "";
                                            byte[] data;
                                            if (useAlternate) {
                                                if (aid.getAlternateData() == null) {
                                                    continue;
                                                }
                                                data = BytesUtil.parseHex(aid.getAlternateData());
                                            } else {
                                                data = BytesUtil.parseHex(aid.getData());
                                            }
                                            if (storeConfigEntry(CardType.fromId(kernelId), ConfigCategory.AID, data, aid.getIdentifier(), "", "", "", label)) {
                                                continue;
                                            }
                                        }
                                        stored = false;
                                        break;
                                    }
                                    return stored;
                                }
                            case 53:
                                {
                                    // Parses the JSON with Moshi into ConfigResponse and loads its
                                    // bundle. Only if that works is the version saved, and only if
                                    // both work is the state reset to DEFAULT, which makes the
                                    // next status check initialize the kernel.
                                    String json = (String) args[0];
                                    String version = (String) args[1];
                                    boolean applied;
                                    try {
                                        if (false) {
                                            throw (IOException) null;
                                        }
                                        applied = loadConfig(((ConfigResponse) new Moshi.Builder().build()
                                                .adapter(ConfigResponse.class).fromJson(json)).getBundle());
                                        if (applied) {
                                            applied = saveConfigVersion(version);
                                        }
                                        if (applied) {
                                            saveConfigState(ConfigState.DEFAULT);
                                        }
                                    } catch (IOException e) {
                                        // Malformed JSON makes Moshi throw an IOException, which
                                        // is reported as false. Other exceptions, including
                                        // NullPointerException from a JSON null, go through
                                        // rethrow$.
                                        applied = false;
                                        PelneLinLogger.logStackTrace(e, false);
                                    }
                                    return applied;
                                }
                            case 54:
                                {
                                    int state = (Integer) args[0];
                                    SharedPreferences.Editor editor = preferences.edit();
                                    // apply() writes without waiting and gives no result, so this
                                    // case returns null.
                                    editor.putInt(stateKey, state);
                                    editor.apply();
                                    break;
                                }
                            case 55:
                                {
                                    // Hands the test UI listener to the kernel through a
                                    // reflectively found method whose parameter type is named by
                                    // ListenerTypeDecoder output.
                                    KernelTestUIListener listener = (KernelTestUIListener) args[0];
                                    L2KernelNative2Java kernelRef = kernel;
                                    int seed = OffsetProvider.nextOffset();
                                    short key = (short) ((~seed | 0xffffcb40) & (seed | 0x34bf));
                                    int seed1 = OffsetProvider.nextOffset();
                                    short key1 = (short) ((~seed1 | 0xffff9a7c) & (seed1 | 0x6583));
                                    int[] chars = new int[46];
                                    CharReader reader = new CharReader("");
                                    int pos = 0;
                                    while (reader.hasNext()) {
                                        int ch = reader.nextChar();
                                        Transform tf = Transform.select(ch);
                                        int raw = tf.rotate(ch);
                                        short[] table = MixTable.values;
                                        chars[pos] = tf.mix(raw - (table[pos % table.length] ^ pos * key1 + key));
                                        int step = 1;
                                        while (step != 0) {
                                            int sum = pos ^ step;
                                            step = (pos & step) << 1;
                                            pos = sum;
                                        }
                                    }
                                    Class kernelClass = a_2.k(chars, 0, pos);
                                    Class[] types = new Class[1];
                                    int seed2 = SeedProvider.intSeed();
                                    types[0] = Class.forName(ListenerTypeDecoder.decode("",
                                            (short) ((~seed2 | 0xfffff378) & (seed2 | 0xc87))));
                                    Object[] listenerArgs = {listener};
                                    int seed3 = KeySlotTable.getHashSeedInt();
                                    short key2 = (short) ((~seed3 | 0x280a) & (seed3 | 0xffffd7f5));
                                    int seed4 = KeySlotTable.getHashSeedInt();
                                    short key3 = (short) ((~seed4 | 0x95e) & (seed4 | 0xfffff6a1));
                                    int[] chars1 = new int[24];
                                    CharReader reader1 = new CharReader("");
                                    int pos1 = 0;
                                    while (reader1.hasNext()) {
                                        int ch = reader1.nextChar();
                                        Transform tf = Transform.select(ch);
                                        int raw = tf.rotate(ch);
                                        short[] table = MixTable.values;
                                        short shift = table[pos1 % table.length];
                                        int carry = key2;
                                        int acc = carry;
                                        while (carry != 0) {
                                            int sum = acc ^ carry;
                                            carry = (carry & acc) << 1;
                                            acc = sum;
                                        }
                                        chars1[pos1] = tf.mix((shift ^ pos1 * key3 + acc) + raw);
                                        pos1 = (pos1 | 1) + (pos1 & 1);
                                    }
                                    Method method = kernelClass.getMethod(new String(chars1, 0, pos1), types);
                                    try {
                                        method.setAccessible(true);
                                        method.invoke(kernelRef, listenerArgs);
                                        break;
                                    } catch (InvocationTargetException e) {
                                        throw e.getCause();
                                    }
                                }
                            case 56:
                                {
                                    CardType type = (CardType) args[0];
                                    ConfigCategory category = (ConfigCategory) args[1];
                                    byte[] data = (byte[]) args[2];
                                    // The bridge reports success as 0, so any other status code
                                    // gives false. The key is built with all optional parts empty.
                                    return kernelBridge.storeConfig(buildConfigKey(type, category, "", "", "", "", ""), data) == 0;
                                }
                            case 57:
                                {
                                    CardType type = (CardType) args[0];
                                    ConfigCategory category = (ConfigCategory) args[1];
                                    byte[] data = (byte[]) args[2];
                                    String identifier = (String) args[3];
                                    String prefix = (String) args[4];
                                    String suffix = (String) args[5];
                                    String tag = (String) args[6];
                                    String label = (String) args[7];
                                    // Same as the three-argument store, but the key includes
                                    // identifier, prefix, suffix, tag and label. Which of these
                                    // appear depends on the category's branch in the key builder.
                                    return kernelBridge.storeConfig(buildConfigKey(type, category, identifier, prefix, suffix, tag, label), data) == 0;
                                }
                            case 58:
                                {
                                    Boolean flag = (Boolean) args[0];
                                    boolean commit;
                                    try {
                                        SharedPreferences.Editor editor = preferences.edit();
                                        // A null flag removes the entry, so the tri-state reader
                                        // case later returns null instead of false.
                                        if (flag == null) {
                                            editor.remove(detectionFlagKey);
                                        } else {
                                            editor.putBoolean(detectionFlagKey, flag);
                                        }
                                        commit = editor.commit();
                                    } catch (Exception e) {
                                        PelneLinLogger.logStackTrace(e, false);
                                        String simpleName = getClass().getSimpleName();
                                        StringBuilder builder = new StringBuilder();
                                        int seed = KeySlotTable.getHashSeedInt();
                                        short key = (short) (~seed & ~0x6456 | 0x6456 & seed);
                                        int seed1 = KeySlotTable.getHashSeedInt();
                                        short key1 = (short) (~seed1 & ~0x1219 | 0x1219 & seed1);
                                        int[] chars = new int[20];
                                        CharReader reader = new CharReader("");
                                        int pos = 0;
                                        while (reader.hasNext()) {
                                            int ch = reader.nextChar();
                                            Transform tf = Transform.select(ch);
                                            int raw = tf.rotate(ch);
                                            int product = pos * key1;
                                            chars[pos] = tf.mix(raw - (~product & key | ~key & product));
                                            pos++;
                                        }
                                        PelneLinLogger.e(simpleName,
                                                builder.append(new String(chars, 0, pos)).append(e.getLocalizedMessage())
                                                .toString());
                                        commit = false;
                                    }
                                    return commit;
                                }
                            case 59:
                                {
                                    L2KernelListener listener = (L2KernelListener) args[0];
                                    // The listener is set on both the bridge and the transaction
                                    // manager, so both report to the same callback.
                                    kernelBridge.setListener(listener);
                                    transactionManager.setListener(listener);
                                    break;
                                }
                            case 60:
                                busy = (Boolean) args[0];
                                break;
                            case 61:
                                {
                                    // Opens the kernel. The kernel receives the activity through a
                                    // reflective call first, then the manager's stopped flag is
                                    // cleared and the bridge is opened. The closing case does the
                                    // reverse: it closes the bridge, then sets stopped.
                                    Activity target = (Activity) args[0];
                                    L2KernelNative2Java kernelRef = kernel;
                                    int seed = SeedMixer.nextInt();
                                    short key = (short) ((~seed | 0xffff9f11) & (seed | 0x60ee));
                                    int seed1 = SeedMixer.nextInt();
                                    short key1 = (short) ((~seed1 | 0xffff9994) & (seed1 | 0x666b));
                                    int[] chars = new int[46];
                                    CharReader reader = new CharReader("");
                                    int pos = 0;
                                    while (reader.hasNext()) {
                                        int ch = reader.nextChar();
                                        Transform tf = Transform.select(ch);
                                        int raw = tf.rotate(ch);
                                        int acc = key;
                                        int carry = pos;
                                        while (carry != 0) {
                                            int sum = acc ^ carry;
                                            carry = (carry & acc) << 1;
                                            acc = sum;
                                        }
                                        while (raw != 0) {
                                            int sum = acc ^ raw;
                                            raw = (raw & acc) << 1;
                                            acc = sum;
                                        }
                                        chars[pos] = tf.mix(acc - key1);
                                        pos = (pos | 1) + (pos & 1);
                                    }
                                    Class kernelClass = a_2.k(chars, 0, pos);
                                    short key2 = (short) (OffsetProvider.nextOffset() ^ 0x7f65);
                                    int[] chars1 = new int[20];
                                    CharReader reader1 = new CharReader("");
                                    int pos1 = 0;
                                    while (reader1.hasNext()) {
                                        int ch = reader1.nextChar();
                                        Transform tf = Transform.select(ch);
                                        // a_2.A gets key2 & pos1 and key2 | pos1. The resulting
                                        // class is the single parameter type for the kernel
                                        // method.
                                        chars1[pos1] = a_2.A(key2 & pos1, key2 | pos1, tf.rotate(ch), tf);
                                        pos1 = (pos1 | 1) + (pos1 & 1);
                                    }
                                    Class[] types = {a_2.k(chars1, 0, pos1)};
                                    Object[] activityArgs = {target};
                                    int seed2 = SeedProvider.intSeed();
                                    Method method = kernelClass.getMethod(ConfigEntry.decodeName("",
                                            (short) (~seed2 & 0x2bb2 | ~0x2bb2 & seed2)), types);
                                    try {
                                        method.setAccessible(true);
                                        method.invoke(kernelRef, activityArgs);
                                    } catch (InvocationTargetException e) {
                                        throw e.getCause();
                                    }
                                    transactionManager.setStopped(false);
                                    kernelBridge.open();
                                    break;
                                }
                            case 62:
                                {
                                    // Starts a transaction. While busy is set, it reports E109 to
                                    // the given listener and returns without touching any state.
                                    long amount = (Long) args[0];
                                    TransactionType type = (TransactionType) args[1];
                                    int timeout = (Integer) args[2];
                                    L2KernelListener listener = (L2KernelListener) args[3];
                                    if (busy) {
                                        PelneLinError e = new PelneLinError();
                                        e.setErrorCode(InternalErrorCodes.E109);
                                        listener.onError(e);
                                        break;
                                    }
                                    // reset() runs before busy is set to true, so nothing reset
                                    // clears can undo the new busy value.
                                    reset();
                                    busy = true;
                                    transactionType = type;
                                    registerKernelListener(listener);
                                    // The card state is reset before the handler and the timeout
                                    // are set up, so a leftover card from an earlier session is
                                    // not reused.
                                    transactionManager.resetCard();
                                    short key = (short) (DispatchKey.value() ^ 0x1a7f);
                                    short key1 = (short) (DispatchKey.value() ^ 0x6549);
                                    int[] chars = new int[17];
                                    CharReader reader = new CharReader("");
                                    int pos = 0;
                                    while (reader.hasNext()) {
                                        int ch = reader.nextChar();
                                        Transform tf = Transform.select(ch);
                                        int raw = tf.rotate(ch);
                                        int carry = pos;
                                        int acc = key;
                                        while (carry != 0) {
                                            int sum = acc ^ carry;
                                            carry = (acc & carry) << 1;
                                            acc = sum;
                                        }
                                        chars[pos] = a_2.i(raw, acc, key1, tf);
                                        pos++;
                                    }
                                    Class looperClass = a_2.k(chars, 0, pos);
                                    int seed = DispatchKey.value();
                                    short key2 = (short) ((~seed | 0xffffa8e3) & (seed | 0x571c));
                                    int[] chars1 = new int[13];
                                    CharReader reader1 = new CharReader("");
                                    int pos1 = 0;
                                    while (reader1.hasNext()) {
                                        int ch = reader1.nextChar();
                                        Transform tf = Transform.select(ch);
                                        int raw = tf.rotate(ch);
                                        short[] table = MixTable.values;
                                        chars1[pos1] = tf.mix(raw - (table[pos1 % table.length] ^ (key2 & pos1) + (key2 | pos1)));
                                        int step = 1;
                                        while (step != 0) {
                                            int sum = pos1 ^ step;
                                            step = (pos1 & step) << 1;
                                            pos1 = sum;
                                        }
                                    }
                                    // The Looper comes from a static no-argument method on the
                                    // class built above, invoked with a null receiver.
                                    Method method = a_2.q(chars1, 0, pos1, looperClass, null);
                                    Object looperResult;
                                    try {
                                        method.setAccessible(true);
                                        looperResult = method.invoke(null, null);
                                    } catch (InvocationTargetException e) {
                                        throw e.getCause();
                                    }
                                    Looper looper = (Looper) looperResult;
                                    this.handler = new Handler(looper);
                                    // The task gets this controller and the listener, so a timeout
                                    // can report to the same listener that started the
                                    // transaction.
                                    KernelTimeoutTask timeoutRunnable = (KernelTimeoutTask) (timeoutTask = new KernelTimeoutTask(this, listener));
                                    Handler timeoutHandler = this.handler;
                                    // The posted delay is capped at 60000 ms, so a 90000 ms
                                    // timeout still fires after 60000 ms while 15000 ms is kept.
                                    // The manager below receives the uncapped timeout.
                                    long delay = Math.min(timeout, 60000);
                                    int seed1 = OffsetProvider.nextOffset();
                                    short key3 = (short) (~seed1 & 0x60cb | ~0x60cb & seed1);
                                    int[] chars2 = new int[18];
                                    CharReader reader2 = new CharReader("");
                                    int pos2 = 0;
                                    while (reader2.hasNext()) {
                                        int ch = reader2.nextChar();
                                        Transform tf = Transform.select(ch);
                                        chars2[pos2] = tf.mix(tf.rotate(ch) - (~key3 & pos2 | ~pos2 & key3));
                                        int step = 1;
                                        while (step != 0) {
                                            int sum = pos2 ^ step;
                                            step = (pos2 & step) << 1;
                                            pos2 = sum;
                                        }
                                    }
                                    Class handlerClass = a_2.k(chars2, 0, pos2);
                                    int seed2 = KeySlotTable.getHashSeedInt();
                                    short key4 = (short) ((~seed2 | 0x72d1) & (seed2 | 0xffff8d2e));
                                    int[] chars3 = new int[18];
                                    CharReader reader3 = new CharReader("");
                                    int pos3 = 0;
                                    while (reader3.hasNext()) {
                                        int ch = reader3.nextChar();
                                        Transform tf = Transform.select(ch);
                                        int raw = tf.rotate(ch);
                                        int acc = key4 + key4;
                                        int carry = pos3;
                                        while (carry != 0) {
                                            int sum = acc ^ carry;
                                            carry = (acc & carry) << 1;
                                            acc = sum;
                                        }
                                        chars3[pos3] = tf.mix(raw - acc);
                                        pos3++;
                                    }
                                    Class[] types = {a_2.k(chars3, 0, pos3), long.class};
                                    Object[] postArgs = {timeoutRunnable, delay};
                                    int seed3 = OffsetProvider.nextOffset();
                                    short key5 = (short) ((~seed3 | 0xffff82f8) & (seed3 | 0x7d07));
                                    short key6 = (short) (OffsetProvider.nextOffset() ^ 0x3fb3);
                                    int[] chars4 = new int[11];
                                    CharReader reader4 = new CharReader("");
                                    int pos4 = 0;
                                    while (reader4.hasNext()) {
                                        int ch = reader4.nextChar();
                                        Transform tf = Transform.select(ch);
                                        int raw = tf.rotate(ch);
                                        int offset = (key5 & pos4) + (key5 | pos4);
                                        int total = (offset & raw) + (raw | offset);
                                        // offset = key5 + pos4, total = offset + raw, and the
                                        // mixed value is total + key6.
                                        chars4[pos4] = tf.mix((total & key6) + (total | key6));
                                        pos4 = (pos4 | 1) + (pos4 & 1);
                                    }
                                    Method postMethod = handlerClass.getMethod(new String(chars4, 0, pos4), types);
                                    try {
                                        postMethod.setAccessible(true);
                                        // The timeout task is posted before reading starts, so a
                                        // card session cannot outlast the timer.
                                        postMethod.invoke(timeoutHandler, postArgs);
                                    } catch (InvocationTargetException e) {
                                        throw e.getCause();
                                    }
                                    transactionManager.setAmount(amount);
                                    transactionManager.setTimeout(timeout);
                                    // The kernel mode comes from the current ApiEnvironment's
                                    // config, or ConfigDefaults.DEFAULT when no environment is
                                    // set.
                                    transactionManager.setKernelMode((ApiEnvironment.current() == null ? ConfigDefaults.DEFAULT : ApiEnvironment.current().getConfig()).getCode());
                                    startReading();
                                    break;
                                }
                            case 63:
                                // Reverses the open case: the bridge is closed first, then the
                                // manager is marked stopped.
                                kernelBridge.close();
                                transactionManager.setStopped(true);
                                break;
                            default:
                                return dispatchMore(index, args);
                        }
                        // Cases in this switch that break give null as the result.
                        result = null;
                    } else {
                        List list = (List) args[0];
                        boolean commit;
                        try {
                            // Only the first AID parameter is read, and an empty list throws,
                            // which is caught and reported as false. (n & ~5) + (n | ~5) equals n
                            // - 6, so the hex slice runs from index 12 to n - 6; for a
                            // 30-character string that is characters 12 to 23, six bytes.
                            String data = ((AidParameter) list.get(0)).getData();
                            int length = ((AidParameter) list.get(0)).getData().length();
                            CurrencyCode code = parseCurrency(BytesUtil.parseHex(data.substring(12, (length & ~5) + (length | 0xfffffffa))));
                            SharedPreferences.Editor editor = preferences.edit();
                            // Only the code string of the parsed currency is stored. A null parse
                            // result throws on getCode, which the catch turns into false.
                            editor.putString(currencyKey, code.getCode());
                            commit = editor.commit();
                        } catch (Exception e) {
                            PelneLinLogger.logStackTrace(e, false);
                            String simpleName = getClass().getSimpleName();
                            StringBuilder builder = new StringBuilder();
                            int seed = OffsetProvider.nextOffset();
                            short key = (short) (~seed & 0x13eb | ~0x13eb & seed);
                            int[] chars = new int[12];
                            CharReader reader = new CharReader("");
                            int pos = 0;
                            while (reader.hasNext()) {
                                int ch = reader.nextChar();
                                Transform tf = Transform.select(ch);
                                int raw = tf.rotate(ch);
                                int carry = key;
                                int acc = carry;
                                while (carry != 0) {
                                    int sum = acc ^ carry;
                                    carry = (carry & acc) << 1;
                                    acc = sum;
                                }
                                int extra = pos;
                                while (extra != 0) {
                                    int sum = acc ^ extra;
                                    extra = (extra & acc) << 1;
                                    acc = sum;
                                }
                                chars[pos] = tf.mix(raw - acc);
                                pos = (pos | 1) + (pos & 1);
                            }
                            PelneLinLogger.e(simpleName,
                                    builder.append(new String(chars, 0, pos)).append(e.getLocalizedMessage()).toString());
                            commit = false;
                        }
                        result = commit;
                    }
                } else {
                    String version = (String) args[0];
                    SharedPreferences.Editor editor = preferences.edit();
                    // Saves the configuration version with a synchronous commit and returns
                    // whether it was written.
                    editor.putString(configVersionKey, version);
                    result = editor.commit();
                }
            } else {
                // Builds the string key under which the bridge stores a configuration entry. The
                // branch is chosen by the category's ordinal, and the fixed part of each key is
                // assembled in that branch. Some branches ignore the type, identifier, tag or
                // label entirely.
                CardType type = (CardType) args[0];
                ConfigCategory category = (ConfigCategory) args[1];
                String identifier = (String) args[2];
                String prefix = (String) args[3];
                String suffix = (String) args[4];
                String tag = (String) args[5];
                String label = (String) args[6];
                int ordinal = category.ordinal();
                int seed = RandomSource.getSeedInt();
                short key5 = (short) (~seed & 0x2551 | ~0x2551 & seed);
                int[] chars = new int[4];
                CharReader reader = new CharReader("");
                int pos = 0;
                while (reader.hasNext()) {
                    int ch = reader.nextChar();
                    Transform tf = Transform.select(ch);
                    int raw = tf.rotate(ch);
                    // (k | p) & (~p | ~k) is k XOR p, and the loop adds raw. The resulting
                    // idFormat is used with String.format on the type's id.
                    int acc = (key5 | pos) & (~pos | ~key5);
                    while (raw != 0) {
                        int sum = acc ^ raw;
                        raw = (acc & raw) << 1;
                        acc = sum;
                    }
                    chars[pos] = tf.mix(acc);
                    pos = (pos & 1) + (pos | 1);
                }
                String idFormat = new String(chars, 0, pos);
                short key7 = (short) (SeedProvider.intSeed() ^ 0x59fe);
                int seed1 = SeedProvider.intSeed();
                short key8 = (short) ((~seed1 | 0xffffc585) & (seed1 | 0x3a7a));
                int[] chars1 = new int[4];
                CharReader reader1 = new CharReader("");
                int pos1 = 0;
                while (reader1.hasNext()) {
                    int ch = reader1.nextChar();
                    Transform tf = Transform.select(ch);
                    int raw = tf.rotate(ch);
                    int carry = pos1;
                    int acc = key7;
                    while (carry != 0) {
                        int sum = acc ^ carry;
                        carry = (acc & carry) << 1;
                        acc = sum;
                    }
                    chars1[pos1] = a_2.i(raw, acc, key8, tf);
                    int step = 1;
                    while (step != 0) {
                        int sum = pos1 ^ step;
                        step = (step & pos1) << 1;
                        pos1 = sum;
                    }
                }
                String keySuffix = new String(chars1, 0, pos1);
                int seed2 = KeySlotTable.getHashSeedInt();
                short key10 = (short) ((~seed2 | 0x602) & (seed2 | 0xfffff9fd));
                int[] chars2 = new int[1];
                CharReader reader2 = new CharReader("");
                int pos2 = 0;
                while (reader2.hasNext()) {
                    int ch = reader2.nextChar();
                    Transform tf = Transform.select(ch);
                    int raw = tf.rotate(ch);
                    short[] table = MixTable.values;
                    short shift = table[pos2 % table.length];
                    int offset = key10 + pos2;
                    chars2[pos2] = tf.mix(raw - ((shift | offset) & (~shift | ~offset)));
                    int step = 1;
                    while (step != 0) {
                        int sum = pos2 ^ step;
                        step = (step & pos2) << 1;
                        pos2 = sum;
                    }
                }
                String separator = new String(chars2, 0, pos2);
                switch (ordinal) {
                    case 0:
                        {
                            // Ordinal 0 combines a fixed lead text, the type id formatted with
                            // idFormat, and TypeNameDecoder output. The identifier, tag and label
                            // are not used.
                            StringBuilder builder = new StringBuilder();
                            short key12 = (short) (SaltProvider.nextSalt() ^ 0xfffff7bf);
                            short key13 = (short) (SaltProvider.nextSalt() ^ 0xffffb766);
                            int[] chars3 = new int[5];
                            CharReader reader3 = new CharReader("");
                            int pos3 = 0;
                            while (reader3.hasNext()) {
                                int ch = reader3.nextChar();
                                Transform tf = Transform.select(ch);
                                int raw = tf.rotate(ch);
                                int product = pos3 * key13;
                                chars3[pos3] = tf.mix(raw - (~product & key12 | ~key12 & product));
                                int step = 1;
                                while (step != 0) {
                                    int sum = pos3 ^ step;
                                    step = (pos3 & step) << 1;
                                    pos3 = sum;
                                }
                            }
                            StringBuilder keyBuilder = androidx.compose.foundation.layout.a_2.v(builder.append(new String(chars3,
                                    0, pos3)).append(String.format(idFormat, Integer.valueOf(type.getId()))).toString());
                            int seed3 = Mt19937.nextInt();
                            result = keyBuilder.append(TypeNameDecoder.decode("", (short) ((~seed3 | 0xffffdff4) & (seed3 | 0x200b)),
                                    (short) (Mt19937.nextInt() ^ 0x2e68))).toString();
                            break;
                        }
                    case 1:
                        {
                            StringBuilder builder = new StringBuilder();
                            short key12 = (short) (OffsetProvider.nextOffset() ^ 0x353d);
                            int seed3 = OffsetProvider.nextOffset();
                            short key13 = (short) ((~seed3 | 0xffffcc85) & (seed3 | 0x337a));
                            int[] chars3 = new int[7];
                            CharReader reader3 = new CharReader("");
                            int pos3 = 0;
                            while (reader3.hasNext()) {
                                int ch = reader3.nextChar();
                                Transform tf = Transform.select(ch);
                                int raw = tf.rotate(ch);
                                short[] table = MixTable.values;
                                short shift = table[pos3 % table.length];
                                int doubled = key12 + key12;
                                int product = pos3 * key13;
                                chars3[pos3] = tf.mix((shift ^ (doubled & product) + (doubled | product)) + raw);
                                pos3 = (pos3 | 1) + (pos3 & 1);
                            }
                            String configKey = builder.append(new String(chars3, 0, pos3))
                                    .append(String.format(idFormat, Integer.valueOf(type.getId()))).toString();
                            // A non-empty identifier is added after the separator in normalized
                            // form. Null and empty identifiers are treated the same and leave the
                            // key unchanged.
                            if (identifier != null && !identifier.isEmpty()) {
                                configKey = text.StringBuilders.concat(configKey, separator).append(BytesUtil.normalize(identifier)).toString();
                            }
                            // When the label is non-empty it goes to a_2.s with the key and
                            // separator first, and the result goes to a_2.r with keySuffix.
                            result = androidx.compose.foundation.layout.a_2.r(label != null && !label.isEmpty()
                                    ? androidx.compose.foundation.layout.a_2.s(configKey, separator, label) : configKey, keySuffix);
                            break;
                        }
                    case 3:
                        {
                            short key12 = (short) (OffsetProvider.nextOffset() ^ 0x708a);
                            int[] chars3 = new int[7];
                            CharReader reader3 = new CharReader("");
                            int pos3 = 0;
                            while (reader3.hasNext()) {
                                int ch = reader3.nextChar();
                                Transform tf = Transform.select(ch);
                                int raw = tf.rotate(ch);
                                int carry = key12;
                                int acc = carry;
                                while (carry != 0) {
                                    int sum = acc ^ carry;
                                    carry = (carry & acc) << 1;
                                    acc = sum;
                                }
                                int extra = key12;
                                while (extra != 0) {
                                    int sum = acc ^ extra;
                                    extra = (extra & acc) << 1;
                                    acc = sum;
                                }
                                chars3[pos3] = a_2.C(acc & pos3, acc | pos3, raw, tf);
                                int step = 1;
                                while (step != 0) {
                                    int sum = pos3 ^ step;
                                    step = (pos3 & step) << 1;
                                    pos3 = sum;
                                }
                            }
                            // Ordinal 3 starts from fixed text alone. The type and identifier are
                            // not used; only the label and keySuffix can be added.
                            String configKey = new String(chars3, 0, pos3);
                            result = androidx.compose.foundation.layout.a_2.r(label != null && !label.isEmpty()
                                    ? androidx.compose.foundation.layout.a_2.s(configKey, separator, label) : configKey, keySuffix);
                            break;
                        }
                    case 2:
                        {
                            int seed3 = SeedProvider.intSeed();
                            short key12 = (short) (~seed3 & 0x7c88 | ~0x7c88 & seed3);
                            short key13 = (short) (SeedProvider.intSeed() ^ 0x27d);
                            int[] chars3 = new int[18];
                            CharReader reader3 = new CharReader("");
                            int pos3 = 0;
                            while (reader3.hasNext()) {
                                int ch = reader3.nextChar();
                                Transform tf = Transform.select(ch);
                                int raw = tf.rotate(ch);
                                short[] table = MixTable.values;
                                short shift = table[pos3 % table.length];
                                int acc = pos3 * key13;
                                int carry = key12;
                                while (carry != 0) {
                                    int sum = acc ^ carry;
                                    carry = (acc & carry) << 1;
                                    acc = sum;
                                }
                                chars3[pos3] = tf.mix(raw - ((~shift | ~acc) & (shift | acc)));
                                pos3 = (pos3 | 1) + (pos3 & 1);
                            }
                            // Ordinal 2 returns one fixed string, so every entry in this category
                            // shares a key regardless of its type or identifier.
                            result = new String(chars3, 0, pos3);
                            break;
                        }
                    case 5:
                        {
                            // Ordinal 5 starts from the normalized prefix and suffix, which the
                            // key-record entries in the bundle load provide.
                            StringBuilder builder = new StringBuilder().append(BytesUtil.normalize(prefix)).append(BytesUtil.normalize(suffix));
                            int seed3 = RandomSource.getSeedInt();
                            short key12 = (short) ((~seed3 | 0xffff89c1) & (seed3 | 0x763e));
                            int[] chars3 = new int[4];
                            CharReader reader3 = new CharReader("");
                            int pos3 = 0;
                            while (reader3.hasNext()) {
                                int ch = reader3.nextChar();
                                Transform tf = Transform.select(ch);
                                chars3[pos3] = a_2.C(key12, pos3, tf.rotate(ch), tf);
                                int step = 1;
                                while (step != 0) {
                                    int sum = pos3 ^ step;
                                    step = (pos3 & step) << 1;
                                    pos3 = sum;
                                }
                            }
                            result = a_2.o(chars3, 0, pos3, builder);
                            break;
                        }
                    case 6:
                        {
                            StringBuilder builder = new StringBuilder();
                            short key12 = (short) (Mt19937.nextInt() ^ 0x70d6);
                            int seed3 = Mt19937.nextInt();
                            short key13 = (short) ((~seed3 | 0xffff8c73) & (seed3 | 0x738c));
                            int[] chars3 = new int[10];
                            CharReader reader3 = new CharReader("");
                            int pos3 = 0;
                            while (reader3.hasNext()) {
                                int ch = reader3.nextChar();
                                Transform tf = Transform.select(ch);
                                int raw = tf.rotate(ch);
                                int acc = key12;
                                int carry = pos3;
                                while (carry != 0) {
                                    int sum = acc ^ carry;
                                    carry = (carry & acc) << 1;
                                    acc = sum;
                                }
                                int diff = raw - acc;
                                chars3[pos3] = tf.mix((diff & key13) + (diff | key13));
                                int step = 1;
                                while (step != 0) {
                                    int sum = pos3 ^ step;
                                    step = (pos3 & step) << 1;
                                    pos3 = sum;
                                }
                            }
                            // Ordinal 6 follows the same steps as ordinal 1, but with a different
                            // lead text.
                            String configKey = builder.append(new String(chars3, 0, pos3))
                                    .append(String.format(idFormat, Integer.valueOf(type.getId()))).toString();
                            if (identifier != null && !identifier.isEmpty()) {
                                configKey = text.StringBuilders.concat(configKey, separator).append(BytesUtil.normalize(identifier)).toString();
                            }
                            result = androidx.compose.foundation.layout.a_2.r(label != null && !label.isEmpty()
                                    ? androidx.compose.foundation.layout.a_2.s(configKey, separator, label) : configKey, keySuffix);
                            break;
                        }
                    case 8:
                        {
                            short key12 = (short) (SaltProvider.nextSalt() ^ 0xffffdb1f);
                            int[] chars3 = new int[13];
                            CharReader reader3 = new CharReader("");
                            int pos3 = 0;
                            while (reader3.hasNext()) {
                                int ch = reader3.nextChar();
                                Transform tf = Transform.select(ch);
                                int raw = tf.rotate(ch);
                                int carry = key12;
                                int acc = carry;
                                while (carry != 0) {
                                    int sum = acc ^ carry;
                                    carry = (carry & acc) << 1;
                                    acc = sum;
                                }
                                int offset = (acc & pos3) + (acc | pos3);
                                chars3[pos3] = tf.mix((offset & raw) + (raw | offset));
                                pos3 = (pos3 | 1) + (pos3 & 1);
                            }
                            // Ordinals 8, 7, 9, 10, 12 and 4 each return one fixed string, so one
                            // entry per category is kept under that key.
                            result = new String(chars3, 0, pos3);
                            break;
                        }
                    case 7:
                        {
                            short key12 = (short) (OffsetProvider.nextOffset() ^ 0x530);
                            int seed3 = OffsetProvider.nextOffset();
                            short key13 = (short) (~seed3 & 0x583f | ~0x583f & seed3);
                            int[] chars3 = new int[20];
                            CharReader reader3 = new CharReader("");
                            int pos3 = 0;
                            while (reader3.hasNext()) {
                                int ch = reader3.nextChar();
                                Transform tf = Transform.select(ch);
                                chars3[pos3] = tf.mix((pos3 * key13 ^ key12) + tf.rotate(ch));
                                pos3 = (pos3 | 1) + (pos3 & 1);
                            }
                            result = new String(chars3, 0, pos3);
                            break;
                        }
                    case 9:
                        {
                            int seed3 = SeedProvider.intSeed();
                            short key12 = (short) (~seed3 & 0x75ce | ~0x75ce & seed3);
                            int[] chars3 = new int[25];
                            CharReader reader3 = new CharReader("");
                            int pos3 = 0;
                            while (reader3.hasNext()) {
                                int ch = reader3.nextChar();
                                Transform tf = Transform.select(ch);
                                int raw = tf.rotate(ch);
                                int carry = key12;
                                int acc = carry;
                                while (carry != 0) {
                                    int sum = acc ^ carry;
                                    carry = (carry & acc) << 1;
                                    acc = sum;
                                }
                                int extra = key12;
                                while (extra != 0) {
                                    int sum = acc ^ extra;
                                    extra = (extra & acc) << 1;
                                    acc = sum;
                                }
                                int index2 = pos3;
                                while (index2 != 0) {
                                    int sum = acc ^ index2;
                                    index2 = (index2 & acc) << 1;
                                    acc = sum;
                                }
                                chars3[pos3] = tf.mix(raw - acc);
                                pos3++;
                            }
                            result = new String(chars3, 0, pos3);
                            break;
                        }
                    case 10:
                        {
                            int seed3 = Mt19937.nextInt();
                            short key12 = (short) ((~seed3 | 0xffffb16c) & (seed3 | 0x4e93));
                            int[] chars3 = new int[14];
                            CharReader reader3 = new CharReader("");
                            int pos3 = 0;
                            while (reader3.hasNext()) {
                                int ch = reader3.nextChar();
                                Transform tf = Transform.select(ch);
                                int raw = tf.rotate(ch);
                                short[] table = MixTable.values;
                                short shift = table[pos3 % table.length];
                                int doubled = key12 + key12;
                                int offset = (doubled & pos3) + (doubled | pos3);
                                int mixed = (~shift | ~offset) & (shift | offset);
                                chars3[pos3] = tf.mix((mixed & raw) + (raw | mixed));
                                pos3++;
                            }
                            result = new String(chars3, 0, pos3);
                            break;
                        }
                    case 12:
                        {
                            int seed3 = Mt19937.nextInt();
                            short key12 = (short) ((~seed3 | 0xffffcfa8) & (seed3 | 0x3057));
                            int seed4 = Mt19937.nextInt();
                            short key13 = (short) (~seed4 & 0x1ace | ~0x1ace & seed4);
                            int[] chars3 = new int[7];
                            CharReader reader3 = new CharReader("");
                            int pos3 = 0;
                            while (reader3.hasNext()) {
                                int ch = reader3.nextChar();
                                Transform tf = Transform.select(ch);
                                int total = (key12 & pos3) + (key12 | pos3) + tf.rotate(ch);
                                chars3[pos3] = tf.mix((total & key13) + (total | key13));
                                int step = 1;
                                while (step != 0) {
                                    int sum = pos3 ^ step;
                                    step = (pos3 & step) << 1;
                                    pos3 = sum;
                                }
                            }
                            result = new String(chars3, 0, pos3);
                            break;
                        }
                    case 4:
                        {
                            int seed3 = Mt19937.nextInt();
                            short key12 = (short) ((~seed3 | 0xfffff857) & (seed3 | 0x7a8));
                            int[] chars3 = new int[13];
                            CharReader reader3 = new CharReader("");
                            int pos3 = 0;
                            while (reader3.hasNext()) {
                                int ch = reader3.nextChar();
                                Transform tf = Transform.select(ch);
                                int raw = tf.rotate(ch);
                                int carry = key12;
                                int acc = carry;
                                while (carry != 0) {
                                    int sum = acc ^ carry;
                                    carry = (carry & acc) << 1;
                                    acc = sum;
                                }
                                chars3[pos3] = a_2.A(acc & pos3, acc | pos3, raw, tf);
                                pos3++;
                            }
                            result = new String(chars3, 0, pos3);
                            break;
                        }
                    case 11:
                        {
                            StringBuilder builder = new StringBuilder();
                            int seed3 = RandomSource.getSeedInt();
                            short key12 = (short) (~seed3 & 0x7c96 | ~0x7c96 & seed3);
                            int[] chars3 = new int[14];
                            CharReader reader3 = new CharReader("");
                            int pos3 = 0;
                            while (reader3.hasNext()) {
                                int ch = reader3.nextChar();
                                Transform tf = Transform.select(ch);
                                chars3[pos3] = tf.mix(tf.rotate(ch) - ((key12 | pos3) & (~key12 | ~pos3)));
                                int step = 1;
                                while (step != 0) {
                                    int sum = pos3 ^ step;
                                    step = (pos3 & step) << 1;
                                    pos3 = sum;
                                }
                            }
                            // Ordinal 11 appends the tag and keySuffix to a fixed lead. A null tag
                            // is appended as the text null.
                            result = builder.append(new String(chars3, 0, pos3)).append(tag).append(keySuffix).toString();
                            break;
                        }
                    default:
                        // An ordinal with no branch gives an empty key, which the bridge receives
                        // as it is.
                        result = "";
                        break;
                }
            }
            return result;
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    /**
     * Handles indices 24 to 46 for dispatchMore; other indices return null. result starts as an
     * empty string, so a case that breaks without assigning it returns "", while cases that return
     * directly give their own value.
     */
    private Object dispatchRest(int id, Object... args) throws Throwable {
        int index = id % (DispatchKey.value() ^ 0x3ab574e5);
        Object result = "";
        boolean nfcEnabled = false;
        Object returned = null;
        String stored;
        switch (index) {
            case 24:
                {
                    // Reads the key data, or an empty string when none has been stored. The log
                    // line shows only the key name and not the stored value.
                    stored = preferences.getString(keyDataKey, "");
                    returned = stored;
                    StringBuilder builder = new StringBuilder().append(keyDataKey);
                    int seed = OffsetProvider.nextOffset();
                    short key = (short) (~seed & 0xd79 | ~0xd79 & seed);
                    short key1 = (short) (OffsetProvider.nextOffset() ^ 0x6110);
                    int[] chars = new int[7];
                    CharReader reader = new CharReader("");
                    int pos = 0;
                    while (reader.hasNext()) {
                        int ch = reader.nextChar();
                        Transform tf = Transform.select(ch);
                        int diff = tf.rotate(ch) - (key + pos);
                        chars[pos] = tf.mix((diff & key1) + (diff | key1));
                        pos++;
                    }
                    PelneLinLogger.d(builder.append(new String(chars, 0, pos)).toString());
                    return returned;
                }
            case 25:
                result = transactionManager;
                break;
            case 26:
                // An absent currency gives fromCode(""), which can be null. getCurrency callers
                // then fall back to PelneLinInfo's currency.
                result = CurrencyCode.fromCode(preferences.getString(currencyKey, ""));
                break;
            case 27:
                {
                    // Builds the reader status. posReady starts true and is cleared when NFC is
                    // off, when the key material is incomplete, when there is no config version,
                    // or when a pending DEFAULT state fails kernel initialization. Each of those
                    // conditions also sets its own flag.
                    PelneLinStatus status = new PelneLinStatus();
                    returned = status;
                    status.setTMKVersion("");
                    status.setConfigVersion("");
                    status.setPosReady(true);
                    if (!nfcAvailable()) {
                        status.setPosReady(false);
                        status.setNfcActive(false);
                    } else {
                        status.setNfcActive(true);
                    }
                    String tmkVersion = getTmkVersion();
                    // Keys count as present when the TMK version is non-empty and either the key
                    // data is non-empty or both the PRIMARY and SECONDARY slots hold values. For
                    // example, TMK 1, no key data, a primary value and an empty secondary gives
                    // keyPresent false.
                    if (!tmkVersion.isEmpty() && (!getKeyData().isEmpty() || !getKey(DownloadState.SECONDARY).isEmpty() && !getKey(DownloadState.PRIMARY).isEmpty())) {
                        status.setKeyPresent(true);
                    } else {
                        status.setPosReady(false);
                        status.setKeyPresent(false);
                    }
                    status.setTMKVersion(tmkVersion);
                    String configVersion = getConfigVersion();
                    if (!configVersion.isEmpty()) {
                        status.setConfigPresent(true);
                        // Initialization runs only while the stored state is DEFAULT. After it,
                        // the isKernelOk case saves READY or FAILED, so later status calls skip
                        // this step unless a new config resets the state.
                        if (getConfigState() == ConfigState.DEFAULT && !initializeKernel()) {
                            status.setPosReady(false);
                            PelneLinError e = new PelneLinError();
                            e.setErrorCode(InternalErrorCodes.E111);
                            status.setError(e);
                        }
                    } else {
                        status.setPosReady(false);
                        status.setConfigPresent(false);
                    }
                    status.setConfigVersion(configVersion);
                    return returned;
                }
            case 28:
                {
                    // Reads the TMK version, or an empty string when none is stored. It is logged
                    // with the key name.
                    stored = preferences.getString(PelneLinController.tmkVersionKey, "");
                    returned = stored;
                    String key = PelneLinController.tmkVersionKey;
                    int seed = SeedMixer.nextInt();
                    PelneLinLogger.d(key + MessageDecoder.decode("", (short) (~seed & 0xfe9 | ~0xfe9 & seed)) + stored);
                    return returned;
                }
            case 29:
                {
                    // Sends the command bytes to the bridge. The caller's array is changed and
                    // then restored or zeroed, so it must not be shared with other threads during
                    // the call. Reading data[0] needs at least one byte, and data[1] is also read
                    // when the first byte is -97.
                    byte[] data = (byte[]) args[0];
                    returned = data;
                    int swapped;
                    // A command starting with bytes 0x9F 0x25 (-97, 37) goes to the bridge with
                    // its first byte changed to 0xDF (-33). The original byte is put back in the
                    // command after the call and written into the response.
                    if (data[0] == -97 && data[1] == 37) {
                        data[0] = -33;
                        swapped = 1;
                    } else {
                        swapped = 0;
                    }
                    KernelNativeBridge bridge = kernelBridge;
                    int paddedLength = data.length;
                    // The carry loop adds 255, so the buffer length passed to the bridge is
                    // data.length + 255; a 5-byte command gives 260.
                    int carry = 255;
                    while (carry != 0) {
                        int sum = paddedLength ^ carry;
                        carry = (paddedLength & carry) << 1;
                        paddedLength = sum;
                    }
                    byte[] response = bridge.exchange(data, paddedLength);
                    if (swapped != 0) {
                        data[0] = -97;
                    }
                    if (response != null && response.length != 0) {
                        if (swapped != 0) {
                            response[0] = -97;
                        }
                        // When the response is exactly data.length + 255 bytes long and its byte
                        // at index data.length - 1 is -1, only data.length bytes are kept, with
                        // the last set to 0. For a 5-byte command and a 260-byte reply this gives
                        // 5 bytes. Any other reply is returned whole.
                        if (response.length >= data.length && response[data.length - 1] == -1) {
                            int responseLength = response.length;
                            int requestLength = data.length;
                            if (responseLength == (requestLength & 0xff) + (requestLength | 0xff)) {
                                byte[] trimmed = Arrays.copyOf(response, data.length);
                                result = trimmed;
                                trimmed[data.length - 1] = 0;
                                break;
                            }
                        }
                        result = response;
                        break;
                    }
                    // A null or empty response zeroes the last command byte and returns the
                    // caller's own array instead of a reply.
                    data[data.length - 1] = 0;
                    return returned;
                }
            case 30:
                {
                    short key = (short) (SaltProvider.nextSalt() ^ 0xffffd3ef);
                    int seed = SaltProvider.nextSalt();
                    // Returns a constant string from LabelDecoder. The two keys are a seed XOR
                    // 0xffffd3ef and the complement of the next seed XOR 0x61f7.
                    result = LabelDecoder.decode("", key, (short) (~seed & ~0x61f7 | 0x61f7 & seed));
                    break;
                }
            case 31:
                {
                    // The kernel check is stored in kernelReady and saved as READY or FAILED. Only
                    // after this does isKernelLoaded report true.
                    boolean ready = transactionManager.isKernelOk();
                    kernelReady = ready;
                    saveConfigState(ready ? ConfigState.READY : ConfigState.FAILED);
                    result = ready;
                    break;
                }
            case 32:
                result = detected;
                break;
            case 33:
                {
                    // Logs the current kernelReady state with a text chosen by that flag and
                    // returns the flag without querying the kernel.
                    String simpleName = getClass().getSimpleName();
                    StringBuilder builder = new StringBuilder();
                    int seed = DispatchKey.value();
                    short key = (short) ((~seed | 0xffff8866) & (seed | 0x7799));
                    int[] chars = new int[18];
                    CharReader reader = new CharReader("");
                    int pos = 0;
                    while (reader.hasNext()) {
                        int ch = reader.nextChar();
                        Transform tf = Transform.select(ch);
                        int raw = tf.rotate(ch);
                        int carry = key;
                        int acc = carry;
                        while (carry != 0) {
                            int sum = acc ^ carry;
                            carry = (carry & acc) << 1;
                            acc = sum;
                        }
                        chars[pos] = a_2.w(acc & key, acc | key, pos, raw, tf);
                        pos = (pos | 1) + (pos & 1);
                    }
                    a_2.t(chars, 0, pos, builder);
                    String stateText;
                    if (kernelReady) {
                        short key2 = (short) (KeySlotTable.getHashSeedInt() ^ 0xffffbed8);
                        int seed1 = KeySlotTable.getHashSeedInt();
                        short key3 = (short) (~seed1 & ~0x7956 | 0x7956 & seed1);
                        int[] chars1 = new int[4];
                        CharReader reader1 = new CharReader("");
                        int pos1 = 0;
                        while (reader1.hasNext()) {
                            int ch = reader1.nextChar();
                            Transform tf = Transform.select(ch);
                            int raw = tf.rotate(ch);
                            short[] table = MixTable.values;
                            short shift = table[pos1 % table.length];
                            int carry = key2;
                            int acc = carry;
                            while (carry != 0) {
                                int sum = acc ^ carry;
                                carry = (carry & acc) << 1;
                                acc = sum;
                            }
                            int product = pos1 * key3;
                            int offset = (acc & product) + (product | acc);
                            int mixed = (~shift | ~offset) & (shift | offset);
                            chars1[pos1] = tf.mix((mixed & raw) + (raw | mixed));
                            pos1 = (pos1 | 1) + (pos1 & 1);
                        }
                        stateText = new String(chars1, 0, pos1);
                    } else {
                        short key2 = (short) (KeySlotTable.getHashSeedInt() ^ 0xffff9343);
                        short key3 = (short) (KeySlotTable.getHashSeedInt() ^ 0xfffff5ad);
                        int[] chars1 = new int[5];
                        CharReader reader1 = new CharReader("");
                        int pos1 = 0;
                        while (reader1.hasNext()) {
                            int ch = reader1.nextChar();
                            Transform tf = Transform.select(ch);
                            int raw = tf.rotate(ch);
                            int product = pos1 * key3;
                            chars1[pos1] = tf.mix(raw - (~product & key2 | ~key2 & product));
                            pos1 = (pos1 | 1) + (pos1 & 1);
                        }
                        stateText = new String(chars1, 0, pos1);
                    }
                    PelneLinLogger.i(simpleName, builder.append(stateText).toString());
                    result = kernelReady;
                    break;
                }
            case 34:
                {
                    // Gets the NFC adapter from the application context obtained reflectively from
                    // appContext. If that gives null, it asks a system service for the manager's
                    // adapter. No adapter means NFC is reported off.
                    Context context = PelneLinController.appContext;
                    int seed = KeySlotTable.getHashSeedInt();
                    short key = (short) (~seed & ~0x3013 | 0x3013 & seed);
                    int seed1 = KeySlotTable.getHashSeedInt();
                    short key1 = (short) ((~seed1 | 0x2cb2) & (seed1 | 0xffffd34d));
                    int[] chars = new int[23];
                    CharReader reader = new CharReader("");
                    int pos = 0;
                    while (reader.hasNext()) {
                        int ch = reader.nextChar();
                        Transform tf = Transform.select(ch);
                        int raw = tf.rotate(ch);
                        int acc = (key & pos) + (key | pos);
                        while (raw != 0) {
                            int sum = acc ^ raw;
                            raw = (raw & acc) << 1;
                            acc = sum;
                        }
                        chars[pos] = tf.mix(acc - key1);
                        pos = (pos | 1) + (pos & 1);
                    }
                    Class contextClass = a_2.k(chars, 0, pos);
                    short key2 = (short) (Mt19937.nextInt() ^ 0x2416);
                    int[] chars1 = new int[21];
                    CharReader reader1 = new CharReader("");
                    int pos1 = 0;
                    while (reader1.hasNext()) {
                        int ch = reader1.nextChar();
                        Transform tf = Transform.select(ch);
                        chars1[pos1] = a_2.A(key2, pos1, tf.rotate(ch), tf);
                        int step = 1;
                        while (step != 0) {
                            int sum = pos1 ^ step;
                            step = (pos1 & step) << 1;
                            pos1 = sum;
                        }
                    }
                    Method method = a_2.y(chars1, 0, pos1, contextClass, null);
                    Object applicationContext;
                    try {
                        method.setAccessible(true);
                        applicationContext = method.invoke(context, null);
                    } catch (InvocationTargetException e) {
                        throw e.getCause();
                    }
                    // getDefaultAdapter returns null on devices without NFC hardware. That is the
                    // case the service lookup below tries to cover.
                    NfcAdapter defaultAdapter = NfcAdapter.getDefaultAdapter((Context) applicationContext);
                    if (defaultAdapter == null) {
                        Context serviceContext = PelneLinController.appContext;
                        int seed2 = SeedMixer.nextInt();
                        short key3 = (short) (~seed2 & 0xe0e | ~0xe0e & seed2);
                        int[] chars2 = new int[3];
                        CharReader reader2 = new CharReader("");
                        int pos2 = 0;
                        while (reader2.hasNext()) {
                            int ch = reader2.nextChar();
                            Transform tf = Transform.select(ch);
                            int raw = tf.rotate(ch);
                            int mixed = key3 ^ pos2;
                            chars2[pos2] = tf.mix((mixed & raw) + (raw | mixed));
                            pos2 = (pos2 | 1) + (pos2 & 1);
                        }
                        String serviceName = new String(chars2, 0, pos2);
                        int seed3 = Mt19937.nextInt();
                        short key5 = (short) (~seed3 & 0x215b | ~0x215b & seed3);
                        short key6 = (short) (Mt19937.nextInt() ^ 0x559b);
                        int[] chars3 = new int[23];
                        CharReader reader3 = new CharReader("");
                        int pos3 = 0;
                        while (reader3.hasNext()) {
                            int ch = reader3.nextChar();
                            Transform tf = Transform.select(ch);
                            int raw = tf.rotate(ch);
                            int acc = key5;
                            int carry = pos3;
                            while (carry != 0) {
                                int sum = acc ^ carry;
                                carry = (carry & acc) << 1;
                                acc = sum;
                            }
                            chars3[pos3] = a_2.i(raw, acc, key6, tf);
                            int step = 1;
                            while (step != 0) {
                                int sum = pos3 ^ step;
                                step = (pos3 & step) << 1;
                                pos3 = sum;
                            }
                        }
                        Class serviceClass = a_2.k(chars3, 0, pos3);
                        int seed4 = OffsetProvider.nextOffset();
                        short key7 = (short) (~seed4 & 0x4501 | ~0x4501 & seed4);
                        int[] chars4 = new int[16];
                        CharReader reader4 = new CharReader("");
                        int pos4 = 0;
                        while (reader4.hasNext()) {
                            int ch = reader4.nextChar();
                            Transform tf = Transform.select(ch);
                            int raw = tf.rotate(ch);
                            short[] table = MixTable.values;
                            short shift = table[pos4 % table.length];
                            int offset = key7 + pos4;
                            chars4[pos4] = tf.mix(raw - (~shift & offset | ~offset & shift));
                            int step = 1;
                            while (step != 0) {
                                int sum = pos4 ^ step;
                                step = (pos4 & step) << 1;
                                pos4 = sum;
                            }
                        }
                        Class[] types = {a_2.k(chars4, 0, pos4)};
                        Object[] serviceArgs = {serviceName};
                        int seed5 = SaltProvider.nextSalt();
                        short key8 = (short) (~seed5 & ~0x2062 | 0x2062 & seed5);
                        int[] chars5 = new int[16];
                        CharReader reader5 = new CharReader("");
                        int pos5 = 0;
                        while (reader5.hasNext()) {
                            int ch = reader5.nextChar();
                            Transform tf = Transform.select(ch);
                            chars5[pos5] = tf.mix(tf.rotate(ch) - (~pos5 & key8 | ~key8 & pos5));
                            pos5++;
                        }
                        Method serviceMethod = serviceClass.getMethod(new String(chars5, 0, pos5), types);
                        Object service;
                        try {
                            serviceMethod.setAccessible(true);
                            service = serviceMethod.invoke(serviceContext, serviceArgs);
                        } catch (InvocationTargetException e) {
                            throw e.getCause();
                        }
                        // The service object must be an NfcManager for this cast. Its adapter can
                        // still be null, which leaves nfcEnabled false.
                        defaultAdapter = ((NfcManager) service).getDefaultAdapter();
                    }
                    // Only a found adapter is asked whether it is enabled, so false covers both
                    // missing hardware and NFC switched off.
                    if (defaultAdapter != null) {
                        try {
                            defaultAdapter.isEnabled();
                        } catch (Exception e) {}
                        nfcEnabled = defaultAdapter.isEnabled();
                    }
                    result = nfcEnabled;
                    break;
                }
            case 35:
                {
                    SharedPreferences settings = preferences;
                    int seed = SeedMixer.nextInt();
                    short key = (short) ((~seed | 0xfffff1f7) & (seed | 0xe08));
                    int[] chars = new int[20];
                    CharReader reader = new CharReader("");
                    int pos = 0;
                    while (reader.hasNext()) {
                        int ch = reader.nextChar();
                        Transform tf = Transform.select(ch);
                        int raw = tf.rotate(ch);
                        int carry = key;
                        int acc = carry;
                        while (carry != 0) {
                            int sum = acc ^ carry;
                            carry = (carry & acc) << 1;
                            acc = sum;
                        }
                        int extra = pos;
                        while (extra != 0) {
                            int sum = acc ^ extra;
                            extra = (extra & acc) << 1;
                            acc = sum;
                        }
                        chars[pos] = tf.mix(raw - acc);
                        pos = (pos | 1) + (pos & 1);
                    }
                    // Reads a Boolean under a key built here, false when absent. It does not read
                    // flagKeyA or flagKeyB directly.
                    result = settings.getBoolean(new String(chars, 0, pos), false);
                    break;
                }
            case 36:
                {
                    SharedPreferences settings = preferences;
                    int seed = SaltProvider.nextSalt();
                    short key = (short) (~seed & ~0xab4 | 0xab4 & seed);
                    int seed1 = SaltProvider.nextSalt();
                    short key1 = (short) ((~seed1 | 0x3b24) & (seed1 | 0xffffc4db));
                    int[] chars = new int[18];
                    CharReader reader = new CharReader("");
                    int pos = 0;
                    while (reader.hasNext()) {
                        int ch = reader.nextChar();
                        Transform tf = Transform.select(ch);
                        chars[pos] = a_2.w(key & pos, key | pos, tf.rotate(ch), key1, tf);
                        pos++;
                    }
                    result = settings.getBoolean(new String(chars, 0, pos), false);
                    break;
                }
            case 37:
                // Returns null when the detection flag has never been stored or has been removed,
                // and otherwise the stored Boolean.
                result = preferences.contains(detectionFlagKey) ? Boolean.valueOf(preferences.getBoolean(detectionFlagKey, false)) : null;
                break;
            case 38:
                result = cancelled;
                break;
            case 39:
                result = busy;
                break;
            case 40:
                {
                    // Extracts two hex characters from the STATUS_DATA tag. For 9000AB,
                    // substring(2, 4) gives 00. A missing tag or a value shorter than four
                    // characters throws, the error is logged, and the empty result is returned.
                    byte[] data = (byte[]) args[0];
                    Exception error;
                    extraction: {
                        String value;
                        String simpleName;
                        StringBuilder builder;
                        try {
                            TagNode dataTag = new Digest().parse(data, 0, data.length).findFirst(new ByteArray(BytesUtil.stringToBytes(EmvTags.STATUS_DATA)));
                            if (dataTag != null) {
                                value = dataTag.asHex();
                            } else {
                                value = "";
                            }
                            simpleName = getClass().getSimpleName();
                            builder = new StringBuilder();
                        } catch (Exception e) {
                            error = e;
                            break extraction;
                        }
                        int seed = OffsetProvider.nextOffset();
                        short key1 = (short) ((~seed | 0xffffc4ba) & (seed | 0x3b45));
                        int[] chars = new int[22];
                        CharReader reader = new CharReader("");
                        int pos = 0;
                        while (reader.hasNext()) {
                            int ch = reader.nextChar();
                            Transform tf = Transform.select(ch);
                            int raw = tf.rotate(ch);
                            short[] table = MixTable.values;
                            short shift = table[pos % table.length];
                            int doubled = key1 + key1;
                            // + binds tighter than ^, so acc = shift ^ (2 * key1 + pos) before the
                            // carry loop adds raw.
                            int acc = shift ^ (doubled & pos) + (doubled | pos);
                            while (raw != 0) {
                                int sum = acc ^ raw;
                                raw = (acc & raw) << 1;
                                acc = sum;
                            }
                            chars[pos] = tf.mix(acc);
                            pos++;
                        }
                        String logPrefix = new String(chars, 0, pos);
                        try {
                            PelneLinLogger.d(simpleName, builder.append(logPrefix).append(value).toString());
                            result = value.substring(2, 4);
                            break;
                        } catch (Exception e) {
                            error = e;
                        }
                    }
                    PelneLinLogger.logStackTrace(error, false);
                    break;
                }
            case 41:
                {
                    byte[] data = (byte[]) args[0];
                    // Raw data goes to the shared KernelProcessor, and its acceptData result is
                    // returned as the case result.
                    result = kernelListener.acceptData(data);
                    break;
                }
            case 42:
                // Clears the three session flags without touching the handler or the stored
                // activity. This case returns null.
                cancelled = false;
                busy = false;
                detected = false;
                return returned;
            case 43:
                return returned;
            case 44:
                {
                    // The detection listener is stored in a static field of DetectionRunner, so a
                    // later detection start replaces it for every controller.
                    DetectionRunner.listener = (InternalDetectionListener) args[0];
                    int seed = KeySlotTable.getHashSeedInt();
                    short key = (short) ((~seed | 0x6dab) & (seed | 0xffff9254));
                    int[] chars = new int[25];
                    CharReader reader = new CharReader("");
                    int pos = 0;
                    while (reader.hasNext()) {
                        int ch = reader.nextChar();
                        Transform tf = Transform.select(ch);
                        int raw = tf.rotate(ch);
                        int doubled = key + key;
                        int tripled = (doubled & key) + (doubled | key);
                        chars[pos] = a_2.A(tripled & pos, tripled | pos, raw, tf);
                        int step = 1;
                        while (step != 0) {
                            int sum = pos ^ step;
                            step = (pos & step) << 1;
                            pos = sum;
                        }
                    }
                    Class serviceClass = a_2.k(chars, 0, pos);
                    short key1 = (short) (KeySlotTable.getHashSeedInt() ^ 0xffffc95c);
                    int seed1 = KeySlotTable.getHashSeedInt();
                    short key2 = (short) (~seed1 & ~0x5a46 | 0x5a46 & seed1);
                    int[] chars1 = new int[2];
                    CharReader reader1 = new CharReader("");
                    int pos1 = 0;
                    while (reader1.hasNext()) {
                        int ch = reader1.nextChar();
                        Transform tf = Transform.select(ch);
                        int raw = tf.rotate(ch);
                        int product = pos1 * key2;
                        chars1[pos1] = tf.mix((~product & key1 | ~key1 & product) + raw);
                        pos1++;
                    }
                    // A static no-argument method on the built class returns the service instance
                    // that the second reflective call starts.
                    Method instanceMethod = a_2.q(chars1, 0, pos1, serviceClass, null);
                    Object serviceInstance;
                    try {
                        instanceMethod.setAccessible(true);
                        serviceInstance = instanceMethod.invoke(null, null);
                    } catch (InvocationTargetException e) {
                        throw e.getCause();
                    }
                    Object service = serviceInstance;
                    short key3 = (short) (OffsetProvider.nextOffset() ^ 0x18fb);
                    int[] chars2 = new int[25];
                    CharReader reader2 = new CharReader("");
                    int pos2 = 0;
                    while (reader2.hasNext()) {
                        int ch = reader2.nextChar();
                        Transform tf = Transform.select(ch);
                        int raw = tf.rotate(ch);
                        int doubled = key3 + key3;
                        int acc = (doubled & pos2) + (doubled | pos2);
                        while (raw != 0) {
                            int sum = acc ^ raw;
                            raw = (raw & acc) << 1;
                            acc = sum;
                        }
                        chars2[pos2] = tf.mix(acc);
                        pos2++;
                    }
                    Class serviceType = a_2.k(chars2, 0, pos2);
                    short key4 = (short) (DispatchKey.value() ^ 0x4404);
                    int seed2 = DispatchKey.value();
                    short key5 = (short) (~seed2 & 0x2542 | ~0x2542 & seed2);
                    int[] chars3 = new int[2];
                    CharReader reader3 = new CharReader("");
                    int pos3 = 0;
                    while (reader3.hasNext()) {
                        int ch = reader3.nextChar();
                        Transform tf = Transform.select(ch);
                        chars3[pos3] = a_2.D(key4, pos3, tf.rotate(ch), key5, tf);
                        pos3++;
                    }
                    Method startMethod = a_2.y(chars3, 0, pos3, serviceType, null);
                    try {
                        startMethod.setAccessible(true);
                        // Starts the service with a no-argument method. InvocationTargetException
                        // is unwrapped so callers see the service's own exception.
                        startMethod.invoke(service, null);
                        return returned;
                    } catch (InvocationTargetException e) {
                        throw e.getCause();
                    }
                }
            case 45:
                {
                    // Saves one slot value with a synchronous commit. An unmatched slot commits an
                    // empty edit, and that still reports the commit result.
                    DownloadState slot = (DownloadState) args[0];
                    String value = (String) args[1];
                    SharedPreferences.Editor editor = preferences.edit();
                    switch (slot) {
                        case PRIMARY:
                            {
                                editor.putString(primarySlotKey, value);
                                break;
                            }
                        case SECONDARY:
                            {
                                editor.putString(secondarySlotKey, value);
                                break;
                            }
                        case TERTIARY:
                            {
                                editor.putString(tertiarySlotKey, value);
                                break;
                            }
                        case QUATERNARY:
                            {
                                editor.putString(quaternarySlotKey, value);
                                break;
                            }
                        default:
                            break;
                    }
                    result = editor.commit();
                    break;
                }
            case 46:
                {
                    String value = (String) args[0];
                    SharedPreferences.Editor editor = preferences.edit();
                    // Saves key data with commit and returns whether it was written. The status
                    // case reads it back through getKeyData.
                    editor.putString(keyDataKey, value);
                    result = editor.commit();
                    break;
                }
            default:
                // Unknown indices give null, so a wrapper that unboxes the result throws
                // NullPointerException.
                return null;
        }
        // Each case that breaks ends here with its result, or with "" when it set none.
        returned = result;
        return returned;
    }

    /**
     * Passes id 94705 to dispatchMain. The Boolean cast needs the reached case to return one.
     */
    private boolean saveConfigVersion(String version) {
        return (Boolean) dispatchMain(94705, version);
    }

    /**
     * All seven key parts are passed in order. The key builder reads them positionally, so the
     * order must match its args indices.
     */
    private String buildConfigKey(CardType type, ConfigCategory category, String identifier, String prefix, String suffix, String tag, String label) {
        return (String) dispatchMain(8673, type, category, identifier, prefix, suffix, tag, label);
    }

    /**
     * This static accessor goes through dispatchStatic and needs the reached case to return a
     * TransactionManager2 or null.
     */
    public static TransactionManager2 transactionManagerOf(PelneLinController controller) {
        return (TransactionManager2) dispatchStatic(100845, controller);
    }

    /**
     * The value is boxed as an Integer before dispatchStatic is called, and nothing is returned.
     */
    public static void checkValue(int value) {
        dispatchStatic(84867, value);
    }

    /**
     * The returned object comes from the reached case. The bridge-backed version case builds a new
     * KernelVersion on each call.
     */
    public KernelVersion getKernelVersion(CardType type) {
        return (KernelVersion) dispatchMain(36890, type);
    }

    public boolean saveTmkVersion(String version) {
        return (Boolean) dispatchMain(99597, version);
    }

    /**
     * Passes the activity to dispatchMain. The kernel-open case uses the argument and does not
     * replace the stored activity.
     */
    public void openKernel(Activity activity) {
        dispatchMain(13580, activity);
    }

    public boolean isKernelReady() {
        return (Boolean) dispatchMain(29529);
    }

    /**
     * Unboxes the reached case's Boolean. The NFC case returns false both when no adapter exists
     * and when NFC is disabled.
     */
    public boolean nfcAvailable() {
        return (Boolean) dispatchMain(51652);
    }

    /**
     * The state is boxed as an Integer. The case that writes it uses apply, so the write finishes
     * after this call returns.
     */
    public void saveConfigState(int state) {
        dispatchMain(75023, state);
    }

    public String getKeyData() {
        return (String) dispatchMain(61474);
    }

    public boolean setFlags(boolean first, boolean second) {
        return (Boolean) dispatchMain(18482, first, second);
    }

    /**
     * The byte array is wrapped explicitly, so args[0] is the array itself.
     */
    public CurrencyCode parseCurrency(byte[] data) {
        return (CurrencyCode) dispatchMain(56550, new Object[]{data});
    }

    public boolean storeConfig(CardType type, ConfigCategory category, byte[] data) {
        return (Boolean) dispatchMain(13575, type, category, data);
    }

    /**
     * Exposes dispatchMain with a caller-chosen id. Any index outside the handled cases returns
     * null.
     */
    public Object dispatch(int id, Object... args) {
        return dispatchMain(id, args);
    }

    /**
     * The audio case returns 44100 on failure, so unboxing succeeds whenever that case is reached.
     */
    public int getBeepSampleRate() {
        return (Integer) dispatchMain(4933);
    }

    public boolean isCancelled() {
        return (Boolean) dispatchMain(95900);
    }

    /**
     * The four arguments are passed in the order the transaction-start case reads them: amount,
     * type, timeout and listener.
     */
    public void startTransaction(long amount, TransactionType type, int timeout, L2KernelListener listener) {
        dispatchMain(115588, amount, type, timeout, listener);
    }

    public void onTimeout() {
        dispatchMain(23352);
    }

    public boolean refreshKernelReady() {
        return (Boolean) dispatchMain(36872);
    }

    public void stopReading() {
        // id 8 is small. After the modulo reduction it keeps its value whenever the divisor is
        // larger than 8.
        dispatchMain(8);
    }

    public String getConstantLabel() {
        return (String) dispatchMain(39358);
    }

    /**
     * The returned array may be the caller's own command array when the bridge gave no reply.
     */
    public byte[] exchange(byte[] data) {
        return (byte[]) dispatchMain(105723, new Object[]{data});
    }

    public void loadConfiguration() {
        dispatchMain(33226);
    }

    /**
     * The result is unboxed. Kernel initialization failures appear as false rather than as
     * exceptions.
     */
    public boolean initializeKernel() {
        return (Boolean) dispatchMain(11092);
    }

    public void clearKeyData() {
        dispatchMain(12295);
    }

    public void reset() {
        dispatchMain(116797);
    }

    public String getTmkVersion() {
        return (String) dispatchMain(83600);
    }

    /**
     * The byte array is wrapped as a single argument for the case that reads args[0].
     */
    public boolean processData(byte[] data) {
        return (Boolean) dispatchMain(119254, new Object[]{data});
    }

    /**
     * The Boolean is boxed for the card-info case, which reads it as args[1].
     */
    public CardInfo parseCardInfo(byte[] data, boolean useAlternate) {
        return (CardInfo) dispatchMain(119227, data, useAlternate);
    }

    public boolean saveKeyData(String value) {
        return (Boolean) dispatchMain(54122, value);
    }

    public void setActivity(Activity activity) {
        dispatchMain(52896, activity);
    }

    public String getConfigVersion() {
        return (String) dispatchMain(38114);
    }

    /**
     * The slot and the value are passed in the order the slot-save case reads them.
     */
    public boolean saveKey(DownloadState slot, String value) {
        return (Boolean) dispatchMain(9877, slot, value);
    }

    public String getLibraryVersion() {
        return (String) dispatchMain(79903);
    }

    /**
     * Loads a bundle through dispatchMain. A false result can come after part of the bundle has
     * already been stored.
     */
    public boolean loadConfig(ConfigBundle bundle) {
        return (Boolean) dispatchMain(11112, bundle);
    }

    public KernelNativeBridge getKernelBridge() {
        return (KernelNativeBridge) dispatchMain(121692);
    }

    public int getConfigState() {
        return (Integer) dispatchMain(17225);
    }

    public boolean isBusy() {
        return (Boolean) dispatchMain(97130);
    }

    public void setBusy(boolean value) {
        dispatchMain(51678, value);
    }

    public void startReading() {
        dispatchMain(66376);
    }

    public String extractCode(byte[] data) {
        return (String) dispatchMain(63948, new Object[]{data});
    }

    /**
     * This one-argument form ends up calling parseCardInfo(data, false) through the delegating
     * case.
     */
    public CardInfo parseCardInfo(byte[] data) {
        return (CardInfo) dispatchMain(15990, new Object[]{data});
    }

    /**
     * A null flag is passed through as it is, and the detection-flag case removes the stored entry
     * for it.
     */
    public boolean saveDetectionFlag(Boolean flag) {
        return (Boolean) dispatchMain(50447, flag);
    }

    public TransactionManager2 getTransactionManager() {
        return (TransactionManager2) dispatchMain(31979);
    }

    public void startDetection(InternalDetectionListener listener) {
        dispatchMain(20937, listener);
    }

    public String getBuildNumber() {
        return (String) dispatchMain(77439);
    }

    /**
     * The update and the flag are passed in the order the update case reads them.
     */
    public boolean loadConfigUpdate(ConfigUpdate update, boolean useAlternate) {
        return (Boolean) dispatchMain(25861, update, useAlternate);
    }

    public String getKey(DownloadState slot) {
        return (String) dispatchMain(27061, slot);
    }

    public boolean isSecondaryOptionEnabled() {
        return (Boolean) dispatchMain(113104);
    }

    public boolean isPrimaryOptionEnabled() {
        return (Boolean) dispatchMain(65172);
    }

    /**
     * A new PelneLinStatus is built on every call, and it may trigger kernel initialization as a
     * side effect.
     */
    public PelneLinStatus getStatus() {
        return (PelneLinStatus) dispatchMain(52874);
    }

    /**
     * Applies JSON configuration through dispatchMain. True means the bundle and the version were
     * both stored and the state was reset.
     */
    public boolean applyConfig(String json, String version) {
        return (Boolean) dispatchMain(84854, json, version);
    }

    public void clearTmkVersion() {
        dispatchMain(97097);
    }

    /**
     * The boxed Boolean is returned without unboxing, so a null from the tri-state case reaches
     * the caller.
     */
    public Boolean getStoredFlag() {
        return (Boolean) dispatchMain(67632);
    }

    public boolean storeTerminalConfigs(List<TerminalConfig> list) {
        return (Boolean) dispatchMain(47981, list);
    }

    public boolean isDetected() {
        return (Boolean) dispatchMain(14780);
    }

    public L2KernelNative2Java getKernel() {
        return (L2KernelNative2Java) dispatchMain(98342);
    }

    /**
     * All eight parts are passed positionally. The entry-store case reads them in this order to
     * build the key.
     */
    public boolean storeConfigEntry(CardType type, ConfigCategory category, byte[] data, String identifier, String prefix, String suffix, String tag, String label) {
        return (Boolean) dispatchMain(92232, type, category, data, identifier, prefix, suffix, tag, label);
    }

    public Activity getActivity() {
        return (Activity) dispatchMain(57774);
    }

    public boolean disableReader(Activity activity) {
        return (Boolean) dispatchMain(73747, activity);
    }

    public void closeReader() {
        dispatchMain(83635);
    }

    public void clearKeys() {
        dispatchMain(8606);
    }

    public CurrencyCode getCurrency() {
        return (CurrencyCode) dispatchMain(44270);
    }

    public boolean enableReader(Activity activity) {
        return (Boolean) dispatchMain(65146, activity);
    }

    public void setTestListener(KernelTestUIListener listener) {
        dispatchMain(88543, listener);
    }

    /**
     * The listener is set on both the bridge and the transaction manager by the listener case.
     */
    public void registerKernelListener(L2KernelListener listener) {
        dispatchMain(84860, listener);
    }

    public void removeKey(DownloadState slot) {
        dispatchMain(105698, slot);
    }

    /** Whether the native kernel was initialised (its configuration stored and opened). */
    public boolean isKernelInitialized() {
        return isKernelReady();
    }

    /** Whether a kernel configuration was loaded and stored as ready in an earlier run. */
    public boolean isKernelLoaded() {
        return getConfigState() == ConfigState.READY;
    }

    /** The card went online: the reader is busy until the answer is handed to the kernel. */
    public void onOnlineAuthRequested() {
        setBusy(true);
    }

    /** The name of the type of the transaction the kernel runs (as startTransaction was given it). */
    public String getTransactionTypeName(EmvElementList emv) {
        return transactionType.name();
    }

    /** The terminal's card applications for the online answer's transaction type, as a double tap offers them. */
    public List<CardAppInfo> buildCardAppList(EmvElementList emv) {
        // getTransactionTypeName returns transactionType.name(), so valueOf maps back to the same
        // constant. Before any transaction that constant is NOT_AVAILABLE.
        return TerminalBridge.getInstance().getCardApps(TransactionType.valueOf(getTransactionTypeName(emv)).toValueStr());
    }

    /**
     * The unchecked cast to T lets a checked Throwable be thrown from a method that does not
     * declare it. The RuntimeException return type lets callers write throw rethrow$(e), which
     * satisfies the compiler that the branch ends.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
