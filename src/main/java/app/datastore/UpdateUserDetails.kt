/*
 * Returns a copy of the user details with the name, id and email replaced, keeping all other
 * fields.
 */
package app.datastore

fun updateUserDetails(userDetails: eu.sydania.lite.common.data.domain.UserDetails, userName: String, userId: String, email: String) =
    userDetails.toBuilder()
        .setUserName(userName)
        .setUserId(userId)
        .setEmail(email)
        .build()
