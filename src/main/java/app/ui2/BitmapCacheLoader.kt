/*
 * Loads a thumbnail for a key on the IO dispatcher and stores it in a Compose state map that
 * serves as a small cache kept in insertion order.
 */
package app.ui2

import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.ImageBitmap
import android.graphics.Bitmap
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun runBitmapCacheLoader(
    key: String,
    cacheState: MutableState<Map<String, ImageBitmap>>
) {
    if (key.length == 0 || cacheState.value.containsKey(key)) return
    val bmp = withContext(Dispatchers.IO) { ThumbnailLoader2(key, null).invokeSuspend(Unit) } as Bitmap?
    if (bmp != null) {
        val current = cacheState.value
        // The key is checked again because another call may have cached it during the load, and in
        // that case the map is left as it is.
        val updated = if (!current.containsKey(key)) {
            val newMap = LinkedHashMap(current).also { it[key] = bmp.asImageBitmap() }
            // Keep at most 12 entries, dropping the oldest first.
            while (newMap.size > 12) {
                val eldest = newMap.keys.firstOrNull() ?: break
                newMap.remove(eldest)
            }
            newMap
        } else current
        cacheState.value = updated
    }
}
