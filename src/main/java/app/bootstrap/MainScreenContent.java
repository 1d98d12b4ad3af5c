/*
 * Compose content lambda with two bodies, chosen by id. Any non-zero id wraps the screen in
 * AppTheme and hosts a remembered id-0 instance. Id 0 reads the current language from the app
 * settings and shows HomeLanguageSelector with a callback into the activity. Both bodies return
 * Unit and are skipped when Compose reports that nothing changed.
 */
package app.bootstrap;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.datastore.AppSettingsRepository;
import app.model.Language;
import app.receipt2.AppTheme;
import app.ui.compose.HomeLanguageSelector;
import eu.sydania.lite.MainActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class MainScreenContent implements Function2 {
    public final int id;
    public final MainActivity activity;

    public MainScreenContent(MainActivity mainActivity, int i) {
        this.id = i;
        this.activity = mainActivity;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        MainActivity mainActivity = activity;
        int i = id;
        Composer composer = (Composer) obj;
        int intValue = ((Integer) obj2).intValue();
        switch (i) {
            case 0: {
                MainActivity.Companion companion = MainActivity.Companion;
                // Runs the body unless the low two bits of the changed flags equal 2 and the
                // composer is skipping; in that case, skipToGroupEnd keeps the earlier output.
                if ((intValue & 3) != 2 || !composer.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(2034046605, intValue, -1, "eu.sydania.lite.MainActivity.onCreate.<anonymous>.<anonymous>.<anonymous> (MainActivity.kt:400)");
                    }
                    // Read through currentSettings each time this body runs.
                    Language language = ((AppSettingsRepository) mainActivity.appConfig.getValue()).currentSettings().getLanguage();
                    boolean changedInstance = composer.changedInstance(mainActivity);
                    Object rememberedValue = composer.rememberedValue();
                    // The callback is rebuilt only when the activity instance changes or nothing
                    // has been remembered yet, so recompositions reuse one MainActivityCallback.
                    if (changedInstance || rememberedValue == Composer.Companion.getEmpty()) {
                        rememberedValue = new MainActivityCallback(mainActivity, 4);
                        composer.updateRememberedValue(rememberedValue);
                    }
                    HomeLanguageSelector.HomeLanguageSelector(language, (Function1) rememberedValue, composer, 0);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            default: {
                MainActivity.Companion companion = MainActivity.Companion;
                if ((intValue & 3) != 2 || !composer.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(841923768, intValue, -1, "eu.sydania.lite.MainActivity.onCreate.<anonymous>.<anonymous> (MainActivity.kt:399)");
                    }
                    // The key passed here matches the trace key in the id-0 body, and the
                    // remembered lambda wraps a new id-0 instance for the same activity.
                    AppTheme.applyTheme(false, ComposableLambdaKt.rememberComposableLambda(2034046605, true, new MainScreenContent(mainActivity, 0), composer, 54), composer, 48);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
        }
    }
}
