/*
 * Declares the app's Application class, which adds nothing to what ServiceApplication supplies.
 */
package eu.sydania.lite;

import androidx.compose.runtime.internal.StabilityInferred;

import app.bootstrap.ServiceApplication;

@StabilityInferred(parameters = 0)
public final class SydaniaApplication extends ServiceApplication {
}
