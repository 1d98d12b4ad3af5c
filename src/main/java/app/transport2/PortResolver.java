/*
 * Maps the ordinal of the builder's h field to a default port: ordinal 0 gives 443, ordinal 1
 * gives 80, and any other ordinal throws.
 */
package app.transport2;

import app.auth.VerticalSpacer;
import app.cache.OperatorUtil;

public final class PortResolver {
    public final ChannelBuilder options;

    public PortResolver(ChannelBuilder builder) {
        this.options = builder;
    }

    public int defaultPort() {
        ChannelBuilder options2 = this.options;
        int typeNum = OperatorUtil.ordinalOf(options2.h);
        if (typeNum == 0) {
            return 443;
        }
        if (typeNum != 1) {
            // For example, ordinal 2 ends here with an AssertionError whose message is h's name
            // followed by " not handled".
            throw new AssertionError(VerticalSpacer.nameOf(options2.h).concat(" not handled"));
        }
        return 80;
    }
}
