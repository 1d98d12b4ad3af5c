/*
 * Runnable that does one of two jobs, chosen by classId. Job 0 shows the on-screen keyboard for a
 * View. Any other value refreshes an installation entry. The refresh reads the persisted entry
 * under InstallationProcessor.LOCK, registers or re-registers it outside the lock, and writes the
 * result back under the lock. It then caches the token when the status is 4 and reports success or
 * an error to the processor according to the status.
 */
package app.ui;

import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;

import java.io.IOException;
import java.util.Iterator;

import s2.InstallationProcessor;
import s2.RetryableException;
import s2.b_2;
import t2.PersistedInstallationEntry;
import app.support2.g;

public final class DeferredTask implements Runnable {
    public final int classId;
    public final boolean fetchReference;
    /**
     * A View for classId 0, an InstallationProcessor for any other value.
     */
    public final Object task;

    public DeferredTask(Object obj, int i) {
        this.classId = i;
        this.task = obj;
        this.fetchReference = false;
    }

    @Override
    public final void run() {
        int i = this.classId;
        Object obj = this.task;
        switch (i) {
            case 0: {
                View view = (View) obj;
                if (this.fetchReference) {
                    WindowInsetsControllerCompat insetsController = ViewCompat.getWindowInsetsController(view);
                    if (insetsController != null) {
                        insetsController.show(WindowInsetsCompat.Type.ime());
                        return;
                    }
                }
                // Flag 1 is InputMethodManager.SHOW_IMPLICIT, so the keyboard is requested as an
                // implicit show.
                ContextCompat.getSystemService(view.getContext(), InputMethodManager.class).showSoftInput(view, 1);
                return;
            }
            default: {
                boolean force = this.fetchReference;
                InstallationProcessor installationProcessor = (InstallationProcessor) obj;
                PersistedInstallationEntry entry;
                // The read holds the class-wide LOCK and calls e() on the value from b_2.a in
                // finally when it is non-null, so that call happens even if the read throws.
                synchronized (InstallationProcessor.LOCK) {
                    g firebaseApp = installationProcessor.firebaseApp;
                    firebaseApp.a();
                    b_2 lock = b_2.a(firebaseApp.a);
                    try {
                        entry = installationProcessor.persistence.readPersistedInstallationEntryValue();
                    } finally {
                        if (lock != null) {
                            lock.e();
                        }
                    }
                }
                PersistedInstallationEntry updatedEntry;
                // Registration runs outside the lock, so other threads may read or write the
                // persisted entry meanwhile; the write below stores this call's result regardless.
                try {
                    int i2 = entry.registrationStatus;
                    // Entries in status 5 or 3 are registered again; others only when forced or allowed.
                    if (i2 != 5 && i2 != 3) {
                        // Unless forced, a refusal from the backoff ends the run without storing
                        // or notifying anything.
                        if (!force && !installationProcessor.backoff.canRequestAuthToken(entry)) {
                            return;
                        }
                        updatedEntry = installationProcessor.registerInstallationTask(entry);
                    } else {
                        updatedEntry = installationProcessor.reregisterInstallationTask(entry);
                    }
                } catch (RetryableException e) {
                    installationProcessor.notifyException(e);
                    return;
                }
                synchronized (InstallationProcessor.LOCK) {
                    g firebaseApp2 = installationProcessor.firebaseApp;
                    firebaseApp2.a();
                    b_2 lock2 = b_2.a(firebaseApp2.a);
                    try {
                        installationProcessor.persistence.insertOrUpdatePersistedInstallationEntry(updatedEntry);
                    } finally {
                        if (lock2 != null) {
                            lock2.e();
                        }
                    }
                }
                synchronized (installationProcessor) {
                    // Listeners are looked at only when the token differs between the stored entry
                    // and the registered entry; TextUtils.equals treats two nulls as equal.
                    if (installationProcessor.listeners.size() != 0 && !TextUtils.equals(entry.fisToken, updatedEntry.fisToken)) {
                        Iterator it = installationProcessor.listeners.iterator();
                        if (it.hasNext()) {
                            kotlinx.datetime.serializers.a_2.h(it.next());
                            throw null;
                        }
                    }
                }
                if (updatedEntry.registrationStatus == 4) {
                    String fisToken = updatedEntry.fisToken;
                    synchronized (installationProcessor) {
                        // The token is cached under the processor's own monitor, the same one that
                        // guards the listener list.
                        installationProcessor.authToken = fisToken;
                    }
                }
                // Status 5 yields a RetryableException, 2 or 1 yields an IOException, and any
                // other status, 4 for example, counts as success.
                int i3 = updatedEntry.registrationStatus;
                if (i3 == 5) {
                    installationProcessor.notifyException(new RetryableException());
                } else if (i3 != 2 && i3 != 1) {
                    installationProcessor.notifySuccess(updatedEntry);
                } else {
                    installationProcessor.notifyException(new IOException("Installation ID could not be validated with the Firebase servers (maybe it was deleted). Firebase Installations will need to create a new Installation ID and auth token. Please retry your last request."));
                }
                return;
            }
        }
    }
}
