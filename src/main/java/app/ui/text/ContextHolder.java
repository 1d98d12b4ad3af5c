/*
 * Holds a static instance slot and a Context. Nothing here assigns either one.
 */
package app.ui.text;

import android.content.Context;

public final class ContextHolder {

    public static ContextHolder instance;

    public Context context;

}
