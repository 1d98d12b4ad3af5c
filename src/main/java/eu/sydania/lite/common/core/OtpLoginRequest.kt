package eu.sydania.lite.common.core

/** The sign-in code sent by e-mail, answering the challenge [session]. */
data class OtpLoginRequest(val session: String, val otpCode: String, val email: String) : LoginRequest()
