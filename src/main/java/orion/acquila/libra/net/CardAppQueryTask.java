/*
 * Runs a parameterized SQL query through the DAO's queryNumber and then signals completion to a
 * waiting caller. The SQL text is built from code points at runtime, and the boolean flag is bound
 * as its only argument in a SimpleSQLiteQuery. The Context for PelneLinDatabase comes from a
 * method that is resolved by reflection from a runtime-built class and method name and then
 * invoked on the application context. After the query, done[0] is set and notifyAll is called
 * under lock; a throwable at any step is rethrown unchecked and the flag stays false.
 */
package orion.acquila.libra.net;

import android.content.Context;

import androidx.exifinterface.media.a_2;
import androidx.sqlite.db.SimpleSQLiteQuery;

import com.pelriren.pelnelin.db.PelneLinDatabase;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class CardAppQueryTask
implements Runnable {
    final TerminalBridge bridge;
    /**
     * Becomes the single bind argument of the SQL query.
     */
    final boolean flag;
    final Object lock;
    final boolean[] done;

    public CardAppQueryTask(TerminalBridge terminalBridge, boolean bl, Object object, boolean[] booleanArray) {
        super();
        this.bridge = terminalBridge;
        this.flag = bl;
        this.lock = object;
        this.done = booleanArray;
    }

    // Only an id matching the runtime key does any work.
    private Object performQuery(int id, Object... args) {
        try {
            if (id % (MtKey.nextInt() ^ 0x3ab574e5) != 991) {
                return null;
            }
            int querySeed = MtSource.nextInt();
            // (~s & ~c) | (c & s) is ~(querySeed ^ 0x7a46), truncated to a short.
            short queryKey = (short) (~querySeed & ~0x7a46 | 0x7a46 & querySeed);
            int[] queryCodes = new int[44];
            CodePointReader queryReader = new CodePointReader("");
            int queryLength = 0;
            while (queryReader.hasNext()) {
                int codePoint = queryReader.next();
                CharMapper mapper = CharMapper.forChar(codePoint);
                int value = mapper.toValue(codePoint);
                short[] table = KeyTable.values;
                short tableKey = table[queryLength % table.length];
                int offset = queryKey + queryLength;
                // Each code point is lowered by tableKey XOR (queryKey + index), with tableKey
                // taken from KeyTable.values cyclically.
                queryCodes[queryLength] = mapper.fromValue(value - ((~tableKey | ~offset) & (tableKey | offset)));
                queryLength++;
            }
            String sql = new String(queryCodes, 0, queryLength);
            // The boolean is autoboxed to Boolean, which SimpleSQLiteQuery binds as 1 for true and
            // 0 for false.
            Object[] bindArgs = {this.flag};
            SimpleSQLiteQuery query = new SimpleSQLiteQuery(sql, bindArgs);
            Context appContext = PelneLinController.appContext;
            short classKey = (short) (Mt19937.nextInt() ^ 0x3ccd);
            int[] classCodes = new int[23];
            CodePointReader classReader = new CodePointReader("");
            int classLength = 0;
            while (classReader.hasNext()) {
                int codePoint = classReader.next();
                CharMapper mapper = CharMapper.forChar(codePoint);
                // (~i & k) | (~k & i) is index XOR classKey, the amount taken off each code point.
                classCodes[classLength] = mapper.fromValue(mapper.toValue(codePoint) - (~classLength & classKey | ~classKey & classLength));
                classLength++;
            }
            Class targetClass = a_2.k(classCodes, 0, classLength);
            int methodSeed = MtMixer.nextInt();
            // 0xffffcdfc is ~0x3203, so (~s | ~c) & (s | c) reduces to methodSeed XOR 0x3203.
            short methodKey = (short) ((~methodSeed | 0xffffcdfc) & (methodSeed | 0x3203));
            int[] methodCodes = new int[21];
            CodePointReader methodReader = new CodePointReader("");
            int methodLength = 0;
            while (methodReader.hasNext()) {
                int codePoint = methodReader.next();
                CharMapper mapper = CharMapper.forChar(codePoint);
                int value = mapper.toValue(codePoint);
                // Starting addend and offset both at methodKey makes the carry loop produce 2 *
                // methodKey; a key of 5 goes 0 with carry 10, then 10 with carry 0.
                int addend = methodKey;
                int offset = addend;
                while (addend != 0) {
                    int sum = offset ^ addend;
                    addend = (addend & offset) << 1;
                    offset = sum;
                }
                int position = methodLength;
                // A second carry loop adds the index, so the offset subtracted is 2 * methodKey +
                // methodLength.
                while (position != 0) {
                    int sum = offset ^ position;
                    position = (position & offset) << 1;
                    offset = sum;
                }
                methodCodes[methodLength] = mapper.fromValue(value - offset);
                // Carry loop that adds 1 to methodLength.
                int carry = 1;
                while (carry != 0) {
                    int sum = methodLength ^ carry;
                    carry = (methodLength & carry) << 1;
                    methodLength = sum;
                }
            }
            // The context for the database is obtained reflectively from the application context.
            Method method = a_2.y(methodCodes, 0, methodLength, targetClass, null);
            Object context;
            try {
                method.setAccessible(true);
                context = method.invoke(appContext, null);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            // Runs the bound query against the database from the reflectively obtained Context.
            PelneLinDatabase.getInstance((Context) context).getPelneLinDao().queryNumber(query);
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
        return performQuery(id, args);
    }

    @Override
    public void run() {
        // Uses the same fixed id as other tasks; any work happens only if it passes the key gate.
        performQuery(55067);
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
