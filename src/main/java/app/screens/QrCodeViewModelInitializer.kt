/*
 * Acts either as a ReceiptViewModel initializer or as a SQL parameter binder, chosen by kind. With
 * kind 0 it reads the SydaniaApplication from the creation extras and builds the view model from
 * its service locator, passing receiptVersion as the receipt id. Every other kind binds
 * receiptVersion as a string at index 0 of the given statement and returns Unit.
 */
package app.screens

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import app.cash.sqldelight.db.SqlPreparedStatement as SqlStatement
import eu.sydania.lite.SydaniaApplication

internal class QrCodeViewModelInitializer(
    private val receiptVersion: String?,
    private val kind: Int = 0
) : Function1<Any?, Any?> {

     /**
      * The argument must match kind, CreationExtras for 0 and an SqlPreparedStatement otherwise,
      * or the cast throws.
      */
     override fun invoke(p1: Any?): Any? = when (kind) {
         0 -> {
             val extras = p1 as CreationExtras
             // Throws if the application key is absent or the application is not a
             // SydaniaApplication.
             val app = extras[ViewModelProvider.AndroidViewModelFactory.APPLICATION_KEY] as SydaniaApplication
             val serviceLocator = app.serviceLocator
             ReceiptViewModel(
                 receiptId = receiptVersion,
                 transactionsApi = serviceLocator.customerRepository,
                 analytics = serviceLocator.eventDispatcher,
                 appSettingsStore = serviceLocator.appSettingsStore
             )
         }

         1 -> {
             (p1 as SqlStatement).bindString(0, receiptVersion)
             Unit
         }
         2 -> {
             (p1 as SqlStatement).bindString(0, receiptVersion)
             Unit
         }

         3 -> {
             (p1 as SqlStatement).bindString(0, receiptVersion)
             Unit
         }
         else -> {
             (p1 as SqlStatement).bindString(0, receiptVersion)
             Unit
         }
    }
}
