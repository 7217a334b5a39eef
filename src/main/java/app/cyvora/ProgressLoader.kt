/*
 * Resets the game list and failure flag, then loads one progress page on the IO dispatcher with
 * the image-cache states, and publishes either the games and more-pages flag or a failure flag.
 */
package app.cyvora

import android.app.Activity
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Clears state, loads a progress page, and sets [loadFailed] if loading fails.
 */
private suspend fun ProgressLoader(
    gameList: MutableState<List<Game>?>,
    loadFailed: MutableState<Boolean>,
    context: Activity,
    imageUrlCache: MutableState<Map<String, String>>,
    calculatedImageUrls: MutableState<Set<String>>,
    loadingImages: MutableState<Set<String>>,
    hasMorePages: MutableState<Boolean?>
) {
    // Only success assigns the list again, so after a failure it stays null.
    gameList.value = null
    loadFailed.value = false
    val result = withContext(Dispatchers.IO) {
        val progressParams = ProgressParams(
            context = context,
            imageUrlCache = imageUrlCache,
            calculatedImageUrls = calculatedImageUrls,
            loadingImages = loadingImages
        )
        loadProgressPage(progressParams)
    }
    // On failure hasMorePages keeps its previous value.
    result.fold(
        onSuccess = { pageResult ->
            gameList.value = pageResult.games
            hasMorePages.value = pageResult.hasMore
        },
        onFailure = {
            loadFailed.value = true
        }
    )
}
