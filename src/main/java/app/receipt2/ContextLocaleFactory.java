/*
 * Computes a value from the context held in source's listeners, chosen by kind. Kind 0 returns a
 * process-wide ContextHolder, created on first use around that context. Any other kind returns the
 * context wrapped with a Locale built from the language in the current stored settings.
 */
package app.receipt2;

import android.content.Context;
import android.support.v4.media.a_2;
import app.datastore.AppSettingsRepository;
import kotlin.jvm.functions.Function0;
import app.remoteconfig.RemoteConfigManager;
import app.ui.text.ContextHolder;
import app.util2.AndroidExtensionsKt;

import java.util.Locale;

public final class ContextLocaleFactory implements Function0 {

   public final RemoteConfigManager source;
   public final int kind;

   public ContextLocaleFactory(RemoteConfigManager source, int kind) {
      this.kind = kind;
      this.source = source;
   }

   @Override
   public final Object invoke() {
      switch(this.kind) {
      case 0:
         Context context = (Context)this.source.listeners;
         ContextHolder holder;
         // The class-level lock lets only one thread create the holder. The first caller's context
         // is kept, and contexts passed later are ignored.
         synchronized(ContextHolder.class) {
            if(ContextHolder.instance == null) {
               ContextHolder created = new ContextHolder();
               created.context = context;
               ContextHolder.instance = created;
            }
            holder = ContextHolder.instance;
         }

         return holder;
      default:
         // The settings are read on every call, so a changed language takes effect on the next
         // invoke.
         Locale locale = new Locale(a_2.o(((AppSettingsRepository)this.source.stopCallback).currentSettings().language));
         return AndroidExtensionsKt.withLocale((Context)this.source.listeners, locale);
      }
   }
}
