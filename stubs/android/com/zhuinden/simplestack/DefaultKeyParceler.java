// Stand-in for simple-stack's DefaultKeyParceler (JitPack library, not served here): the app's keys are
// Parcelable and are saved as they are.
package com.zhuinden.simplestack;

public final class DefaultKeyParceler implements KeyParceler {
}
