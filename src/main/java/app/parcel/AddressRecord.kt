package app.parcel

/** A Firebase Auth phone credential record (session, code, number, proof, proof flag), read by location.parcel.ParcelCreator(25). */
class AddressRecord(val sessionInfo: String?, val smsCode: String?, val phoneNumber: String?, val temporaryProof: String?, val hasProof: Boolean)
