/*
 * Runs the storage-usage loader on the IO dispatcher, handing it the two Gb states instead of
 * assigning them here.
 */
package app.cyvora

import android.app.Activity
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Loads storage usage in background.
 */
private suspend fun StartupLoader(
    context: Activity,
    storageUsedGb: MutableState<Double?>,
    storageTotalGb: MutableState<Double?>
) {
    withContext(Dispatchers.IO) {
        val params = StartupLoaderParams(
            context = context,
            storageUsedGb = storageUsedGb,
            storageTotalGb = storageTotalGb
        )
        // Nothing is returned; the caller only suspends until it ends.
        loadStorageUsage(params)
    }
}
