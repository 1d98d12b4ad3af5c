/*
 * Holds cart state and checkout fields in untyped properties. The cart methods cast itemsState to
 * MutableStateFlow<List<Labeled>>, currentState to MutableStateFlow<Amount?> and gmpAppId to the
 * clear listener, while build() reads the same fields as String?. The fields must therefore hold
 * the type the called method expects. Items are matched by label(), and each change goes through
 * MutableStateFlow.update, so it applies to the latest list. sdkVersion is set to an empty string
 * whenever the cart is emptied.
 */
package app.session2

import app.tip.TipHandler as CartClearListener
import app.commerce.Amount
import app.commerce.CartItem
import app.commerce.CustomItem
import app.commerce.Labeled
import app.commerce.CheckoutState
import app.util2.TimeUtils.replaceAt
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

class SessionInfoBuilder {
    var installationUuid: Any? = null
    // Holds the cart's MutableStateFlow<List<Labeled>>, or a String passed on by build()
    var itemsState: Any? = null
    var sdkVersion: String? = null
    var platform: Any? = null
    var displayVersion: Any? = null
    var buildVersion: Any? = null
    // Holds a MutableStateFlow<Amount?>, or a String passed on by build()
    var currentState: Any? = null
    var appIdentity: Any? = null
    var developerInfo: Any? = null
    // Holds a String for build(), or the listener notified by clear()
    var gmpAppId: Any? = null
    var userInfo: Any? = null

    fun updateItem(
        itemId: String,
        newQuantity: Int,
        newDepositQuantity: Int?
    ) {
        (itemsState as MutableStateFlow<List<Labeled>>).update { currentItems ->
            val index = currentItems.indexOfFirst { it.label() == itemId }

            // For a found item, a non-zero quantity replaces it with an updated copy, and zero
            // removes it.
            if (index != -1) {
                // Item exists
                if (newQuantity != 0) {
                    // Update quantity
                    val updatedItem = when (val currentItem = currentItems[index]) {
                        is CartItem -> {
                            // A null deposit quantity keeps the existing depositQuantity and
                            // changes only quantity.
                            if (newDepositQuantity != null) {
                                currentItem.copy(
                                    quantity = newQuantity,
                                    depositQuantity = newDepositQuantity
                                )
                            } else {
                                currentItem.copy(quantity = newQuantity)
                            }
                        }

                        is CustomItem -> {
                            currentItem.copy(quantity = newQuantity)
                        }

                        else -> currentItem
                    }
                    // Labeled entries that are neither CartItem nor CustomItem go back unchanged.
                    currentItems.replaceAt(index, updatedItem)
                } else {
                    // Removing the only item empties the cart, so sdkVersion is reset just as
                    // clear() does.
                    if (currentItems.size == 1) {
                        sdkVersion = ""
                    }
                    // List minus drops the first element equal to the found item.
                    currentItems - currentItems[index]
                }
            } else {
                // For an unknown id with quantity 3, this appends CartItem("A", 3, 3), where
                // depositQuantity starts equal to quantity; an unknown id with zero leaves the
                // list as is.
                if (newQuantity != 0) {
                    // Add new item
                    currentItems + CartItem(
                        itemId = itemId,
                        quantity = newQuantity,
                        depositQuantity = newQuantity
                    )
                } else currentItems
            }
        }
    }

    fun setQuantity(newQuantity: Int, itemId: String) {
        (itemsState as MutableStateFlow<List<Labeled>>).update { currentItems ->
            val index = currentItems.indexOfFirst { it.label() == itemId }
            if (index != -1) {
                val item = currentItems[index]
                // A deposit is accepted only within 0..quantity of a CartItem. For quantity 3,
                // values 0 to 3 apply, while 4 or -1 leave the list unchanged, as do CustomItem
                // entries and unknown ids.
                if (item is CartItem && newQuantity >= 0 && newQuantity <= item.quantity) {
                    currentItems.replaceAt(index, item.copy(depositQuantity = newQuantity))
                } else {
                    currentItems
                }
            } else {
                currentItems
            }
        }
    }

    /**
     * Replaces the amount whatever it held before, and null clears it.
     */
    fun setCurrent(amount: Amount?) {
        (currentState as MutableStateFlow<Amount?>).update { amount }
    }

    /**
     * Empties items and amount, notifies the listener held in gmpAppId, then resets sdkVersion.
     * gmpAppId must hold a TipHandler when this runs.
     */
    fun clear() {
        (itemsState as MutableStateFlow<List<Labeled>>).update { emptyList() }
        (currentState as MutableStateFlow<Amount?>).update { null }
        (gmpAppId as CartClearListener).onCartCleared()
        sdkVersion = ""
    }

    fun build(): CheckoutState {
        // Names of null required fields are gathered so one failure reports all of them. For
        // example, missing platform and buildVersion gives "Missing required properties: platform
        // buildVersion".
        var missing = ""

        if (this.sdkVersion == null) {
            missing += " sdkVersion"
        }

        if (this.gmpAppId == null) {
            missing += " gmpAppId"
        }

        if (this.platform == null) {
            missing += " platform"
        }

        if (this.installationUuid == null) {
            missing += " installationUuid"
        }

        if (this.buildVersion == null) {
            missing += " buildVersion"
        }

        if (this.displayVersion == null) {
            missing += " displayVersion"
        }

        // check throws IllegalStateException with the gathered message.
        check(missing.isEmpty()) { "Missing required properties:$missing" }
        // appIdentity, developerInfo, userInfo, itemsState and currentState may stay null, and the
        // two state fields are passed positionally.
        return CheckoutState(
            sdkVersion = this.sdkVersion,
            gmpAppId = this.gmpAppId as String?,
            platform = this.platform,
            installationUid = this.installationUuid,
            this.itemsState as String?,
            this.currentState as String?,
            buildVersion = this.buildVersion,
            displayVersion = this.displayVersion,
            appIdentity = this.appIdentity,
            developerInfo = this.developerInfo,
            userInfo = this.userInfo
        )
    }
}
