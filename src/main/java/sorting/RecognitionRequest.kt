package sorting

/** A last-location request (maximum age, granularity, bypass flag, impersonated client) that location.parcel.ParcelCreator(3) reads. */
class RecognitionRequest(val maxUpdateAgeMillis: Long, val granularity: Int, val bypass: Boolean, val impersonation: com.google.android.gms.internal.location.zze?)
