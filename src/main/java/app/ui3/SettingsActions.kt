/*
 * Runs the settings screen's one-argument callbacks as a single Function1, picking the branch by
 * i. Some branches return fixed labels or numbers. Some open pages or start and stop PetService
 * from a MainActivity. The rest convert between Compose text, geometry and animation types or set
 * semantics properties. The argument v is cast inside each branch, so it must be the type that
 * branch expects. Every i above 28 falls to the TextGeometricTransform branch.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui3

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.provider.Settings
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.animation.core.AnimationVector2D
import app.core.DebugLog
import app.core.OverlayHelper
import app.doll.AppPrefs
import app.doll.DollStore
import app.cyvora.SettingsPages
import app.ui2.ActionEditorDialog
import androidx.compose.ui.geometry.Offset
import androidx.compose.runtime.DisposableEffectScope
import app.ui.ComponentStyle
import androidx.compose.ui.graphics.Color
import app.ui.Navigation
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.AnnotatedStringSaver
import androidx.compose.ui.text.SpanStyleSaver
import androidx.compose.ui.text.ParagraphStyle
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.semantics.selectableGroup
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.text.font.Typeface
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextGeometricTransform
import com.norroren.app.MainActivity
import com.norroren.app.PetService

class SettingsActions(val i: Int) : kotlin.jvm.functions.Function1<Any?, Any?> {
    override fun invoke(v: Any?): Any? { return when (this.i) {
        0 -> {
            val activity = v as MainActivity
            // The expanded flag counts as "running". The branch sends STOP when it is set and
            // tries to START when it is clear.
            val running = UiStateFlags.isExpanded.value as Boolean
            val next = !running
            if (!running) {
                // Each of the following checks returns early. When one does, the service is not
                // started and the delayed window check is never posted.
                if (AppPrefs.prefs(activity).getString("pet_editing_doll", "").orEmpty().isNotEmpty()) {
                    OverlayHelper.showInfoDialog(activity, "正在编辑人偶", "编辑期间桌面上只能看到正在预览的那一只。请先退出编辑页，再启动人偶。")
                    return Unit
                }
                // Any exception while loading dolls counts as having no enabled doll.
                val loaded = try { DollStore.getEnabledDolls(activity).isNotEmpty() } catch (t: Throwable) { false }
                if (!loaded) {
                    OverlayHelper.showInfoDialog(activity, "还没有选择人偶", "先去「设置 → 自定义人偶」启用一只，她才会出现。")
                    return Unit
                }
                // A failed overlay check is logged and treated as not granted, which sends the
                // user to the overlay settings screen.
                val granted = try { Settings.canDrawOverlays(activity) } catch (t: Throwable) { DebugLog.warnWithError("Norroren", "ignored", t); false }
                if (!granted) {
                    OverlayHelper.openOverlaySettings(activity)
                    return Unit
                }
                // Requesting the notification permission does not wait for an answer; the service
                // start below goes ahead anyway.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && activity.checkSelfPermission(Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
                    activity.requestPermissions(arrayOf(Manifest.permission.POST_NOTIFICATIONS), 102)
                }
                val intent = Intent(activity, PetService::class.java)
                intent.action = "START"
                // Starting with Android O, the service is started through the foreground-start
                // path; earlier versions use a plain startService.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) { ApiCompat.startForegroundCompat(activity, intent) } else { activity.startService(intent) }
            } else {
                val intent = Intent(activity, PetService::class.java)
                intent.action = "STOP"
                activity.startService(intent)
            }
            // After 180 ms, posts a WindowStateChecker carrying the state the toggle expects next.
            // Nothing is posted when the activity has no window or decor view.
            activity.window?.decorView?.postDelayed(WindowStateChecker(activity, next, 0), 180L)
            Unit
        }
        1 -> 2131165305
        2 -> "记忆库设置"
        3 -> { SettingsPages.registerMemoryPage(v as MainActivity); Unit }
        4 -> "人偶管理"
        5 -> 2131165356
        6 -> { ActionEditorDialog.openDollList(v as MainActivity); Unit }
        7 -> "设置"
        8 -> 2131165399
        9 -> {
            val activity = v as MainActivity
            ComponentStyle.prepareProfile(activity)
            Navigation.pushRoute(activity, "feiyu_settings_page") { SettingsPages.createPage(activity) }
            Unit
        }
        10 -> "关于"
        11 -> (v as DisposableEffectScope).onDispose { }
        // These indices all return Unit, and index 19 returns true, without using v.
        12, 13, 14, 23 -> Unit
        15 -> {
            val offset = v as Offset
            val packed = offset.packedValue
            // A packed value whose masked bits equal this constant becomes a vector of two NaNs.
            // Any other value splits into its high 32 bits as v1 and its low 32 bits as v2.
            if ((packed and 0x7fffffff7fffffffL) != 9205357640488583168L) {
                AnimationVector2D(Float.fromBits((packed shr 32).toInt()), Float.fromBits((offset.packedValue and 0xffffffffL).toInt()))
            } else {
                AnimationVector2D(Float.NaN, Float.NaN)
            }
        }
        16 -> {
            val vector = v as AnimationVector2D
            // Reverses index 15 by placing v1's raw bits high and v2's raw bits low. For example,
            // Offset(1f, 2f) becomes a vector (1f, 2f), and that vector becomes the same Offset
            // again.
            val high = vector.v1.toRawBits().toLong()
            Offset((vector.v2.toRawBits().toLong() and 0xffffffffL) or (high shl 32))
        }
        17 -> Color(v as ULong)
        18 -> FontFamily(v as Typeface)
        19 -> true
        20 -> { (v as SemanticsPropertyReceiver).selectableGroup(); Unit }
        21 -> { (v as SemanticsPropertyReceiver).set(SemanticsProperties.LinkTestMarker, Unit); Unit }
        22 -> { (v as SemanticsPropertyReceiver).set(SemanticsProperties.IsTraversalGroup, true); Unit }
        // True for any value that is not a ParagraphStyle, including null.
        24 -> v !is ParagraphStyle
        // Formats the range as half-open. For example, start 2 and end 5 give "[2, 5)".
        25 -> (v as AnnotatedString.Range<*>).let { StringBuilder("[").append(it.start).append(", ").append(it.end).append(')').toString() }
        26 -> {
            val list = v as List<Any?>
            // Reads exactly four entries. Each entry that is false or null becomes a null style,
            // and any other entry is restored with SpanStyleSaver. A list shorter than four
            // throws.
            val first = list[0]
            val restore = SpanStyleSaver::restore as (Any) -> Any?
            val firstStyle = if (first == false || first == null) null else restore(first) as SpanStyle
            val second = list[1]
            val secondStyle = if (second == false || second == null) null else restore(second) as SpanStyle
            val third = list[2]
            val thirdStyle = if (third == false || third == null) null else restore(third) as SpanStyle
            val fourth = list[3]
            val fourthStyle = if (fourth != false && fourth != null) restore(fourth) as SpanStyle else null
            TextLinkStyles(firstStyle, secondStyle, thirdStyle, fourthStyle)
        }
        27 -> {
            val list = v as List<Any?>
            val second = list[1]
            val saver = AnnotatedStringSaver
            // The annotations are rebuilt by passing the text and the saved second entry to
            // AnnotatedStringSaver. A false or null second entry leaves no annotations.
            val items = if (second == false || second == null) null else saver.restore(listOf(list[0], second))!!.annotations
            // The first entry must be a non-null String, because it is force-unwrapped below.
            val text = list[0] as String?
            AnnotatedString(items, text!!)
        }
        28 -> FontWeight(v as Int)
        else -> {
            // Only the first two floats are used; a list with fewer than two throws.
            val list = v as List<Float>
            TextGeometricTransform(list[0], list[1])
        } } }
}
