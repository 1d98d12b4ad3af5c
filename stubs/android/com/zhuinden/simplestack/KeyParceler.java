// Stand-in for simple-stack's KeyParceler (JitPack library, not served here). The backstack host keeps the
// app's parceler as configuration; the app's keys are Parcelable and are saved as they are, so it
// declares no member.
package com.zhuinden.simplestack;

public interface KeyParceler {
}
