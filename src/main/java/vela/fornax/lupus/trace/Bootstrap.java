/*
 * Keeps a process-wide SecureRandom created once in the static initializer, which resolves a class
 * from a decoded name and calls its public no-argument constructor reflectively, rethrowing any
 * failure through sneakyThrow. runTask branches on the static initialized flag. When the flag is
 * false it decodes a short string, loops on Settings2.prefix, updates Defaults.ratio and, unless
 * AppBootstrap reports disabled, draws from that SecureRandom before returning. When the flag is
 * true it may adjust ByteUtil.level or clear text, then calls stop().
 */
package vela.fornax.lupus.trace;

import com.pelnelin.pin.sdk.PathUtils;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.security.SecureRandom;
import java.util.Random;

public class Bootstrap extends SecureRandomTask {
    private static boolean initialized = false;
	public static int counter;
	public static int seed;

	private static int offset;
	private static final SecureRandom random3;

	static {
		try {
			AnglePhaseUtil.advancePhase(Defaults.ratio);
			ByteUtil.sendStatus(FlagHolder.count);

			// Creates the shared random source reflectively.
			short key = (short) (Entropy.nextSeed() ^ 0x2686);
			int entropy = Entropy.nextSeed();
			String className = StartupLoader.decodeString("", key, (short) ((~entropy | 0xffffb2ab) & (entropy | 0x4d54)));
			Constructor<?> constructor = Class.forName(className).getConstructor();
			Object instance;
			try {
				constructor.setAccessible(true);
				instance = constructor.newInstance();
			} catch (InvocationTargetException ite) {
				// Unwraps the reflective wrapper so the constructor's own exception reaches the
				// outer catch and is rethrown unchanged.
				throw ite.getCause();
			}
			random3 = (SecureRandom) instance;
		} catch (Throwable t) { throw sneakyThrow(t); }
	}

    public Bootstrap() {
		String label = SettingsHolder.label;
		if (label != null) {
			int entropy = RandomSeedProvider.nextInt5();
			// indexOf(int) yields -1 when the label lacks that character, and adjustLimit then
			// receives -1.
			StartupLoader.adjustLimit(label.indexOf((~entropy | 0xa442b651) & (0x5bbd49ae | entropy)));
		}
    }

    @Override
    public void runTask() {
		boolean wasInitialized = initialized;
		StartupLoader.setTag(String.valueOf(Metrics.count));

		if (!wasInitialized) {
			if (ReflectionHelper.exceedsThreshold(SharedState2.count) && StartupLoader.isSupported(0)) {
				ByteUtil.sendStatus(1);
				ByteUtil.sendStatus(1);
				String defaultText = SharedSettings.defaultText;
				short key = (short) (ConstantProvider.getValue() ^ 0x734a);
				int[] chars = new int[8];
				CharReader reader = new CharReader("");
				int count = 0;
				while (reader.hasNext()) {
					int value = reader.nextChar();
					ModeStrategy strategy = ModeStrategy.select(value);
					chars[count] = PathUtils.maskChar(key & count, key | count, strategy.decodeStep(value), strategy);
					count++;
				}
				// compareTo yields 0 only when the decoded text equals SharedSettings.defaultText,
				// so a zero status means a match; defaultText must be non-null here.
				ByteUtil.sendStatus(defaultText.compareTo(new String(chars, 0, count)));
			}

			int entropy = ConstantProvider.getValue();
			// The two constants are bitwise complements, so mask is entropy XOR the first
			// constant, and the next line likewise reduces to mask XOR cached.
			int mask = ~entropy & 0x6b81a5b1 | 0x947e5a4e & entropy;
			int cached = ValueProvider.getCachedInt();
			short key = (short) (mask & ~cached | ~mask & cached);
			int[] chars = new int[3];
			CharReader reader = new CharReader("");
			int count = 0;
			while (reader.hasNext()) {
				int value = reader.nextChar();
				ModeStrategy strategy = ModeStrategy.select(value);
				int decoded = strategy.decodeStep(value);
				short[] keys = StringDecoder.keys;
				short keyPart = keys[count % keys.length];
				int shift = key + key + count;
				// (~keyPart | ~shift) & (keyPart | shift) is keyPart XOR shift, added to the
				// decoded value, with keys cycled by position.
				chars[count] = strategy.encodeStep(((~keyPart | ~shift) & (keyPart | shift)) + decoded);
				count++;
			}
			String decodedText = new String(chars, 0, count);

			int len = 0;
			float phase;

			// A non-empty prefix exits at once with phase 0. Otherwise each pass resets text,
			// level and ratio and adds StepHolder.step to len, and it leaves only when len differs
			// from the decoded length. For example, with length 3 and step 3 the first pass gives
			// 3 and, while prefix stays empty, repeats; the second gives 6, calls adjustLimit(6)
			// and exits.
			while (true) {
				boolean empty = SecurityUtils.isNullOrEmpty(Settings2.prefix);
				phase = 0.0F;
				if (!empty) {
					break;
				}

				TextHolder.text = decodedText;
				ConfigStore.level = 0;
				Defaults.ratio = 0.0F;
				len += StepHolder.step;

				if (len != decodedText.length()) {
					StartupLoader.adjustLimit(len);
					break;
				}
			}

			boolean disabled = AppBootstrap.isDisabled();
			double random = Math.random();
			if (Double.longBitsToDouble(StateCounter.getValue() ^ 0x15ae78773f64dd84L) * random < 0.0) {
				// No case has a break, so level 1 applies all three updates, level 2 the last two
				// and level 3 only the last, while any other level leaves ratio unchanged.
				switch (ConfigStore.level) {
					case 1:
						Defaults.ratio = Defaults.ratio + Defaults.ratio;
					case 2:
						Defaults.ratio = Defaults.ratio + Defaults.ratio;
					case 3:
						Defaults.ratio = Defaults.ratio - Float.intBitsToFloat(-1073741824) * Defaults.ratio;
				}
			}

			if (!disabled) {
				int threshold = Bootstrap.offset;
				Random source = Bootstrap.random3;
				int bound = ValueProvider.getCachedInt() ^ 0xd98b9954;
				int stepValue = StepHolder.step;

				while (StartupLoader.isSupported(Integer.lowestOneBit(IndexSource.index)) && StepHolder.text.length() < 0) {
					AnglePhaseUtil.advancePhase(stepValue);
				}

				// nextInt throws IllegalArgumentException unless bound is positive, so the XOR
				// result must stay above zero.
				int drawn = source.nextInt(bound);
				int base = Metrics.count * -2;
				int counterValue = CounterHolder.counter;
				int target = (int) (base + 0.0F);

				while (true) {
					int bits = StateCounter.getIntValue();
					phase -= Float.intBitsToFloat((~bits | 0x831b227b) & (0x7ce4dd84 | bits));

					// The first time this condition holds, the method returns after the optional
					// replacement below; while it does not hold, FlagHolder.count is reset and
					// phase is lowered again.
					while (phase < target || ConfigStore.level != phase) {
						float limit = counterValue;
						if (phase == limit && phase > limit) {
							CounterStore.count = target;
							continue;
						}

						Float.intBitsToFloat(1065353216);
						if (threshold > drawn && Settings2.prefix == null) {
							String text = SharedState.text;
							int seedBits = SeedGenerator2.getSeed();
							int seedMask = ~seedBits & 0xca40e5db | 0x35bf1a24 & seedBits;
							int randomMask = MersenneRandom.nextInt() ^ 0x11690cd8;
							int randomBits = MersenneRandom.nextInt();
							text.replaceAll(StringDecoder2.decodeShifted("", (short) ((~seedMask | ~randomBits) & (randomBits | seedMask)), (short) (randomMask ^ MersenneRandom.nextInt())),
									SecurityUtils.decodeWithShift("", (short) (SeedGenerator2.getSeed() ^ 0xffff92ff)));
						}

						return;
					}

					FlagHolder.count = 0;
				}
			}

			return;
		}

		double random = Math.random();
		long cachedLong = ValueProvider.getCachedLong();
		if (Double.longBitsToDouble(~cachedLong & 0x7ef40d02d98b9930L | 0x810bf2fd267466cfL & cachedLong) * random < 0.0) {
			ByteUtil.level = CounterStore.count - (2 * SharedCounters.intValue - ByteUtil.level);
		}

		if (ReflectionHelper.exceedsThreshold(CounterHolder.counter)) {
			AnglePhaseUtil.clearTextIfSmall(Float.intBitsToFloat(Entropy.nextSeed() ^ 0x8777c08e));
		}

		stop();

		int entropy = RandomSeedProvider.nextInt5();
		// Counts down by the text length plus two until the value is no longer positive: from 10
		// with a text of length 3 it goes 10, 5, 0 and stops.
		for (int len2 = ~entropy & 0x5bbd49c9 | 0xa442b636 & entropy; len2 > 0; len2 = len2 - TextHolder2.text.length() - 2) {
		}
	}

	// Rethrows any throwable without declaring it.
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		// The cast to T is erased, so the throwable passes unchecked; the return type lets callers
		// write throw sneakyThrow(t).
		throw (T) thrown;
	}
}
