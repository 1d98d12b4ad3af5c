/*
 * Asks the PIN manager of a PinAppManager for an encrypted PIN for the stored amount and currency.
 * run passes a fixed index to dispatchPinRequest, which goes ahead only when that index modulo the
 * SeedMixer-derived value is 991. The result comes back through a PinSdkCallback built around this
 * task.
 */
package orion.acquila.libra.net;

import com.pelriren.pelnelin.constants.CurrencyCode;
import com.pelriren.pelnelin.utils.PelneLinInfo;

import java.util.Currency;

public class PinRequestTask implements Runnable
{
    final PinAppManager pinSession;
    final ResultListener listener;
    final long amount;
    final CurrencyCode currency;

    public PinRequestTask(PinAppManager pinSession, ResultListener listener, CurrencyCode currency, long amount)
    {
        this.pinSession = pinSession;
        this.listener = listener;
        this.currency = currency;
        this.amount = amount;
    }

    public static int xorInts(int a, int b)
    {
        // Same as a ^ b. For example, a 6 and b 3 give ~2 & 7 = 5.
        return (~a | ~b) & (a | b);
    }

    private Object dispatchPinRequest(int index, Object... args)
    {
        int opCode = index % (SeedMixer.nextInt() ^ 984970469);
        if (opCode != 991)
        {
            return null;
        }

        PinSdkCallback pinSdkListener = new PinSdkCallback(this);
        // Currency.getInstance throws IllegalArgumentException when the currency's toString is not
        // a supported ISO 4217 code. The other arguments are read from the session and
        // PelneLinInfo at call time.
        PinAppManager.getPinManager(this.pinSession).getEncryptedPin(Currency.getInstance(currency.toString()), "", amount, pinSdkListener, PinAppManager.getBuffer(this.pinSession), PinAppManager.callBuildPinRequest(this.pinSession), PinAppManager.getDisplayIdOf(this.pinSession), PinAppManager.getScratch(this.pinSession), PelneLinInfo.getForceAmountThousandSeparator(), PelneLinInfo.getForceAmountDecimalSeparator());
        return null;
    }

    public Object invoke(int index, Object... args)
    {
        return dispatchPinRequest(index, args);
    }

    @Override
    public void run()
    {
        dispatchPinRequest(77189);
    }
}
