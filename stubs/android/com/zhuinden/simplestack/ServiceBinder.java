// Stand-in for simple-stack's ServiceBinder (JitPack library, not served here): hands a key's scope to the
// key when the key enters the backstack, so that the key adds its scoped services under their names.
package com.zhuinden.simplestack;

public final class ServiceBinder {
    private final Object key;
    private final String scopeTag;
    private final ScopeNode scope;

    ServiceBinder(Object key, String scopeTag, ScopeNode scope) {
        this.key = key;
        this.scopeTag = scopeTag;
        this.scope = scope;
    }

    public Object getKey() {
        return key;
    }

    public String getScopeTag() {
        return scopeTag;
    }

    public ScopeNode getScope() {
        return scope;
    }

    public void add(Object service, String name) {
        scope.getServices().put(name, service);
    }

    public void addService(Object service, String name) {
        add(service, name);
    }

    public void register(Object service, String name) {
        add(service, name);
    }
}
