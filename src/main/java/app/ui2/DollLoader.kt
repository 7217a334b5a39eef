/*
 * Resolves a doll's action and publishes its frames into Compose state, decoding builtin frames on
 * the IO dispatcher when the action has none. Every output state is reset first, so when no action
 * is found they stay empty. Decoded frames are saved back through DollAnimations.updateAction and
 * mirrored into the action holder and the frame list.
 */
package app.ui2

import androidx.compose.runtime.MutableState
import app.doll.Action
import app.doll.AppPrefs
import app.doll.DollAnimations
import app.doll.SettingsReader
import com.norroren.app.MainActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun runDollLoader(
    activity: MainActivity,
    dollId: String?,
    loadState: MutableState<Collection<*>>,
    seedState: MutableState<Int>,
    visibleFlag: MutableState<Boolean>,
    loadingFlag: MutableState<Boolean>,
    sourceKey: MutableState<String?>,
    dollHolder: MutableState<Action?>
) {
    loadState.value = emptyList<Any?>()
    seedState.value = 0
    visibleFlag.value = false
    loadingFlag.value = false
    val action = DollAnimations.findAction(activity, dollId, sourceKey.value) ?: return
    dollHolder.value = action
    if (!action.frames.isEmpty()) { loadState.value = action.frames; return }
    if (!action.builtin) { loadState.value = emptyList<Any?>(); return }
    if (!dollId.isNullOrEmpty()) {
        // A stored seed of -1 for this doll skips decoding and leaves the frames empty, and a
        // failed prefs read counts as 0.
        val seed = if (dollId.isEmpty()) 3 else try { AppPrefs.prefs(activity).getInt("doll_anim_seedv_$dollId", 0) } catch (_: Throwable) { 0 }
        if (seed == -1) { loadState.value = emptyList<Any?>(); return }
    }
    loadingFlag.value = true
    // The pet scale setting is divided by 100, so a setting of 150 passes 1.5 to the decoder.
    val currentPct = SettingsReader.loadPetScale(activity, dollId) / 100f
    val decoded = withContext(Dispatchers.IO) { ValueSaveCoroutine(activity, dollId, currentPct, sourceKey, null).invokeSuspend(Unit) } as List<*>
    loadingFlag.value = false
    if (decoded.isNotEmpty()) {
        val done = Action.`copy$default`(action, null, null, null, null, decoded, 0, false, false, null, null, 0f, null, 16367)
        DollAnimations.updateAction(activity, dollId, done)
        dollHolder.value = done
        loadState.value = decoded
    }
}
