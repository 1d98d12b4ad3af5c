package sorting

/** A device orientation reading (attitude, heading and its error, time, flags, conservative heading), read by location.parcel.ParcelCreator(18). */
class ScanSettings(
    val attitude: FloatArray?,
    val attitudeConfidence: Float,
    val headingDegrees: Float,
    val elapsedRealtimeNs: Long,
    val fieldsPresent: Byte,
    val headingErrorDegrees: Float,
    val conservativeHeadingErrorDegrees: Float
)
