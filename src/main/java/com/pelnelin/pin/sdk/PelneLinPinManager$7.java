/*
 * Adapts IPelneLinPinCallback events into calls on an IPinSdkReceiver, which is held together with
 * its PelneLinPinManager owner. Every callback method forwards a fixed integer code and its
 * arguments to handleEvent. handleEvent picks a branch from the remainder of that code divided by
 * a value computed at run time from SeedRandom.nextInt2(). Each matched branch resets the shared
 * SDK instance from PelneLinPinManager.getSdk(). The error branch then calls the receiver's
 * onError and the map-building branch calls its onSuccess, while the other matched branches throw
 * a RuntimeException with a decoded message. A code whose remainder matches no case returns null
 * without touching the receiver.
 */
package com.pelnelin.pin.sdk;

import android.os.Build;

import androidx.exifinterface.media.a_2;

import corvus.dorado.volans.codec.CharClass;
import corvus.dorado.volans.codec.KeySequence;
import corvus.dorado.volans.codec.KeySchedule;
import corvus.dorado.volans.codec.LogHelper;
import corvus.dorado.volans.codec.Mt64Random;
import corvus.dorado.volans.codec.Rng;
import corvus.dorado.volans.codec.SeedRandom;
import corvus.dorado.volans.codec.ShortTable;
import corvus.dorado.volans.codec.ShuffleRandom;
import corvus.dorado.volans.codec.StringDecoder;
import corvus.dorado.volans.codec.StringDecoder2;
import corvus.dorado.volans.codec.TextCursor;

import java.util.HashMap;

class PelneLinPinManager$7 extends Object implements IPelneLinPinCallback {

	/**
	 * Destination for outcomes; in this class only its onError and onSuccess are called.
	 */
	final IPinSdkReceiver receiver;

	final PelneLinPinManager owner;

	public PelneLinPinManager$7(PelneLinPinManager owner,
			IPinSdkReceiver receiver) {
		this.owner = owner;
		this.receiver = receiver;
	}

	/**
	 * Each callback passes its own fixed code to handleEvent, so changing a code or the divisor
	 * logic can move a callback into a different branch or into none.
	 */
	@Override
	public void tempInitRKICallback(byte[] result) {
		handleEvent(102811,result);
	}

	@Override
	public void setIPEKUnderTemp2Callback(byte[] result) {
		handleEvent(75984,result);
	}

	@Override
	public void getKeyVersionCallback(byte[] ksn) {
		handleEvent(94999,ksn);
	}

	@Override
	public void getTemp2UnderTEKCallback(byte[] result) {
		handleEvent(97116,result);
	}

	@Override
	public void pushPinBlock(byte[] pinBlock) {
		handleEvent(81007,pinBlock);
	}

	@Override
	public void onErrorCallback(int responseCode, String response) {
		handleEvent(52071,responseCode,response);
	}

	@Override
	public void wipeCallback() {
		handleEvent(4115);
	}
	
	/**
	 * Arguments are read by position, so a branch casts args[0] to byte[] or int only as long as
	 * the callback that reaches it passed that type first. It returns null on every path that does
	 * not throw.
	 */
	private Object handleEvent(int m,
			Object ... args) {
		// The divisor is recomputed on each call, and a zero divisor would throw
		// ArithmeticException. All codes used here are positive, so the remainder is never
		// negative.
		switch(m % (SeedRandom.nextInt2() ^ 0x4d9460dc)) {
		case 940: {
			byte[] result = (byte[]) args[0];
			PelneLinPinManager.getSdk().reset();
			// Because the reset runs before the throw, the SDK is already cleared when the
			// exception reaches whoever invoked the callback.
			throw new RuntimeException(StringDecoder.decodeScaled("", (short)(Rng.nextInt() ^ 0x4e99), (short)(Rng.nextInt() ^ 0x326f)));
		}
		case 867: {
			byte[] result = (byte[]) args[0];
			PelneLinPinManager.getSdk().reset();
			short key = (short)(ShuffleRandom.nextInt() ^ 0xffff97f0);
			short key2 = (short)(ShuffleRandom.nextInt() ^ 0xffffbf1a);
			// Decoding loop: each code point is classified by CharClass, combined with both keys
			// and its index, and stored. The buffer holds at most 34 code points.
			int[] decoded = new int[34];
			TextCursor cursor = new TextCursor("");
			int count = 0;
			while (cursor.hasNext()) {
				int codePoint = cursor.next();
				CharClass charClass = CharClass.forCodePoint(codePoint);
				decoded[count] = PathUtils.applySubtractSum(key, count, charClass.toValue(codePoint), key2, charClass);
				count++;
			}
			throw new RuntimeException(new String(decoded, 0, count));
		}
		case 1028: {
			PelneLinPinManager.getSdk().reset();
			short key = (short)(KeySequence.nextKey() ^ 0xffff885c);
			int[] decoded = new int[34];
			TextCursor cursor = new TextCursor("");
			int count = 0;
			while (cursor.hasNext()) {
				int codePoint = cursor.next();
				CharClass charClass = CharClass.forCodePoint(codePoint);
				int value = charClass.toValue(codePoint);
				short[] table = ShortTable.VALUES;
				// Java precedence evaluates key + count before the XOR. The table index wraps
				// through count % table.length, so the table repeats for longer input.
				decoded[count] = charClass.fromValue(value - (table[count % table.length] ^ key + count));
				count++;
			}
			throw new RuntimeException(new String(decoded, 0, count));
		}
		case 745: {
			byte[] result = (byte[]) args[0];
			PelneLinPinManager.getSdk().reset();
			throw new RuntimeException(StringDecoder2.addDecode("",
								(short)(KeySchedule.getHash() ^ 0xffffbcf5)));
		}
		case 621: {
			int responseCode = (int) args[0];
			String response = (String) args[1];
			// The debug message is a decoded prefix, the numeric response code, a second decoded
			// string, then the response text.
			StringBuilder builder = new StringBuilder();
			short key = (short)(Mt64Random.nextInt() ^ 0x68de);
			int[] decoded = new int[10];
			TextCursor cursor = new TextCursor("");
			int count = 0;
			while (cursor.hasNext()) {
				int codePoint = cursor.next();
				CharClass charClass = CharClass.forCodePoint(codePoint);
				int value = charClass.toValue(codePoint);
				short[] table = ShortTable.VALUES;
				// Here the XOR operand is key + key + count, and the result is added to the value
				// rather than subtracted from it.
				decoded[count] = charClass.fromValue((table[count % table.length] ^ key + key + count) + value);
				count++;
			}
			builder.append(new String(decoded, 0, count));
			builder.append(responseCode);
			short key2 = (short)(Mt64Random.nextInt() ^ 0x149e);
			int[] decoded2 = new int[11];
			TextCursor cursor2 = new TextCursor("");
			int count2 = 0;
			while (cursor2.hasNext()) {
				int codePoint = cursor2.next();
				CharClass charClass = CharClass.forCodePoint(codePoint);
				decoded2[count2] = charClass.fromValue(a_2.f(key2, key2, key2, count2, charClass.toValue(codePoint)));
				count2++;
			}
			builder.append(new String(decoded2, 0, count2));
			builder.append(response);
			LogHelper.logDebug(ShortTable.decodeMap("", (short)(Mt64Random.nextInt() ^ 0x3232)), builder.toString());
			// The reset runs after logging but before the receiver is notified, so onError is
			// called on an already-reset SDK.
			PelneLinPinManager.getSdk().reset();
			String manufacturer = android.os.Build.MANUFACTURER;
			// Compared case-insensitively with Build.MANUFACTURER to decide whether the code
			// adjustment below applies.
			String expectedManufacturer = StringDecoder.decodeInvert("", (short)(KeySequence.nextKey() ^ 0xffffd453));
			try {
				// Both paths call onError, and only the reported code differs, for example 271
				// becomes 274 when the manufacturer matches.
				if (manufacturer.equalsIgnoreCase(expectedManufacturer) && responseCode == 271) {
					// on this manufacturer, error 271 is reported to the receiver as 274
					responseCode += 3;
					receiver.onError(responseCode, response);
				} else {
					receiver.onError(responseCode, response);
				}
			} catch (Exception e) {
				short errorKey = (short)(SeedRandom.nextInt2() ^ 0x1b7f);
				int[] errorDecoded = new int[33];
				TextCursor errorCursor = new TextCursor("");
				int errorCount = 0;
				while (errorCursor.hasNext()) {
					int codePoint = errorCursor.next();
					CharClass charClass = CharClass.forCodePoint(codePoint);
					errorDecoded[errorCount] = a_2.g(errorKey, errorKey, errorCount, charClass.toValue(codePoint), charClass);
					errorCount++;
				}
				LogHelper.logError(new String(errorDecoded, 0, errorCount));
				e.printStackTrace();
			}
			break;
		}
		case 390: {
			byte[] result1 = (byte[]) args[0];
			PelneLinPinManager.getSdk().reset();
			// A single-entry map: the decoded key below mapped to the callback's byte array,
			// handed to onSuccess.
			HashMap data = new HashMap<>();
			short key = (short)(Mt64Random.nextInt() ^ 0x31c);
			short key2 = (short)(Mt64Random.nextInt() ^ 0x11e);
			int[] decoded = new int[6];
			TextCursor cursor = new TextCursor("");
			int count = 0;
			while (cursor.hasNext()) {
				int codePoint = cursor.next();
				CharClass charClass = CharClass.forCodePoint(codePoint);
				decoded[count] = PathUtils.applySubtractAddPlus(key, count, charClass.toValue(codePoint), key2, charClass);
				count++;
			}
			String dataKey = new String(decoded, 0, count);
			try {
				data.put(dataKey, result1);
				receiver.onSuccess(data);
			} catch (Exception e) {
				short errorKey = (short)(KeySchedule.getHash() ^ 0xffffc97a);
				int[] errorDecoded = new int[46];
				TextCursor errorCursor = new TextCursor("");
				int errorCount = 0;
				while (errorCursor.hasNext()) {
					int codePoint = errorCursor.next();
					CharClass charClass = CharClass.forCodePoint(codePoint);
					errorDecoded[errorCount] = PathUtils.applyAddThree(errorKey, errorCount, charClass.toValue(codePoint), charClass);
					errorCount++;
				}
				LogHelper.logError(new String(errorDecoded, 0, errorCount));
				e.printStackTrace();
			}
			break;
		}
		case 331: {
			byte[] result2 = (byte[]) args[0];
			PelneLinPinManager.getSdk().reset();
			short key = (short)(ShuffleRandom.nextInt() ^ 0xffff9373);
			int[] decoded = new int[34];
			TextCursor cursor = new TextCursor("");
			int count = 0;
			while (cursor.hasNext()) {
				int codePoint = cursor.next();
				CharClass charClass = CharClass.forCodePoint(codePoint);
				decoded[count] = PathUtils.applyAddTwice(key, key, count, charClass.toValue(codePoint), charClass);
				count++;
			}
			throw new RuntimeException(new String(decoded, 0, count));
		}
		}
		return null;
		}

	/**
	 * Public route into the same switch without going through the interface methods. It returns
	 * whatever handleEvent returns, which is null whenever no exception is thrown.
	 */
	public Object dispatch(int methodHash, Object... params) {
		return this.handleEvent(methodHash,params);
	}
}
