package corvus.dorado.volans.codec;

public class Reserved {
    public Reserved() {
    }
}
