/*
 * Static helpers around shared input state and reflective calls. updateView and normalizeCode work
 * on the static inputView and rawCode fields; the handle and rethrow methods pass errors to
 * ErrorReporter or throw them unchanged; postRunnable invokes a method on a Handler found by
 * decoded names. runLoader repeats rounds whose count comes from a reflectively called method and
 * schedules one task per round on the StartupLoader executor. It then calls a static no-argument
 * method.
 */
package vela.fornax.lupus.trace;

import android.content.res.Resources;
import android.os.Handler;
import android.widget.EditText;
import android.widget.TextView;

import androidx.exifinterface.media.a_2;

import com.pelnelin.pin.sdk.PathUtils;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class ReflectiveLauncher3 {
	/**
	 * Starts at 42 and is divided by step in the scheduled lambdas; a step of 0 makes those tasks
	 * throw ArithmeticException.
	 */
	static int counter = 42;
	static String code;
	public static EditText inputView;
	public static int step;
	public static String rawCode;
	
	public static void updateView(){
		// inputView must be assigned before this runs, or setText throws NullPointerException.
		TextView view = inputView;
		int seedBits = SeedGenerator.nextSeed();
		short key = (short) ((~seedBits & 0x7a178a68 | 0x85e87597 & seedBits) ^ Entropy.nextSeed());
		int entropy = Entropy.nextSeed();
		view.setText(Utils2.decodeXor("", key, (short) ((~entropy | 0xfffff306) & (entropy | 0xcf9))));
	}

	public static void normalizeCode(){
		// rawCode must be non-null, and toUpperCase uses the default locale, so the result can
		// differ between device locales.
		code = rawCode.toUpperCase();
	}

	public static void handleResourceNotFound(Resources.NotFoundException e) {
		ErrorReporter.report(e);
	}

	public static void rethrowNullPointerChecked(NullPointerException e) {
		// Rethrows the same instance unchanged; unchecked types need no throws clause.
		throw e;
	}

	public static void rethrowNullPointer(NullPointerException e) {
		throw e;
	}

	public static void rethrowError(Error e) {
		throw e;
	}

	public static void handleUncaught(Thread thread, Throwable ex) {
		ErrorReporter.report(ex);
	}

	public static void handleClassNotFound(ClassNotFoundException e) {
		ErrorReporter.report(e);
	}

	// Posts the runnable to the handler through reflection.
	public static void postRunnable(Handler handler, Runnable runnable) {
		try {
			int constant = ConstantProvider.getValue();
			int seedBits = SeedGenerator.nextSeed();
			Class<?> handlerClass = Class.forName(StartupLoader.decodeString("",
					(short) ((~constant & 0x6b8187a0 | 0x947e785f & constant) ^ SeedGenerator.nextSeed()),
					(short) ((~seedBits | 0x7a17cc9f) & (0x85e83360 | seedBits) ^ SeedGenerator.nextSeed())));
			Class<?>[] parameterTypes = new Class<?>[1];
			int stateBits = StateCounter.getIntValue();
			parameterTypes[0] = Class.forName(StringDecoder.decodeWithKey("",
					(short) (~stateBits & ~0x60f8 | 0x60f8 & stateBits)));
			Object[] args = {runnable};
			int entropy = Entropy.nextSeed();
			int mask = ~entropy & 0x44abbdfd | 0xbb544202 & entropy;
			int cached = ValueProvider.getCachedInt();
			// getMethod matches only public methods, including inherited ones, whose parameter
			// list is exactly the one type built above.
			Method method = handlerClass.getMethod(NameDecoder.decode("", (short) (mask & ~cached | ~mask & cached)), parameterTypes);
			try {
				method.setAccessible(true);
				method.invoke(handler, args);
			} catch (InvocationTargetException e) {
				// Unwraps the call's own exception so the caller sees it rather than the
				// reflective wrapper.
				throw e.getCause();
			}
		} catch (Throwable t) {
			throw sneakyThrow(t);
		}
	}

	public static void runLoader() throws Throwable {
		int round = 0;

		while (true) {
			short key = (short) (SeedGenerator2.getSeed() ^ 0xffffa6af);
			int[] chars = new int[14];
			CharReader reader = new CharReader("");
			int count = 0;
			while (reader.hasNext()) {
				int value = reader.nextChar();
				ModeStrategy strategy = ModeStrategy.select(value);
				chars[count] = PathUtils.offsetChar(key & count, key | count, strategy.decodeStep(value), strategy);
				count++;
			}
			String className = new String(chars, 0, count);

			// The number of rounds comes from a reflectively called method; failures count as zero.
			int rounds = 0;
			Class<?> clazz;
			try {
				clazz = Class.forName(className);
			} catch (Exception e) {
				clazz = null;
			}
			if (clazz != null) {
				int entropy = Entropy.nextSeed();
				String methodName = StringDecoder.decodeDoubling("", (short) (~entropy & 0x7005 | ~0x7005 & entropy));
				try {
					// The Double result is multiplied by 100, truncated to int, then taken modulo
					// 5: 0.37 gives 37 and 2 rounds, while a negative result gives a negative
					// count and ends the loop. A missing class, a missing or non-static method, or
					// a null or non-Double result all count as zero.
					rounds = Double.valueOf(((Double) clazz.getDeclaredMethod(methodName).invoke(null)).doubleValue()
							* 100.0).intValue() % 5;
				} catch (Exception e) {
					rounds = 0;
				}
			}

			// rounds is recomputed on every pass, so the loop ends the first time the round index
			// reaches the latest count.
			if (round >= rounds) {
				break;
			}

			short key2 = (short) (MersenneRandom.nextInt() ^ 0x3368);
			int[] chars2 = new int[14];
			CharReader reader2 = new CharReader("");
			int count2 = 0;
			while (reader2.hasNext()) {
				int value = reader2.nextChar();
				ModeStrategy strategy = ModeStrategy.select(value);
				int decoded = strategy.decodeStep(value);
				short[] keys = StringDecoder.keys;
				short keyPart = keys[count2 % keys.length];
				int shift = key2 + key2 + count2;
				// (~keyPart | ~shift) & (keyPart | shift) equals keyPart XOR shift, with keys
				// cycled by position.
				chars2[count2] = strategy.encodeStep(((~keyPart | ~shift) & (keyPart | shift)) + decoded);
				count2++;
			}
			String className2 = new String(chars2, 0, count2);

			int mode = 0;
			Class<?> clazz2;
			try {
				clazz2 = Class.forName(className2);
			} catch (Exception e) {
				clazz2 = null;
			}
			if (clazz2 != null) {
				int entropy = MersenneRandom.nextInt();
				short nameKey = (short) ((~entropy | 0xfffff585) & (entropy | 0xa7a));
				int entropy2 = MersenneRandom.nextInt();
				short nameShift = (short) ((~entropy2 | 0xffffe6e7) & (entropy2 | 0x1918));
				int[] nameChars = new int[6];
				CharReader nameReader = new CharReader("");
				int nameCount = 0;
				while (nameReader.hasNext()) {
					int value = nameReader.nextChar();
					ModeStrategy strategy = ModeStrategy.select(value);
					nameChars[nameCount] = PathUtils.mixChar(nameKey & nameCount, nameKey | nameCount, strategy.decodeStep(value), nameShift, strategy);
					nameCount++;
				}
				String methodName = new String(nameChars, 0, nameCount);
				try {
					mode = Double.valueOf(((Double) clazz2.getDeclaredMethod(methodName).invoke(null)).doubleValue()
							* 100.0).intValue() % 4;
				} catch (Exception e) {
					mode = 0;
				}
			}

			StringDecoder2.reset();
			// Modes 0 and 1 both schedule counter /= step; any other value, including 2, 3 or a
			// negative mode, schedules a new ReflectiveLauncher4.
			StartupLoader.runOnExecutor(mode != 0 ? mode != 1 ? new ReflectiveLauncher4() : () -> counter /= step : () -> counter /= step);
			round++;
		}

		short key = (short) (Entropy.nextSeed() ^ 0x30e4);
		int[] chars = new int[23];
		CharReader reader = new CharReader("");
		int count = 0;
		while (reader.hasNext()) {
			int value = reader.nextChar();
			ModeStrategy strategy = ModeStrategy.select(value);
			// (key | count) & (~key | ~count) is key XOR count, subtracted from each decoded
			// value.
			chars[count] = strategy.encodeStep(strategy.decodeStep(value) - ((key | count) & (~key | ~count)));
			count++;
		}
		Class<?> implClass = a_2.k(chars, 0, count);

		int constant = ConstantProvider.getValue();
		short nameKey = (short) ((~constant | 0xfffffac2) & (constant | 0x53d));
		int constant2 = ConstantProvider.getValue();
		short nameStep = (short) ((~constant2 | 0xffffcc81) & (constant2 | 0x337e));
		int[] nameChars = new int[2];
		CharReader nameReader = new CharReader("");
		int nameCount = 0;
		while (nameReader.hasNext()) {
			int value = nameReader.nextChar();
			ModeStrategy strategy = ModeStrategy.select(value);
			int decoded = strategy.decodeStep(value);
			int product = nameCount * nameStep;
			// The subtracted term reduces to product XOR nameKey, where product grows by nameStep
			// per position.
			nameChars[nameCount] = strategy.encodeStep(decoded - ((~product | ~nameKey) & (product | nameKey)));
			nameCount++;
		}

		Method methodToCall = a_2.q(nameChars, 0, nameCount, implClass, null);
		try {
			methodToCall.setAccessible(true);
			// A null target and a null argument array require the resolved method to be static and
			// take no parameters.
			methodToCall.invoke(null, (Object[]) null);
		} catch (InvocationTargetException e) {
			throw e.getCause();
		}
	}

	// Rethrows any throwable without declaring it.
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
