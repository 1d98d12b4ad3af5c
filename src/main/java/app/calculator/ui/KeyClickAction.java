/*
 * Zero-argument action that passes its stored key to the stored callback on every call and returns
 * Unit.
 */
package app.calculator.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class KeyClickAction implements Function0 {

    public final int kind;

    public KeyClickAction(Function1 function1, Key2 key2, int i) {
        this.kind = i;
        this.callback = function1;
        this.key = key2;
    }

    @Override
    public final Object invoke() {
        // Both cases pass the same key to the same callback, so kind has no effect on the result.
        switch (this.kind) {
            case 0:
                this.callback.invoke(this.key);
                return Unit.INSTANCE;
            default:
                this.callback.invoke(this.key);
                return Unit.INSTANCE;
        }
    }

    public final Function1 callback;
    public final Key2 key;
}
