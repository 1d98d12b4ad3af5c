package eu.sydania.lite.common.core

/**
 * Login request holding a single code string, compared by value.
 */
public data class CylaZoRequest(
  public val `code`: String,
) : LoginRequest()
