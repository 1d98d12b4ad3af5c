package eu.sydania.lite.common.core;

/** ShareUrlNfcService's companion object; the service's state (pendingUrl) is its static field. */
public final class ShareUrlNfcServiceCompanion {
}
