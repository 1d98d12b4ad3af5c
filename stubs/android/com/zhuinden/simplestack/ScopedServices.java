// Stand-in for simple-stack's ScopedServices (JitPack library, not served here): the backstack asks it to
// bind the services of each new key's scope.
package com.zhuinden.simplestack;

public interface ScopedServices {
    void registerServices(ServiceBinder serviceBinder);
}
