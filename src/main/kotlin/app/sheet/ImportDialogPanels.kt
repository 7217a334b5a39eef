package app.sheet

import android.app.Activity
import android.app.Dialog
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.doll.DraftEntry
import app.tasks.ImportDialogContent
import app.ui.ComponentStyle
import app.ui2.ActionLambda
import app.ui2.ActionTask
import java.util.ArrayList
import java.util.concurrent.atomic.AtomicReference

/**
 * The contents of the import-confirmation dialogs for shared files. Each one is shown through
 * ComponentStyle.showComposeDialog, whose dialog the caller puts into [AtomicReference] dialog so
 * the content can close it.
 */
object ImportDialogPanels {

    /**
     * One shared ComponentStyle used by every panel.
     */
    private val style = ComponentStyle.INSTANCE

    /**
     * Does nothing when no Dialog has been stored in the reference yet.
     */
    private fun close(dialog: AtomicReference<*>) {
        (dialog.get() as? Dialog)?.dismiss()
    }

    /** AEX files: asks for the credential, then decrypts them all (ActionLambda mode 8). */
    @JvmStatic
    @Composable
    fun Batch(activity: Activity, files: ArrayList<*>, names: ArrayList<*>, dialog: AtomicReference<*>) {
        // The credential and its error survive recomposition. The same states go to ActionLambda,
        // which reads the key and sets the error.
        val key = remember { mutableStateOf("") }
        val error = remember { mutableStateOf<String?>(null) }
        // The heading lists the file names one per line.
        CredentialForm(names.joinToString("\n"), key, error, dialog,
            ActionLambda(dialog, activity, files, names, key, error, 8))
    }

    /** One Aivora (AKCP) file: asks for the credential, then decrypts it (ActionLambda mode 9). */
    @JvmStatic
    @Composable
    fun Bytes(activity: Activity, bytes: ByteArray, name: String, dialog: AtomicReference<*>) {
        val key = remember { mutableStateOf("") }
        val error = remember { mutableStateOf<String?>(null) }
        CredentialForm(name, key, error, dialog,
            ActionLambda(dialog, activity, bytes, name, key as MutableState<*>, error as MutableState<*>))
    }

    /** Decrypted files: lists the notes and the providers found, then imports them on confirm. */
    @JvmStatic
    @Composable
    fun Item(activity: Activity, content: ImportDialogContent, title: String, dialog: AtomicReference<*>) {
        // primary must be a List, or the cast throws. A missing or non-list tertiary shows no
        // extra lines.
        Review(activity, content.primary as List<*>, title, (content.tertiary as? List<*>).orEmpty(), dialog)
    }

    /** A parsed config file: lists the providers found, then imports them on confirm. */
    @JvmStatic
    @Composable
    fun Entries(activity: Activity, entries: List<*>, title: String, dialog: AtomicReference<*>) {
        Review(activity, entries, title, emptyList<Any>(), dialog)
    }

    /** One provider entry of an import: its name and base URL. */
    @JvmStatic
    @Composable
    fun Draft(entry: DraftEntry) {
        val c = currentComposer
        Column(Modifier.fillMaxWidth().padding(top = 8.dp)) {
            style.BodyText(entry.label, null, null, c, 0, 6)
            style.HintText(entry.source, null, null, c, 0, 6)
        }
    }

    @Composable
    private fun CredentialForm(files: String, key: MutableState<String>, error: MutableState<String?>,
                               dialog: AtomicReference<*>, onConfirm: Function0<*>) {
        val c = currentComposer
        Column(Modifier.fillMaxWidth().padding(16.dp)) {
            style.BodyText(files, null, null, c, 0, 6)
            // Editing the credential clears any earlier error.
            style.TextInput(key.value, { key.value = it; error.value = null }, Modifier.fillMaxWidth().padding(top = 12.dp),
                "凭据", null, false, false, 0, 0, null, c, 0, 480)
            error.value?.let { style.errorText(it, Modifier.padding(top = 8.dp), null, c, 0, 6) }
            Row(Modifier.fillMaxWidth().padding(top = 12.dp), horizontalArrangement = Arrangement.End) {
                style.DialogButton("取消", false, { close(dialog) }, c, 0)
                style.DialogButton("导入", true, { onConfirm.invoke() }, c, 0)
            }
        }
    }

    /** Conflict modes as ActionTask kind 10 reads them: 0 skips a same-named provider, 1 overwrites it, 2 adds a copy. */
    @Composable
    private fun Review(activity: Activity, entries: List<*>, title: String, lines: List<*>, dialog: AtomicReference<*>) {
        val c = currentComposer
        // The selection starts at 0, which skips same-named providers.
        val mode = remember { mutableStateOf(0) }
        val summary = remember { mutableStateOf("") }
        // ActionTask gets summary and done. Once done is true, the list is replaced by the summary
        // and a single button.
        val done = remember { mutableStateOf(false) }
        Column(Modifier.fillMaxWidth().padding(16.dp)) {
            style.Title(title, null, c, 0)
            if (done.value) {
                style.BodyText(summary.value, Modifier.padding(top = 8.dp), null, c, 0, 6)
                Row(Modifier.fillMaxWidth().padding(top = 12.dp), horizontalArrangement = Arrangement.End) {
                    style.DialogButton("完成", true, { close(dialog) }, c, 0)
                }
                return@Column
            }
            for (line in lines) style.HintText(line.toString(), null, null, c, 0, 6)
            for (entry in entries) {
                if (entry is DraftEntry) Draft(entry) else style.BodyText(entry.toString(), Modifier.padding(top = 4.dp), null, c, 0, 6)
            }
            // The order must match the modes ActionTask reads: index 0 skip, 1 overwrite, 2 copy.
            val modes = listOf("跳过同名供应商", "覆盖同名供应商", "另存为副本")
            modes.forEachIndexed { index, label ->
                style.OptionItem(label, mode.value == index, Modifier.padding(top = 4.dp), { mode.value = index }, c, 0)
            }
            Row(Modifier.fillMaxWidth().padding(top = 12.dp), horizontalArrangement = Arrangement.End) {
                style.DialogButton("取消", false, { close(dialog) }, c, 0)
                // The button is disabled on an empty list, and the lambda checks again, so
                // ActionTask never runs with no entries.
                style.DialogButton("导入", entries.isNotEmpty(),
                    { if (entries.isNotEmpty()) ActionTask(activity, entries, mode, summary, done).invoke() }, c, 0)
            }
        }
    }
}
