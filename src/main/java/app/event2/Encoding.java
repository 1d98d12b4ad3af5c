/*
 * Value object wrapping one name. Two encodings are equal when their names are equal, and the hash
 * depends only on the name, so it agrees with equals.
 */
package app.event2;

public final class Encoding {

    public final String name;

    public Encoding(String name) {
        super();
        // Rejecting null here lets equals and hashCode dereference name without their own checks.
        if (name == null) {
            throw new NullPointerException("name is null");
        }
        this.name = name;
    }

    @Override
    public final boolean equals(Object obj) {

        if (this == obj) {
            return true;
        }

        if (!(obj instanceof Encoding)) {
            return false;
        }
        String name = ((Encoding) obj).name;

        return this.name.equals(name);
    }

    @Override
    public final int hashCode() {
        int hash = name.hashCode();


        return hash ^ 1000003;
    }

    @Override
    public final String toString() {
        return androidx.browser.trusted.c.q(new StringBuilder("Encoding{name=\""), this.name, "\"}");
    }
}
