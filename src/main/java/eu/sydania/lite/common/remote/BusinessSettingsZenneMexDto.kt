/*
 * Serializable settings holding two required flags plus optional code, email and tip fields; when
 * omitted, these decode to null or false.
 */
package eu.sydania.lite.common.remote

import kotlinx.serialization.Serializable

@Serializable
data class BusinessSettingsZenneMexDto(
    val enableZenneMex: Boolean,
    val requireZenneMexCode: Boolean,
    val zenneMexCode: String? = null,
    val shiftReportDefaultEmail: String? = null,
    val showTip: Boolean = false,
    )
