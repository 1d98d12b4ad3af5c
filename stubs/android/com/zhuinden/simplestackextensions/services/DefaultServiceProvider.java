// Stand-in for simple-stack-extensions' DefaultServiceProvider (JitPack library, not served here): the
// scope provider MainActivity installs; no key of the app asks for a scoped service.
package com.zhuinden.simplestackextensions.services;

import com.zhuinden.simplestack.ScopedServices;

public final class DefaultServiceProvider implements ScopedServices {
}
