package orion.acquila.libra.net;

public final class ConstantsHolder3 {}
