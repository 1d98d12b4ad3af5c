package orion.acquila.libra.net;

import androidx.exifinterface.media.a_2;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class ReflectiveInvokeTask2 implements Runnable {
    @Override
    public final void run() {
        try {
            // Decodes the name of the target class
            int seed = ShiftKey.value();
            short base = (short) (~seed & 0x63a5 | ~0x63a5 & seed);
            int[] classNameChars = new int[60];
            CodePointReader reader = new CodePointReader("");
            int length = 0;
            while (reader.hasNext()) {
                int codePoint = reader.next();
                CharMapper mapper = CharMapper.forCodePoint(codePoint);
                int index = mapper.toIndex(codePoint);
                int sum = base + base;
                int carry = length;
                while (carry != 0) {
                    int partial = sum ^ carry;
                    carry = (sum & carry) << 1;
                    sum = partial;
                }
                while (index != 0) {
                    int partial = sum ^ index;
                    index = (index & sum) << 1;
                    sum = partial;
                }
                classNameChars[length] = mapper.fromIndex(sum);
                length++;
            }
            Class hostClass = a_2.k(classNameChars, 0, length);
            // Decodes the name of the static method to invoke
            int nameSeed = NameKey.value();
            short step = (short) (MaskKey.value() ^ 0x658);
            short methodBase = (short) ((~nameSeed | 0xae709959) & (0x518f66a6 | nameSeed) ^ MaskKey.value());
            int[] methodNameChars = new int[15];
            CodePointReader methodReader = new CodePointReader("");
            int methodLength = 0;
            while (methodReader.hasNext()) {
                int codePoint = methodReader.next();
                CharMapper mapper = CharMapper.forCodePoint(codePoint);
                int index = mapper.toIndex(codePoint) - ((step & methodLength) + (step | methodLength));
                int carry = methodBase;
                while (carry != 0) {
                    int partial = index ^ carry;
                    carry = (index & carry) << 1;
                    index = partial;
                }
                methodNameChars[methodLength] = mapper.fromIndex(index);
                int increment = 1;
                while (increment != 0) {
                    int partial = methodLength ^ increment;
                    increment = (methodLength & increment) << 1;
                    methodLength = partial;
                }
            }
            Method method = a_2.q(methodNameChars, 0, methodLength, hostClass, null);
            try {
                method.setAccessible(true);
                method.invoke(null, null);
                return;
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
