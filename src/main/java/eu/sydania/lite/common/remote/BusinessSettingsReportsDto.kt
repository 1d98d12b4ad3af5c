/*
 * A serializable class with no properties, so its instances carry no values.
 */
package eu.sydania.lite.common.remote

import kotlinx.serialization.Serializable

@Serializable
class BusinessSettingsReportsDto
