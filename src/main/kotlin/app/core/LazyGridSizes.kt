@file:JvmName("LazyGridSizes")

package app.core

import androidx.compose.foundation.lazy.grid.LazyGridItemInfo

// Java-callable form of LazyGridItemInfo.size (an IntSize value class).

/** The item's size packed as two ints: width in the high 32 bits, height in the low 32 bits. */
fun packedSize(info: LazyGridItemInfo): Long =
    (info.size.width.toLong() shl 32) or (info.size.height.toLong() and 0xffffffffL)
