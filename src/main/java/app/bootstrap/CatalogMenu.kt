/*
 * Holds one catalog menu row and gives it value semantics: equals, hashCode and toString all cover
 * the same five fields, so two instances built from identical rows compare equal and hash alike.
 */
package app.bootstrap

class CatalogMenu(
    val id: String,
    val businessId: String,
    val parentId: String,
    val name: String,
    val position: Long?,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CatalogMenu) return false
        if (this.id != other.id) return false
        if (this.businessId != other.businessId) return false
        if (this.parentId != other.parentId) return false
        if (this.name != other.name) return false
        // A Long? comparison goes through equals, so two null positions count as equal and a null
        // position never equals a number.
        if (this.position != other.position) return false
        return true
    }

    override fun hashCode(): Int {
        var result = this.id.hashCode()
        result = (31 * result) + this.businessId.hashCode()
        result = (31 * result) + this.parentId.hashCode()
        result = (31 * result) + this.name.hashCode()
        result = (31 * result) + (this.position?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "CatalogMenus(id=${this.id}, businessId=${this.businessId}, parentId=${this.parentId}, name=${this.name}, position=${this.position})"
    }
}
