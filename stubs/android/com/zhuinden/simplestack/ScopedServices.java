// Stand-in for simple-stack's ScopedServices (JitPack library, not served here). The backstack keeps the
// app's scope provider as configuration; no key of the app asks for a scope, so it declares no member.
package com.zhuinden.simplestack;

public interface ScopedServices {
}
