/*
 * Dispatches on kind to one of many small callbacks behind a single (Any?) -> Any? function type.
 * These callbacks build text-field deletion commands, create a scroller position, expand link
 * styles, mark link semantics, look up text-processing activities, offset a graphics layer, and
 * supply MainActivity menu entries with titles, numbers and navigation. Each branch casts its
 * argument to the type it expects, so a mismatched argument throws ClassCastException. Deletion
 * kinds 3 to 8 measure from the selection end and return null when no boundary is found.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.norroren

import androidx.compose.foundation.text.TextFieldScrollerPosition
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.text.findFollowingBreak
import androidx.compose.foundation.text.selection.TextFieldPreparedSelection
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.input.DeleteSurroundingTextCommand
import androidx.compose.ui.text.input.TextFieldValue
import android.content.Context
import android.content.Intent
import android.content.pm.ResolveInfo
import app.core.DebugLog
import app.ui.Navigation
import app.ui.ComponentStyle
import java.text.BreakIterator
import app.ui3.MenuAction
import app.ui3.UiStateFlags
import com.norroren.app.MainActivity

/**
 * Single function object; [kind] selects which of its small callbacks runs.
 */
class MenuActionHandler(val kind: Int) : (Any?) -> Any?
{
    /**
     * Kinds that only check their argument still return Unit, so every kind yields a value.
     */
    override fun invoke(p1: Any?): Any? =
        when (kind)
        {
            // Kinds 0, 2 and 13 only cast their argument; a wrong type throws, otherwise Unit is
            // returned.
            0 -> { p1 as TextLayoutResult; Unit }
            1 -> p1 as Long
            2 -> { p1 as TextFieldValue; Unit }
            // At offset 0 nothing precedes the cursor, so null is returned. With text "ab" and end
            // 2, the boundary is 1, giving DeleteSurroundingTextCommand(1, 0).
            3 -> { val t = p1 as TextFieldPreparedSelection
                val txt = t.annotatedString.text; val s = t.selection.end
                // offset of the code point before the cursor, via the breaker when one is available
                val st = if (s > 0) {
                    val breaker = BreakIterator.getCharacterInstance().apply { setText(txt) }
                    if (breaker == null) Character.offsetByCodePoints(txt, s, -1)
                    else { val b = breaker.preceding(s); if (b < 0) Character.offsetByCodePoints(txt, s, -1) else b }
                } else -1
                // End minus boundary is the length of the preceding character cluster, so exactly
                // that cluster is removed.
                if (st != -1) DeleteSurroundingTextCommand(t.selection.end - st, 0) else null }
            4 -> { val t = p1 as TextFieldPreparedSelection
                // findFollowingBreak yields -1 past the last character, which leads to null. With
                // "ab" and s 0 it yields 1, deleting one character after the cursor.
                val txt = t.annotatedString.text; val s = t.selection.end; val end = txt.findFollowingBreak(s)
                if (end != -1) DeleteSurroundingTextCommand(0, end - s) else null }
            5 -> { val t = p1 as TextFieldPreparedSelection
                // Word and line variants subtract between the selection end and the reported
                // offset; a null offset means no command.
                val s = t.getPreviousWordOffset()?.toInt(); if (s != null) DeleteSurroundingTextCommand(t.selection.end - s, 0) else null }
            6 -> { val t = p1 as TextFieldPreparedSelection
                val e = t.getNextWordOffset()?.toInt(); if (e != null) DeleteSurroundingTextCommand(0, e - t.selection.end) else null }
            7 -> { val t = p1 as TextFieldPreparedSelection
                val s = t.getLineStartByOffset()?.toInt(); if (s != null) DeleteSurroundingTextCommand(t.selection.end - s, 0) else null }
            8 -> { val t = p1 as TextFieldPreparedSelection
                val s = t.getLineEndByOffset()?.toInt(); if (s != null) DeleteSurroundingTextCommand(0, s - t.selection.end) else null }
            // Expects a list with the initial Float at index 0 and a Boolean at index 1; true
            // selects vertical orientation.
            9 -> { val p = p1 as List<*>
                val o = if (p[1] as Boolean) Orientation.Vertical else Orientation.Horizontal
                TextFieldScrollerPosition(o, p[0] as Float) }
            10 ->
            { // links with styles also get a range carrying their first style (or an empty one)
                val s = p1 as AnnotatedString.Range<*>
                val styles = (s.item as? LinkAnnotation)?.styles
                // Any of the four state styles triggers the extra range, but that range uses only
                // the plain style. A link with only a hovered style therefore gets an empty
                // SpanStyle range.
                val e = if (styles != null
                    && (styles.style != null || styles.focusedStyle != null ||
                        styles.hoveredStyle != null || styles.pressedStyle != null))
                    listOf(*arrayOf(s,
                        AnnotatedString.Range((s.item as LinkAnnotation).styles?.style ?: SpanStyle(),
                            s.start, s.end)))
                else
                    listOf(s)
                e
            }
            11 -> { val receiver = p1 as SemanticsPropertyReceiver
                // Sets the link test marker on the node and returns Unit.
                receiver.set(SemanticsProperties.LinkTestMarker, Unit); Unit }
            13 -> { p1 as Float; Unit }
            // Returns the doll's id; kind 19 returns the same id prefixed with "d_".
            14 -> { val n = p1 as app.doll.Doll; n.id }
            15 -> app.doll.SlotAssigner.slotLabel(p1 as app.doll.SlotRole)
            16 -> app.doll.SlotAssigner.slotLabel(p1 as app.doll.SlotRole)
            17 ->
            {
                val ctx = p1 as Context
                val acts = ctx.packageManager.queryIntentActivities(
                    Intent().setAction("android.intent.action.PROCESS_TEXT")
                        .setType("text/plain"), 0)
                // keeps the app's own activities and exported ones it may start
                acts.filterTo(ArrayList<ResolveInfo>(acts.size)) {
                    val p = it.activityInfo
                    // A checkSelfPermission result other than 0 (PERMISSION_GRANTED) counts as
                    // lacking the activity's required permission.
                    !(ctx.packageName != p.packageName && (!p.exported
                        || (p.permission != null
                        && ctx.checkSelfPermission(p.permission) != 0)))
                }
            }
            18 ->
            {
                val md = p1 as GraphicsLayerScope
                // Moves the layer 6 pixels right and 6 pixels up.
                md.translationX = 6f; md.translationY = -6f; Unit
            }
            19 -> "d_" + (p1 as app.doll.Doll).id
            // Kinds 20 to 22, 25 and 26 return fixed constants; their MainActivity argument is
            // only type-checked.
            20 -> { p1 as MainActivity; "\u6211\u7684\u8d44\u6599" }
            21 -> { p1 as MainActivity; 2131165352 }
            22 -> { p1 as MainActivity; 2131165323 }
            23 ->
            {
                val mainActivity = p1 as MainActivity
                // Any failure opening the about page is logged under the "Norroren" tag and not
                // rethrown.
                try
                {
                    Navigation.open(mainActivity, "feiyu_about_page", MenuAction(mainActivity, 17))
                }
                catch (t: Throwable)
                {
                    DebugLog.warnWithError("Norroren", "ignored", t)
                }
                Unit
            }
            24 ->
            {
                val mainActivity = p1 as MainActivity
                // The profile is prepared before navigating; unlike kind 23, a failure here
                // reaches the caller.
                ComponentStyle.prepareProfile(mainActivity)
                Navigation.open(mainActivity, "settings:myprofile", MenuAction(mainActivity, 26))
                Unit
            }
            25 -> { p1 as MainActivity; "\u5916\u89c2" }
            26 -> { p1 as MainActivity; 2131165380 }
            27 ->
            {
                val mainActivity = p1 as MainActivity
                ComponentStyle.prepareProfile(mainActivity)
                Navigation.open(mainActivity, "settings:appearance", MenuAction(mainActivity, 18))
                Unit
            }
            28 -> { p1 as MainActivity
                // The title follows UiStateFlags.isExpanded at call time; the cast throws if that
                // value is not a Boolean.
                if (UiStateFlags.isExpanded.value as Boolean)
                    "\u5173\u95ed\u4eba\u5076" else "\u542f\u52a8\u4eba\u5076" }
            else -> { p1 as MainActivity
                // Unlisted kinds land here and pick one of two numbers from the same flag.
                if (UiStateFlags.isExpanded.value as Boolean)
                    2131165406 else 2131165386 }
        }
}
