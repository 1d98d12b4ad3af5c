// Stand-in for simple-stack's DefaultKeyFilter (JitPack library, not served here): the filter the
// navigator host is configured with when the app filters no keys.
package com.zhuinden.simplestack;

public final class DefaultKeyFilter implements KeyFilter {
}
