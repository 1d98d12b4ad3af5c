/*
 * Calls onToggle with the opposite of the boolean captured at construction. current never changes,
 * so with current true every call sends false.
 */
package app.ui.compose;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class NegatedToggleAction implements Function0 {
    public final Function1 onToggle;
    public final boolean current;

    public NegatedToggleAction(Function1 onToggle, boolean current) {
        this.onToggle = onToggle;
        this.current = current;
    }

    @Override
    public final Object invoke() {
        Boolean toggled = !this.current;
        this.onToggle.invoke(toggled);
        return Unit.INSTANCE;
    }
}
