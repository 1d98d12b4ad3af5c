package eu.sydania.lite.common.data.domain;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class AppSettings extends
        GeneratedMessageLite<AppSettings, AppSettings.Builder> implements
        AppSettingsOrBuilder {

    private AppSettings() {
    }

    public static final int SEND_REPORTS_EMAIL_FIELD_NUMBER = 1;
    private String sendReportsEmail_ = "";

    @Override
    public String getSendReportsEmail() {
        return sendReportsEmail_;
    }

    @Override
    public ByteString
    getSendReportsEmailBytes() {
        return ByteString.copyFromUtf8(sendReportsEmail_);
    }

    private void setSendReportsEmail(
            String value) {
        value.getClass();

        sendReportsEmail_ = value;
    }

    private void clearSendReportsEmail() {

        sendReportsEmail_ = getDefaultInstance().getSendReportsEmail();
    }

    private void setSendReportsEmailBytes(
            ByteString value) {
        checkByteStringIsUtf8(value);
        sendReportsEmail_ = value.toStringUtf8();

    }

    public static final int LANGUAGE_CODE_FIELD_NUMBER = 2;
    private String languageCode_ = "";

    @Override
    public String getLanguageCode() {
        return languageCode_;
    }

    @Override
    public ByteString
    getLanguageCodeBytes() {
        return ByteString.copyFromUtf8(languageCode_);
    }

    private void setLanguageCode(
            String value) {
        value.getClass();

        languageCode_ = value;
    }

    private void clearLanguageCode() {

        languageCode_ = getDefaultInstance().getLanguageCode();
    }

    private void setLanguageCodeBytes(
            ByteString value) {
        checkByteStringIsUtf8(value);
        languageCode_ = value.toStringUtf8();

    }

    public static final int LAST_DEEPLINK_SALE_TIME_FIELD_NUMBER = 3;
    private long lastDeeplinkSaleTime_;

    @Override
    public long getLastDeeplinkSaleTime() {
        return lastDeeplinkSaleTime_;
    }

    private void setLastDeeplinkSaleTime(long value) {

        lastDeeplinkSaleTime_ = value;
    }

    private void clearLastDeeplinkSaleTime() {

        lastDeeplinkSaleTime_ = 0L;
    }

    public static final int LAST_DEEPLINK_REFUND_TIME_FIELD_NUMBER = 4;
    private long lastDeeplinkRefundTime_;

    @Override
    public long getLastDeeplinkRefundTime() {
        return lastDeeplinkRefundTime_;
    }

    private void setLastDeeplinkRefundTime(long value) {

        lastDeeplinkRefundTime_ = value;
    }

    private void clearLastDeeplinkRefundTime() {

        lastDeeplinkRefundTime_ = 0L;
    }

    public static final int LAST_DEEPLINK_SALE_RESPONSE_FIELD_NUMBER = 5;
    private String lastDeeplinkSaleResponse_ = "";

    @Override
    public String getLastDeeplinkSaleResponse() {
        return lastDeeplinkSaleResponse_;
    }

    @Override
    public ByteString
    getLastDeeplinkSaleResponseBytes() {
        return ByteString.copyFromUtf8(lastDeeplinkSaleResponse_);
    }

    private void setLastDeeplinkSaleResponse(
            String value) {
        value.getClass();

        lastDeeplinkSaleResponse_ = value;
    }

    private void clearLastDeeplinkSaleResponse() {

        lastDeeplinkSaleResponse_ = getDefaultInstance().getLastDeeplinkSaleResponse();
    }

    private void setLastDeeplinkSaleResponseBytes(
            ByteString value) {
        checkByteStringIsUtf8(value);
        lastDeeplinkSaleResponse_ = value.toStringUtf8();

    }

    public static final int LAST_DEEPLINK_REFUND_RESPONSE_FIELD_NUMBER = 6;
    private String lastDeeplinkRefundResponse_ = "";

    @Override
    public String getLastDeeplinkRefundResponse() {
        return lastDeeplinkRefundResponse_;
    }

    @Override
    public ByteString
    getLastDeeplinkRefundResponseBytes() {
        return ByteString.copyFromUtf8(lastDeeplinkRefundResponse_);
    }

    private void setLastDeeplinkRefundResponse(
            String value) {
        value.getClass();

        lastDeeplinkRefundResponse_ = value;
    }

    private void clearLastDeeplinkRefundResponse() {

        lastDeeplinkRefundResponse_ = getDefaultInstance().getLastDeeplinkRefundResponse();
    }

    private void setLastDeeplinkRefundResponseBytes(
            ByteString value) {
        checkByteStringIsUtf8(value);
        lastDeeplinkRefundResponse_ = value.toStringUtf8();

    }

    public static final int RANDOM_DEVICE_ID_FIELD_NUMBER = 7;
    private String randomDeviceId_ = "";

    @Override
    public String getRandomDeviceId() {
        return randomDeviceId_;
    }

    @Override
    public ByteString
    getRandomDeviceIdBytes() {
        return ByteString.copyFromUtf8(randomDeviceId_);
    }

    private void setRandomDeviceId(
            String value) {
        value.getClass();

        randomDeviceId_ = value;
    }

    private void clearRandomDeviceId() {

        randomDeviceId_ = getDefaultInstance().getRandomDeviceId();
    }

    private void setRandomDeviceIdBytes(
            ByteString value) {
        checkByteStringIsUtf8(value);
        randomDeviceId_ = value.toStringUtf8();

    }

    public static final int LAST_LOG_EXTRACTION_REQUEST_ID_FIELD_NUMBER = 8;
    private String lastLogExtractionRequestId_ = "";

    @Override
    public String getLastLogExtractionRequestId() {
        return lastLogExtractionRequestId_;
    }

    @Override
    public ByteString
    getLastLogExtractionRequestIdBytes() {
        return ByteString.copyFromUtf8(lastLogExtractionRequestId_);
    }

    private void setLastLogExtractionRequestId(
            String value) {
        value.getClass();

        lastLogExtractionRequestId_ = value;
    }

    private void clearLastLogExtractionRequestId() {

        lastLogExtractionRequestId_ = getDefaultInstance().getLastLogExtractionRequestId();
    }

    private void setLastLogExtractionRequestIdBytes(
            ByteString value) {
        checkByteStringIsUtf8(value);
        lastLogExtractionRequestId_ = value.toStringUtf8();

    }

    public static final int PAYMENT_MODE_FIELD_NUMBER = 9;
    private int paymentMode_;

    /**
     * @return The enum numeric value on the wire for paymentMode.
     */
    @Override
    public int getPaymentModeValue() {
        return paymentMode_;
    }

    /**
     * @return The paymentMode.
     */
    @Override
    public PaymentMode getPaymentMode() {
        PaymentMode result = PaymentMode.forNumber(paymentMode_);
        return result == null ? PaymentMode.UNRECOGNIZED : result;
    }

    /**
     * @param value The enum numeric value on the wire for paymentMode to set.
     */
    private void setPaymentModeValue(int value) {
        paymentMode_ = value;
    }

    /**
     * @param value The paymentMode to set.
     */
    private void setPaymentMode(PaymentMode value) {
        paymentMode_ = value.getNumber();

    }

    private void clearPaymentMode() {

        paymentMode_ = 0;
    }

    public static final int TIPPING_LANGUAGE_CODE_FIELD_NUMBER = 10;
    private String tippingLanguageCode_ = "";

    @Override
    public String getTippingLanguageCode() {
        return tippingLanguageCode_;
    }

    @Override
    public ByteString
    getTippingLanguageCodeBytes() {
        return ByteString.copyFromUtf8(tippingLanguageCode_);
    }

    private void setTippingLanguageCode(
            String value) {
        value.getClass();

        tippingLanguageCode_ = value;
    }

    private void clearTippingLanguageCode() {

        tippingLanguageCode_ = getDefaultInstance().getTippingLanguageCode();
    }

    private void setTippingLanguageCodeBytes(
            ByteString value) {
        checkByteStringIsUtf8(value);
        tippingLanguageCode_ = value.toStringUtf8();

    }

    public static final int PAYMENT_PROCESSOR_FIELD_NUMBER = 11;
    private int paymentProcessor_;

    /**
     * @return The enum numeric value on the wire for paymentProcessor.
     */
    @Override
    public int getPaymentProcessorValue() {
        return paymentProcessor_;
    }

    /**
     * @return The paymentProcessor.
     */
    @Override
    public PaymentProcessor getPaymentProcessor() {
        PaymentProcessor result = PaymentProcessor.forNumber(paymentProcessor_);
        return result == null ? PaymentProcessor.UNRECOGNIZED : result;
    }

    /**
     * @param value The enum numeric value on the wire for paymentProcessor to set.
     */
    private void setPaymentProcessorValue(int value) {
        paymentProcessor_ = value;
    }

    /**
     * @param value The paymentProcessor to set.
     */
    private void setPaymentProcessor(PaymentProcessor value) {
        paymentProcessor_ = value.getNumber();

    }

    private void clearPaymentProcessor() {

        paymentProcessor_ = 0;
    }

    public static final int LOCAL_PAYMENT_PROCESSOR_FIELD_NUMBER = 12;
    private int localPaymentProcessor_;

    /**
     * @return The enum numeric value on the wire for localPaymentProcessor.
     */
    @Override
    public int getLocalPaymentProcessorValue() {
        return localPaymentProcessor_;
    }

    /**
     * @return The localPaymentProcessor.
     */
    @Override
    public LocalPaymentProcessor getLocalPaymentProcessor() {
        LocalPaymentProcessor result = LocalPaymentProcessor.forNumber(localPaymentProcessor_);
        return result == null ? LocalPaymentProcessor.UNRECOGNIZED : result;
    }

    /**
     * @param value The enum numeric value on the wire for localPaymentProcessor to set.
     */
    private void setLocalPaymentProcessorValue(int value) {
        localPaymentProcessor_ = value;
    }

    /**
     * @param value The localPaymentProcessor to set.
     */
    private void setLocalPaymentProcessor(LocalPaymentProcessor value) {
        localPaymentProcessor_ = value.getNumber();

    }

    private void clearLocalPaymentProcessor() {

        localPaymentProcessor_ = 0;
    }

    public static final int BIN_FETCH_VERSION_FIELD_NUMBER = 13;
    private int binFetchVersion_;

    @Override
    public int getBinFetchVersion() {
        return binFetchVersion_;
    }

    private void setBinFetchVersion(int value) {

        binFetchVersion_ = value;
    }

    private void clearBinFetchVersion() {

        binFetchVersion_ = 0;
    }

    public static final int BIN_FETCH_ATTEMPTS_FIELD_NUMBER = 14;
    private int binFetchAttempts_;

    @Override
    public int getBinFetchAttempts() {
        return binFetchAttempts_;
    }

    private void setBinFetchAttempts(int value) {

        binFetchAttempts_ = value;
    }

    private void clearBinFetchAttempts() {

        binFetchAttempts_ = 0;
    }

    public static final int LAST_SUCCESSFUL_SALE_TRANSACTION_FIELD_NUMBER = 15;
    private LastSuccessfulSaleTransaction lastSuccessfulSaleTransaction_;

    @Override
    public boolean hasLastSuccessfulSaleTransaction() {
        return lastSuccessfulSaleTransaction_ != null;
    }

    @Override
    public LastSuccessfulSaleTransaction getLastSuccessfulSaleTransaction() {
        return lastSuccessfulSaleTransaction_ == null ? LastSuccessfulSaleTransaction.getDefaultInstance() : lastSuccessfulSaleTransaction_;
    }

    private void setLastSuccessfulSaleTransaction(LastSuccessfulSaleTransaction value) {
        value.getClass();
        lastSuccessfulSaleTransaction_ = value;

    }

    @SuppressWarnings({"ReferenceEquality", "UnnecessaryParentheses"})
    private void mergeLastSuccessfulSaleTransaction(LastSuccessfulSaleTransaction value) {
        value.getClass();
        if (lastSuccessfulSaleTransaction_ != null &&
                lastSuccessfulSaleTransaction_ != LastSuccessfulSaleTransaction.getDefaultInstance()) {
            lastSuccessfulSaleTransaction_ =
                    LastSuccessfulSaleTransaction.newBuilder(lastSuccessfulSaleTransaction_).mergeFrom(value).buildPartial();
        } else {
            lastSuccessfulSaleTransaction_ = value;
        }

    }

    private void clearLastSuccessfulSaleTransaction() {
        lastSuccessfulSaleTransaction_ = null;

    }

    public static final int ISTIMEZONECHECKWARNINGSHOWNONCE_FIELD_NUMBER = 16;
    private boolean isTimeZoneCheckWarningShownOnce_;

    @Override
    public boolean getIsTimeZoneCheckWarningShownOnce() {
        return isTimeZoneCheckWarningShownOnce_;
    }

    private void setIsTimeZoneCheckWarningShownOnce(boolean value) {

        isTimeZoneCheckWarningShownOnce_ = value;
    }

    private void clearIsTimeZoneCheckWarningShownOnce() {

        isTimeZoneCheckWarningShownOnce_ = false;
    }

    public static final int SERVERDETECTEDDEVICETIMEZONEIANAID_FIELD_NUMBER = 17;
    private String serverDetectedDeviceTimeZoneIanaId_ = "";

    @Override
    public String getServerDetectedDeviceTimeZoneIanaId() {
        return serverDetectedDeviceTimeZoneIanaId_;
    }

    @Override
    public ByteString
    getServerDetectedDeviceTimeZoneIanaIdBytes() {
        return ByteString.copyFromUtf8(serverDetectedDeviceTimeZoneIanaId_);
    }

    private void setServerDetectedDeviceTimeZoneIanaId(
            String value) {
        value.getClass();

        serverDetectedDeviceTimeZoneIanaId_ = value;
    }

    private void clearServerDetectedDeviceTimeZoneIanaId() {

        serverDetectedDeviceTimeZoneIanaId_ = getDefaultInstance().getServerDetectedDeviceTimeZoneIanaId();
    }

    private void setServerDetectedDeviceTimeZoneIanaIdBytes(
            ByteString value) {
        checkByteStringIsUtf8(value);
        serverDetectedDeviceTimeZoneIanaId_ = value.toStringUtf8();

    }

    public static final int SHOWCATALOG_FIELD_NUMBER = 18;
    private boolean showCatalog_;

    @Override
    public boolean getShowCatalog() {
        return showCatalog_;
    }

    private void setShowCatalog(boolean value) {

        showCatalog_ = value;
    }

    private void clearShowCatalog() {

        showCatalog_ = false;
    }

    public static final int PMETP_TOKEN_FIELD_NUMBER = 20;
    private String pmetpToken_ = "";

    private void setPmetpToken(String value) {
        value.getClass();
        pmetpToken_ = value;
    }

    public static final int POWER_SAVER_ENABLED_FIELD_NUMBER = 19;
    private boolean powerSaverEnabled_;

    @Override
    public boolean getPowerSaverEnabled() {
        return powerSaverEnabled_;
    }

    private void setPowerSaverEnabled(boolean value) {

        powerSaverEnabled_ = value;
    }

    private void clearPowerSaverEnabled() {

        powerSaverEnabled_ = false;
    }

    public static AppSettings parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }

    public static AppSettings parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static AppSettings parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }

    public static AppSettings parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static AppSettings parseFrom(InputStream input)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }

    public static AppSettings parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static AppSettings parseDelimitedFrom(InputStream input)
            throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static AppSettings parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return parseDelimitedFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static AppSettings parseFrom(
            CodedInputStream input)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }

    public static AppSettings parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static AppSettings parseFrom(ByteBuffer data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }

    public static AppSettings parseFrom(
            ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }


    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(AppSettings prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    AppSettings, Builder> implements
            AppSettingsOrBuilder {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }

        @Override
        public String getSendReportsEmail() {
            return instance.getSendReportsEmail();
        }

        @Override
        public ByteString
                getSendReportsEmailBytes() {
            return instance.getSendReportsEmailBytes();
        }

        public Builder setSendReportsEmail(
                String value) {
            copyOnWrite();
            instance.setSendReportsEmail(value);
            return this;
        }

        public Builder clearSendReportsEmail() {
            copyOnWrite();
            instance.clearSendReportsEmail();
            return this;
        }

        public Builder setSendReportsEmailBytes(
                ByteString value) {
            copyOnWrite();
            instance.setSendReportsEmailBytes(value);
            return this;
        }

        @Override
        public String getLanguageCode() {
            return instance.getLanguageCode();
        }

        @Override
        public ByteString
                getLanguageCodeBytes() {
            return instance.getLanguageCodeBytes();
        }

        public Builder setLanguageCode(
                String value) {
            copyOnWrite();
            instance.setLanguageCode(value);
            return this;
        }

        public Builder clearLanguageCode() {
            copyOnWrite();
            instance.clearLanguageCode();
            return this;
        }

        public Builder setLanguageCodeBytes(
                ByteString value) {
            copyOnWrite();
            instance.setLanguageCodeBytes(value);
            return this;
        }

        @Override
        public long getLastDeeplinkSaleTime() {
            return instance.getLastDeeplinkSaleTime();
        }

        public Builder setLastDeeplinkSaleTime(long value) {
            copyOnWrite();
            instance.setLastDeeplinkSaleTime(value);
            return this;
        }

        public Builder clearLastDeeplinkSaleTime() {
            copyOnWrite();
            instance.clearLastDeeplinkSaleTime();
            return this;
        }

        @Override
        public long getLastDeeplinkRefundTime() {
            return instance.getLastDeeplinkRefundTime();
        }

        public Builder setLastDeeplinkRefundTime(long value) {
            copyOnWrite();
            instance.setLastDeeplinkRefundTime(value);
            return this;
        }

        public Builder clearLastDeeplinkRefundTime() {
            copyOnWrite();
            instance.clearLastDeeplinkRefundTime();
            return this;
        }

        @Override
        public String getLastDeeplinkSaleResponse() {
            return instance.getLastDeeplinkSaleResponse();
        }

        @Override
        public ByteString
                getLastDeeplinkSaleResponseBytes() {
            return instance.getLastDeeplinkSaleResponseBytes();
        }

        public Builder setLastDeeplinkSaleResponse(
                String value) {
            copyOnWrite();
            instance.setLastDeeplinkSaleResponse(value);
            return this;
        }

        public Builder clearLastDeeplinkSaleResponse() {
            copyOnWrite();
            instance.clearLastDeeplinkSaleResponse();
            return this;
        }

        public Builder setLastDeeplinkSaleResponseBytes(
                ByteString value) {
            copyOnWrite();
            instance.setLastDeeplinkSaleResponseBytes(value);
            return this;
        }

        @Override
        public String getLastDeeplinkRefundResponse() {
            return instance.getLastDeeplinkRefundResponse();
        }

        @Override
        public ByteString
                getLastDeeplinkRefundResponseBytes() {
            return instance.getLastDeeplinkRefundResponseBytes();
        }

        public Builder setLastDeeplinkRefundResponse(
                String value) {
            copyOnWrite();
            instance.setLastDeeplinkRefundResponse(value);
            return this;
        }

        public Builder clearLastDeeplinkRefundResponse() {
            copyOnWrite();
            instance.clearLastDeeplinkRefundResponse();
            return this;
        }

        public Builder setLastDeeplinkRefundResponseBytes(
                ByteString value) {
            copyOnWrite();
            instance.setLastDeeplinkRefundResponseBytes(value);
            return this;
        }

        @Override
        public String getRandomDeviceId() {
            return instance.getRandomDeviceId();
        }

        @Override
        public ByteString
                getRandomDeviceIdBytes() {
            return instance.getRandomDeviceIdBytes();
        }

        public Builder setRandomDeviceId(
                String value) {
            copyOnWrite();
            instance.setRandomDeviceId(value);
            return this;
        }

        public Builder clearRandomDeviceId() {
            copyOnWrite();
            instance.clearRandomDeviceId();
            return this;
        }

        public Builder setRandomDeviceIdBytes(
                ByteString value) {
            copyOnWrite();
            instance.setRandomDeviceIdBytes(value);
            return this;
        }

        @Override
        public String getLastLogExtractionRequestId() {
            return instance.getLastLogExtractionRequestId();
        }

        @Override
        public ByteString
                getLastLogExtractionRequestIdBytes() {
            return instance.getLastLogExtractionRequestIdBytes();
        }

        public Builder setLastLogExtractionRequestId(
                String value) {
            copyOnWrite();
            instance.setLastLogExtractionRequestId(value);
            return this;
        }

        public Builder clearLastLogExtractionRequestId() {
            copyOnWrite();
            instance.clearLastLogExtractionRequestId();
            return this;
        }

        public Builder setLastLogExtractionRequestIdBytes(
                ByteString value) {
            copyOnWrite();
            instance.setLastLogExtractionRequestIdBytes(value);
            return this;
        }

        /**
         * @return The enum numeric value on the wire for paymentMode.
         */
        @Override
        public int getPaymentModeValue() {
            return instance.getPaymentModeValue();
        }

        /**
         * @param value The enum numeric value on the wire for paymentMode to set.
         * @return This builder for chaining.
         */
        public Builder setPaymentModeValue(int value) {
            copyOnWrite();
            instance.setPaymentModeValue(value);
            return this;
        }

        /**
         * @return The paymentMode.
         */
        @Override
        public PaymentMode getPaymentMode() {
            return instance.getPaymentMode();
        }

        /**
         * @param value The paymentMode to set.
         * @return This builder for chaining.
         */
        public Builder setPaymentMode(PaymentMode value) {
            copyOnWrite();
            instance.setPaymentMode(value);
            return this;
        }

        /**
         * @return This builder for chaining.
         */
        public Builder clearPaymentMode() {
            copyOnWrite();
            instance.clearPaymentMode();
            return this;
        }

        @Override
        public String getTippingLanguageCode() {
            return instance.getTippingLanguageCode();
        }

        @Override
        public ByteString
                getTippingLanguageCodeBytes() {
            return instance.getTippingLanguageCodeBytes();
        }

        public Builder setTippingLanguageCode(
                String value) {
            copyOnWrite();
            instance.setTippingLanguageCode(value);
            return this;
        }

        public Builder clearTippingLanguageCode() {
            copyOnWrite();
            instance.clearTippingLanguageCode();
            return this;
        }

        public Builder setTippingLanguageCodeBytes(
                ByteString value) {
            copyOnWrite();
            instance.setTippingLanguageCodeBytes(value);
            return this;
        }

        /**
         * @return The enum numeric value on the wire for paymentProcessor.
         */
        @Override
        public int getPaymentProcessorValue() {
            return instance.getPaymentProcessorValue();
        }

        /**
         * @param value The enum numeric value on the wire for paymentProcessor to set.
         * @return This builder for chaining.
         */
        public Builder setPaymentProcessorValue(int value) {
            copyOnWrite();
            instance.setPaymentProcessorValue(value);
            return this;
        }

        /**
         * @return The paymentProcessor.
         */
        @Override
        public PaymentProcessor getPaymentProcessor() {
            return instance.getPaymentProcessor();
        }

        /**
         * @param value The paymentProcessor to set.
         * @return This builder for chaining.
         */
        public Builder setPaymentProcessor(PaymentProcessor value) {
            copyOnWrite();
            instance.setPaymentProcessor(value);
            return this;
        }

        /**
         * @return This builder for chaining.
         */
        public Builder clearPaymentProcessor() {
            copyOnWrite();
            instance.clearPaymentProcessor();
            return this;
        }

        /**
         * @return The enum numeric value on the wire for localPaymentProcessor.
         */
        @Override
        public int getLocalPaymentProcessorValue() {
            return instance.getLocalPaymentProcessorValue();
        }

        /**
         * @param value The enum numeric value on the wire for localPaymentProcessor to set.
         * @return This builder for chaining.
         */
        public Builder setLocalPaymentProcessorValue(int value) {
            copyOnWrite();
            instance.setLocalPaymentProcessorValue(value);
            return this;
        }

        /**
         * @return The localPaymentProcessor.
         */
        @Override
        public LocalPaymentProcessor getLocalPaymentProcessor() {
            return instance.getLocalPaymentProcessor();
        }

        /**
         * @param value The localPaymentProcessor to set.
         * @return This builder for chaining.
         */
        public Builder setLocalPaymentProcessor(LocalPaymentProcessor value) {
            copyOnWrite();
            instance.setLocalPaymentProcessor(value);
            return this;
        }

        /**
         * @return This builder for chaining.
         */
        public Builder clearLocalPaymentProcessor() {
            copyOnWrite();
            instance.clearLocalPaymentProcessor();
            return this;
        }

        @Override
        public int getBinFetchVersion() {
            return instance.getBinFetchVersion();
        }

        public Builder setBinFetchVersion(int value) {
            copyOnWrite();
            instance.setBinFetchVersion(value);
            return this;
        }

        public Builder clearBinFetchVersion() {
            copyOnWrite();
            instance.clearBinFetchVersion();
            return this;
        }

        @Override
        public int getBinFetchAttempts() {
            return instance.getBinFetchAttempts();
        }

        public Builder setBinFetchAttempts(int value) {
            copyOnWrite();
            instance.setBinFetchAttempts(value);
            return this;
        }

        public Builder clearBinFetchAttempts() {
            copyOnWrite();
            instance.clearBinFetchAttempts();
            return this;
        }

        @Override
        public boolean hasLastSuccessfulSaleTransaction() {
            return instance.hasLastSuccessfulSaleTransaction();
        }

        @Override
        public LastSuccessfulSaleTransaction getLastSuccessfulSaleTransaction() {
            return instance.getLastSuccessfulSaleTransaction();
        }

        public Builder setLastSuccessfulSaleTransaction(LastSuccessfulSaleTransaction value) {
            copyOnWrite();
            instance.setLastSuccessfulSaleTransaction(value);
            return this;
        }

        public Builder setLastSuccessfulSaleTransaction(
                LastSuccessfulSaleTransaction.Builder builderForValue) {
            copyOnWrite();
            instance.setLastSuccessfulSaleTransaction(builderForValue.build());
            return this;
        }

        public Builder mergeLastSuccessfulSaleTransaction(LastSuccessfulSaleTransaction value) {
            copyOnWrite();
            instance.mergeLastSuccessfulSaleTransaction(value);
            return this;
        }

        public Builder clearLastSuccessfulSaleTransaction() {
            copyOnWrite();
            instance.clearLastSuccessfulSaleTransaction();
            return this;
        }

        @Override
        public boolean getIsTimeZoneCheckWarningShownOnce() {
            return instance.getIsTimeZoneCheckWarningShownOnce();
        }

        public Builder setIsTimeZoneCheckWarningShownOnce(boolean value) {
            copyOnWrite();
            instance.setIsTimeZoneCheckWarningShownOnce(value);
            return this;
        }

        public Builder clearIsTimeZoneCheckWarningShownOnce() {
            copyOnWrite();
            instance.clearIsTimeZoneCheckWarningShownOnce();
            return this;
        }

        @Override
        public String getServerDetectedDeviceTimeZoneIanaId() {
            return instance.getServerDetectedDeviceTimeZoneIanaId();
        }

        @Override
        public ByteString
                getServerDetectedDeviceTimeZoneIanaIdBytes() {
            return instance.getServerDetectedDeviceTimeZoneIanaIdBytes();
        }

        public Builder setServerDetectedDeviceTimeZoneIanaId(
                String value) {
            copyOnWrite();
            instance.setServerDetectedDeviceTimeZoneIanaId(value);
            return this;
        }

        public Builder clearServerDetectedDeviceTimeZoneIanaId() {
            copyOnWrite();
            instance.clearServerDetectedDeviceTimeZoneIanaId();
            return this;
        }

        public Builder setServerDetectedDeviceTimeZoneIanaIdBytes(
                ByteString value) {
            copyOnWrite();
            instance.setServerDetectedDeviceTimeZoneIanaIdBytes(value);
            return this;
        }

        @Override
        public boolean getShowCatalog() {
            return instance.getShowCatalog();
        }

        public Builder setShowCatalog(boolean value) {
            copyOnWrite();
            instance.setShowCatalog(value);
            return this;
        }

        public Builder clearShowCatalog() {
            copyOnWrite();
            instance.clearShowCatalog();
            return this;
        }

        @Override
        public boolean getPowerSaverEnabled() {
            return instance.getPowerSaverEnabled();
        }

        public Builder setPowerSaverEnabled(boolean value) {
            copyOnWrite();
            instance.setPowerSaverEnabled(value);
            return this;
        }

        public Builder clearPowerSaverEnabled() {
            copyOnWrite();
            instance.clearPowerSaverEnabled();
            return this;
        }

        public Builder setPmetpToken(String value) {
            copyOnWrite();
            instance.setPmetpToken(value);
            return this;
        }
    }

    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    public final Object dynamicMethod(
            MethodToInvoke method, Object reference, Object arg) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new AppSettings();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case SET_MEMOIZED_IS_INITIALIZED: {
                return null;
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[]{
                        "sendReportsEmail_",
                        "languageCode_",
                        "lastDeeplinkSaleTime_",
                        "lastDeeplinkRefundTime_",
                        "lastDeeplinkSaleResponse_",
                        "lastDeeplinkRefundResponse_",
                        "randomDeviceId_",
                        "lastLogExtractionRequestId_",
                        "paymentMode_",
                        "tippingLanguageCode_",
                        "paymentProcessor_",
                        "localPaymentProcessor_",
                        "binFetchVersion_",
                        "binFetchAttempts_",
                        "lastSuccessfulSaleTransaction_",
                        "isTimeZoneCheckWarningShownOnce_",
                        "serverDetectedDeviceTimeZoneIanaId_",
                        "showCatalog_",
                        "powerSaverEnabled_",
                        "pmetpToken_",
                };
                // Encoded field numbers and wire types, in the order of the names above
                String info =
                        "\u0000\u0014\u0000\u0000\u0001\u0014\u0014\u0000\u0000\u0000\u0001\u0208\u0002\u0208" +
                                "\u0003\u0002\u0004\u0002\u0005\u0208\u0006\u0208\u0007\u0208\b\u0208\t\f\n\u0208\u000b" +
                                "\f\f\f\r\u0004\u000e\u0004\u000f\t\u0010\u0007\u0011\u0208\u0012\u0007\u0013\u0007\u0014\u0208";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                Parser<AppSettings> parser = PARSER;
                if (parser == null) {
                    synchronized (AppSettings.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new DefaultInstanceBasedParser<AppSettings>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            case GET_MEMOIZED_IS_INITIALIZED: {
                return (byte) 1;
            }
        }
        throw new UnsupportedOperationException();
    }


    private static final AppSettings DEFAULT_INSTANCE;

    static {
        AppSettings defaultInstance = new AppSettings();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(
                AppSettings.class, defaultInstance);
    }

    public static AppSettings getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile Parser<AppSettings> PARSER;

    public static Parser<AppSettings> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
