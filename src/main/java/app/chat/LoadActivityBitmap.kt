package app.chat

import android.graphics.Bitmap
import androidx.compose.runtime.MutableState
import app.doll.Doll
import com.norroren.app.MainActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LoadActivityBitmap(
    val activity: MainActivity,
    val doll: Doll,
    val bitmapTarget: MutableState<Bitmap?>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // The load runs on IO. Whatever it returns, null included, replaces the previous bitmap.
        val result = withContext(Dispatchers.IO) { ActivityLoader(activity, doll, null).invokeSuspend(Unit) as Bitmap? }
        bitmapTarget.value = result
    }
}
