/*
 * Has no members, and its private constructor stops any instantiation from outside.
 */
package com.pelnelin.pin.sdk;

public final class SdkResources {
    private SdkResources() {
    }
}
