package app.memory

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicText
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import org.json.JSONObject
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Token 用量统计：每次回复的 usage 记进 feiyu_pet（tk_* 键），统计页展示合计、按天用量、估算花费，
 * 以及几处设置页共用的小组件。
 */
object PetManager {
    private const val STORE = "feiyu_pet"
    private const val DAYS = 7

    private val TITLE = Color(0xFF1F2329)
    private val SUBTITLE = Color(0xFF8A9099)
    private val ACCENT = Color(0xFF4C7DFF)
    private val CARD = Color(0xFFF5F6F8)
    private val TRACK = Color(0xFFE3E6EB)

    /** 统计页当前选中的人偶、变体与图表柱。 */
    @JvmField var selectedPet: Int = 0
    @JvmField var selectedVariant: Int = 0
    @JvmField var selectedIndex: Int = -1

    private fun prefs(context: Context): SharedPreferences = context.getSharedPreferences(STORE, Context.MODE_PRIVATE)

    /**
     * Builds the key of a local calendar day: 0 is today, 1 is yesterday. The keys hold that day's
     * input plus output total.
     */
    private fun dayKey(offsetDays: Int): String {
        val cal = Calendar.getInstance()
        cal.add(Calendar.DAY_OF_YEAR, -offsetDays)
        return "tk_day_" + SimpleDateFormat("yyyyMMdd", Locale.ROOT).format(cal.time)
    }

    /** 1234 -> "1,234"；一万以上用“万”。 */
    @JvmStatic
    fun formatCount(count: Long): String {
        // Examples: 9999 -> "9,999", 123456 -> "12.3万", 250000000 -> "2.50亿". Negative counts fall
        // through to the grouped form.
        if (count >= 100_000_000L) return String.format(Locale.ROOT, "%.2f亿", count / 100_000_000.0)
        if (count >= 10_000L) return String.format(Locale.ROOT, "%.1f万", count / 10_000.0)
        return String.format(Locale.ROOT, "%,d", count)
    }

    /** 清空用量统计（单价保留）。 */
    @JvmStatic
    fun clearPreferences(preferences: SharedPreferences) {
        // Removes every tk_ key except tk_price. That includes the tk_view_* selections, which
        // persist writes back on the next revision.
        val editor = preferences.edit()
        for (key in preferences.all.keys) {
            if (key.startsWith("tk_") && key != "tk_price") editor.remove(key)
        }
        editor.apply()
    }

    /** 记下一次回复的 usage（OpenAI 的 prompt/completion 或 Responses 的 input/output 字段；流式结果放在 __usage）。 */
    @JvmStatic
    fun recordReply(context: Context, reply: JSONObject?) {
        // usage wins over __usage. A null reply, or one with neither object, records nothing.
        val usage = reply?.optJSONObject("usage") ?: reply?.optJSONObject("__usage") ?: return
        // prompt_tokens is read first. input_tokens is only its fallback, and 0 is used when both
        // are missing.
        val input = usage.optLong("prompt_tokens", usage.optLong("input_tokens", 0L))
        val output = usage.optLong("completion_tokens", usage.optLong("output_tokens", 0L))
        val details = usage.optJSONObject("prompt_tokens_details") ?: usage.optJSONObject("input_tokens_details")
        // When a details object exists, its cached_tokens (default 0) is used, and
        // prompt_cache_hit_tokens is not consulted.
        val cached = details?.optLong("cached_tokens", 0L) ?: usage.optLong("prompt_cache_hit_tokens", 0L)
        // A reply with no tokens is not counted as a request either.
        if (input <= 0L && output <= 0L) return
        // Each counter is read and then written back. The lock keeps two replies recorded through
        // this object from losing an increment.
        synchronized(this) {
            val p = prefs(context)
            val total = input + output
            val today = dayKey(0)
            p.edit()
                .putLong("tk_in", p.getLong("tk_in", 0L) + input)
                .putLong("tk_out", p.getLong("tk_out", 0L) + output)
                .putLong("tk_cache", p.getLong("tk_cache", 0L) + cached)
                .putLong("tk_req", p.getLong("tk_req", 0L) + 1L)
                .putLong("tk_peak", maxOf(p.getLong("tk_peak", 0L), total))
                .putLong(today, p.getLong(today, 0L) + total)
                .apply()
        }
    }

    @JvmStatic
    fun observe(context: Context, result: JSONObject?) = recordReply(context, result)

    /** 打开用量统计页（聊天页的 token_stat 页）。 */
    @JvmStatic
    fun open(activity: Activity) {
        // The chat page opens on its usage page through the "page" extra.
        val intent = Intent().setClassName(activity, "com.norroren.app.ChatActivity").putExtra("page", "token_stat")
        activity.startActivity(intent)
    }

    @JvmStatic
    fun openPanel(activity: Activity) = open(activity)

    // ---- 组件 ----

    @Composable
    fun statItem(label: String, value: String, modifier: Modifier) {
        Column(modifier.padding(vertical = 6.dp), horizontalAlignment = Alignment.CenterHorizontally) {
            BasicText(value, style = TextStyle(color = TITLE, fontSize = 18.sp, fontWeight = FontWeight.Bold))
            BasicText(label, style = TextStyle(color = SUBTITLE, fontSize = 12.sp))
        }
    }

    @Composable
    fun petLabel(label: String, value: String, modifier: Modifier) {
        Row(modifier.fillMaxWidth().padding(vertical = 4.dp), horizontalArrangement = Arrangement.SpaceBetween) {
            BasicText(label, style = TextStyle(color = SUBTITLE, fontSize = 13.sp))
            BasicText(value, style = TextStyle(color = TITLE, fontSize = 13.sp))
        }
    }

    @Composable
    private fun card(content: @Composable () -> Unit) {
        Column(
            Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 6.dp).clip(RoundedCornerShape(14.dp))
                .background(CARD).padding(14.dp)
        ) { content() }
    }

    @Composable
    private fun chip(text: String, selected: Boolean, onClick: () -> Unit, modifier: Modifier) {
        BasicText(
            text,
            modifier.padding(2.dp).clip(RoundedCornerShape(8.dp)).background(if (selected) ACCENT else TRACK)
                .clickable { onClick() }.padding(horizontal = 10.dp, vertical = 6.dp),
            style = TextStyle(color = if (selected) Color.White else TITLE, fontSize = 13.sp)
        )
    }

    /** 统计口径：0 今天、1 近 7 天、2 全部。 */
    @Composable
    fun status(mode: Int, onModeChange: Function1<Int, Unit>) {
        Row(Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 6.dp)) {
            val labels = arrayOf("今天", "近 7 天", "全部")
            for (i in labels.indices) chip(labels[i], i == mode, { onModeChange.invoke(i) }, Modifier.weight(1f))
        }
    }

    /** 按天口径下选中哪一天（0 为今天）。 */
    @Composable
    fun choose(mode: Int, step: Int, onStepChange: Function1<Int, Unit>) {
        val count = if (mode == 0) 1 else DAYS
        Row(Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 2.dp)) {
            for (i in 0 until count) {
                val label = SimpleDateFormat("M/d", Locale.ROOT).format(Date(System.currentTimeMillis() - i * 86_400_000L))
                chip(label, i == step, { onStepChange.invoke(i) }, Modifier.weight(1f))
            }
        }
    }

    /** 记住统计页的选择（口径、日子、条数），变化后回调。 */
    @Composable
    fun persist(preferences: SharedPreferences, mode: Int, step: Int, count: Int, onSaved: Function0<Unit>) {
        // Reruns whenever mode, step or count changes. Screen passes revision as count, so a clear
        // re-saves the view selection it just removed.
        LaunchedEffect(mode, step, count) {
            preferences.edit().putInt("tk_view_mode", mode).putInt("tk_view_step", step).putInt("tk_view_count", count).apply()
            onSaved.invoke()
        }
    }

    /**
     * Mode 0 is today's key and 1 is the sum of the seven day keys. Any other mode uses the
     * lifetime tk_in + tk_out, which day keys do not limit.
     */
    private fun rangeTotal(preferences: SharedPreferences, mode: Int, step: Int): Long = when (mode) {
        0 -> preferences.getLong(dayKey(0), 0L)
        1 -> (0 until DAYS).sumOf { preferences.getLong(dayKey(it), 0L) }
        else -> preferences.getLong("tk_in", 0L) + preferences.getLong("tk_out", 0L)
    }

    @Composable
    fun summarize(preferences: SharedPreferences, mode: Int, step: Int, count: Int) {
        // In mode 1 the summary shows only the selected day, with step clamped to 0..6, not the
        // seven-day sum.
        val total = if (mode == 1) preferences.getLong(dayKey(step.coerceIn(0, DAYS - 1)), 0L) else rangeTotal(preferences, mode, step)
        val price = preferences.getFloat("tk_price", 0f)
        card {
            petLabel("用量", formatCount(total) + " Token", Modifier)
            // The price is per million tokens: 2,500,000 tokens at 2.0 gives "5.00". With no price
            // stored it shows "0.00".
            petLabel("估算花费", String.format(Locale.ROOT, "%.2f", total / 1_000_000.0 * price), Modifier)
            // The request count is lifetime whatever the mode.
            petLabel("请求次数", formatCount(preferences.getLong("tk_req", 0L)), Modifier)
        }
    }

    /** 同 summarize，供带参数的重组入口使用。 */
    @Composable
    fun content(preferences: SharedPreferences, mode: Int, step: Int, count: Int) = summarize(preferences, mode, step, count)

    /** 偏好设置行：显示第 index 个档位，点击执行 action。 */
    @Composable
    fun bindPreference(preferences: SharedPreferences, index: Int, value: Int, mask: Int, action: Function0<Unit>) {
        val labels = arrayOf("今天", "近 7 天", "全部")
        Row(
            Modifier.fillMaxWidth().clickable { action.invoke() }.padding(horizontal = 16.dp, vertical = 10.dp),
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            BasicText(labels[index.coerceIn(0, labels.size - 1)], style = TextStyle(color = TITLE, fontSize = 15.sp))
            BasicText(formatCount(rangeTotal(preferences, index, value)), style = TextStyle(color = SUBTITLE, fontSize = 15.sp))
        }
    }

    /** 按天用量柱状图（近 7 天，最右是今天），点柱子选中。 */
    @Composable
    fun render(index: Int, flags: Int, onSelect: Function1<Int, Unit>) {
        val p = prefs(LocalContext.current)
        // values[0] is six days ago and values[6] is today, so the bars run oldest to newest.
        val values = LongArray(DAYS) { p.getLong(dayKey(DAYS - 1 - it), 0L) }
        Canvas(Modifier.fillMaxWidth().height(120.dp).padding(horizontal = 16.dp).pointerInput(onSelect) {
            // Maps a tap to its bar: at width 700 each slot is 100, so x = 350 gives bar 3. The
            // clamp keeps edge taps within 0..6.
            detectTapGestures { pos -> onSelect.invoke((pos.x / (size.width.toFloat() / DAYS)).toInt().coerceIn(0, DAYS - 1)) }
        }) {
            // The floor of 1 avoids dividing by zero when all days are empty; every bar is then
            // drawn at height 0.
            val max = (values.maxOrNull() ?: 0L).coerceAtLeast(1L).toFloat()
            val slot = size.width / DAYS
            for (i in 0 until DAYS) {
                val h = size.height * (values[i] / max)
                // Each bar takes the middle 60% of its slot, leaving 20% on each side.
                drawRect(if (i == index) ACCENT else TRACK, Offset(i * slot + slot * 0.2f, size.height - h), Size(slot * 0.6f, h))
            }
        }
    }

    /** 按天用量柱状图；fullScale 为纵轴上限（0 时按最大值），photoOf 把天序号换成标签。 */
    @Composable
    fun drawPets(fullScale: Int, photoOf: Function1<Int, String>) {
        val p = prefs(LocalContext.current)
        val values = LongArray(DAYS) { p.getLong(dayKey(DAYS - 1 - it), 0L) }
        Canvas(Modifier.fillMaxWidth().height(100.dp).padding(horizontal = 16.dp)) {
            // A positive fullScale fixes the ceiling. Days above it are capped at full height
            // below.
            val max = (if (fullScale > 0) fullScale.toLong() else values.maxOrNull() ?: 0L).coerceAtLeast(1L).toFloat()
            val slot = size.width / DAYS
            for (i in 0 until DAYS) {
                val h = size.height * (values[i] / max).coerceAtMost(1f)
                drawRect(if (i == DAYS - 1) ACCENT else TRACK, Offset(i * slot + slot * 0.2f, size.height - h), Size(slot * 0.6f, h))
            }
        }
        Row(Modifier.fillMaxWidth().padding(horizontal = 16.dp)) {
            // photoOf gets days-ago values: 6 on the left down to 0 on the right, matching the
            // bars.
            for (i in DAYS - 1 downTo 0) {
                BasicText(photoOf.invoke(i), Modifier.weight(1f), style = TextStyle(color = SUBTITLE, fontSize = 10.sp))
            }
        }
    }

    /** 用量统计页。 */
    @Composable
    fun Screen(activity: Activity) {
        val p = prefs(activity)
        // Every remember(revision) below rereads the preferences only when revision changes.
        // Replies recorded while the page is open show after the next clear or a fresh
        // composition.
        var revision by remember { mutableIntStateOf(0) }
        var mode by remember { mutableIntStateOf(p.getInt("tk_view_mode", 0)) }
        var step by remember { mutableIntStateOf(p.getInt("tk_view_step", 0)) }
        val input = remember(revision) { p.getLong("tk_in", 0L) }
        val output = remember(revision) { p.getLong("tk_out", 0L) }
        val cached = remember(revision) { p.getLong("tk_cache", 0L) }
        val requests = remember(revision) { p.getLong("tk_req", 0L) }
        val peak = remember(revision) { p.getLong("tk_peak", 0L) }
        val days = remember(revision) { LongArray(DAYS) { p.getLong(dayKey(DAYS - 1 - it), 0L) } }
        Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(vertical = 8.dp)) {
            // Changing the mode resets the selected day to today.
            status(mode) { mode = it; step = 0 }
            if (mode != 2) choose(mode, step) { step = it }
            persist(p, mode, step, revision) { }
            card {
                BasicText("Token 用量", style = TextStyle(color = TITLE, fontSize = 15.sp, fontWeight = FontWeight.Bold))
                Spacer(Modifier.height(8.dp))
                BasicText(formatCount(input + output) + " Token", style = TextStyle(color = TITLE, fontSize = 30.sp))
                BasicText("输入 " + formatCount(input) + "　·　输出 " + formatCount(output), style = TextStyle(color = SUBTITLE, fontSize = 12.sp))
                Spacer(Modifier.height(8.dp))
                // The chart is scaled to the largest of the seven days, with a floor of 1.
                val max = (days.maxOrNull() ?: 0L).coerceAtLeast(1L).toFloat()
                Canvas(Modifier.fillMaxWidth().height(100.dp)) {
                    val slot = size.width / DAYS
                    for (i in 0 until DAYS) {
                        val h = size.height * (days[i] / max)
                        drawRect(if (i == DAYS - 1) ACCENT else TRACK, Offset(i * slot + slot * 0.2f, size.height - h), Size(slot * 0.6f, h))
                    }
                }
            }
            card {
                Row(Modifier.fillMaxWidth()) {
                    statItem("缓存命中", formatCount(cached), Modifier.weight(1f))
                    // The cache rate is cached over input: 300 of 1,200 gives "25%". With no input
                    // it shows a dash.
                    val rate = if (input > 0) String.format(Locale.ROOT, "%.0f%%", cached * 100.0 / input) else "—"
                    statItem("缓存率", rate, Modifier.weight(1f))
                }
            }
            card {
                Row(Modifier.fillMaxWidth()) {
                    statItem("单次峰值", formatCount(peak), Modifier.weight(1f))
                    statItem("请求次数", formatCount(requests), Modifier.weight(1f))
                }
            }
            summarize(p, mode, step, revision)
            card {
                BasicText(
                    "清空统计", Modifier.fillMaxWidth().clickable { clearPreferences(p); revision++ },
                    style = TextStyle(color = Color(0xFFE5484D), fontSize = 15.sp)
                )
            }
        }
    }
}
