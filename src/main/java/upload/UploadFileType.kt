package upload

/** Kind of file a pre-signed upload URL is asked for (files/createUploadUrl's type). */
enum class UploadFileType(private val apiValue: String) {
    Log("log"),
    Signature("signature");

    fun value(): String = apiValue
}
