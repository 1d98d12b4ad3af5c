package eu.sydania.lite.common.core;

/**
 * No equals override, so two pairs compare by identity.
 */
public final class SessionPair {
    public final J3.AppSettings2 first;
    public final analytics.AnalyticsEvents second;

    public SessionPair(J3.AppSettings2 appSettings2, analytics.AnalyticsEvents appSettingsEvents) {
        this.first = appSettings2;
        this.second = appSettingsEvents;
    }
}
