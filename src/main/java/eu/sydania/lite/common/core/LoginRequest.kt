package eu.sydania.lite.common.core

/** A way of signing in that LoginUseCase.authenticate accepts. */
sealed class LoginRequest
