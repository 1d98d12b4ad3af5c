package orion.acquila.libra.net;

import com.squareup.moshi.Json;

public class ThreatFlags {

    @Json(name = "root")

    private boolean root;


    @Json(name = "debugger")

    private boolean debugger;

    @Json(name = "emulator")

    private boolean emulator;

    @Json(name = "appTamper")

    private boolean appTamper;

    @Json(name = "hooking")

    private boolean hooking;

    private Object accessField(int opcode, Object... args)
    {
        switch(opcode % (DispatchKey.get() ^ 0x3ab574e5)){
            case 1:
                return appTamper;
            case 2:
                return debugger;
            case 3:
                return emulator;
            case 4:
                return hooking;
            case 5:
                return root;
            case 6:
                this.appTamper = ((Boolean) args[0]).booleanValue();
                break;
            case 7:
                this.debugger = ((Boolean) args[0]).booleanValue();
                break;
            case 8:
                this.emulator = ((Boolean) args[0]).booleanValue();
                break;
            case 9:
                this.hooking = ((Boolean) args[0]).booleanValue();
                break;
            case 10:
                this.root = ((Boolean) args[0]).booleanValue();
                break;
            default:
                break;
        }

        return null;
    }

    public static boolean isInfinite(float value) {
        return Float.isInfinite(value);
    }

    public void setHooking(boolean hooking) {
        accessField(0x154e5, hooking);

    }

    public boolean isHooking() {
        return (boolean) accessField(0x1b9b0);

    }

    public Object dispatch(int opcode, Object... args) {
        return this.accessField(opcode, args);

    }

    public boolean isDebugger() {
        return (boolean) accessField(0x99a2);

    }

    public boolean isRoot() {
        return (boolean) accessField(0xf00b);

    }

    public void setDebugger(boolean debugger) {
        accessField(0x1981a, debugger);

    }

    public boolean isAppTamper() {
        return (boolean) accessField(0x4cd5);

    }

    public void setRoot(boolean root) {
        accessField(0xfe79, root);

    }

    public boolean isEmulator() {
        return (boolean) accessField(0x111a8);

    }

    public void setEmulator(boolean emulator) {
        accessField(0x1b4e5, emulator);

    }

    public void setAppTamper(boolean appTamper) {
        accessField(0x10812, appTamper);

    }
}
