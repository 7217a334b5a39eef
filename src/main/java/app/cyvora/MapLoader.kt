package app.cyvora

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Builds the map result from [games], [loadedIds] and [lookup] on the default dispatcher and stores it.
 */
private suspend fun MapLoader(
    games: List<Game>,
    loadedIds: List<Int>,
    lookup: Map<String, String>,
    previouslyCrashedGames: MutableState<MapLoadResult?>
) {
    // Building the result is CPU work, so it runs on Default rather than IO.
    val result = withContext(Dispatchers.Default) {
        val params = MapLoaderParams(
            games = games,
            loadedGameNumbers = loadedIds,
            lookup = lookup
        )
        buildMapResult(params)
    }
    // The state is set only after the build finishes, so readers never see a partial result.
    previouslyCrashedGames.value = result
}
