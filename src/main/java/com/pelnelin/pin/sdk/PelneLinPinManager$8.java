/*
 * Implements the same callback interface as a second adapter over an IPinSdkReceiver, with its own
 * fixed code for each callback. handleEvent chooses a branch from the code modulo a divisor
 * derived from SeedRandom.nextInt2(), and each matched branch resets the SDK from
 * PelneLinPinManager.getSdk(). Branch 1028 reports success with a null payload, and branch 621
 * logs a debug message and forwards the error code unchanged. The other matched branches throw a
 * RuntimeException with a decoded message, and unmatched codes return null.
 */
package com.pelnelin.pin.sdk;

import androidx.exifinterface.media.a_2;

import corvus.dorado.volans.codec.CharClass;
import corvus.dorado.volans.codec.KeyShortFirst;
import corvus.dorado.volans.codec.KeySchedule;
import corvus.dorado.volans.codec.LogHelper;
import corvus.dorado.volans.codec.Mt64Random;
import corvus.dorado.volans.codec.Rng;
import corvus.dorado.volans.codec.SeedRandom;
import corvus.dorado.volans.codec.SeededRandom;
import corvus.dorado.volans.codec.ShortTable;
import corvus.dorado.volans.codec.ShuffleRandom;
import corvus.dorado.volans.codec.StringDecoder;
import corvus.dorado.volans.codec.StringDecoder2;
import corvus.dorado.volans.codec.TextCursor;

class PelneLinPinManager$8 extends Object implements IPelneLinPinCallback {
	/**
	 * Receives onSuccess with a null payload or onError with the original code.
	 */
	final IPinSdkReceiver receiver;

	final PelneLinPinManager owner;

	public PelneLinPinManager$8(PelneLinPinManager owner,
			IPinSdkReceiver receiver) {
		this.owner = owner;
		this.receiver = receiver;
	}

	/**
	 * These codes differ from the other adapter's, so the same callback can reach a different
	 * branch here.
	 */
	@Override
	public void tempInitRKICallback(byte[] result) {
		handleEvent(4027,result);
	}

	@Override
	public void setIPEKUnderTemp2Callback(byte[] result) {
		handleEvent(34824,result);
	}

	@Override
	public void getKeyVersionCallback(byte[] ksn) {
		handleEvent(55897,ksn);
	}

	@Override
	public void getTemp2UnderTEKCallback(byte[] result) {
		handleEvent(8622,result);
	}

	@Override
	public void pushPinBlock(byte[] pinBlock) {
		handleEvent(64543,pinBlock);
	}

	@Override
	public void onErrorCallback(int responseCode, String response) {
		handleEvent(1650,responseCode,response);
	}

	@Override
	public void wipeCallback() {
		handleEvent(88493);
	}
	
	/**
	 * Arguments are cast by position, so a branch that reads args[0] relies on the calling
	 * callback having passed a value of that type first.
	 */
	private Object handleEvent(int m,
			Object ... args) {
		switch(m % (SeedRandom.nextInt2() ^ 0x4d9460dc)) {
		case 940: {
			byte[] result = (byte[]) args[0];
			PelneLinPinManager.getSdk().reset();
			short key = (short)(KeyShortFirst.nextShort() ^ 0xffffbff7);
			// The buffer holds at most 34 decoded code points, each combined with the key and its
			// index.
			int[] decoded = new int[34];
			TextCursor cursor = new TextCursor("");
			int count = 0;
			while (cursor.hasNext()) {
				int codePoint = cursor.next();
				CharClass charClass = CharClass.forCodePoint(codePoint);
				decoded[count] = a_2.g(key, key, count, charClass.toValue(codePoint), charClass);
				count++;
			}
			throw new RuntimeException(new String(decoded, 0, count));
		}
		case 867: {
			byte[] data = (byte[]) args[0];
			PelneLinPinManager.getSdk().reset();
			throw new RuntimeException(StringDecoder.decodeInvert("", (short)(ShuffleRandom.nextInt() ^ 0xffff9b68)));
		}
		case 1028: {
			PelneLinPinManager.getSdk().reset();
			try {
				// The receiver gets null instead of a map on this path, so its onSuccess must
				// accept a null argument.
				receiver.onSuccess(null);
			} catch (Exception e) {
				LogHelper.logError(StringDecoder2.addDecode("",
										(short)(SeedRandom.nextInt2() ^ 0x3a55)));
				e.printStackTrace();
			}
			break;
		}
		case 745: {
			byte[] result = (byte[]) args[0];
			PelneLinPinManager.getSdk().reset();
			throw new RuntimeException(ShortTable.decodeMap("",
										(short)(SeedRandom.nextInt2() ^ 0x4786)));
		}
		case 621: {
			int responseCode = (int) args[0];
			String response = (String) args[1];
			// The log message is a decoded prefix, the response code, a second decoded string,
			// then the response text.
			StringBuilder builder = new StringBuilder();
			short key = (short)(Mt64Random.nextInt() ^ 0x15ec);
			short key2 = (short)(Mt64Random.nextInt() ^ 0x3198);
			int[] decoded = new int[10];
			TextCursor cursor = new TextCursor("");
			int count = 0;
			while (cursor.hasNext()) {
				int codePoint = cursor.next();
				CharClass charClass = CharClass.forCodePoint(codePoint);
				decoded[count] = PathUtils.applySubtractAddPlus(key, count, charClass.toValue(codePoint), key2, charClass);
				count++;
			}
			builder.append(new String(decoded, 0, count));
			builder.append(responseCode);
			short key3 = (short)(SeededRandom.nextInt() ^ 0xfffff4ce);
			int[] decoded2 = new int[11];
			TextCursor cursor2 = new TextCursor("");
			int count2 = 0;
			while (cursor2.hasNext()) {
				int codePoint = cursor2.next();
				CharClass charClass = CharClass.forCodePoint(codePoint);
				decoded2[count2] = PathUtils.applyAddThree(key3, count2, charClass.toValue(codePoint), charClass);
				count2++;
			}
			builder.append(new String(decoded2, 0, count2));
			builder.append(response);
			String message = builder.toString();
			short tagKey = (short)(KeySchedule.getHash() ^ 0xffffc0de);
			int[] tagDecoded = new int[4];
			TextCursor tagCursor = new TextCursor("");
			int tagCount = 0;
			while (tagCursor.hasNext()) {
				int codePoint = tagCursor.next();
				CharClass charClass = CharClass.forCodePoint(codePoint);
				int value = charClass.toValue(codePoint);
				short[] table = ShortTable.VALUES;
				// key + key + count is computed before the XOR, and the table index wraps with
				// tagCount % table.length.
				tagDecoded[tagCount] = charClass.fromValue((table[tagCount % table.length] ^ tagKey + tagKey + tagCount) + value);
				tagCount++;
			}
			LogHelper.logDebug(new String(tagDecoded, 0, tagCount), message);
			// The reset comes after logging. Unlike the other adapter, there is no manufacturer
			// check, so responseCode reaches onError unchanged.
			PelneLinPinManager.getSdk().reset();
			try {
				receiver.onError(responseCode, response);
			} catch (Exception e) {
				short errorKey = (short)(Rng.nextInt() ^ 0x21fb);
				int[] errorDecoded = new int[24];
				TextCursor errorCursor = new TextCursor("");
				int errorCount = 0;
				while (errorCursor.hasNext()) {
					int codePoint = errorCursor.next();
					CharClass charClass = CharClass.forCodePoint(codePoint);
					errorDecoded[errorCount] = charClass.fromValue(a_2.f(errorKey, errorKey, errorKey, errorCount, charClass.toValue(codePoint)));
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
			throw new RuntimeException(ShortTable.decodeSum("",
										(short)(ShuffleRandom.nextInt() ^ 0xffffd3d6)));
		}
		case 331: {
			byte[] result2 = (byte[]) args[0];
			PelneLinPinManager.getSdk().reset();
			short key = (short)(Rng.nextInt() ^ 0x35f2);
			short key2 = (short)(Rng.nextInt() ^ 0x683e);
			int[] decoded = new int[34];
			TextCursor cursor = new TextCursor("");
			int count = 0;
			while (cursor.hasNext()) {
				int codePoint = cursor.next();
				CharClass charClass = CharClass.forCodePoint(codePoint);
				int value = charClass.toValue(codePoint);
				short[] table = ShortTable.VALUES;
				// count * key2 + key is evaluated before the XOR, so the value subtracted depends
				// on both the table entry and the index.
				decoded[count] = charClass.fromValue(value - (table[count % table.length] ^ count * key2 + key));
				count++;
			}
			throw new RuntimeException(new String(decoded, 0, count));
		}
		}
		return null;
		}

	/**
	 * Public route into the same switch. It returns handleEvent's result, which is null when no
	 * branch throws.
	 */
	public Object dispatch(int methodHash, Object... params) {
		return this.handleEvent(methodHash,params);
	}
}
