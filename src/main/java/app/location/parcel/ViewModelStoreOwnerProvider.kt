/*
 * Wraps an owner-producing function and, by kind, returns either the owner it yields or that
 * owner's ViewModelStore. Kinds 20 and 22 return the store. Every other kind, including numbers
 * outside 0 to 28, returns the owner. The producer runs again on each invoke, so callers get
 * whatever owner it yields at that moment.
 */
package app.location.parcel

import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.internal.Lambda

/**
 * Lambda(0) records an arity of zero, matching the Function0 this class implements.
 */
class ViewModelStoreOwnerProvider(
    producer: Function0<*>,
    val kind: Int
) :
    Lambda<Any>(0),
    Function0<Any> {
    /**
     * If the producer returns anything that is not a ViewModelStoreOwner, null included, invoke
     * throws at the cast.
     */
    val ownerProducer: Function0<*> =
        producer as Function0<*>

    // Returns either a ViewModelStoreOwner object or a ViewModelStore object.
    override fun invoke(): Any {
        return when (kind) {
            0 -> {
                ownerProducer() as ViewModelStoreOwner
            }
            1 -> {
                ownerProducer() as ViewModelStoreOwner
            }
            2 -> {
                ownerProducer() as ViewModelStoreOwner
            }
            3 -> {
                ownerProducer() as ViewModelStoreOwner
            }
            4 -> {
                ownerProducer() as ViewModelStoreOwner
            }
            5 -> {
                ownerProducer() as ViewModelStoreOwner
            }
            6 -> {
                ownerProducer() as ViewModelStoreOwner
            }
            7 -> {
                ownerProducer() as ViewModelStoreOwner
            }
            8 -> {
                ownerProducer() as ViewModelStoreOwner
            }
            9 -> {
                ownerProducer() as ViewModelStoreOwner
            }
            10 -> {
                ownerProducer() as ViewModelStoreOwner
            }
            11 -> {
                ownerProducer() as ViewModelStoreOwner
            }
            12 -> {
                ownerProducer() as ViewModelStoreOwner
            }
            13 -> {
                ownerProducer() as ViewModelStoreOwner
            }
            14 -> {
                ownerProducer() as ViewModelStoreOwner
            }
            15 -> {
                ownerProducer() as ViewModelStoreOwner
            }
            16 -> {
                ownerProducer() as ViewModelStoreOwner
            }
            17 -> {
                ownerProducer() as ViewModelStoreOwner
            }
            18 -> {
                ownerProducer() as ViewModelStoreOwner
            }
            19 -> {
                ownerProducer() as ViewModelStoreOwner
            }
            // This kind returns the owner's store instead of the owner, as kind 22 does.
            20 -> {
                (ownerProducer() as ViewModelStoreOwner).viewModelStore
            }
            21 -> {
                ownerProducer() as ViewModelStoreOwner
            }
            22 -> {
                (ownerProducer() as ViewModelStoreOwner).viewModelStore
            }
            23 -> {
                ownerProducer() as ViewModelStoreOwner
            }
            24 -> {
                ownerProducer() as ViewModelStoreOwner
            }
            25 -> {
                ownerProducer() as ViewModelStoreOwner
            }
            26 -> {
                ownerProducer() as ViewModelStoreOwner
            }
            27 -> {
                ownerProducer() as ViewModelStoreOwner
            }
            28 -> {
                ownerProducer() as ViewModelStoreOwner
            }
            else -> {
                ownerProducer() as ViewModelStoreOwner
            }
        }
    }
}
