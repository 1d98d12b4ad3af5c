package eu.sydania.lite.common.core

import android.app.KeyguardManager
import android.content.Context
import app.support.showResDialogWithDefaults
import eu.sydania.lite.MainActivity
import eu.sydania.lite.R

// What a card sale checks on the activity before the card reader starts (SaleTransactionJob).

fun MainActivity.isPermissionGranted(): Boolean = hasLocationPermission()

suspend fun MainActivity.ensurePermission(): Boolean = requestLocationPermission()

fun MainActivity.ensureNfcEnabled(): Boolean = getNfcEnabled() == true

fun MainActivity.showNfcDisabled() = showResDialogWithDefaults(R.string.nfc_disabled_title, R.string.nfc_disabled_message, R.string.ok)

/** Card payments need a screen lock on the device. */
fun MainActivity.ensureDeviceSecure(): Boolean =
    (getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager).isDeviceSecure

fun MainActivity.showDeviceNotSecure() =
    showResDialogWithDefaults(R.string.device_not_secure_title, R.string.device_not_secure_message, R.string.ok)
