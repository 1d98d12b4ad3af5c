/*
 * Loads the terminal currency list from the app database and hands it to another thread through
 * holders it shares with its creator. run() passes a fixed request code to loadDao. When that code
 * passes a runtime remainder check, loadDao reflectively calls a method on the application context
 * and uses the returned object as the Context for PelneLinDatabase. It stores the list in
 * results[0], then sets done[0] and notifies under the shared lock. A waiting thread should read
 * results[0] only after it sees done[0] true while holding that same lock. decodeName is a
 * separate string decoder and shares no state with the loader.
 */
package orion.acquila.libra.net;

import android.content.Context;

import com.pelriren.pelnelin.db.PelneLinDatabase;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;

public class DatabaseLoader implements Runnable {
   final TerminalBridge owner;
   /**
    * One-element arrays used as out-parameters: the caller keeps the same arrays and reads the
    * list and the completion flag from slot 0.
    */
   final List[] results;
   final Object lock;
   final boolean[] done;

   public DatabaseLoader(TerminalBridge bridge, List[] resultHolder, Object monitor, boolean[] doneFlag) {
      this.owner = bridge;
      this.results = resultHolder;
      this.lock = monitor;
      this.done = doneFlag;
   }

   private Object loadDao(int request, Object... args) {
      try {
         // Only a remainder of 991 loads anything; any other remainder returns at once, stores
         // nothing and never sets done[0] or notifies.
         if(request % (SeedMixer.nextInt() ^ 984970469) != 991) {
            return null;
         } else {
            List[] results = this.results;
            Context appContext = PelneLinController.appContext;
            int seed = SeedMixer.nextInt();
            int secondSeed = SeedMixer.nextInt();
            // The class name and method name are decoded at runtime, with keys mixed from fresh
            // seeds on each call.
            Class<?> targetClass = Class.forName(NameCodec.decode("", (short)((~seed | -19795) & (seed | 19794)), (short)(~secondSeed & 30842 | -30843 & secondSeed)));
            int methodSeed = SeedMixer.nextInt();
            Method method = targetClass.getMethod(TransactionStarter.decodeString("", (short)(~methodSeed & 22504 | -22505 & methodSeed)), new Class[0]);

            Object context;
            try {
               method.setAccessible(true);
               context = method.invoke(appContext, new Object[0]);
            } catch (InvocationTargetException e) {
               throw e.getCause();
            }

            // The list is written before the lock is taken, so a reader that sees done[0] under
            // the lock also sees this write.
            results[0] = PelneLinDatabase.getInstance((Context)context).getPelneLinDao().getTerminalCurrencies();
            synchronized(this.lock) {
               this.done[0] = true;
               this.lock.notifyAll();
               return null;
            }
         }
      } catch (Throwable t) {
         // Any throwable, checked exceptions included, leaves this method undeclared and
         // unwrapped.
         throw sneakyThrow(t);
      }
   }

   /**
    * Each character gets the Transform chosen for it; the code rotates the character, subtracts
    * offset plus its position, adds shift and mixes the result back. The output array is sized to
    * the input's char count.
    */
   public static String decodeName(String encoded, short offset, short shift) {
      int[] codePoints = new int[encoded.length()];
      CharReader reader = new CharReader(encoded);

      int length;
      for(length = 0; reader.hasNext(); ++length) {
         int c = reader.nextChar();
         Transform transform = Transform.select(c);
         int value = transform.rotate(c) - (offset + length);

         // The carry loop is plain binary addition of shift to value: for value 5 and shift 3 it
         // passes through 6, 4 and 0 before ending at 8.
         int carry = shift;
         while(carry != 0) {
            int sum = value ^ carry;
            carry = (value & carry) << 1;
            value = sum;
         }

         codePoints[length] = transform.mix(value);
      }

      return new String(codePoints, 0, length);
   }

   public Object dispatch(int request, Object... args) {
      return this.loadDao(request, args);
   }

   @Override
   public void run() {
      // Whether this fixed code loads anything depends on the runtime remainder check in loadDao.
      this.loadDao(56296, new Object[0]);
   }

   // Rethrows any throwable without declaring it.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
