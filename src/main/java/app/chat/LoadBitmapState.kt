package app.chat

import android.content.Context
import android.graphics.Bitmap
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LoadBitmapState(
    val useCache: Boolean,
    val context: Context,
    val target: MutableState<Bitmap?>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // The load runs on the IO dispatcher, and target is written only after withContext
        // returns.
        val result = withContext(Dispatchers.IO) { LoadAvatarCoroutine(useCache, context, null).invokeSuspend(Unit) as Bitmap? }
        target.value = result
    }
}
