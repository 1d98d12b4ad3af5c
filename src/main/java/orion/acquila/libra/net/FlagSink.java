package orion.acquila.libra.net;

public interface FlagSink {

    void setFlag(String name, boolean value);

    void updateFlag(String name, boolean value);

    void reset();
}
