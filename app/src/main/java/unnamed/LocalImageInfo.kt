package unnamed

import java.io.File

/** The picture chosen for publishing: its (compressed) file, byte size and pixel size. */
data class LocalImageInfo(
    val file: File,
    val size: Int,
    val width: Int,
    val height: Int,
)
