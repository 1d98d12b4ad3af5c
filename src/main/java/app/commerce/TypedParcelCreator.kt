/*
 * Rebuilds one of many parcelled types from a Parcel, with the type chosen by the kind given at
 * construction, so a single creator class serves them all. createFromParcel reads each type's
 * fields by position, in exactly the order and widths they were written, and reading one field too
 * many or too few misaligns everything after it. Kinds 5 and 8 instead parse the SafeParcelable
 * layout: an object header, then self-describing fields up to the recorded end. newArray follows
 * the same kind numbering, and any kind outside 0 to 16 falls to the change-name destination in
 * both methods.
 */
package app.commerce

import android.database.CursorWindow
import android.net.Uri
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.util.SparseArray
import app.addtip.AddTipKey
import app.auth2.PricingMode
import app.calculator.CalculatorKey
import app.norvaNix.NorvaNixKey
import app.checkdevice.CheckDeviceConfigDestination
import app.compose.lambdas.TransactionDetailsKey
import app.model.TransactionOutcome
import app.model.SaleData
import app.search.ChangeNameDestination
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader
import app.transactionresult.TransactionResultKey
import app.dorvatia.PendingPaymentScreen
import catalog.CatalogMenuKey
import checkout.CheckoutDestination
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.common.api.Scope
import com.google.android.gms.common.data.DataHolder
import extras.ExtraEntry
import extras.ExtrasBundle
import home.transactions.list.TransactionsListScreenTransactions as TransactionsListScreen
import imagecache.CacheKey
import java.io.Serializable

/**
 * Fixed for the creator's life; the same value selects the type in both createFromParcel and
 * newArray, which share the numbering below.
 */
class TypedParcelCreator(val kind: Int) : Parcelable.Creator<Any> {
    override fun createFromParcel(source: Parcel): Any = when (kind) {
        0 -> {
            // readString returns null for an absent string, so !! turns a missing URL into a
            // NullPointerException rather than a half-built state.
            val url = source.readString()!!
            // The nested state is read with ManualUpdateState's class loader; a null result also
            // fails at the !! below.
            val downloadState = source.readParcelable<DownloadState>(ManualUpdateState::class.java.classLoader)
            ManualUpdateState(url, downloadState!!)
        }
        1 -> {
            // Both fields are doubles, so swapping these two reads would not fail but would
            // silently exchange the rate and the amount.
            val vatPercentage = source.readDouble()
            val amount = source.readDouble()
            VatItem(vatPercentage, amount)
        }
        2 -> {
            val transaction = source.readParcelable<Transaction>(TransactionDetailsKey::class.java.classLoader)
            TransactionDetailsKey(transaction!!)
        }
        3 -> {
            val value = source.readLong()
            AddTipKey(value)
        }
        4 -> {
            // Booleans travel as ints: any non-zero value, such as 2, reads as true, and only 0
            // reads as false.
            val flag = source.readInt() != 0
            CalculatorKey(flag)
        }
        5 -> {
            // Reads the object header and returns the parcel position where this object's fields
            // end; every field below must be consumed before that point.
            val end = SafeParcelReader.validateObjectHeader(source)
            var field1: Int = 0
            var field2: String? = null
            var field3: String? = null
            var field4: String? = null
            var field5: String? = null
            var field6: Uri? = null
            var field7: String? = null
            var field8: Long = 0
            var field9: String? = null
            var field10: java.util.ArrayList<Scope>? = null
            var field11: String? = null
            var field12: String? = null
            // Fields may arrive in any order, and unknown ids are skipped by their recorded size,
            // so only the ids listed below are kept; absent ones keep their defaults.
            while (source.dataPosition() < end) {
                // The header holds the field id in its low 16 bits and is passed on whole
                val header = source.readInt()
                // toChar truncates to that 16-bit id, so a header of 0x00080003 takes the id 3
                // branch.
                when (header.toChar()) {
                    '\u0001' -> field1 = SafeParcelReader.readInt(source, header)
                    '\u0002' -> field2 = SafeParcelReader.createString(source, header)
                    '\u0003' -> field3 = SafeParcelReader.createString(source, header)
                    '\u0004' -> field4 = SafeParcelReader.createString(source, header)
                    '\u0005' -> field5 = SafeParcelReader.createString(source, header)
                    '\u0006' -> field6 = SafeParcelReader.createParcelable(source, header, Uri.CREATOR)
                    '\u0007' -> field7 = SafeParcelReader.createString(source, header)
                    '\b' -> field8 = SafeParcelReader.readLong(source, header)
                    '\t' -> field9 = SafeParcelReader.createString(source, header)
                    '\n' -> field10 = SafeParcelReader.createTypedList(source, header, Scope.CREATOR)
                    '\u000b' -> field11 = SafeParcelReader.createString(source, header)
                    '\u000c' -> field12 = SafeParcelReader.createString(source, header)
                    else -> SafeParcelReader.skipUnknownField(source, header)
                }
            }
            // Throws unless reading stopped exactly at the end position, which catches a field
            // whose size disagreed with what was read.
            SafeParcelReader.ensureAtEnd(source, end)
            // The library's public factory takes ids 2 to 6 and 8 to 12; the version (id 1) and
            // the server auth code (id 7) have no public way in.
            val account = GoogleSignInAccount.zaa(field2, field3, field4, field5, field11, field12, field6, field8, field9!!, HashSet(field10!!))
            account
        }
        6 -> {
            val receiptStore = source.readParcelable<TransactionOutcome>(TransactionResultKey::class.java.classLoader)
            val flag = source.readInt() != 0
            val modeName = source.readString()
            // valueOf throws IllegalArgumentException when the stored name matches no PricingMode
            // constant, and !! throws when the name was null.
            val mode = PricingMode.valueOf(modeName!!)
            TransactionResultKey(receiptStore!!, flag, mode)
        }
        7 -> {
            // The int is read and dropped, and the shared singleton is returned, so no state comes
            // from the parcel.
            source.readInt()
            TransactionsListScreen
        }
        8 -> {
            // Same framing as kind 5: fields run until the returned end position and are then
            // checked with ensureAtEnd.
            val end = SafeParcelReader.validateObjectHeader(source)
            var strings: Array<String>? = null
            var windows: Array<CursorWindow>? = null
            var bundle: Bundle? = null
            var versionCode = 0
            var statusCode = 0
            while (source.dataPosition() < end) {
                val header = source.readInt()
                when (header.toChar()) {
                    '\u0001' -> {
                        // Id 1 is read by hand: its size is taken first so the position can be set
                        // past the field afterwards.
                        val size = SafeParcelReader.readSize(source, header)
                        val position = source.dataPosition()
                        // A zero-size field leaves strings null, which then throws at strings!!
                        // when the holder is built.
                        if (size == 0) {
                            strings = null
                        } else {
                            val array = source.createStringArray()
                            strings = array
                            // Jumps to the field's recorded end whatever createStringArray
                            // consumed; from position 100 with size 40, reading resumes at 140.
                            source.setDataPosition(position + size)
                        }
                    }
                    '\u0002' -> windows = SafeParcelReader.createTypedArray(source, header, CursorWindow.CREATOR) as Array<CursorWindow>?
                    '\u0003' -> statusCode = SafeParcelReader.readInt(source, header)
                    '\u0004' -> bundle = SafeParcelReader.createBundle(source, header)
                    '\u03e8' -> versionCode = SafeParcelReader.readInt(source, header)
                    else -> SafeParcelReader.skipUnknownField(source, header)
                }
            }
            SafeParcelReader.ensureAtEnd(source, end)
            // The library's public constructor maps each column name to its index and each
            // cursor window to its starting row itself; the version (id 1000) has no way in.
            val holder = DataHolder(strings!!, windows!!, statusCode, bundle)
            holder
        }
        9 -> {
            // Both maps are replaced with fresh LinkedHashMaps, so entries keep the order in which
            // they appear in the parcel.
            val bundle = ExtrasBundle(0)
            bundle.values = LinkedHashMap()
            bundle.types = LinkedHashMap()
            // Each of the count entries is an ExtraEntry followed directly by its value; a count
            // of 0 yields an empty bundle.
            val count = source.readInt()
            for (index in 0 until count) {
                val element = source.readParcelable<ExtraEntry>(ExtraEntry::class.java.classLoader)
                val value = source.readValue(ExtrasBundle::class.java.classLoader)
                // The entry's type code decides the cast, and a value whose class disagrees throws
                // ClassCastException; codes with no branch here, such as 22 or 28, read the pair
                // but store nothing.
                when (element!!.type) {
                    0 -> {
                        // Codes 0 to 7 cast to non-null primitives, so a null value throws here,
                        // while codes 8 onward cast to nullable types and accept null.
                        bundle.values[element.key] = value as Boolean
                        bundle.types[element.key] = element.type
                    }
                    1 -> {
                        bundle.values[element.key] = value as Byte
                        bundle.types[element.key] = element.type
                    }
                    2 -> {
                        bundle.values[element.key] = value as Char
                        bundle.types[element.key] = element.type
                    }
                    3 -> {
                        bundle.values[element.key] = value as Short
                        bundle.types[element.key] = element.type
                    }
                    4 -> {
                        bundle.values[element.key] = value as Int
                        bundle.types[element.key] = element.type
                    }
                    5 -> {
                        bundle.values[element.key] = value as Long
                        bundle.types[element.key] = element.type
                    }
                    6 -> {
                        bundle.values[element.key] = value as Float
                        bundle.types[element.key] = element.type
                    }
                    7 -> {
                        bundle.values[element.key] = value as Double
                        bundle.types[element.key] = element.type
                    }
                    8 -> {
                        bundle.values[element.key] = value as String?
                        bundle.types[element.key] = element.type
                    }
                    9 -> {
                        bundle.values[element.key] = value as CharSequence?
                        bundle.types[element.key] = element.type
                    }
                    10 -> {
                        bundle.values[element.key] = value as Serializable?
                        bundle.types[element.key] = element.type
                    }
                    11 -> {
                        // Codes 11, 12 and 13 all cast to ArrayList<*>, which checks only that the
                        // value is a list, not the type of its elements.
                        bundle.values[element.key] = value as ArrayList<*>?
                        bundle.types[element.key] = element.type
                    }
                    12 -> {
                        bundle.values[element.key] = value as ArrayList<*>?
                        bundle.types[element.key] = element.type
                    }
                    13 -> {
                        bundle.values[element.key] = value as ArrayList<*>?
                        bundle.types[element.key] = element.type
                    }
                    14 -> {
                        bundle.values[element.key] = value as BooleanArray?
                        bundle.types[element.key] = element.type
                    }
                    15 -> {
                        bundle.values[element.key] = value as ByteArray?
                        bundle.types[element.key] = element.type
                    }
                    16 -> {
                        bundle.values[element.key] = value as ShortArray?
                        bundle.types[element.key] = element.type
                    }
                    17 -> {
                        bundle.values[element.key] = value as CharArray?
                        bundle.types[element.key] = element.type
                    }
                    18 -> {
                        bundle.values[element.key] = value as IntArray?
                        bundle.types[element.key] = element.type
                    }
                    19 -> {
                        bundle.values[element.key] = value as LongArray?
                        bundle.types[element.key] = element.type
                    }
                    20 -> {
                        bundle.values[element.key] = value as FloatArray?
                        bundle.types[element.key] = element.type
                    }
                    21 -> {
                        bundle.values[element.key] = value as DoubleArray?
                        bundle.types[element.key] = element.type
                    }
                    26 -> {
                        bundle.values[element.key] = value as ExtrasBundle?
                        bundle.types[element.key] = element.type
                    }
                    27 -> {
                        // Unlike every other code, 27 stores through putParcelable instead of
                        // writing the values and types maps directly.
                        bundle.putParcelable(element.key, value as Parcelable?)
                    }
                    29 -> {
                        // Only the list itself is checked; its element type is not, since generics
                        // are erased at runtime.
                        bundle.values[element.key] = value as java.util.ArrayList<out Parcelable>?
                        bundle.types[element.key] = element.type
                    }
                    30 -> {
                        bundle.values[element.key] = value as SparseArray<out Parcelable>?
                        bundle.types[element.key] = element.type
                    }
                }
            }
            bundle
        }
        10 -> {
            // The key is read before the type code, and both are assigned after construction
            // rather than passed in.
            val entry = ExtraEntry()
            entry.key = source.readString()
            entry.type = source.readInt()
            entry
        }
        11 -> {
            val first = source.readString()!!
            val second = source.readString()!!
            // The key's name is not null either, so each string throws through !! when absent.
            val third = source.readString()!!
            val flag = source.readInt() != 0
            CatalogMenuKey(first, second, third, flag)
        }
        12 -> {
            val part = source.readString()!!
            // The count doubles as the map's initial capacity, so a negative count makes
            // LinkedHashMap throw IllegalArgumentException before any pair is read.
            val sizeC = source.readInt()
            val pairs = LinkedHashMap<String, String>(sizeC)
            for (i in 0 until sizeC) {
                val k = source.readString()!!
                val v = source.readString()!!
                // A repeated key keeps its last value but its first position; with pairs a=1 then
                // a=2, the map holds a=2.
                pairs[k] = v
            }
            CacheKey(part, pairs)
        }
        13 -> {
            source.readInt()
            CheckDeviceConfigDestination
        }
        14 -> {
            source.readInt()
            PendingPaymentScreen
        }
        15 -> {
            source.readInt()
            CheckoutDestination
        }
        16 -> {
            // A null sale data fails at the !! below; the flag follows it as an int, where any
            // non-zero value means true.
            val saleData = source.readParcelable<SaleData>(NorvaNixKey::class.java.classLoader)
            val flag = source.readInt() != 0
            NorvaNixKey(saleData!!, flag)
        }
        else -> {
            // Any kind outside 0 to 16, negative ones included, lands here and yields the
            // change-name destination.
            source.readInt()
            ChangeNameDestination
        }
    }
    /**
     * Each branch builds an array typed to the class that createFromParcel returns for that kind;
     * the cast to Array<Any?> succeeds because JVM arrays are covariant.
     */
    override fun newArray(size: Int): Array<Any?> = when (kind) {
        0 -> arrayOfNulls<ManualUpdateState>(size) as Array<Any?>
        1 -> arrayOfNulls<VatItem>(size) as Array<Any?>
        2 -> arrayOfNulls<TransactionDetailsKey>(size) as Array<Any?>
        3 -> arrayOfNulls<AddTipKey>(size) as Array<Any?>
        4 -> arrayOfNulls<CalculatorKey>(size) as Array<Any?>
        5 -> arrayOfNulls<GoogleSignInAccount>(size) as Array<Any?>
        6 -> arrayOfNulls<TransactionResultKey>(size) as Array<Any?>
        7 -> arrayOfNulls<TransactionsListScreen>(size) as Array<Any?>
        8 -> arrayOfNulls<DataHolder>(size) as Array<Any?>
        9 -> arrayOfNulls<ExtrasBundle>(size) as Array<Any?>
        10 -> arrayOfNulls<ExtraEntry>(size) as Array<Any?>
        11 -> arrayOfNulls<CatalogMenuKey>(size) as Array<Any?>
        12 -> arrayOfNulls<CacheKey>(size) as Array<Any?>
        13 -> arrayOfNulls<CheckDeviceConfigDestination>(size) as Array<Any?>
        14 -> arrayOfNulls<PendingPaymentScreen>(size) as Array<Any?>
        15 -> arrayOfNulls<CheckoutDestination>(size) as Array<Any?>
        16 -> arrayOfNulls<NorvaNixKey>(size) as Array<Any?>
        else -> arrayOfNulls<ChangeNameDestination>(size) as Array<Any?>
    }
}
