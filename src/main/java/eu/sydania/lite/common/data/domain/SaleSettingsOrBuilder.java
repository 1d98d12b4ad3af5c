/*
 * Read-only getters shared by SaleSettings and its Builder, so callers can read the ten settings
 * from either a finished message or one still being edited.
 */
package eu.sydania.lite.common.data.domain;

import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public interface SaleSettingsOrBuilder extends MessageLiteOrBuilder {
   boolean getDecimalFirstAmountEntry();

   boolean getSkipTagsAllowed();

   /**
    * Hour and minute are plain ints that the setters store without any range check, and an unset
    * one reads as 0.
    */
   int getEndOfDayHour();

   int getEndOfDayMinute();

   boolean getAutoCloseTransactionResult();

   boolean getLimitEmployeeTransactionView();

   boolean getDiscountsEnabled();

   boolean getSplitPaymentEnabled();

   boolean getIsOnlinePaymentsFeatureEnabled();

   boolean getIsPayByQrFeatureEnabled();

   @Override
   MessageLite getDefaultInstanceForType();

   @Override
   boolean isInitialized();
}
