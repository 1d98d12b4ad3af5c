/*
 * Declares a memberless interface, which CoreStateHolder in this package implements.
 */
package eu.sydania.lite.common.core;

public interface CoreService {
															}
