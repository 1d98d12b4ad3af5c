package eu.sydania.lite.home.common.remote

import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.PUT
import retrofit2.http.Url

/** Uploads a file to a pre-signed upload URL from files/createUploadUrl. */
interface FileUploadService {
    @PUT
    suspend fun uploadFile(@Url uploadUrl: String, @Body file: RequestBody)
}
