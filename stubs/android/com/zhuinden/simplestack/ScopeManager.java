// Stand-in for simple-stack's ScopeManager (JitPack library, not served here): one scope per key of the
// history whose key binds services (the scoped-services provider decides), built before the state change
// is shown and dropped once the key has left the history. Lookups search the scopes from the top key down.
package com.zhuinden.simplestack;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;

public final class ScopeManager {
    /** The scopes by tag; a key's tag is its string form. */
    public static final class ScopeRegistry {
        private final LinkedHashMap<String, ScopeNode> nodes = new LinkedHashMap<>();

        public Set<String> scopeTags() {
            return nodes.keySet();
        }

        public ScopeNode getScope(String tag) {
            return nodes.get(tag);
        }

        public ScopeNode getScopeNode(String tag) {
            return nodes.get(tag);
        }
    }

    private final ScopeRegistry registry = new ScopeRegistry();
    private final List<String> activeTags = new ArrayList<>();

    public ScopeRegistry getScopes() {
        return registry;
    }

    public ScopeRegistry getScopeRegistry() {
        return registry;
    }

    /** Creates the scopes of the keys that have none yet, bottom key first. */
    void buildScopes(List<?> keys, ScopedServices scopedServices) {
        activeTags.clear();
        for (Object key : keys) {
            String tag = String.valueOf(key);
            activeTags.add(tag);
            if (scopedServices != null && !registry.nodes.containsKey(tag)) {
                ScopeNode node = new ScopeNode();
                registry.nodes.put(tag, node);
                scopedServices.registerServices(new ServiceBinder(key, tag, node));
            }
        }
    }

    /** Drops the scopes of the keys that are no longer in the history. */
    void clearScopesExcept(List<?> keys) {
        List<String> kept = new ArrayList<>();
        for (Object key : keys) {
            kept.add(String.valueOf(key));
        }
        registry.nodes.keySet().retainAll(kept);
    }

    public boolean canFindService(String name) {
        for (int i = activeTags.size() - 1; i >= 0; i--) {
            ScopeNode node = registry.nodes.get(activeTags.get(i));
            if (node != null && node.getServices().hasService(name)) {
                return true;
            }
        }
        return false;
    }

    /** The service of that name in the nearest scope; throws when no scope of the history has it. */
    public Object lookupService(String name) {
        for (int i = activeTags.size() - 1; i >= 0; i--) {
            ScopeNode node = registry.nodes.get(activeTags.get(i));
            if (node != null && node.getServices().hasService(name)) {
                return node.getService(name);
            }
        }
        throw new IllegalStateException("The service [" + name + "] does not exist in any scope of the history");
    }
}
