/*
 * Empty class with no fields, constructors or methods declared.
 */
package orion.acquila.libra.net;

public class TransactionFlags {
}
