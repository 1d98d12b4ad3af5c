// Stand-in for simple-stack's KeyFilter (JitPack library, not served here). The backstack host keeps the
// app's filter as configuration; nothing calls a member of it, so it declares none.
package com.zhuinden.simplestack;

public interface KeyFilter {
}
