/*
 * Lazily supplies one repository from the application container of the given Context, with kind
 * selecting which one; every call to invoke looks the container up again rather than caching the
 * result.
 */
package eu.sydania.lite.common.core;

import android.content.Context;
import kotlin.jvm.functions.Function0;
import app.util2.AndroidExtensionsKt;

public final class BankSettingsProvider<T> implements Function0<T> {
    /**
     * kind is fixed at construction; values 0 through 6 map to their own method, and any other
     * value, negative included, falls through to invoke7.
     */
    public final int kind; public BankSettingsProvider(Context context, int kind) { this.kind = kind; this.context = context; }

    /**
     * invoke casts the chosen repository to T unchecked, so nothing fails here when T does not
     * match kind; the mismatch surfaces later as a ClassCastException where the caller uses the
     * value.
     */
    public final Context context;@Override @SuppressWarnings("unchecked") public final T invoke() { return (T) select(); } private Object select() { switch (kind) { case 0: return invoke0(); case 1: return invoke1(); case 2: return invoke2(); case 3: return invoke3(); case 4: return invoke4(); case 5: return invoke5(); case 6: return invoke6(); default: return invoke7(); } }

    public final Object invoke0() {
        return AndroidExtensionsKt.getAppContainer(this.context).paymentRepository;
    }

    public final Object invoke1() {
        return AndroidExtensionsKt.getAppContainer(this.context).logRepository;
    }

    /**
     * Kinds 2 and 5 both yield configRepository, and kinds 0, 6 and 7 all yield paymentRepository.
     */
    public final Object invoke2() {
        return AndroidExtensionsKt.getAppContainer(this.context).configRepository;
    }

    public final Object invoke3() {
        return AndroidExtensionsKt.getAppContainer(this.context).softpayRepository;
    }

    public final Object invoke4() {
        return AndroidExtensionsKt.getAppContainer(this.context).authRepository;
    }

    public final Object invoke5() {
        return AndroidExtensionsKt.getAppContainer(this.context).configRepository;
    }

    public final Object invoke6() {
        return AndroidExtensionsKt.getAppContainer(this.context).paymentRepository;
    }

    public final Object invoke7() {
        return AndroidExtensionsKt.getAppContainer(this.context).paymentRepository;
    }
}
