/*
 * Adapts PIN SDK callbacks to an IPinSdkReceiver through one private dispatch method. Each
 * interface method forwards a fixed integer code, and the remainder of that code divided by a
 * run-time key selects a branch. Every non-default branch calls release() on the object from
 * PelneLinPinManager.access$000(). It then either reports to the receiver or throws a
 * RuntimeException with a decoded message. The error branch logs the code and message and passes
 * them to onError. The success branch wraps the byte array in a one-entry map for onSuccess.
 */
package com.pelnelin.pin.sdk;

import androidx.exifinterface.media.CharKeyMath;

import corvus.dorado.volans.codec.CharClass;
import corvus.dorado.volans.codec.KeySequence;
import corvus.dorado.volans.codec.KeyShortFirst;
import corvus.dorado.volans.codec.LogHelper;
import corvus.dorado.volans.codec.MaskSource;
import corvus.dorado.volans.codec.PadSource;
import corvus.dorado.volans.codec.SeedRandom;
import corvus.dorado.volans.codec.ShiftSource;
import corvus.dorado.volans.codec.ShortTable;
import corvus.dorado.volans.codec.ShuffleRandom;
import corvus.dorado.volans.codec.SimpleStringDecoder;
import corvus.dorado.volans.codec.StringDecoder;
import corvus.dorado.volans.codec.TextCursor;

import java.util.HashMap;

/**
 * Both references are final and set once by the constructor, so an instance always reports to the
 * same receiver.
 */
class PelneLinPinManager$5 implements IPelneLinPinCallback {
   final PelneLinPinManager this$0;
   final IPinSdkReceiver val$receiver;

   public PelneLinPinManager$5(PelneLinPinManager manager, IPinSdkReceiver receiver) {
      this.this$0 = manager;
      this.val$receiver = receiver;
   }

   // Handles the callback selected by the code; the strings are decoded at run time.
   private Object dispatch(int code, Object... args) {
      // The divisor is a run-time key XORed with a constant, so the key decides which branch each
      // code reaches. Java's % takes the sign of the dividend, and every code passed here is
      // positive, so the remainder is never negative. A zero divisor would throw
      // ArithmeticException.
      switch(code % (SeedRandom.key() ^ 0x4d9460dc)) {
      // The byte array is cast before release(), so a first argument that is not a byte[] throws
      // ClassCastException before anything is released.
      case 390: {
         byte[] data = (byte[]) args[0];
         PelneLinPinManager.access$000().release();
         String message = SimpleStringDecoder.decode("", (short)(KeyShortFirst.key() ^ 0xffffbddb));
         throw new RuntimeException(message);
      }
      case 621: {
         int errorCode = (Integer) args[0];
         String errorMessage = (String) args[1];
         // The log text is built as decoded prefix, numeric code, decoded separator, then the
         // SDK's message.
         StringBuilder builder = new StringBuilder()
               .append(ShortTable.decode("", (short)(PadSource.key() ^ 0x2dbc)))
               .append(errorCode);
         short separatorKey = (short)(PadSource.key() ^ 0xd93);
         // Each decode loop stores one code point per cursor step into a fixed-size array, so the
         // source must yield at most 11 code points here or the store throws
         // ArrayIndexOutOfBoundsException. new String(int[], 0, n) uses only the filled part.
         int[] separatorChars = new int[11];
         TextCursor separatorCursor = new TextCursor("");

         int separatorLength;
         for(separatorLength = 0; separatorCursor.hasNext(); separatorLength++) {
            int codePoint = separatorCursor.nextChar();
            CharClass charClass = CharClass.forCodePoint(codePoint);
            // applyShift receives the position as well as the character's offset, so the same
            // input character can decode differently at different positions.
            separatorChars[separatorLength] = PathUtils.applyShift(separatorKey, separatorLength, charClass.offset(codePoint), charClass);
         }

         String logMessage = builder.append(new String(separatorChars, 0, separatorLength)).append(errorMessage).toString();
         short tagKey = (short)(MaskSource.key() ^ 0x5aa1);
         int[] tagChars = new int[11];
         TextCursor tagCursor = new TextCursor("");

         int tagLength;
         for(tagLength = 0; tagCursor.hasNext(); tagLength++) {
            int codePoint = tagCursor.nextChar();
            CharClass charClass = CharClass.forCodePoint(codePoint);
            // The key is XORed with the position before it is added to the offset, and mapChar
            // turns the sum back into a code point.
            tagChars[tagLength] = charClass.mapChar((tagKey ^ tagLength) + charClass.offset(codePoint));
         }

         LogHelper.logDebug(new String(tagChars, 0, tagLength), logMessage);
         // Release comes after logging but before onError, so the receiver runs after the shared
         // object is released.
         PelneLinPinManager.access$000().release();

         // An exception from the receiver is logged and its stack trace printed but not rethrown,
         // so the callback returns normally.
         try {
            this.val$receiver.onError(errorCode, errorMessage);
         } catch (Exception e) {
            short logKey = (short)(SeedRandom.key() ^ 0x25e7);
            int[] logChars = new int[31];
            TextCursor logCursor = new TextCursor("");

            int logLength;
            for(logLength = 0; logCursor.hasNext(); logLength++) {
               int codePoint = logCursor.nextChar();
               CharClass charClass = CharClass.forCodePoint(codePoint);
               logChars[logLength] = CharKeyMath.mapKeyed(logKey, logKey, logLength, charClass.offset(codePoint), charClass);
            }

            LogHelper.logVerbose(new String(logChars, 0, logLength));
            e.printStackTrace();
         }
         break;
      }
      case 745: {
         byte[] data = (byte[]) args[0];
         PelneLinPinManager.access$000().release();

         Exception error;
         // The labeled block separates the two failure points. break result leaves the block when
         // the map cannot be created, and a failure in put or onSuccess falls out of the catch.
         // Both routes reach the logging below with error assigned.
         result: {
            HashMap map;
            try {
               map = new HashMap<>();
            } catch (Exception e) {
               error = e;
               break result;
            }

            short nameKey = (short)(ShuffleRandom.key() ^ 0xfffff989);
            int[] nameChars = new int[6];
            TextCursor nameCursor = new TextCursor("");

            int nameLength;
            for(nameLength = 0; nameCursor.hasNext(); nameLength++) {
               int codePoint = nameCursor.nextChar();
               CharClass charClass = CharClass.forCodePoint(codePoint);
               nameChars[nameLength] = charClass.mapChar(CharKeyMath.mixKey(nameKey, nameKey, nameKey, nameLength, charClass.offset(codePoint)));
            }

            String name = new String(nameChars, 0, nameLength);

            try {
               map.put(name, data);
               this.val$receiver.onSuccess(map);
               // This unlabeled break ends the switch, not the labeled block, so a successful
               // delivery skips the failure log.
               break;
            } catch (Exception e) {
               error = e;
            }
         }

         short logKey = (short)(ShiftSource.key() ^ 0xffffae31);
         short logKey2 = (short)(ShiftSource.key() ^ 0xffffd4dd);
         int[] logChars = new int[33];
         TextCursor logCursor = new TextCursor("");

         int logLength;
         for(logLength = 0; logCursor.hasNext(); logLength++) {
            int codePoint = logCursor.nextChar();
            CharClass charClass = CharClass.forCodePoint(codePoint);
            logChars[logLength] = PathUtils.applySubtractAddMinus(logKey, logLength, charClass.offset(codePoint), logKey2, charClass);
         }

         LogHelper.logVerbose(new String(logChars, 0, logLength));
         error.printStackTrace();
         break;
      }
      case 867: {
         byte[] data = (byte[]) args[0];
         PelneLinPinManager.access$000().release();
         String message = StringDecoder.decodeScaled("",
               (short)(KeyShortFirst.key() ^ 0xffffbe59), (short)(KeyShortFirst.key() ^ 0xffff903e));
         throw new RuntimeException(message);
      }
      case 940: {
         byte[] data = (byte[]) args[0];
         PelneLinPinManager.access$000().release();
         String message = StringDecoder.decodeTable("", (short)(SeedRandom.key() ^ 0x1dc5));
         throw new RuntimeException(message);
      }
      case 331: {
         byte[] data = (byte[]) args[0];
         PelneLinPinManager.access$000().release();
         short key = (short)(KeyShortFirst.key() ^ 0xffff9827);
         int[] chars = new int[34];
         TextCursor cursor = new TextCursor("");

         int length;
         for(length = 0; cursor.hasNext(); length++) {
            int codePoint = cursor.nextChar();
            CharClass charClass = CharClass.forCodePoint(codePoint);
            chars[length] = PathUtils.applyAddThree(key, length, charClass.offset(codePoint), charClass);
         }

         String message = new String(chars, 0, length);
         throw new RuntimeException(message);
      }
      // This branch reads nothing from args, so it is one of only two paths, with the default,
      // that can handle an empty argument array.
      case 1028: {
         PelneLinPinManager.access$000().release();
         short key = (short)(KeySequence.key() ^ 0xfffffc9e);
         int[] chars = new int[34];
         TextCursor cursor = new TextCursor("");

         int length;
         for(length = 0; cursor.hasNext(); length++) {
            int codePoint = cursor.nextChar();
            CharClass charClass = CharClass.forCodePoint(codePoint);
            chars[length] = charClass.mapChar(charClass.offset(codePoint) - (key ^ length));
         }

         String message = new String(chars, 0, length);
         throw new RuntimeException(message);
      }
      // A remainder that matches no case does nothing and returns null.
      default:
         return null;
      }

      return null;
   }

   /**
    * Runs the same dispatch as the interface methods, but with a code the caller chooses.
    */
   public Object invoke(int code, Object... args) {
      return this.dispatch(code, args);
   }

   @Override
   public void getKeyVersionCallback(byte[] data) {
      // Each interface method passes a fixed code, and its branch depends on the remainder by the
      // run-time divisor, not on the code's value alone.
      this.dispatch(61042, new Object[]{data});
   }

   @Override
   public void getTemp2UnderTEKCallback(byte[] data) {
      this.dispatch(77565, new Object[]{data});
   }

   @Override
   public void onErrorCallback(int errorCode, String errorMessage) {
      // errorCode is boxed to Integer. Only the 621 branch casts args[0] to Integer and args[1] to
      // String; a branch that casts args[0] to byte[] would throw ClassCastException on these
      // arguments.
      this.dispatch(20172, new Object[]{errorCode, errorMessage});
   }

   @Override
   public void pushPinBlock(byte[] data) {
      this.dispatch(23383, new Object[]{data});
   }

   @Override
   public void setIPEKUnderTemp2Callback(byte[] data) {
      this.dispatch(96564, new Object[]{data});
   }

   @Override
   public void tempInitRKICallback(byte[] data) {
      this.dispatch(33868, new Object[]{data});
   }

   @Override
   public void wipeCallback() {
      // With an empty array, any branch that reads args[0] throws ArrayIndexOutOfBoundsException;
      // only the 1028 branch and the default run without arguments.
      this.dispatch(45275, new Object[0]);
   }
}
