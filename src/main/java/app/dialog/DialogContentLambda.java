/*
 * Builds a dialog fragment's Compose content in two nested stages, chosen by kind. Kind 0 applies
 * the app theme and hands it a remembered kind 1 instance bound to the same fragment. Kind 1
 * collects the settings flow from the fragment's view model and turns the selected language into a
 * Locale. It then wraps the local Android context in that locale and provides the result to the
 * inner content. Both remembered values are rebuilt only when their input changes.
 */
package app.dialog;

import android.content.Context;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.compose.FlowExtKt;

import java.util.Locale;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import app.dialog2.AccountViewModel;
import kotlin.jvm.functions.Function2;
import app.onlinepayment.BranchedLambda;
import app.receipt2.AppTheme;
import app.model.SydaniaAppSettings;
import app.util2.AndroidExtensionsKt;

/* Compose content of the dialog: kind 0 wraps the theme, kind 1 builds the localized body. */
public final class DialogContentLambda implements Function2 {
    /**
     * 0 selects the theme wrapper; any other value selects the localized body, and the wrapper
     * creates that body with 1.
     */
    public final int kind;
    public final ViewModelFragment owner;

    public DialogContentLambda(ViewModelFragment fragment, int i) {
        this.kind = i;
        this.owner = fragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int kind = this.kind;
        Composer composer = (Composer) obj;
        int intValue = (Integer) obj2;
        switch (kind) {
            case 0:
                // When the two low bits of the changed flags read 2 and the composer allows
                // skipping, skipToGroupEnd keeps the previous output instead of running the body.
                if ((intValue & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(2128312109, intValue, -1,
                                "com.example.merchant.common.screens.simple_dialog.SimpleBottomSheetDialogFragment.onCreateView.<anonymous> (SimpleBottomSheetDialogFragment.kt:51)");
                    }
                    // The inner stage is remembered under a fixed key, so recomposing this stage
                    // reuses one kind 1 lambda instead of allocating a new one each time.
                    AppTheme.applyTheme(false,
                            ComposableLambdaKt.rememberComposableLambda(-864872328, true, new DialogContentLambda(this.owner, 1), composer,
                            54), composer, 48);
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
                        ComposerKt.traceEventStart(-864872328, intValue, -1,
                                "com.example.merchant.common.screens.simple_dialog.SimpleBottomSheetDialogFragment.onCreateView.<anonymous>.<anonymous> (SimpleBottomSheetDialogFragment.kt:52)");
                    }
                    ViewModelFragment fragment = this.owner;
                    // The three optional arguments are null and mask 7 selects the library
                    // defaults for them. Reading state.getValue() below makes this stage recompose
                    // when new settings arrive.
                    State state = FlowExtKt.collectAsStateWithLifecycle(fragment.getViewModel().getSettingsFlow(),
                            (LifecycleOwner) null, (Lifecycle.State) null, (CoroutineContext) null, composer, 0, 7);
                    Context context = composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
                    // Recreate the locale only when the selected language changes
                    boolean changed = composer.changed(((SydaniaAppSettings) state.getValue()).getLanguage().ordinal());
                    // changed must run before rememberedValue because Compose reads these slots in
                    // the same order on every composition. A new Locale is built only when the
                    // language ordinal differs or the slot is still empty on first composition.
                    // Example: switching language changes the ordinal and stores a new Locale,
                    // while a settings update that keeps the language reuses the old Locale
                    // object.
                    Object rememberedLocale = composer.rememberedValue();
                    if (changed || rememberedLocale == Composer.Companion.getEmpty()) {
                        rememberedLocale = new Locale(android.support.v4.media.a_2.o(((SydaniaAppSettings) state.getValue()).getLanguage()));
                        composer.updateRememberedValue(rememberedLocale);
                    }
                    Locale locale = (Locale) rememberedLocale;
                    boolean changed1 = composer.changed(locale);
                    Object rememberedContext = composer.rememberedValue();
                    // While the language is unchanged, the same Locale object is reused, so
                    // changed(locale) stays false and the context from withLocale is reused; a new
                    // Locale yields a new context.
                    if (changed1 || rememberedContext == Composer.Companion.getEmpty()) {
                        rememberedContext = AndroidExtensionsKt.withLocale(context, locale);
                        composer.updateRememberedValue(rememberedContext);
                    }
                    Context localizedContext = (Context) rememberedContext;
                    // The localized context is provided to the inner content, which also receives
                    // the fragment and that same context directly.
                    AppTheme.provideContext(localizedContext,
                            ComposableLambdaKt.rememberComposableLambda(1228126101, true, new BranchedLambda(1, fragment, localizedContext),
                            composer, 54), composer, 48);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
        }
    }
}
