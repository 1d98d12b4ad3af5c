/*
 * Empty abstract base that marks subclasses as Android Parcelable values.
 */
package app.commerce;

import android.os.Parcelable;

public abstract class ParcelableToken implements Parcelable {}
