// Stand-in for simple-stack's ServiceBinder (JitPack library, not served here): what a key's scope is
// filled through when the key enters the history.
package com.zhuinden.simplestack;

import java.util.Map;

public final class ServiceBinder {
    private final Backstack backstack;
    private final Object key;
    private final String scopeTag;
    private final Map<String, Object> services;

    ServiceBinder(Backstack backstack, Object key, String scopeTag, Map<String, Object> services) {
        this.backstack = backstack;
        this.key = key;
        this.scopeTag = scopeTag;
        this.services = services;
    }

    public <T> T getKey() {
        @SuppressWarnings("unchecked") T result = (T) key;
        return result;
    }

    public String getScopeTag() {
        return scopeTag;
    }

    public Backstack getBackstack() {
        return backstack;
    }

    /** Puts the service into this scope under the tag; a second service under one tag replaces the first. */
    public void addService(String serviceTag, Object service) {
        services.put(serviceTag, service);
    }

    public boolean hasService(String serviceTag) {
        return services.containsKey(serviceTag);
    }

    public <T> T getService(String serviceTag) {
        if (!services.containsKey(serviceTag)) {
            throw new IllegalArgumentException("The service [" + serviceTag + "] does not exist in scope [" + scopeTag + "]!");
        }
        @SuppressWarnings("unchecked") T result = (T) services.get(serviceTag);
        return result;
    }
}
