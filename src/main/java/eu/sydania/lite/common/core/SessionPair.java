/*
 * Groups an AppSettingsRepository and an AnalyticsTracker in final fields that are set once in the
 * constructor.
 */
package eu.sydania.lite.common.core;

public final class SessionPair {
    public final app.datastore.AppSettingsRepository first;
    public final analytics.AnalyticsTracker second;

    public SessionPair(app.datastore.AppSettingsRepository appSettings2, analytics.AnalyticsTracker appSettingsEvents) {
        this.first = appSettings2;
        this.second = appSettingsEvents;
    }
}
