package orion.acquila.libra.net;

public final class ConfigLoadTask implements Runnable {
    public final ConfigInitializer initializer;
    public final ResultCallback3 configData;

    public ConfigLoadTask(ConfigInitializer initializer, ResultCallback3 configData) {
        this.initializer = initializer;
        this.configData = configData;
    }

    private Object dispatch(int opId, Object... args) {
        int key = opId % (SeedMixer.nextInt() ^ 0x3ab574e5);
        switch (key) {
            case 991:
                ConfigInitializer.callNotifyStart(initializer, configData);
                break;
            default: break;
        }
        return null;
    }

    public Object dispatchPublic(int opId, Object... args) {
        return dispatch(opId, args);
    }

    @Override
    public void run() {
        dispatch(10823);
    }
}
