package app.flow

/**
 * The operation that failed, shown as the code in a general error's title. Codes follow
 * declaration order after 01, the code shown when no operation is known.
 */
enum class ConnectionOptions {
    LoginProcessError,
    ForgotPasswordError,
    RegistrationEmailError,
    SetPasswordGeneralError,
    ChangeNameError,
    CylaZoError,
    CreateReportFailed,
    DuplicatePaymentRefundError,
    ObraVelSendEmailFailed,
    ShiftInfoSendEmailFailed,
    ZenneMexPostShiftFailed,
    PosTransactionInitFailed,
    PosCheckStatusFailed,
    OnlineRefundFailed,
    PdfLoadFailed;

    val code: Int get() = ordinal + 2
}
