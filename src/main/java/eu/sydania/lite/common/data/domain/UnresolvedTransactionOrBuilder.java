package eu.sydania.lite.common.data.domain;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Implemented by both the message and its Builder. referenceId has no has* method, so an unset
 * value reads the same as its default.
 */
public interface UnresolvedTransactionOrBuilder extends
        MessageLiteOrBuilder {

    @Override
    MessageLite getDefaultInstanceForType();

    /**
     * @return The referenceId.
     */
    String getReferenceId();
    /**
     * @return The bytes for referenceId.
     */
    ByteString
    getReferenceIdBytes();

    /**
     * @return Whether the isPaymentReportSent field is set.
     */
    boolean hasIsPaymentReportSent();
    /**
     * @return The isPaymentReportSent.
     */
    boolean getIsPaymentReportSent();

    /**
     * @return Whether the didShowResult field is set.
     */
    boolean hasDidShowResult();
    /**
     * @return The didShowResult.
     */
    boolean getDidShowResult();

    @Override
    boolean isInitialized();
}
