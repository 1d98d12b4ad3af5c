/*
 * Routes PIN SDK callbacks to an IPinSdkReceiver through a single dispatch method. Each interface
 * method sends a fixed code, and its remainder by a run-time key picks the branch. Every
 * non-default branch calls release() on the object from PelneLinPinManager.access$000() before it
 * calls the receiver or throws a RuntimeException with a decoded message. The error branch logs
 * the SDK's code and text, then forwards them to onError with a vendor-specific code change. The
 * success branch passes the byte array to onSuccess in a one-entry map, and receiver exceptions
 * are logged, not rethrown.
 */
package com.pelnelin.pin.sdk;

import android.os.Build;

import androidx.exifinterface.media.CharKeyMath;

import corvus.dorado.volans.codec.CharClass;
import corvus.dorado.volans.codec.KeySequence;
import corvus.dorado.volans.codec.KeyShortFirst;
import corvus.dorado.volans.codec.LogHelper;
import corvus.dorado.volans.codec.PadSource;
import corvus.dorado.volans.codec.SeedRandom;
import corvus.dorado.volans.codec.SeededRandom;
import corvus.dorado.volans.codec.ShiftSource;
import corvus.dorado.volans.codec.ShortTable;
import corvus.dorado.volans.codec.ShuffleRandom;
import corvus.dorado.volans.codec.StringDecoder;
import corvus.dorado.volans.codec.TextCursor;

import java.util.HashMap;

/**
 * The constructor fixes the manager and the receiver, so every callback on this instance reports
 * to that one receiver.
 */
class PelneLinPinManager$6 implements IPelneLinPinCallback {
   final PelneLinPinManager this$0;
   final IPinSdkReceiver val$receiver;

   public PelneLinPinManager$6(PelneLinPinManager manager, IPinSdkReceiver receiver) {
      this.this$0 = manager;
      this.val$receiver = receiver;
   }

   // Handles the callback selected by the code; the strings are decoded at run time.
   private Object dispatch(int code, Object... args) {
      // This uses the same divisor expression as the other adapter. The codes here are positive,
      // so the remainder is non-negative, and a zero divisor would throw ArithmeticException.
      switch(code % (SeedRandom.key() ^ 0x4d9460dc)) {
      case 390: {
         // The cast runs before release(), so a wrong argument type fails with ClassCastException
         // without releasing.
         byte[] data = (byte[]) args[0];
         PelneLinPinManager.access$000().release();
         short key = (short)(KeyShortFirst.key() ^ 0xffff94f2);
         int[] chars = new int[34];
         TextCursor cursor = new TextCursor("");

         int length;
         for(length = 0; cursor.hasNext(); length++) {
            int codePoint = cursor.nextChar();
            CharClass charClass = CharClass.forCodePoint(codePoint);
            // mixKey receives the key three times plus the position and offset, and mapChar maps
            // the result back to a code point.
            chars[length] = charClass.mapChar(CharKeyMath.mixKey(key, key, key, length, charClass.offset(codePoint)));
         }

         String message = new String(chars, 0, length);
         throw new RuntimeException(message);
      }
      case 621: {
         int errorCode = (Integer) args[0];
         String errorMessage = (String) args[1];
         // The log text is prefix, code, separator and message, and it is built before any
         // remapping, so the log keeps the code the SDK reported.
         StringBuilder builder = new StringBuilder();
         short prefixKey = (short)(SeededRandom.key() ^ 0xffffea5a);
         short prefixKey2 = (short)(SeededRandom.key() ^ 0xfffff340);
         // The decode writes into a 10-slot array, so the prefix source must yield at most ten
         // code points or the store throws ArrayIndexOutOfBoundsException.
         int[] prefixChars = new int[10];
         TextCursor prefixCursor = new TextCursor("");

         int prefixLength;
         for(prefixLength = 0; prefixCursor.hasNext(); prefixLength++) {
            int codePoint = prefixCursor.nextChar();
            CharClass charClass = CharClass.forCodePoint(codePoint);
            prefixChars[prefixLength] = PathUtils.applySubtractAddMinus(prefixKey, prefixLength, charClass.offset(codePoint), prefixKey2, charClass);
         }

         StringBuilder withCode = builder.append(new String(prefixChars, 0, prefixLength)).append(errorCode);
         short separatorKey = (short)(ShuffleRandom.key() ^ 0xffffea8a);
         short separatorKey2 = (short)(ShuffleRandom.key() ^ 0xffffc990);
         int[] separatorChars = new int[11];
         TextCursor separatorCursor = new TextCursor("");

         int separatorLength;
         for(separatorLength = 0; separatorCursor.hasNext(); separatorLength++) {
            int codePoint = separatorCursor.nextChar();
            CharClass charClass = CharClass.forCodePoint(codePoint);
            // The amount taken off the offset is (position times the second key) XOR the first
            // key, because * binds tighter than ^. With separatorLength 2, separatorKey2 5 and
            // separatorKey 1, that is 10 ^ 1 = 11.
            separatorChars[separatorLength] = charClass.mapChar(charClass.offset(codePoint) - (separatorLength * separatorKey2 ^ separatorKey));
         }

         String logMessage = withCode.append(new String(separatorChars, 0, separatorLength)).append(errorMessage).toString();
         // The log tag comes from a single decodeTable call rather than from an inline loop.
         LogHelper.logDebug(StringDecoder.decodeTable("", (short)(KeySequence.key() ^ 0xffffb89b)), logMessage);
         // Release follows the debug log and comes before the receiver is notified.
         PelneLinPinManager.access$000().release();

         // The labeled block sends two failures to the shared log below: reading
         // Build.MANUFACTURER, and the receiver call. A successful onError leaves the switch
         // through an unlabeled break and skips that log.
         Exception error;
         report: {
            String manufacturer;
            try {
               manufacturer = Build.MANUFACTURER;
            } catch (Exception e) {
               error = e;
               break report;
            }

            short vendorKey = (short)(ShiftSource.key() ^ 0xffffbfbd);
            int[] vendorChars = new int[6];
            TextCursor vendorCursor = new TextCursor("");

            int vendorLength;
            for(vendorLength = 0; vendorCursor.hasNext(); vendorLength++) {
               int codePoint = vendorCursor.nextChar();
               CharClass charClass = CharClass.forCodePoint(codePoint);
               // Each vendor character's offset is reduced by the key XORed with its position
               // before mapChar converts it back.
               vendorChars[vendorLength] = charClass.mapChar(charClass.offset(codePoint) - (vendorKey ^ vendorLength));
            }

            String vendor = new String(vendorChars, 0, vendorLength);

            try {
               // Error 271 is reported as 274 on devices of this vendor.
               if (manufacturer.equalsIgnoreCase(vendor) && errorCode == 271) {
                  IPinSdkReceiver receiver = this.val$receiver;
                  // Only the value passed to onError changes; logMessage was already built with
                  // the original 271.
                  errorCode += 3;
                  receiver.onError(errorCode, errorMessage);
                  break;
               }

               // Any other manufacturer, or any other code, reaches the receiver unchanged.
               this.val$receiver.onError(errorCode, errorMessage);
               break;
            } catch (Exception e) {
               // The exception is kept in error so that the code after the block can log it and
               // print its stack trace.
               error = e;
            }
         }

         short logKey = (short)(SeedRandom.key() ^ 0x587f);
         short logKey2 = (short)(SeedRandom.key() ^ 0x57fd);
         int[] logChars = new int[33];
         TextCursor logCursor = new TextCursor("");

         int logLength;
         for(logLength = 0; logCursor.hasNext(); logLength++) {
            int codePoint = logCursor.nextChar();
            CharClass charClass = CharClass.forCodePoint(codePoint);
            logChars[logLength] = CharKeyMath.mapKeyed(logKey, logLength, charClass.offset(codePoint), logKey2, charClass);
         }

         LogHelper.logVerbose(new String(logChars, 0, logLength));
         error.printStackTrace();
         break;
      }
      case 745: {
         // The byte array is cast before release(), so a non-byte[] first argument throws
         // ClassCastException without releasing.
         byte[] data = (byte[]) args[0];
         PelneLinPinManager.access$000().release();
         short key = (short)(ShuffleRandom.key() ^ 0xffffe9a8);
         short key2 = (short)(ShuffleRandom.key() ^ 0xffff82bc);
         int[] chars = new int[34];
         TextCursor cursor = new TextCursor("");

         int length;
         for(length = 0; cursor.hasNext(); length++) {
            int codePoint = cursor.nextChar();
            CharClass charClass = CharClass.forCodePoint(codePoint);
            // applyAddSubtract receives both keys, the position and the offset, so the shift
            // varies along the string.
            chars[length] = PathUtils.applyAddSubtract(key, length, charClass.offset(codePoint), key2, charClass);
         }

         String message = new String(chars, 0, length);
         throw new RuntimeException(message);
      }
      case 867: {
         byte[] data = (byte[]) args[0];
         PelneLinPinManager.access$000().release();
         String message = StringDecoder.decodeIndexed("",
               (short)(SeedRandom.key() ^ 0x5092), (short)(SeedRandom.key() ^ 0x22f3));
         throw new RuntimeException(message);
      }
      case 940: {
         byte[] data = (byte[]) args[0];
         PelneLinPinManager.access$000().release();
         short key = (short)(KeyShortFirst.key() ^ 0xffff9f06);
         short key2 = (short)(KeyShortFirst.key() ^ 0xffffcd14);
         int[] chars = new int[34];
         TextCursor cursor = new TextCursor("");

         int length;
         for(length = 0; cursor.hasNext(); length++) {
            int codePoint = cursor.nextChar();
            CharClass charClass = CharClass.forCodePoint(codePoint);
            // This parses as ((length * key2) ^ key) plus the offset. For example, length 3, key2
            // 2 and key 1 give 6 ^ 1 = 7 added.
            chars[length] = charClass.mapChar((length * key2 ^ key) + charClass.offset(codePoint));
         }

         String message = new String(chars, 0, length);
         throw new RuntimeException(message);
      }
      case 331: {
         byte[] data = (byte[]) args[0];
         PelneLinPinManager.access$000().release();

         // As in the other adapter, break result covers only a failure to create the map. A
         // failure in put or onSuccess is caught below, and both routes reach the log with error
         // set.
         Exception error;
         result: {
            HashMap map;
            try {
               map = new HashMap<>();
            } catch (Exception e) {
               error = e;
               break result;
            }

            short nameKey = (short)(ShiftSource.key() ^ 0xfffffced);
            int[] nameChars = new int[6];
            TextCursor nameCursor = new TextCursor("");

            int nameLength;
            for(nameLength = 0; nameCursor.hasNext(); nameLength++) {
               int codePoint = nameCursor.nextChar();
               CharClass charClass = CharClass.forCodePoint(codePoint);
               nameChars[nameLength] = charClass.mapChar((nameKey ^ nameLength) + charClass.offset(codePoint));
            }

            String name = new String(nameChars, 0, nameLength);

            try {
               map.put(name, data);
               this.val$receiver.onSuccess(map);
               // This unlabeled break leaves the switch, so the failure log runs only when the map
               // cannot be created or put or onSuccess throws.
               break;
            } catch (Exception e) {
               error = e;
            }
         }

         short logKey = (short)(ShuffleRandom.key() ^ 0xffffe429);
         // The log decode is bounded by this 35-slot array, which caps the text at 35 code points.
         int[] logChars = new int[35];
         TextCursor logCursor = new TextCursor("");

         int logLength;
         for(logLength = 0; logCursor.hasNext(); logLength++) {
            int codePoint = logCursor.nextChar();
            CharClass charClass = CharClass.forCodePoint(codePoint);
            logChars[logLength] = CharKeyMath.mapKeyed(logKey, logKey, logLength, charClass.offset(codePoint), charClass);
         }

         LogHelper.logVerbose(new String(logChars, 0, logLength));
         error.printStackTrace();
         break;
      }
      case 1028: {
         PelneLinPinManager.access$000().release();
         short key = (short)(PadSource.key() ^ 0x2698);
         short key2 = (short)(PadSource.key() ^ 0x2ec5);
         int[] chars = new int[34];
         TextCursor cursor = new TextCursor("");

         int length;
         for(length = 0; cursor.hasNext(); length++) {
            int codePoint = cursor.nextChar();
            CharClass charClass = CharClass.forCodePoint(codePoint);
            // The subtracted amount XORs a table entry, chosen by position modulo the table
            // length, with (length*key2)+key. Positions past the table's end reuse its entries
            // from the start.
            chars[length] = charClass.mapChar(charClass.offset(codePoint) - (ShortTable.table[length % ShortTable.table.length] ^ length * key2 + key));
         }

         String message = new String(chars, 0, length);
         throw new RuntimeException(message);
      }
      // Any other remainder leaves everything untouched and returns null.
      default:
         return null;
      }

      return null;
   }

   /**
    * Public entry that runs the same dispatch as the interface methods, with a code the caller
    * supplies.
    */
   public Object invoke(int code, Object... args) {
      return this.dispatch(code, args);
   }

   @Override
   public void getKeyVersionCallback(byte[] data) {
      // The codes differ from those in the other adapter, but the branches are still chosen by
      // remainder, so the method-to-branch mapping depends on the run-time key.
      this.dispatch(31201, new Object[]{data});
   }

   @Override
   public void getTemp2UnderTEKCallback(byte[] data) {
      this.dispatch(63159, new Object[]{data});
   }

   @Override
   public void onErrorCallback(int errorCode, String errorMessage) {
      // The boxed Integer and the String match only the casts in the 621 branch; a branch that
      // casts args[0] to byte[] would throw ClassCastException on this call.
      this.dispatch(12969, new Object[]{errorCode, errorMessage});
   }

   @Override
   public void pushPinBlock(byte[] data) {
      this.dispatch(41905, new Object[]{data});
   }

   @Override
   public void setIPEKUnderTemp2Callback(byte[] data) {
      this.dispatch(43056, new Object[]{data});
   }

   @Override
   public void tempInitRKICallback(byte[] data) {
      this.dispatch(47245, new Object[]{data});
   }

   @Override
   public void wipeCallback() {
      // No arguments are passed, so only the 1028 branch or the default can run without an
      // ArrayIndexOutOfBoundsException on args[0].
      this.dispatch(98783, new Object[0]);
   }
}
