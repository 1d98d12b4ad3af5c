// Stand-in for simple-stack's StateChange (JitPack library, not served here): one move of the backstack
// from the previous keys to the new keys, in a direction, handed to the StateChanger.
package com.zhuinden.simplestack;

import java.util.List;

public final class StateChange {
    public static final int REPLACE = 0;
    public static final int FORWARD = 1;
    public static final int BACKWARD = -1;

    private final History<Object> previousKeys;
    private final History<Object> newKeys;
    private final int direction;

    StateChange(History<Object> previousKeys, History<Object> newKeys, int direction) {
        this.previousKeys = previousKeys;
        this.newKeys = newKeys;
        this.direction = direction;
    }

    @SuppressWarnings("unchecked")
    public <T> History<T> getPreviousKeys() {
        return (History<T>) previousKeys;
    }

    @SuppressWarnings("unchecked")
    public <T> History<T> getNewKeys() {
        return (History<T>) newKeys;
    }

    /** What the change carries to a scoping state changer: the new keys. */
    public Object getPayload() {
        return newKeys;
    }

    /** The keys of a change's payload as a history. */
    public static History<Object> historyOf(List<?> keys) {
        return new History<Object>(keys);
    }

    public int getDirection() {
        return direction;
    }

    /** The key that will be shown. */
    public Object topNewKey() {
        return newKeys.get(newKeys.size() - 1);
    }

    /** The key shown before this change; null for the first state change. */
    public Object topPreviousKey() {
        return previousKeys.isEmpty() ? null : previousKeys.get(previousKeys.size() - 1);
    }
}
