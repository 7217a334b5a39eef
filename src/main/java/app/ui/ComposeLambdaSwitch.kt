/*
 * Runs several composable lambda bodies and one composed-modifier factory through a single
 * Function3. The caseIndex value selects which body runs, and captured supplies that body's one
 * closed-over value. Each body casts its arguments to a receiver scope, the Composer and an int of
 * changed flags, so calling a case with the wrong arguments throws ClassCastException. Cases 3, 4,
 * 5 and the fallback emit content or skip to the group end. Case 0 builds a padded column node
 * step by step, and case 14 returns a clickable Modifier instead of Unit.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MovableContent
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.layout
import androidx.compose.ui.materialize
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalFontFamilyResolver
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontSynthesis
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.resolveDefaults
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.chat.ChatScreens
import app.chat.ChatView
import app.doll.MemoryNote
import app.doll.Doll
import material.Texts
import app.core.clickable
import androidx.compose.foundation.Indication
import androidx.compose.foundation.LocalIndication
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.Alignment
import kotlin.coroutines.CoroutineContext

/**
 * Several lambda bodies sharing one class; [caseIndex] selects the body and [captured] is its captured value.
 */
class ComposeLambdaSwitch(
    val captured: Any?,
    val caseIndex: Int,
) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (caseIndex) {
            0 -> {
                p1 as AnimatedVisibilityScope
                val composer = p2 as Composer
                p3 as Int
                // FillWholeMaxWidth gets 16dp of horizontal padding and 16dp of bottom padding;
                // this chain adds nothing on top.
                val modifier = FillWholeMaxWidth.padding(horizontal = 16.dp).padding(bottom = 16.dp)
                val measurePolicy = ComposeCalls.columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
                // These three values are read before startReusableNode, so they are ready to be
                // written onto the node once it exists.
                val compositeKeyHash = composer.compositeKeyHashCode.hashCode()
                val localMap = composer.currentCompositionLocalMap
                val materialized = composer.materialize(modifier)
                composer.startReusableNode()
                // On first composition a new node is built from the constructor. On recomposition
                // the existing node is reused, and the set calls below update it.
                if (composer.inserting) {
                    composer.createNode(NodeShims.Constructor)
                } else {
                    composer.useNode()
                }
                set(composer, NodeShims.SetMeasurePolicy, measurePolicy)
                set(composer, NodeShims.SetResolvedCompositionLocals, localMap)
                set(composer, compositeKeyHash, NodeShims.SetCompositeKeyHash)
                init(composer, NodeShims.ApplyOnDeactivatedNodeAssertion)
                set(composer, NodeShims.SetModifier, materialized)
                (captured as ComposableLambda).invoke(ComposeCalls.ColumnScopeInstance, composer, 6)
                // endNode must pair with startReusableNode; returning before this line would leave
                // the node open.
                composer.endNode()
                return Unit
            }

            3 -> {
                p1 as ColumnScope
                val composer = p2 as Composer
                val changed = p3 as Int
                // The composer decides from the changed flags whether this body must run;
                // otherwise skipToGroupEnd keeps the output from the last run.
                if (composer.shouldExecute((changed and 17) != 16, changed and 1)) {
                    // If captured is null, or its name is null, a fixed placeholder label fills
                    // the sentence, so the text is still shown.
                    val seg = captured as Doll?
                    val name = seg?.name ?: "这个角色"
                    ComponentStyle.ThemeText.BodyText("这次会替换「${name}」的模型，不会新建角色，也不会改动她的人格和记忆。", null, null, composer, 3072, 6)
                    ComponentStyle.ThemeText.BodyText("替换失败会自动保留原来的样子，不会只换一半。", null, null, composer, 3078, 6)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            4 -> {
                p1 as ColumnScope
                val composer = p2 as Composer
                val changed = p3 as Int
                if (composer.shouldExecute((changed and 17) != 16, changed and 1)) {
                    // The note title goes into a delete confirmation; the text color and font
                    // family are read from ThemeLocals through the composer at this point.
                    val noteTitle = (captured as MemoryNote).title
                    Texts.text("确定删除「${noteTitle}」吗？这条记忆和它的连线会一起删掉。", null, composer.consume(ThemeLocals.LocalColors).subtitle, 15.sp, null, composer.consume(ThemeLocals.LocalFontFamily), 0L, null, 0L, 0, false, 0, 0, null, composer, 24576, 0, 261994)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            5 -> {
                p1 as ColumnScope
                val composer = p2 as Composer
                val changed = p3 as Int
                if (composer.shouldExecute((changed and 17) != 16, changed and 1)) {
                    // Only the list size is used: with 3 files the text reports 3. A captured
                    // value that is not an ArrayList throws here.
                    val files = captured as ArrayList<*>
                    Texts.text("正在解密 ${files.size} 个文件，每个约需一秒…", null, composer.consume(ThemeLocals.LocalColors).subtitle, 15.sp, null, composer.consume(ThemeLocals.LocalFontFamily), 0L, null, 0L, 0, false, 0, 0, null, composer, 24576, 0, 261994)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            14 -> {
                p1 as Modifier
                val composer = p2 as Composer
                p3 as Int
                // Everything this body reads and remembers sits inside one replaceable group, so
                // its slots stay aligned across recompositions.
                composer.startReplaceableGroup(-756081143)
                val indication = composer.consume(LocalIndication) as Indication?
                var interactionSource: MutableInteractionSource? = null
                // When an indication exists, no interaction source is created and the group is
                // left empty. Otherwise a MutableInteractionSource is remembered, so the same
                // instance survives recomposition.
                if (indication != null) {
                    composer.startReplaceableGroup(-1604682242)
                    composer.endReplaceableGroup()
                } else {
                    composer.startReplaceableGroup(-1604549624)
                    var rememberedValue = composer.rememberedValue()
                    // Composer.Empty means the slot has never been written; the new source is
                    // stored there, and later passes read it back.
                    if (rememberedValue === Composer.Empty) {
                        rememberedValue = MutableInteractionSource()
                        composer.updateRememberedValue(rememberedValue)
                    }
                    interactionSource = rememberedValue as MutableInteractionSource
                    composer.endReplaceableGroup()
                }
                // The clickable is built on a fresh Modifier with captured as the click action;
                // interactionSource stays null whenever an indication was found.
                val clickableModifier = clickable(Modifier, interactionSource, indication, captured as Function0<Unit>)
                composer.endReplaceableGroup()
                // Unlike the other bodies, this one returns the Modifier it built rather than
                // Unit.
                return clickableModifier
            }

            else -> {
                // Every caseIndex not matched above lands here, including 1, 2 and anything above
                // 14. It draws the load-more item for the captured ChatView inside a lazy list.
                p1 as LazyItemScope
                val composer = p2 as Composer
                val changed = p3 as Int
                if (composer.shouldExecute((changed and 17) != 16, changed and 1)) {
                    ChatScreens.MODE_ROOT.drawLoadMore(captured as ChatView, composer, 48)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
        }
    }
}
