/*
 * Serves as a Moshi adapter between StartType and its integer code. toCode and fromCode pass fixed
 * codes to lookup. A remainder of 2 returns the enum's code field, and a remainder of 1 maps 10 to
 * 13 onto types A to D and any other number to Start_type_NA.
 */
package orion.acquila.libra.net;

import com.pelriren.pelnelin.outcome.StartType;

import com.squareup.moshi.FromJson;
import com.squareup.moshi.ToJson;

public class StartTypeMapper {
   // The remainder of the request code against the runtime key selects the operation.
   private Object lookup(int request, Object... args) {
      int operation = request % (SeedMixer.nextInt() ^ 984970469);
      Object result;
      if(operation != 1) {
         if(operation != 2) {
            result = null;
         } else {
            // Returns the code field stored on the StartType itself; a null type throws
            // NullPointerException.
            result = ((StartType)args[0]).code;
         }
      } else {
         int code = ((Integer)args[0]).intValue();
         switch(code) {
         case 10:
            result = StartType.Start_type_A;
            break;
         case 11:
            result = StartType.Start_type_B;
            break;
         case 12:
            result = StartType.Start_type_C;
            break;
         case 13:
            result = StartType.Start_type_D;
            break;
         // Unmatched numbers do not fail: 12 gives Start_type_C, while 99 gives Start_type_NA.
         default:
            result = StartType.Start_type_NA;
         }
      }

      return result;
   }

   public Object dispatch(int request, Object... args) {
      return this.lookup(request, args);
   }

   @ToJson
   public int toCode(StartType type) {
      // Unboxing the result throws NullPointerException if the remainder picks neither branch and
      // lookup returns null.
      return ((Integer)this.lookup(2460, new Object[]{type})).intValue();
   }

   @FromJson
   public StartType fromCode(int code) {
      return (StartType)this.lookup(111840, new Object[]{Integer.valueOf(code)});
   }
}
