/*
 * Value type wrapping a resource id, compared and hashed by that id alone.
 */
package app.ui.compose;

public final class ResourceRef {
    public final int resId;

    public ResourceRef(int resId) {
        this.resId = resId;
    }


    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ResourceRef)) return false;

        ResourceRef resourceRef = (ResourceRef) o;

        // For example, new ResourceRef(5) equals any other ResourceRef(5).
        return resId == resourceRef.resId;
    }

    @Override
    public int hashCode() {
        return Integer.hashCode(resId);
    }

    @Override
    public String toString() {
        // For id 5 this prints Resource(resId=5); the label is not the class name.
        return "Resource(resId=" + resId + ')';
    }
}
