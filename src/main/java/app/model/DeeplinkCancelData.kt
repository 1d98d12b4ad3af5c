/*
 * A CancelData subtype for a cancel request that carries a client package name, a callback and an
 * original transaction id, and that can cross a Parcel. Its six own fields come first. The session
 * id, debug, flow, extra-authentication and show-result values override CancelData members.
 * writeToParcel and CREATOR share a fixed field order, so a field added to one must be added at
 * the same position in the other. withShowResult builds a copy that differs only in showResult.
 */
package app.model

import analytics.TrxFlow
import android.os.Parcel
import android.os.Parcelable
import app.parcel.ParcelCreator

data class DeeplinkCancelData(
        val clientPackageName: String,
        val callback: String,
        val originalTransactionId: String,
        val clientTransactionId: String?,
        val idempotencyKey: String?,
        val sendBroadcast: Boolean,
        override val internalSessionId: String,
        override val debug: Boolean,
        override val trxFlow: TrxFlow,
        override val extraAuthentication: Boolean,
        override val showResult: Boolean) : CancelData() {
    override fun describeContents() = 0

    /**
     * The six deeplink fields come first, followed by the CancelData fields in the same order
     * DorvaTiaCancelData uses. CREATOR must read in exactly this sequence.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(clientPackageName)
        dest.writeString(callback)
        dest.writeString(originalTransactionId)
        // clientTransactionId and idempotencyKey may be null. writeString accepts null, and
        // CREATOR reads these two back without a non-null assert.
        dest.writeString(clientTransactionId)
        dest.writeString(idempotencyKey)
        dest.writeInt(if (sendBroadcast) 1 else 0)
        dest.writeString(internalSessionId)
        dest.writeInt(if (debug) 1 else 0)
        // The flow is stored by its enum name, so CREATOR's valueOf throws
        // IllegalArgumentException if the written name matches no TrxFlow constant when the parcel
        // is read.
        dest.writeString(trxFlow.name)
        dest.writeInt(if (extraAuthentication) 1 else 0)
        dest.writeInt(if (showResult) 1 else 0)
    }

    companion object {

        /**
         * Has the same effect as copy(showResult = ...) on this data class, but it is a static
         * that Java callers can use. Every other field is taken unchanged from original.
         */
        @JvmStatic
        fun withShowResult(
                original: DeeplinkCancelData,
                showResult: Boolean) = DeeplinkCancelData(
                clientPackageName = original.clientPackageName,
                callback = original.callback,
                originalTransactionId = original.originalTransactionId,
                clientTransactionId = original.clientTransactionId,
                idempotencyKey = original.idempotencyKey,
                sendBroadcast = original.sendBroadcast,
                internalSessionId = original.internalSessionId,
                debug = original.debug,
                trxFlow = original.trxFlow,
                extraAuthentication = original.extraAuthentication,
                showResult = showResult
        )

        @JvmField
        val CREATOR = ParcelCreator {
            // Reads in the order writeToParcel writes. Only the two optional ids skip the !!
            // assert, and each boolean is true only when its stored int is 1.
            DeeplinkCancelData(
                    clientPackageName = it.readString()!!,
                    callback = it.readString()!!,
                    originalTransactionId = it.readString()!!,
                    clientTransactionId = it.readString(),
                    idempotencyKey = it.readString(),
                    sendBroadcast = it.readInt() == 1,
                    internalSessionId = it.readString()!!,
                    debug = it.readInt() == 1,
                    trxFlow = TrxFlow.valueOf(it.readString()!!),
                    extraAuthentication = it.readInt() == 1,
                    showResult = it.readInt() == 1
            )
        }
    }
}
