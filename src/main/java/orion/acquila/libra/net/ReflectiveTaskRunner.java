/*
 * Runs as a Runnable. When its request code leaves a runtime remainder of 991, it decodes a class
 * name and a method name and invokes that declared no-argument method with a null receiver. It
 * casts the returned object to TelemetryService and calls clearPending on it. run() supplies a
 * fixed code, and every failure is rethrown unchecked.
 */
package orion.acquila.libra.net;

import androidx.exifinterface.media.a_2;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class ReflectiveTaskRunner implements Runnable {
   private Object invokeTask(int request, Object... args) {
      try {
         if(request % (SeedMixer.nextInt() ^ 984970469) != 991) {
            return null;
         } else {
            int seed = SeedSource.nextInt();
            short key = (short)(~seed & -11496 | 11495 & seed);
            short shift = (short)(SeedSource.nextInt() ^ -23165);
            int[] codePoints = new int[25];
            CharReader reader = new CharReader("");
            int length = 0;

            while(reader.hasNext()) {
               int c = reader.nextChar();
               Transform transform = Transform.select(c);
               // (key & length) + (key | length) is key + length, so each character has key plus
               // its position subtracted; the carry loop then adds shift.
               int value = transform.rotate(c) - ((key & length) + (key | length));

               int carry = shift;
               while(carry != 0) {
                  int sum = value ^ carry;
                  carry = (value & carry) << 1;
                  value = sum;
               }

               codePoints[length] = transform.mix(value);
               ++length;
            }

            Class targetClass = a_2.k(codePoints, 0, length);
            Method method = targetClass.getDeclaredMethod(CipherStrings.decode("", (short)(KeySlotTable.getHashSeedInt() ^ '\uff1c')), new Class[0]);

            Object instance;
            try {
               method.setAccessible(true);
               // The null receiver means the looked-up method must be static; otherwise invoke
               // throws.
               instance = method.invoke((Object)null, new Object[0]);
            } catch (InvocationTargetException e) {
               throw e.getCause();
            }

            ((TelemetryService)instance).clearPending();
            return null;
         }
      } catch (Throwable t) {
         // Reflection failures and errors from clearPending propagate unchecked and undeclared.
         throw sneakyThrow(t);
      }
   }

   public Object dispatch(int request, Object... args) {
      return this.invokeTask(request, args);
   }

   @Override
   public void run() {
      this.invokeTask(13281, new Object[0]);
   }

   // Rethrows any throwable without declaring it.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
