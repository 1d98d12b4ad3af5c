// Stand-in for simple-stack's navigator host (JitPack library, not served here): a retained, headless
// framework fragment that keeps the Backstack across configuration changes, with the configuration the
// activity installs it with, and saves/restores the history under NAVIGATOR_STATE_BUNDLE.
package com.zhuinden.simplestack.navigator;

import android.app.Fragment;
import android.os.Bundle;
import android.view.ViewGroup;

import com.zhuinden.simplestack.Backstack;
import com.zhuinden.simplestack.History;
import com.zhuinden.simplestack.KeyFilter;
import com.zhuinden.simplestack.KeyParceler;
import com.zhuinden.simplestack.ScopedServices;
import com.zhuinden.simplestack.StateChanger;
import com.zhuinden.simplestack.StateClearStrategy;

import java.util.List;

@SuppressWarnings("deprecation")
public final class BackstackHost extends Fragment {
    public StateChanger stateChanger;
    public int backHandlingModel;
    public KeyFilter keyFilter;
    public KeyParceler keyParceler;
    public StateClearStrategy stateClearStrategy;
    public ScopedServices scopedServices;
    public List<Backstack.CompletionListener> completionListeners;
    public boolean isInitializeDeferred;
    public ViewGroup container;
    public History<?> initialKeys;
    /** Built once per host; a host reused after a configuration change keeps it. */
    public Backstack backstack;
    /** The state this fragment was recreated with, if any. */
    public Bundle savedState;

    public BackstackHost() {
        setRetainInstance(true);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        savedState = savedInstanceState;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (backstack != null) {
            outState.putParcelable(Navigator.STATE_BUNDLE, backstack.toBundle());
        }
    }

    /** The activity (and its state changer) goes away; a retained backstack waits for the next one. */
    @Override
    public void onDetach() {
        if (backstack != null) {
            backstack.teardown();
        }
        super.onDetach();
    }
}
