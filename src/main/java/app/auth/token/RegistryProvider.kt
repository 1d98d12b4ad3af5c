/*
 * Returns, by id, a kotlinx.serialization serializer for the registration DTOs or, for any id
 * outside 0 to 12, a ViewModel factory. Ids 1 and 2 build enum serializers through the library's
 * internal createAnnotatedEnumSerializer, which the file-level suppressions and opt-in make
 * callable. Ids 3, 6, 8 and 10 each build a new list-of-String serializer. The result is typed
 * Any, so each caller must cast it to what its id yields.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package app.auth.token

import androidx.lifecycle.viewmodel.InitializerViewModelFactoryBuilder
import app.common.SharedFunctions
import app.user.UserScopeViewModel
import eu.sydania.lite.common.domain.ComposableContent
import eu.sydania.lite.registration.remote.CheckIbanAccountTypeResult
import eu.sydania.lite.registration.remote.CheckIbanNameMatchResult
import eu.sydania.lite.registration.remote.CreateBusinessRequestOnboardingFlag
import eu.sydania.lite.registration.remote.FullBusinessDataPersonDto
import eu.sydania.lite.registration.remote.FullBusinessDataSbiCode
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.internal.createAnnotatedEnumSerializer

public class RegistryProvider(private val id: Int) : () -> Any {

    override fun invoke(): Any {
        return when (id) {
            0 -> {
                CheckIbanAccountTypeResult.serializer()
            }
            1 -> {
                // Serial names pair with values() by position, so the three names must follow the
                // enum's declaration order and count, with one null annotation slot per entry.
                createAnnotatedEnumSerializer(
                    "eu.sydania.lite.registration.remote.CheckIbanAccountTypeResult", CheckIbanAccountTypeResult.values(),
                    arrayOf<String?>("NP", "ORG", "UNKNOWN"), arrayOf<Array<Annotation>?>(null, null, null), null
                )
            }
            2 -> {
                // Same positional pairing with five entries; adding or reordering a constant needs
                // both arrays changed to match.
                createAnnotatedEnumSerializer(
                    "eu.sydania.lite.registration.remote.CheckIbanNameMatchResult", CheckIbanNameMatchResult.values(),
                    arrayOf<String?>("MATCH", "NO_MATCH", "CLOSE_MATCH", "COULD_NOT_MATCH", "NAME_TOO_SHORT"), arrayOf<Array<Annotation>?>(null, null, null, null, null), null
                )
            }
            3 -> {
                ListSerializer(String.serializer())
            }
            4 -> {
                CheckIbanNameMatchResult.serializer()
            }
            5 -> {
                ListSerializer(FullBusinessDataPersonDto.serializer())
            }
            6 -> {
                ListSerializer(String.serializer())
            }
            7 -> {
                ListSerializer(CreateBusinessRequestOnboardingFlag.serializer())
            }
            8 -> {
                ListSerializer(String.serializer())
            }
            9 -> {
                ListSerializer(FullBusinessDataPersonDto.serializer())
            }
            10 -> {
                ListSerializer(String.serializer())
            }
            11 -> {
                ListSerializer(FullBusinessDataSbiCode.serializer())
            }
            12 -> {
                ComposableContent.serializer()
            }
            else -> {
                // Registers one initializer for UserScopeViewModel, taken from
                // SharedFunctions(25), and returns the built factory; negative ids also land here.
                val builder = InitializerViewModelFactoryBuilder()
                builder.addInitializer(UserScopeViewModel::class, SharedFunctions(25))
                builder.build()
            }
        }
    }
}
