/*
 * Declares the read view shared by the tip-settings message and its builder, so callers can read
 * every field from either one; each enum field is offered both as its typed constant and as its
 * raw number.
 */
package eu.sydania.lite.common.data.domain;

import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public interface TipSettingsOrBuilder extends MessageLiteOrBuilder {
    boolean getCustomTipButtonDisabled();

    CustomTipButton getCustomTipButtonType();

    /**
     * Raw stored number, returned even when no enum constant matches it.
     */
    int getCustomTipButtonTypeValue();

    @Override
    MessageLite getDefaultInstanceForType();

    boolean getEnableTipsInPerson();

    boolean getForceShowResultScreen();

    boolean getHidePercentage3();

    boolean getOptionalTipping();

    double getPreset1();

    double getPreset2();

    double getPreset3();

    boolean getShowCalculatedTip();

    boolean getShowTipScreen();

    boolean getTipsEnabled();

    TipsType getTipsType();

    int getTipsTypeValue();

    @Override
    boolean isInitialized();
}
