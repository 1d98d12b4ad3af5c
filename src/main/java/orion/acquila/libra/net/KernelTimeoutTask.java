/*
 * Handles a kernel timeout for a PelneLinController session. run passes a fixed index to
 * handleTimeout, which acts only when that index modulo the SeedMixer-derived value is 991. If the
 * session's transaction manager is not stopped and has detected a tag, it only logs a warning.
 * Otherwise it cancels the session, pushes an empty byte array to the kernel listener, resets the
 * session and tells the listener of the timeout.
 */
package orion.acquila.libra.net;

import com.pelriren.pelnelin.interfaces.L2KernelListener;
import com.pelriren.pelnelin.log.PelneLinLogger;

public class KernelTimeoutTask implements Runnable
{
    final PelneLinController session;
    final L2KernelListener listener;

    public KernelTimeoutTask(PelneLinController session, L2KernelListener listener)
    {
        this.session = session;
        this.listener = listener;
    }

    private Object handleTimeout(int code, Object... args)
    {
        if (code % (SeedMixer.nextInt() ^ 984970469) != 991)
        {
            return null;
        }

        // Both checks read the manager through transactionManagerOf. A stopped manager, or one
        // with no tag detected, takes the cancel path.
        if (!PelneLinController.transactionManagerOf(session).isStopped() && PelneLinController.transactionManagerOf(session).isTagDetected())
        {
            String simpleName = getClass().getSimpleName();
            int seed = RandomSource.getSeedInt();
            // Equals seed ^ 17924.
            short key = (short) ((~seed | -17925) & (seed | 17924));
            PelneLinLogger.w(simpleName, FileLogger.decodeString("", key));
        } else
        {
            // The cancelled flag is set before the kernel listener and the session are touched.
            // onTimeout comes last, after reset.
            PelneLinController.setCancelled(session, true);

            int seed = Mt19937.nextInt();
            short key = (short) ((~seed | -14700) & (seed | 14699));
            int[] chars = new int[19];
            CharReader reader = new CharReader("");
            int index = 0;

            while (reader.hasNext())
            {
                int code1 = reader.nextChar();
                Transform transform = Transform.select(code1);
                int value = transform.rotate(code1);
                int xorValue = key ^ index;

                // Bitwise addition of value and xorValue
                int carry = xorValue;
                // This adds value into carry; for example, carry 5 and value 3 end as 8.
                while (value != 0)
                {
                    int xorResult = carry ^ value;
                    value = (carry & value) << 1;
                    carry = xorResult;
                }

                chars[index] = transform.mix(carry);
                index++;
            }

            String decryptedString = new String(chars, 0, index);
            PelneLinLogger.e(decryptedString);

            // The kernel listener gets an empty array here, not null.
            PelneLinController.kernelListenerOf(session).acceptData(new byte[0]);
            PelneLinLogger.e(getClass().getSimpleName(), decryptedString);
            session.reset();
            this.listener.onTimeout();
        }
        return null;
    }

    public Object invoke(int code, Object... args)
    {
        return handleTimeout(code, args);
    }

    @Override
    public void run()
    {
        handleTimeout(15739);
    }
}
