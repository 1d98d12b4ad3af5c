// Stand-in for simple-stack's StateChanger (JitPack library, not served here): shows the new keys of a
// StateChange (the app swaps fragments) and calls the callback once done, which lets the next change run.
package com.zhuinden.simplestack;

public interface StateChanger {
    void navigate(StateChange stateChange, Callback callback);

    interface Callback {
        void complete();
    }
}
