/*
 * Returns a new object chosen by a numeric kind. Some kinds give a view model factory built around
 * a single initializer. Others give a kotlinx serializer for a list, a string map or an enum.
 * Kinds 2 and 12 give a fixed value. Callers cast the Any result to the type they expect, so each
 * kind must keep returning the same type of object.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package app.forgotpassword

import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.InitializerViewModelFactoryBuilder
import app.dialog2.AccountViewModel.Companion.viewModelFactory as createAccountViewModelFactory
import app.auth.InitializerDispatch
import app.auth2.BusinessStatus
import app.auth2.CustomTipButtonType
import app.commerce.Processor
import app.cylazo.CylaZoViewModel
import app.zennemex.ZenneMexViewModel
import app.intro.IntroViewModel
import model.AccountType as AccountType2
import app.model.UserRole
import app.registration.NameEmailViewModel
import eu.sydania.lite.common.domain.ReceiptItem
import eu.sydania.lite.common.domain.ReceiptTag
import eu.sydania.lite.common.domain.SelectionTransactionTagOption
import eu.sydania.lite.common.domain.TransactionTagPolymorphicSerializer
import eu.sydania.lite.common.domain.VatHolder
import eu.sydania.lite.common.remote.BusinessCatalogItemDto
import eu.sydania.lite.common.remote.BusinessCatalogMenuDto
import eu.sydania.lite.common.remote.BusinessDataWrapperDto
import eu.sydania.lite.common.remote.DeviceDto
import eu.sydania.lite.common.remote.YazaraTerminal
import kotlinx.serialization.internal.ArrayListSerializer
import kotlinx.serialization.internal.LinkedHashMapSerializer
import kotlinx.serialization.internal.StringSerializer
import kotlinx.serialization.internal.createAnnotatedEnumSerializer
import payment.PaymentModeViewModel

// Produces view model factories and cached serializers, selected by kind.
class ComponentFactory(val kind: Int) : () -> Any {
    /**
     * Each call runs the chosen branch again. The builder and the list and map serializers are
     * created anew, and nothing is stored between calls.
     */
    override fun invoke(): Any = when (kind) {
        0 -> {
            val builder = InitializerViewModelFactoryBuilder()
            // The number given to InitializerDispatch picks its creation routine. The cast is
            // unchecked, so the routine's real return type is not verified here.
            builder.addInitializer(ForgotPasswordViewModel::class, InitializerDispatch(1) as CreationExtras.() -> ForgotPasswordViewModel)
            builder.build()
        }
        1 -> {
            val builder = InitializerViewModelFactoryBuilder()
            builder.addInitializer(NameEmailViewModel::class, InitializerDispatch(2) as CreationExtras.() -> NameEmailViewModel)
            builder.build()
        }
        2 -> Processor.Yazara
        3 -> {
            val builder = InitializerViewModelFactoryBuilder()
            builder.addInitializer(CylaZoViewModel::class, InitializerDispatch(7) as CreationExtras.() -> CylaZoViewModel)
            builder.build()
        }
        // Names are matched to values() by position: the first constant is written as
        // SERVICE_ACCOUNT and the second as USER. Reordering the enum constants therefore changes
        // the names on the wire. The null arrays mean no per-constant annotations and no class
        // annotations.
        4 -> createAnnotatedEnumSerializer("eu.sydania.lite.common.domain.AccountTypeDto", AccountType2.values(), arrayOf("SERVICE_ACCOUNT", "USER"), arrayOf(null, null), null)
        5 -> LinkedHashMapSerializer(StringSerializer, StringSerializer)
        6 -> ArrayListSerializer(VatHolder.serializer())
        7 -> ArrayListSerializer(ReceiptItem.serializer())
        8 -> ArrayListSerializer(ReceiptTag.serializer())
        9 -> ArrayListSerializer(SelectionTransactionTagOption.serializer())
        // The six names line up with UserRole.values() in order. For example, the fifth constant
        // is encoded as ADMIN and the sixth as ROOT.
        10 -> createAnnotatedEnumSerializer("eu.sydania.lite.common.domain.UserRole", UserRole.values(), arrayOf("CUSTOMER_SERVICE", "FINANCE", "OPERATION", "USER", "ADMIN", "ROOT"), arrayOf(null, null, null, null, null, null), null)
        11 -> {
            val builder = InitializerViewModelFactoryBuilder()
            builder.addInitializer(ZenneMexViewModel::class, InitializerDispatch(9) as CreationExtras.() -> ZenneMexViewModel)
            builder.build()
        }
        // This kind yields Unit rather than a factory or a serializer.
        12 -> Unit
        13 -> ArrayListSerializer(BusinessCatalogMenuDto.serializer())
        14 -> ArrayListSerializer(BusinessCatalogItemDto.serializer())
        15 -> BusinessStatus.serializer()
        16 -> ArrayListSerializer(TransactionTagPolymorphicSerializer)
        17 -> ArrayListSerializer(YazaraTerminal.serializer())
        18 -> ArrayListSerializer(DeviceDto.serializer())
        19 -> UserRole.serializer()
        20 -> createAnnotatedEnumSerializer("eu.sydania.lite.common.remote.CustomTipButtonTypeDto", CustomTipButtonType.values(), arrayOf("customTip", "roundUp"), arrayOf(null, null), null)
        // Constants map by position to these camel-case names. For example, the third
        // BusinessStatus constant is encoded as verified.
        21 -> createAnnotatedEnumSerializer("eu.sydania.lite.common.remote.BusinessStatusDto", BusinessStatus.values(), arrayOf("pendingAction", "pendingVerification", "verified", "unverified"), arrayOf(null, null, null, null), null)
        22 -> ArrayListSerializer(BusinessDataWrapperDto.serializer())
        23 -> AccountType2.serializer()
        24 -> {
            val builder = InitializerViewModelFactoryBuilder()
            builder.addInitializer(IntroViewModel::class, InitializerDispatch(19) as CreationExtras.() -> IntroViewModel)
            builder.build()
        }
        // Kinds 25 and 26 build the same object. Likewise, 7 and 28 build the same object, and so
        // do 8 and 27.
        25 -> createAccountViewModelFactory()
        26 -> createAccountViewModelFactory()
        27 -> ArrayListSerializer(ReceiptTag.serializer())
        28 -> ArrayListSerializer(ReceiptItem.serializer())
        else -> {
            // Every kind not listed above lands here, including negative numbers and numbers above
            // 28. An unexpected kind therefore returns the payment-mode factory instead of
            // failing.
            val builder = InitializerViewModelFactoryBuilder()
            builder.addInitializer(PaymentModeViewModel::class, InitializerDispatch(28) as CreationExtras.() -> PaymentModeViewModel)
            builder.build()
        }
    }
}
