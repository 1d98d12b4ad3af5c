package orion.acquila.libra.net;

public class SingletonHolder {
    public static IntegrityChecker instance;
}
