package app.ui2

import android.app.Activity
import android.content.Context
import android.graphics.Typeface
import android.text.Spannable
import app.R
import app.crashlog.DiagnosticEvent
import app.crashlog.Severity
import app.crashlog.Summary
import app.doll.Action
import app.doll.ActionUsage
import app.doll.AppPrefs
import app.doll.MemoryNote
import app.norroren.nav.RouteActions
import app.cyvora.MemoryPage
import app.cyvora.SettingsPages
import app.memory.ChatModel
import app.sheet.ImportDialogs
import app.ui.ComponentStyle
import app.ui.DhColors
import app.ui.NorrorenTheme
import app.ui.StateUpdater
import app.ui2.ToggleTask
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.atomic.AtomicReference
import org.json.JSONObject

/** Several composable and callback bodies behind one class; [kind] selects the body. */
@Suppress("UNCHECKED_CAST")
class UiLambda(
    val kind: Int,
    val primary: Any?,
    val secondary: Any?,
) : Function3<Any?, Any?, Any?, Any?> {

    /**
     * Called with (title, x, y). Reads every stored pin for the doll, overwrites one title's
     * position, and writes the whole map back as a single JSON string.
     */
    private fun savePinPosition(o1: Any?, o2: Any?, o4: Any?): Any? {
        val activity = primary as Activity
        val dollId = secondary as String?
        val title = o1 as String
        val x = o2 as Float
        val y = o4 as Float
        try {
            // The loaded pins are copied into a new HashMap so that adding or replacing one entry
            // does not touch the map the loader returned.
            val nextMap = HashMap(MemoryPage.loadPins(activity, dollId))
            // A title that already has a pin keeps one entry, now holding the new coordinates.
            // Titles are unique keys.
            nextMap[title] = Pair(x, y)
            val obj = JSONObject()
            for ((nodeTitle, pos) in nextMap) {
                val posObj = JSONObject()
                // Floats are widened to Double because JSONObject stores numbers that way. For
                // example, 12.5f becomes {"x":12.5}.
                posObj.put("x", pos.first.toDouble())
                posObj.put("y", pos.second.toDouble())
                obj.put(nodeTitle, posObj)
            }
            // The key is "mem_graph_pins_" plus the doll id. A null or empty id falls back to "_",
            // so all id-less dolls share one key, "mem_graph_pins__".
            AppPrefs.prefs(activity)
                .edit()
                .putString("mem_graph_pins_" + (if (dollId.isNullOrEmpty()) "_" else dollId), obj.toString())
                .apply()
        } catch (e: Throwable) {
            // Saving pin positions is best effort.
        }
        // Any failure, from loading, JSON or prefs, is swallowed and nothing is saved. The caller
        // always gets Unit.
        return Unit
    }

    private fun renderVisionHint(o1: Any?, o2: Any?, o4: Any?): Any? {
        val modifier = o1 as u.v_2
        val composer = o2 as Q.q_2
        val changedFlags = o4 as Int
        // The composer is asked whether this body must run. If it answers no, the else branch
        // skips the group and the previous output stays on screen.
        if (composer.V(changedFlags and 0b00000001, changedFlags and 0b00010001 != 0b00010000)) {
            val chatModel = primary as ChatModel?
            val line = if (chatModel != null) {
                chatModel.name
            } else if ((secondary as String).length > 0) {
                "已失效（模型被删或关闭了视觉）"
            } else {
                "跟随当前聊天模型"
            }
            ComponentStyle.OUTLINED.SettingRow(
                "识图模型",
                line,
                null,
                null,
                2131165335,
                null,
                null,
                composer,
                12607494,
                108,
            )
            ComponentStyle.FILLED.HintText(
                "不指定时：聊天模型自己会看图就直接看图，不会看图就用本地识别（只认文字）。",
                null,
                null,
                composer,
                3078,
                6,
            )
        } else {
            // This skip path is taken when the body does not need to rerun. Every composable kind
            // here ends its else branch the same way.
            composer.Y()
        }
        return Unit
    }

    private fun renderModelPicker(o1: Any?, o2: Any?, o4: Any?): Any? {
        val modifier = o1 as u.v_2
        val composer = o2 as Q.q_2
        val changedFlags = o4 as Int
        // Passes the activity and the shared AtomicReference straight through. The reference lets
        // the dialog report a choice back outside composition.
        if (composer.V(changedFlags and 0b00000001, changedFlags and 0b00010001 != 0b00010000)) {
            ImportDialogs.DEFAULT.Content(
                primary as Activity,
                secondary as AtomicReference<*>,
                composer,
                384,
            )
        } else {
            composer.Y()
        }
        return Unit
    }

    private fun renderActionRow(o1: Any?, o2: Any?, o4: Any?): Any? {
        val composer = o2 as Q.q_2
        val changedFlags = o4 as Int
        if (composer.V(changedFlags and 0b00000001, changedFlags and 0b00010001 != 0b00010000)) {
            (primary as K1.e_2).b.e(secondary as K1.d, composer, 0)
        } else {
            composer.Y()
        }
        return Unit
    }

    /**
     * The returned value is whatever secondary builds from the provider. Every remembered slot
     * below is read in a fixed order, so reordering them would misalign the cached values.
     */
    private fun rememberColorPair(o1: Any?, o2: Any?, o4: Any?): Any? {
        val modifier = o1 as e0.p_2?
        val composer = o2 as Q.q_2
        o4 as Int
        // This group opened here is closed by q(false) just before the return. Both must stay
        // paired on every path.
        composer.e0(759876635)
        val empty = Q.l_2.a
        var c0: Any? = composer.Q()
        // The derived state is created once from primary and kept in the slot, not rebuilt on each
        // pass.
        if (c0 === empty) {
            c0 = Q.r.q(primary as Function0<*>)
            composer.o0(c0)
        }
        val derivedState = c0 as Q.a1_2
        var c1: Any? = composer.Q()
        // The animatable starts from the derived state's current value, read only at creation.
        // Later changes reach it through the effect below, not through this start value.
        if (c1 === empty) {
            val start = (derivedState.getValue() as k0.b_2).a
            c1 = m.c_2(
                k0.b_2(start),
                M.d0_2.b,
                k0.b_2(M.d0_2.c),
                8,
            )
            composer.o0(c1)
        }
        val animatable = c1 as m.c_2
        val animationKey = Unit
        val animatableChanged = composer.h(animatable)
        var c5: Any? = composer.Q()
        // The effect body is recreated whenever the animatable instance changes, so it never
        // drives a stale animatable.
        if (animatableChanged || c5 === empty) {
            c5 = M.c0_2(derivedState, animatable, null)
            composer.o0(c5)
        }
        // The effect is keyed on Unit, so it is launched once for this slot rather than relaunched
        // on recomposition.
        Q.r.f(
            composer,
            c5 as Function2<*, *, *>,
            animationKey,
        )
        val animationState = animatable.c
        val stateChanged = composer.f(animationState)
        var c6: Any? = composer.Q()
        // The provider handed to secondary is rebuilt only when the animation state object
        // changes.
        if (stateChanged || c6 === empty) {
            c6 = M.a0_2(0, animationState)
            composer.o0(c6)
        }
        val remember = (secondary as Function1<Any?, *>).invoke(c6 as Function0<*>) as e0.p_2
        composer.q(false)
        return remember
    }

    /**
     * Called with (style, start, end). Resolves a typeface for the style and spans it over [start,
     * end) of the Spannable held in primary.
     */
    private fun applyTypefaceSpan(o1: Any?, o2: Any?, o4: Any?): Any? {
        val gen = o1 as P0.F_2
        val start = o2 as Int
        val end = o4 as Int
        val family = gen.f
        val weightKey = gen.c
        // Missing weight, style and synthesis fall back to defaults: the library's default weight,
        // style 0, and synthesis 65535.
        val weight = weightKey ?: T0.l_2.f
        val rawStyle = gen.d?.a ?: 0
        val synthesis = gen.e?.a ?: 65535
        val intrinsics = (secondary as M.e0_2).e as X0.c_2
        val resolved = (intrinsics.h as T0.f_2).b(family, weight, rawStyle, synthesis)
        val typeface: Typeface
        if (resolved !is T0.t_2) {
            // Remember the pending result so the paragraph can later see that it changed.
            val previous = intrinsics.m
            // The new holder links to the previous one, so the paragraph can tell that a pending
            // result replaced earlier state.
            val cache = A1.v_2(resolved, previous)
            intrinsics.m = cache
            typeface = cache.g as Typeface
        } else {
            typeface = resolved.d as Typeface
        }
        (primary as Spannable).setSpan(
            S0.b_2(typeface, 1),
            start,
            end,
            33,
        )
        return Unit
    }

    /**
     * Clears the owner's reference held in the updater, then calls f(null) on the owner. The
     * throwable, value and context arguments are ignored.
     */
    private fun cancelJob(o1: Any?, o2: Any?, o4: Any?): Any? {
        val thr = o1 as Throwable?
        val unit = o2 as Unit?
        val context = o4 as O3.h_2?
        val updater = n4.c_2.g
        secondary as n4.b_2
        val owner = primary as n4.c_2
        // The reference is cleared before f runs, so f never sees the stale value.
        updater.set(owner, null)
        owner.f(null)
        return Unit
    }

    /**
     * Every branch reads o1, o2 and o4 by position and casts them to the types its kind expects. A
     * kind that does not match the arguments fails with a ClassCastException.
     */
    override fun invoke(o1: Any?, o2: Any?, o4: Any?): Any? {
        when (kind) {
            0 -> {
                val modifier = o1 as u.v_2
                val composer = o2 as Q.q_2
                val changedFlags = o4 as Int
                // The confirmation body for deleting an action. A null selection shows an empty
                // name inside the quotes.
                if (composer.V(changedFlags and 0b00000001, changedFlags and 0b00010001 != 0b00010000)) {
                    val selected = primary as Action?
                    val name = selected?.name ?: ""
                    val label = "确定删除「" + name + "」吗？它下面的所有帧都会被一起删掉。"
                    val colorsLocal = NorrorenTheme.LocalColors
                    N.j0_2.a(
                        label,
                        null,
                        (composer.j(colorsLocal) as DhColors).textSecondary,
                        o3.r5.d(4294967296L, 15.0f),
                        null,
                        composer.j(NorrorenTheme.LocalBodyFont) as T0.e_2,
                        0L,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        composer,
                        24576,
                        0,
                        261994,
                    )
                    val usages = secondary as List<*>
                    // The usage list and its closing note appear only when something still uses
                    // the action. The else branch opens a group with a different key so the two
                    // shapes never share slots.
                    if (!usages.isEmpty()) {
                        composer.e0(-678377813)
                        u.b_2.c(composer, u.g0_2.f(e0.m_2.a, 8.0f))
                        N.j0_2.a(
                            "⚠ 它现在还被这些地方用着：",
                            null,
                            (composer.j(colorsLocal) as DhColors).textPrimary,
                            o3.r5.d(4294967296L, 12.0f),
                            null,
                            composer.j(NorrorenTheme.LocalTitleFont) as T0.e_2,
                            0L,
                            null,
                            0L,
                            0,
                            false,
                            0,
                            0,
                            null,
                            composer,
                            24582,
                            0,
                            261994,
                        )
                        // The loop gets its own group so a changing number of usage lines keeps
                        // the nodes that follow stable.
                        composer.e0(-1822988463)
                        for (usage in usages as List<ActionUsage>) {
                            N.j0_2.a(
                                "· " + usage.label,
                                null,
                                (composer.j(NorrorenTheme.LocalColors) as DhColors).textSecondary,
                                o3.r5.d(4294967296L, 12.0f),
                                null,
                                composer.j(NorrorenTheme.LocalBodyFont) as T0.e_2,
                                0L,
                                null,
                                0L,
                                0,
                                false,
                                0,
                                0,
                                null,
                                composer,
                                24576,
                                0,
                                261994,
                            )
                        }
                        // Closes the loop group. The q(false) at 325 closes whichever branch group
                        // was opened.
                        composer.q(false)
                        N.j0_2.a(
                            "删除时会一并取消这些绑定，不会留下悬空的设置。",
                            null,
                            (composer.j(NorrorenTheme.LocalColors) as DhColors).textSecondary,
                            o3.r5.d(4294967296L, 12.0f),
                            null,
                            composer.j(NorrorenTheme.LocalBodyFont) as T0.e_2,
                            0L,
                            null,
                            0L,
                            0,
                            false,
                            0,
                            0,
                            null,
                            composer,
                            24582,
                            0,
                            261994,
                        )
                    } else {
                        composer.e0(-697475859)
                    }
                    composer.q(false)
                } else {
                    composer.Y()
                }
                return Unit
            }
            1 -> {
                val modifier = o1 as u.v_2
                val composer = o2 as Q.q_2
                val changedFlags = o4 as Int
                if (composer.V(changedFlags and 0b00000001, changedFlags and 0b00010001 != 0b00010000)) {
                    val filled = ComponentStyle.FILLED
                    val original = primary as String
                    val text = "原分组：" + original + "。改名后组里的人偶会一起跟过来。"
                    filled.HintText(
                        text,
                        null,
                        null,
                        composer,
                        3072,
                        6,
                    )
                    val valueState = secondary as Q.Z_2
                    val value = valueState.getValue() as String
                    // The change callback is created once. valueState is assumed to keep the same
                    // instance for this slot, because the callback is not rebuilt if it changes.
                    var onChange: Any? = composer.Q()
                    if (onChange === Q.l_2.a) {
                        onChange = StateUpdater(valueState, 11)
                        composer.o0(onChange)
                    }
                    filled.TextInput(
                        value,
                        onChange as (String) -> Unit,
                        null,
                        "新名字",
                        original,
                        false,
                        false,
                        0,
                        0,
                        null,
                        composer,
                        3120,
                        996,
                    )
                } else {
                    composer.Y()
                }
                return Unit
            }
            2 -> {
                val modifier = o1 as u.v_2
                val composer = o2 as Q.q_2
                val changedFlags = o4 as Int
                if (composer.V(changedFlags and 0b00000001, changedFlags and 0b00010001 != 0b00010000)) {
                    val actions = secondary as List<*>
                    val filled = ComponentStyle.FILLED
                    // An empty action list shows only a hint. Otherwise each action becomes a menu
                    // row labelled with its frame count, for example "Wave（3 帧）".
                    if (actions.isEmpty()) {
                        composer.e0(-1958273850)
                        filled.HintText(
                            "这只人偶还没有可用的动作帧。先在「动作」页里烘一次或导入一组图。",
                            null,
                            null,
                            composer,
                            3078,
                            6,
                        )
                        composer.q(false)
                    } else {
                        composer.e0(-1958172015)
                        filled.HintText(
                            "先选一个动作，再从它的帧里挑一张。",
                            null,
                            null,
                            composer,
                            3078,
                            6,
                        )
                        val size = actions.size
                        for (index in 0 until size) {
                            val action = actions[index] as Action
                            val label = action.name + "（" + action.frames.size + " 帧）"
                            val selection = primary as Q.Z_2
                            // The click callback is rebuilt when either the selection state or the
                            // row index changes, so a row never writes a stale index.
                            val changed = composer.f(selection) or composer.d(index)
                            var onClick: Any? = composer.Q()
                            if (changed || onClick === Q.l_2.a) {
                                onClick = IndexedStateAction(index, selection, 1)
                                composer.o0(onClick)
                            }
                            ComponentStyle.OUTLINED.Badge(
                                label,
                                null,
                                2131165301,
                                null,
                                null,
                                false,
                                onClick as () -> Unit,
                                composer,
                                100663680,
                                122,
                            )
                        }
                        composer.q(false)
                    }
                } else {
                    composer.Y()
                }
                return Unit
            }
            3 -> {
                val modifier = o1 as u.v_2
                val composer = o2 as Q.q_2
                val changedFlags = o4 as Int
                if (composer.V(changedFlags and 0b00000001, changedFlags and 0b00010001 != 0b00010000)) {
                    val outlined = ComponentStyle.OUTLINED
                    outlined.SectionTitle(
                        "常用端点（点一下填进上面的 API Base Url）",
                        null,
                        2131165387,
                        composer,
                        3462,
                        2,
                    )
                    // A null preset shows the placeholder label instead of an empty row.
                    val selectedPreset = (primary as Q.Z_2).getValue() as String?
                    val currentLabel = selectedPreset ?: "未选择"
                    var onClick: Any? = composer.Q()
                    // The picker-open callback is created once and keeps the first secondary state
                    // it sees.
                    if (onClick === Q.l_2.a) {
                        onClick = StateSetterAction(secondary as Q.Z_2, 3)
                        composer.o0(onClick)
                    }
                    outlined.SettingRow(
                        "选择服务",
                        currentLabel,
                        null,
                        null,
                        2131165387,
                        "内置 12 家官网与中转站写法，也可选「空白模板」自己填",
                        onClick as () -> Unit,
                        composer,
                        14376966,
                        12,
                    )
                    ComponentStyle.FILLED.HintText(
                        "自建或中转站常用「空白模板」自己填；填 http:// 地址需要打开下面的「允许明文 HTTP」。",
                        null,
                        null,
                        composer,
                        3078,
                        6,
                    )
                } else {
                    composer.Y()
                }
                return Unit
            }
            4 -> {
                val modifier = o1 as u.e0_2
                val composer = o2 as Q.q_2
                val changedFlags = o4 as Int
                if (composer.V(changedFlags and 0b00000001, changedFlags and 0b00010001 != 0b00010000)) {
                    // Three 40-wide icon buttons, each a Box with its own click route: 4, 5 and 6.
                    // Each node is created on first composition and reused after that.
                    val baseModifier = e0.m_2.a
                    val buttonSize = 40f
                    val paddedModifier = u.g0_2.j(baseModifier, buttonSize)
                    val activity = primary as Activity
                    val activityChanged = composer.h(activity)
                    var c3: Any? = composer.Q()
                    val empty = Q.l_2.a
                    // Each route callback is rebuilt only when the activity instance changes.
                    if (activityChanged || c3 === empty) {
                        c3 = RouteActions(activity, 4)
                        composer.o0(c3)
                    }
                    val clickModifier = o3.y_2.a(paddedModifier, c3 as () -> Unit, composer, 6)
                    val boxAlignment = e0.c_2.h
                    val boxMeasure = u.n_2.d(boxAlignment, false)
                    val boxKeyHash = composer.T.hashCode()
                    val boxCompositionLocals = composer.l()
                    val boxModifier = e0.a_2.c(composer, clickModifier)
                    val constructor = E0.g_2.b
                    composer.h0()
                    // While inserting, a new layout node is created. On recomposition the existing
                    // one is reused.
                    if (composer.S) {
                        composer.k(constructor)
                    } else {
                        composer.r0()
                    }
                    val setMeasurePolicy = E0.g_2.e
                    // The measure policy, locals, key hash and modifier are applied to the node in
                    // this order. Each button is closed by q(true).
                    Q.r.D(composer, setMeasurePolicy, boxMeasure)
                    val setCompositionLocals = E0.g_2.d
                    Q.r.D(composer, setCompositionLocals, boxCompositionLocals)
                    val setKeyHash = E0.g_2.f
                    Q.r.u(composer, boxKeyHash, setKeyHash)
                    val applyKeyHash = E0.g_2.g
                    Q.r.z(composer, applyKeyHash)
                    val setModifier = E0.g_2.c
                    Q.r.D(composer, setModifier, boxModifier)
                    val componentStyle = ComponentStyle.OUTLINED
                    val colors = secondary as DhColors
                    componentStyle.Icon(R.drawable.ic_config, 20.0f, colors.textSecondary, null, composer, 24630, 8)
                    composer.q(true)

                    val reviewModifier = u.g0_2.j(baseModifier, buttonSize)
                    val reviewChanged = composer.h(activity)
                    var c4: Any? = composer.Q()
                    if (reviewChanged || c4 === empty) {
                        c4 = RouteActions(activity, 5)
                        composer.o0(c4)
                    }
                    val reviewClickModifier = o3.y_2.a(reviewModifier, c4 as () -> Unit, composer, 6)
                    val reviewMeasure = u.n_2.d(boxAlignment, false)
                    val reviewKeyHash = composer.T.hashCode()
                    val reviewLocals = composer.l()
                    val reviewLayoutModifier = e0.a_2.c(composer, reviewClickModifier)
                    composer.h0()
                    if (composer.S) {
                        composer.k(constructor)
                    } else {
                        composer.r0()
                    }
                    Q.r.D(composer, setMeasurePolicy, reviewMeasure)
                    Q.r.D(composer, setCompositionLocals, reviewLocals)
                    Q.r.u(composer, reviewKeyHash, setKeyHash)
                    Q.r.z(composer, applyKeyHash)
                    Q.r.D(composer, setModifier, reviewLayoutModifier)
                    componentStyle.Icon(R.drawable.ic_memory, 20.0f, colors.textSecondary, null, composer, 24630, 8)
                    composer.q(true)

                    val exportModifier = u.g0_2.j(baseModifier, buttonSize)
                    val exportChanged = composer.h(activity)
                    var c5: Any? = composer.Q()
                    if (exportChanged || c5 === empty) {
                        c5 = RouteActions(activity, 6)
                        composer.o0(c5)
                    }
                    val exportClickModifier = o3.y_2.a(exportModifier, c5 as () -> Unit, composer, 6)
                    val exportMeasure = u.n_2.d(boxAlignment, false)
                    val exportKeyHash = composer.T.hashCode()
                    val exportLocals = composer.l()
                    val exportLayoutModifier = e0.a_2.c(composer, exportClickModifier)
                    composer.h0()
                    if (composer.S) {
                        composer.k(constructor)
                    } else {
                        composer.r0()
                    }
                    Q.r.D(composer, setMeasurePolicy, exportMeasure)
                    Q.r.D(composer, setCompositionLocals, exportLocals)
                    Q.r.u(composer, exportKeyHash, setKeyHash)
                    Q.r.z(composer, applyKeyHash)
                    Q.r.D(composer, setModifier, exportLayoutModifier)
                    componentStyle.Icon(R.drawable.sticker_export, 20.0f, colors.accent, null, composer, 24630, 8)
                    composer.q(true)
                } else {
                    composer.Y()
                }
                return Unit
            }
            5 -> {
                val modifier = o1 as u.v_2
                val composer = o2 as Q.q_2
                val changedFlags = o4 as Int
                // A row holding a weighted text column with name and chips, then a trailing CPU
                // icon. The first q(true) closes the chip row, the second the column, the third
                // the outer row.
                if (composer.V(changedFlags and 0b00000001, changedFlags and 0b00010001 != 0b00010000)) {
                    val verticalAlignment = e0.c_2.n
                    val rowModifier = e0.m_2.a
                    val arrangement = u.h_2.a
                    val rowMeasure = u.c0_2.a(arrangement, verticalAlignment, composer, 48)
                    val rowKeyHash = composer.T.hashCode()
                    val rowLocals = composer.l()
                    val rowLayoutModifier = e0.a_2.c(composer, rowModifier)
                    val constructor = E0.g_2.b
                    composer.h0()
                    if (composer.S) {
                        composer.k(constructor)
                    } else {
                        composer.r0()
                    }
                    val setMeasurePolicy = E0.g_2.e
                    Q.r.D(composer, setMeasurePolicy, rowMeasure)
                    val setCompositionLocals = E0.g_2.d
                    Q.r.D(composer, setCompositionLocals, rowLocals)
                    val setKeyHash = E0.g_2.f
                    Q.r.u(composer, rowKeyHash, setKeyHash)
                    val applyKeyHash = E0.g_2.g
                    Q.r.z(composer, applyKeyHash)
                    val setModifier = E0.g_2.c
                    Q.r.D(composer, setModifier, rowLayoutModifier)
                    // Guard taken over from the weight modifier; the weight here is constant.
                    if (!(1.0f > 0.0)) {
                        v.a_2.a("invalid weight; must be greater than zero")
                    }
                    val weightedModifier = u.N_2(1.0f, true)
                    val textMeasure = u.t_2.a(u.h_2.c, e0.c_2.p, composer, 0)
                    val textKeyHash = composer.T.hashCode()
                    val textLocals = composer.l()
                    val textLayoutModifier = e0.a_2.c(composer, weightedModifier)
                    composer.h0()
                    if (composer.S) {
                        composer.k(constructor)
                    } else {
                        composer.r0()
                    }
                    Q.r.D(composer, setMeasurePolicy, textMeasure)
                    Q.r.D(composer, setCompositionLocals, textLocals)
                    Q.r.u(composer, textKeyHash, setKeyHash)
                    Q.r.z(composer, applyKeyHash)
                    Q.r.D(composer, setModifier, textLayoutModifier)
                    val service = secondary as ChatModel
                    val colors = primary as DhColors
                    N.j0_2.a(
                        service.name,
                        null,
                        colors.textPrimary,
                        o3.r5.d(4294967296L, 15.0f),
                        null,
                        composer.j(NorrorenTheme.LocalTitleFont) as T0.e_2,
                        0L,
                        null,
                        0L,
                        2,
                        false,
                        1,
                        0,
                        null,
                        composer,
                        24576,
                        24960,
                        241514,
                    )
                    val chipGap = 6f
                    val chipPadding = u.b_2.q(rowModifier, 0.0f, chipGap, 0.0f, 0.0f, 13)
                    val chipMeasure = u.c0_2.a(arrangement, verticalAlignment, composer, 48)
                    val chipKeyHash = composer.T.hashCode()
                    val chipLocals = composer.l()
                    val chipLayoutModifier = e0.a_2.c(composer, chipPadding)
                    composer.h0()
                    if (composer.S) {
                        composer.k(constructor)
                    } else {
                        composer.r0()
                    }
                    Q.r.D(composer, setMeasurePolicy, chipMeasure)
                    Q.r.D(composer, setCompositionLocals, chipLocals)
                    Q.r.u(composer, chipKeyHash, setKeyHash)
                    Q.r.z(composer, applyKeyHash)
                    Q.r.D(composer, setModifier, chipLayoutModifier)
                    val componentStyle = ComponentStyle.FILLED
                    val type = service.type
                    // Any type other than IMAGE or EMBEDDING, including null, is labelled as a
                    // chat model.
                    val chipText = if ("IMAGE" == type) "图片" else if ("EMBEDDING" == type) "向量" else "聊天"
                    componentStyle.Chip(chipText, colors.chipContent, colors.chipBackground, null, composer, 24576)
                    u.b_2.c(composer, u.g0_2.n(rowModifier, chipGap))
                    val enabled = service.enabled
                    val stateText = if (enabled) "启用" else "禁用"
                    val disabledColor = colors.danger
                    val enabledColor = colors.success
                    componentStyle.Chip(
                        stateText,
                        if (enabled) enabledColor else disabledColor,
                        if (enabled) l0.t_2.b(enabledColor, 0.11764706f) else l0.t_2.b(disabledColor, 0.11764706f),
                        null,
                        composer,
                        24576,
                    )
                    composer.q(true)
                    composer.q(true)
                    ComponentStyle.OUTLINED.Icon(R.drawable.ic_cpu, 18.0f, colors.textSecondary, null, composer, 24630, 8)
                    composer.q(true)
                } else {
                    composer.Y()
                }
                return Unit
            }
            6 -> {
                val modifier = o1 as u.v_2
                val composer = o2 as Q.q_2
                val changedFlags = o4 as Int
                if (composer.V(changedFlags and 0b00000001, changedFlags and 0b00010001 != 0b00010000)) {
                    val verticalAlignment = e0.c_2.n
                    val rowModifier = e0.m_2.a
                    val rowMeasure = u.c0_2.a(u.h_2.a, verticalAlignment, composer, 48)
                    val rowKeyHash = composer.T.hashCode()
                    val rowLocals = composer.l()
                    val rowLayoutModifier = e0.a_2.c(composer, rowModifier)
                    val constructor = E0.g_2.b
                    composer.h0()
                    if (composer.S) {
                        composer.k(constructor)
                    } else {
                        composer.r0()
                    }
                    val setMeasurePolicy = E0.g_2.e
                    Q.r.D(composer, setMeasurePolicy, rowMeasure)
                    val setCompositionLocals = E0.g_2.d
                    Q.r.D(composer, setCompositionLocals, rowLocals)
                    val setKeyHash = E0.g_2.f
                    Q.r.u(composer, rowKeyHash, setKeyHash)
                    val applyKeyHash = E0.g_2.g
                    Q.r.z(composer, applyKeyHash)
                    val setModifier = E0.g_2.c
                    Q.r.D(composer, setModifier, rowLayoutModifier)
                    val componentStyle = ComponentStyle.OUTLINED
                    val summary = primary as Summary?
                    val iconTint: Long
                    // The icon is green only once a summary exists and reports zero issues. While
                    // the summary is still loading, it shows the danger colour.
                    if (summary != null && summary.issueCount == 0) {
                        composer.e0(1732598973)
                        iconTint = (composer.j(NorrorenTheme.LocalColors) as DhColors).success
                    } else {
                        composer.e0(1732599742)
                        iconTint = (composer.j(NorrorenTheme.LocalColors) as DhColors).danger
                    }
                    composer.q(false)
                    componentStyle.Icon(R.drawable.ic_bug_report, 20.0f, iconTint, null, composer, 24630, 8)
                    val gap = 8f
                    u.b_2.c(composer, u.g0_2.n(rowModifier, gap))
                    val title = when {
                        summary == null -> "正在读取诊断数据"
                        summary.issueCount == 0 -> "日志采集已就绪"
                        else -> "部分日志需要检查"
                    }
                    val colorsLocal = NorrorenTheme.LocalColors
                    N.j0_2.a(
                        title,
                        null,
                        (composer.j(colorsLocal) as DhColors).textPrimary,
                        0L,
                        null,
                        composer.j(NorrorenTheme.LocalTitleFont) as T0.e_2,
                        0L,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        composer,
                        0,
                        0,
                        262010,
                    )
                    composer.q(true)
                    // The "please wait" hint shows only while the summary is null. The empty group
                    // in the else branch keeps the slot structure the same.
                    if (summary == null) {
                        composer.e0(-103898206)
                        ComponentStyle.FILLED.HintText("请稍候", null, null, composer, 3078, 6)
                    } else {
                        composer.e0(1068301515)
                    }
                    composer.q(false)
                    val panelModifier = u.b_2.q(u.g0_2.a, 0.0f, 12.0f, 0.0f, 0.0f, 13)
                    val panelMeasure = u.c0_2.a(u.h_2.g(gap), e0.c_2.m, composer, 6)
                    val panelKeyHash = composer.T.hashCode()
                    val panelLocals = composer.l()
                    val panelLayoutModifier = e0.a_2.c(composer, panelModifier)
                    composer.h0()
                    if (composer.S) {
                        composer.k(constructor)
                    } else {
                        composer.r0()
                    }
                    Q.r.D(composer, setMeasurePolicy, panelMeasure)
                    Q.r.D(composer, setCompositionLocals, panelLocals)
                    Q.r.u(composer, panelKeyHash, setKeyHash)
                    Q.r.z(composer, applyKeyHash)
                    Q.r.D(composer, setModifier, panelLayoutModifier)
                    val stats = SettingsPages.DIAGNOSTICS
                    val copy = secondary as () -> Unit
                    // Each stat cell gets weight 1, so the three share the width equally. A null
                    // summary passes null counts to the cells.
                    stats.StatCell(
                        "错误",
                        summary?.errorCount,
                        (composer.j(colorsLocal) as DhColors).danger,
                        u.e0_2.a(1.0f),
                        copy,
                        composer,
                        196614,
                    )
                    stats.StatCell(
                        "警告",
                        summary?.warningCount,
                        (composer.j(colorsLocal) as DhColors).textSecondary,
                        u.e0_2.a(1.0f),
                        copy,
                        composer,
                        196614,
                    )
                    stats.StatCell(
                        "崩溃",
                        summary?.crashCount,
                        (composer.j(colorsLocal) as DhColors).danger,
                        u.e0_2.a(1.0f),
                        copy,
                        composer,
                        196614,
                    )
                    composer.q(true)
                } else {
                    composer.Y()
                }
                return Unit
            }
            7 -> {
                val modifier = o1 as u.v_2
                val composer = o2 as Q.q_2
                val changedFlags = o4 as Int
                if (composer.V(changedFlags and 0b00000001, changedFlags and 0b00010001 != 0b00010000)) {
                    val rowModifier = e0.m_2.a
                    val clickedModifier = o3.y_2.a(u.g0_2.a, primary as () -> Unit, composer, 6)
                    val columnMeasure = u.t_2.a(u.h_2.c, e0.c_2.p, composer, 0)
                    val columnKeyHash = composer.T.hashCode()
                    val columnLocals = composer.l()
                    val columnLayoutModifier = e0.a_2.c(composer, clickedModifier)
                    val constructor = E0.g_2.b
                    composer.h0()
                    if (composer.S) {
                        composer.k(constructor)
                    } else {
                        composer.r0()
                    }
                    val setMeasurePolicy = E0.g_2.e
                    Q.r.D(composer, setMeasurePolicy, columnMeasure)
                    val setCompositionLocals = E0.g_2.d
                    Q.r.D(composer, setCompositionLocals, columnLocals)
                    val setKeyHash = E0.g_2.f
                    Q.r.u(composer, columnKeyHash, setKeyHash)
                    val applyKeyHash = E0.g_2.g
                    Q.r.z(composer, applyKeyHash)
                    val setModifier = E0.g_2.c
                    Q.r.D(composer, setModifier, columnLayoutModifier)
                    val rowMeasure = u.c0_2.a(u.h_2.a, e0.c_2.n, composer, 48)
                    val rowKeyHash = composer.T.hashCode()
                    val rowLocals = composer.l()
                    val rowLayoutModifier = e0.a_2.c(composer, rowModifier)
                    composer.h0()
                    if (composer.S) {
                        composer.k(constructor)
                    } else {
                        composer.r0()
                    }
                    Q.r.D(composer, setMeasurePolicy, rowMeasure)
                    Q.r.D(composer, setCompositionLocals, rowLocals)
                    Q.r.u(composer, rowKeyHash, setKeyHash)
                    Q.r.z(composer, applyKeyHash)
                    Q.r.D(composer, setModifier, rowLayoutModifier)
                    val componentStyle = ComponentStyle.FILLED
                    val event = secondary as DiagnosticEvent
                    // The severity label is chosen by ordinal, so reordering Severity entries
                    // would relabel events. An ordinal above 3 throws.
                    val severityLabel = when (event.severity.ordinal) {
                        0 -> "信息"
                        1 -> "警告"
                        2 -> "错误"
                        3 -> "崩溃"
                        else -> throw K0.e_2()
                    }
                    val warning = Severity.WARNING
                    val severity = event.severity
                    val contentColor: Long
                    // Warnings use the secondary text colour and every other severity uses the
                    // danger colour. Text and background are picked separately but by the same
                    // rule.
                    if (severity == warning) {
                        composer.e0(-115428158)
                        contentColor = (composer.j(NorrorenTheme.LocalColors) as DhColors).textSecondary
                    } else {
                        composer.e0(-115427358)
                        contentColor = (composer.j(NorrorenTheme.LocalColors) as DhColors).danger
                    }
                    composer.q(false)
                    val backgroundBase: Long
                    if (severity == warning) {
                        composer.e0(-115424414)
                        backgroundBase = (composer.j(NorrorenTheme.LocalColors) as DhColors).textSecondary
                    } else {
                        composer.e0(-115423614)
                        backgroundBase = (composer.j(NorrorenTheme.LocalColors) as DhColors).danger
                    }
                    composer.q(false)
                    componentStyle.Chip(
                        severityLabel,
                        contentColor,
                        l0.t_2.b(backgroundBase, 0.11764706f),
                        null,
                        composer,
                        24576,
                    )
                    // Guard taken over from the weight modifier; the weight here is constant.
                    if (!(1.0f > 0.0)) {
                        v.a_2.a("invalid weight; must be greater than zero")
                    }
                    u.b_2.c(composer, u.N_2(1.0f, true))
                    val timestamp = event.timestamp
                    // A zero or negative timestamp means it was never recorded. Otherwise it is
                    // formatted in US locale, for example "03-07 14:05:09".
                    val timeText = if (timestamp <= 0L) {
                        "未采集"
                    } else {
                        // A new SimpleDateFormat is built on every pass because the class is not
                        // thread safe and is cheap here.
                        SimpleDateFormat("MM-dd HH:mm:ss", Locale.US).format(Date(timestamp))
                    }
                    val colorsLocal = NorrorenTheme.LocalColors
                    N.j0_2.a(
                        timeText,
                        null,
                        (composer.j(colorsLocal) as DhColors).textSecondary,
                        o3.r5.d(4294967296L, 12.0f),
                        null,
                        null,
                        0L,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        composer,
                        24576,
                        0,
                        262122,
                    )
                    composer.q(true)
                    val messageModifier = u.b_2.q(rowModifier, 0.0f, 10.0f, 0.0f, 0.0f, 13)
                    val messageColor = (composer.j(colorsLocal) as DhColors).textPrimary
                    val messageFont = composer.j(NorrorenTheme.LocalTitleFont) as T0.e_2
                    N.j0_2.a(
                        event.message,
                        messageModifier,
                        messageColor,
                        0L,
                        null,
                        messageFont,
                        0L,
                        null,
                        0L,
                        2,
                        false,
                        2,
                        0,
                        null,
                        composer,
                        48,
                        24960,
                        241528,
                    )
                    val detailModifier = u.b_2.q(rowModifier, 0.0f, 5.0f, 0.0f, 0.0f, 13)
                    val detailColor = (composer.j(colorsLocal) as DhColors).textSecondary
                    val detailSize = o3.r5.d(4294967296L, 12.0f)
                    N.j0_2.a(
                        event.detail,
                        detailModifier,
                        detailColor,
                        detailSize,
                        null,
                        null,
                        0L,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        composer,
                        24624,
                        0,
                        262120,
                    )
                    val tag = event.tag()
                    N.j0_2.a(
                        "重复 " + event.repeatCount + " 次 · " + tag,
                        u.b_2.q(rowModifier, 0.0f, 9.0f, 0.0f, 0.0f, 13),
                        (composer.j(colorsLocal) as DhColors).textSecondary,
                        o3.r5.d(4294967296L, 12.0f),
                        null,
                        null,
                        0L,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        composer,
                        24624,
                        0,
                        262120,
                    )
                    composer.q(true)
                } else {
                    composer.Y()
                }
                return Unit
            }
            8 -> {
                val modifier = o1 as u.v_2
                val composer = o2 as Q.q_2
                val changedFlags = o4 as Int
                if (composer.V(changedFlags and 0b00000001, changedFlags and 0b00010001 != 0b00010000)) {
                    val page = SettingsPages.GENERAL
                    val holder = secondary as A1.A_2
                    page.Content(primary as Context, holder, composer, 0)
                } else {
                    composer.Y()
                }
                return Unit
            }
            9 -> {
                val modifier = o1 as u.v_2
                val composer = o2 as Q.q_2
                val changedFlags = o4 as Int
                if (composer.V(changedFlags and 0b00000001, changedFlags and 0b00010001 != 0b00010000)) {
                    val note = primary as MemoryNote
                    N.j0_2.a(
                        note.content,
                        null,
                        (secondary as DhColors).textPrimary,
                        o3.r5.d(4294967296L, 15.0f),
                        null,
                        composer.j(NorrorenTheme.LocalBodyFont) as T0.e_2,
                        0L,
                        null,
                        o3.r5.d(4294967296L, 21.0f),
                        0,
                        false,
                        0,
                        0,
                        null,
                        composer,
                        24576,
                        48,
                        259946,
                    )
                    u.b_2.c(composer, u.g0_2.f(e0.m_2.a, 10.0f))
                    val folder = note.folder
                    // An empty folder is shown as uncategorised and empty tags as none. Tags are
                    // joined with single spaces.
                    MemoryPage.InfoRow("文件夹", if (folder.length == 0) "未分类" else folder, composer, 6)
                    MemoryPage.InfoRow(
                        "标签",
                        if (note.tags.isEmpty()) "无" else note.tags.joinToString(" "),
                        composer,
                        6,
                    )
                    val source = note.source
                    // Any source other than "manual" or "chat" is shown as recorded automatically
                    // by the AI.
                    MemoryPage.InfoRow(
                        "来源",
                        if (source == "manual") {
                            "手动添加"
                        } else if (source == "chat") {
                            "从聊天存下"
                        } else {
                            "AI 自动记下"
                        },
                        composer,
                        6,
                    )
                    MemoryPage.InfoRow("重要度", MemoryPage.formatScore(note.importance), composer, 6)
                    MemoryPage.InfoRow("可信度", MemoryPage.formatScore(note.confidence), composer, 6)
                    MemoryPage.InfoRow("创建", MemoryPage.formatTime(note.createdAt), composer, 6)
                    MemoryPage.InfoRow("更新", MemoryPage.formatTime(note.updatedAt), composer, 6)
                } else {
                    composer.Y()
                }
                return Unit
            }
            10 -> {
                val modifier = o1 as u.v_2
                val composer = o2 as Q.q_2
                val changedFlags = o4 as Int
                if (composer.V(changedFlags and 0b00000001, changedFlags and 0b00010001 != 0b00010000)) {
                    val available = primary as ArrayList<*>
                    val filled = ComponentStyle.FILLED
                    if (available.isEmpty()) {
                        composer.e0(431145494)
                        filled.HintText(
                            "暂时没有别的记忆可以关联。先多记几条吧。",
                            null,
                            null,
                            composer,
                            3078,
                            6,
                        )
                        composer.q(false)
                    } else {
                        composer.e0(431245159)
                        composer.e0(983746037)
                        // At most 12 notes are listed. The hint below reports the rest, for
                        // example 15 available gives 3 unlisted.
                        val shown = available.take(12) as List<MemoryNote>
                        for (note in shown) {
                            val selection = secondary as Q.Z_2
                            val selected = (selection.getValue() as Set<*>).contains(note.title)
                            // The toggle callback is rebuilt when the selection state or the note
                            // changes. Selection is matched by note title, so notes with the same
                            // title toggle together.
                            val changed = composer.f(selection) or composer.h(note)
                            var onClick: Any? = composer.Q()
                            if (changed || onClick === Q.l_2.a) {
                                onClick = ToggleTask(23, note, selection)
                                composer.o0(onClick)
                            }
                            ComponentStyle.OUTLINED.CheckRow(
                                note.title,
                                selected,
                                null,
                                onClick as () -> Unit,
                                composer,
                                24576,
                            )
                        }
                        composer.q(false)
                        if (available.size > 12) {
                            composer.e0(431790449)
                            filled.HintText(
                                "还有 " + (available.size - 12) + " 条没列出；可以用图谱里的搜索先找到它。",
                                null,
                                null,
                                composer,
                                3072,
                                6,
                            )
                        } else {
                            composer.e0(394710977)
                        }
                        // The first q(false) closes the branch opened at 1117/1128, and the second
                        // closes the group opened at 1095.
                        composer.q(false)
                        composer.q(false)
                    }
                } else {
                    composer.Y()
                }
                return Unit
            }
            11 -> return savePinPosition(o1, o2, o4)
            12 -> return renderVisionHint(o1, o2, o4)
            13 -> return renderModelPicker(o1, o2, o4)
            14 -> return renderActionRow(o1, o2, o4)
            15 -> return rememberColorPair(o1, o2, o4)
            16 -> return applyTypefaceSpan(o1, o2, o4)
            17 -> return cancelJob(o1, o2, o4)
            else -> {
                val modifier = o1 as u.v_2?
                val composer = o2 as Q.q_2
                val changedFlags = o4 as Int
                if (composer.V(changedFlags and 0b00000001, changedFlags and 0b00010001 != 0b00010000)) {
                    // The builder is created once per slot and reused across recompositions. Its
                    // list is cleared before primary fills it, so entries from the previous pass
                    // never pile up.
                    var composerValue: Any? = composer.Q()
                    if (composerValue === Q.l_2.a) {
                        composerValue = p.d()
                        composer.o0(composerValue)
                    }
                    val builder = composerValue as p.d
                    // The clear has to come before primary runs. Otherwise every recomposition
                    // would add a second copy of each entry.
                    builder.a.clear()
                    (primary as Function1<p.d, *>).invoke(builder)
                    builder.a(
                        secondary as p.c_2,
                        composer,
                        0,
                    )
                } else {
                    composer.Y()
                }
                return Unit
            }
        }
    }

    /**
     * Secondary constructor for kind 2: the selection state goes into primary and the action list
     * into secondary, the reverse of the argument order.
     */
    constructor(f1: List<*>, e1: Q.Z_2) : this(2, e1, f1)
}
