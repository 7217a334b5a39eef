package pointer.input

import androidx.compose.ui.input.pointer.PointerId

// Java-callable forms of PointerId's equality and toString on its packed value.
object EventType {
    /**
     * Java holds a PointerId as its packed Long, so each one is wrapped back first.
     */
    @JvmStatic
    fun sameId(a: Long, b: Long): Boolean = PointerId(a) == PointerId(b)

    @JvmStatic
    fun idToString(id: Long): String = PointerId(id).toString()
}
