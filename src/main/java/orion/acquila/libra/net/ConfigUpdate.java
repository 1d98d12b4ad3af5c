package orion.acquila.libra.net;

/** An update of the kernel configuration: changed applications and transaction types. */
public class ConfigUpdate {
    private java.util.List<AidParameter> aidParameters;
    private java.util.List<TransactionParameter> transactionParameters;

    public java.util.List<AidParameter> getAidParameters() {
        return aidParameters;
    }

    public java.util.List<TransactionParameter> getTransactionParameters() {
        return transactionParameters;
    }
}
