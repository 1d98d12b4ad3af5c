/*
 * Runnable that writes a list of terminal currency records to PelneLinDatabase and then wakes
 * whoever waits on the shared lock. Its run passes a fixed op code; only the matching remainder
 * continues. It then rebuilds a class name and a method name from seeded keys, invokes that method
 * reflectively on the application Context, and uses the returned Context to reach the DAO. done[0]
 * is set only after a successful insert; on a non-matching code it is left untouched, and on any
 * exception it is likewise left untouched while the exception propagates out of run.
 */
package orion.acquila.libra.net;

import android.content.Context;

import androidx.exifinterface.media.a_2;

import com.pelriren.pelnelin.db.PelneLinDatabase;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;

public class DatabaseSaveTask implements Runnable {
   final TerminalBridge bridge;
   final List records;
   final Object lock;
   final boolean[] done;
   public DatabaseSaveTask(TerminalBridge bridge, List records, Object lock, boolean[] done) {
      this.bridge = bridge;
      this.records = records;
      this.lock = lock;
      this.done = done;
   }

   private Object execute(int op, Object... args) {
      try {
         if ((op % (SeedMixer.nextInt() ^ 0x3ab574e5)) != 991) {
            return null;
         }
         Context ctx = PelneLinController.appContext;

         // 类名与方法名在运行时解码，再通过反射在 ctx 上调用该方法取得数据库使用的 Context
         int seed = RandomSource2.nextInt4();
         // (~seed & ~0x5f04) | (0x5f04 & seed) is the bitwise complement of seed ^ 0x5f04, kept to
         // 16 bits; key below is built the same way with 0x1db1.
         short offset = (short)(~seed & ~0x5f04 | 0x5f04 & seed);
         int seedB = RandomSource2.nextInt4();
         short key = (short)(~seedB & ~0x1db1 | 0x1db1 & seedB);
         int[] codePoints = new int[23];
         CharReader reader = new CharReader("");
         int idx = 0;
         while (reader.hasNext()) {
            int ch = reader.nextChar();
            Transform transform = Transform.select(ch);
            int code = transform.rotate(ch);
            int offsetIdx = offset + idx;
            codePoints[idx] = a_2.C(offsetIdx & code, code | offsetIdx, key, transform);
            idx++;
         }
         Class<?> cls = a_2.k(codePoints, 0, idx);

         int seedC = SeedProvider.intSeed();
         // 0xfffff278 is the complement of 0xd87, so methodKey is the low 16 bits of seedC ^
         // 0xd87.
         short methodKey = (short)((~seedC | 0xfffff278) & (seedC | 0xd87));
         int[] methodCodes = new int[21];
         CharReader methodReader = new CharReader("");
         int mIdx = 0;
         while (methodReader.hasNext()) {
            int ch = methodReader.nextChar();
            Transform transform = Transform.select(ch);
            int code = transform.rotate(ch);
            short mixKey = KeyTable.MASKS[mIdx % KeyTable.MASKS.length];
            int mixed = methodKey + methodKey + mIdx;
            // The bit expression is mixKey ^ mixed, where mixed is 2 * methodKey + mIdx and mixKey
            // cycles through KeyTable.MASKS by position.
            methodCodes[mIdx] = transform.mix(((~mixKey | ~mixed) & (mixKey | mixed)) + code);
            mIdx = (mIdx | 1) + (mIdx & 1);
         }
         Method m = a_2.y(methodCodes, 0, mIdx, cls, null);
         Object contextResult;
         try {
            m.setAccessible(true);
            // A null argument array means the method is called with no parameters; its return
            // value must be a Context or the cast below throws ClassCastException.
            contextResult = m.invoke(ctx, null);
         } catch (InvocationTargetException e) {
            // Unwrapping the cause lets the method's own exception surface instead of the
            // reflective wrapper.
            throw e.getCause();
         }

         PelneLinDatabase.getInstance((Context) contextResult).getPelneLinDao().insertTerminalCurrencies(records);
         // done[0] is written and notifyAll is called while holding lock, so a thread waiting on
         // lock in a loop on done[0] sees the flag when it wakes.
         synchronized(lock) {
            done[0] = true;
            lock.notifyAll();
            return null;
         }
      } catch (Throwable t) {
         throw rethrow(t);
      }
   }

   public Object dispatch(int op, Object... args) {
      return execute(op, args);
   }

   @Override
   public void run() {
      execute(7136);
   }

   /**
    * T is inferred as RuntimeException at the call site, so any Throwable, checked or not, is
    * rethrown unchanged without being declared; the return type only lets callers write throw
    * rethrow(t).
    */
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
