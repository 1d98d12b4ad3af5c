/*
 * A zero-argument function for PrinterService whose result depends on mode. Mode 0 builds a Locale
 * from the stored language setting passed through a_2.o. Any other mode returns
 * SettingsRepository.withLocale applied to the service's context and the Locale held by its
 * lazyServiceConnection.
 */
package eu.sydania.lite.common.core;

import android.support.v4.media.a_2;

import kotlin.jvm.functions.Function0;

import java.util.Locale;

import settings.SettingsRepository;

public final class LocaleLambda implements Function0 {
    public final int mode;
    public final PrinterService owner;

    public LocaleLambda(PrinterService service, int mode) {
        this.mode = mode;
        this.owner = service;
    }

    @Override
    public final Object invoke() {
        switch (mode) {
            case 0:
                return new Locale(a_2.o(this.owner.appSettingsStore.getSettings().language));
            default:
                PrinterService printerService = this.owner;
                return SettingsRepository.withLocale(printerService.context, (Locale) printerService.lazyServiceConnection.getValue());
        }
    }
}
