package app.chat

import android.content.Context
import android.graphics.Bitmap
import androidx.compose.runtime.MutableState
import app.doll.Doll
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LoadBitmapAlt(
    val context: Context,
    val url: String,
    val target: Doll,
    val bitmapTarget: MutableState<Bitmap?>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // The load runs on IO. Whatever it returns, null included, replaces the previous bitmap.
        val result = withContext(Dispatchers.IO) { HeaderImageLoader(context, url, target, null).invokeSuspend(Unit) as Bitmap? }

        bitmapTarget.value = result
    }
}
