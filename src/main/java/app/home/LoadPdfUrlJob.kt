/*
 * Chooses the PDF URL for the view model's screen type, fetches a cached copy under a file name
 * taken from that URL, then publishes the returned path and hides progress.
 */
package app.home

import app.build.AppBuildTypeProvider
import app.model.DpaType
import app.model.CacheCategory as UpdateState
import kotlinx.coroutines.flow.update
import android.net.Uri as ParsedUrl

internal suspend fun loadPdfUrlJob(vm: HomeViewModel) {
    // If the STORAGE_PROPERTY system property is set, its value replaces the storage host in
    // whichever URL is chosen.
    val url: String = when(vm.screenType) {
        DpaType.TermsOfService -> "https://firebasestorage.googleapis.com/v0/b/example-project.appspot.com/o/pdf%2FTerms%20of%20Service%20Correct%20NL%205.4.23.pdf?alt=media&token=YOUR_TERMS_TOKEN"
        DpaType.PrivacyPolicy -> "https://firebasestorage.googleapis.com/v0/b/example-project.appspot.com/o/pdf%2FPrivacy%20Correct%20NL%205.4.23.pdf?alt=media&token=YOUR_PRIVACY_TOKEN"
        DpaType.Dpa -> "https://firebasestorage.googleapis.com/v0/b/example-project.appspot.com/o/pdf%2FDPA%20Correct%20NL.pdf?alt=media&token=YOUR_DPA_TOKEN"
    }.let { url -> System.getProperty(AppBuildTypeProvider.STORAGE_PROPERTY)?.let { url.replace("https://firebasestorage.googleapis.com", it) } ?: url }
    // Uri decodes segments, so the Dpa URL's last segment is "pdf/DPA Correct NL.pdf" and the file
    // name becomes "DPA Correct NL.pdf"; a segment without '/' is kept whole.
    ParsedUrl.parse(url).pathSegments.last()
        .let { uriName ->
            uriName.substringAfterLast('/', uriName)
        }.let { fileName ->
            vm.fileDownloader.fetchCachedFile(url, fileName, when(vm.screenType) {
                // The cache category passed to the downloader mirrors the screen type name for
                // name.
                DpaType.TermsOfService -> UpdateState.TermsOfService
                DpaType.PrivacyPolicy -> UpdateState.PrivacyPolicy
                DpaType.Dpa -> UpdateState.Dpa
            })
        }.let { filePath ->
            vm.mutableState.update { state ->
                state.copy(showProgress = false, pdfFilePath = filePath)
            }
        }
}
