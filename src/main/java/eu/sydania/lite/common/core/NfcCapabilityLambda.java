/*
 * A zero-argument function for NfcShareController with two behaviours. Mode 0 reports whether the
 * device declares the host card emulation NFC feature. Any other mode records the NFC URL-share
 * success event and returns Unit.
 */
package eu.sydania.lite.common.core;

import analytics.AnalyticsTracker;

import kotlin.jvm.functions.Function0;

import kotlin.Pair;
import kotlin.Unit;

public final class NfcCapabilityLambda implements Function0 {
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
                return Boolean.valueOf(owner.context.getPackageManager().hasSystemFeature("android.hardware.nfc.hce"));
            default:
                // The empty Pair array sends the event with no extra properties.
                AnalyticsTracker.track(owner.analytics, "share_url_over_nfc_success", new Pair[0]);
                return Unit.INSTANCE;
        }
    }
}
