package app.settings

import java.util.Locale

/**
 * The saved look of a badge: colours, text appearance, number and its limits, offsets and
 * visibility. ParcelCreator(28) restores it field by field from a parcel.
 */
class Settings2(var resId: Int) {
    var alpha: Int = 255
    var number: Int = -2
    var maxCharacterCount: Int = -2
    var maxNumber: Int = -2
    var visible: Boolean? = true
    var backgroundColor: Int? = null
    var textColor: Int? = null
    var textAppearanceResId: Int? = null
    var textAppearanceWithTextResId: Int? = null
    var shapeAppearanceResId: Int? = null
    var shapeAppearanceWithTextResId: Int? = null
    var shapeAppearanceOverlayResId: Int? = null
    var text: String? = null
    var contentDescription: String? = null
    var contentDescriptionForText: String? = null
    var contentDescriptionResId: Int = 0
    var gravity: Int? = null
    var horizontalPadding: Int? = null
    var verticalPadding: Int? = null
    var horizontalOffsetWithoutText: Int? = null
    var verticalOffsetWithoutText: Int? = null
    var horizontalOffsetWithText: Int? = null
    var verticalOffsetWithText: Int? = null
    var largeFontVerticalOffset: Int? = null
    var additionalHorizontalOffset: Int? = null
    var additionalVerticalOffset: Int? = null
    var locale: Locale? = null
    var autoAdjust: Boolean? = null
}
