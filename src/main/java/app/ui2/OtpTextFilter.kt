/*
 * Passes new OTP text to onValueChange only if it is all digits and at most maxLength long; other
 * input is dropped.
 */
package app.ui2

import android.text.TextUtils

private class OtpTextFilter(val maxLength: Int, val onValueChange: (String) -> Unit) :
    Function1<String, Unit> {
    override fun invoke(newOtpText: String) {
        if (newOtpText.length <= maxLength && TextUtils.isDigitsOnly(newOtpText)) {
            onValueChange.invoke(newOtpText)
        }
    }
}
