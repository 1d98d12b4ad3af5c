/*
 * Re-invokes one of seventeen composable functions from a single Function2 restart lambda, picked
 * by the variant code fixed at construction. Compose calls invoke with the current Composer and an
 * int. The two stored objects are cast to the parameter types the chosen composable expects and
 * passed on with the stored changed mask. Every branch returns Unit, so the lambda's result
 * carries no data and its only effect is the redraw.
 */
package app.dispatch;

import kotlin.Unit;

import app.model.Language;

import app.onlinepayment.OnlinePaymentViewModel;
import app.onlinepayment.OnlineQrScreenKt;

import android.content.Context;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.Modifier;

import app.ui.compose.LanguageSelectorKt;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import app.state.BaseViewModel;

import app.deeplink.intro.DeeplinkIntroScreenKt;
import app.deeplink.intro.DeeplinkIntroViewModel;
import app.compose.CustomerDisplayScreenKt;
import app.talmetix.DebugScreenKt;
import talmetix.TransactionViewModel;
import eu.sydania.lite.common.core.CoreConfig;
import app.compose2.ForceUpdateViewModel;
import app.compose2.ForceUpdateScreenKt;
import reports.ReportsViewModel;
import reportsui.ReportsScreenKt;
import app.splitequally.SplitEquallyScreenKt;
import app.splitequally.SplitEquallyViewModel;
import app.receipt2.AppTheme;
import app.addtip.AddTipScreenKt;
import app.addtip.AddTipViewModel;
import app.split.customamount.CustomAmountScreen;
import app.transactionresult.TransactionResultScreenKt;
import app.transactionresult.TransactionResultViewModel;
import app.catalog.ui.SubMenuViewKt;
import app.commerce.GridItemModel;
import app.checkdevice.CheckDeviceConfigScreenKt;
import app.checkdevice.CheckDeviceViewModel;

public final class ComposableDelegate implements Function2 {
    /**
     * Picks the branch in invoke. Values 0 to 15 each map to one composable; any other value,
     * negative or larger, falls to the default branch, which draws CheckDeviceConfigScreen.
     */
    public final int variant;
    /**
     * The runtime type depends on variant. It is a Modifier for branches 0 to 4, 9, 11, 12, 14 and
     * default; a view model for 5, 7 and 8; a Language for 6, a Context for 10, a String for 13
     * and a GridItemModel for 15.
     */
    public final Object first;
    /**
     * The second argument of the chosen composable, or its first where the composable takes the
     * view model first (3, 9, 11, 14, default). It must match the cast of its branch, or invoke
     * throws ClassCastException.
     */
    public final Object second;
    /**
     * Changed mask captured from the original call. Before each redraw its lowest bit is set and
     * the result is normalised by updateChangedFlags, so the value passed on is never the raw
     * mask.
     */
    public final int changed;

    /**
     * The mask comes first and the variant second, followed by the objects stored as first and
     * second in that order.
     */
    public ComposableDelegate(int i, int i2, Object obj, Object obj2) {
        this.variant = i2;
        this.first = obj;
        this.second = obj2;
        this.changed = i;
    }

    /**
     * The view model goes into second and the modifier into first. This suits branches 1, 3, 9,
     * 11, 14 and default, which cast second to a view model and first to a Modifier. The mask is
     * the third argument and the variant the fourth.
     */
    public ComposableDelegate(BaseViewModel viewModel, Modifier modifier, int i, int i2) {
        this.variant = i2;
        this.second = viewModel;
        this.first = modifier;
        this.changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        Object obj3 = this.second;
        Object obj4 = this.first;
        switch (this.variant) {
            case 0:
                // Branches 0, 2 and 10 cast second to ComposableLambda through Function2 or
                // Function3, so a plain function object stored there fails the cast at runtime.
                CustomTipScreenUi.TipBanner((Modifier) obj4, (ComposableLambda) (Function2) obj3, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 1:
                DeeplinkIntroScreenKt.DeeplinkIntroScreen((Modifier) obj4, (DeeplinkIntroViewModel) obj3, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 2:
                CustomerDisplayScreenKt.CustomerDisplayLayout((Modifier) obj4, (ComposableLambda) (Function3) obj3, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 3:
                DebugScreenKt.DebugScreen((TransactionViewModel) obj3, (Modifier) obj4, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 4:
                DebugScreenKt.DebugButton((Modifier) obj4, (Function0) obj3, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 5:
                // Here first holds the view model and second a CoreConfig, the opposite of the
                // view-model constructor's layout, so this variant must be built with the
                // four-argument general constructor.
                OnlineQrScreenKt.OnlineQrScreen((OnlinePaymentViewModel) obj4, (CoreConfig) obj3, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 6:
                LanguageSelectorKt.LanguageSelector((Language) obj4, (Function1) obj3, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 7:
                ForceUpdateScreenKt.ForceUpdateScreen((ForceUpdateViewModel) obj4, (Function0) obj3, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 8:
                ReportsScreenKt.ReportsScreen((ReportsViewModel) obj4, (Function0) obj3, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 9:
                SplitEquallyScreenKt.SplitEquallyScreen((SplitEquallyViewModel) obj3, (Modifier) obj4, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 10:
                AppTheme.provideContext((Context) obj4, (ComposableLambda) (Function2) obj3, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 11:
                AddTipScreenKt.AddTipScreen((AddTipViewModel) obj3, (Modifier) obj4, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 12:
                CustomAmountScreen.AmountList((Modifier) obj4, (List) obj3, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 13:
                TransactionResultScreenKt.ActionButton((String) obj4, (Function0) obj3, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 14:
                TransactionResultScreenKt.TransactionResultScreen((TransactionResultViewModel) obj3, (Modifier) obj4, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 15:
                SubMenuViewKt.SubMenuView((GridItemModel) obj4, (Function1) obj3, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            default:
                CheckDeviceConfigScreenKt.CheckDeviceConfigScreen((CheckDeviceViewModel) obj3, (Modifier) obj4, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
        }
    }
}
