package sorting

import com.google.android.gms.common.internal.ClientIdentity

/** A transition request (tag, attribution tag, transitions, clients), read by location.parcel.ParcelCreator(16). */
class DataSourceRequest(val tag: String?, val contextAttributionTag: String?, val transitions: List<VersionRange>?, val clients: List<ClientIdentity>?)
