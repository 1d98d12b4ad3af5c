/*
 * The constructor gets a SharedPreferences instance by reflectively calling a method on the
 * application context. The class name, the parameter type and the method name are all decoded at
 * runtime, and the arguments are KernelStrings.labelFive and 0. Every public method passes a fixed
 * request code to applyClear. The remainder of that code picks one of four sets of keys to remove,
 * and any other remainder does nothing. Each removal uses a fresh editor and apply(), so the
 * writes are not committed to storage before the call returns.
 */
package orion.acquila.libra.net;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.exifinterface.media.a_2;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class PreferenceCleaner {
   /**
    * Set only by the constructor, which throws instead of leaving it unset.
    */
   private SharedPreferences prefs;

   public PreferenceCleaner() throws Throwable {
      Context appContext = PelneLinController.appContext;
      int seed = KeySlotTable.getHashSeedInt();
      short key = (short)(~seed & -2100 | 2099 & seed);
      int[] classPoints = new int[23];
      CharReader classReader = new CharReader("");
      int classLength = 0;

      while(classReader.hasNext()) {
         int c = classReader.nextChar();
         Transform transform = Transform.select(c);
         int rotated = transform.rotate(c);
         int mixed = key ^ classLength;
         // (a & b) + (a | b) equals a + b, so each code point is mix(rotated + (key ^ index)); for
         // example 5 and 3 give 1 + 7 = 8.
         classPoints[classLength] = transform.mix((rotated & mixed) + (rotated | mixed));
         // (n | 1) + (n & 1) is n + 1: 2 gives 3 + 0 and 3 gives 3 + 1.
         classLength = (classLength | 1) + (classLength & 1);
      }

      Class targetClass = a_2.k(classPoints, 0, classLength);
      int paramSeed = SeedProvider.intSeed();
      short paramKey = (short)(~paramSeed & 24821 | -24822 & paramSeed);
      int paramShiftSeed = SeedProvider.intSeed();
      short paramShift = (short)((~paramShiftSeed | -31641) & (paramShiftSeed | 31640));
      int[] paramPoints = new int[16];
      CharReader paramReader = new CharReader("");
      int paramLength = 0;

      while(paramReader.hasNext()) {
         int c = paramReader.nextChar();
         Transform transform = Transform.select(c);
         paramPoints[paramLength] = a_2.h(paramKey, paramLength, transform.rotate(c), paramShift, transform);
         ++paramLength;
      }

      // The decoded parameter type and int must line up with the two arguments below, labelFive
      // and 0, or getMethod fails.
      Class[] parameterTypes = new Class[]{a_2.k(paramPoints, 0, paramLength), Integer.TYPE};
      Object[] arguments = new Object[]{KernelStrings.labelFive, Integer.valueOf(0)};
      short methodKey = (short)(SeedMixer.nextInt() ^ 31750);
      int[] methodPoints = new int[20];
      CharReader methodReader = new CharReader("");
      int methodLength = 0;

      while(methodReader.hasNext()) {
         int c = methodReader.nextChar();
         Transform transform = Transform.select(c);
         int rotated = transform.rotate(c);
         short mask = KeyTable.values[methodLength % KeyTable.values.length];
         // (k & n) + (k | n) is k + n, and the next line's expression is mask XOR offset. Each
         // character therefore has mask ^ (methodKey + index) subtracted, with masks cycling
         // through KeyTable.values.
         int offset = (methodKey & methodLength) + (methodKey | methodLength);
         int mixed = (~mask | ~offset) & (mask | offset);
         methodPoints[methodLength] = transform.mix(rotated - mixed);
         ++methodLength;
      }

      Method method = targetClass.getMethod(new String(methodPoints, 0, methodLength), parameterTypes);

      try {
         method.setAccessible(true);
         this.prefs = (SharedPreferences)method.invoke(appContext, arguments);
      } catch (InvocationTargetException e) {
         // Rethrows the cause so that a failure inside the invoked method reaches the caller
         // directly.
         throw e.getCause();
      }
   }

   // The remainder of the request code against the runtime key selects the operation.
   private Object applyClear(int request, Object... args) {
      int operation = request % (SeedMixer.nextInt() ^ 984970469);
      // Remainder 1 removes four label keys, 2 removes the one key chosen by the state, 3 removes
      // labelSeven and 4 removes labelFour.
      if(operation != 1) {
         if(operation != 2) {
            if(operation != 3) {
               if(operation != 4) {
                  return null;
               }

               SharedPreferences.Editor editor = this.prefs.edit();
               editor.remove(KernelStrings.labelFour);
               editor.apply();
            } else {
               SharedPreferences.Editor editor = this.prefs.edit();
               editor.remove(KernelStrings.labelSeven);
               editor.apply();
            }
         } else {
            // args[0] must be a DownloadState; a null state throws NullPointerException when the
            // switch runs.
            DownloadState state = (DownloadState)args[0];
            SharedPreferences.Editor editor = this.prefs.edit();
            switch(state) {
            case LABEL_TWO:
               editor.remove(KernelStrings.labelTwo);
               break;
            case LABEL_SIX:
               editor.remove(KernelStrings.labelSix);
               break;
            case LABEL_THREE:
               editor.remove(KernelStrings.labelThree);
               break;
            // LABEL_ONE falls into the empty default. Any state not listed removes nothing, but
            // apply() still runs.
            case LABEL_ONE:
               editor.remove(KernelStrings.labelOne);
            default:
            }

            editor.apply();
         }
      } else {
         SharedPreferences.Editor editor = this.prefs.edit();
         editor.remove(KernelStrings.labelTwo);
         editor.remove(KernelStrings.labelSix);
         editor.remove(KernelStrings.labelThree);
         editor.remove(KernelStrings.labelOne);
         editor.apply();
      }

      return null;
   }

   /**
    * Which set of keys this removes depends on the runtime remainder of the fixed code, not on the
    * method name.
    */
   public void clearAll() {
      this.applyClear(114300, new Object[0]);
   }

   public Object dispatch(int request, Object... args) {
      return this.applyClear(request, args);
   }

   public void clearKey(DownloadState state) {
      this.applyClear(72513, new Object[]{state});
   }

   public void clearLegacyKey() {
      this.applyClear(90950, new Object[0]);
   }

   public void clearAltKey() {
      this.applyClear(77428, new Object[0]);
   }
}
