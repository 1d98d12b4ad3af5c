/*
 * Immutable set of four feature flags that is compared, hashed and printed by value, so two
 * instances with equal flags are interchangeable in equality checks and as map keys.
 */
package eu.sydania.lite.common.core;

public final class AvailableFeatures {
    public final boolean reports;
    public final boolean saleSettings;
    public final boolean zenneMex;
    public final boolean timeZoneCheck;

    public AvailableFeatures(boolean reports, boolean saleSettings, boolean zenneMex, boolean timeZoneCheck) {
        this.reports = reports;
        this.saleSettings = saleSettings;
        this.zenneMex = zenneMex;
        this.timeZoneCheck = timeZoneCheck;
    }

    @Override
    public final boolean equals(final java.lang.Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AvailableFeatures)) {
            return false;
        }
        final AvailableFeatures that = (AvailableFeatures) other;
        if (this.reports != that.reports) {
            return false;
        }
        if (this.saleSettings != that.saleSettings) {
            return false;
        }
        if (this.zenneMex != that.zenneMex) {
            return false;
        }
        if (this.timeZoneCheck != that.timeZoneCheck) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Seeds the hash with reports times 31; the two middle flags are folded in through the
        // androidx helper, and timeZoneCheck is added unscaled at the end, so changing the field
        // order changes the result.
        int result = java.lang.Boolean.hashCode(this.reports) * 31;
        result = androidx.browser.trusted.c.e(result, 31, this.saleSettings);
        result = androidx.browser.trusted.c.e(result, 31, this.zenneMex);
        result = java.lang.Boolean.hashCode(this.timeZoneCheck) + result;
        return result;
    }

    @Override
    public final java.lang.String toString() {
        return "AvailableFeatures(reports=" + this.reports + ", saleSettings=" + this.saleSettings + ", zenneMex=" + this.zenneMex + ", timeZoneCheck=" + this.timeZoneCheck + ")";
    }

}
