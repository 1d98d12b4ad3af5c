/*
 * Final class with only a private constructor, so it cannot be instantiated.
 */
package com.sunmi.tms;

public final class ResourceHolder {
    private ResourceHolder() {
    }
}
