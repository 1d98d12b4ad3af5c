/*
 * Click handler that hands a callback either to a ClickEnabler registry or straight to the caller.
 */
package app.ui.compose;

import eu.sydania.lite.common.core.ClickEnabler;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Both variants route the click through the registry under the same tag when one is given,
 * otherwise they call the callback directly.
 */
public final class CtaClickAction implements Function0 {
    /**
     * Has no effect on behaviour: both switch branches run the same steps.
     */
    public final int variant;
    /**
     * May be null; the callback then runs directly with no registry involved.
     */
    public final ClickEnabler registry;
    public final Function0 callback;

    public CtaClickAction(ClickEnabler registry, Function0 callback, int variant) {
        this.variant = variant;
        this.registry = registry;
        this.callback = callback;
    }


    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0: {
                ClickEnabler registry = this.registry;
                Function0 callback = this.callback;
                // The registry receives the callback itself, so whether and when it runs is up to
                // handleClick.
                if (registry != null)
                    registry.handleClick("cta_button_compose", callback);
                else
                    callback.invoke();

                return Unit.INSTANCE;
            }

            default: {
                ClickEnabler registry = this.registry;
                Function0 callback = this.callback;
                // With a registry present, the callback is not invoked here at all.
                if (registry != null)
                    registry.handleClick("cta_button_compose", callback);
                else
                    callback.invoke();

                return Unit.INSTANCE;
            }
        }
    }
}
