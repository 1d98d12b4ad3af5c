package orion.acquila.libra.net;

import com.pelriren.pelnelin.interfaces.CustomUpdateListener;

public final class UpdateDispatchTask implements Runnable {

    public final ConfigInitializer owner;
    public final CustomUpdateListener listener;
    public final ResultCallback3 updateInfo;



    public UpdateDispatchTask(ConfigInitializer owner, CustomUpdateListener listener, ResultCallback3 updateInfo) {
        this.owner = owner;
        this.listener = listener;
        this.updateInfo = updateInfo;
    }

    private Object dispatchUpdate(int selector, Object... args) {
        if (selector % (SeedMixer.nextInt() ^ 0x3ab574e5) != 991) return null;
        ConfigInitializer.callSubmitInit(this.owner, this.listener, this.updateInfo);
        return null;
    }

    @Override
    public final void run() {
        dispatchUpdate(106685);
    }

    public Object invokeUpdate(int selector, Object... args) { return dispatchUpdate(selector,args); }
}
