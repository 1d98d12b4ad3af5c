/*
 * Wraps a last-result request as a ParcelReader, printed by toString under the shorter name
 * LastResult.
 */
package app.model

import app.session2.ParcelReader

data class DeeplinkLastResult(val deeplinkLastResultRequestData: DeeplinkLastResultRequestData) : ParcelReader() {
    override fun toString(): String {
        return "LastResult(deeplinkLastResultRequestData=$deeplinkLastResultRequestData)"
    }
}
