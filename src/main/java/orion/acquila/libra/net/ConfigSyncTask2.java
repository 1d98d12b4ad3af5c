/*
 * Loads one application profile row from the local database on a worker thread and copies its JSON
 * option groups into a shared AppProfile. The creator passes in a one-slot result array, a lock
 * object and a one-slot finished flag. loadConfiguration fills results[0], then sets finished[0]
 * and calls notifyAll while holding the lock, so a thread waiting on that lock can read the result
 * once the flag is true. Both run and dispatch enter through loadConfiguration.
 */
package orion.acquila.libra.net;

import android.content.Context;

import androidx.exifinterface.media.a_2;
import androidx.sqlite.db.SimpleSQLiteQuery;

import com.pelriren.pelnelin.db.PelneLinDatabase;
import com.pelriren.pelnelin.model.App2AppConfigurations;
import com.pelriren.pelnelin.model.AppProfile;
import com.pelriren.pelnelin.model.MenuOptions;
import com.pelriren.pelnelin.model.ReceiptOptions;
import com.pelriren.pelnelin.model.TipOptions;
import com.google.gson.Gson;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class ConfigSyncTask2 implements Runnable {

    /**
     * Out-parameter shared with the creator: slot 0 receives the mapped row, or whatever the
     * mapper returns when the lookup finds nothing.
     */
    final AppProfile2[] results;
    final TerminalBridge owner;
    final AppProfile profile;
    /**
     * Monitor the waiting thread blocks on; finished[0] is written and notifyAll is called only
     * while holding it.
     */
    final Object lock;
    final boolean[] finished;

    public ConfigSyncTask2(TerminalBridge owner, AppProfile2[] results,
                           AppProfile profile, Object lock, boolean[] finished) {
        this.owner = owner;
        this.results = results;
        this.profile = profile;
        this.lock = lock;
        this.finished = finished;
    }

    /**
     * Proceeds only when mode modulo the SeedMixer-derived divisor equals 991; any other remainder
     * returns null at once, before the finished flag is touched. A zero divisor throws
     * ArithmeticException, which the outer catch rethrows unchanged.
     */
    private Object loadConfiguration(int mode, Object... payload) {
        try {
            if (mode % (SeedMixer.nextInt() ^ 0x3ab574e5) != 991) {
                return null;
            }

            // query Sqlite для бд
            int key = SecureRandomSource.randomInt();
            // (~k & M) | (~M & k) is k XOR M, so queryBase is the low 16 bits of key XOR 0x4fde.
            short queryBase = (short) (~key & 0x4fde | ~0x4fde & key);
            int stepKey = SecureRandomSource.randomInt();
            // (~s | A) & (s | ~A) keeps a bit only where s and A agree, so with A = 0xffff8db3
            // this is the low 16 bits of stepKey XOR 0x724c.
            short queryStep = (short) ((~stepKey | 0xffff8db3) & (stepKey | 0x724c));
            int[] queryChars = new int[30];
            CharReader queryReader = new CharReader("");
            int queryLength = 0;
            while (queryReader.hasNext()) {
                int ch = queryReader.nextChar();
                Transform transform = Transform.select(ch);
                int rotated = transform.rotate(ch);
                short[] shifts = KeyTable.shifts;
                // The shift cycles through the shared KeyTable.shifts by position and wraps with
                // the modulo.
                short shift = shifts[queryLength % shifts.length];
                int doubled = queryBase + queryBase;
                int step = queryLength * queryStep;
                // Because + binds tighter than ^, and (a & b) + (a | b) equals a + b, mixed is
                // shift XOR (2 * queryBase + queryLength * queryStep).
                int mixed = shift ^ (doubled & step) + (doubled | step);
                // By the same identity, mix receives mixed + rotated; the array holds 30 values,
                // so a longer query would not fit.
                queryChars[queryLength] = transform.mix((mixed & rotated) + (rotated | mixed));
                int increment = 1;
                // Carry-propagating add of 1. From 3 it gives 2 with carry 2, then 0 with carry 4,
                // then 4, so queryLength simply increments.
                while (increment != 0) {
                    int xor = queryLength ^ increment;
                    increment = (queryLength & increment) << 1;
                    queryLength = xor;
                }
            }
            String query = new String(queryChars, 0, queryLength);

            // Any setup failure breaks out of this block straight to the synchronized section, so
            // the waiter is still released and results[0] is left as it was.
            load:
            {
                SimpleSQLiteQuery sq1;
                AppProfile2[] results;
                ConfigMapper mapper;
                Context context;
                try {
                    sq1 = new SimpleSQLiteQuery(query);
                    results = this.results;
                    // The mapper comes from the owning TerminalBridge and turns the database row
                    // into an AppProfile2.
                    mapper = TerminalBridge.getStore(owner);
                    context = PelneLinController.appContext;
                } catch (Exception e) {
                    e.printStackTrace();
                    break load;
                }

                // расшифрованное имя класса
                short classBase = (short) (Mt19937.nextInt() ^ 0x1c50);
                int classSeed = Mt19937.nextInt();
                String className = UtilityStrings.decodeString("", classBase,
                        (short) ((~classSeed | 0xffffaa16) & (classSeed | 0x55e9)));
                Class<?> contextClass;
                try {
                    contextClass = Class.forName(className);
                } catch (Exception e) {
                    e.printStackTrace();
                    break load;
                }

                // расшифрованное имя метода, который отдаёт Context
                int nameSeed = KeySlotTable.getHashSeedInt();
                // (~s & ~M) | (M & s) is XNOR, so nameBase is the low 16 bits of nameSeed XOR
                // ~0x4b65.
                short nameBase = (short) (~nameSeed & ~0x4b65 | 0x4b65 & nameSeed);
                int stepSeed = KeySlotTable.getHashSeedInt();
                short nameStep = (short) ((~stepSeed | 0x6921) & (stepSeed | 0xffff96de));
                int[] nameChars = new int[21];
                CharReader nameReader = new CharReader("");
                int nameLength = 0;
                while (nameReader.hasNext()) {
                    int ch = nameReader.nextChar();
                    Transform transform = Transform.select(ch);
                    int rotated = transform.rotate(ch);
                    // sum is nameBase + nameLength by the (a & b) + (a | b) identity; for nameBase
                    // 6 at position 3 that is 2 + 7 = 9.
                    int sum = (nameBase & nameLength) + (nameBase | nameLength);
                    nameChars[nameLength] = a_2.x(sum & rotated, sum | rotated, nameStep, transform);
                    // (n | 1) + (n & 1) equals n + 1, so the position advances by one.
                    nameLength = (nameLength | 1) + (nameLength & 1);
                }
                String name = new String(nameChars, 0, nameLength);

                try {
                    // A null parameter-type array asks for a public no-argument method; it is
                    // invoked on the application context, and its result is used as the Context
                    // for the database instance.
                    Method method1 = contextClass.getMethod(name, null);
                    Object obj1;
                    try {
                        method1.setAccessible(true);
                        obj1 = method1.invoke(context, null);
                    } catch (InvocationTargetException ite) {
                        // Unwraps the reflective wrapper so the handler below sees the invoked
                        // method's own exception; an Error from it is not an Exception, so it
                        // escapes to the outer catch and skips the finished flag.
                        throw ite.getCause();
                    }
                    results[0] = mapper.toAppProfile2(PelneLinDatabase.getInstance((Context) obj1).getPelneLinDao().findAppProfile(sq1));
                    // The profile is updated only when a row was found: each option group is
                    // parsed from a JSON column with a fresh Gson, and two id fields are copied
                    // across.
                    if (this.results[0] != null) {
                        profile.setApp2AppConfigurations(new Gson().fromJson(this.results[0].getReceiptOptionsJson(), App2AppConfigurations.class));

                        profile.setMenuOptions(new Gson().fromJson(this.results[0].getMenuOptionsJson(), MenuOptions.class));

                        profile.setReceiptOptions(new Gson().fromJson(this.results[0].getTipOptionsJson(), ReceiptOptions.class));

                        profile.setTipOptions(new Gson().fromJson(this.results[0].getApp2AppJson(), TipOptions.class));

                        profile.setReceiptButtonsPermission(this.results[0].cashierId);

                        profile.setPaymentOptionsFlag(this.results[0].terminalId);
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
            // Reached after a normal load and after every break out of the block, so the waiter is
            // woken whether or not results[0] was set.
            synchronized (lock) {
                finished[0] = true;
                lock.notifyAll();
                return null;
            }
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Entry point for callers that supply their own mode; the extra arguments are passed on as the
     * payload.
     */
    public Object dispatch(int mode, Object... args) {
        return loadConfiguration(mode, args);
    }

    @Override
    public void run() {
        // Uses a fixed mode value; whether it passes the gate depends on the SeedMixer value.
        loadConfiguration(111601);
    }

    // пробрасывает проверяемое исключение без объявления throws
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
