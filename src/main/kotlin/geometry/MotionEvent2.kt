package geometry

import androidx.compose.ui.geometry.Offset

// Java-callable forms of Offset's equality and toString on a packed Offset.
object MotionEvent2 {
    /**
     * Java holds an Offset as its packed Long, so each one is wrapped back first.
     */
    @JvmStatic
    fun sameOffset(a: Long, b: Long): Boolean = Offset(a) == Offset(b)

    @JvmStatic
    fun offsetString(packed: Long): String = Offset(packed).toString()
}
