@file:JvmName("DrawValues")
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.norroren

import androidx.compose.foundation.text.Handle
import androidx.compose.foundation.text.selection.SelectionHandleAnchor
import androidx.compose.foundation.text.selection.SelectionHandleInfo
import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter

// Java-callable forms of value-class Compose values (Size, Offset, Color as packed longs, BlendMode as its int).

/** CacheDrawScope.size as a packed Size. */
fun size(scope: CacheDrawScope): Long = scope.size.packedValue

/** ColorFilter.tint(color, blendMode) for a packed colour. */
fun tint(color: Long, blendMode: Int): ColorFilter = ColorFilter.tint(Color(color.toULong()), BlendMode(blendMode))

/** The semantics value of a visible cursor handle anchored at its middle, at the packed position. */
internal fun cursorHandleInfo(position: Long): SelectionHandleInfo =
    SelectionHandleInfo(Handle.Cursor, Offset(position), SelectionHandleAnchor.Middle, true)
