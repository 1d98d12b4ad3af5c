package corvus.dorado.volans.codec;

public class Placeholder2 {
    public Placeholder2() {
    }
}
