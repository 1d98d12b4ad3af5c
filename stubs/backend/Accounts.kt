// Stand-in for the merchant backend: accounts - users with roles, invitations, OTP sign-in and
// password reset, easy sign-in codes, tokens - and the account/ endpoints the app calls.
package stubs.backend

import io.ktor.http.HttpMethod
import io.ktor.server.routing.Route
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import java.time.Duration
import java.time.Instant

class User(
    val id: String,
    val email: String,
    var name: String?,
    var password: String?,
    val type: String,
    var businessId: String?,
    var role: String,
    val shortId: String,
    val phone: JsonElement?,
)

class Invitation(val businessId: String, val role: String)

/** [family] is the refresh token a token was issued with; logout revokes the whole family. */
class Token(val kind: String, val userId: String, val family: String, val expires: Instant)

/** A one-time code mailed for [kind] (signIn, resetPassword, register); a wrong answer renews [session]. */
class Challenge(val kind: String, val email: String, var session: String, val code: String, val expires: Instant) {
    var wrongAnswers = 0
}

internal fun JsonObject.toUser() = User(
    str("_id")!!, str("email")!!, str("name"), str("password"), str("type") ?: "UserAccount",
    str("businessId"), str("role") ?: "User", str("userShortId") ?: "", this["phone"],
)

internal fun BackendStub.userByEmail(email: String?) = users.values.find { it.email.equals(email, true) }

/** The user as UserDataDto: the business with its settings and tip settings, and the role in it. */
internal fun BackendStub.userDto(user: User) = obj(
    "_id" to user.id, "email" to user.email, "name" to user.name, "phone" to user.phone, "type" to user.type,
    "businesses" to listOfNotNull(user.businessId?.let {
        obj("business" to businesses[it], "role" to user.role, "userShortId" to user.shortId)
    }),
)

internal fun BackendStub.newToken(kind: String, userId: String, family: String?, ttl: Duration): String {
    val value = newId(kind)
    tokens[value] = Token(kind, userId, family ?: value, Instant.now().plus(ttl))
    return value
}

internal fun BackendStub.tokenUser(value: String?, kind: String): User? =
    tokens[value]?.takeIf { it.kind == kind && it.expires.isAfter(Instant.now()) }?.let { users[it.userId] }

/** The user of a bearer token: an id token, or the access token that the app's sign-in keeps as its bearer. */
internal fun BackendStub.bearerUser(authorization: String?) =
    authorization?.removePrefix("Bearer")?.trim().let { tokenUser(it, "id") ?: tokenUser(it, "access") }

internal fun BackendStub.issueTokens(user: User): JsonObject {
    val refresh = newToken("refresh", user.id, null, Duration.ofDays(30))
    return obj(
        "accessToken" to newToken("access", user.id, refresh, Duration.ofHours(1)),
        "idToken" to newToken("id", user.id, refresh, idTokenTtl),
        "refreshToken" to refresh,
    )
}

private fun BackendStub.signedIn(user: User) = obj("tokens" to issueTokens(user), "user" to userDto(user))

/** Mails a fresh code for [kind] to [email], replacing an earlier one. */
private fun BackendStub.challenge(kind: String, email: String): Challenge {
    challenges.removeAll { it.kind == kind && it.email.equals(email, true) }
    val challenge = Challenge(kind, email, newId("session"), otp(), Instant.now().plus(Duration.ofMinutes(10)))
    challenges += challenge
    sendMail(email, "Your verification code", "Your code is ${challenge.code}. It is valid for 10 minutes.", challenge.code)
    return challenge
}

private fun BackendStub.pending(kind: String, email: String?, session: String? = null) = challenges.find {
    it.kind == kind && it.email.equals(email, true) && (session == null || it.session == session) && it.expires.isAfter(Instant.now())
} ?: fail(400, "No pending verification, request a new code", "SessionExpired")

/** True when [code] is right, which uses the challenge up; a wrong code renews the session, three tries in all. */
private fun BackendStub.passes(challenge: Challenge, code: String?): Boolean {
    if (challenge.code == code) return challenges.remove(challenge)
    if (++challenge.wrongAnswers >= 3) {
        challenges.remove(challenge)
        fail(400, "Too many wrong codes, request a new one", "TooManyRequestsException")
    }
    challenge.session = newId("session")
    return false
}

/** Sets the password of the user an access token (from a reset or registration code) was issued to. */
private fun Req.setPassword(): User {
    val user = stub.tokenUser(b("accessToken"), "access") ?: fail(401, "Invalid or expired access token")
    val password = need("password")
    if (password.length < 8) fail(400, "The password needs at least 8 characters")
    user.password = password
    stub.invitations.remove(user.email.lowercase())?.let {
        user.businessId = it.businessId
        user.role = it.role
    }
    return user
}

internal fun BackendStub.accountRoutes(route: Route) = route.apply {
    api(HttpMethod.Post, "account/signIn") {
        val user = userByEmail(need("email"))?.takeIf { it.password != null && it.password == b("password") }
            ?: fail(401, "Incorrect username or password", "NotAuthorizedException")
        if (body.bool("enableMFA") == false) signedIn(user) else obj("session" to challenge("signIn", user.email).session)
    }
    api(HttpMethod.Post, "account/signIn/resendotp") {
        val email = pending("signIn", need("email")).email
        obj("session" to challenge("signIn", email).session)
    }
    api(HttpMethod.Post, "account/respondToSignInChallenge") {
        val challenge = pending("signIn", b("username"), b("session"))
        if (passes(challenge, b("confirmationCode"))) signedIn(userByEmail(challenge.email)!!) else obj("session" to challenge.session)
    }
    api(HttpMethod.Post, "account/initiateAuthWithEmail") {
        val user = userByEmail(need("email"))?.takeIf { it.password != null } ?: fail(404, "User not found", "UserNotFoundException")
        obj("session" to challenge("resetPassword", user.email).session)
    }
    api(HttpMethod.Post, "account/respondToResetPassChallenge") {
        val challenge = pending("resetPassword", b("username"), b("session"))
        if (!passes(challenge, b("confirmationCode"))) return@api obj("session" to challenge.session)
        obj("accessToken" to newToken("access", userByEmail(challenge.email)!!.id, null, Duration.ofHours(1)))
    }
    api(HttpMethod.Post, "account/resetPassword") { signedIn(setPassword()) }
    api(HttpMethod.Post, "account/setInitialPassword") { setPassword(); Unit }
    api(HttpMethod.Post, "account/easy-signin/verify") {
        val (userId, expires) = easyCodes.remove(need("code")) ?: fail(400, "Invalid code", "CodeMismatchException")
        if (expires.isBefore(Instant.now())) fail(400, "The code has expired", "CodeMismatchException")
        signedIn(users[userId]!!)
    }
    api(HttpMethod.Get, "account/getUserStatus") {
        val email = need("email")
        val user = userByEmail(email)
        obj(
            "hasAccount" to (user?.password != null),
            "belongsToBusiness" to (user?.businessId != null),
            "hasPendingInvitation" to (email.lowercase() in invitations),
        )
    }
    api(HttpMethod.Post, "account/register") {
        val email = need("email").lowercase()
        if (email !in invitations) fail(404, "No invitation for $email")
        val user = userByEmail(email)
        if (user?.password != null) fail(409, "An account for $email exists")
        if (user == null) {
            val shortId = (users.values.maxOf { it.shortId.toIntOrNull() ?: 0 } + 1).toString()
            val created = User(newId("user"), email, null, null, "UserAccount", null, "User", shortId, null)
            users[created.id] = created
        }
        challenge("register", email)
        obj("email" to email)
    }
    api(HttpMethod.Post, "account/resendotp") { obj("email" to challenge("register", pending("register", need("email")).email).email) }
    api(HttpMethod.Post, "account/submitotp") {
        val challenge = pending("register", need("email"))
        if (!passes(challenge, b("confirmationCode"))) fail(400, "Wrong code", "CodeMismatchException")
        issueTokens(userByEmail(challenge.email)!!)
    }
    api(HttpMethod.Get, "account/fetchInvitedUser") { if (user.businessId == null) Unit else obj("user" to userDto(user)) }
    api(HttpMethod.Post, "account/refreshTokenSignIn") {
        val refresh = need("refreshToken")
        val token = tokens[refresh]?.takeIf { it.kind == "refresh" && it.expires.isAfter(Instant.now()) }
            ?: fail(401, "Invalid refresh token")
        obj("idToken" to newToken("id", token.userId, refresh, idTokenTtl))
    }
    api(HttpMethod.Get, "account/getUser") { userDto(user) }
    api(HttpMethod.Post, "account/changeUserName") {
        user.name = "${need("firstName")} ${need("lastName")}".trim()
        userDto(user)
    }
    api(HttpMethod.Post, "account/logout") {
        val family = need("refreshToken")
        tokens.values.removeIf { it.family == family }
        Unit
    }
}
