/*
 * Pairs a bitmap with an optional, nullable scale factor.
 */
package app.image

import android.graphics.Bitmap
import app.util.CurrencyFormatter

class   ImageHolder(val image: Bitmap,val scale: Double?): CurrencyFormatter()
