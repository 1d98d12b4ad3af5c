/*
 * Renders one of five Compose UI fragments through a single three-argument function object. The
 * kind value fixed at construction chooses the fragment, and the captured value supplies its data.
 * Each call takes a first argument whose type depends on kind, the active Composer second and an
 * Int of flag bits third. The flags and the composer's skipping state decide whether the body runs
 * or the whole group is skipped. A running body is wrapped in optional trace events and emitted
 * either by invoking a captured composable directly or through the compose helper, which passes
 * the composer explicitly.
 */
package app.ui.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.R
import app.checkdevice.CheckDeviceConfigScreenLoader
import app.checkdevice.CheckDeviceViewState
import app.checkdevice.ConnectedState
import app.checkdevice.LoadingState
import app.checkdevice.PendingState
import app.checkdevice.UnsupportedState
import app.state.ViewState
import app.commerce.SubMenuItem
import app.commerce.TransactionTagHolder
import app.receipt2.AppTheme

/**
 * Holds the data a fragment draws from in captured and the branch selector in kind. Kind 0 expects
 * a composable taking (Composer, Int), 1 a list of TransactionTagHolder, 2 a RowScope, 3 a
 * SubMenuItem, and any other value a CheckDeviceViewState. Every branch casts without checking, so
 * a mismatched pair fails with ClassCastException on the first invoke.
 */
@Suppress("UNCHECKED_CAST")
class ComposeLambda(
    private val captured: Any,
    private val kind: Int,
) : kotlin.jvm.functions.Function3<Any?, Any?, Any?, kotlin.Unit> {

    /**
     * Runs composable [content] with the composer that is handed in by hand.
     */
    private fun compose(composer: Composer, content: @Composable () -> Unit) {
        (content as (Composer, Int) -> Unit).invoke(composer, 0)
    }

    /**
     * p2 is cast to Composer and p3 to Int in every branch, while the type of p1 depends on kind.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?) {
        // Values outside 0..3, negative ones included, fall through to the device config branch.
        when (kind) {

            /**
             * CtaButton
             */
            0 -> {
                val content = captured as (Composer, Int) -> Unit

                val p1 = p1 as RowScope
                val p2 = p2 as Composer
                val p3 = p3 as Int

                // The body runs unless p3 masked with 0x11 is exactly 16 and the composer is
                // skipping. For p3 = 16 a skipping composer jumps to the group end, while p3 = 17
                // masks to 17, so the body runs even then.
                if (p3 and 0x11 != 16 || !p2.skipping) {
                    // Start and end are each guarded by their own isTraceInProgress check, and the
                    // integer key and name string only label the trace section.
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -303350388,
                            p3,
                            -1,
                            "com.example.app.common.ui.compose.CtaButton.<anonymous> (CtaButton.kt:110)",
                        )
                    }

                    // The captured content is called with the composer and a flags value of 6,
                    // whereas the compose helper used by the other branches passes 0.
                    content.invoke(p2, 6)

                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    // Skipping keeps the content previously emitted for this group in place
                    // instead of re-running the body.
                    p2.skipToGroupEnd()
                }
            }

            /**
             * For partner data entries in the transaction details screen
             */
            1 -> {
                val tags = captured as List<TransactionTagHolder>
                val p1 = p1 as FlowRowScope

                val p2 = p2 as Composer
                val p3 = p3 as Int

                if (p3 and 0x11 != 16 || !p2.skipping) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -1183141722,
                            p3,
                            -1,
                            "com.example.app.home.screens.transactiondetails.ui.TransactionDetailsPartnerDataViewContent.<anonymous> (TransactionDetailsPartnerDataView.kt:46)",
                        )
                    }
                    // Emits one label per tag in list order, formatted as name, colon and value;
                    // an empty list emits nothing inside the group, and duplicate tags are drawn
                    // twice.
                    compose(p2) {
                        for (tag in tags) {
                            // Modifier order matters here: background and border are drawn at the
                            // outer bounds with RoundedCornerShape(50), which rounds each corner
                            // by half the smaller side, and the padding applied after them insets
                            // only the text, leaving 10 dp at the sides and 4 dp above and below
                            // inside the pill.
                            Text(
                                text = "${tag.tagName}: ${tag.tagValue}",
                                modifier = Modifier
                                    .background(
                                        color = colorResource(id = R.color.red_10),
                                        shape = RoundedCornerShape(50)
                                    )
                                    .border(
                                        width = 1.dp,
                                        color = colorResource(id = R.color.red_99),
                                        shape = RoundedCornerShape(50)
                                    )
                                    .padding(horizontal = 10.dp, vertical = 4.dp),
                                color = colorResource(id = R.color.dark),
                                fontSize = 12.sp,
                                fontWeight = FontWeight.Light
                            )
                        }
                    }
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    p2.skipToGroupEnd()
                }
            }

            /**
             * Number cell in the cart item bottom bar
             */
            2 -> {
                // The row scope comes from construction rather than from p1, because in this
                // branch p1 carries the number to show.
                val rowScope = captured as RowScope

                val p1 = p1 as Int
                val p2 = p2 as Composer
                var p3 = p3 as Int

                // When the caller leaves both 6 bits of p3 clear, the composer is asked whether p1
                // changed since the last composition, and 4 is recorded for changed or 2 for
                // unchanged; bits the caller already set are kept as given.
                if (p3 and 6 == 0) {
                    p3 = p3 or if (p2.changed(p1)) 4 else 2
                }

                // As an example, caller flags of 16 with an unchanged number become 18, and 18 and
                // 0x13 is 18, so a skipping composer skips. If the number changed, the flags
                // become 20, which masks to 16, and the body redraws.
                if (p3 and 0x13 != 18 || !p2.skipping) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            256694274,
                            p3,
                            -1,
                            "com.example.app.home.screens.catalogmenu.ui.CartItemBottomBar.<anonymous>.<anonymous> (MenuCartItemView.kt:325)",
                        )
                    }

                    compose(p2) {
                        // The Box takes weight 1 of the row's space shared with any other weighted
                        // siblings, fills the full height and centres its text; a count of 3 shows
                        // the text 3.
                        Box(
                            modifier = with(rowScope) { Modifier.weight(1F) }.fillMaxHeight(),
                            contentAlignment = Alignment.Center,
                        ) {
                            Text(
                                text = p1.toString(),
                                fontSize = 16.sp,
                                fontWeight = FontWeight.Normal,
                                textAlign = TextAlign.Center,
                                modifier = Modifier,
                                color = colorResource(id = R.color.orange_30),
                            )
                        }
                    }

                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    p2.skipToGroupEnd()
                }
            }

            /**
             * Sub menu card content
             */
            3 -> {
                val subMenu = captured as SubMenuItem

                val p1 = p1 as ColumnScope
                val p2 = p2 as Composer
                val p3 = p3 as Int

                // Uses the same skip rule as the first branch: only p3 values whose 0x11 bits are
                // exactly 16 can skip.
                if (p3 and 0x11 != 16 || !p2.skipping) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -829673204,
                            p3,
                            -1,
                            "com.example.app.home.screens.catalogmenu.ui.SubMenuView.<anonymous> (SubMenuView.kt:43)",
                        )
                    }
                    compose(p2) {
                        // The Row is inset by 16 dp on every side and then fills the width. The
                        // weight on the title below resolves against this Row's own scope, so the
                        // title takes all the width left after the icon.
                        Row(
                            modifier = Modifier.padding(16.dp).fillMaxWidth(),
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.Top

                        ) {

                            Text(
                                text = subMenu.title,
                                textAlign = TextAlign.Start,
                                modifier = Modifier.weight(1F),
                                fontWeight = FontWeight.Medium,
                                fontSize = 16.sp,
                                color = colorResource(id = R.color.orange_30)
                            )


                            // The icon is 24 dp tall with 16 dp of space before it, keeping it
                            // apart from the title.
                            Image(
                                painterResource(id = R.drawable.single_select_ic),
                                modifier = Modifier.height(24.dp).padding(start = 16.dp),
                                contentDescription = ""
                            )

                        }
                    }

                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    p2.skipToGroupEnd()
                }
            }

            /**
             *  For device config screen
             */
            else -> {
                // The captured view state supplies the loading flag, while p1 chooses which state
                // layout is drawn.
                val viewState = captured as CheckDeviceViewState

                val p1 = p1 as ViewState
                val p2 = p2 as Composer
                var p3 = p3 as Int

                // Only p1 is checked for change, so the flags describe the view state argument and
                // not the captured CheckDeviceViewState.
                if (p3 and 6 == 0) {
                    p3 = p3 or if (p2.changed(p1)) 4 else 2
                }

                // With the flags at 18 after the check above, a skipping composer keeps the
                // previous layout; a changed p1 yields a different masked value and forces the
                // body to run.
                if (p3 and 0x13 != 18 || !p2.skipping) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -4057943,
                            p3,
                            -1,
                            "com.example.app.home.screens.check_device_config.CheckDeviceConfigScreenContent.<anonymous>.<anonymous>.<anonymous> (CheckDeviceConfigScreen.kt:115)",
                        )
                    }

                    compose(p2) {
                        Column(
                            modifier = Modifier.fillMaxWidth(),
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.CenterHorizontally
                        )
                        {
                            // LoadingState, UnsupportedState and ConnectedState are matched by
                            // equality and PendingState by type. A p1 matching none of them leaves
                            // the column empty.
                            when (p1) {
                                LoadingState -> {
                                    when {
                                        // Without the loading flag, the loading case draws
                                        // nothing.
                                        viewState.loading -> {
                                            CheckDeviceConfigScreenLoader()
                                        }
                                    }
                                }

                                UnsupportedState -> {
                                    // Draws a 150 dp square image, a 14 dp gap and then a bold
                                    // line of text in the theme's font family.
                                    Image(
                                        painterResource(id = R.drawable.config_check_pending),
                                        modifier = Modifier
                                            .size(150.dp),
                                        contentDescription = null,
                                    )

                                    Spacer(modifier = Modifier.height(14.dp))

                                    Text(
                                        text = stringResource(id = R.string.connecting_khanaapp),
                                        color = Color.Black,
                                        fontWeight = FontWeight.Bold,
                                        fontFamily = AppTheme.fontFamily,
                                        textAlign = TextAlign.Start,
                                    )
                                }

                                is PendingState -> {
                                    // The 50 dp gap is drawn before both the loader and the
                                    // pending text.
                                    Spacer(modifier = Modifier.height(50.dp))
                                    when {
                                        viewState.loading -> {
                                            CheckDeviceConfigScreenLoader()
                                        }

                                        else -> {
                                            Text(
                                                text = stringResource(id = R.string.config_check_pending),
                                                color = Color.Black,
                                                textAlign = TextAlign.Start,
                                                style = AppTheme.subHeadRegular
                                            )
                                        }
                                    }
                                }

                                ConnectedState -> {
                                    when {
                                        viewState.loading -> {
                                            CheckDeviceConfigScreenLoader()
                                        }

                                        else -> {
                                            // Unlike the pending case, this 18 dp gap appears only
                                            // before the connected text and not before the loader.
                                            Spacer(modifier = Modifier.height(18.dp))
                                            Text(
                                                text = stringResource(id = R.string.config_check_device_connected),
                                                color = Color.Black,
                                                textAlign = TextAlign.Start,
                                                style = AppTheme.subHeadRegular
                                            )
                                        }
                                    }
                                }
                            }
                        }
                    }


                    // Closes the trace section opened before the column when tracing is active.
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    p2.skipToGroupEnd()
                }
            }
        }
    }
}
