/*
 * Draws the row content of the two tip banners. Each banner shows a light label in the error
 * colour at 16 sp, an 8 dp spacer, then the stored annotated text in the primary colour at 18 sp
 * semibold. Variant 0 takes its label from one string resource; any other variant takes it from a
 * second resource and appends a colon. Compose calls each instance with the current Composer and a
 * changed mask, and the whole body is skipped when that mask shows nothing changed.
 */
package app.dispatch;

import kotlin.Unit;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.Dp;
import androidx.compose.ui.unit.TextUnitKt;

import app.receipt2.AppTheme;
import app.receipt2.ColorPalette;

import kotlin.jvm.functions.Function2;

public final class TipBannerContent implements Function2 {
    /**
     * 0 selects the received-tip label; every other value selects the total-amount label with the
     * colon.
     */
    public final int variant;
    /**
     * Amount text drawn as the second Text in either variant. It is fixed at construction, so
     * showing a new amount takes a new instance.
     */
    public final AnnotatedString text;

    public TipBannerContent(AnnotatedString annotatedString, int i) {
        this.variant = i;
        this.text = annotatedString;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        switch (this.variant) {
            case 0:
                // A value of 2 in the low two bits means no input changed. With the composer able
                // to skip, nothing is emitted and the group is closed.
                if ((intValue & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(343060882, intValue, -1, "eu.sydania.lite.home.screens.customtip.ReceivedTipBanner.<anonymous> (CustomTipScreen.kt:489)");
                    }
                    // The label is resolved from resources on each composition, so it follows the
                    // current locale. The three trailing integers are Compose's change and default
                    // masks for this Text overload.
                    TextKt.Text__4IGK_g(StringResources_androidKt.stringResource(2131952696, composer, 0), null, ColorPalette.errorColor, TextUnitKt.getSp(16), null, FontWeight.Companion.getLight(), AppTheme.fontFamily, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 1772928, 0, 130962);
                    // Fixed 8 dp horizontal gap between label and amount. No modifier from the
                    // caller reaches this content.
                    SpacerKt.Spacer(SizeKt.width_3ABfNKs(Modifier.Companion_2, Dp.constructor_impl(8)), composer, 6);
                    // The AnnotatedString overload keeps any styling spans inside text. The
                    // colour, size and weight given here apply only where no span sets them.
                    TextKt.Text_IbK3jfQ(this.text, null, ColorPalette.primaryColor, TextUnitKt.getSp(18), null, FontWeight.Companion.getSemiBold(), AppTheme.fontFamily, 0L, null, null, 0L, 0, false, 0, 0, null, null, null, composer, 1772928, 0, 262034);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            default:
                if ((intValue & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-627539909, intValue, -1, "eu.sydania.lite.home.screens.customtip.TotalAmountWithTipBanner.<anonymous> (CustomTipScreen.kt:513)");
                    }
                    // The colon is appended after the resource lookup, so a resolved label X is
                    // shown as X:.
                    TextKt.Text__4IGK_g(androidx.compose.foundation.layout.a_2.r(StringResources_androidKt.stringResource(2131952922, composer, 0), ":"), null, ColorPalette.errorColor, TextUnitKt.getSp(16), null, FontWeight.Companion.getLight(), AppTheme.fontFamily, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 1772928, 0, 130962);
                    SpacerKt.Spacer(SizeKt.width_3ABfNKs(Modifier.Companion_2, Dp.constructor_impl(8)), composer, 6);
                    TextKt.Text_IbK3jfQ(this.text, null, ColorPalette.primaryColor, TextUnitKt.getSp(18), null, FontWeight.Companion.getSemiBold(), AppTheme.fontFamily, 0L, null, null, 0L, 0, false, 0, 0, null, null, null, composer, 1772928, 0, 262034);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
        }
    }
}
