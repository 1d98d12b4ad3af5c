/*
 * Reports this app's network traffic and elapsed time relative to baseline fields that callers
 * set; snapshot reads those fields but never updates them.
 */
package eu.sydania.lite.common.core;

import android.net.TrafficStats;

public final class TrafficMonitor {

    public long lastTxBytes;
    public long lastRxBytes;
    public long startTime;

    public final NetworkDataStatus snapshot() {
        final int uid = android.os.Process.myUid();
        final long txBytes = TrafficStats.getUidTxBytes(uid);
        final long rxBytes = TrafficStats.getUidRxBytes(uid);
        final kotlin.time.Duration.Companion converter = kotlin.time.Duration.Companion;
        final long duration = kotlin.time.DurationKt.toDuration(java.lang.System.currentTimeMillis() - startTime, kotlin.time.DurationUnit.MILLISECONDS);
        // The byte deltas are the current UID totals minus the baselines; with startTime left at
        // 0, the elapsed value is milliseconds since the epoch.
        return NetworkDataStatus.of(java.lang.System.currentTimeMillis() - startTime, new ByteSizeData(txBytes - this.lastTxBytes, rxBytes - this.lastRxBytes));
    }
}
