package eu.sydania.lite.common.core

import app.model.DeeplinkAbortData

/** A partner app asks to abort the payment it started. */
data class DeepLink(val abortData: DeeplinkAbortData)
