/*
 * Bundles a RemoteConfigManager and an AnalyticsTracker with a Boolean state flow. Nothing in this
 * class reads or updates the flow; it is exposed through enabledState so other code can observe or
 * set it.
 */
package eu.sydania.lite.common.core;

import analytics.AnalyticsTracker;

import app.config.RemoteConfigManager;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class CoreStateHolder implements CoreService {
    public final RemoteConfigManager dataSource;

    public final MutableStateFlow<Boolean> enabledState;

    public final AnalyticsTracker analytics;

    public CoreStateHolder(RemoteConfigManager remoteConfigManager, AnalyticsTracker analyticsTracker) {
        this.dataSource = remoteConfigManager;
        this.analytics = analyticsTracker;

        // Starts as true, so observers see enabled until something sets false.
        this.enabledState = StateFlowKt.MutableStateFlow(Boolean.TRUE);
    }
}
