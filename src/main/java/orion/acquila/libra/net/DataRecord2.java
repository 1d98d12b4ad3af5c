package orion.acquila.libra.net;

public class DataRecord2 {

    long serial;
    String name;
    String keyKsn;
    String payload;

    public DataRecord2(long serial, String name, String keyKsn, String payload) {
        this.serial = serial;
        this.name = name;
        this.keyKsn = keyKsn;
        this.payload = payload;
    }
}
