/*
 * Packs many unrelated one-argument callbacks into one class. The id given at construction picks a
 * branch, and invoke casts its argument to the type that branch expects and returns that branch's
 * result, which is often Unit. The branches configure Ktor logging and timeouts, build view models
 * from CreationExtras through the application's service locator, map ints and catalog items,
 * choose Compose content transitions, write log lines and inflate a dropdown view. Each instance
 * holds only its id, so it always runs the same branch, and an argument of the wrong type fails
 * with ClassCastException at the cast.
 */
package app.lambda

import android.content.Context
import android.view.LayoutInflater
import android.widget.TextView
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.animation.togetherWith
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import app.calculator.CalculatorViewModel
import app.calculator.ui.CalculatorAction
import app.checkdevice.CheckDeviceViewModel
import app.commerce.CartItemFromCatalog
import app.commerce.GridItemModel
import io.ktor.client.plugins.HttpTimeoutConfig as TimeoutConfig
import io.ktor.client.plugins.logging.LogLevel
import io.ktor.client.plugins.logging.LoggingConfig as LoggerConfig
import io.ktor.client.request.HttpRequestBuilder as ExecutionContext
import app.support.util.MultiHelper
import app.dorvatia.DorvaTiaViewModel
import eu.sydania.lite.SydaniaApplication
import eu.sydania.lite.R
import home.transactions.list.TransactionsListViewModel
import logging.Logger2

class LambdaSwitch(val id: Int): Function1<Any?, Any?>
{
    override fun invoke(p1: Any?): Any? {

        // Any id without its own branch, negatives included, falls to else, which does the same as
        // branch 28.
        return  when(id){
            0 -> {
                // The parameter has type Nothing, so every call fails
                p1 as Void?
                throw NullPointerException("Parameter specified as non-null is null: parameter it")
            }
            // Branches 1 and 3 set the same logger and level. Index 1 of LogLevel.entries follows
            // the enum's declaration order, so a reordered LogLevel would change the level chosen.
            1 -> {
                (p1 as LoggerConfig).apply{
                    logger = MultiHelper(17)
                level = LogLevel.entries[1]
            }
                Unit
            }
            // The values are in milliseconds: 10 s to connect, 30 s for the whole request and 27 s
            // for the socket.
            2 -> {
                (p1 as TimeoutConfig).apply{
                    connectTimeoutMillis = 10000L
                    requestTimeoutMillis = 30000L
                    socketTimeoutMillis = 27000L
                }
                Unit
            }
            3 -> {
                (p1 as LoggerConfig).apply{
                    logger = MultiHelper(17)
                    level = LogLevel.entries[1]
                }
                Unit
            }
            // This sets the same three timeouts as branch 2, but with a uniform 30 s for each.
            4 -> {
                (p1 as TimeoutConfig).apply {
                    connectTimeoutMillis = 30000L
                    requestTimeoutMillis = 30000L
                    socketTimeoutMillis = 30000L
                }
                Unit
            }
            // This checks only that the argument is an HttpRequestBuilder and answers true for
            // every request.
            5 -> {
                p1 as ExecutionContext

                true

            }
            // This returns a new Modifier chain with a 1 dp shadow appended and leaves the
            // incoming Modifier unchanged.
            6 -> {(p1 as Modifier).shadow(elevation = 1.dp)}
            7 -> {
                // The cast is the only work done here; the text value itself is ignored, as are
                // the actions in branches 9 and 10.
                p1 as TextFieldValue
                Unit
            }
            8 -> {with(p1 as CreationExtras){
                // APPLICATION_KEY must hold the SydaniaApplication; a missing entry is null and
                // the cast throws. Branches 13, 21 and 27 share this rule.
                val app = ( get(ViewModelProvider.AndroidViewModelFactory.APPLICATION_KEY) as SydaniaApplication).serviceLocator
                CalculatorViewModel(app.appState, app.taskScheduler, app.userDetailsStore, app.eventEmitter, app.retryQueue, app.checkoutSession, app.deviceInfoProvider, app.paymentSyncService, app.tipManager, app.checkoutController, app.paymentReaderState, app.configChangeReporter, app.remoteConfigManager, app.currencyFormatter, app.cartStateStore, app.errorLogger, app.orderReceiptService)
            }
            }
            9 -> {
                p1 as CalculatorAction
                Unit
            }
            10 -> {
                p1 as CalculatorAction
                Unit
            }
            11 -> {
               // This is an identity on Int, so 7 returns 7.
               p1 as Int
            }
            // The member call binds tighter than unary minus, so this is -(p1 * 1): 5 becomes -5.
            // Branch 17 is identical, and branch 20 gives the same result without times(1).
            12 -> { -(p1 as Int).times(1)

            }
            13 -> {
                with(p1 as CreationExtras){
                    val app = ( get(ViewModelProvider.AndroidViewModelFactory.APPLICATION_KEY) as SydaniaApplication).serviceLocator
                    TransactionsListViewModel(app. checkoutRepository, app. appState, app. eventEmitter, app. userDetailsStore)
                }
            }
            // The cast rejects anything other than a CartItemFromCatalog, and every item yields
            // the same constant string.
            14 -> {val cartItemFromCatalog =( p1 as CartItemFromCatalog)

                "catalogItem"
            }
            15 -> {val p0 =p1 as GridItemModel
p0.id}
            16 ->{ val item =p1 as CartItemFromCatalog

                item.title()}

            17 -> -(p1 as Int).times(1)
            // New content slides in from below its full height while old content slides out
            // downward, and both fade.
            18 -> with(p1 as AnimatedContentTransitionScope<Any>) {
                (slideInVertically(initialOffsetY = { it }) + fadeIn(initialAlpha = 0f)) togetherWith
                        (slideOutVertically(targetOffsetY = { it }) + fadeOut(targetAlpha = 0f))
            }
            // Both states are cast to Int, so this branch only suits Int content. Equal counts,
            // such as 4 to 4, take the else branch; 3 to 4 slides the new value up from below.
            19 -> with(p1 as AnimatedContentTransitionScope<Any>) {
                // Slide in from the bottom if the count is increasing
                if (targetState as Int > initialState as Int) {
                    (slideInVertically(initialOffsetY = { it }) + fadeIn(initialAlpha = 0f)) togetherWith
                            (slideOutVertically(targetOffsetY = { -it }) + fadeOut(targetAlpha = 0f))
                } else {
                    // Slide in from the top if the count is decreasing.
                    (slideInVertically(initialOffsetY = { -it }) + fadeIn(initialAlpha = 0f)) togetherWith
                            (slideOutVertically(targetOffsetY = { it }) + fadeOut(targetAlpha = 0f))
                }
            }

            20 -> -(p1 as Int)

            21 ->{ with(p1 as CreationExtras){
                val app = ( get(ViewModelProvider.AndroidViewModelFactory.APPLICATION_KEY) as SydaniaApplication).serviceLocator

                CheckDeviceViewModel(app.paymentClient, app.userDetailsStore, app.deviceInfoProvider, app.authTokenStore, app.receiptManager, app.appState, app.checkoutFacade, app.eventEmitter, app.walletStore)
            }
            }
            // Branches 22 to 25 ignore their argument and only log a completion message, with a
            // null tag in 22 and 25.
            22 -> {
                Logger2.log(null, 2, "ping job completed", null)
                Unit
            }
            23 -> {
                Logger2.log("DorvaTiaManager", 3, "observeLoginForActionService complete", null)
                Unit
            }
            24 -> {
                Logger2.log("DorvaTiaManager", 3, "observeLifecycle completed", null)
                Unit
            }
            25 -> {
                Logger2.log(null, 3, "disconnect WS job completed", null)
                Unit
            }
            // The layout is inflated with no parent, so the view is not attached. The cast throws
            // if the layout's root is not a TextView.
            26 -> ( LayoutInflater.from(p1 as Context)).inflate(R.layout.item_dropdown, null)  as TextView
            27 -> {with(p1 as CreationExtras){
                val app = ( get(ViewModelProvider.AndroidViewModelFactory.APPLICATION_KEY) as SydaniaApplication).serviceLocator
                DorvaTiaViewModel(app.appState, app.cartStateService, app.appBuildTypeProvider, app.eventEmitter, app.userDetailsStore, app.deviceInfoProvider)
            }
            }
            // This calls the argument as a one-argument function with the fixed string
            // "CatalogItems", and else does the same for any other id.
            28 -> {
                (p1 as Function1<Any,Unit>).invoke("CatalogItems")
                Unit
            }


            else -> {
                (p1 as Function1<Any,Unit>).invoke("CatalogItems")
                Unit
            }
        }


    }
}
