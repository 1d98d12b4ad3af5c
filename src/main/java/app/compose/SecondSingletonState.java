/*
 * Shared singleton instance of a SharedBaseState subtype with no members of its own.
 */
package app.compose;

public final class SecondSingletonState extends SharedBaseState {
    public static final SecondSingletonState INSTANCE = new SecondSingletonState();
}
