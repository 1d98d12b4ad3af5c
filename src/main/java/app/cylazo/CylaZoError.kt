package app.cylazo

/** The message under the code field of the easy-login screen. */
internal enum class CylaZoError { WrongCode, EnterCode, TooManyRequests, GeneralError }
