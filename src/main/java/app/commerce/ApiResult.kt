package app.commerce

/** Answer of a refund request: the refund's ids, or the server's error message. */
sealed class ApiResult
