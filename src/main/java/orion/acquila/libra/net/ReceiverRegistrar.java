/*
 * Registers a receiver through reflection. registerReceiver packs its four arguments and hands
 * them to invokeRegisterReceiver, which builds a target class name, the receiver and filter
 * parameter classes and a method name from character readers. It then looks up the matching public
 * method on the built class and invokes it on the given Context. The invoked method's own
 * exception is rethrown, and its result is returned as an Intent. isRegistrationDisabled answers
 * false for every key.
 */
package orion.acquila.libra.net;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.exifinterface.media.a_2;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class ReceiverRegistrar {

    public static boolean isRegistrationDisabled(int key) {
        return false;
    }

    public static Object invokeRegisterReceiver(int key, Object... params) throws Throwable {
        // Runs only when key modulo the SeedMixer-derived divisor is 2; otherwise null is returned
        // without any call. A zero divisor throws ArithmeticException.
        if (key % (SeedMixer.nextInt() ^ 0x3ab574e5) != 2) {
            return null;
        } else {
            // params must hold at least four values of these types in this order; a wrong type
            // throws ClassCastException, and a null in slot 3 throws NullPointerException on
            // unboxing.
            Context context = (Context) params[0];
            BroadcastReceiver receiver = (BroadcastReceiver) params[1];
            IntentFilter filter = (IntentFilter) params[2];
            int flags = (Integer) params[3];

            // Получаем класс, у которого вызывается метод регистрации
            short contextBase = (short) (SecureRandomSource.randomInt() ^ 0x54f2);
            int contextSeed = SecureRandomSource.randomInt();
            // This is contextSeed XOR 0x7ab9 in 16 bits.
            short contextStep = (short) ((~contextSeed | 0xffff8546) & (contextSeed | 0x7ab9));
            int[] contextChars = new int[23];
            CharReader contextReader = new CharReader("");
            int contextLength = 0;
            while (contextReader.hasNext()) {
                int ch = contextReader.nextChar();
                Transform transform = Transform.select(ch);
                int rotated = transform.rotate(ch);
                int sum = contextBase;
                int carry = contextLength;
                // Carry addition that leaves sum = contextBase + contextLength.
                while (carry != 0) {
                    int xor = sum ^ carry;
                    carry = (carry & sum) << 1;
                    sum = xor;
                }
                contextChars[contextLength] = a_2.C(sum & rotated, rotated | sum, contextStep, transform);
                contextLength = (contextLength | 1) + (contextLength & 1);
            }
            // a_2.k turns the built characters into a Class; the 23-slot array bounds the length
            // of the name.
            Class<?> contextClass = a_2.k(contextChars, 0, contextLength);

            // Получаем классы параметров метода
            int receiverSeed = SeedMixer.nextInt();
            // This is receiverSeed XOR 0x3574.
            short receiverBase = (short) ((~receiverSeed | 0xffffca8b) & (receiverSeed | 0x3574));
            int[] receiverChars = new int[33];
            CharReader receiverReader = new CharReader("");
            int receiverLength = 0;
            while (receiverReader.hasNext()) {
                int ch = receiverReader.nextChar();
                Transform transform = Transform.select(ch);
                int rotated = transform.rotate(ch);
                short[] shifts = KeyTable.shifts;
                short shift = shifts[receiverLength % shifts.length];
                int sum = receiverBase + receiverBase;
                int carry = receiverLength;
                while (carry != 0) {
                    int xor = sum ^ carry;
                    carry = (sum & carry) << 1;
                    sum = xor;
                }
                // The carry loop made sum = 2 * receiverBase + receiverLength, and (~shift & sum)
                // | (~sum & shift) is shift XOR sum.
                receiverChars[receiverLength] = transform.mix((~shift & sum | ~sum & shift) + rotated);
                receiverLength++;
            }
            Class<?> receiverClass = a_2.k(receiverChars, 0, receiverLength);

            int filterSeed = ConstantProvider.nextInt4();
            // This is filterSeed XOR 0xffffbf66, kept to 16 bits.
            short filterBase = (short) ((~filterSeed | 0x4099) & (filterSeed | 0xffffbf66));
            int[] filterChars = new int[28];
            CharReader filterReader = new CharReader("");
            int filterLength = 0;
            while (filterReader.hasNext()) {
                int ch = filterReader.nextChar();
                Transform transform = Transform.select(ch);
                int rotated = transform.rotate(ch);
                int sum = filterBase + filterBase;
                int carry = filterBase;
                // Adds filterBase to its double, tripling it: for 2, one pass gives 6 with carry
                // 0.
                while (carry != 0) {
                    int xor = sum ^ carry;
                    carry = (sum & carry) << 1;
                    sum = xor;
                }
                filterChars[filterLength] = a_2.A(sum & filterLength, sum | filterLength, rotated, transform);
                int increment = 1;
                while (increment != 0) {
                    int xor = filterLength ^ increment;
                    increment = (filterLength & increment) << 1;
                    filterLength = xor;
                }
            }

            // The order receiver class, filter class, int must match the target method's parameter
            // list, since getMethod matches on exact types; the argument array below follows the
            // same order.
            Class<?>[] parameterTypes = new Class<?>[]{receiverClass, a_2.k(filterChars, 0, filterLength), int.class};
            Object[] params1 = new Object[]{receiver, filter, flags};

            // Имя метода
            int nameSeed = ConstantProvider.nextInt4();
            short nameBase = (short) ((~nameSeed | 0x78ef) & (nameSeed | 0xffff8710));
            int stepSeed = ConstantProvider.nextInt4();
            // (~s & ~M) | (M & s) is stepSeed XOR ~0x507e.
            short nameStep = (short) (~stepSeed & ~0x507e | 0x507e & stepSeed);
            int[] nameChars = new int[16];
            CharReader nameReader = new CharReader("");
            int nameLength = 0;
            while (nameReader.hasNext()) {
                int ch = nameReader.nextChar();
                Transform transform = Transform.select(ch);
                int rotated = transform.rotate(ch);
                int step = nameLength * nameStep;
                // Each character is step XOR nameBase plus the rotated character, passed through
                // mix.
                nameChars[nameLength] = transform.mix((~step & nameBase | ~nameBase & step) + rotated);
                int increment = 1;
                while (increment != 0) {
                    int xor = nameLength ^ increment;
                    increment = (nameLength & increment) << 1;
                    nameLength = xor;
                }
            }

            // getMethod finds only public methods and throws NoSuchMethodException when the name
            // and types match none; that exception leaves this method unchanged.
            Method method = contextClass.getMethod(new String(nameChars, 0, nameLength), parameterTypes);

            Object result;
            try {
                method.setAccessible(true);
                // вызываем метод
                result = method.invoke(context, params1);
            } catch (InvocationTargetException e) {
                // прокидываем выше оригинальное исключение метода
                throw e.getCause();
            }

            // The cast throws ClassCastException if the invoked method returns anything other than
            // an Intent or null.
            return (Intent) result;
        }
    }

    /**
     * The fixed key 51620 selects the registration path; whether it passes the gate depends on the
     * SeedMixer value.
     */
    public static Intent registerReceiver(Context context, BroadcastReceiver reciever, IntentFilter filter, int flags) throws Throwable {
        return (Intent) invokeRegisterReceiver(51620, context, reciever, filter, flags);
    }

}
