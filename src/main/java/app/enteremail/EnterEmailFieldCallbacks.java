package app.enteremail;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A field's callback that stores what it is given in a state. Kinds 4 and 5 are the calculator's
 * tablet and mobile description-field focus callbacks: the focus flag goes into the calculator's
 * state (read by its key handler).
 */
public final class EnterEmailFieldCallbacks implements Function1 {
    public final MutableState state;
    public final int kind;

    public EnterEmailFieldCallbacks(MutableState state, int kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value) {
        this.state.setValue(value);
        return Unit.INSTANCE;
    }
}
