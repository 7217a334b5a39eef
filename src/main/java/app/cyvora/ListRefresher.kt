package app.cyvora

import android.app.Activity
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Loads the next page of games and stores [existingGames] followed by the new ones in [gamesList].
 * [isLoadingMore] is set while the page is loading.
 */
private suspend fun ListRefresher(
    existingGames: List<Game>,
    isLoadingMore: MutableState<Boolean>,
    context: Activity,
    imageUrlCache: MutableState<Map<String, String>>,
    calculatedImageUrls: MutableState<Set<String>>,
    loadingImages: MutableState<Set<String>>,
    gamesList: MutableState<List<Game>?>,
    hasMorePages: MutableState<Boolean?>
) {
    // The flag is reset only on the last line, so an exception from the load leaves it true.
    isLoadingMore.value = true
    val pageResult = withContext(Dispatchers.IO) {
        val progressParams = ProgressParams(
            context = context,
            imageUrlCache = imageUrlCache,
            calculatedImageUrls = calculatedImageUrls,
            loadingImages = loadingImages
        )
        loadNextProgressPage(existingGames, progressParams)
    }
    // New games are appended to the snapshot passed in, not to the current gamesList value, so
    // changes made to gamesList during the load are overwritten.
    val newGames = existingGames + pageResult.games
    gamesList.value = newGames
    hasMorePages.value = pageResult.hasMore
    isLoadingMore.value = false
}
