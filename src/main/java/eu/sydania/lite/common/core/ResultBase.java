/*
 * Abstract base class with no fields or methods.
 */
package eu.sydania.lite.common.core;

public abstract class ResultBase {}
