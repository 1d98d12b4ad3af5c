package orion.acquila.libra.net;

public final class Sentinel2 {}
