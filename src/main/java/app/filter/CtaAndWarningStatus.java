/*
 * Immutable holder of two flags, ctaEnabled and showDataMightBeMissingWarning, compared by value;
 * getNeedWarning exposes only the second.
 */
package app.filter;

public final class CtaAndWarningStatus {
    public final boolean ctaEnabled;
    public final boolean showDataMightBeMissingWarning;

    public CtaAndWarningStatus(boolean ctaEnabled2, boolean showDataMightBeMissingWarning2) {
        this.ctaEnabled = ctaEnabled2;
        this.showDataMightBeMissingWarning = showDataMightBeMissingWarning2;
    }

    /** Whether the report may miss data and the form warns about it. */
    public final boolean getNeedWarning() {
        return this.showDataMightBeMissingWarning;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CtaAndWarningStatus)) {
            return false;
        }
        CtaAndWarningStatus ctaWarningStatus = (CtaAndWarningStatus) obj;
        return this.ctaEnabled == ctaWarningStatus.ctaEnabled && this.showDataMightBeMissingWarning == ctaWarningStatus.showDataMightBeMissingWarning;
    }

    @Override
    public final int hashCode() {
        // Computed as 31 * hash(ctaEnabled) + hash(warning). Boolean.hashCode gives 1231 for true
        // and 1237 for false, so (true, false) hashes to 31 * 1231 + 1237 = 39398.
        return (Boolean.hashCode(this.ctaEnabled) * 31) + Boolean.hashCode(this.showDataMightBeMissingWarning);
    }

    @Override
    public final String toString() {
        return "CtaAndWarningStatus(ctaEnabled=" + this.ctaEnabled + ", showDataMightBeMissingWarning=" + this.showDataMightBeMissingWarning + ")";
    }
}
