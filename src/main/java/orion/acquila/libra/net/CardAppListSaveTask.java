/*
 * Saves a whole list of card app entries in one DAO call, then signals completion through a lock
 * and flag array that it shares with the caller. The class is loaded by a name that
 * StringCipher.decode yields, and the method name is built from code points with a
 * position-dependent key. That method is invoked on the application context to obtain the Context
 * for PelneLinDatabase. On success done[0] is set and waiters on lock are notified; any throwable
 * is rethrown unchecked and leaves the flag false.
 */
package orion.acquila.libra.net;

import android.content.Context;

import androidx.exifinterface.media.a_2;

import com.pelriren.pelnelin.db.PelneLinDatabase;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;

public class CardAppListSaveTask
implements Runnable {
    final TerminalBridge bridge;
    /**
     * Raw list handed unchanged to insertCardAppInfos.
     */
    final List list;
    final Object lock;
    final boolean[] done;

    public CardAppListSaveTask(TerminalBridge terminalBridge, List list, Object object, boolean[] booleanArray) {
        super();
        this.bridge = terminalBridge;
        this.list = list;
        this.lock = object;
        this.done = booleanArray;
    }

    // Only an id matching the runtime key does any work.
    private Object performSave(int id, Object... args) {
        try {
            if (id % (MtKey.nextInt() ^ 0x3ab574e5) != 991) {
                return null;
            }
            Context appContext = PelneLinController.appContext;
            int seed = MtKey.nextInt();
            // (~s & c) | (~c & s) is seed XOR 0x4aa4, cut to a short, and used as the decode key.
            Class targetClass = Class.forName(StringCipher.decode("", (short) (~seed & 0x4aa4 | ~0x4aa4 & seed)));
            short key = (short) (MtSeed.nextInt() ^ 0x277f);
            int stepSeed = MtSeed.nextInt();
            // step is likewise stepSeed XOR 0x3505, cut to 16 bits.
            short step = (short) (~stepSeed & 0x3505 | ~0x3505 & stepSeed);
            int[] methodCodes = new int[21];
            CodePointReader reader = new CodePointReader("");
            int length = 0;
            while (reader.hasNext()) {
                int codePoint = reader.next();
                CharMapper mapper = CharMapper.forChar(codePoint);
                int value = mapper.toValue(codePoint);
                short[] table = KeyTable.values;
                short tableKey = table[length % table.length];
                int scaled = length * step;
                // (a & b) + (a | b) is a + b, so offset is length * step + key; for instance step
                // 3, key 1 and index 2 give 7.
                int offset = (scaled & key) + (scaled | key);
                // The subtracted amount is tableKey XOR offset, with tableKey cycling through
                // KeyTable.values by index.
                methodCodes[length] = mapper.fromValue(value - (~tableKey & offset | ~offset & tableKey));
                length = (length | 1) + (length & 1);
            }
            // The context for the database is obtained reflectively from the application context.
            Method method = a_2.y(methodCodes, 0, length, targetClass, null);
            Object context;
            try {
                method.setAccessible(true);
                context = method.invoke(appContext, null);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            // A single DAO call stores the whole list, rather than one call per entry.
            PelneLinDatabase.getInstance((Context) context).getPelneLinDao().insertCardAppInfos(this.list);
            synchronized (this.lock) {
                this.done[0] = true;
                this.lock.notifyAll();
                return null;
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public Object invoke(int id, Object... args) {
        return performSave(id, args);
    }

    @Override
    public void run() {
        // The work runs only if 73502 passes the key gate; otherwise run returns without touching
        // done or lock.
        performSave(73502);
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
