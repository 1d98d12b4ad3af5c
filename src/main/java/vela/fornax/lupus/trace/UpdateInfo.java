package vela.fornax.lupus.trace;

import java.util.LinkedHashMap;

/**
 * One object of the device report JSON, kept whole: Gson reads and writes it as a map.
 */
public class UpdateInfo extends LinkedHashMap<String, Object> {
}
