// Stand-in for simple-stack-extensions' DefaultServiceProvider (JitPack library, not served here): the
// scope provider MainActivity installs; a key that has services binds them itself.
package com.zhuinden.simplestackextensions.services;

import com.zhuinden.simplestack.ScopedServices;
import com.zhuinden.simplestack.ServiceBinder;

public final class DefaultServiceProvider implements ScopedServices {
    /** A key with scoped services. */
    public interface HasServices {
        void bindServices(ServiceBinder serviceBinder);
    }

    @Override
    public void registerServices(ServiceBinder serviceBinder) {
        Object key = serviceBinder.getKey();
        if (key instanceof HasServices) {
            ((HasServices) key).bindServices(serviceBinder);
        }
    }
}
