/*
 * Builds a copy of the settings that holds the given sale as the last successful one, with every
 * other field kept as it was.
 */
package app.datastore

import eu.sydania.lite.common.data.domain.LastSuccessfulSaleTransaction

fun eu.sydania.lite.common.data.domain.AppSettings.setLastSuccessfulSaleTransaction(
    lastSuccessfulSaleTransaction: LastSuccessfulSaleTransaction,
) =
    this.toBuilder()
        .setLastSuccessfulSaleTransaction(lastSuccessfulSaleTransaction)
        .build()
