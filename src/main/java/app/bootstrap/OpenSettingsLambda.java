/*
 * Zero-argument callback that resumes a suspended coroutine with Unit and then opens this app's
 * page in the system settings, using the held activity as the context.
 */
package app.bootstrap;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import eu.sydania.lite.MainActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CancellableContinuation;
import kotlinx.coroutines.CancellableContinuation;

public final class OpenSettingsLambda implements Function0 {
    public final MainActivity activity;
    public final CancellableContinuation continuation;

    public OpenSettingsLambda(CancellableContinuation cancellableContinuationImpl, MainActivity mainActivity) {
        this.continuation = cancellableContinuationImpl;
        this.activity = mainActivity;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        // Resuming first means the waiting coroutine continues even if startActivity below throws.
        this.continuation.resumeWith(unit);
        MainActivity.Companion companion = MainActivity.Companion;
        Context context = this.activity;
        // Opens this app's details page in the system settings
        Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
        // Builds a package URI from the running app's package name, which the settings action uses
        // to choose the app.
        intent.setData(Uri.fromParts("package", context.getPackageName(), null));
        context.startActivity(intent);
        return unit;
    }
}
