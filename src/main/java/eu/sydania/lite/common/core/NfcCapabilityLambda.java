package eu.sydania.lite.common.core;

import analytics.AnalyticsTracker;

import functions.ActionCallback;

import lang.AnalyticsParam;
import lang.UnitValue;

/**
 * One class serves two callbacks, chosen by mode.
 */
public final class NfcCapabilityLambda implements ActionCallback {
    public final int mode;
    public final NfcShareController owner;

    public NfcCapabilityLambda(NfcShareController controller, int mode) {
        this.mode = mode;
        this.owner = controller;
    }

    @Override
    public final Object invoke() {
        switch (mode) {
            case 0:
                // Mode 0 reports whether the device declares host card emulation support.
                return Boolean.valueOf(owner.context.getPackageManager().hasSystemFeature("android.hardware.nfc.hce"));
            default:
                // Any other mode records the share-over-NFC success event and returns Unit.
                AnalyticsTracker.track(owner.analytics, "share_url_over_nfc_success", new AnalyticsParam[0]);
                return UnitValue.INSTANCE;
        }
    }
}
