/*
 * Round-trips a UserDetails message holding one selection tag with one option and one device
 * through UserDetailsSerializer's writeTo and readFrom over in-memory byte streams. It then checks
 * that the message read back equals the one built, and that nested values and builders still work
 * on it.
 */
package eu.sydania.lite.common.data.domain

import app.datastore.UserDetailsSerializer
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream

class UserDetailsMessageTest {
    @Test
    fun userDetailsWithTagsAndDevicesSurviveTheStore() = runBlocking {
        val option = SelectionTagOption.newBuilder().setId("o1").setLabel("Terrace").setValue("terrace").build()
        val tag = SelectionTag.newBuilder().setId("t1").setName("Table").addOptions(option).build()
        val details = UserDetails.newBuilder()
            .setUserId("user-owner").setBusinessId("biz-1").setBusinessStatus(BusinessStatus.VerifiedByAcquirer)
            .addSelectionTags(tag)
            .addDevices(DeviceDetails.newBuilder().setDeviceId("dev-1").setDeviceName("Till").build())
            .build()
        // writeTo fills the ByteArrayOutputStream, and its bytes stand for the stored form that
        // readFrom reads back.
        val stored = ByteArrayOutputStream().also { UserDetailsSerializer.writeTo(details, it) }.toByteArray()
        val read = UserDetailsSerializer.readFrom(ByteArrayInputStream(stored))
        // Equality compares field values, so this fails if any set field, tag or device is lost.
        assertEquals(details, read)
        assertEquals("Terrace", read.getSelectionTags(0).getOptions(0).label)
        // A builder of a stored message can still add to its repeated fields.
        assertEquals(2, read.getSelectionTags(0).toBuilder().addOptions(option).build().optionsCount)
    }
}
