package app.compose2

/** What the force-update screen asks of its view model. */
sealed class ForceUpdateAction {
    /** Open the help centre. */
    data object ContactSupportClicked : ForceUpdateAction()

    /** Open this device's app store at the app. */
    data object AppStoreClicked : ForceUpdateAction()

    /** Download the APK at [apkUrl] (again). */
    data class DownloadClicked(val apkUrl: String) : ForceUpdateAction()
}
