/*
 * Holds a File, the latest result and a step label for a paused ResourceCache.fetchCachedFile
 * call, and re-enters it with null arguments and itself.
 */
package eu.sydania.lite.common.core;

import java.io.File;

public final class FileContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public File file;
    public Object result;
    public int label;
    public final ResourceCache owner;

    public FileContinuation(ResourceCache resourceCache, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.owner = resourceCache;
    }
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit and leaves the lower label bits unchanged.
        this.label |= Integer.MIN_VALUE;
        return this.owner.fetchCachedFile(null, null, null, this);
    }
}
