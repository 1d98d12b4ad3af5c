/*
 * Keeps only characters listed in allowedChars from text typed or pasted into an Android text
 * field, silently dropping the rest.
 */
package ui.fragment

import android.text.InputFilter
import android.text.Spanned

class CharsetInputFilter(private val allowedChars: String) : InputFilter {
        override fun filter(
            source: CharSequence,
            start: Int,
            end: Int,
            dest: Spanned?,
            dstart: Int,
            dend: Int
        ): CharSequence? {
            val filteredStringBuilder = StringBuilder()
            for (i in start until end) {
                val currentChar = source[i]
                if (allowedChars.contains(currentChar)) {
                    filteredStringBuilder.append(currentChar)
                }
            }
            // An empty result removes the whole insertion; a non-null result replaces it even when
            // every character was kept.
            return filteredStringBuilder
        }
    }
