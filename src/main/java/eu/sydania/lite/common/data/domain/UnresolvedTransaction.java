package eu.sydania.lite.common.data.domain;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class UnresolvedTransaction extends
        GeneratedMessageLite<UnresolvedTransaction, UnresolvedTransaction.Builder> implements
        UnresolvedTransactionOrBuilder {
    private UnresolvedTransaction() {
        referenceId_ = "";
    }
    private int bitField0_;
    public static final int REFERENCE_ID_FIELD_NUMBER = 1;
    private String referenceId_;
    /**
     * @return The referenceId.
     */
    @Override
    public String getReferenceId() {
        return referenceId_;
    }
    /**
     * @return The bytes for referenceId.
     */
    @Override
    public ByteString
        getReferenceIdBytes() {
        return ByteString.copyFromUtf8(referenceId_);
    }
    /**
     * @param value The referenceId to set.
     */
    private void setReferenceId(
        String value) {
        value.getClass();

        referenceId_ = value;
    }
    private void clearReferenceId() {

      referenceId_ = getDefaultInstance().getReferenceId();
    }
    /**
     * @param value The bytes for referenceId to set.
     */
    private void setReferenceIdBytes(
            ByteString value) {
      AbstractMessageLite.checkByteStringIsUtf8(value);
      referenceId_ = value.toStringUtf8();
    }

    public static final int IS_PAYMENT_REPORT_SENT_FIELD_NUMBER = 2;
    private boolean isPaymentReportSent_;
    /**
     * @return Whether the isPaymentReportSent field is set.
     */
    @Override
    public boolean hasIsPaymentReportSent() {
        return ((bitField0_ & 0x00000001) != 0);
    }
    /**
     * @return The isPaymentReportSent.
     */
    @Override
    public boolean getIsPaymentReportSent() {
        return isPaymentReportSent_;
    }
    /**
     * @param value The isPaymentReportSent to set.
     */
    private void setIsPaymentReportSent(boolean value) {
      bitField0_ |= 0x00000001;
      isPaymentReportSent_ = value;
    }
    private void clearIsPaymentReportSent() {
        bitField0_ = (bitField0_ & ~0x00000001);
        isPaymentReportSent_ = false;
    }

    public static final int DID_SHOW_RESULT_FIELD_NUMBER = 3;
    private boolean didShowResult_;
    /**
     * @return Whether the didShowResult field is set.
     */
    @Override
    public boolean hasDidShowResult() {
        return ((bitField0_ & 0x00000002) != 0);
    }
    /**
     * @return The didShowResult.
     */
    @Override
    public boolean getDidShowResult() {
        return didShowResult_;
    }
    /**
     * @param value The didShowResult to set.
     */
    private void setDidShowResult(boolean value) {
      bitField0_ |= 0x00000002;
      didShowResult_ = value;
    }
    private void clearDidShowResult() {
        bitField0_ = (bitField0_ & ~0x00000002);
        didShowResult_ = false;
    }

    public static UnresolvedTransaction parseFrom(
            CodedInputStream data)
            throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static UnresolvedTransaction parseFrom(
            CodedInputStream data,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static UnresolvedTransaction parseDelimitedFrom(InputStream input)
            throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static UnresolvedTransaction parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static UnresolvedTransaction parseFrom(
            ByteBuffer data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static UnresolvedTransaction parseFrom(
            ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static UnresolvedTransaction parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static UnresolvedTransaction parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static UnresolvedTransaction parseFrom(
            byte[] data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static UnresolvedTransaction parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static UnresolvedTransaction parseFrom(
            InputStream input)
            throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static UnresolvedTransaction parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    UnresolvedTransaction, Builder> implements
            UnresolvedTransactionOrBuilder {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }


        /**
         * @return The referenceId.
         */
        @Override
        public String getReferenceId() {
            return instance.getReferenceId();
        }
        /**
         * @return The bytes for referenceId.
         */
        @Override
        public ByteString
        getReferenceIdBytes() {
            return instance.getReferenceIdBytes();
        }
        /**
         * @param value The referenceId to set.
         * @return This builder for chaining.
         */
        public Builder setReferenceId(
                String value) {
            copyOnWrite();
            instance.setReferenceId(value);
            return this;
        }
        /**
         * @return This builder for chaining.
         */
        public Builder clearReferenceId() {
            copyOnWrite();
            instance.clearReferenceId();
            return this;
        }
        /**
         * @param value The bytes for referenceId to set.
         * @return This builder for chaining.
         */
        public Builder setReferenceIdBytes(
                ByteString value) {
            copyOnWrite();
            instance.setReferenceIdBytes(value);
            return this;
        }

        /**
         * @return Whether the isPaymentReportSent field is set.
         */
        @Override
        public boolean hasIsPaymentReportSent() {
            return instance.hasIsPaymentReportSent();
        }
        /**
         * @return The isPaymentReportSent.
         */
        @Override
        public boolean getIsPaymentReportSent() {
            return instance.getIsPaymentReportSent();
        }
        /**
         * @param value The isPaymentReportSent to set.
         * @return This builder for chaining.
         */
        public Builder setIsPaymentReportSent(boolean value) {
            copyOnWrite();
            instance.setIsPaymentReportSent(value);
            return this;
        }
        /**
         * @return This builder for chaining.
         */
        public Builder clearIsPaymentReportSent() {
            copyOnWrite();
            instance.clearIsPaymentReportSent();
            return this;
        }

        /**
         * @return Whether the didShowResult field is set.
         */
        @Override
        public boolean hasDidShowResult() {
            return instance.hasDidShowResult();
        }
        /**
         * @return The didShowResult.
         */
        @Override
        public boolean getDidShowResult() {
            return instance.getDidShowResult();
        }
        /**
         * @param value The didShowResult to set.
         * @return This builder for chaining.
         */
        public Builder setDidShowResult(boolean value) {
            copyOnWrite();
            instance.setDidShowResult(value);
            return this;
        }
        /**
         * @return This builder for chaining.
         */
        public Builder clearDidShowResult() {
            copyOnWrite();
            instance.clearDidShowResult();
            return this;
        }
    }
    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    public final Object dynamicMethod(
            GeneratedMessageLite.MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new UnresolvedTransaction();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[] {
                        "bitField0_",
                        "referenceId_",
                        "isPaymentReportSent_",
                        "didShowResult_",
                };
                String info =
                        "\u0000\u0003\u0000\u0001\u0001\u0003\u0003\u0000\u0000\u0000\u0001\u0208"
                                +"\u0002\u1007\u0000\u0003\u1007\u0001";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                Parser<UnresolvedTransaction> parser = PARSER;
                if (parser == null) {
                    synchronized (UnresolvedTransaction.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new GeneratedMessageLite.DefaultInstanceBasedParser<UnresolvedTransaction>(
                                            DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            case GET_MEMOIZED_IS_INITIALIZED: {
                return (byte) 1;
            }
            case SET_MEMOIZED_IS_INITIALIZED: {
                return null;
            }
        }
        throw new UnsupportedOperationException();
    }


    private static final UnresolvedTransaction DEFAULT_INSTANCE;

    static {
        UnresolvedTransaction defaultInstance = new UnresolvedTransaction();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(
                UnresolvedTransaction.class, defaultInstance);
    }

    public static UnresolvedTransaction getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile Parser<UnresolvedTransaction> PARSER;

    public static Parser<UnresolvedTransaction> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(UnresolvedTransaction prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static void clearReferenceIdOf(UnresolvedTransaction unresolvedTransaction) {
        unresolvedTransaction.clearReferenceId();
    }

    public static void setIsPaymentReportSentOf(UnresolvedTransaction unresolvedTransaction, boolean value) {
        unresolvedTransaction.setIsPaymentReportSent(value);
    }

    public static void setReferenceIdOf(UnresolvedTransaction unresolvedTransaction, String value) {
        unresolvedTransaction.setReferenceId(value);
    }

    public static void setDidShowResultOf(UnresolvedTransaction unresolvedTransaction, boolean value) {
        unresolvedTransaction.setDidShowResult(value);
    }

    public static void setReferenceIdBytesOf(UnresolvedTransaction unresolvedTransaction, ByteString value) {
        unresolvedTransaction.setReferenceIdBytes(value);
    }

    public static void clearIsPaymentReportSentOf(UnresolvedTransaction unresolvedTransaction) {
        unresolvedTransaction.clearIsPaymentReportSent();
    }

    public static void clearDidShowResultOf(UnresolvedTransaction unresolvedTransaction) {
        unresolvedTransaction.clearDidShowResult();
    }
}
