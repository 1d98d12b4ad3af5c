package orion.acquila.libra.net;

/** Lock of SuffixConfig's counters. */
public final class SharedLock {
}
