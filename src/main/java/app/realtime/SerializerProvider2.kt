// The serializer factories below are only published for generated code.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package app.realtime

import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.InitializerViewModelFactoryBuilder
import app.calculator.CalculatorViewModel
import app.checkdevice.CheckDeviceViewModel
import checkout.CheckoutViewModel
import eu.sydania.lite.home.common.remote.TransactionDto
import eu.sydania.lite.home.common.remote.TransactionTypeDto
import eu.sydania.lite.home.screens.wta_payment.remote.model.WtaSocketOutgoingMessage as PendingPaymentRequest
import eu.sydania.lite.home.screens.wta_payment.remote.model.WtaSocketOutgoingMessage
import eu.sydania.lite.registration.remote.BusinessAutoCompleteResponse
import app.bootstrap.BootstrapLambda
import app.bootstrap.HomeViewModel
import java.text.DecimalFormatSymbols
import kotlin.reflect.KClass
import kotlinx.serialization.KSerializer
import kotlinx.serialization.PolymorphicSerializer
import kotlinx.serialization.SealedClassSerializer
import kotlinx.serialization.internal.ArrayListSerializer
import kotlinx.serialization.internal.LinkedHashMapSerializer
import kotlinx.serialization.internal.StringSerializer
import kotlinx.serialization.internal.createAnnotatedEnumSerializer
import kotlinx.serialization.internal.createSimpleEnumSerializer
import payment2.PaymentStatus
import eu.sydania.lite.registration.remote.AccountStatus
import eu.sydania.lite.registration.remote.Au10tixTicketStatus
import eu.sydania.lite.registration.remote.CheckIbanAccountNumberStatusResult
import eu.sydania.lite.registration.remote.CheckIbanAccountNumberValidationResult
import home.transactions.list.TransactionsListViewModel
import app.dorvatia.DorvaTiaViewModel

/** Creates the serializer, view-model factory or value selected by [caseIndex]. */
class SerializerProvider2(val caseIndex: Int) : () -> Any {
    /**
     * Each call builds a new object and nothing is cached, so a caller that wants one shared
     * serializer or factory must keep the result. The return type is Any, so each caller must cast
     * to the type of its case.
     */
    override fun invoke(): Any {
        when (this.caseIndex) {
            // Serial names pair with constants by position in values(): the second constant is
            // written as "refund". The names and null-annotation arrays need one entry per
            // constant, in declaration order.
            0 -> return createAnnotatedEnumSerializer(
                "eu.sydania.lite.home.common.remote.TransactionTypeDto",
                TransactionTypeDto.values(),
                arrayOf("sale", "refund", "void"),
                arrayOf(null, null, null),
                null
            )

            // Reads and writes a JSON array of TransactionDto as an ArrayList.
            1 -> return ArrayListSerializer(TransactionDto.serializer())

            // A string-to-string map, decoded into a LinkedHashMap so the key order of the input
            // is kept.
            2 -> return LinkedHashMapSerializer(
                StringSerializer,
                StringSerializer
            )

            // A factory built this way knows only CalculatorViewModel; asking it for any other
            // view model class fails. Cases 5 to 8 and 10 follow the same single-initializer
            // pattern.
            3 -> {
                val builder = InitializerViewModelFactoryBuilder()
                builder.addInitializer(CalculatorViewModel::class, app.lambda.LambdaSwitch(8) as CreationExtras.() -> CalculatorViewModel)
                return builder.build()
            }

            // Symbols such as the decimal separator for the default format locale at the moment of
            // the call; case 9 returns the same kind of object.
            4 -> return DecimalFormatSymbols()

            // Same single-initializer factory, for TransactionsListViewModel.
            5 -> {
                val builder = InitializerViewModelFactoryBuilder()
                builder.addInitializer(TransactionsListViewModel::class, app.lambda.LambdaSwitch(13) as CreationExtras.() -> TransactionsListViewModel)
                return builder.build()
            }

            6 -> {
                val builder = InitializerViewModelFactoryBuilder()
                builder.addInitializer(CheckDeviceViewModel::class, app.lambda.LambdaSwitch(21) as CreationExtras.() -> CheckDeviceViewModel)
                return builder.build()
            }

            7 -> {
                val builder = InitializerViewModelFactoryBuilder()
                builder.addInitializer(DorvaTiaViewModel::class, app.lambda.LambdaSwitch(27) as CreationExtras.() -> DorvaTiaViewModel)
                return builder.build()
            }

            // Here the initializer comes from BootstrapLambda rather than LambdaSwitch; case 10
            // does the same for CheckoutViewModel.
            8 -> {
                val builder = InitializerViewModelFactoryBuilder()
                builder.addInitializer(HomeViewModel::class, BootstrapLambda(9) as CreationExtras.() -> HomeViewModel)
                return builder.build()
            }

            9 -> return DecimalFormatSymbols()

            10 -> {
                val builder = InitializerViewModelFactoryBuilder()
                builder.addInitializer(CheckoutViewModel::class, BootstrapLambda(13) as CreationExtras.() -> CheckoutViewModel)
                return builder.build()
            }

            // A simple enum serializer writes each PaymentStatus constant by its own name, under
            // the serial name given here. Cases 15, 16, 17, 19 and 20 build an equal serializer.
            11 -> return createSimpleEnumSerializer(
                "eu.sydania.lite.home.screens.wta_payment.remote.model.DorvaTiaStatus",
                PaymentStatus.values()
            )

            // Returns the serializer declared on TransactionTypeDto itself, unlike case 0, which
            // builds one from a name table.
            12 -> return TransactionTypeDto.serializer()
            // Same string map as case 2.
            13 -> return LinkedHashMapSerializer(
                StringSerializer,
                StringSerializer
            )

            // A polymorphic serializer with no class annotations: the concrete subtype is looked
            // up at runtime in the serializers module in use.
            14 -> return PolymorphicSerializer(
                PendingPaymentRequest::class,
                arrayOf()
            )

            15 -> return createSimpleEnumSerializer(
                "eu.sydania.lite.home.screens.wta_payment.remote.model.DorvaTiaStatus",
                PaymentStatus.values()
            )

            16 -> return createSimpleEnumSerializer(
                "eu.sydania.lite.home.screens.wta_payment.remote.model.DorvaTiaStatus",
                PaymentStatus.values()
            )

            17 -> return createSimpleEnumSerializer(
                "eu.sydania.lite.home.screens.wta_payment.remote.model.DorvaTiaStatus",
                PaymentStatus.values()
            )

            // The subclass and serializer arrays pair by position, so both must list the seven
            // message types in the same order; the last array holds no class annotations.
            18 -> return SealedClassSerializer(
                "eu.sydania.lite.home.screens.wta_payment.remote.model.WtaSocketOutgoingMessage",
                WtaSocketOutgoingMessage::class,
                arrayOf<KClass<out WtaSocketOutgoingMessage>>(
                    WtaSocketOutgoingMessage.Ping::class,
                    WtaSocketOutgoingMessage.UpdateAbortedPayment::class,
                    WtaSocketOutgoingMessage.UpdateAbortingFailedPayment::class,
                    WtaSocketOutgoingMessage.UpdateFailedPayment::class,
                    WtaSocketOutgoingMessage.UpdateProcessingPayment::class,
                    WtaSocketOutgoingMessage.UpdateSuccessfulRefundPayment::class,
                    WtaSocketOutgoingMessage.UpdateSuccessfulSalePayment::class
                ),
                arrayOf<KSerializer<out WtaSocketOutgoingMessage>>(
                    WtaSocketOutgoingMessage.Ping.serializer(),
                    WtaSocketOutgoingMessage.UpdateAbortedPayment.serializer(),
                    WtaSocketOutgoingMessage.UpdateAbortingFailedPayment.serializer(),
                    WtaSocketOutgoingMessage.UpdateFailedPayment.serializer(),
                    WtaSocketOutgoingMessage.UpdateProcessingPayment.serializer(),
                    WtaSocketOutgoingMessage.UpdateSuccessfulRefundPayment.serializer(),
                    WtaSocketOutgoingMessage.UpdateSuccessfulSalePayment.serializer()
                ),
                arrayOf()
            )

            19 -> return createSimpleEnumSerializer(
                "eu.sydania.lite.home.screens.wta_payment.remote.model.DorvaTiaStatus",
                PaymentStatus.values()
            )

            20 -> return createSimpleEnumSerializer(
                "eu.sydania.lite.home.screens.wta_payment.remote.model.DorvaTiaStatus",
                PaymentStatus.values()
            )

            // Returns Unit, not a serializer, so this case carries no value.
            21 -> return Unit

            // AccountStatus constants encode by position, as "pending" and then "created".
            22 -> return createAnnotatedEnumSerializer(
                "eu.sydania.lite.registration.remote.AccountStatus",
                AccountStatus.values(),
                arrayOf("pending", "created"),
                arrayOf(null, null),
                null
            )

            // Same positional pattern with three names: the first Au10tixTicketStatus constant
            // encodes as "notFound".
            23 -> return createAnnotatedEnumSerializer(
                "eu.sydania.lite.registration.remote.Au10tixTicketStatus",
                Au10tixTicketStatus.values(),
                arrayOf("notFound", "approved", "declined"),
                arrayOf(null, null, null),
                null
            )

            // This case, case 28 and the default branch return the serializers declared on the
            // enum classes rather than building them here.
            24 -> return Au10tixTicketStatus.serializer()
            25 -> return ArrayListSerializer(BusinessAutoCompleteResponse.serializer())
            // The five names follow the constant order of CheckIbanAccountNumberStatusResult, so
            // its fourth constant is written as "NOT_FOUND".
            26 -> return createAnnotatedEnumSerializer(
                "eu.sydania.lite.registration.remote.CheckIbanAccountNumberStatusResult",
                CheckIbanAccountNumberStatusResult.values(),
                arrayOf("ACTIVE", "INACTIVE", "NOT_SUPPORTED", "NOT_FOUND", "UNKNOWN"),
                arrayOf(null, null, null, null, null),
                null
            )

            // Two names for the validation result: the first constant is written as "VALID".
            27 -> return createAnnotatedEnumSerializer(
                "eu.sydania.lite.registration.remote.CheckIbanAccountNumberValidationResult",
                CheckIbanAccountNumberValidationResult.values(),
                arrayOf("VALID", "NOT_VALID"),
                arrayOf(null, null),
                null
            )

            // Any index outside 0 to 28, including negative ones, reaches the default branch and
            // gets the status-result serializer.
            28 -> return CheckIbanAccountNumberValidationResult.serializer()
            else -> return CheckIbanAccountNumberStatusResult.serializer()
        }
    }
}
