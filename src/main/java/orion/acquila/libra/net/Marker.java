package orion.acquila.libra.net;

public interface Marker {}
