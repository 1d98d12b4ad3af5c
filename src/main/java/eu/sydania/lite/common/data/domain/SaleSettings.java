package eu.sydania.lite.common.data.domain;

import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Parser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;

import java.io.InputStream;
import java.nio.ByteBuffer;

public final class SaleSettings extends GeneratedMessageLite<SaleSettings, SaleSettings.Builder> implements SaleSettingsOrBuilder {
   public static final int DECIMAL_FIRST_AMOUNT_ENTRY_FIELD_NUMBER = 1;
   private boolean decimalFirstAmountEntry_;
   public static final int SKIP_TAGS_ALLOWED_FIELD_NUMBER = 2;
   private boolean skipTagsAllowed_;
   public static final int ENDOFDAYHOUR_FIELD_NUMBER = 3;
   private int endOfDayHour_;
   public static final int ENDOFDAYMINUTE_FIELD_NUMBER = 4;
   private int endOfDayMinute_;
   public static final int AUTO_CLOSE_TRANSACTION_RESULT_FIELD_NUMBER = 5;
   private boolean autoCloseTransactionResult_;
   public static final int LIMIT_EMPLOYEE_TRANSACTION_VIEW_FIELD_NUMBER = 6;
   private boolean limitEmployeeTransactionView_;
   public static final int DISCOUNTSENABLED_FIELD_NUMBER = 7;
   private boolean discountsEnabled_;
   public static final int SPLIT_PAYMENT_ENABLED_FIELD_NUMBER = 8;
   private boolean splitPaymentEnabled_;
   public static final int IS_ONLINE_PAYMENTS_FEATURE_ENABLED_FIELD_NUMBER = 9;
   private boolean isOnlinePaymentsFeatureEnabled_;
   public static final int IS_PAY_BY_QR_FEATURE_ENABLED_FIELD_NUMBER = 10;
   private boolean isPayByQrFeatureEnabled_;
   private static final SaleSettings DEFAULT_INSTANCE = new SaleSettings();
   private static volatile Parser PARSER;

   static {
      GeneratedMessageLite.registerDefaultInstance(SaleSettings.class, DEFAULT_INSTANCE);
   }

   private SaleSettings() {
   }

   private void clearAutoCloseTransactionResult() {
      this.autoCloseTransactionResult_ = false;
   }

   private void clearDecimalFirstAmountEntry() {
      this.decimalFirstAmountEntry_ = false;
   }

   private void clearDiscountsEnabled() {
      this.discountsEnabled_ = false;
   }

   private void clearEndOfDayHour() {
      this.endOfDayHour_ = 0;
   }

   private void clearEndOfDayMinute() {
      this.endOfDayMinute_ = 0;
   }

   private void clearIsOnlinePaymentsFeatureEnabled() {
      this.isOnlinePaymentsFeatureEnabled_ = false;
   }

   private void clearIsPayByQrFeatureEnabled() {
      this.isPayByQrFeatureEnabled_ = false;
   }

   private void clearLimitEmployeeTransactionView() {
      this.limitEmployeeTransactionView_ = false;
   }

   private void clearSkipTagsAllowed() {
      this.skipTagsAllowed_ = false;
   }

   private void clearSplitPaymentEnabled() {
      this.splitPaymentEnabled_ = false;
   }

   @Override
   public boolean getAutoCloseTransactionResult() {
      return this.autoCloseTransactionResult_;
   }

   @Override
   public boolean getDecimalFirstAmountEntry() {
      return this.decimalFirstAmountEntry_;
   }

   @Override
   public boolean getDiscountsEnabled() {
      return this.discountsEnabled_;
   }

   @Override
   public int getEndOfDayHour() {
      return this.endOfDayHour_;
   }

   @Override
   public int getEndOfDayMinute() {
      return this.endOfDayMinute_;
   }

   @Override
   public boolean getIsOnlinePaymentsFeatureEnabled() {
      return this.isOnlinePaymentsFeatureEnabled_;
   }

   @Override
   public boolean getIsPayByQrFeatureEnabled() {
      return this.isPayByQrFeatureEnabled_;
   }

   @Override
   public boolean getLimitEmployeeTransactionView() {
      return this.limitEmployeeTransactionView_;
   }

   @Override
   public boolean getSkipTagsAllowed() {
      return this.skipTagsAllowed_;
   }

   @Override
   public boolean getSplitPaymentEnabled() {
      return this.splitPaymentEnabled_;
   }

   private void setAutoCloseTransactionResult(boolean value) {
      this.autoCloseTransactionResult_ = value;
   }

   private void setDecimalFirstAmountEntry(boolean value) {
      this.decimalFirstAmountEntry_ = value;
   }

   private void setDiscountsEnabled(boolean value) {
      this.discountsEnabled_ = value;
   }

   private void setEndOfDayHour(int value) {
      this.endOfDayHour_ = value;
   }

   private void setEndOfDayMinute(int value) {
      this.endOfDayMinute_ = value;
   }

   private void setIsOnlinePaymentsFeatureEnabled(boolean value) {
      this.isOnlinePaymentsFeatureEnabled_ = value;
   }

   private void setIsPayByQrFeatureEnabled(boolean value) {
      this.isPayByQrFeatureEnabled_ = value;
   }

   private void setLimitEmployeeTransactionView(boolean value) {
      this.limitEmployeeTransactionView_ = value;
   }

   private void setSkipTagsAllowed(boolean value) {
      this.skipTagsAllowed_ = value;
   }

   private void setSplitPaymentEnabled(boolean value) {
      this.splitPaymentEnabled_ = value;
   }

   public static SaleSettings parseFrom(ByteBuffer data) throws com.google.protobuf.InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
   }

   public static SaleSettings parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws com.google.protobuf.InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
   }

   public static SaleSettings parseFrom(ByteString input) throws com.google.protobuf.InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
   }

   public static SaleSettings parseFrom(ByteString input, ExtensionRegistryLite extensionRegistry) throws com.google.protobuf.InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
   }

   public static SaleSettings parseFrom(byte[] data) throws com.google.protobuf.InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
   }

   public static SaleSettings parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws com.google.protobuf.InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
   }

   public static SaleSettings parseFrom(InputStream input) throws java.io.IOException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
   }

   public static SaleSettings parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
   }

   public static SaleSettings parseFrom(CodedInputStream input) throws java.io.IOException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
   }

   public static SaleSettings parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
   }

   public static SaleSettings parseDelimitedFrom(InputStream input) throws java.io.IOException {
      return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
   }

   public static SaleSettings parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
      return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
   }

   public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
   }

   public static Builder newBuilder(SaleSettings prototype) {
      return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
   }

   public static SaleSettings getDefaultInstance() {
      return DEFAULT_INSTANCE;
   }

   public static Parser parser() {
      return DEFAULT_INSTANCE.getParserForType();
   }

   // Static accessors through which the Builder mutates its instance.
   public static void resetAutoCloseTransactionResult(SaleSettings settings) {
      settings.clearAutoCloseTransactionResult();
   }

   public static void resetDecimalFirstAmountEntry(SaleSettings settings) {
      settings.clearDecimalFirstAmountEntry();
   }

   public static void resetDiscountsEnabled(SaleSettings settings) {
      settings.clearDiscountsEnabled();
   }

   public static void resetEndOfDayHour(SaleSettings settings) {
      settings.clearEndOfDayHour();
   }

   public static void resetEndOfDayMinute(SaleSettings settings) {
      settings.clearEndOfDayMinute();
   }

   public static void resetIsOnlinePaymentsFeatureEnabled(SaleSettings settings) {
      settings.clearIsOnlinePaymentsFeatureEnabled();
   }

   public static void resetIsPayByQrFeatureEnabled(SaleSettings settings) {
      settings.clearIsPayByQrFeatureEnabled();
   }

   public static void resetLimitEmployeeTransactionView(SaleSettings settings) {
      settings.clearLimitEmployeeTransactionView();
   }

   public static void resetSkipTagsAllowed(SaleSettings settings) {
      settings.clearSkipTagsAllowed();
   }

   public static void resetSplitPaymentEnabled(SaleSettings settings) {
      settings.clearSplitPaymentEnabled();
   }

   public static void assignAutoCloseTransactionResult(SaleSettings settings, boolean value) {
      settings.setAutoCloseTransactionResult(value);
   }

   public static void assignDecimalFirstAmountEntry(SaleSettings settings, boolean value) {
      settings.setDecimalFirstAmountEntry(value);
   }

   public static void assignDiscountsEnabled(SaleSettings settings, boolean value) {
      settings.setDiscountsEnabled(value);
   }

   public static void assignEndOfDayHour(SaleSettings settings, int value) {
      settings.setEndOfDayHour(value);
   }

   public static void assignEndOfDayMinute(SaleSettings settings, int value) {
      settings.setEndOfDayMinute(value);
   }

   public static void assignIsOnlinePaymentsFeatureEnabled(SaleSettings settings, boolean value) {
      settings.setIsOnlinePaymentsFeatureEnabled(value);
   }

   public static void assignIsPayByQrFeatureEnabled(SaleSettings settings, boolean value) {
      settings.setIsPayByQrFeatureEnabled(value);
   }

   public static void assignLimitEmployeeTransactionView(SaleSettings settings, boolean value) {
      settings.setLimitEmployeeTransactionView(value);
   }

   public static void assignSkipTagsAllowed(SaleSettings settings, boolean value) {
      settings.setSkipTagsAllowed(value);
   }

   public static void assignSplitPaymentEnabled(SaleSettings settings, boolean value) {
      settings.setSplitPaymentEnabled(value);
   }

   public static SaleSettings getBuilderDefaultInstance() {
      return DEFAULT_INSTANCE;
   }

   // Dispatches the lite runtime's requests by the ordinal of the requested operation.
   @Override
   public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
      switch (method.ordinal()) {
         case 0:
            return (byte) 1;
         case 1:
            return null;
         case 2: {
            Object[] objects = {"decimalFirstAmountEntry_", "skipTagsAllowed_", "endOfDayHour_", "endOfDayMinute_",
                  "autoCloseTransactionResult_", "limitEmployeeTransactionView_", "discountsEnabled_",
                  "splitPaymentEnabled_", "isOnlinePaymentsFeatureEnabled_", "isPayByQrFeatureEnabled_"};
            return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE,
                  "\0\n\0\0\u0001\n\n\0\0\0\u0001\u0007\u0002\u0007\u0003\u0004\u0004\u0004\u0005\u0007\u0006\u0007\u0007\u0007\b\u0007\t\u0007\n\u0007",
                  objects);
         }
         case 3:
            return new SaleSettings();
         case 4:
            return new Builder(0);
         case 5:
            return DEFAULT_INSTANCE;
         case 6: {
            Parser parser = PARSER;
            if (parser == null) {
               synchronized (SaleSettings.class) {
                  parser = PARSER;
                  if (parser == null) {
                     parser = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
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

   public static final class Builder extends GeneratedMessageLite.Builder<SaleSettings, Builder> implements SaleSettingsOrBuilder {
      private Builder() {
         super(SaleSettings.getBuilderDefaultInstance());
      }

      @Override
      public boolean getDecimalFirstAmountEntry() {
         return ((SaleSettings)this.instance).getDecimalFirstAmountEntry();
      }

      public Builder clearDecimalFirstAmountEntry() {
         this.copyOnWrite();
         SaleSettings.resetDecimalFirstAmountEntry((SaleSettings)this.instance);
         return this;
      }

      public Builder setDecimalFirstAmountEntry(boolean value) {
         this.copyOnWrite();
         SaleSettings.assignDecimalFirstAmountEntry((SaleSettings)this.instance, value);
         return this;
      }

      @Override
      public boolean getSkipTagsAllowed() {
         return ((SaleSettings)this.instance).getSkipTagsAllowed();
      }

      public Builder clearSkipTagsAllowed() {
         this.copyOnWrite();
         SaleSettings.resetSkipTagsAllowed((SaleSettings)this.instance);
         return this;
      }

      public Builder setSkipTagsAllowed(boolean value) {
         this.copyOnWrite();
         SaleSettings.assignSkipTagsAllowed((SaleSettings)this.instance, value);
         return this;
      }

      @Override
      public int getEndOfDayHour() {
         return ((SaleSettings)this.instance).getEndOfDayHour();
      }

      public Builder clearEndOfDayHour() {
         this.copyOnWrite();
         SaleSettings.resetEndOfDayHour((SaleSettings)this.instance);
         return this;
      }

      public Builder setEndOfDayHour(int value) {
         this.copyOnWrite();
         SaleSettings.assignEndOfDayHour((SaleSettings)this.instance, value);
         return this;
      }

      @Override
      public int getEndOfDayMinute() {
         return ((SaleSettings)this.instance).getEndOfDayMinute();
      }

      public Builder clearEndOfDayMinute() {
         this.copyOnWrite();
         SaleSettings.resetEndOfDayMinute((SaleSettings)this.instance);
         return this;
      }

      public Builder setEndOfDayMinute(int value) {
         this.copyOnWrite();
         SaleSettings.assignEndOfDayMinute((SaleSettings)this.instance, value);
         return this;
      }

      @Override
      public boolean getAutoCloseTransactionResult() {
         return ((SaleSettings)this.instance).getAutoCloseTransactionResult();
      }

      public Builder clearAutoCloseTransactionResult() {
         this.copyOnWrite();
         SaleSettings.resetAutoCloseTransactionResult((SaleSettings)this.instance);
         return this;
      }

      public Builder setAutoCloseTransactionResult(boolean value) {
         this.copyOnWrite();
         SaleSettings.assignAutoCloseTransactionResult((SaleSettings)this.instance, value);
         return this;
      }

      @Override
      public boolean getLimitEmployeeTransactionView() {
         return ((SaleSettings)this.instance).getLimitEmployeeTransactionView();
      }

      public Builder clearLimitEmployeeTransactionView() {
         this.copyOnWrite();
         SaleSettings.resetLimitEmployeeTransactionView((SaleSettings)this.instance);
         return this;
      }

      public Builder setLimitEmployeeTransactionView(boolean value) {
         this.copyOnWrite();
         SaleSettings.assignLimitEmployeeTransactionView((SaleSettings)this.instance, value);
         return this;
      }

      @Override
      public boolean getDiscountsEnabled() {
         return ((SaleSettings)this.instance).getDiscountsEnabled();
      }

      public Builder clearDiscountsEnabled() {
         this.copyOnWrite();
         SaleSettings.resetDiscountsEnabled((SaleSettings)this.instance);
         return this;
      }

      public Builder setDiscountsEnabled(boolean value) {
         this.copyOnWrite();
         SaleSettings.assignDiscountsEnabled((SaleSettings)this.instance, value);
         return this;
      }

      public Builder(int ignored) {
         this();
      }

      @Override
      public boolean getSplitPaymentEnabled() {
         return ((SaleSettings)this.instance).getSplitPaymentEnabled();
      }

      public Builder clearSplitPaymentEnabled() {
         this.copyOnWrite();
         SaleSettings.resetSplitPaymentEnabled((SaleSettings)this.instance);
         return this;
      }

      public Builder setSplitPaymentEnabled(boolean value) {
         this.copyOnWrite();
         SaleSettings.assignSplitPaymentEnabled((SaleSettings)this.instance, value);
         return this;
      }

      @Override
      public boolean getIsOnlinePaymentsFeatureEnabled() {
         return ((SaleSettings)this.instance).getIsOnlinePaymentsFeatureEnabled();
      }

      public Builder clearIsOnlinePaymentsFeatureEnabled() {
         this.copyOnWrite();
         SaleSettings.resetIsOnlinePaymentsFeatureEnabled((SaleSettings)this.instance);
         return this;
      }

      public Builder setIsOnlinePaymentsFeatureEnabled(boolean value) {
         this.copyOnWrite();
         SaleSettings.assignIsOnlinePaymentsFeatureEnabled((SaleSettings)this.instance, value);
         return this;
      }

      @Override
      public boolean getIsPayByQrFeatureEnabled() {
         return ((SaleSettings)this.instance).getIsPayByQrFeatureEnabled();
      }

      public Builder clearIsPayByQrFeatureEnabled() {
         this.copyOnWrite();
         SaleSettings.resetIsPayByQrFeatureEnabled((SaleSettings)this.instance);
         return this;
      }

      public Builder setIsPayByQrFeatureEnabled(boolean value) {
         this.copyOnWrite();
         SaleSettings.assignIsPayByQrFeatureEnabled((SaleSettings)this.instance, value);
         return this;
      }
   }
}
