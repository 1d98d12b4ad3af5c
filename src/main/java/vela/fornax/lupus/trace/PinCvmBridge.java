package vela.fornax.lupus.trace;

public class PinCvmBridge {
    static {
        System.loadLibrary("pin-cvm-lib");
    }

    public static native int xc(Object request);
}
