/*
 * Counts two transactions as equal when the old one is null, and otherwise when hasTheSameContent
 * says so.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_SUPER_INTERFACE")

package app.inspector

import com.chuckerteam.chucker.internal.data.entity.HttpTransaction

object TransactionContentComparator : (HttpTransaction?, HttpTransaction?) -> Boolean {
    override fun invoke(oldTx: HttpTransaction?, newTx: HttpTransaction?): Boolean = oldTx === null || oldTx.hasTheSameContent(newTx)
}
