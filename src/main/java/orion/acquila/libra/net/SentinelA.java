package orion.acquila.libra.net;

public class SentinelA {}
