package eu.sydania.lite.common.core

/** How the manager-code prompt before logout ended; ActionCallbackHandler acts on the ordinal. */
enum class ConfirmLogoutResult { CorrectCode, WrongCode, UserPreferPassword, Cancelled }
