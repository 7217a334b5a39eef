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
import app.doll.SettingsReader
import app.ui.ComponentStyle
import org.json.JSONArray
import org.json.JSONObject
import java.io.File
import java.util.concurrent.atomic.AtomicReference

/**
 * The body of the "导出供应商数据" dialog (RouteActions kind 4, through ImportDialogs.Content): writes
 * every provider, API keys left out, as JSON to export/providers.json in the app's files dir. The
 * dialog the caller put into [AtomicReference] dialog is closed from here.
 */
object ProviderExportPanel {

    private val style = ComponentStyle.INSTANCE

    /** Writes the providers and returns the message to show. */
    private fun export(activity: Activity): String = try {
        val providers = JSONArray()
        for (provider in SettingsReader.loadProviders(activity)) {
            val json = provider.toJson()
            json.remove("apiKey")
            providers.put(json)
        }
        val dir = File(activity.filesDir, "export")
        dir.mkdirs()
        val file = File(dir, "providers.json")
        file.writeText(JSONObject().put("providers", providers).toString(2))
        "已导出 " + providers.length() + " 个供应商到 " + file.absolutePath + "（不含 API Key）"
    } catch (t: Throwable) {
        "导出失败：" + (t.message ?: t.javaClass.simpleName)
    }

    @JvmStatic
    @Composable
    fun Content(activity: Activity, dialog: AtomicReference<*>) {
        val c = currentComposer
        val result = remember { mutableStateOf<String?>(null) }
        Column(Modifier.fillMaxWidth().padding(16.dp)) {
            val message = result.value
            if (message != null) {
                style.BodyText(message, null, null, c, 0, 6)
                Row(Modifier.fillMaxWidth().padding(top = 12.dp), horizontalArrangement = Arrangement.End) {
                    style.DialogButton("完成", true, { (dialog.get() as? Dialog)?.dismiss() }, c, 0)
                }
                return@Column
            }
            style.BodyText("把全部供应商的地址、模型和开关写成一个 JSON 文件，API Key 不会导出。", null, null, c, 0, 6)
            Row(Modifier.fillMaxWidth().padding(top = 12.dp), horizontalArrangement = Arrangement.End) {
                style.DialogButton("取消", false, { (dialog.get() as? Dialog)?.dismiss() }, c, 0)
                style.DialogButton("导出", true, { result.value = export(activity) }, c, 0)
            }
        }
    }
}
