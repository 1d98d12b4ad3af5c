package ui

/** Gives the size an image is loaded at, once it is known. */
interface SizeSource {
    suspend fun resolve(): Size
}
