/*
 * Carries one version string that Gson maps to and from the JSON key "version"; @Expose keeps the
 * field when Gson is set to include only exposed fields.
 */
package vela.fornax.lupus.trace;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class VersionPayload {

    @Expose
    @SerializedName("version")
    private String version;

    public void setVersion(String v) {
        this.version = v;
    }

    public String getVersion() {
        return this.version;
    }
}
