/*
 * Creates transport backends by name through factories found by pluginFactory, builds each from
 * the shared config plus the name, and caches the result so later requests reuse it.
 */
package transport;

import common.BackendFactoryProvider;

import android.content.Context;

import com.google.android.datatransport.cct.CctBackendFactory;

import java.util.HashMap;

public final class BackendRegistry {
  public final HashMap backendCache;
  public final BackendFactoryProvider pluginFactory;
  public final TransportConfig config;

  public BackendRegistry(Context ctx, TransportConfig config) {
    BackendFactoryProvider pluginFactory = new BackendFactoryProvider(ctx, 24);
    HashMap backendCache = new HashMap<>();
    this.backendCache = backendCache;
    this.pluginFactory = pluginFactory;
    this.config = config;
  }

  // Backends are created once per name and cached afterwards.
  public final synchronized TransportBackend getBackend(String name) {
    // The whole method holds the instance lock, so two threads asking for a new name at once
    // create one backend, not two.
    if (this.backendCache.containsKey(name)) {
      return (TransportBackend)this.backendCache.get(name);
    } else {
      CctBackendFactory factory = this.pluginFactory.findFactory(name);
      if (factory == null) {
        // With no factory, null is returned and nothing is cached, so the next call for that name
        // searches again.
        return null;
      } else {
        TransportConfig config = this.config;
        BackendOptions options = new BackendOptions(config.applicationContext, config.wallClock, config.monotonicClock, name);
        TransportBackend backend = factory.create(options);
        this.backendCache.put(name, backend);
        return backend;
      }
    }
  }
}
