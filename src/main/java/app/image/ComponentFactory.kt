/*
 * Builds a new ComponentImpl on each call. Both mode branches build the same object, so PRIMARY
 * and SECONDARY differ only in the mode value they hold.
 */
package app.image

import app.factory.ComponentImpl

public class ComponentFactory public constructor(private val mode: Int) : () -> ComponentImpl {
    public override operator fun invoke(): ComponentImpl {
        val model: ComponentImpl = when (mode) {
            0 -> {
                ComponentImpl();
            };

            else -> {
                ComponentImpl();
            };
        };

        return model;
    }

    public companion object {
        @JvmField
        public val PRIMARY: ComponentFactory = ComponentFactory(0);

        @JvmField
        public val SECONDARY: ComponentFactory = ComponentFactory(1);
    }
}
