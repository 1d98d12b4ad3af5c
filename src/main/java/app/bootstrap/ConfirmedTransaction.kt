/*
 * Pairs a transaction id with a Long timestamp; equality and hashing use both fields, so the same
 * id with two different timestamps gives two distinct values.
 */
package app.bootstrap

class ConfirmedTransaction(
    val id: String,
    val timestamp: Long,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ConfirmedTransaction) return false
        if (this.id != other.id) return false
        if (this.timestamp != other.timestamp) return false
        return true
    }

    override fun hashCode(): Int {
        var result = this.id.hashCode()
        result = (31 * result) + this.timestamp.hashCode()
        return result
    }

    override fun toString(): String {
        return "ConfirmedTransaction(id=${this.id}, timestamp=${this.timestamp})"
    }
}
