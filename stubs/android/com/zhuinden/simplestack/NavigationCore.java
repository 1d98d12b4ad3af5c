// Stand-in for simple-stack's internal navigation core (JitPack library, not served here): the committed
// history, the queue of history changes waiting for the state changer, and the listeners told when a
// change completes. Backstack commits each completed change and starts the next through the listeners it
// adds here (see Backstack.completionHandler and Backstack.completionListener).
package com.zhuinden.simplestack;

import android.os.Looper;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

public final class NavigationCore {
    public static final int INITIALIZE = 0;
    public static final int REATTACH = 1;

    /** The keys of the last completed state change (before the first one: the initial keys). */
    public History<Object> history;
    public StateChanger stateChanger;
    /** Told first when a state change completes. */
    public final List<Backstack.CompletionListener> internalCompletionListeners = new LinkedList<>();
    /** Told after the internal ones. */
    public final List<Backstack.CompletionListener> completionListeners = new LinkedList<>();

    private final ArrayDeque<StateChange> queue = new ArrayDeque<>();
    private StateChange inProgress;
    private boolean initialized;

    public NavigationCore(List<?> initialKeys) {
        this.history = new History<Object>(initialKeys);
    }

    public void assertCorrectThread() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException("The backstack can only be used on the main thread.");
        }
    }

    public boolean hasStateChanger() {
        return stateChanger != null;
    }

    public boolean isStateChangeInProgress() {
        return inProgress != null;
    }

    /**
     * INITIALIZE queues the first state change (from no keys to the current history) unless one already
     * ran or is queued; REATTACH only resumes what is queued.
     */
    public void setStateChanger(StateChanger changer, int mode) {
        assertCorrectThread();
        stateChanger = changer;
        if (mode == INITIALIZE && !initialized && queue.isEmpty()) {
            queue.add(new StateChange(new History<Object>(Collections.emptyList()), history, StateChange.REPLACE));
        }
        beginNextStateChange();
    }

    /** The history that the queued changes lead to: the one later edits start from. */
    public History<Object> targetHistory() {
        return queue.isEmpty() ? history : queue.peekLast().getNewKeys();
    }

    public void enqueue(List<?> newKeys, int direction) {
        assertCorrectThread();
        if (newKeys.isEmpty()) {
            throw new IllegalArgumentException("New history cannot be empty!");
        }
        History<Object> previous = initialized || !queue.isEmpty() ? targetHistory() : new History<Object>(Collections.emptyList());
        queue.add(new StateChange(previous, new History<Object>(newKeys), direction));
        beginNextStateChange();
    }

    public void beginNextStateChange() {
        if (inProgress != null || stateChanger == null || queue.isEmpty()) {
            return;
        }
        final StateChange stateChange = queue.peek();
        inProgress = stateChange;
        stateChanger.navigate(stateChange, new StateChanger.Callback() {
            @Override
            public void complete() {
                assertCorrectThread();
                if (inProgress != stateChange) {
                    throw new IllegalStateException("The state change was already completed.");
                }
                queue.poll();
                inProgress = null;
                initialized = true;
                for (Backstack.CompletionListener listener : new ArrayList<>(internalCompletionListeners)) {
                    listener.stateChangeCompleted(stateChange);
                }
                for (Backstack.CompletionListener listener : new ArrayList<>(completionListeners)) {
                    listener.stateChangeCompleted(stateChange);
                }
            }
        });
    }
}
