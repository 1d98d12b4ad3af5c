/*
 * Empty public class in the codec package, with no members or behavior.
 */
package corvus.dorado.volans.codec;

public class BuildConstants {}
