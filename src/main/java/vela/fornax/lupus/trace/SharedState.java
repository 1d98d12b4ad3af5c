package vela.fornax.lupus.trace;

/**
 * The slot that the PIN app's messenger handler hands received bytes to (a ByteSlot); text is
 * state of the obfuscator's decoy code in Bootstrap.
 */
public abstract class SharedState {
    public static String text = "";

    public abstract void setData(byte[] data);
}
