package eu.sydania.lite.common.data.domain;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Parser;

import java.io.InputStream;
import java.nio.ByteBuffer;

public final class LastSuccessfulSaleTransaction extends GeneratedMessageLite<LastSuccessfulSaleTransaction, LastSuccessfulSaleTransaction.Builder> implements LastSuccessfulSaleTransactionOrBuilder {
    public static final int AMOUNTCENTS_FIELD_NUMBER = 2;
    public static final int CARDNUMBER_FIELD_NUMBER = 1;
    public static final int TIMESTAMP_FIELD_NUMBER = 3;
    private static final LastSuccessfulSaleTransaction DEFAULT_INSTANCE;
    private static volatile Parser<LastSuccessfulSaleTransaction> PARSER = null;
    private int amountCents_;
    private String cardNumber_;
    private long timestamp_;

    public static final class Builder extends GeneratedMessageLite.Builder<LastSuccessfulSaleTransaction, Builder> implements LastSuccessfulSaleTransactionOrBuilder {
        public Builder(int i) {
            this();
        }

        private Builder() {
            super(LastSuccessfulSaleTransaction.getDefaultInstanceRef());
        }

        public int getAmountCents() {
            return ((LastSuccessfulSaleTransaction) this.instance).getAmountCents();
        }

        public Builder setAmountCents(int value) {
            copyOnWrite();
            LastSuccessfulSaleTransaction.setAmountCentsFor((LastSuccessfulSaleTransaction) this.instance, value);
            return this;
        }

        public Builder clearAmountCents() {
            copyOnWrite();
            LastSuccessfulSaleTransaction.clearAmountCentsFor((LastSuccessfulSaleTransaction) this.instance);
            return this;
        }

        public String getCardNumber() {
            return ((LastSuccessfulSaleTransaction) this.instance).getCardNumber();
        }

        public ByteString getCardNumberBytes() {
            return ((LastSuccessfulSaleTransaction) this.instance).getCardNumberBytes();
        }

        public Builder setCardNumber(String value) {
            copyOnWrite();
            LastSuccessfulSaleTransaction.setCardNumberFor((LastSuccessfulSaleTransaction) this.instance, value);
            return this;
        }

        public Builder clearCardNumber() {
            copyOnWrite();
            LastSuccessfulSaleTransaction.clearCardNumberFor((LastSuccessfulSaleTransaction) this.instance);
            return this;
        }

        public Builder setCardNumberBytes(ByteString value) {
            copyOnWrite();
            LastSuccessfulSaleTransaction.setCardNumberBytesFor((LastSuccessfulSaleTransaction) this.instance, value);
            return this;
        }

        public long getTimestamp() {
            return ((LastSuccessfulSaleTransaction) this.instance).getTimestamp();
        }

        public Builder setTimestamp(long value) {
            copyOnWrite();
            LastSuccessfulSaleTransaction.setTimestampFor((LastSuccessfulSaleTransaction) this.instance, value);
            return this;
        }

        public Builder clearTimestamp() {
            copyOnWrite();
            LastSuccessfulSaleTransaction.clearTimestampFor((LastSuccessfulSaleTransaction) this.instance);
            return this;
        }
    }

    public static LastSuccessfulSaleTransaction getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private void clearAmountCents() {
        this.amountCents_ = 0;
    }

    public static void clearAmountCentsFor(LastSuccessfulSaleTransaction receiver) {
        receiver.clearAmountCents();
    }

    private void setAmountCents(int value) {
        this.amountCents_ = value;
    }

    public static void setAmountCentsFor(LastSuccessfulSaleTransaction receiver, int value) {
        receiver.setAmountCents(value);
    }

    public int getAmountCents() {
        return this.amountCents_;
    }

    public String getCardNumber() {
        return this.cardNumber_;
    }

    public static void setCardNumberFor(LastSuccessfulSaleTransaction receiver, String value) {
        receiver.setCardNumber(value);
    }

    public static void clearCardNumberFor(LastSuccessfulSaleTransaction receiver) {
        receiver.clearCardNumber();
    }

    public static void setCardNumberBytesFor(LastSuccessfulSaleTransaction receiver, ByteString value) {
        receiver.setCardNumberBytes(value);
    }

    public ByteString getCardNumberBytes() {
        return ByteString.copyFromUtf8(this.cardNumber_);
    }

    private void setCardNumber(String value) {
        value.getClass();
        this.cardNumber_ = value;
    }

    private void clearCardNumber() {
        this.cardNumber_ = getDefaultInstance().getCardNumber();
    }

    private void setCardNumberBytes(ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        this.cardNumber_ = value.toStringUtf8();
    }

    public long getTimestamp() {
        return this.timestamp_;
    }

    public static void setTimestampFor(LastSuccessfulSaleTransaction receiver, long value) {
        receiver.setTimestamp(value);
    }

    private void setTimestamp(long value) {
        this.timestamp_ = value;
    }

    public static void clearTimestampFor(LastSuccessfulSaleTransaction receiver) {
        receiver.clearTimestamp();
    }

    private void clearTimestamp() {
        this.timestamp_ = 0;
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(LastSuccessfulSaleTransaction prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    static {
        LastSuccessfulSaleTransaction defaultInstance = new LastSuccessfulSaleTransaction();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(LastSuccessfulSaleTransaction.class, defaultInstance);
    }

    private LastSuccessfulSaleTransaction() {
        this.cardNumber_ = "";
    }

    public static LastSuccessfulSaleTransaction getDefaultInstanceRef() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                Object[] objArr = new Object[]{"cardNumber_", "amountCents_", "timestamp_"};
                return newMessageInfo(DEFAULT_INSTANCE, "\0\u0003\0\0\u0001\u0003\u0003\0\0\0\u0001\u0208\u0002\u0004\u0003\u0002", objArr);
            case 3:
                return new LastSuccessfulSaleTransaction();
            case 4:
                return new Builder(0);
            case 5:
                return DEFAULT_INSTANCE;
            case 6: {
                // Lazily create the parser once, with double-checked locking
                Parser<LastSuccessfulSaleTransaction> parser = PARSER;
                if (parser == null) {
                    synchronized (LastSuccessfulSaleTransaction.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<LastSuccessfulSaleTransaction>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            default:
                throw new UnsupportedOperationException();
        }
    }

    public static LastSuccessfulSaleTransaction parseFrom(ByteString data) throws com.google.protobuf.InvalidProtocolBufferException {
        return (LastSuccessfulSaleTransaction) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static LastSuccessfulSaleTransaction parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws com.google.protobuf.InvalidProtocolBufferException {
        return (LastSuccessfulSaleTransaction) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static LastSuccessfulSaleTransaction parseFrom(byte[] data) throws com.google.protobuf.InvalidProtocolBufferException {
        return (LastSuccessfulSaleTransaction) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static LastSuccessfulSaleTransaction parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws com.google.protobuf.InvalidProtocolBufferException {
        return (LastSuccessfulSaleTransaction) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static LastSuccessfulSaleTransaction parseFrom(InputStream input) throws java.io.IOException {
        return (LastSuccessfulSaleTransaction) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static LastSuccessfulSaleTransaction parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
        return (LastSuccessfulSaleTransaction) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static LastSuccessfulSaleTransaction parseDelimitedFrom(InputStream input) throws java.io.IOException {
        return (LastSuccessfulSaleTransaction) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static LastSuccessfulSaleTransaction parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
        return (LastSuccessfulSaleTransaction) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static LastSuccessfulSaleTransaction parseFrom(CodedInputStream input) throws java.io.IOException {
        return (LastSuccessfulSaleTransaction) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static LastSuccessfulSaleTransaction parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
        return (LastSuccessfulSaleTransaction) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static LastSuccessfulSaleTransaction parseFrom(ByteBuffer data) throws com.google.protobuf.InvalidProtocolBufferException {
        return (LastSuccessfulSaleTransaction) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static LastSuccessfulSaleTransaction parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws com.google.protobuf.InvalidProtocolBufferException {
        return (LastSuccessfulSaleTransaction) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Parser<LastSuccessfulSaleTransaction> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
