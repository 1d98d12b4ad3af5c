// Stand-in for simple-stack's Backstack (a navigation library from JitPack, which no registry serves here):
// the app's screen history. goTo/goBack/setHistory queue history changes; the state changer (the app's
// fragment swapper) shows each one in turn. The navigator host sets it up (the app's MainActivity does it
// field by field) and saves/restores its history across process death.
package com.zhuinden.simplestack;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public final class Backstack {
    private static final String HISTORY = "HISTORY";

    /** Configuration, set before the core exists. */
    public int backHandlingModel;
    public KeyFilter keyFilter;
    public KeyParceler keyParceler;
    public StateClearStrategy stateClearStrategy;
    public ScopedServices scopedServices;
    /** The scopes of the keys in the history. */
    public final ScopeManager scopeManager = new ScopeManager();

    /** Null until set up. */
    public NavigationCore core;
    /** The app's state changer, and whether one was ever attached (scoped services must come before). */
    public StateChanger stateChanger;
    public boolean isStateChangerInitialized;
    public boolean isStateChangerAttached;

    /** What the core is given: hands each change to the current app state changer. */
    public final StateChanger internalStateChanger = new StateChanger() {
        @Override
        public void navigate(StateChange stateChange, Callback callback) {
            scopeManager.buildScopes(stateChange.getNewKeys(), scopedServices);
            stateChanger.navigate(stateChange, callback);
        }
    };
    /** Internal handler: commits a completed change as the core's history. */
    public final CompletionListener completionHandler = new CompletionListener() {
        @Override
        public void stateChangeCompleted(StateChange stateChange) {
            core.history = stateChange.getNewKeys();
            scopeManager.clearScopesExcept(core.history);
        }
    };
    /** Completion listener: starts the next queued change. */
    public final CompletionListener completionListener = new CompletionListener() {
        @Override
        public void stateChangeCompleted(StateChange stateChange) {
            core.beginNextStateChange();
        }
    };

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public interface CompletionListener {
        void stateChangeCompleted(StateChange stateChange);
    }

    /** The service of that name in the nearest scope of the history. */
    @SuppressWarnings("unchecked")
    public <T> T lookupService(String name) {
        return (T) scopeManager.lookupService(name);
    }

    public boolean canFindService(String name) {
        return scopeManager.canFindService(name);
    }

    public void assertSetup(String message) {
        if (core == null) {
            throw new IllegalStateException(message);
        }
    }

    /** Stops the core being replaced from showing anything more. */
    public void teardown() {
        if (core != null) {
            core.stateChanger = null;
        }
        isStateChangerAttached = false;
    }

    @SuppressWarnings("unchecked")
    public <T> History<T> getHistory() {
        assertSetup("A backstack must be set up before getting keys from it.");
        return (History<T>) core.targetHistory();
    }

    /** The key on top of the history. */
    @SuppressWarnings("unchecked")
    public <T> T top() {
        History<Object> history = getHistory();
        if (history.isEmpty()) {
            throw new IllegalStateException("Cannot obtain elements from an uninitialized backstack.");
        }
        return (T) history.get(history.size() - 1);
    }

    /** Goes back to the key if the history holds it, else adds it on top. */
    public void goTo(final Object key) {
        onMainThread(new Runnable() {
            @Override
            public void run() {
                History<Object> history = getHistory();
                int index = history.indexOf(key);
                if (index < 0) {
                    List<Object> keys = new ArrayList<>(history);
                    keys.add(key);
                    core.enqueue(keys, StateChange.FORWARD);
                } else if (index < history.size() - 1) {
                    core.enqueue(history.subList(0, index + 1), StateChange.BACKWARD);
                }
            }
        });
    }

    /**
     * Removes the top key. False when there is nothing to go back to (one key left), so that the
     * caller handles back itself; true while a state change is still running.
     */
    public boolean goBack() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            onMainThread(new Runnable() {
                @Override
                public void run() {
                    goBack();
                }
            });
            return true;
        }
        assertSetup("A backstack must be set up before navigating back.");
        if (core.isStateChangeInProgress()) {
            return true;
        }
        History<Object> history = getHistory();
        if (history.size() <= 1) {
            return false;
        }
        core.enqueue(history.subList(0, history.size() - 1), StateChange.BACKWARD);
        return true;
    }

    public void setHistory(final List<?> history, final int direction) {
        onMainThread(new Runnable() {
            @Override
            public void run() {
                assertSetup("A backstack must be set up before setting its history.");
                core.enqueue(history, direction);
            }
        });
    }

    /** The committed history, for the host's saved state. Keys must be Parcelable. */
    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        ArrayList<Parcelable> keys = new ArrayList<>();
        if (core != null) {
            for (Object key : core.history) {
                keys.add((Parcelable) key);
            }
        }
        bundle.putParcelableArrayList(HISTORY, keys);
        return bundle;
    }

    /** Puts a saved history in place of the initial keys; only before the first state change. */
    public void restore(Bundle bundle) {
        if (bundle == null) {
            return;
        }
        assertSetup("A backstack must be set up before its state is restored.");
        bundle.setClassLoader(Backstack.class.getClassLoader());
        ArrayList<Parcelable> keys = bundle.getParcelableArrayList(HISTORY);
        if (keys != null && !keys.isEmpty()) {
            core.history = new History<Object>(keys);
        }
    }

    private void onMainThread(Runnable action) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            action.run();
        } else {
            mainHandler.post(action);
        }
    }
}
