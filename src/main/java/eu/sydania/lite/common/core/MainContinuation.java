/*
 * Carries DeviceInfoProvider.resolveDeviceInfo$lite across suspension. On resume, invokeSuspend
 * stores the value in result, sets label's sign bit and calls that method again with this object.
 */
package eu.sydania.lite.common.core;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class MainContinuation extends ContinuationImpl {
    public Object result;
    public final DeviceInfoProvider owner;
    public int label;

    public MainContinuation(DeviceInfoProvider provider, Continuation continuation) {
        super(continuation);
        this.owner = provider;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.resolveDeviceInfo$lite(this);
    }
}
