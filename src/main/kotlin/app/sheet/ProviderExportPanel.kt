package app.sheet

import android.app.Activity
import android.app.Dialog
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.ComponentStyle
import app.ui2.ActionTask
import org.json.JSONObject
import java.io.File
import java.util.concurrent.atomic.AtomicReference

/**
 * The body of the "导出供应商数据" dialog (RouteActions kind 4, through ImportDialogs.Content): the export runs
 * as app.ui2.ActionTask kind 11 ("dh-export" thread, LoadUsageTask: ImportDialogs.openSource/loadUsage, API keys
 * left out), whose result DispatchAction kind 25 puts into the states here; the JSON is then written to
 * export/providers.json in the app's files dir. The dialog the caller put into [AtomicReference] dialog is
 * closed from here.
 */
object ProviderExportPanel {

    private val style = ComponentStyle.INSTANCE

    /** Writes the exported JSON and returns the message to show. */
    private fun save(activity: Activity, json: String): String = try {
        // Everything after this, the provider count included, sits in one try. A JSON with no
        // providers array is still written, but the failure message is shown.
        val dir = File(activity.filesDir, "export")
        dir.mkdirs()
        val file = File(dir, "providers.json")
        // writeText replaces any earlier export at the same path.
        file.writeText(json)
        "已导出 " + JSONObject(json).getJSONArray("providers").length() + " 个供应商到 " + file.absolutePath + "（不含 API Key）"
    } catch (t: Throwable) {
        "导出失败：" + (t.message ?: t.javaClass.simpleName)
    }

    @JvmStatic
    @Composable
    fun Content(activity: Activity, dialog: AtomicReference<*>) {
        val c = currentComposer
        val busy = remember { mutableStateOf<Any?>(false) }
        val withKeys = remember { mutableStateOf<Any?>(false) }
        // DispatchAction kind 25 sets failed when the export threw, and text to the JSON or the error
        val failed = remember { mutableStateOf<Any?>(false) }
        val text = remember { mutableStateOf<Any?>("") }
        Column(Modifier.fillMaxWidth().padding(16.dp)) {
            // A non-empty text means kind 25 has delivered a result, so the result view replaces
            // the prompt. An empty JSON or error string keeps the prompt showing.
            if ((text.value as String).isNotEmpty()) {
                // Keyed on the text, so the file is written once per result, not on every
                // recomposition. When failed is set, text holds the error and nothing is written.
                val message = remember(text.value) { if (failed.value == true) "导出失败：" + text.value else save(activity, text.value as String) }
                style.BodyText(message, null, null, c, 0, 6)
                Row(Modifier.fillMaxWidth().padding(top = 12.dp), horizontalArrangement = Arrangement.End) {
                    style.DialogButton("完成", true, { (dialog.get() as? Dialog)?.dismiss() }, c, 0)
                }
                return@Column
            }
            style.BodyText("把全部供应商的地址、模型和开关写成一个 JSON 文件，API Key 不会导出。", null, null, c, 0, 6)
            Row(Modifier.fillMaxWidth().padding(top = 12.dp), horizontalArrangement = Arrangement.End) {
                style.DialogButton("取消", false, { (dialog.get() as? Dialog)?.dismiss() }, c, 0)
                // Kind 11 reports into failed and text, which switches this panel to the result
                // view above.
                style.DialogButton("导出", true, { ActionTask(activity, busy, withKeys, failed, text, 11).invoke() }, c, 0)
            }
        }
    }
}
