/*
 * On any shared-preferences change, the SettingsStore reloads under SettingsStore.LOCK, and the
 * shared dirty flag is cleared while that lock is still held.
 */
package app.session3;

import android.content.SharedPreferences;

public final class PrefsChangeListener implements SharedPreferences.OnSharedPreferenceChangeListener {
    public final SettingsStore store;

    public PrefsChangeListener(SettingsStore s) {
        store = s;
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences p, String k) {
        synchronized (SettingsStore.LOCK) {
            store.update();
            SettingsStore.dirty = false;
        }
    }
}
