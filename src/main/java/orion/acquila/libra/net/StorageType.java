package orion.acquila.libra.net;

/** Which storage DeviceInfo4 reports the free share of. */
public enum StorageType {
    INTERNAL,
    EXTERNAL
}
