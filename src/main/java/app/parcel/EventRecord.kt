package app.parcel

/** A Firebase Auth phone second-factor record (uid, name, enrollment time, number), read by location.parcel.ParcelCreator(26). */
class EventRecord(val uid: String?, val displayName: String?, val enrollmentTimestamp: Long, val phoneNumber: String?)
