package network.auth

/**
 * Bearer authentication tokens; only the access token is kept.
 *
 * @property accessToken The access token.
 */
class BearerTokens(
    val accessToken: String,
    refreshToken: String,
)
