/*
 * Rebuilds parcelled objects for about thirty types from an Android Parcel, choosing the decoder
 * by the integer `type` fixed when the creator is built. `createFromParcel` and `newArray` switch
 * on that same `type`, so one instance always yields one kind of object and arrays of that kind.
 * Most branches read the SafeParcelable layout: `validateHeader` returns the end offset, a loop
 * reads one field header at a time and dispatches on its id, unknown ids are skipped by their
 * size, and `ensureAtEnd` confirms the loop stopped exactly at the end. Branches 0, 1, 2, 21 and
 * 22 instead read plain `Parcel` values in a fixed order that must match how they were written.
 */
package app.location.parcel

import android.location.Location
import android.os.Parcel
import android.os.Parcelable
import android.os.WorkSource
import app.dispatch.CustomTipKey
import app.model.SaleData as ScreenArgs
import app.parcel.AddTipScreenState
import app.parcel.AddressRecord
import app.parcel.CurrencyFormatter
import app.parcel.DownloadState
import app.parcel.EventRecord
import app.parcel.NameValuePair
import app.parcel.SingleValue
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader.createIntArray
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader.createParcelable
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader.createString
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader.createTypedArray
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader.createTypedList
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader.ensureAtEnd
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader.readBoolean
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader.readFloat
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader.readInt
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader.readLong
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader.readSize
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader.skipUnknownField as skipField
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader.validateObjectHeader as validateHeader
import app.registration.RegistrationEmailDestination
import app.registration.password.SetPasswordKey
import app.registration.password.model.Level2 as CreatedAt
import geofence.GeofenceData
import sorting.ActivityRequest
import sorting.AddTipViewModel
import com.google.android.gms.location.SleepSegmentRequest as BatteryHistory
import com.google.android.gms.location.zzas as BatteryState
import sorting.CartItem
import sorting.DataSourceRequest
import sorting.DeleteAction
import com.google.android.gms.location.LocationSettingsStates as NotificationOptions
import sorting.RecognitionRequest
import sorting.ScanSettings
import sorting.SessionRecord
import sorting.SessionRequest
import com.google.android.gms.location.LocationSettingsResult as StatusResponse
import sorting.ThrottleSetting
import sorting.VersionRange
import com.google.android.gms.common.api.Status
import com.google.android.gms.common.internal.ClientIdentity as h_2
import com.google.android.gms.internal.firebase_auth_api.zzagr
import com.google.android.gms.internal.location.zze
import com.google.android.gms.internal.location.zzek
import com.google.android.gms.location.LocationAvailability
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import kotlinx.parcelize.parcelableCreator

/**
 * `type` is the only state and never changes after construction. Every value from 0 to 28 has its
 * own branch in both methods; any other value, negatives included, falls into the `else` branches
 * and produces `CurrencyFormatter`.
 */
class ParcelCreator(val type: Int) : Parcelable.Creator<Any> {

    /**
     * Each branch must consume exactly the bytes its writer produced, because the caller may go on
     * reading the same parcel after this returns. In SafeParcel branches, a field that never
     * appears keeps the default set before the loop. If the same id appears twice, the later value
     * overwrites the earlier one.
     */
    override fun createFromParcel(parcel: Parcel): Any {
        when (this.type) {
            0 -> {
                // A plain sequential read: one parcelable, loaded with this class's class loader.
                // The `!!` throws a NullPointerException if a null was written in its place.
                return SelectTransactionTagsKey(
                    parcel.readParcelable<ScreenArgs>(SelectTransactionTagsKey::class.java.getClassLoader())!!
                )
            }
            1 -> {
                // The int is read only to move the position past it; its value is ignored, and the
                // result is the single shared `RegistrationEmailDestination` object.
                parcel.readInt()
                return RegistrationEmailDestination
            }
            2 -> {
                // The reads below continue from wherever the `GeofenceData(parcel)` constructor
                // leaves the position. They must stay in this exact order (string, float, int,
                // string, int, int), or every later field is read from the wrong bytes.
                val geofenceData = GeofenceData(parcel)
                geofenceData.name = parcel.readString()
                geofenceData.latitude = parcel.readFloat()
                // Only an exact 1 becomes true, so a stored 2 reads as false. Branch 21 differs:
                // there any nonzero int counts as true.
                geofenceData.isStarted = parcel.readInt() == 1
                geofenceData.longitude = parcel.readString()
                geofenceData.priority = parcel.readInt()
                geofenceData.mUid = parcel.readInt()
                return geofenceData
            }
            3 -> {
                // `validateHeader` consumes the object header and returns the absolute position
                // where this object's data ends. It throws a ParseException if the data there is
                // not an object header.
                val end = validateHeader(parcel)
                var field5: zze? = null
                var field2 = 0
                // Defaults for absent ids: `field1` falls back to Long.MAX_VALUE, the int to 0,
                // the flag to false and `field5` to null.
                var field1: Long = Long.MAX_VALUE
                var field3 = false
                // Each pass consumes one field header plus that field's payload, so the position
                // moves strictly forward until it reaches `end`.
                while (parcel.dataPosition() < end) {
                    val header = parcel.readInt()
                    // In SafeParcel, the low 16 bits of a field header hold the field id and the
                    // high 16 bits hold its size. `toChar()` keeps only the low 16 bits, so a
                    // header of 0x00080001 gives id 1 with an 8-byte payload.
                    val fieldId = header.toChar()
                    if (fieldId == '\u0001') {
                        field1 = readLong(parcel, header)
                    } else if (fieldId == '\u0002') {
                        field2 = readInt(parcel, header)
                    } else if (fieldId == '\u0003') {
                        field3 = readBoolean(parcel, header)
                    } else if (fieldId != '\u0005') {
                        skipField(parcel, header)
                    } else {
                        field5 = createParcelable<zze>(parcel, header, parcelableCreator<zze>())
                    }
                }
                // `ensureAtEnd` throws a ParseException unless the position equals `end` exactly,
                // for example when a field's stated size runs past the object's end.
                ensureAtEnd(parcel, end)
                // The arguments are passed in field-id order: 1, 2, 3, then 5.
                return RecognitionRequest(field1, field2, field3, field5)
            }
            4 -> {
                // Ids 1, 2, 3 and 5 are still decoded so that the position moves correctly, but
                // only `field4` affects what this branch returns.
                val end = validateHeader(parcel)
                var field3: Long = 0
                var field5: Array<DeleteAction>? = null
                var field1 = 1
                var field2 = 1
                var field4 = 1000
                while (parcel.dataPosition() < end) {
                    val header = parcel.readInt()
                    val fieldId = header.toChar()
                    if (fieldId == '\u0001') {
                        field1 = readInt(parcel, header)
                    } else if (fieldId == '\u0002') {
                        field2 = readInt(parcel, header)
                    } else if (fieldId == '\u0003') {
                        field3 = readLong(parcel, header)
                    } else if (fieldId == '\u0004') {
                        field4 = readInt(parcel, header)
                    } else if (fieldId == '\u0005') {
                        // Each `DeleteAction` element is built through `DeleteAction.CREATOR`,
                        // which follows the same header, loop and end check inside the field's
                        // bytes.
                        field5 = createTypedArray<DeleteAction>(parcel, header, DeleteAction.CREATOR)
                    } else if (fieldId != '\u0006') {
                        skipField(parcel, header)
                    } else {
                        // The boolean for id 6 is read only to advance past it; its value is
                        // dropped.
                        readBoolean(parcel, header)
                    }
                }
                ensureAtEnd(parcel, end)
                // field4 (id 4, default 1000) is the status: below 1000 the location is available.
                return if (field4 < 1000) LocationAvailability.zza else LocationAvailability.zzb
            }
            5 -> {
                // Id 1 is a flag that defaults to false. Id 2 is an optional nested `zze` that
                // stays null when absent.
                val end = validateHeader(parcel)
                var field2: zze? = null
                var field1 = false
                while (parcel.dataPosition() < end) {
                    val header = parcel.readInt()
                    val fieldId = header.toChar()
                    if (fieldId == '\u0001') {
                        field1 = readBoolean(parcel, header)
                    } else if (fieldId != '\u0002') {
                        skipField(parcel, header)
                    } else {
                        // `createParcelable` hands the nested object's bytes to the creator that
                        // `parcelableCreator` returns, then moves the position to the end of this
                        // field.
                        field2 = createParcelable<zze>(parcel, header, parcelableCreator<zze>())
                    }
                }
                ensureAtEnd(parcel, end)
                // The arguments are passed in field-id order.
                return CartItem(field1, field2)
            }
            6 -> {
                val end = validateHeader(parcel)
                // Defaults apply when an id is missing. `field1` and `field2` go to the `Builder`
                // constructor; every other field reaches the builder through a setter or one of
                // the `zz` calls below.
                var field1 = 102
                var field2: Long = 3600000
                var field3: Long = 600000
                var field8: Long = 0
                var field5: Long = Long.MAX_VALUE
                var field10: Long = Long.MAX_VALUE
                var field6 = Integer.MAX_VALUE
                var field7 = 0.0f
                var field11: Long = -1
                var field12 = 0
                var field13 = 0
                var field9 = false
                var field15 = false
                // Unlike most optional fields here, this one starts as an empty `WorkSource`
                // rather than null. Only an id-16 field replaces it.
                var field16: WorkSource? = WorkSource()
                var field17: zze? = null
                while (parcel.dataPosition() < end) {
                    val header = parcel.readInt()
                    // A `when` on the 16-bit id covers the many ids of this type. Ids with no
                    // branch go to `else` and are skipped by size.
                    when (header.toChar()) {
                        '\u0001' -> {
                            field1 = readInt(parcel, header)
                        }
                        '\u0002' -> {
                            field2 = readLong(parcel, header)
                        }
                        '\u0003' -> {
                            field3 = readLong(parcel, header)
                        }
                        '\u0005' -> {
                            field5 = readLong(parcel, header)
                        }
                        '\u0006' -> {
                            field6 = readInt(parcel, header)
                        }
                        '\u0007' -> {
                            field7 = readFloat(parcel, header)
                        }
                        '\b' -> {
                            field8 = readLong(parcel, header)
                        }
                        '\t' -> {
                            field9 = readBoolean(parcel, header)
                        }
                        '\n' -> {
                            field10 = readLong(parcel, header)
                        }
                        '\u000b' -> {
                            field11 = readLong(parcel, header)
                        }
                        '\u000c' -> {
                            field12 = readInt(parcel, header)
                        }
                        '\r' -> {
                            field13 = readInt(parcel, header)
                        }
                        '\u000f' -> {
                            field15 = readBoolean(parcel, header)
                        }
                        '\u0010' -> {
                            field16 = createParcelable<WorkSource>(
                                parcel,
                                header,
                                WorkSource.CREATOR
                            )
                        }
                        '\u0011' -> {
                            field17 = createParcelable<zze>(parcel, header, parcelableCreator<zze>())
                        }
                        else -> {
                            skipField(parcel, header)
                        }
                    }
                }
                // Every handled id has been read by now, so the builder chain below runs only on
                // fully parsed values.
                ensureAtEnd(parcel, end)
                // Ids 4 and 14 are not handled and are skipped like any unknown id.
                // The library's builder takes every id but 5 (the legacy expiry) and 17 (the
                // impersonated client), which it has no public setter for.
                return LocationRequest.Builder(field1, field2)
                    .setMinUpdateIntervalMillis(field3)
                    .setMaxUpdateDelayMillis(field8)
                    .setDurationMillis(field10)
                    .setMaxUpdates(field6)
                    .setMinUpdateDistanceMeters(field7)
                    .setWaitForAccurateLocation(field9)
                    .setMaxUpdateAgeMillis(field11)
                    .setGranularity(field12)
                    .zza(field13)
                    .zzb(field15)
                    .zzc(field16)
                    .build()
            }
            7 -> {
                // Only id 1 matters here; every other id is skipped.
                val end = validateHeader(parcel)
                // When id 1 is absent, the result keeps an empty list
                // instead of null.
                var locations: List<Location>? = emptyList()
                while (parcel.dataPosition() < end) {
                    val header = parcel.readInt()
                    if (header.toChar() != '\u0001') {
                        skipField(parcel, header)
                    } else {
                        // `createTypedList` reads a counted list and builds each element with
                        // `Location.CREATOR`. A zero-size id-1 field yields null instead of a
                        // list.
                        locations = createTypedList(parcel, header, Location.CREATOR)
                    }
                }
                ensureAtEnd(parcel, end)
                // The `!!` throws when `locations` is null, which happens only after a zero-size
                // id 1 replaced the empty default.
                return LocationResult.create(locations!!)
            }
            8 -> {
                val end = validateHeader(parcel)
                // `field1` stays null when id 1 is absent; the two flags default to false.
                var field1: ArrayList<LocationRequest>? = null
                var field2 = false
                var field3 = false
                while (parcel.dataPosition() < end) {
                    val header = parcel.readInt()
                    val fieldId = header.toChar()
                    if (fieldId == '\u0001') {
                        // Each list element is decoded by `LocationRequest.CREATOR`, which parses
                        // the same SafeParcel layout as branch 6.
                        field1 = createTypedList(parcel, header, LocationRequest.CREATOR)
                    } else if (fieldId == '\u0002') {
                        field2 = readBoolean(parcel, header)
                    } else if (fieldId != '\u0003') {
                        skipField(parcel, header)
                    } else {
                        field3 = readBoolean(parcel, header)
                    }
                }
                ensureAtEnd(parcel, end)
                // The arguments are passed in field-id order.
                return ActivityRequest(field1, field2, field3)
            }
            9 -> {
                val end = validateHeader(parcel)
                // `status` must be present. If id 1 never appears, the `!!` below throws a
                // NullPointerException. `field2` may stay null.
                var status: Status? = null
                var field2: NotificationOptions? = null
                while (parcel.dataPosition() < end) {
                    val header = parcel.readInt()
                    val fieldId = header.toChar()
                    if (fieldId == '\u0001') {
                        status = createParcelable<Status>(parcel, header, Status.CREATOR)
                    } else if (fieldId != '\u0002') {
                        skipField(parcel, header)
                    } else {
                        field2 = createParcelable<NotificationOptions>(
                            parcel,
                            header,
                            NotificationOptions.CREATOR
                        )
                    }
                }
                ensureAtEnd(parcel, end)
                // The result pairs the required `Status` with an optional states object.
                return StatusResponse(status!!, field2)
            }
            10 -> {
                // Six independent flags, ids 1 to 6, each false when absent.
                val end = validateHeader(parcel)
                var field1 = false
                var field2 = false
                var field3 = false
                var field4 = false
                var field5 = false
                var field6 = false
                while (parcel.dataPosition() < end) {
                    val header = parcel.readInt()
                    when (header.toChar()) {
                        '\u0001' -> {
                            field1 = readBoolean(parcel, header)
                        }
                        '\u0002' -> {
                            field2 = readBoolean(parcel, header)
                        }
                        '\u0003' -> {
                            field3 = readBoolean(parcel, header)
                        }
                        '\u0004' -> {
                            field4 = readBoolean(parcel, header)
                        }
                        '\u0005' -> {
                            field5 = readBoolean(parcel, header)
                        }
                        '\u0006' -> {
                            field6 = readBoolean(parcel, header)
                        }
                        else -> {
                            skipField(parcel, header)
                        }
                    }
                }
                ensureAtEnd(parcel, end)
                // The constructor takes the flags in id order, 1 through 6.
                return NotificationOptions(field1, field2, field3, field4, field5, field6)
            }
            11 -> {
                // Defaults for absent ids: 1 and 1 for the two ints, -1 for both longs.
                val end = validateHeader(parcel)
                var field1 = 1
                var field2 = 1
                var field3: Long = -1
                var field4: Long = -1
                while (parcel.dataPosition() < end) {
                    val header = parcel.readInt()
                    val fieldId = header.toChar()
                    if (fieldId == '\u0001') {
                        field1 = readInt(parcel, header)
                    } else if (fieldId == '\u0002') {
                        field2 = readInt(parcel, header)
                    } else if (fieldId == '\u0003') {
                        field3 = readLong(parcel, header)
                    } else if (fieldId != '\u0004') {
                        skipField(parcel, header)
                    } else {
                        field4 = readLong(parcel, header)
                    }
                }
                ensureAtEnd(parcel, end)
                // The arguments are passed in field-id order.
                return DeleteAction(field1, field2, field3, field4)
            }
            12 -> {
                // `field1` stays null when id 1 is absent, and `field2` defaults to 0.
                val end = validateHeader(parcel)
                var field1: List<BatteryState>? = null
                var field2 = 0
                while (parcel.dataPosition() < end) {
                    val header = parcel.readInt()
                    val fieldId = header.toChar()
                    if (fieldId == '\u0001') {
                        // The list is read as a counted typed list, with each element built by
                        // `BatteryState.CREATOR`.
                        field1 = createTypedList(parcel, header, BatteryState.CREATOR)
                    } else if (fieldId != '\u0002') {
                        skipField(parcel, header)
                    } else {
                        field2 = readInt(parcel, header)
                    }
                }
                ensureAtEnd(parcel, end)
                // `BatteryHistory` receives the list, or null, together with the int from id 2.
                return BatteryHistory(field1, field2)
            }
            13 -> {
                // Four int fields, each 0 when absent, passed on in id order.
                val end = validateHeader(parcel)
                var field1 = 0
                var field2 = 0
                var field3 = 0
                var field4 = 0
                while (parcel.dataPosition() < end) {
                    val header = parcel.readInt()
                    val fieldId = header.toChar()
                    if (fieldId == '\u0001') {
                        field1 = readInt(parcel, header)
                    } else if (fieldId == '\u0002') {
                        field2 = readInt(parcel, header)
                    } else if (fieldId == '\u0003') {
                        field3 = readInt(parcel, header)
                    } else if (fieldId != '\u0004') {
                        skipField(parcel, header)
                    } else {
                        field4 = readInt(parcel, header)
                    }
                }
                ensureAtEnd(parcel, end)
                return BatteryState(field1, field2, field3, field4)
            }
            14 -> {
                // Nine fields, ids 1 to 9. The strings, the int array and the `WorkSource` stay
                // null when absent; the longs default to 0 and the flags to false.
                val end = validateHeader(parcel)
                var field1: Long = 0
                var field3: WorkSource? = null
                var field4: String? = null
                var field5: IntArray? = null
                var field7: String? = null
                var field9: String? = null
                var field8: Long = 0
                var field2 = false
                var field6 = false
                while (parcel.dataPosition() < end) {
                    val header = parcel.readInt()
                    when (header.toChar()) {
                        '\u0001' -> {
                            field1 = readLong(parcel, header)
                        }
                        '\u0002' -> {
                            field2 = readBoolean(parcel, header)
                        }
                        '\u0003' -> {
                            field3 =
                                createParcelable(parcel, header, WorkSource.CREATOR)
                        }
                        '\u0004' -> {
                            field4 = createString(parcel, header)
                        }
                        '\u0005' -> {
                            // `createIntArray` reads a length-prefixed int array and then moves to
                            // the end of the field.
                            field5 = createIntArray(parcel, header)
                        }
                        '\u0006' -> {
                            field6 = readBoolean(parcel, header)
                        }
                        '\u0007' -> {
                            field7 = createString(parcel, header)
                        }
                        '\b' -> {
                            field8 = readLong(parcel, header)
                        }
                        '\t' -> {
                            field9 = createString(parcel, header)
                        }
                        else -> {
                            skipField(parcel, header)
                        }
                    }
                }
                ensureAtEnd(parcel, end)
                // Unlike branch 16, the arguments follow the id order exactly.
                return AddTipViewModel(
                    field1,
                    field2,
                    field3,
                    field4,
                    field5,
                    field6,
                    field7,
                    field8,
                    field9
                )
            }
            15 -> {
                // Two ints, each 0 when absent.
                val end = validateHeader(parcel)
                var field1 = 0
                var field2 = 0
                while (parcel.dataPosition() < end) {
                    val header = parcel.readInt()
                    val fieldId = header.toChar()
                    if (fieldId == '\u0001') {
                        field1 = readInt(parcel, header)
                    } else if (fieldId != '\u0002') {
                        skipField(parcel, header)
                    } else {
                        field2 = readInt(parcel, header)
                    }
                }
                ensureAtEnd(parcel, end)
                // `VersionRange` objects built here also serve as list elements in branch 16 when
                // `VersionRange.CREATOR` decodes its list.
                return VersionRange(field1, field2)
            }
            16 -> {
                // Both lists and both strings stay null when their ids are absent.
                val end = validateHeader(parcel)
                var field1: List<VersionRange>? = null
                var field3: List<h_2>? = null
                var field2: String? = null
                var field4: String? = null
                while (parcel.dataPosition() < end) {
                    val header = parcel.readInt()
                    val fieldId = header.toChar()
                    if (fieldId == '\u0001') {
                        field1 = createTypedList(parcel, header, VersionRange.CREATOR)
                    } else if (fieldId == '\u0002') {
                        field2 = createString(parcel, header)
                    } else if (fieldId == '\u0003') {
                        field3 = createTypedList(parcel, header, h_2.CREATOR)
                    } else if (fieldId != '\u0004') {
                        skipField(parcel, header)
                    } else {
                        field4 = createString(parcel, header)
                    }
                }
                ensureAtEnd(parcel, end)
                // The argument order is not the id order: the strings from ids 2 and 4 come first,
                // then the lists from ids 1 and 3.
                return DataSourceRequest(field2, field4, field1, field3)
            }
            17 -> {
                // Defaults for absent ids: `field3` is 102, both longs are Long.MAX_VALUE,
                // `field6` is an empty `WorkSource`, and `field9` is null. Id 8 has no branch and
                // is skipped.
                val end = validateHeader(parcel)
                var field3 = 102
                var field1: Long = Long.MAX_VALUE
                var field4: Long = Long.MAX_VALUE
                var field5 = false
                var field2 = 0
                var field7 = 0
                var field6: WorkSource? = WorkSource()
                var field9: zze? = null
                while (parcel.dataPosition() < end) {
                    val header = parcel.readInt()
                    when (header.toChar()) {
                        '\u0001' -> {
                            field1 = readLong(parcel, header)
                        }
                        '\u0002' -> {
                            field2 = readInt(parcel, header)
                        }
                        '\u0003' -> {
                            field3 = readInt(parcel, header)
                        }
                        '\u0004' -> {
                            field4 = readLong(parcel, header)
                        }
                        '\u0005' -> {
                            field5 = readBoolean(parcel, header)
                        }
                        '\u0006' -> {
                            field6 = createParcelable(parcel, header, WorkSource.CREATOR)
                        }
                        '\u0007' -> {
                            field7 = readInt(parcel, header)
                        }
                        '\t' -> {
                            field9 = createParcelable(parcel, header, parcelableCreator<zze>())
                        }
                        else -> {
                            skipField(parcel, header)
                        }
                    }
                }
                ensureAtEnd(parcel, end)
                // `field7` is passed before `field6`. If fields are reordered here, the
                // constructor's parameter order must be checked as well.
                return SessionRequest(
                    field1,
                    field2,
                    field3,
                    field4,
                    field5,
                    field7,
                    field6,
                    field9
                )
            }
            18 -> {
                val end = validateHeader(parcel)
                // This branch keeps the same header loop but returns from inside it once the
                // position reaches `end`. Ids 2 and 3 are skipped.
                var field1: FloatArray? = null
                var field4 = 0.0f
                var field7: Byte = 0
                var field5 = 0.0f
                var field8 = 0.0f
                var field6: Long = 0
                var field9 = 0.0f
                while (true) {
                    if (parcel.dataPosition() < end) {
                        val header = parcel.readInt()
                        when (header.toChar()) {
                            '\u0001' -> {
                                // `readSize` returns the payload length and leaves the position at
                                // the payload's start, which is saved so the code can jump past
                                // the array afterwards.
                                val size = readSize(parcel, header)
                                val dataPosition = parcel.dataPosition()
                                if (size != 0) {
                                    // `createFloatArray` reads a length prefix and then the
                                    // floats. Setting the position to start plus size makes the
                                    // stated size, not the array's own length, decide where the
                                    // next header begins. For three floats, size 16 (a 4-byte
                                    // count plus 12 bytes) puts the next header 16 bytes on.
                                    field1 = parcel.createFloatArray()
                                    parcel.setDataPosition(dataPosition + size)
                                } else {
                                    // an empty array field leaves the array unset
                                    field1 = null
                                }
                            }
                            '\u0004' -> {
                                field4 = readFloat(parcel, header)
                            }
                            '\u0005' -> {
                                field5 = readFloat(parcel, header)
                            }
                            '\u0006' -> {
                                field6 = readLong(parcel, header)
                            }
                            '\u0007' -> {
                                // `check` throws an IllegalStateException unless the payload is
                                // exactly 4 bytes. The int is then narrowed to its low 8 bits, so
                                // a stored 300 becomes 44.
                                check(readSize(parcel, header) == 4)
                                field7 = parcel.readInt().toByte()
                            }
                            '\b' -> {
                                field8 = readFloat(parcel, header)
                            }
                            '\t' -> {
                                field9 = readFloat(parcel, header)
                            }
                            else -> {
                                skipField(parcel, header)
                            }
                        }
                    } else {
                        ensureAtEnd(parcel, end)
                        // The arguments follow the id order 1, 4, 5, 6, 7, 8, 9, with the byte
                        // from id 7 in fifth place.
                        return ScanSettings(field1, field4, field5, field6, field7, field8, field9)
                    }
                }
            }
            19 -> {
                val end = validateHeader(parcel)
                // Only ids 2 and 6 are read; the nested test sends every other id to `skipField`.
                // Absent fields give 0 and false.
                var field2: Long = 0
                var field6 = false
                while (parcel.dataPosition() < end) {
                    val header = parcel.readInt()
                    val fieldId = header.toChar()
                    if (fieldId != '\u0002') {
                        if (fieldId != '\u0006') {
                            skipField(parcel, header)
                        } else {
                            field6 = readBoolean(parcel, header)
                        }
                    } else {
                        field2 = readLong(parcel, header)
                    }
                }
                ensureAtEnd(parcel, end)
                return ThrottleSetting(field2, field6)
            }
            20 -> {
                // Ids 1, 2 and 4 are read, and id 3 is skipped like any unknown id. The list and
                // the string stay null when absent.
                val end = validateHeader(parcel)
                var field4: String? = null
                var field2 = 0
                var field1: List<zzek>? = null
                while (parcel.dataPosition() < end) {
                    val header = parcel.readInt()
                    val fieldId = header.toChar()
                    if (fieldId == '\u0001') {
                        field1 = createTypedList(parcel, header, zzek.CREATOR)
                    } else if (fieldId == '\u0002') {
                        field2 = readInt(parcel, header)
                    } else if (fieldId != '\u0004') {
                        skipField(parcel, header)
                    } else {
                        field4 = createString(parcel, header)
                    }
                }
                ensureAtEnd(parcel, end)
                // The arguments are passed in id order: 1, 2, 4.
                return SessionRecord(field1, field2, field4)
            }
            21 -> {
                // A plain sequential read: a parcelable, then an int stored as a flag, where any
                // nonzero value is true. Kotlin evaluates the arguments left to right, which
                // matches the write order.
                return CustomTipKey(
                    parcel.readParcelable<ScreenArgs>(CustomTipKey::class.java.getClassLoader())!!,
                    parcel.readInt() != 0
                )
            }
            22 -> {
                // The generated creator for `CreatedAt` consumes its own bytes first, then the
                // string is read. The `!!` throws if a null string was written.
                return SetPasswordKey(
                    parcelableCreator<CreatedAt>().createFromParcel(parcel),
                    parcel.readString()!!
                )
            }
            23 -> {
                // A single optional string, id 1, which stays null when absent.
                val end = validateHeader(parcel)
                var field1: String? = null
                while (parcel.dataPosition() < end) {
                    val header = parcel.readInt()
                    if (header.toChar() != '\u0001') {
                        skipField(parcel, header)
                    } else {
                        field1 = createString(parcel, header)
                    }
                }
                ensureAtEnd(parcel, end)
                return SingleValue(field1)
            }
            24 -> {
                // Two optional strings with ids 1 and 2, each null when absent.
                val end = validateHeader(parcel)
                var field1: String? = null
                var field2: String? = null
                while (parcel.dataPosition() < end) {
                    val header = parcel.readInt()
                    val fieldId = header.toChar()
                    if (fieldId == '\u0001') {
                        field1 = createString(parcel, header)
                    } else if (fieldId != '\u0002') {
                        skipField(parcel, header)
                    } else {
                        field2 = createString(parcel, header)
                    }
                }
                ensureAtEnd(parcel, end)
                return NameValuePair(field1, field2)
            }
            25 -> {
                // Ids 1, 2, 4, 5 and 6 are read, and id 3 is skipped. The strings default to null
                // and the flag to false.
                val end = validateHeader(parcel)
                var field5 = false
                var field1: String? = null
                var field2: String? = null
                var field4: String? = null
                var field6: String? = null
                while (parcel.dataPosition() < end) {
                    val header = parcel.readInt()
                    val fieldId = header.toChar()
                    if (fieldId == '\u0001') {
                        field1 = createString(parcel, header)
                    } else if (fieldId == '\u0002') {
                        field2 = createString(parcel, header)
                    } else if (fieldId == '\u0004') {
                        field4 = createString(parcel, header)
                    } else if (fieldId == '\u0005') {
                        field5 = readBoolean(parcel, header)
                    } else if (fieldId != '\u0006') {
                        skipField(parcel, header)
                    } else {
                        field6 = createString(parcel, header)
                    }
                }
                ensureAtEnd(parcel, end)
                // The flag from id 5 is passed last, after the string from id 6, so the arguments
                // run 1, 2, 4, 6, 5.
                return AddressRecord(field1, field2, field4, field6, field5)
            }
            26 -> {
                // Three optional strings and one long that defaults to 0, passed on in id order.
                val end = validateHeader(parcel)
                var field1: String? = null
                var field2: String? = null
                var field4: String? = null
                var field3: Long = 0
                while (parcel.dataPosition() < end) {
                    val header = parcel.readInt()
                    val fieldId = header.toChar()
                    if (fieldId == '\u0001') {
                        field1 = createString(parcel, header)
                    } else if (fieldId == '\u0002') {
                        field2 = createString(parcel, header)
                    } else if (fieldId == '\u0003') {
                        field3 = readLong(parcel, header)
                    } else if (fieldId != '\u0004') {
                        skipField(parcel, header)
                    } else {
                        field4 = createString(parcel, header)
                    }
                }
                ensureAtEnd(parcel, end)
                return EventRecord(field1, field2, field3, field4)
            }
            27 -> {
                // Same shape as branch 23, but the single string becomes `AddTipScreenState`.
                val end = validateHeader(parcel)
                var field1: String? = null
                while (parcel.dataPosition() < end) {
                    val header = parcel.readInt()
                    if (header.toChar() != '\u0001') {
                        skipField(parcel, header)
                    } else {
                        field1 = createString(parcel, header)
                    }
                }
                ensureAtEnd(parcel, end)
                return AddTipScreenState(field1)
            }
            28 -> {
                // Two strings, a long defaulting to 0 and a nested `zzagr` that is null when
                // absent.
                val end = validateHeader(parcel)
                var field1: String? = null
                var field2: String? = null
                var field3: Long = 0
                var field4: zzagr? = null
                while (parcel.dataPosition() < end) {
                    val header = parcel.readInt()
                    val fieldId = header.toChar()
                    if (fieldId == '\u0001') {
                        field1 = createString(parcel, header)
                    } else if (fieldId == '\u0002') {
                        field2 = createString(parcel, header)
                    } else if (fieldId == '\u0003') {
                        field3 = readLong(parcel, header)
                    } else if (fieldId != '\u0004') {
                        skipField(parcel, header)
                    } else {
                        // `zzagr.CREATOR` decodes the nested object from inside this field's
                        // bytes.
                        field4 = createParcelable<zzagr>(
                            parcel,
                            header,
                            zzagr.CREATOR
                        )
                    }
                }
                ensureAtEnd(parcel, end)
                return DownloadState(field1, field2, field3, field4)
            }
            else -> {
                // Reached for type 29 and for any other value outside 0 to 28. It reads two
                // optional strings, ids 1 and 2.
                val end = validateHeader(parcel)
                var field1: String? = null
                var field2: String? = null
                while (parcel.dataPosition() < end) {
                    val header = parcel.readInt()
                    val fieldId = header.toChar()
                    if (fieldId == '\u0001') {
                        field1 = createString(parcel, header)
                    } else if (fieldId != '\u0002') {
                        skipField(parcel, header)
                    } else {
                        field2 = createString(parcel, header)
                    }
                }
                ensureAtEnd(parcel, end)
                return CurrencyFormatter(field1, field2)
            }
        }
    }

    /**
     * Returns an array of `size` nulls whose element class matches what `createFromParcel` returns
     * for the same `type`. The `else` branch matches the decoder's `else` branch, so both methods
     * agree for every `type`.
     */
    override fun newArray(size: Int): Array<out Any?> {
        return when (this.type) {
            0 -> arrayOfNulls<SelectTransactionTagsKey>(size)
            1 -> arrayOfNulls<RegistrationEmailDestination>(size)
            2 -> arrayOfNulls<GeofenceData>(size)
            3 -> arrayOfNulls<RecognitionRequest>(size)
            4 -> arrayOfNulls<LocationAvailability>(size)
            5 -> arrayOfNulls<CartItem>(size)
            6 -> arrayOfNulls<LocationRequest>(size)
            7 -> arrayOfNulls<LocationResult>(size)
            8 -> arrayOfNulls<ActivityRequest>(size)
            9 -> arrayOfNulls<StatusResponse>(size)
            10 -> arrayOfNulls<NotificationOptions>(size)
            11 -> arrayOfNulls<DeleteAction>(size)
            12 -> arrayOfNulls<BatteryHistory>(size)
            13 -> arrayOfNulls<BatteryState>(size)
            14 -> arrayOfNulls<AddTipViewModel>(size)
            15 -> arrayOfNulls<VersionRange>(size)
            16 -> arrayOfNulls<DataSourceRequest>(size)
            17 -> arrayOfNulls<SessionRequest>(size)
            18 -> arrayOfNulls<ScanSettings>(size)
            19 -> arrayOfNulls<ThrottleSetting>(size)
            20 -> arrayOfNulls<SessionRecord>(size)
            21 -> arrayOfNulls<CustomTipKey>(size)
            22 -> arrayOfNulls<SetPasswordKey>(size)
            23 -> arrayOfNulls<SingleValue>(size)
            24 -> arrayOfNulls<NameValuePair>(size)
            25 -> arrayOfNulls<AddressRecord>(size)
            26 -> arrayOfNulls<EventRecord>(size)
            27 -> arrayOfNulls<AddTipScreenState>(size)
            28 -> arrayOfNulls<DownloadState>(size)
            else -> arrayOfNulls<CurrencyFormatter>(size)
        }
    }
}
