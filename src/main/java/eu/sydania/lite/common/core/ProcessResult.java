/*
 * Abstract base class with no members, extended by SuccessState.
 */
package eu.sydania.lite.common.core;

public abstract class ProcessResult {
}
