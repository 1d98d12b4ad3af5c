/*
 * Re-invokes one of several composables from a stored set of arguments, and is used as a
 * two-argument function that receives a Composer and a changed-flags number. The constructor that
 * is called fixes kind, which selects the branch, and fills the untyped slots. Kinds 0 to 4 call a
 * fixed composable again with those slots cast back to their types. Kind 5, which only the Context
 * constructor sets, renders transaction-result content. That content is chosen from the current
 * screenType in the stored State, and it skips itself when the composer allows it.
 */
package app.dispatch;

import kotlin.Unit;

import android.content.Context;

import androidx.compose.animation.core.FiniteAnimationSpec;
import androidx.compose.animation.core.MutableTransitionState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.Modifier;

import app.addtip.AddTipScreenKt;
import app.addtip.AddTipViewState;
import app.commerce.Processor;
import app.dispatch.TipState;
import app.screens.QrCodeScreenKt;
import app.screens.ReceiptViewModel;
import app.state.ViewState;
import app.transactionresult.TapToReviewSwitchMaps;
import app.transactionresult.TransactionResultScreenKt;
import app.transactionresult.TransactionResultViewModel;
import app.transactionresult.TransactionResultViewState;
import app.auth2.PricingMode;
import app.ui.compose.ComposeExtensionsKt;
import app.ui.compose.DropdownMenuStyleKt;

import eu.sydania.lite.common.core.CurrencyFormatter;
import eu.sydania.lite.common.core.LocaleConfig;

public final class AddTipScreenTabletUpdater implements kotlin.jvm.functions.Function2 {

    /**
     * Picks the branch in invoke. The Context constructor sets 5 (the default branch), and the
     * other typed constructors set 1, 2 and 3. The ViewState constructor copies its last argument,
     * and only 0 and 4 have branches that read a ViewState-like value from primary.
     */
    public final int kind;
    /**
     * primary, secondary, tertiary and trailing are untyped slots. Each branch casts them to the
     * types its constructor stored, so what a slot holds depends on kind and the two must stay in
     * step.
     */
    public final Object primary;
    public final Object secondary;
    public final Object tertiary;
    public final Modifier modifier;
    public final Object trailing;
    /**
     * Changed flags captured from the caller. Kinds 0 to 4 pass them through
     * updateChangedFlags(changed | 1) on every call, while the default branch hands them unchanged
     * to defaultTransactionResultScreen.
     */
    public final int changed;

    /**
     * Sets up the transaction-result branch: the Context goes to primary, the formatter to
     * secondary, the view model to tertiary and the view-state State to trailing.
     */
    public AddTipScreenTabletUpdater(Context context, TransactionResultViewModel transactionResultViewModel, Modifier modifier, CurrencyFormatter currencyFormatter, int i, State state) {
        this.kind = 5;
        this.primary = context;
        this.tertiary = transactionResultViewModel;
        this.modifier = modifier;
        this.secondary = currencyFormatter;
        this.changed = i;
        this.trailing = state;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                // OR-ing in 1 sets the lowest flag bit before updateChangedFlags adjusts the flags
                // for this repeated call. Every case from 0 to 4 repeats this step.
                int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                // The modifier goes first here, unlike the slot order, and trailing is passed on
                // as the callback.
                CustomTipScreenUi.CustomTipScreenTablet(this.modifier, (TipState) this.primary, (CurrencyFormatter) this.secondary, (LocaleConfig) this.tertiary, (kotlin.jvm.functions.Function1) this.trailing, composer, updatedChanged);
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                ((Number) obj2).intValue();
                int updatedChanged2 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                // Unlike kind 0, the modifier goes fourth, after the three slots.
                QrCodeScreenKt.QrCodeScreen((ReceiptViewModel) this.primary, (String) this.secondary, (Processor) this.tertiary, this.modifier, (kotlin.jvm.functions.Function0) this.trailing, composer2, updatedChanged2, 0);
                return Unit.INSTANCE;
            case 2:
                Composer composer3 = (Composer) obj;
                ((Number) obj2).intValue();
                int updatedChanged3 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                // The Integer in primary is the first argument, and the two composable lambdas
                // come from tertiary and trailing.
                ComposeExtensionsKt.optionalCrossfade((Integer) this.primary, this.modifier, (FiniteAnimationSpec) this.secondary, (kotlin.jvm.functions.Function3) this.tertiary, (kotlin.jvm.functions.Function3) this.trailing, composer3, updatedChanged3, 0);
                return Unit.INSTANCE;
            case 3:
                Composer composer4 = (Composer) obj;
                ((Number) obj2).intValue();
                int updatedChanged4 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                // Both MutableState values and the transition state are passed as stored, with no
                // copy.
                DropdownMenuStyleKt.LazyDropdownMenuContent((MutableTransitionState) this.primary, (MutableState) this.secondary, this.modifier, (MutableState) this.tertiary, (kotlin.jvm.functions.Function1) this.trailing, composer4, updatedChanged4);
                return Unit.INSTANCE;
            case 4:
                Composer composer5 = (Composer) obj;
                ((Number) obj2).intValue();
                int updatedChanged5 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                // Same argument layout as kind 0, but the view state in primary is cast to
                // AddTipViewState.
                AddTipScreenKt.AddTipScreenTablet(this.modifier, (AddTipViewState) this.primary, (CurrencyFormatter) this.secondary, (LocaleConfig) this.tertiary, (kotlin.jvm.functions.Function1) this.trailing, composer5, updatedChanged5);
                return Unit.INSTANCE;
            default:
                Composer composer6 = (Composer) obj;
                // In this branch the second argument carries changed flags that decide whether to
                // skip.
                int changedFlags = ((Number) obj2).intValue();
                // The body is skipped only when the low two bits equal 2 and the composer reports
                // skipping. For example, flags 2 with skipping on go to skipToGroupEnd, while
                // flags 3 always run the body.
                if ((changedFlags & 3) != 2 || !composer6.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        // Tracing calls are made only while a trace is active, and they are paired
                        // with traceEventEnd below.
                        ComposerKt.traceEventStart(579059518, changedFlags, -1, "eu.sydania.lite.home.screens.transactionresult.TransactionResultScreen.<anonymous> (TransactionResultScreen.kt:177)");
                    }
                    // Configuration orientation 2 is landscape. The result is used only by the
                    // default result screen in cases 3 and 4.
                    boolean isLandscape = ((Context) this.primary).getResources().getConfiguration().orientation == 2;
                    // screenType is read through State.getValue, so this content follows updates
                    // to that state.
                    PricingMode pricingMode = ((TransactionResultViewState) ((State) this.trailing).getValue()).getScreenType();
                    // A null mode maps to -1, and any other mode maps through the switch table by
                    // ordinal. A table value other than 1 to 4 falls through to the throwing
                    // default.
                    switch (pricingMode == null ? -1 : TapToReviewSwitchMaps.$SwitchMap$app$auth2$PricingMode[pricingMode.ordinal()]) {
                        case -1:
                            // No screen type yet: emit an empty group.
                            composer6.startReplaceGroup(-2120360638);
                            composer6.endReplaceGroup();
                            break;
                        case 1:
                            // Each branch uses its own replace-group key, so the composer can tell
                            // the branches apart when the mode changes.
                            composer6.startReplaceGroup(-1869544130);
                            TransactionResultViewState viewState = (TransactionResultViewState) ((State) this.trailing).getValue();
                            TransactionResultViewModel transactionResultViewModel = (TransactionResultViewModel) this.tertiary;
                            // The handleAction reference is rebuilt only when the view model
                            // instance changes or nothing is remembered yet. Otherwise the same
                            // callback object is passed on every recomposition.
                            boolean instanceChanged = composer6.changedInstance(transactionResultViewModel);
                            Object remembered = composer6.rememberedValue();
                            if (instanceChanged || remembered == Composer.Companion.getEmpty()) {
                                remembered = new DispatchingFunctionReference(1, transactionResultViewModel, TransactionResultViewModel.class, "handleAction", "handleAction(Leu/sydania/lite/home/screens/transactionresult/TransactionResultAction;)V", 0, 23);
                                composer6.updateRememberedValue(remembered);
                            }
                            // The flags are passed as 0, not derived from changed.
                            TransactionResultScreenKt.ReceiptScreen(viewState, (kotlin.jvm.functions.Function1) remembered, composer6, 0);
                            composer6.endReplaceGroup();
                            break;
                        case 2:
                            composer6.startReplaceGroup(-1869537715);
                            TransactionResultViewState viewState2 = (TransactionResultViewState) ((State) this.trailing).getValue();
                            TransactionResultViewModel transactionResultViewModel2 = (TransactionResultViewModel) this.tertiary;
                            boolean instanceChanged2 = composer6.changedInstance(transactionResultViewModel2);
                            Object remembered2 = composer6.rememberedValue();
                            if (instanceChanged2 || remembered2 == Composer.Companion.getEmpty()) {
                                remembered2 = new DispatchingFunctionReference(1, transactionResultViewModel2, TransactionResultViewModel.class, "handleAction", "handleAction(Leu/sydania/lite/home/screens/transactionresult/TransactionResultAction;)V", 0, 24);
                                composer6.updateRememberedValue(remembered2);
                            }
                            // Note the argument order: flags first, then the handler, composer,
                            // modifier, formatter, and the view state last.
                            TransactionResultScreenKt.TapToReviewScreen(this.modifier, viewState2, (CurrencyFormatter) this.secondary, (kotlin.jvm.functions.Function1) remembered2, composer6, 0);
                            composer6.endReplaceGroup();
                            break;
                        case 3:
                        case 4:
                            composer6.startReplaceGroup(-1869526379);
                            // Both mode values share one screen. It receives the raw changed
                            // value, the landscape flag and the current view state, with the
                            // constant 3072 as its own flags.
                            TransactionResultScreenKt.DefaultTransactionResultScreen((Context) this.primary, isLandscape, this.modifier, this.changed, (TransactionResultViewState) ((State) this.trailing).getValue(), (CurrencyFormatter) this.secondary, (TransactionResultViewModel) this.tertiary, composer6, 3072);
                            composer6.endReplaceGroup();
                            break;
                        default:
                            // An unmatched mode still opens and closes a group before throwing
                            // NoWhenBranchMatchedException, which keeps the group calls balanced.
                            composer6.startReplaceGroup(-1869546402);
                            composer6.endReplaceGroup();
                            throw new kotlin.NoWhenBranchMatchedException();
                    }
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    // When skipped, the composer keeps the previous output of this group.
                    composer6.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }

    /**
     * Serves kinds 0 and 4: the view state goes to primary, the formatter to secondary, the locale
     * to tertiary and the callback to trailing, with kind taken from i2.
     */
    public AddTipScreenTabletUpdater(Modifier modifier, ViewState viewState, CurrencyFormatter currencyFormatter, LocaleConfig localeConfig, kotlin.jvm.functions.Function1 function1, int i, int i2) {
        this.kind = i2;
        this.modifier = modifier;
        this.primary = viewState;
        this.secondary = currencyFormatter;
        this.tertiary = localeConfig;
        this.trailing = function1;
        this.changed = i;
    }

    /**
     * Fixed to kind 1, the QR-code branch. The callback goes to trailing.
     */
    public AddTipScreenTabletUpdater(ReceiptViewModel receiptViewModel, String str, Processor processor, Modifier modifier, kotlin.jvm.functions.Function0 actionCallback, int i) {
        this.kind = 1;
        this.primary = receiptViewModel;
        this.secondary = str;
        this.tertiary = processor;
        this.modifier = modifier;
        this.trailing = actionCallback;
        this.changed = i;
    }

    /**
     * Fixed to kind 2, the crossfade branch. The two lambdas go to tertiary and trailing.
     */
    public AddTipScreenTabletUpdater(Integer num, Modifier modifier, FiniteAnimationSpec finiteAnimationSpec, ComposableLambda composableLambda, ComposableLambda composableLambda2, int i) {
        this.kind = 2;
        this.primary = num;
        this.modifier = modifier;
        this.secondary = finiteAnimationSpec;
        this.tertiary = composableLambda;
        this.trailing = composableLambda2;
        this.changed = i;
    }

    /**
     * Fixed to kind 3, the dropdown branch. The second MutableState goes to tertiary.
     */
    public AddTipScreenTabletUpdater(MutableTransitionState mutableTransitionState, MutableState mutableState, Modifier modifier, MutableState mutableState2, kotlin.jvm.functions.Function1 function1, int i) {
        this.kind = 3;
        this.primary = mutableTransitionState;
        this.secondary = mutableState;
        this.modifier = modifier;
        this.tertiary = mutableState2;
        this.trailing = function1;
        this.changed = i;
    }
}
