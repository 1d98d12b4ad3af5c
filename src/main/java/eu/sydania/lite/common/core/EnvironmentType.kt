package eu.sydania.lite.common.core

/** Backend environment the app runs against; the order gives the payment gateway (ComposeScreenLambda). */
enum class EnvironmentType { Dev, Staging, Sandbox, Release }
