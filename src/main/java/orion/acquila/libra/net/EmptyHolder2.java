/*
 * A final class with no members, so it holds no state.
 */
package orion.acquila.libra.net;

public final class EmptyHolder2 {}
