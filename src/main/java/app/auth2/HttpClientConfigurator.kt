package app.auth2

import app.auth.AuthConfig
import app.http.client.ClientConfig
import app.http.call.ClientEngine
import io.ktor.client.plugins.auth.Auth

/**
 * One class serves as several configuration blocks. caseIndex picks the block, and p0 must have
 * the type that block casts to or a ClassCastException follows.
 */
class HttpClientConfigurator(
    private val config: AuthConfig,
    // Selects which configuration block invoke() runs
    private val caseIndex: Int,
) : Function1<Any?, Unit> {

    override fun invoke(p0: Any?) {
        when (caseIndex) {
            0 -> {
                val request = p0 as ClientConfig

                // Cases 1 to 5 are nested blocks sharing this config. Each one runs in the plugin
                // it is passed to.
                request.plugin(RequestHandler.plugin, HttpClientConfigurator(config, 1))
                request.plugin(Auth, HttpClientConfigurator(config, 2))

                request.enabled = true

                ValidatorPlugin.install(request, HttpClientConfigurator(config, 3))
                request.plugin(b6.j_2.e, InitializerDispatch(15))
                request.plugin(Y5.T_2.d, InitializerDispatch(16))
                RequestPlugin.install(request, HttpClientConfigurator(config, 4))

                request.plugin(
                    WebSocketsPlugin.plugin,
                    ClientConfig.Plugin(HttpClientConfigurator(config, 5), 1)
                )
            }

            1 -> {
                val request = p0 as ClientEngine
                EncodingPlugin.install(request, config.json)
            }

            2 -> {
                val request = p0 as Auth
                BearerPlugin.install(request, HttpClientConfigurator(config, 6))
            }

            3 -> {
                val request = p0 as Y5.t_2
                request.validate(ErrorMapper.map(config.json))
            }

            4 -> {
                val request = p0 as Y5.f
                val currentLangCode =
                    config.settings.currentSettings().language
                // The header uses whatever language the settings hold when this block runs.
                request.header(
                    "Accept-Language",
                    LocaleProvider.languageCode(currentLangCode)
                )
            }

            5 -> {
                val request = p0 as WebSocketsConfig
                request.handler = config.navigationHandler
            }

            else -> {
                val request = p0 as BearerConfig
                request.loadTokens = InfoTip(config)
                request.refreshTokens = RefreshTokenCoroutine(config)::refresh
                request.sendWithoutRequest = InitializerDispatch(17)
            }
        }
    }
}
