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

public final class TipSettings extends GeneratedMessageLite<TipSettings, TipSettings.Builder> implements TipSettingsOrBuilder {
    public static final int CUSTOMTIPBUTTONDISABLED_FIELD_NUMBER = 7;
    public static final int CUSTOMTIPBUTTONTYPE_FIELD_NUMBER = 8;
    public static final int ENABLE_TIPS_IN_PERSON_FIELD_NUMBER = 12;
    public static final int FORCE_SHOW_RESULT_SCREEN_FIELD_NUMBER = 13;
    public static final int HIDEPERCENTAGE3_FIELD_NUMBER = 5;
    public static final int OPTIONALTIPPING_FIELD_NUMBER = 9;
    private static volatile Parser<TipSettings> PARSER = null;
    public static final int PRESET_1_FIELD_NUMBER = 2;
    public static final int PRESET_2_FIELD_NUMBER = 3;
    public static final int PRESET_3_FIELD_NUMBER = 4;
    public static final int SHOWCALCULATEDTIP_FIELD_NUMBER = 6;
    public static final int SHOW_TIP_SCREEN_FIELD_NUMBER = 1;
    public static final int TIPSENABLED_FIELD_NUMBER = 11;
    public static final int TIPSTYPE_FIELD_NUMBER = 10;
    private static final TipSettings DEFAULT_INSTANCE = new TipSettings();
    private boolean customTipButtonDisabled_;
    private int customTipButtonType_ = 0;
    private boolean enableTipsInPerson_;
    private boolean forceShowResultScreen_;
    private boolean hidePercentage3_;
    private boolean optionalTipping_;
    private double preset1_;
    private double preset2_;
    private double preset3_;
    private boolean showCalculatedTip_;
    private boolean showTipScreen_;
    private boolean tipsEnabled_;
    private int tipsType_ = 0;

    private TipSettings() {
    }

    @Override
    public boolean getShowTipScreen() {
        return this.showTipScreen_;
    }

    private void setShowTipScreen(boolean z) {
        this.showTipScreen_ = z;
    }

    private void clearShowTipScreen() {
        this.showTipScreen_ = false;
    }

    @Override
    public double getPreset1() {
        return this.preset1_;
    }

    private void setPreset1(double d) {
        this.preset1_ = d;
    }

    private void clearPreset1() {
        this.preset1_ = 0.0d;
    }

    @Override
    public double getPreset2() {
        return this.preset2_;
    }

    private void setPreset2(double d) {
        this.preset2_ = d;
    }

    private void clearPreset2() {
        this.preset2_ = 0.0d;
    }

    @Override
    public double getPreset3() {
        return this.preset3_;
    }

    private void setPreset3(double d) {
        this.preset3_ = d;
    }

    private void clearPreset3() {
        this.preset3_ = 0.0d;
    }

    @Override
    public boolean getHidePercentage3() {
        return this.hidePercentage3_;
    }

    private void setHidePercentage3(boolean z) {
        this.hidePercentage3_ = z;
    }

    private void clearHidePercentage3() {
        this.hidePercentage3_ = false;
    }

    @Override
    public boolean getShowCalculatedTip() {
        return this.showCalculatedTip_;
    }

    private void setShowCalculatedTip(boolean z) {
        this.showCalculatedTip_ = z;
    }

    private void clearShowCalculatedTip() {
        this.showCalculatedTip_ = false;
    }

    @Override
    public boolean getCustomTipButtonDisabled() {
        return this.customTipButtonDisabled_;
    }

    private void setCustomTipButtonDisabled(boolean z) {
        this.customTipButtonDisabled_ = z;
    }

    private void clearCustomTipButtonDisabled() {
        this.customTipButtonDisabled_ = false;
    }

    @Override
    public int getCustomTipButtonTypeValue() {
        return this.customTipButtonType_;
    }

    private void setCustomTipButtonTypeValue(int value) {
        this.customTipButtonType_ = value;
    }

    @Override
    public CustomTipButton getCustomTipButtonType() {
        CustomTipButton result = CustomTipButton.forNumber(this.customTipButtonType_);
        return result == null ? CustomTipButton.UNRECOGNIZED : result;
    }

    private void setCustomTipButtonType(CustomTipButton value) {
        this.customTipButtonType_ = value.getNumber();
    }

    private void clearCustomTipButtonType() {
        this.customTipButtonType_ = 0;
    }

    @Override
    public boolean getOptionalTipping() {
        return this.optionalTipping_;
    }

    private void setOptionalTipping(boolean z) {
        this.optionalTipping_ = z;
    }

    private void clearOptionalTipping() {
        this.optionalTipping_ = false;
    }

    @Override
    public int getTipsTypeValue() {
        return this.tipsType_;
    }

    private void setTipsTypeValue(int value) {
        this.tipsType_ = value;
    }

    @Override
    public TipsType getTipsType() {
        TipsType result = TipsType.forNumber(this.tipsType_);
        return result == null ? TipsType.UNRECOGNIZED : result;
    }

    private void setTipsType(TipsType value) {
        this.tipsType_ = value.getNumber();
    }

    private void clearTipsType() {
        this.tipsType_ = 0;
    }

    @Override
    public boolean getTipsEnabled() {
        return this.tipsEnabled_;
    }

    private void setTipsEnabled(boolean z) {
        this.tipsEnabled_ = z;
    }

    private void clearTipsEnabled() {
        this.tipsEnabled_ = false;
    }

    @Override
    public boolean getEnableTipsInPerson() {
        return this.enableTipsInPerson_;
    }

    private void setEnableTipsInPerson(boolean z) {
        this.enableTipsInPerson_ = z;
    }

    private void clearEnableTipsInPerson() {
        this.enableTipsInPerson_ = false;
    }

    @Override
    public boolean getForceShowResultScreen() {
        return this.forceShowResultScreen_;
    }

    private void setForceShowResultScreen(boolean z) {
        this.forceShowResultScreen_ = z;
    }

    private void clearForceShowResultScreen() {
        this.forceShowResultScreen_ = false;
    }

    public static TipSettings parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return (TipSettings) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static TipSettings parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (TipSettings) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static TipSettings parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return (TipSettings) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static TipSettings parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (TipSettings) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static TipSettings parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return (TipSettings) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static TipSettings parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (TipSettings) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static TipSettings parseFrom(InputStream input) throws IOException {
        return (TipSettings) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static TipSettings parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (TipSettings) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static TipSettings parseDelimitedFrom(InputStream input) throws IOException {
        return (TipSettings) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static TipSettings parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (TipSettings) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static TipSettings parseFrom(CodedInputStream input) throws IOException {
        return (TipSettings) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static TipSettings parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (TipSettings) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(TipSettings prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static TipSettings getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override // com.google.protobuf.GeneratedMessageLite
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\r\u0000\u0000\u0001\r\r\u0000\u0000\u0000\u0001\u0007\u0002\u0000\u0003\u0000\u0004\u0000\u0005\u0007\u0006\u0007\u0007\u0007\b\f\t\u0007\n\f\u000b\u0007\f\u0007\r\u0007", new Object[]{"showTipScreen_", "preset1_", "preset2_", "preset3_", "hidePercentage3_", "showCalculatedTip_", "customTipButtonDisabled_", "customTipButtonType_", "optionalTipping_", "tipsType_", "tipsEnabled_", "enableTipsInPerson_", "forceShowResultScreen_"});
            case 3:
                return new TipSettings();
            case 4:
                return new Builder(0);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser<TipSettings> parser = PARSER;
                if (parser == null) {
                    Class<TipSettings> cls = TipSettings.class;
                    synchronized (cls) {
                        parser = PARSER;
                        if (parser == null) {
                            GeneratedMessageLite.DefaultInstanceBasedParser<TipSettings> defaultParser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            parser = defaultParser;
                            PARSER = defaultParser;
                        }
                    }
                }
                return parser;
            default:
                throw new UnsupportedOperationException();
        }
    }

    static {
        GeneratedMessageLite.registerDefaultInstance(TipSettings.class, DEFAULT_INSTANCE);
    }

    public static TipSettings defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    // Static accessors through which the Builder reaches the private mutators.
    public static void assignPreset3(TipSettings settings, double d) {
        settings.setPreset3(d);
    }

    public static void assignShowCalculatedTip(TipSettings settings, boolean z) {
        settings.setShowCalculatedTip(z);
    }

    public static void assignShowTipScreen(TipSettings settings, boolean z) {
        settings.setShowTipScreen(z);
    }

    public static void assignTipsEnabled(TipSettings settings, boolean z) {
        settings.setTipsEnabled(z);
    }

    public static void assignTipsType(TipSettings settings, TipsType value) {
        settings.setTipsType(value);
    }

    public static void assignTipsTypeValue(TipSettings settings, int value) {
        settings.setTipsTypeValue(value);
    }

    public static void resetCustomTipButtonDisabled(TipSettings settings) {
        settings.clearCustomTipButtonDisabled();
    }

    public static void resetCustomTipButtonType(TipSettings settings) {
        settings.clearCustomTipButtonType();
    }

    public static void resetEnableTipsInPerson(TipSettings settings) {
        settings.clearEnableTipsInPerson();
    }

    public static void resetForceShowResultScreen(TipSettings settings) {
        settings.clearForceShowResultScreen();
    }

    public static void resetHidePercentage3(TipSettings settings) {
        settings.clearHidePercentage3();
    }

    public static void resetOptionalTipping(TipSettings settings) {
        settings.clearOptionalTipping();
    }

    public static void resetPreset1(TipSettings settings) {
        settings.clearPreset1();
    }

    public static void resetPreset2(TipSettings settings) {
        settings.clearPreset2();
    }

    public static void resetPreset3(TipSettings settings) {
        settings.clearPreset3();
    }

    public static void resetShowCalculatedTip(TipSettings settings) {
        settings.clearShowCalculatedTip();
    }

    public static void resetShowTipScreen(TipSettings settings) {
        settings.clearShowTipScreen();
    }

    public static void resetTipsEnabled(TipSettings settings) {
        settings.clearTipsEnabled();
    }

    public static void resetTipsType(TipSettings settings) {
        settings.clearTipsType();
    }

    public static void assignCustomTipButtonDisabled(TipSettings settings, boolean z) {
        settings.setCustomTipButtonDisabled(z);
    }

    public static void assignCustomTipButtonType(TipSettings settings, CustomTipButton value) {
        settings.setCustomTipButtonType(value);
    }

    public static void assignCustomTipButtonTypeValue(TipSettings settings, int value) {
        settings.setCustomTipButtonTypeValue(value);
    }

    public static void assignEnableTipsInPerson(TipSettings settings, boolean z) {
        settings.setEnableTipsInPerson(z);
    }

    public static void assignForceShowResultScreen(TipSettings settings, boolean z) {
        settings.setForceShowResultScreen(z);
    }

    public static void assignHidePercentage3(TipSettings settings, boolean z) {
        settings.setHidePercentage3(z);
    }

    public static void assignOptionalTipping(TipSettings settings, boolean z) {
        settings.setOptionalTipping(z);
    }

    public static void assignPreset1(TipSettings settings, double d) {
        settings.setPreset1(d);
    }

    public static void assignPreset2(TipSettings settings, double d) {
        settings.setPreset2(d);
    }

    public static Parser<TipSettings> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public static final class Builder extends GeneratedMessageLite.Builder<TipSettings, Builder> implements TipSettingsOrBuilder {
        public Builder(int i) {
            this();
        }

        private Builder() {
            super(TipSettings.defaultInstance());
        }

        @Override // eu.sydania.lite.common.data.domain.TipSettingsOrBuilder
        public boolean getShowTipScreen() {
            return ((TipSettings) this.instance).getShowTipScreen();
        }

        public final Builder setShowTipScreen(boolean z) {
            copyOnWrite();
            TipSettings.assignShowTipScreen((TipSettings) this.instance, z);
            return this;
        }

        public final Builder clearShowTipScreen() {
            copyOnWrite();
            TipSettings.resetShowTipScreen((TipSettings) this.instance);
            return this;
        }

        @Override // eu.sydania.lite.common.data.domain.TipSettingsOrBuilder
        public double getPreset1() {
            return ((TipSettings) this.instance).getPreset1();
        }

        public final Builder setPreset1(double d) {
            copyOnWrite();
            TipSettings.assignPreset1((TipSettings) this.instance, d);
            return this;
        }

        public final Builder clearPreset1() {
            copyOnWrite();
            TipSettings.resetPreset1((TipSettings) this.instance);
            return this;
        }

        @Override // eu.sydania.lite.common.data.domain.TipSettingsOrBuilder
        public double getPreset2() {
            return ((TipSettings) this.instance).getPreset2();
        }

        public final Builder setPreset2(double d) {
            copyOnWrite();
            TipSettings.assignPreset2((TipSettings) this.instance, d);
            return this;
        }

        public final Builder clearPreset2() {
            copyOnWrite();
            TipSettings.resetPreset2((TipSettings) this.instance);
            return this;
        }

        @Override // eu.sydania.lite.common.data.domain.TipSettingsOrBuilder
        public double getPreset3() {
            return ((TipSettings) this.instance).getPreset3();
        }

        public final Builder setPreset3(double d) {
            copyOnWrite();
            TipSettings.assignPreset3((TipSettings) this.instance, d);
            return this;
        }

        public final Builder clearPreset3() {
            copyOnWrite();
            TipSettings.resetPreset3((TipSettings) this.instance);
            return this;
        }

        @Override // eu.sydania.lite.common.data.domain.TipSettingsOrBuilder
        public boolean getHidePercentage3() {
            return ((TipSettings) this.instance).getHidePercentage3();
        }

        public final Builder setHidePercentage3(boolean z) {
            copyOnWrite();
            TipSettings.assignHidePercentage3((TipSettings) this.instance, z);
            return this;
        }

        public final Builder clearHidePercentage3() {
            copyOnWrite();
            TipSettings.resetHidePercentage3((TipSettings) this.instance);
            return this;
        }

        @Override // eu.sydania.lite.common.data.domain.TipSettingsOrBuilder
        public boolean getShowCalculatedTip() {
            return ((TipSettings) this.instance).getShowCalculatedTip();
        }

        public final Builder setShowCalculatedTip(boolean z) {
            copyOnWrite();
            TipSettings.assignShowCalculatedTip((TipSettings) this.instance, z);
            return this;
        }

        public final Builder clearShowCalculatedTip() {
            copyOnWrite();
            TipSettings.resetShowCalculatedTip((TipSettings) this.instance);
            return this;
        }

        @Override // eu.sydania.lite.common.data.domain.TipSettingsOrBuilder
        public boolean getCustomTipButtonDisabled() {
            return ((TipSettings) this.instance).getCustomTipButtonDisabled();
        }

        public final Builder setCustomTipButtonDisabled(boolean z) {
            copyOnWrite();
            TipSettings.assignCustomTipButtonDisabled((TipSettings) this.instance, z);
            return this;
        }

        public final Builder clearCustomTipButtonDisabled() {
            copyOnWrite();
            TipSettings.resetCustomTipButtonDisabled((TipSettings) this.instance);
            return this;
        }

        @Override // eu.sydania.lite.common.data.domain.TipSettingsOrBuilder
        public int getCustomTipButtonTypeValue() {
            return ((TipSettings) this.instance).getCustomTipButtonTypeValue();
        }

        public final Builder setCustomTipButtonTypeValue(int value) {
            copyOnWrite();
            TipSettings.assignCustomTipButtonTypeValue((TipSettings) this.instance, value);
            return this;
        }

        @Override // eu.sydania.lite.common.data.domain.TipSettingsOrBuilder
        public CustomTipButton getCustomTipButtonType() {
            return ((TipSettings) this.instance).getCustomTipButtonType();
        }

        public final Builder setCustomTipButtonType(CustomTipButton value) {
            copyOnWrite();
            TipSettings.assignCustomTipButtonType((TipSettings) this.instance, value);
            return this;
        }

        public final Builder clearCustomTipButtonType() {
            copyOnWrite();
            TipSettings.resetCustomTipButtonType((TipSettings) this.instance);
            return this;
        }

        @Override // eu.sydania.lite.common.data.domain.TipSettingsOrBuilder
        public boolean getOptionalTipping() {
            return ((TipSettings) this.instance).getOptionalTipping();
        }

        public final Builder setOptionalTipping(boolean z) {
            copyOnWrite();
            TipSettings.assignOptionalTipping((TipSettings) this.instance, z);
            return this;
        }

        public final Builder clearOptionalTipping() {
            copyOnWrite();
            TipSettings.resetOptionalTipping((TipSettings) this.instance);
            return this;
        }

        @Override // eu.sydania.lite.common.data.domain.TipSettingsOrBuilder
        public int getTipsTypeValue() {
            return ((TipSettings) this.instance).getTipsTypeValue();
        }

        public final Builder setTipsTypeValue(int value) {
            copyOnWrite();
            TipSettings.assignTipsTypeValue((TipSettings) this.instance, value);
            return this;
        }

        @Override // eu.sydania.lite.common.data.domain.TipSettingsOrBuilder
        public TipsType getTipsType() {
            return ((TipSettings) this.instance).getTipsType();
        }

        public final Builder setTipsType(TipsType value) {
            copyOnWrite();
            TipSettings.assignTipsType((TipSettings) this.instance, value);
            return this;
        }

        public final Builder clearTipsType() {
            copyOnWrite();
            TipSettings.resetTipsType((TipSettings) this.instance);
            return this;
        }

        @Override // eu.sydania.lite.common.data.domain.TipSettingsOrBuilder
        public boolean getTipsEnabled() {
            return ((TipSettings) this.instance).getTipsEnabled();
        }

        public final Builder setTipsEnabled(boolean z) {
            copyOnWrite();
            TipSettings.assignTipsEnabled((TipSettings) this.instance, z);
            return this;
        }

        public final Builder clearTipsEnabled() {
            copyOnWrite();
            TipSettings.resetTipsEnabled((TipSettings) this.instance);
            return this;
        }

        @Override // eu.sydania.lite.common.data.domain.TipSettingsOrBuilder
        public boolean getEnableTipsInPerson() {
            return ((TipSettings) this.instance).getEnableTipsInPerson();
        }

        public final Builder setEnableTipsInPerson(boolean z) {
            copyOnWrite();
            TipSettings.assignEnableTipsInPerson((TipSettings) this.instance, z);
            return this;
        }

        public final Builder clearEnableTipsInPerson() {
            copyOnWrite();
            TipSettings.resetEnableTipsInPerson((TipSettings) this.instance);
            return this;
        }

        @Override // eu.sydania.lite.common.data.domain.TipSettingsOrBuilder
        public boolean getForceShowResultScreen() {
            return ((TipSettings) this.instance).getForceShowResultScreen();
        }

        public final Builder setForceShowResultScreen(boolean z) {
            copyOnWrite();
            TipSettings.assignForceShowResultScreen((TipSettings) this.instance, z);
            return this;
        }

        public final Builder clearForceShowResultScreen() {
            copyOnWrite();
            TipSettings.resetForceShowResultScreen((TipSettings) this.instance);
            return this;
        }
    }
}
