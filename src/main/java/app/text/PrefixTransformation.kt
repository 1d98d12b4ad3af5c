package app.text

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation

class PrefixTransformation: VisualTransformation {

    private var prefix: String? = null
    constructor(prefix: String) {
        this.prefix = prefix
    }

    constructor() : this("")


    /**
     * The mapping and the prefix check both use isEmpty, so the two follow the same
     * rule for whitespace-only text.
     */
    override fun filter(text: AnnotatedString): TransformedText {
        // the prefix is only shown once something has been typed
        val result = if(!text.isEmpty()) "$prefix$text" else text.text
        val coloredText = AnnotatedString(result)

        val prefixTranslator = object : OffsetMapping {
            // Example: with prefix "+41" (length 3), original offset 2 maps to transformed offset
            // 5, and back again.
            override fun originalToTransformed(offset: Int) = if (text.isEmpty()) offset else  offset + prefix!!.length

            override fun transformedToOriginal(offset: Int) = if (text.isEmpty()) offset else (offset - prefix!!.length).coerceAtLeast(0)
        }

        return TransformedText(coloredText, prefixTranslator)
    }
}
