// Stand-in for simple-stack's StateClearStrategy (JitPack library, not served here). The backstack host keeps
// the app's strategy as configuration; this backstack keeps no per-key view state, so it declares no member.
package com.zhuinden.simplestack;

public interface StateClearStrategy {
}
