// Stand-in for simple-stack's ScopeKey (JitPack library, not served here): a key whose screen has a scope
// of services, named by its scope tag.
package com.zhuinden.simplestack;

public interface ScopeKey {
    String getScopeTag();
}
