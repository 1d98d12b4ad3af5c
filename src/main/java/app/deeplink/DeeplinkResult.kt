package app.deeplink

/**
 * What a link resolves to (DeeplinkHandler.parseDeeplink): a request the app acts on, an error it
 * shows before closing, or a link it ignores.
 */
sealed class DeeplinkResult
