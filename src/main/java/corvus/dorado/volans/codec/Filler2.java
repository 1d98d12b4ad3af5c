/*
 * Empty public class with no fields, methods or behavior.
 */
package corvus.dorado.volans.codec;

public class Filler2 {}
