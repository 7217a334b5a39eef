/*
 * Renders a set of small Compose UI pieces, plus one preferences write, behind a single
 * three-argument function class. The integer kind chooses which body runs. The composable kinds
 * take a layout scope, the Composer and a changed-flags Int as their three arguments, and they
 * emit text, rows and layout nodes directly through composer calls. Kind 11 instead takes a title
 * and two coordinates and stores them. Each instance carries two captured values, primary and
 * secondary, whose expected types depend on kind, so whoever builds an instance must pair the kind
 * with matching values or the casts fail. Replace groups and layout nodes are opened and closed in
 * matched pairs, and click callbacks are cached in composer slots and rebuilt when the inputs they
 * capture change.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.ui2

import androidx.compose.runtime.Composer
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import material.Texts
import app.ui3.pack
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.Modifier
import app.ui.ComposeCalls
import app.ui3.padding as paddingOf
import app.ui.spacer
import app.core.ClickableKt
import app.ui.ArrangementValues
import app.ui.spacedBy
import app.ui.size
import app.ui.width
import app.ui.height
import app.ui.ComposeValues
import app.ui.AlignmentValues
import app.ui.set as updaterSet
import app.ui.init as updaterInit
import app.ui.NodeShims
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf

import android.app.Activity
import android.content.Context
import android.graphics.Typeface
import android.text.Spannable
import app.R
import app.crashlog.DiagnosticEvent
import app.crashlog.Severity
import app.crashlog.Summary
import app.doll.Action
import app.doll.TextLabel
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
import app.ui2.StateUpdater
import app.ui.StateSetterLambda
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
     * Kind 11 body. The arguments are a node title and its x and y floats. Primary must be the
     * Activity used for storage, and secondary is the doll id, which may be null. The method
     * merges the new pin into the saved pin map and writes the whole map back.
     */
    private fun savePinPosition(o1: Any?, o2: Any?, o4: Any?): Any? {
        // The argument casts run before the try block, so an argument of the wrong type still
        // throws. Only failures while loading, building the JSON or writing preferences are
        // swallowed below.
        val activity = primary as Activity
        val dollId = secondary as String?
        val title = o1 as String
        val x = o2 as Float
        val y = o4 as Float
        try {
            // The loaded pins are copied into a mutable HashMap so the new entry can be added. A
            // title that is already present is overwritten, so each title keeps exactly one
            // position. The unchecked cast assumes the loader returns String keys mapped to Float
            // pairs.
            val nextMap = HashMap(MemoryPage.loadNodePinsByDollId(activity, dollId) as Map<String, Pair<Float, Float>>)
            nextMap[title] = Pair(x, y)
            // The JSON is rebuilt from scratch on every save. It has the shape {"title": {"x": ..,
            // "y": ..}}, one entry per pin, and the whole object is stored as one string.
            val obj = JSONObject()
            for ((nodeTitle, pos) in nextMap) {
                val posObj = JSONObject()
                // The floats are converted so that JSONObject.put takes its double overload
                // instead of storing boxed Float objects.
                posObj.put("x", pos.first.toDouble())
                posObj.put("y", pos.second.toDouble())
                obj.put(nodeTitle, posObj)
            }
            // The key suffix is the doll id, or "_" when the id is null or empty. A null id gives
            // "mem_graph_pins__" and the id "abc" gives "mem_graph_pins_abc". apply() commits the
            // edit in memory and writes it to disk asynchronously.
            AppPrefs.prefs(activity)
                .edit()
                .putString("mem_graph_pins_" + (if (dollId.isNullOrEmpty()) "_" else dollId), obj.toString())
                .apply()
        } catch (e: Throwable) {
            // Saving pin positions is best effort.
        }
        // Unit is returned because Function3 here is typed to return Any?.
        return Unit
    }

    /**
     * Kind 12 body. It shows the image-recognition model row and a fallback hint. Primary is the
     * resolved ChatModel or null, and secondary is a non-null String.
     */
    private fun renderVisionHint(o1: Any?, o2: Any?, o4: Any?): Any? {
        val modifier = o1 as ColumnScope
        val composer = o2 as Composer
        val changedFlags = o4 as Int
        // This skip check is shared by every composable kind. With flags of 16, masking with 17
        // gives 16, so the first argument is false and bit 0 is clear, and the composer is allowed
        // to skip. With 17 or 1 the body runs. When shouldExecute returns false, skipToGroupEnd
        // keeps the slot table aligned.
        if (composer.shouldExecute(changedFlags and 0b00010001 != 0b00010000, changedFlags and 0b00000001)) {
            // The label is picked in three steps. A model that resolved shows its name. A null
            // model with a non-empty secondary string shows the "no longer valid" text. A null
            // model with an empty string shows "follow the current chat model".
            val chatModel = primary as ChatModel?
            val line = if (chatModel != null) {
                chatModel.name
            } else if ((secondary as String).length > 0) {
                "已失效（模型被删或关闭了视觉）"
            } else {
                "跟随当前聊天模型"
            }
            // The row's title is fixed and only the second text changes with the case chosen
            // above. No click handler is passed here.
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
            // The hint always follows the row and describes what happens when no model is chosen:
            // the chat model reads the image itself if it can, and otherwise local text-only
            // recognition is used.
            ComponentStyle.FILLED.HintText(
                "不指定时：聊天模型自己会看图就直接看图，不会看图就用本地识别（只认文字）。",
                null,
                null,
                composer,
                3078,
                6,
            )
        } else {
            // Taken when shouldExecute allows a skip. It leaves the previously emitted content in
            // place.
            composer.skipToGroupEnd()
        }
        return Unit
    }

    /**
     * Kind 13 body. It only forwards primary as an Activity and secondary as an AtomicReference to
     * the import dialog content, under the same skip check as the other composable kinds.
     */
    private fun renderModelPicker(o1: Any?, o2: Any?, o4: Any?): Any? {
        val modifier = o1 as ColumnScope
        val composer = o2 as Composer
        val changedFlags = o4 as Int
        if (composer.shouldExecute(changedFlags and 0b00010001 != 0b00010000, changedFlags and 0b00000001)) {
            // Both casts are unchecked at the call. A wrong primary fails at once, and the
            // AtomicReference's element type is not checked here.
            ImportDialogs.INSTANCE.Content(
                primary as Activity,
                secondary as AtomicReference<*>,
                composer,
                384,
            )
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }

    /**
     * Dispatches on kind. Kinds 0 to 10 are written inline and 11 to 13 go to the private methods
     * above. Any kind without a branch throws IllegalArgumentException naming the value. Every
     * branch returns Unit.
     */
    override fun invoke(o1: Any?, o2: Any?, o4: Any?): Any? {
        when (kind) {
            // Kind 0 is the delete-confirmation body for an action. Primary is the Action or null,
            // and secondary is a list of TextLabel usages that may be empty.
            0 -> {
                val modifier = o1 as ColumnScope
                val composer = o2 as Composer
                val changedFlags = o4 as Int
                if (composer.shouldExecute(changedFlags and 0b00010001 != 0b00010000, changedFlags and 0b00000001)) {
                    val selected = primary as Action?
                    val name = selected?.name ?: ""
                    val label = "确定删除「" + name + "」吗？它下面的所有帧都会被一起删掉。"
                    // Reading theme values through consume subscribes this body to them, so it
                    // recomposes when the colors or typography change.
                    val colorsLocal = NorrorenTheme.dhColorsLocal
                    Texts.text(
                        label,
                        null,
                        (composer.consume(colorsLocal) as DhColors).subtitle,
                        pack(4294967296L, 15.0f),
                        null,
                        composer.consume(NorrorenTheme.typographyLocal) as FontFamily,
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
                    // The usages list decides which of two replace groups opens. Both branches
                    // open exactly one group, and the shared endReplaceGroup after the if/else
                    // closes it.
                    val usages = secondary as List<*>
                    if (!usages.isEmpty()) {
                        // The group key differs from the else branch's key. This lets the composer
                        // replace the usage block, rather than diff it, when the list changes
                        // between empty and non-empty.
                        composer.startReplaceGroup(-678377813)
                        spacer(composer, height(Modifier, 8.0f))
                        Texts.text(
                            "⚠ 它现在还被这些地方用着：",
                            null,
                            (composer.consume(colorsLocal) as DhColors).title,
                            pack(4294967296L, 12.0f),
                            null,
                            composer.consume(NorrorenTheme.fontLocal) as FontFamily,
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
                        // A nested group wraps the loop so that a changing number of usage lines
                        // stays inside its own slot range. It is closed right after the loop.
                        composer.startReplaceGroup(-1822988463)
                        // The unchecked cast means every element must be a TextLabel, and a
                        // different element type fails inside the loop. Each line is shown with a
                        // "· " prefix.
                        for (usage in usages as List<TextLabel>) {
                            Texts.text(
                                "· " + usage.text,
                                null,
                                (composer.consume(NorrorenTheme.dhColorsLocal) as DhColors).subtitle,
                                pack(4294967296L, 12.0f),
                                null,
                                composer.consume(NorrorenTheme.typographyLocal) as FontFamily,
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
                        composer.endReplaceGroup()
                        // After the list comes a fixed line saying the deletion also removes these
                        // bindings.
                        Texts.text(
                            "删除时会一并取消这些绑定，不会留下悬空的设置。",
                            null,
                            (composer.consume(NorrorenTheme.dhColorsLocal) as DhColors).subtitle,
                            pack(4294967296L, 12.0f),
                            null,
                            composer.consume(NorrorenTheme.typographyLocal) as FontFamily,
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
                        // Opens an empty group under a different key so the shared close below
                        // still has a matching start.
                        composer.startReplaceGroup(-697475859)
                    }
                    // Closes whichever group the if or else branch opened. Removing either start
                    // or this end would unbalance the slot table.
                    composer.endReplaceGroup()
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            // Kind 1 is the group-rename body. Primary is the original group name, and secondary
            // is a MutableState holding the new name as a String.
            1 -> {
                val modifier = o1 as ColumnScope
                val composer = o2 as Composer
                val changedFlags = o4 as Int
                if (composer.shouldExecute(changedFlags and 0b00010001 != 0b00010000, changedFlags and 0b00000001)) {
                    val filled = ComponentStyle.FILLED
                    val original = primary as String
                    // The hint quotes the original name and says that the dolls in the group move
                    // along with the rename.
                    val text = "原分组：" + original + "。改名后组里的人偶会一起跟过来。"
                    filled.HintText(
                        text,
                        null,
                        null,
                        composer,
                        3072,
                        6,
                    )
                    // The state is cast without a type check. The value cast just below fails if
                    // the state holds anything other than a String.
                    val valueState = secondary as MutableState<Any?>
                    val value = valueState.value as String
                    // The change callback is remembered without keys. It is built on first
                    // composition, when the slot reads as Composer.Empty, and then stays bound to
                    // that first state object for the life of this slot.
                    var onChange: Any? = composer.rememberedValue()
                    if (onChange === Composer.Empty) {
                        onChange = StateSetterLambda(valueState, 11)
                        composer.updateRememberedValue(onChange)
                    }
                    // The input shows the current state value and writes edits through the
                    // remembered setter. The original name is passed again as a later argument,
                    // alongside the "new name" label.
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
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            // Kind 2 is the action-frame picker. Primary is the selection MutableState and
            // secondary is the list of Action values. The secondary constructor at the end builds
            // this kind.
            2 -> {
                val modifier = o1 as ColumnScope
                val composer = o2 as Composer
                val changedFlags = o4 as Int
                if (composer.shouldExecute(changedFlags and 0b00010001 != 0b00010000, changedFlags and 0b00000001)) {
                    val actions = secondary as List<*>
                    val filled = ComponentStyle.FILLED
                    // An empty list shows only the hint to bake or import frames on the actions
                    // page first. Otherwise an instruction hint and one badge per action follow.
                    // Each branch opens and closes its own keyed group.
                    if (actions.isEmpty()) {
                        composer.startReplaceGroup(-1958273850)
                        filled.HintText(
                            "这只人偶还没有可用的动作帧。先在「动作」页里烘一次或导入一组图。",
                            null,
                            null,
                            composer,
                            3078,
                            6,
                        )
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(-1958172015)
                        filled.HintText(
                            "先选一个动作，再从它的帧里挑一张。",
                            null,
                            null,
                            composer,
                            3078,
                            6,
                        )
                        // The loop uses indices because the index, not the Action, is what the
                        // click callback records.
                        val size = actions.size
                        for (index in 0 until size) {
                            val action = actions[index] as Action
                            // The label joins the action name and its frame count. An action named
                            // "wave" with 8 frames shows "wave（8 帧）".
                            val label = action.name + "（" + action.frames.size + " 帧）"
                            // The selection state is re-read on every iteration, but it is the
                            // same primary object each time.
                            val selection = primary as MutableState<Any?>
                            // The non-short-circuit or makes both changed calls run on every pass.
                            // Each call consumes a slot, so skipping one would shift the slots
                            // that follow. The callback is rebuilt when either the state or the
                            // index differs.
                            val changed = composer.changed(selection) or composer.changed(index)
                            var onClick: Any? = composer.rememberedValue()
                            if (changed || onClick === Composer.Empty) {
                                // The new ToggleTask captures this index and the selection state,
                                // along with the constant 1.
                                onClick = ToggleTask(index, selection, 1)
                                composer.updateRememberedValue(onClick)
                            }
                            // Every badge uses the same icon and style and differs only in label
                            // and callback.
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
                        // Closes the non-empty group opened before the instruction hint, after all
                        // badges.
                        composer.endReplaceGroup()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            // Kind 3 is the endpoint-preset section. Primary is the state holding the chosen
            // preset name, or null. Secondary is the state handed to the row's click action.
            3 -> {
                val modifier = o1 as ColumnScope
                val composer = o2 as Composer
                val changedFlags = o4 as Int
                if (composer.shouldExecute(changedFlags and 0b00010001 != 0b00010000, changedFlags and 0b00000001)) {
                    val outlined = ComponentStyle.OUTLINED
                    outlined.sectionTitle(
                        "常用端点（点一下填进上面的 API Base Url）",
                        null,
                        2131165387,
                        composer,
                        3462,
                        2,
                    )
                    // The value is read from the state, so recomposition picks up a new preset. A
                    // null value is shown as "not selected".
                    val selectedPreset = (primary as MutableState<Any?>).value as String?
                    val currentLabel = selectedPreset ?: "未选择"
                    // Like kind 1's setter, this StateSetterAction is remembered without keys. It
                    // is built once and keeps the secondary state object it first saw.
                    var onClick: Any? = composer.rememberedValue()
                    if (onClick === Composer.Empty) {
                        onClick = StateSetterAction(secondary as MutableState<Any?>, 3)
                        composer.updateRememberedValue(onClick)
                    }
                    // The row shows the current choice and carries a fixed description of the
                    // built-in presets and the blank template. Tapping it runs the remembered
                    // action.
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
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            // Kind 4 puts three 40-unit icon buttons in a RowScope. Primary is the Activity, and
            // secondary is the DhColors used for the tints. Each button is a centered box node
            // holding one icon.
            4 -> {
                val modifier = o1 as RowScope
                val composer = o2 as Composer
                val changedFlags = o4 as Int
                if (composer.shouldExecute(changedFlags and 0b00010001 != 0b00010000, changedFlags and 0b00000001)) {
                    val baseModifier = Modifier
                    // The same size is reused for all three buttons, so they line up evenly in the
                    // row.
                    val buttonSize = 40f
                    val paddedModifier = size(baseModifier, buttonSize)
                    val activity = primary as Activity
                    // changedInstance compares the Activity by identity. A new Activity instance
                    // rebuilds the callback, so it never holds on to an old one.
                    val activityChanged = composer.changedInstance(activity)
                    var c3: Any? = composer.rememberedValue()
                    val empty = Composer.Empty
                    // The first button's callback is RouteActions with code 4. The other two
                    // buttons use 5 and 6 with the same remember pattern, each in its own slot.
                    if (activityChanged || c3 === empty) {
                        c3 = RouteActions(activity, 4)
                        composer.updateRememberedValue(c3)
                    }
                    // The click modifier wraps the sized modifier, so the whole 40-unit box is the
                    // tap target.
                    val clickModifier = ClickableKt.clickableWithPressIndication(paddedModifier, c3 as () -> Unit, composer, 6)
                    val boxAlignment = AlignmentValues.Center
                    // The box policy centers its single child, the icon, and is requested again
                    // for each button.
                    val boxMeasure = ComposeCalls.maybeCachedBoxMeasurePolicy(boxAlignment, false)
                    val boxKeyHash = composer.compositeKeyHashCode.hashCode()
                    val boxCompositionLocals = composer.currentCompositionLocalMap
                    val boxModifier = ComposeCalls.materializeModifier(composer, clickModifier)
                    val constructor = NodeShims.Constructor
                    // Node emission order matters. startReusableNode comes first, then createNode
                    // on first insertion or useNode to reuse the existing node, then the measure
                    // policy, locals, key hash and modifier, then the children, then endNode. Each
                    // later node in this class follows the same sequence.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    val setMeasurePolicy = NodeShims.SetMeasurePolicy
                    updaterSet(composer, setMeasurePolicy, boxMeasure)
                    val setCompositionLocals = NodeShims.SetResolvedCompositionLocals
                    updaterSet(composer, setCompositionLocals, boxCompositionLocals)
                    val setKeyHash = NodeShims.SetCompositeKeyHash
                    updaterSet(composer, boxKeyHash, setKeyHash)
                    val applyKeyHash = NodeShims.ApplyOnDeactivatedNodeAssertion
                    updaterInit(composer, applyKeyHash)
                    val setModifier = NodeShims.SetModifier
                    updaterSet(composer, setModifier, boxModifier)
                    val componentStyle = ComponentStyle.OUTLINED
                    val colors = secondary as DhColors
                    // The first icon uses the subtitle tint, as the second does. Only the third
                    // differs.
                    componentStyle.Icon(R.drawable.ic_config, 20.0f, colors.subtitle, null, composer, 24630, 8)
                    composer.endNode()

                    // The second button is built the same way with its own remembered callback and
                    // node. Its ordering relative to the first decides its position in the row.
                    val reviewModifier = size(baseModifier, buttonSize)
                    val reviewChanged = composer.changedInstance(activity)
                    var c4: Any? = composer.rememberedValue()
                    if (reviewChanged || c4 === empty) {
                        c4 = RouteActions(activity, 5)
                        composer.updateRememberedValue(c4)
                    }
                    val reviewClickModifier = ClickableKt.clickableWithPressIndication(reviewModifier, c4 as () -> Unit, composer, 6)
                    val reviewMeasure = ComposeCalls.maybeCachedBoxMeasurePolicy(boxAlignment, false)
                    val reviewKeyHash = composer.compositeKeyHashCode.hashCode()
                    val reviewLocals = composer.currentCompositionLocalMap
                    val reviewLayoutModifier = ComposeCalls.materializeModifier(composer, reviewClickModifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    updaterSet(composer, setMeasurePolicy, reviewMeasure)
                    updaterSet(composer, setCompositionLocals, reviewLocals)
                    updaterSet(composer, reviewKeyHash, setKeyHash)
                    updaterInit(composer, applyKeyHash)
                    updaterSet(composer, setModifier, reviewLayoutModifier)
                    componentStyle.Icon(R.drawable.ic_memory, 20.0f, colors.subtitle, null, composer, 24630, 8)
                    composer.endNode()

                    // The third button differs from the others in its drawable and route code.
                    val exportModifier = size(baseModifier, buttonSize)
                    val exportChanged = composer.changedInstance(activity)
                    var c5: Any? = composer.rememberedValue()
                    if (exportChanged || c5 === empty) {
                        c5 = RouteActions(activity, 6)
                        composer.updateRememberedValue(c5)
                    }
                    val exportClickModifier = ClickableKt.clickableWithPressIndication(exportModifier, c5 as () -> Unit, composer, 6)
                    val exportMeasure = ComposeCalls.maybeCachedBoxMeasurePolicy(boxAlignment, false)
                    val exportKeyHash = composer.compositeKeyHashCode.hashCode()
                    val exportLocals = composer.currentCompositionLocalMap
                    val exportLayoutModifier = ComposeCalls.materializeModifier(composer, exportClickModifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    updaterSet(composer, setMeasurePolicy, exportMeasure)
                    updaterSet(composer, setCompositionLocals, exportLocals)
                    updaterSet(composer, exportKeyHash, setKeyHash)
                    updaterInit(composer, applyKeyHash)
                    updaterSet(composer, setModifier, exportLayoutModifier)
                    // This is the only icon in the row that uses the accent color instead of
                    // subtitle.
                    componentStyle.Icon(R.drawable.sticker_export, 20.0f, colors.accent, null, composer, 24630, 8)
                    // Closes the third box. Each box's endNode must come before the next box's
                    // startReusableNode, or the icons would nest.
                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            // Kind 5 is a service row. Secondary is the ChatModel and primary is the DhColors, the
            // reverse of what several other kinds use. The tree is an outer row holding a weighted
            // column (name plus chip row) followed by an icon.
            5 -> {
                val modifier = o1 as ColumnScope
                val composer = o2 as Composer
                val changedFlags = o4 as Int
                if (composer.shouldExecute(changedFlags and 0b00010001 != 0b00010000, changedFlags and 0b00000001)) {
                    val verticalAlignment = AlignmentValues.CenterVertically
                    val rowModifier = Modifier
                    val arrangement = ArrangementValues.Start
                    // Start arrangement with vertical centering lines up the text column and the
                    // trailing icon.
                    val rowMeasure = ComposeCalls.rowMeasurePolicy(arrangement, verticalAlignment, composer, 48)
                    val rowKeyHash = composer.compositeKeyHashCode.hashCode()
                    val rowLocals = composer.currentCompositionLocalMap
                    val rowLayoutModifier = ComposeCalls.materializeModifier(composer, rowModifier)
                    val constructor = NodeShims.Constructor
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    val setMeasurePolicy = NodeShims.SetMeasurePolicy
                    updaterSet(composer, setMeasurePolicy, rowMeasure)
                    val setCompositionLocals = NodeShims.SetResolvedCompositionLocals
                    updaterSet(composer, setCompositionLocals, rowLocals)
                    val setKeyHash = NodeShims.SetCompositeKeyHash
                    updaterSet(composer, rowKeyHash, setKeyHash)
                    val applyKeyHash = NodeShims.ApplyOnDeactivatedNodeAssertion
                    updaterInit(composer, applyKeyHash)
                    val setModifier = NodeShims.SetModifier
                    updaterSet(composer, setModifier, rowLayoutModifier)
                    // Guard taken over from the weight modifier; the weight here is constant.
                    if (!(1.0f > 0.0)) {
                        throw IllegalArgumentException("invalid weight; must be greater than zero")
                    }
                    // A weight of 1 with fill set to true makes the column take all the width the
                    // trailing icon leaves free.
                    val weightedModifier = ComposeCalls.weight(1.0f, true)
                    // A top-start column stacks the name above the chip row.
                    val textMeasure = ComposeCalls.columnMeasurePolicy(ArrangementValues.Top, AlignmentValues.Start, composer, 0)
                    val textKeyHash = composer.compositeKeyHashCode.hashCode()
                    val textLocals = composer.currentCompositionLocalMap
                    val textLayoutModifier = ComposeCalls.materializeModifier(composer, weightedModifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    updaterSet(composer, setMeasurePolicy, textMeasure)
                    updaterSet(composer, setCompositionLocals, textLocals)
                    updaterSet(composer, textKeyHash, setKeyHash)
                    updaterInit(composer, applyKeyHash)
                    updaterSet(composer, setModifier, textLayoutModifier)
                    // A model of any other type fails on this cast.
                    val service = secondary as ChatModel
                    val colors = primary as DhColors
                    Texts.text(
                        service.name,
                        null,
                        colors.title,
                        pack(4294967296L, 15.0f),
                        null,
                        composer.consume(NorrorenTheme.fontLocal) as FontFamily,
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
                    // One gap value is used both for the chip row's padding and for the spacer
                    // between the two chips.
                    val chipGap = 6f
                    val chipPadding = paddingOf(rowModifier, 0.0f, chipGap, 0.0f, 0.0f, 13)
                    val chipMeasure = ComposeCalls.rowMeasurePolicy(arrangement, verticalAlignment, composer, 48)
                    val chipKeyHash = composer.compositeKeyHashCode.hashCode()
                    val chipLocals = composer.currentCompositionLocalMap
                    val chipLayoutModifier = ComposeCalls.materializeModifier(composer, chipPadding)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    updaterSet(composer, setMeasurePolicy, chipMeasure)
                    updaterSet(composer, setCompositionLocals, chipLocals)
                    updaterSet(composer, chipKeyHash, setKeyHash)
                    updaterInit(composer, applyKeyHash)
                    updaterSet(composer, setModifier, chipLayoutModifier)
                    val componentStyle = ComponentStyle.FILLED
                    val type = service.type
                    // Only the exact strings "IMAGE" and "EMBEDDING" get their own labels. Any
                    // other type value, including null, is labeled as chat.
                    val chipText = if ("IMAGE" == type) "图片" else if ("EMBEDDING" == type) "向量" else "聊天"
                    componentStyle.Caption(chipText, colors.chatChipFg, colors.chatChipBg, null, composer, 24576)
                    spacer(composer, width(rowModifier, chipGap))
                    // The enabled flag chooses both the text and the color pair: ok for enabled,
                    // error for disabled. The background is the same color at a fixed low alpha.
                    val enabled = service.enabled
                    val stateText = if (enabled) "启用" else "禁用"
                    val disabledColor = colors.error
                    val enabledColor = colors.ok
                    componentStyle.Caption(
                        stateText,
                        if (enabled) enabledColor else disabledColor,
                        if (enabled) withAlpha(enabledColor, 0.11764706f) else withAlpha(disabledColor, 0.11764706f),
                        null,
                        composer,
                        24576,
                    )
                    // The three endNode calls close, in order, the chip row, the weighted column
                    // and the outer row. The icon is emitted between the last two, so it sits in
                    // the outer row to the right of the column.
                    composer.endNode()
                    composer.endNode()
                    ComponentStyle.OUTLINED.Icon(R.drawable.ic_cpu, 18.0f, colors.subtitle, null, composer, 24630, 8)
                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            // Kind 6 is the diagnostics header. Primary is a Summary, or null while loading.
            // Secondary is a no-argument callback given to every stat cell.
            6 -> {
                val modifier = o1 as ColumnScope
                val composer = o2 as Composer
                val changedFlags = o4 as Int
                if (composer.shouldExecute(changedFlags and 0b00010001 != 0b00010000, changedFlags and 0b00000001)) {
                    val verticalAlignment = AlignmentValues.CenterVertically
                    val rowModifier = Modifier
                    val rowMeasure = ComposeCalls.rowMeasurePolicy(ArrangementValues.Start, verticalAlignment, composer, 48)
                    val rowKeyHash = composer.compositeKeyHashCode.hashCode()
                    val rowLocals = composer.currentCompositionLocalMap
                    val rowLayoutModifier = ComposeCalls.materializeModifier(composer, rowModifier)
                    val constructor = NodeShims.Constructor
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    val setMeasurePolicy = NodeShims.SetMeasurePolicy
                    updaterSet(composer, setMeasurePolicy, rowMeasure)
                    val setCompositionLocals = NodeShims.SetResolvedCompositionLocals
                    updaterSet(composer, setCompositionLocals, rowLocals)
                    val setKeyHash = NodeShims.SetCompositeKeyHash
                    updaterSet(composer, rowKeyHash, setKeyHash)
                    val applyKeyHash = NodeShims.ApplyOnDeactivatedNodeAssertion
                    updaterInit(composer, applyKeyHash)
                    val setModifier = NodeShims.SetModifier
                    updaterSet(composer, setModifier, rowLayoutModifier)
                    val componentStyle = ComponentStyle.OUTLINED
                    val summary = primary as Summary?
                    val iconTint: Long
                    // The ok tint is used only when a summary exists and reports zero corrupted
                    // entries. A null summary also gets the error tint. Each case has its own
                    // keyed group, closed right after.
                    if (summary != null && summary.corrupted == 0) {
                        composer.startReplaceGroup(1732598973)
                        iconTint = (composer.consume(NorrorenTheme.dhColorsLocal) as DhColors).ok
                    } else {
                        composer.startReplaceGroup(1732599742)
                        iconTint = (composer.consume(NorrorenTheme.dhColorsLocal) as DhColors).error
                    }
                    composer.endReplaceGroup()
                    componentStyle.Icon(R.drawable.ic_bug_report, 20.0f, iconTint, null, composer, 24630, 8)
                    val gap = 8f
                    spacer(composer, width(rowModifier, gap))
                    // The title has three states: still reading when the summary is null, ready
                    // when nothing is corrupted, and needs checking otherwise. With corrupted
                    // equal to 2, the title is the last one.
                    val title = when {
                        summary == null -> "正在读取诊断数据"
                        summary.corrupted == 0 -> "日志采集已就绪"
                        else -> "部分日志需要检查"
                    }
                    val colorsLocal = NorrorenTheme.dhColorsLocal
                    Texts.text(
                        title,
                        null,
                        (composer.consume(colorsLocal) as DhColors).title,
                        0L,
                        null,
                        composer.consume(NorrorenTheme.fontLocal) as FontFamily,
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
                    // Closes the icon-and-title row before the optional hint, so the hint appears
                    // below the row and not beside it.
                    composer.endNode()
                    // A "please wait" hint is emitted only while the summary is null. The empty
                    // else group keeps the start and end calls paired.
                    if (summary == null) {
                        composer.startReplaceGroup(-103898206)
                        ComponentStyle.FILLED.HintText("请稍候", null, null, composer, 3078, 6)
                    } else {
                        composer.startReplaceGroup(1068301515)
                    }
                    composer.endReplaceGroup()
                    // The stat panel fills the full width with padding of 12, and its cells are
                    // spaced 8 apart through spacedBy with the same gap used beside the icon.
                    val panelModifier = paddingOf(ComposeValues.FillWholeMaxWidth, 0.0f, 12.0f, 0.0f, 0.0f, 13)
                    val panelMeasure = ComposeCalls.rowMeasurePolicy(spacedBy(gap), AlignmentValues.Top, composer, 6)
                    val panelKeyHash = composer.compositeKeyHashCode.hashCode()
                    val panelLocals = composer.currentCompositionLocalMap
                    val panelLayoutModifier = ComposeCalls.materializeModifier(composer, panelModifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    updaterSet(composer, setMeasurePolicy, panelMeasure)
                    updaterSet(composer, setCompositionLocals, panelLocals)
                    updaterSet(composer, panelKeyHash, setKeyHash)
                    updaterInit(composer, applyKeyHash)
                    updaterSet(composer, setModifier, panelLayoutModifier)
                    val stats = SettingsPages.DIAGNOSTICS
                    // One callback instance is shared by all three cells, so tapping any of them
                    // triggers the same action.
                    val copy = secondary as () -> Unit
                    // Each count is read with a safe call and is null while the summary is
                    // loading. The cells have equal weight, so they split the width in thirds.
                    stats.StatCell(
                        "错误",
                        summary?.errors,
                        (composer.consume(colorsLocal) as DhColors).error,
                        ComposeCalls.weight(1.0f),
                        copy,
                        composer,
                        196614,
                    )
                    // Warnings use the subtitle color, while errors and crashes both use the error
                    // color.
                    stats.StatCell(
                        "警告",
                        summary?.warnings,
                        (composer.consume(colorsLocal) as DhColors).subtitle,
                        ComposeCalls.weight(1.0f),
                        copy,
                        composer,
                        196614,
                    )
                    stats.StatCell(
                        "崩溃",
                        summary?.crashes,
                        (composer.consume(colorsLocal) as DhColors).error,
                        ComposeCalls.weight(1.0f),
                        copy,
                        composer,
                        196614,
                    )
                    // Closes the stat panel row. This is the last node the kind emits.
                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            // Kind 7 is one diagnostic event card. Primary is the tap callback and secondary is
            // the DiagnosticEvent. The tree is a clickable full-width column holding a header row
            // and three text lines.
            7 -> {
                val modifier = o1 as ColumnScope
                val composer = o2 as Composer
                val changedFlags = o4 as Int
                if (composer.shouldExecute(changedFlags and 0b00010001 != 0b00010000, changedFlags and 0b00000001)) {
                    val rowModifier = Modifier
                    // The click modifier wraps the full-width modifier, so the whole card responds
                    // to taps.
                    val clickedModifier = ClickableKt.clickableWithPressIndication(ComposeValues.FillWholeMaxWidth, primary as () -> Unit, composer, 6)
                    val columnMeasure = ComposeCalls.columnMeasurePolicy(ArrangementValues.Top, AlignmentValues.Start, composer, 0)
                    val columnKeyHash = composer.compositeKeyHashCode.hashCode()
                    val columnLocals = composer.currentCompositionLocalMap
                    val columnLayoutModifier = ComposeCalls.materializeModifier(composer, clickedModifier)
                    val constructor = NodeShims.Constructor
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    val setMeasurePolicy = NodeShims.SetMeasurePolicy
                    updaterSet(composer, setMeasurePolicy, columnMeasure)
                    val setCompositionLocals = NodeShims.SetResolvedCompositionLocals
                    updaterSet(composer, setCompositionLocals, columnLocals)
                    val setKeyHash = NodeShims.SetCompositeKeyHash
                    updaterSet(composer, columnKeyHash, setKeyHash)
                    val applyKeyHash = NodeShims.ApplyOnDeactivatedNodeAssertion
                    updaterInit(composer, applyKeyHash)
                    val setModifier = NodeShims.SetModifier
                    updaterSet(composer, setModifier, columnLayoutModifier)
                    // The header row holds the severity caption, a weighted spacer and the time
                    // text.
                    val rowMeasure = ComposeCalls.rowMeasurePolicy(ArrangementValues.Start, AlignmentValues.CenterVertically, composer, 48)
                    val rowKeyHash = composer.compositeKeyHashCode.hashCode()
                    val rowLocals = composer.currentCompositionLocalMap
                    val rowLayoutModifier = ComposeCalls.materializeModifier(composer, rowModifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    updaterSet(composer, setMeasurePolicy, rowMeasure)
                    updaterSet(composer, setCompositionLocals, rowLocals)
                    updaterSet(composer, rowKeyHash, setKeyHash)
                    updaterInit(composer, applyKeyHash)
                    updaterSet(composer, setModifier, rowLayoutModifier)
                    val componentStyle = ComponentStyle.FILLED
                    val event = secondary as DiagnosticEvent
                    // The label maps the severity ordinals 0 to 3. An ordinal past 3 reaches the
                    // throwing branch.
                    val severityLabel = when (event.severity.ordinal) {
                        0 -> "信息"
                        1 -> "警告"
                        2 -> "错误"
                        3 -> "崩溃"
                        else -> throw NoWhenBranchMatchedException()
                    }
                    val warning = Severity.WARNING
                    val severity = event.severity
                    val contentColor: Long
                    // Only WARNING uses the subtitle color. Every other severity, including the
                    // lowest, uses the error color. Text and background each choose in their own
                    // keyed group, and the background is then drawn at a fixed low alpha.
                    if (severity == warning) {
                        composer.startReplaceGroup(-115428158)
                        contentColor = (composer.consume(NorrorenTheme.dhColorsLocal) as DhColors).subtitle
                    } else {
                        composer.startReplaceGroup(-115427358)
                        contentColor = (composer.consume(NorrorenTheme.dhColorsLocal) as DhColors).error
                    }
                    composer.endReplaceGroup()
                    val backgroundBase: Long
                    if (severity == warning) {
                        composer.startReplaceGroup(-115424414)
                        backgroundBase = (composer.consume(NorrorenTheme.dhColorsLocal) as DhColors).subtitle
                    } else {
                        composer.startReplaceGroup(-115423614)
                        backgroundBase = (composer.consume(NorrorenTheme.dhColorsLocal) as DhColors).error
                    }
                    composer.endReplaceGroup()
                    componentStyle.Caption(
                        severityLabel,
                        contentColor,
                        withAlpha(backgroundBase, 0.11764706f),
                        null,
                        composer,
                        24576,
                    )
                    // Guard taken over from the weight modifier; the weight here is constant.
                    if (!(1.0f > 0.0)) {
                        throw IllegalArgumentException("invalid weight; must be greater than zero")
                    }
                    // The weight-1 spacer with fill takes the row's free width and pushes the time
                    // text to the end.
                    spacer(composer, ComposeCalls.weight(1.0f, true))
                    val timestamp = event.timestamp
                    // A zero or negative timestamp shows "not collected". A positive one is
                    // treated as epoch milliseconds and formatted as month-day and time in the
                    // device's default time zone. Locale.US keeps the digits ASCII.
                    val timeText = if (timestamp <= 0L) {
                        "未采集"
                    } else {
                        SimpleDateFormat("MM-dd HH:mm:ss", Locale.US).format(Date(timestamp))
                    }
                    val colorsLocal = NorrorenTheme.dhColorsLocal
                    Texts.text(
                        timeText,
                        null,
                        (composer.consume(colorsLocal) as DhColors).subtitle,
                        pack(4294967296L, 12.0f),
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
                    // Closes the header row. The following texts go into the column below it.
                    composer.endNode()
                    // The message, module and repeat lines each get their own padding value, 10, 5
                    // and 9.
                    val messageModifier = paddingOf(rowModifier, 0.0f, 10.0f, 0.0f, 0.0f, 13)
                    val messageColor = (composer.consume(colorsLocal) as DhColors).title
                    val messageFont = composer.consume(NorrorenTheme.fontLocal) as FontFamily
                    Texts.text(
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
                    val detailModifier = paddingOf(rowModifier, 0.0f, 5.0f, 0.0f, 0.0f, 13)
                    val detailColor = (composer.consume(colorsLocal) as DhColors).subtitle
                    val detailSize = pack(4294967296L, 12.0f)
                    Texts.text(
                        event.module,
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
                    // The last line joins the repeat count with the event's error code, for
                    // example "重复 3 次 · " followed by the code.
                    val tag = event.errorCode()
                    Texts.text(
                        "重复 " + event.count + " 次 · " + tag,
                        paddingOf(rowModifier, 0.0f, 9.0f, 0.0f, 0.0f, 13),
                        (composer.consume(colorsLocal) as DhColors).subtitle,
                        pack(4294967296L, 12.0f),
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
                    // Closes the card column opened at the start of this kind.
                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            // Kind 9 shows the detail view of a memory note. Primary is the MemoryNote and
            // secondary is the DhColors used for the body text.
            9 -> {
                val modifier = o1 as ColumnScope
                val composer = o2 as Composer
                val changedFlags = o4 as Int
                if (composer.shouldExecute(changedFlags and 0b00010001 != 0b00010000, changedFlags and 0b00000001)) {
                    val note = primary as MemoryNote
                    Texts.text(
                        note.content,
                        null,
                        (secondary as DhColors).title,
                        pack(4294967296L, 15.0f),
                        null,
                        composer.consume(NorrorenTheme.typographyLocal) as FontFamily,
                        0L,
                        null,
                        pack(4294967296L, 21.0f),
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
                    // A fixed 10-unit gap separates the note body from the info rows.
                    spacer(composer, height(Modifier, 10.0f))
                    // An empty folder path is shown as "uncategorized".
                    val folder = note.folderPath
                    MemoryPage.INSTANCE.InfoRow("文件夹", if (folder.length == 0) "未分类" else folder, composer, 6)
                    // Tags are joined with single spaces. An empty tag list shows "none".
                    MemoryPage.INSTANCE.InfoRow(
                        "标签",
                        if (note.tags.isEmpty()) "无" else note.tags.joinToString(" "),
                        composer,
                        6,
                    )
                    // Only "manual" and "chat" have their own labels. Any other source value is
                    // labeled as automatically recorded by the AI.
                    val source = note.source
                    MemoryPage.INSTANCE.InfoRow(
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
                    // Formatting of the percentages and timestamps is left to MemoryPage's
                    // helpers. The four rows always appear in this order.
                    MemoryPage.INSTANCE.InfoRow("重要度", MemoryPage.formatPercent(note.importance), composer, 6)
                    MemoryPage.INSTANCE.InfoRow("可信度", MemoryPage.formatPercent(note.credibility), composer, 6)
                    MemoryPage.INSTANCE.InfoRow("创建", MemoryPage.formatTimestamp(note.createdAt), composer, 6)
                    MemoryPage.INSTANCE.InfoRow("更新", MemoryPage.formatTimestamp(note.updatedAt), composer, 6)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            // Kind 10 is the related-memory picker. Primary is an ArrayList of candidate notes,
            // and secondary is the state holding the set of selected titles.
            10 -> {
                val modifier = o1 as ColumnScope
                val composer = o2 as Composer
                val changedFlags = o4 as Int
                if (composer.shouldExecute(changedFlags and 0b00010001 != 0b00010000, changedFlags and 0b00000001)) {
                    val available = primary as ArrayList<*>
                    val filled = ComponentStyle.FILLED
                    // With no candidates only a hint is shown. Otherwise an outer group holds the
                    // list group and the optional overflow hint, and all three groups close in
                    // reverse order at the end.
                    if (available.isEmpty()) {
                        composer.startReplaceGroup(431145494)
                        filled.HintText(
                            "暂时没有别的记忆可以关联。先多记几条吧。",
                            null,
                            null,
                            composer,
                            3078,
                            6,
                        )
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(431245159)
                        composer.startReplaceGroup(983746037)
                        // At most the first 12 notes are listed. take returns the whole list when
                        // it is shorter.
                        val shown = available.take(12) as List<MemoryNote>
                        for (note in shown) {
                            val selection = secondary as MutableState<Any?>
                            // Selection is tested by title, so two notes with the same title
                            // always show the same checked state.
                            val selected = (selection.value as Set<*>).contains(note.title)
                            // The non-short-circuit or keeps both changed calls running on every
                            // pass. The callback is rebuilt when the state object or the note
                            // instance changes.
                            val changed = composer.changed(selection) or composer.changedInstance(note)
                            var onClick: Any? = composer.rememberedValue()
                            if (changed || onClick === Composer.Empty) {
                                // Each row's ToggleTask captures its note and the shared selection
                                // state.
                                onClick = ToggleTask(23, note, selection)
                                composer.updateRememberedValue(onClick)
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
                        composer.endReplaceGroup()
                        // The overflow hint shows the number of unlisted notes. With 15
                        // candidates, 12 rows are shown and the hint reports 3 more, pointing the
                        // user to the graph search.
                        if (available.size > 12) {
                            composer.startReplaceGroup(431790449)
                            filled.HintText(
                                "还有 " + (available.size - 12) + " 条没列出；可以用图谱里的搜索先找到它。",
                                null,
                                null,
                                composer,
                                3072,
                                6,
                            )
                        } else {
                            composer.startReplaceGroup(394710977)
                        }
                        // Closes the overflow-or-empty group. The end call after it closes the
                        // outer non-empty group.
                        composer.endReplaceGroup()
                        composer.endReplaceGroup()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            // Kinds 11 to 13 pass all three arguments straight through to the private methods
            // above.
            11 -> return savePinPosition(o1, o2, o4)
            12 -> return renderVisionHint(o1, o2, o4)
            13 -> return renderModelPicker(o1, o2, o4)
            else -> throw IllegalArgumentException("kind " + kind)
        }
    }

    /**
     * Builds kind 2 from a list and a selection state. Note the swap: the state becomes primary
     * and the list becomes secondary, which is the order kind 2 reads them in.
     */
    constructor(f1: List<*>, e1: MutableState<Any?>) : this(2, e1, f1)
}
