/*
 * An empty package-private class with no members.
 */
package orion.acquila.libra.net;

class CallbackTypeSwitch {
}
