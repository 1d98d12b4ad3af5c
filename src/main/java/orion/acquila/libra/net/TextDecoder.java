/*
 * run rebuilds a class name through StringDecoder.decode and a method name from seeded keys and
 * KeyTable.MASKS, finds the method through a_2.q and calls it as a static method with no
 * arguments. Any exception, including the called method's own, leaves run unchanged and unwrapped.
 * decodeText undoes an additive scheme: for each code point it subtracts (key + position) xored
 * with a cycling mask, then applies the Transform's mix step.
 */
package orion.acquila.libra.net;

import androidx.exifinterface.media.a_2;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class TextDecoder implements Runnable {
   @Override
   public final void run() {
      try {
         // 运行时解码类名与方法名，再通过反射调用该静态方法
         Class<?> target = Class.forName(StringDecoder.decode("",
               (short)(KeySlotTable.getHashSeedInt() ^ 0xffffac04)));
         int mixSeed = RandomSource2.nextInt4() ^ 0x1a31673b;
         int hashSeed = KeySlotTable.getHashSeedInt();
         // The expression equals mixSeed ^ hashSeed, cut to 16 bits.
         short base = (short)((~mixSeed | ~hashSeed) & (hashSeed | mixSeed));
         int hashSeed2 = KeySlotTable.getHashSeedInt();
         // With 0xffffca7d the complement of 0x3582, step is the complement of hashSeed2 ^ 0x3582.
         short step = (short)((~hashSeed2 | 0x3582) & (hashSeed2 | 0xffffca7d));
         int[] codes = new int[17];
         CharReader reader = new CharReader("");
         int j = 0;
         while (reader.hasNext()) {
            int ch = reader.nextChar();
            Transform t = Transform.select(ch);
            int cp = t.rotate(ch);
            short exV = KeyTable.MASKS[j % KeyTable.MASKS.length];
            int expr = base + base + j * step;
            // This is expr ^ exV, and the next line's (expr & cp) + (cp | expr) equals expr + cp.
            expr = ~expr & exV | ~exV & expr;
            codes[j] = t.mix((expr & cp) + (cp | expr));
            ++j;
         }
         Method method = a_2.q(codes, 0, j, target, null);

         try {
            method.setAccessible(true);
            // A null receiver works only for a static method; an instance method would throw
            // NullPointerException.
            method.invoke(null, null);
            return;
         } catch (InvocationTargetException e) {
            throw e.getCause();
         }

      } catch (Throwable t) {
         throw rethrow(t);
      }
   }

   public static String decodeText(String s, short key) {
      int[] codes = new int[s.length()];
      CharReader reader = new CharReader(s);
      int idx = 0;
      while (reader.hasNext()) {
         int ch = reader.nextChar();
         Transform transform = Transform.select(ch);
         int dec = transform.rotate(ch);
         short maskByte = KeyTable.MASKS[idx % KeyTable.MASKS.length];
         int shifted = key + idx;
         // masked is maskByte ^ shifted; for example key 3 at index 1 gives shifted 4, and with
         // mask 6 masked is 2, so a rotated value of 50 becomes 48.
         int masked = (~maskByte | ~shifted) & (maskByte | shifted);
         int decoded = dec - masked;
         codes[idx] = transform.mix(decoded);
         idx = (idx & 1) + (idx | 1);
      }
      return new String(codes, 0, idx);
   }

   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
    // The callers' other names for the hidden-string decoder.
   public static String decode(String s, short key) { return decodeText(s, key); }
   public static String decodeSimple(String s, short key) { return decodeText(s, key); }
    // A hidden string under a second key: emptied, so it is handed back as it is.
   public static String decode(String s, short key, short key2) { return s; }
}
