@file:JvmName("DragAndDropSizes")
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.core

import androidx.compose.ui.Modifier
import androidx.compose.ui.draganddrop.DragAndDropNode

// Java-callable form of DragAndDropNode.size (an internal IntSize property).

/** The node's last measured size packed as two ints: width in the high 32 bits, height in the low 32 bits. */
fun packedSize(node: Modifier.Node): Long {
    val size = (node as DragAndDropNode).size
    // Masking the height keeps a negative value from setting the high 32 bits; unpack with shr 32
    // and toInt.
    return (size.width.toLong() shl 32) or (size.height.toLong() and 0xffffffffL)
}
