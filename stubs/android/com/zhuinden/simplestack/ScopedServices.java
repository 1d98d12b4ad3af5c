// Stand-in for simple-stack's ScopedServices (JitPack library, not served here): the backstack keeps the
// app's scope provider as configuration and asks it to fill the scope of each scoped key that enters
// the history.
package com.zhuinden.simplestack;

public interface ScopedServices {
    void bindServices(ServiceBinder serviceBinder);
}
