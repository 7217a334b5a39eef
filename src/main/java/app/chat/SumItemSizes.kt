package app.chat

import androidx.compose.runtime.MutableState
import app.ui3.ChatUnread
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
        val result = withContext(Dispatchers.IO) { ConversationListLoader(activity, null).invokeSuspend(Unit) as List<Row> }
        items.value = result
        // loading turns true only after items already hold the loaded rows.
        loading.value = true

        val total = result.sumOf { it.unread }
        // A negative total is stored as 0, so the unread count is never negative.
        ChatUnread.count.value = if (total >= 0) total else 0
    }
}
