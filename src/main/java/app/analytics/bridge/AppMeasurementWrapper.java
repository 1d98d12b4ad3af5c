/*
 * Adapts the Priority interface onto one delegate: each method passes its arguments unchanged to a
 * single delegate method and returns that method's result, if any. It adds no checks, caching or
 * state of its own, so callers get whatever behaviour, threading and exceptions the delegate has.
 */
package app.analytics.bridge;

import app.analytics.api.Priority;

import android.os.Bundle;

import com.google.android.gms.internal.measurement.zzdf;

import java.util.List;
import java.util.Map;

public final class AppMeasurementWrapper implements Priority {
    /**
     * Public and set only in the constructor; no method checks it, so a null delegate makes every
     * call throw NullPointerException.
     */
    public final zzdf delegate;

    public AppMeasurementWrapper(zzdf delegate) {
        this.delegate = delegate;
    }

    @Override // app.analytics.api.Priority
    public final void clearConditionalUserProperty(String name) {
        this.delegate.zzc(name);
    }

    @Override // app.analytics.api.Priority
    public final List getConditionalUserProperties(String source, String name) {
        return this.delegate.zza(source, name);
    }

    @Override // app.analytics.api.Priority
    public final String getCurrentScreenClass() {
        return this.delegate.zzi();
    }

    @Override // app.analytics.api.Priority
    public final String getCurrentScreenName() {
        return this.delegate.zzh();
    }

    @Override // app.analytics.api.Priority
    public final String getGmpAppId() {
        return this.delegate.zzg();
    }

    @Override // app.analytics.api.Priority
    public final Map getUserProperties(String source, String name, boolean flag) {
        // zza is overloaded on the delegate, and only the argument types here choose which
        // overload runs, so changing a parameter type in any forwarding method can quietly route
        // it to a different delegate method.
        return this.delegate.zza(source, name, flag);
    }

    @Override // app.analytics.api.Priority
    public final void logEvent(String source, String name, Bundle bundle) {
        this.delegate.zza(source, name, bundle);
    }

    @Override // app.analytics.api.Priority
    public final void setUserId(String name) {
        this.delegate.zzb(name);
    }

    @Override // app.analytics.api.Priority
    public final void setUserProperty(String source, String name, Bundle bundle) {
        this.delegate.zzb(source, name, bundle);
    }

    @Override // app.analytics.api.Priority
    public final void applyBundle(Bundle bundle) {
        this.delegate.zza(bundle);
    }

    @Override // app.analytics.api.Priority
    public final int getIntValue(String name) {
        return this.delegate.zza(name);
    }

    @Override // app.analytics.api.Priority
    public final long getLongValue() {
        return this.delegate.zza();
    }

    @Override // app.analytics.api.Priority
    public final String getAppInstanceId() {
        return this.delegate.zzf();
    }
}
