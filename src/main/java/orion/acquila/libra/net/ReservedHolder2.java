package orion.acquila.libra.net;

public class ReservedHolder2 {
}
