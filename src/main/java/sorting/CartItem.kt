package sorting

/** A settings-check flag with its impersonated client, read by location.parcel.ParcelCreator(5). */
class CartItem(val flag: Boolean, val impersonation: com.google.android.gms.internal.location.zze?)
