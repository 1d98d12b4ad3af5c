/*
 * Runs as a coroutine body that renders a QR code for the captured URL into a bitmap and publishes
 * it to a Compose mutable state, so UI reading that state recomposes with the image. create copies
 * the captured URL, context and state into a fresh instance tied to the new continuation, and
 * invoke starts it with Unit. The body never suspends and finishes in a single step.
 */
package app.transactionresult;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.compose.runtime.MutableState;

import kotlin.ResultKt;
import app.util2.AndroidExtensionsKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class BitmapLoadCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MutableState $bitmapState;
    public final Context $context;
    public final String $url;

    public BitmapLoadCoroutine(String str, Context context, MutableState mutableState, Continuation continuation) {
        super(2, continuation);
        this.$url = str;
        this.$context = context;
        this.$bitmapState = mutableState;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new BitmapLoadCoroutine(this.$url, this.$context, this.$bitmapState, continuation);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((BitmapLoadCoroutine) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows any failure carried in the incoming result before any work is done.
        ResultKt.throwOnFailure(result);
        // An empty URL skips rendering and leaves the state as it was, so any earlier bitmap stays
        // shown.
        if (this.$url.length() > 0) {
            Bitmap bitmap = AndroidExtensionsKt.createQrCodeBitmap(this.$context, this.$url);
            float padding = TransactionResultScreenKt.getCtaPadding();
            this.$bitmapState.setValue(bitmap);
        }
        return Unit.INSTANCE;
    }
}
