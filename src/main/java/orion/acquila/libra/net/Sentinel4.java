package orion.acquila.libra.net;

public class Sentinel4
{
}
