package orion.acquila.libra.net;

public class EmptyHolder3 {}
