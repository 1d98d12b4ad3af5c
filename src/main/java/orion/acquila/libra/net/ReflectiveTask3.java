package orion.acquila.libra.net;

import android.widget.EditText;

import androidx.exifinterface.media.a_2;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class ReflectiveTask3 implements Runnable {
	public static void setEditText(EditText editText) {
		ReflectiveTask.editText = editText;
	}

	// the remainder of the code selects the action
	private Object handle(int code, Object... args) {
		try {
			if (code % (SeedMixer.nextInt() ^ 0x3ab574e5) != 991) {
				return null;
			}
			int seed = OffsetProvider.nextInt();
			short key = (short) ((~seed | 0xffffcd75) & (seed | 0x328a));
			short step = (short) (OffsetProvider.nextInt() ^ 0x3a2);
			int[] codePoints = new int[25];
			CharReader reader = new CharReader("");
			int length = 0;
			while (reader.hasNext()) {
				int raw = reader.nextChar();
				Transform t = Transform.select(raw);
				codePoints[length] = a_2.z(key, length, t.rotate(raw), step, t);
				length++;
			}
			Class<?> cls = a_2.k(codePoints, 0, length);
			int salt = RandomSource.getSeedInt();
			Method method = cls.getDeclaredMethod(
					StringDecoder.decode("", (short) ((~salt | 0xffffbbd7) & (salt | 0x4428))),
					(Class<?>[]) null);
			Object result;
			try {
				method.setAccessible(true);
				result = method.invoke(null, (Object[]) null);
			} catch (InvocationTargetException e) {
				throw e.getCause();
			}
			((Action) result).perform();
			return null;
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	public Object dispatch(int code, Object... args) {
		return handle(code, args);
	}

	@Override
	public void run() {
		handle(2220);
	}

	// rethrows any throwable without declaring it
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
