/*
 * S_2 implementation that builds channels through ChannelBuilder.forTarget, returns a fixed true
 * from b, and returns from c a number chosen by whether Android classes are present.
 */
package app.transport2;

import I5.Q_2;
import I5.S_2;

public final class ChannelProvider extends S_2 {
    @Override
    public Q_2 a(String str) {
        return ChannelBuilder.forTarget(str);
    }

    @Override
    public boolean b() {
        return true;
    }

    @Override
    public int c() {
        int i;
        ClassLoader classLoader = ChannelProvider.class.getClassLoader();
        // 8 when the Android Application class can be loaded, else 3
        try {
            // With initialize set to false, the class is only looked up and its static initializer
            // is not run.
            Class.forName("android.app.Application", false, classLoader);
            i = 8;
        } catch (Exception unused) {
            i = 3;
        }
        return i;
    }
}
