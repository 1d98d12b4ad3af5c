// Stand-in for simple-stack's scope node (JitPack library, not served here): the services of one scope.
package com.zhuinden.simplestack;

import java.util.LinkedHashMap;

public final class ScopeNode {
    /** The scope's services by name, in the order they were added. */
    public static final class Services extends LinkedHashMap<String, Object> {
        public boolean hasService(String name) {
            return containsKey(name);
        }
    }

    private final Services services = new Services();

    public Services getServices() {
        return services;
    }

    public Object getService(String name) {
        return services.get(name);
    }
}
