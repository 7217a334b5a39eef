package app.chat

import androidx.compose.runtime.MutableState
import app.state.pagerHeight
import com.norroren.app.MainActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SumItemSizes(
    val activity: MainActivity,
    val items: MutableState<List<Row>>,
    val loading: MutableState<Boolean>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val result = withContext(Dispatchers.IO, LoadRowsCoroutine(activity))
        items.value = result
        // loading turns true only after items already hold the loaded rows.
        loading.value = true

        val total = result.sumOf { it.size }
        // A negative total is stored as 0, so pagerHeight is never negative.
        pagerHeight.value = if (total >= 0) total else 0
    }
}
