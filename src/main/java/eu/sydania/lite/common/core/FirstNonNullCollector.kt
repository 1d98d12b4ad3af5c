/*
 * Suspends until connectionState first emits a non-null value, returning that value.
 */
package eu.sydania.lite.common.core

import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first

suspend fun SunmiServiceConnector.firstNonNullCollector() =
    connectionState.filterNotNull()
        .first()
