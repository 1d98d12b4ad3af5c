/*
 * Shared singleton instance of a BaseStateHolder subtype that adds no members.
 */
package app.compose;

public final class FirstSingletonState extends BaseStateHolder {
    public static final FirstSingletonState INSTANCE = new FirstSingletonState();
}
