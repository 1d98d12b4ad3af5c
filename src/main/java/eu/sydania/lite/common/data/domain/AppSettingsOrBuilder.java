package eu.sydania.lite.common.data.domain;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Read-only view of the AppSettings fields. Each string field has two getters: a String one, and a
 * ByteString one holding the same text as bytes. Each enum field also has two: a typed getter and
 * a Value getter that returns the raw wire number. lastSuccessfulSaleTransaction is the only field
 * with a has check. Code that needs to tell unset from default must call
 * hasLastSuccessfulSaleTransaction before reading the field.
 */
public interface AppSettingsOrBuilder extends
        // @@protoc_insertion_point(interface_extends:eu.sydania.lite.common.data.domain.AppSettings)
        MessageLiteOrBuilder {

  /**
   * @return The randomDeviceId.
   */
  String getRandomDeviceId();
  /**
   * @return The bytes for randomDeviceId.
   */
  ByteString
      getRandomDeviceIdBytes();

  /**
   * @return The isTimeZoneCheckWarningShownOnce.
   */
  boolean getIsTimeZoneCheckWarningShownOnce();

  /**
   * @return The powerSaverEnabled.
   */
  boolean getPowerSaverEnabled();

  /**
   * @return The enum numeric value on the wire for paymentProcessor.
   */
  int getPaymentProcessorValue();
  /**
   * @return The paymentProcessor.
   */
  PaymentProcessor getPaymentProcessor();

  /**
   * @return The binFetchAttempts.
   */
  int getBinFetchAttempts();

  /**
   * @return The enum numeric value on the wire for localPaymentProcessor.
   */
  int getLocalPaymentProcessorValue();
  /**
   * @return The localPaymentProcessor.
   */
  LocalPaymentProcessor getLocalPaymentProcessor();

  /**
   * @return The tippingLanguageCode.
   */
  String getTippingLanguageCode();
  /**
   * @return The bytes for tippingLanguageCode.
   */
  ByteString
      getTippingLanguageCodeBytes();

  /**
   * @return The languageCode.
   */
  String getLanguageCode();
  /**
   * @return The bytes for languageCode.
   */
  ByteString
      getLanguageCodeBytes();

  /**
   * @return The binFetchVersion.
   */
  int getBinFetchVersion();

  /**
   * @return The enum numeric value on the wire for paymentMode.
   */
  int getPaymentModeValue();
  /**
   * @return The paymentMode.
   */
  PaymentMode getPaymentMode();

  /**
   * @return The lastLogExtractionRequestId.
   */
  String
      getLastLogExtractionRequestId();
  /**
   * @return The bytes for lastLogExtractionRequestId.
   */
  ByteString
      getLastLogExtractionRequestIdBytes();

  /**
   * @return The sendReportsEmail.
   */
  String
      getSendReportsEmail();
  /**
   * @return The bytes for sendReportsEmail.
   */
  ByteString
      getSendReportsEmailBytes();

  /**
   * @return The serverDetectedDeviceTimeZoneIanaId.
   */
  String
      getServerDetectedDeviceTimeZoneIanaId();
  /**
   * @return The bytes for serverDetectedDeviceTimeZoneIanaId.
   */
  ByteString
      getServerDetectedDeviceTimeZoneIanaIdBytes();

  /**
   * @return The lastDeeplinkSaleResponse.
   */
  String
      getLastDeeplinkSaleResponse();
  /**
   * @return The bytes for lastDeeplinkSaleResponse.
   */
  ByteString
      getLastDeeplinkSaleResponseBytes();

  /**
   * @return The lastDeeplinkSaleTime.
   */
  long getLastDeeplinkSaleTime();

  /**
   * @return The lastDeeplinkRefundResponse.
   */
  String
      getLastDeeplinkRefundResponse();
  /**
   * @return The bytes for lastDeeplinkRefundResponse.
   */
  ByteString
      getLastDeeplinkRefundResponseBytes();

  /**
   * @return The lastDeeplinkRefundTime.
   */
  long getLastDeeplinkRefundTime();

  /**
   * @return Whether the lastSuccessfulSaleTransaction field is set.
   */
  boolean hasLastSuccessfulSaleTransaction();
  /**
   * @return The lastSuccessfulSaleTransaction.
   */
  LastSuccessfulSaleTransaction getLastSuccessfulSaleTransaction();

  /**
   * @return The showCatalog.
   */
  boolean getShowCatalog();

  /**
   * Redeclared with the same return type as in MessageLiteOrBuilder. An implementer cannot narrow
   * it here to a more specific message type.
   */
  @Override
  MessageLite getDefaultInstanceForType();

  @Override
  boolean isInitialized();
}
