package app.registration.password

import app.flow.ConnectionOptions
import app.forgotpassword.DispatchLambda

internal suspend fun SetPasswordViewModel.generalError() {
        // The block reruns submit, so it repeats the step chosen by setPasswordType.
        errorHandler.handle(ConnectionOptions.SetPasswordGeneralError) {
            submit()
        }.withOnError(DispatchLambda(this, 4) as () -> Unit).execute()
    }
