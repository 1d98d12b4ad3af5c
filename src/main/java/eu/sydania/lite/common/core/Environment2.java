package eu.sydania.lite.common.core;

/**
 * Both checks compare against one environment value, so at most one is true.
 */
public interface Environment2 {

    EnvironmentType getEnvironment();

    String getEndpoint();

    // true when the environment is Release
    default boolean isRelease() {
        return getEnvironment() == EnvironmentType.Release;
    }

    // true for development builds, whose sales skip the card reader
    default boolean isDebug() {
        return getEnvironment() == EnvironmentType.Dev;
    }

    // true when the environment is Sandbox
    default boolean isSandbox() {
        return getEnvironment() == EnvironmentType.Sandbox;
    }
}
