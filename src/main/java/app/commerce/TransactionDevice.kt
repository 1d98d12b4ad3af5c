/*
 * Describes the device a transaction ran on, as a Parcelable value. writeToParcel writes five
 * strings in a fixed order, and createFromParcel reads them back in that same order, so any field
 * change must update both. The device type is sent as its enum name and rebuilt with valueOf.
 * Equality and the hash code cover every field.
 */
package app.commerce

import android.os.Parcel
import android.os.Parcelable
import app.model.DeviceType2

class TransactionDevice(
    val deviceId: String,
    val manufacturer: String,
    val modelName: String,
    val deviceType: DeviceType2,
    val deviceName: String?
): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(deviceId)
        dest.writeString(manufacturer)
        dest.writeString(modelName)
        // The type is stored by name so the reader can call valueOf on it; a name the reader does
        // not know makes valueOf throw.
        dest.writeString(deviceType.name)
        // writeString accepts null, which is how the optional deviceName is carried.
        dest.writeString(deviceName)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TransactionDevice) return false

        if (deviceId != other.deviceId) return false
        if (manufacturer != other.manufacturer) return false
        if (modelName != other.modelName) return false
        if (deviceType != other.deviceType) return false
        if (deviceName != other.deviceName) return false

        return true
    }

    override fun hashCode(): Int {
        // Combines the fields in declaration order using the usual 31 multiplier, over the same
        // fields that equals compares; a null deviceName adds 0.
        var result = deviceId.hashCode()
        result = 31 * result + manufacturer.hashCode()
        result = 31 * result + modelName.hashCode()
        result = 31 * result + deviceType.hashCode()
        result = 31 * result + (deviceName?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "TransactionDevice(deviceId=$deviceId, manufacturer=$manufacturer, modelName=$modelName, deviceType=$deviceType, deviceName=$deviceName)"
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TransactionDevice> = object : Parcelable.Creator<TransactionDevice> {
            override fun createFromParcel(parcel: Parcel): TransactionDevice {
                // The first four reads use !! because those fields cannot be null, so a null there
                // throws; deviceName is read without an assertion, so null passes through.
                return TransactionDevice(
                    deviceId = parcel.readString()!!,
                    manufacturer = parcel.readString()!!,
                    modelName = parcel.readString()!!,
                    deviceType = DeviceType2.valueOf(parcel.readString()!!),
                    deviceName = parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<TransactionDevice?> {
                return arrayOfNulls(size)
            }
        }
    }
}
