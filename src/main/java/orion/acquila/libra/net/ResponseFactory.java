package orion.acquila.libra.net;

public class ResponseFactory {
    public static ResponseHolder parseResponse(byte[] x){
        return TransactionDispatcher.parseResponse(x);
    }
}
