/*
 * Rebuilds app and Play services objects from Android Parcels, with the constructor's level
 * choosing which type to build. Most branches read the SafeParcel layout. A header gives the end
 * offset, a loop dispatches tagged fields on their id, unknown ids are skipped, and an end check
 * runs before the object is built from the collected locals. Other branches read values by
 * position with plain Parcel calls, or hand off to another type's CREATOR, so their read order
 * must match the writer exactly. newArray and createFromParcel share one numbering, and any level
 * outside 0 to 28 falls through to DirectCancelData in both.
 */
package app.parcel

import android.content.Intent
import android.net.Uri
import android.os.Parcel
import android.os.ParcelFileDescriptor
import android.os.Parcelable
import android.text.TextUtils
import analytics.TrxFlow
import app.connection.ConnectionInfo
import app.connection.IntentResult
import app.connection.ListHolder
import app.connection.StatusResult
import app.data.ByteBundle
import app.data.CountFlag
import app.data.FileDataHolder
import app.data.Label
import app.data.NamedValue
import app.data.TimedRange
import app.talmetix.TalmeTixKey
import app.event.ShiftInfo
import app.registration.password.model.Level2
import model.AccountType as AccountType2
import app.model.DateWrapper
import app.model.DeeplinkAbortData
import app.model.DeeplinkCancel2
import app.model.DeeplinkCancelData
import app.model.DeeplinkLastResultRequestData
import app.model.DeeplinkPayment
import app.model.DeeplinkPaymentData
import app.model.DirectCancelData
import app.model.Kind
import app.model.LastResultType
import app.model.SaleDeeplink
import app.model.Status2
import app.model.TransactionRequest
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader.createTypedArray
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader.createStringList as createTypedList
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader.ensureAtEnd as finishHeader
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader.readBoolean
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader.validateObjectHeader as readHeader
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader.readInt
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader.readLong
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader.createParcelable as readParcelable
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader.readSize
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader.createString as readString
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader.skipUnknownField
import com.google.android.gms.common.ConnectionResult as b_2
import com.google.android.gms.common.data.DataHolder
import com.google.android.gms.common.internal.zat as E_2
import com.google.android.gms.common.internal.zav as F_2
import com.google.android.gms.internal.firebase_auth_api.zzagt
import shiftinfo.ShiftInfoKey
import kotlinx.parcelize.parcelableCreator

// One creator shared by several parcelable types; [level] selects the type.
// Field ids are the low 16 bits of each field header.
@Suppress("UNCHECKED_CAST")
open class ParcelCreator(val level: Int) : Parcelable.Creator<Any> {
	/**
	 * Returns an array typed for the level, so array reads get the element type that
	 * createFromParcel builds. The unchecked cast succeeds at runtime because JVM arrays are
	 * covariant: level 8 yields Array<Label?> viewed as Array<Any?>.
	 */
	override fun newArray(size: Int): Array<Any?> = when (level) {
		0 -> arrayOfNulls<WebLink>(size)
		1 -> arrayOfNulls<ProviderInfo>(size)
		2 -> arrayOfNulls<EmptyPayload>(size)
		3 -> arrayOfNulls<SignInRequest2>(size)
		4 -> arrayOfNulls<OAuthData>(size)
		5 -> arrayOfNulls<TokenHolder>(size)
		6 -> arrayOfNulls<Level2>(size)
		7 -> arrayOfNulls<TalmeTixKey>(size)
		8 -> arrayOfNulls<Label>(size)
		9 -> arrayOfNulls<ByteBundle>(size)
		10 -> arrayOfNulls<TimedRange>(size)
		11 -> arrayOfNulls<NamedValue>(size)
		12 -> arrayOfNulls<CountFlag>(size)
		13 -> arrayOfNulls<FileDataHolder>(size)
		14 -> arrayOfNulls<ShiftInfoKey>(size)
		15 -> arrayOfNulls<IntentResult>(size)
		16 -> arrayOfNulls<ListHolder>(size)
		17 -> arrayOfNulls<ConnectionInfo>(size)
		18 -> arrayOfNulls<StatusResult>(size)
		19 -> arrayOfNulls<AccountType2>(size)
		20 -> arrayOfNulls<Kind>(size)
		21 -> arrayOfNulls<DateWrapper>(size)
		22 -> arrayOfNulls<DeeplinkAbortData>(size)
		23 -> arrayOfNulls<DeeplinkCancelData>(size)
		24 -> arrayOfNulls<DeeplinkLastResultRequestData>(size)
		25 -> arrayOfNulls<DeeplinkPaymentData>(size)
		26 -> arrayOfNulls<Status2>(size)
		27 -> arrayOfNulls<DeeplinkCancel2>(size)
		28 -> arrayOfNulls<SaleDeeplink>(size)
		else -> arrayOfNulls<DirectCancelData>(size)
	} as Array<Any?>

	/**
	 * Each branch must consume exactly what its writer produced; a parcel routed to the wrong
	 * level reads misaligned data or throws.
	 */
	override fun createFromParcel(parcel: Parcel): Any {
		return when (level) {
			0 -> {
				// readHeader returns the absolute position where this object's fields end, so the
				// loop stops there rather than at the end of the whole parcel.
				val end = readHeader(parcel)
				var version: String? = null
				var url: String? = null
				var bool1 = false
				var bool2 = false
				// Each pass reads one header, and the matching reader advances past that field's
				// payload, so the loop lands exactly on end when every size is honoured.
				while (parcel.dataPosition() < end) {
					// The header packs the field id with its size. For a header of 0x00100002, the
					// id is 2 and the readers take 16 payload bytes from the upper half.
					val int = parcel.readInt()
					// Fields may arrive in any order, and a repeated id overwrites the earlier
					// value; ids never seen keep the defaults set above.
					when (int and 0xFFFF) {
						2 -> version = readString(parcel, int)
						3 -> url = readString(parcel, int)
						4 -> bool1 = readBoolean(parcel, int)
						5 -> bool2 = readBoolean(parcel, int)
						else -> skipUnknownField(parcel, int)
					}
				}
				// ensureAtEnd throws if the position differs from end, so a size that disagrees
				// with its reader is reported instead of corrupting later reads.
				finishHeader(parcel, end)

				WebLink().apply {
					this.version = version
					this.url = url
					firstFlag = bool1
					secondFlag = bool2
					// A null or empty url leaves uri null; any other string goes to Uri.parse,
					// which accepts it without validation.
					uri = if (!TextUtils.isEmpty(url)) Uri.parse(url) else null
				}
			}

			// Ten fields with ids 1 to 10 are passed positionally to ProviderInfo, so the argument
			// order must follow this list.
			1 -> {
				val end = readHeader(parcel)
				var minVer: String? = null
				var maxVer: String? = null
				var authority: String? = null
				var dataBrowserUrl: String? = null
				var dataEnabled = false
				var dataUrl: String? = null
				var dataByDefaultEnabled = false
				var uiUrl: String? = null
				var adUnitId = 0
				var description: String? = null
				while (parcel.dataPosition() < end) {
					val int = parcel.readInt()
					when (int and 0xFFFF) {
						1 -> minVer = readString(parcel, int)
						2 -> maxVer = readString(parcel, int)
						3 -> authority = readString(parcel, int)
						4 -> dataBrowserUrl = readString(parcel, int)
						5 -> dataEnabled = readBoolean(parcel, int)
						6 -> dataUrl = readString(parcel, int)
						7 -> dataByDefaultEnabled = readBoolean(parcel, int)
						8 -> uiUrl = readString(parcel, int)
						// Id 9 is the only int field; every other missing field stays null or
						// false.
						9 -> adUnitId = readInt(parcel, int)
						10 -> description = readString(parcel, int)
						else -> skipUnknownField(parcel, int)
					}
				}
				finishHeader(parcel, end)

				ProviderInfo(
					minVer, maxVer, authority, dataBrowserUrl, dataEnabled, dataUrl, dataByDefaultEnabled,
					uiUrl, adUnitId, description
				)
			}

			// No id is recognized, so every field present is skipped; only the header bounds and
			// the end check affect the result.
			2 -> {
				val end = readHeader(parcel)
				while (parcel.dataPosition() < end) {
					val int = parcel.readInt()
					when (int and 0xFFFF) {
						else -> skipUnknownField(parcel, int)
					}
				}

				finishHeader(parcel, end)
				EmptyPayload()
			}

			3 -> {
				val end = readHeader(parcel)
				var idTokenString: String? = null
				var nonce: String? = null
				var session: String? = null
				var info: zzagt? = null
				var serverAuthCodeString: String? = null
				var pendingInfoString: String? = null
				var pendingScopesString: String? = null

				while (parcel.dataPosition() < end) {
					val int = parcel.readInt()
					when (int and 0xFFFF) {
						1 -> idTokenString = readString(parcel, int)
						2 -> nonce = readString(parcel, int)
						3 -> session = readString(parcel, int)
						// The nested object is decoded by zzagt's own creator within the size of
						// field 4.
						4 -> info = readParcelable(parcel, int, zzagt.CREATOR) as zzagt?
						5 -> serverAuthCodeString = readString(parcel, int)
						6 -> pendingInfoString = readString(parcel, int)
						7 -> pendingScopesString = readString(parcel, int)
						else -> skipUnknownField(parcel, int)
					}
				}

				finishHeader(parcel, end)
				SignInRequest2(
					idTokenString,
					nonce,
					session,
					info,
					serverAuthCodeString,
					pendingInfoString,
					pendingScopesString
				)
			}

			4 -> {
				val end = readHeader(parcel)
				var type: String? = null
				var version: String? = null
				var scope: String? = null
				var rex: String? = null
				var bool = false
				while (parcel.dataPosition() < end) {
					val int = parcel.readInt()
					when (int and 0xFFFF) {
						1 -> type = readString(parcel, int)
						2 -> version = readString(parcel, int)
						3 -> scope = readString(parcel, int)
						4 -> rex = readString(parcel, int)
						5 -> bool = readBoolean(parcel, int)
						else -> skipUnknownField(parcel, int)
					}
				}

				finishHeader(parcel, end)
				OAuthData(type, version, scope, rex, bool)
			}

			// Only id 1 is read; an absent field gives TokenHolder(null).
			5 -> {
				val end = readHeader(parcel)
				var token: String? = null
				while (parcel.dataPosition() < end) {
					val int = parcel.readInt()
					when (int and 0xFFFF) {
						1 -> token = readString(parcel, int)
						else -> skipUnknownField(parcel, int)
					}
				}

				finishHeader(parcel, end)
				TokenHolder(token)
			}

			// Enum levels store the constant's name as a bare string with no SafeParcel header. A
			// null string throws at !!, and an unknown name makes valueOf throw
			// IllegalArgumentException.
			6 -> Level2.valueOf(parcel.readString()!!)

			// Reads a nullable parcelable using TalmeTixKey's class loader to resolve
			// TransactionRequest; a null entry throws at !!.
			7 -> TalmeTixKey(
				parcel.readParcelable<TransactionRequest>(TalmeTixKey::class.java.classLoader)!!
			)

			8 -> {
				val end = readHeader(parcel)
				var name: String? = null
				while (parcel.dataPosition() < end) {
					val int = parcel.readInt()
					when (int and 0xFFFF) {
						// Only id 2 is read; any other id, including 1, is skipped.
						2 -> name = readString(parcel, int)
						else -> skipUnknownField(parcel, int)
					}
				}

				finishHeader(parcel, end)
				Label(name)
			}

			9 -> {
				val end = readHeader(parcel)
				var data: ByteArray? = null
				var name: String? = null
				var flags = 0

				while (parcel.dataPosition() < end) {
					val int = parcel.readInt()
					when (int and 0xFFFF) {
						2 -> name = readString(parcel, int)
						3 -> {
							// readSize gives the byte length of the field payload, and a length of
							// zero marks a null array.
							val dataEnd = readSize(parcel, int)
							val spot = parcel.dataPosition()
							if (dataEnd == 0) {
								data = null
							} else {
								// createByteArray reads its own length prefix and the bytes. The
								// position is then reset from the recorded start plus the size, so
								// trailing padding is also passed over: a size of 12 from position
								// 100 puts the next header at 112.
								data = parcel.createByteArray()
								parcel.setDataPosition(spot + dataEnd)
							}
						}
						4 -> flags = readInt(parcel, int)
						else -> skipUnknownField(parcel, int)
					}
				}

				finishHeader(parcel, end)
				ByteBundle(name, data, flags)
			}

			10 -> {
				val end = readHeader(parcel)
				var times = 0L
				var data: Array<ByteBundle>? = null
				var offset = 0
				var bool = false

				while (parcel.dataPosition() < end) {
					val int = parcel.readInt()
					when (int and 0xFFFF) {
						2 -> times = readLong(parcel, int)
						// Each element is built by ByteBundle.CREATOR, and a field of size zero
						// yields null.
						3 -> data = createTypedArray(parcel, int, ByteBundle.CREATOR) as Array<ByteBundle>?
						4 -> offset = readInt(parcel, int)
						5 -> bool = readBoolean(parcel, int)
						else -> skipUnknownField(parcel, int)
					}
				}

				finishHeader(parcel, end)
				TimedRange(times, data, offset, bool)
			}

			11 -> {
				val end = readHeader(parcel)
				var name: String? = null
				while (parcel.dataPosition() < end) {
					val int = parcel.readInt()
					when (int and 0xFFFF) {
						2 -> name = readString(parcel, int)
						else -> skipUnknownField(parcel, int)
					}
				}

				finishHeader(parcel, end)
				NamedValue(name)
			}

			12 -> {
				val end = readHeader(parcel)
				var int = 0
				var bool = false

				while (parcel.dataPosition() < end) {
					// The header is named next here because int already holds the value of field
					// 2.
					val next = parcel.readInt()
					when (next and 0xFFFF) {
						2 -> int = readInt(parcel, next)
						3 -> bool = readBoolean(parcel, next)
						else -> skipUnknownField(parcel, next)
					}
				}

				finishHeader(parcel, end)
				CountFlag(int, bool)
			}

			13 -> {
				val end = readHeader(parcel)
				var type: String? = null
				var args: DataHolder? = null
				var rex: ParcelFileDescriptor? = null
				var bool = 0L
				var data: ByteArray? = null

				while (parcel.dataPosition() < end) {
					val int = parcel.readInt()
					when (int and 0xFFFF) {
						2 -> type = readString(parcel, int)
						// The DataHolder and ParcelFileDescriptor fields are nested parcelables,
						// each read by its own creator within its field size.
						3 -> args = readParcelable(parcel, int, DataHolder.CREATOR) as DataHolder?
						4 -> rex = readParcelable(parcel, int, ParcelFileDescriptor.CREATOR) as ParcelFileDescriptor?
						5 -> bool = readLong(parcel, int)
						// This uses the same size-then-bytes handling as field 3 at level 9, here
						// under id 6.
						6 -> {
							val dataEnd = readSize(parcel, int)
							val spot = parcel.dataPosition()
							if (dataEnd == 0) {
								data = null
							} else {
								data = parcel.createByteArray()
								parcel.setDataPosition(spot + dataEnd)
							}
						}
						else -> skipUnknownField(parcel, int)
					}
				}

				finishHeader(parcel, end)
				// Values are assigned after construction, so FileDataHolder's no-argument
				// constructor sees none of them.
				FileDataHolder().apply {
					this.type = type
					dataHolder = args
					fileDescriptor = rex
					longValue = bool
					this.data = data
				}
			}

			// Delegates to the Parcelize-generated creator for ShiftInfo, which reads with no
			// SafeParcel header, and wraps the result.
			14 -> ShiftInfoKey(parcelableCreator<ShiftInfo>().createFromParcel(parcel))

			15 -> {
				val end = readHeader(parcel)
				var status = 0
				var code = 0
				var data: Intent? = null

				while (parcel.dataPosition() < end) {
					val int = parcel.readInt()
					when (int and 0xFFFF) {
						1 -> status = readInt(parcel, int)
						2 -> code = readInt(parcel, int)
						// The Intent is nullable, and absent ids 1 and 2 leave status and code at
						// 0.
						3 -> data = readParcelable(parcel, int, Intent.CREATOR) as Intent?
						else -> skipUnknownField(parcel, int)
					}
				}

				finishHeader(parcel, end)
				IntentResult(status, code, data)
			}

			// ListHolder takes type before data, the reverse of the field id order.
			16 -> {
				val end = readHeader(parcel)
				var data: ArrayList<*>? = null
				var type: String? = null
				while (parcel.dataPosition() < end) {
					val int = parcel.readInt()
					when (int and 0xFFFF) {
						// The reader imported as createTypedList builds an ArrayList of Strings,
						// and a field of size zero gives null.
						1 -> data = createTypedList(parcel, int)
						2 -> type = readString(parcel, int)
						else -> skipUnknownField(parcel, int)
					}
				}

				finishHeader(parcel, end)
				ListHolder(type, data)
			}

			17 -> {
				val end = readHeader(parcel)
				var type = 0
				var args: E_2? = null
				while (parcel.dataPosition() < end) {
					val int = parcel.readInt()
					when (int and 0xFFFF) {
						1 -> type = readInt(parcel, int)
						// The nested value is read by its own creator; if id 2 is absent, args
						// stays null.
						2 -> args = readParcelable(parcel, int, E_2.CREATOR) as E_2?
						else -> skipUnknownField(parcel, int)
					}
				}

				finishHeader(parcel, end)
				ConnectionInfo(type, args)
			}

			18 -> {
				val end = readHeader(parcel)
				var rand = 0
				var info: b_2? = null
				var data: F_2? = null
				while (parcel.dataPosition() < end) {
					val int = parcel.readInt()
					when (int and 0xFFFF) {
						1 -> rand = readInt(parcel, int)
						// Both nested results are nullable and read by their creators; an absent
						// field 1 leaves rand at 0.
						2 -> info = readParcelable(parcel, int, b_2.CREATOR) as b_2?
						3 -> data = readParcelable(parcel, int, F_2.CREATOR) as F_2?
						else -> skipUnknownField(parcel, int)
					}
				}

				finishHeader(parcel, end)
				StatusResult(rand, info, data)
			}

			// Levels 19 and 20 use the same name-string form as level 6.
			19 -> AccountType2.valueOf(parcel.readString()!!)
			20 -> Kind.valueOf(parcel.readString()!!)
			// Levels 21 to 23, 27, 28 and the fallback pass the parcel to that type's own CREATOR,
			// so their layout is defined there.
			21 -> DateWrapper.CREATOR.createFromParcel(parcel)
			22 -> DeeplinkAbortData.CREATOR.createFromParcel(parcel)
			23 -> DeeplinkCancelData.CREATOR.createFromParcel(parcel)
			// Reads by position: three non-null strings, a LastResultType name, then an int where
			// any non-zero value means true. Reordering the writer shifts every later value.
			24 -> DeeplinkLastResultRequestData(
				parcel.readString()!!,
				parcel.readString()!!,
				parcel.readString()!!,
				LastResultType.valueOf(parcel.readString()!!),
				parcel.readInt() != 0
			)
			// Reads eleven values by position. Strings 1 and 2 must be non-null, while the strings
			// at positions 3, 4, 7 and 10 may be null. The booleans at positions 5, 6, 8, 9 and 11
			// are ints, with non-zero meaning true.
			25 -> DeeplinkPaymentData(
				parcel.readString()!!,
				parcel.readString()!!,
				parcel.readString(),
				parcel.readString(),
				parcel.readInt() != 0,
				parcel.readInt() != 0,
				parcel.readString(),
				parcel.readInt() != 0,
				parcel.readInt() != 0,
				parcel.readString(),
				parcel.readInt() != 0
			)
			// Status2 uses the same name-string form as levels 6, 19 and 20.
			26 -> Status2.valueOf(parcel.readString()!!)
			27 -> DeeplinkCancel2.CREATOR.createFromParcel(parcel)
			28 -> SaleDeeplink.CREATOR.createFromParcel(parcel)
			else -> DirectCancelData.CREATOR.createFromParcel(parcel)
		}
	}
}
