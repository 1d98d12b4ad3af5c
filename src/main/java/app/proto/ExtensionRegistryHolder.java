package app.proto;

import com.google.protobuf.z_2;

public abstract class ExtensionRegistryHolder {
    /**
     * The field is volatile, so a replaced registry becomes visible to every thread.
     */
    public static volatile z_2 defaultRegistry = z_2.a();
}
