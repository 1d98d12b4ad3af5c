package app.model

/** Why a card transaction was declined; the message follows declaration order (CommonUtils.messageResId). */
enum class DeclineDetails {
    SdkReregisterNeeded,
    InsufficientFunds,
    Declined,
    DeclinedByBank,
    IncorrectPin,
    CardLimitExceeded,
    SuspectedFraud,
    TooManyIncorrectPin,
    ContactlessNotActivated,
    UnableToContactBank,
    ExpiredCard,
    CardReportedLost,
    VoidCardDifferentFromSaleCard,
    CardMalfunction,
    NotRegisteredForAmex,
    RechargeDevice,
    NetworkIssues
}
