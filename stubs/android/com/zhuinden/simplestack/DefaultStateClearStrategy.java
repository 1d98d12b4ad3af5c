// Stand-in for simple-stack's DefaultStateClearStrategy (JitPack library, not served here): this backstack
// keeps no per-key view state, so there is nothing to clear.
package com.zhuinden.simplestack;

public final class DefaultStateClearStrategy implements StateClearStrategy {
}
