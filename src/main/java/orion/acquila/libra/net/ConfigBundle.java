/*
 * Holds the kernel configuration answer as typed lists, one per kind of entry, plus two single
 * records; it only exposes what it holds and does no checking or merging of its own.
 */
package orion.acquila.libra.net;

/** The kernel configuration that PelneLinController hands to the kernel. */
public class ConfigBundle {
    /**
     * No constructor or setter here assigns the fields, so each is null unless set by other means;
     * callers should check for null before iterating.
     */
    private java.util.List<AidParameter> aidParameters;
    private java.util.List<KernelParameter> kernelParameters;
    private java.util.List<TransactionParameter> transactionParameters;
    private java.util.List<TerminalConfig> terminalConfigs;
    private java.util.List<CommonParameter> commonParameters;
    private java.util.List<KeyRecord> keyRecords;
    private java.util.List<ProcessingRecord> processingRecords;
    private java.util.List<ReaderRecord> readerRecords;
    /**
     * Unlike the other members, the terminal and global records are single entries of the same
     * type as the common parameters, not lists.
     */
    private CommonParameter terminalRecord;
    private CommonParameter globalRecord;
    private java.util.List<SupplementRecord> supplementRecords;
    private java.util.List<ExtensionRecord> extensionRecords;
    private java.util.List<ExtraRecord> extraRecords;
    /**
     * The card applications use a model type from outside this package, unlike the other lists.
     */
    private java.util.List<com.pelriren.pelnelin.model.entity.CardAppInfo> cardApps;

    /**
     * Each getter hands back the stored list itself rather than a copy, so adding or removing
     * items through it changes this bundle.
     */
    public java.util.List<AidParameter> getAidParameters() {
        return aidParameters;
    }

    public java.util.List<KernelParameter> getKernelParameters() {
        return kernelParameters;
    }

    public java.util.List<TransactionParameter> getTransactionParameters() {
        return transactionParameters;
    }

    public java.util.List<TerminalConfig> getTerminalConfigs() {
        return terminalConfigs;
    }

    public java.util.List<CommonParameter> getCommonParameters() {
        return commonParameters;
    }

    public java.util.List<KeyRecord> getKeyRecords() {
        return keyRecords;
    }

    public java.util.List<ProcessingRecord> getProcessingRecords() {
        return processingRecords;
    }

    public java.util.List<ReaderRecord> getReaderRecords() {
        return readerRecords;
    }

    public CommonParameter getTerminalRecord() {
        return terminalRecord;
    }

    public CommonParameter getGlobalRecord() {
        return globalRecord;
    }

    public java.util.List<SupplementRecord> getSupplementRecords() {
        return supplementRecords;
    }

    public java.util.List<ExtensionRecord> getExtensionRecords() {
        return extensionRecords;
    }

    public java.util.List<ExtraRecord> getExtraRecords() {
        return extraRecords;
    }

    public java.util.List<com.pelriren.pelnelin.model.entity.CardAppInfo> getCardApps() {
        return cardApps;
    }
}
