package app.norroren

import B.Y0
import B.r
import B.r0_2
import android.content.Context
import android.content.Intent
import android.content.pm.ResolveInfo
import app.core.DebugLog
import app.ui.Navigation
import app.ui.Screens
import app.ui3.MenuAction
import app.ui3.UiStateFlags
import com.norroren.app.MainActivity

/**
 * Single function object; [kind] selects which of its small callbacks runs.
 */
class MenuActionHandler(val kind: Int) : (Any?) -> Any?
{
    override fun invoke(p1: Any?): Any? =
        when (kind)
        {
            0 -> { p1 as P0.K_2; r.a; Unit }
            1 -> p1 as Long
            2 -> { p1 as U0.x_2; Unit }
            3 -> { val t = p1 as M.x0_2
                // The cursor offset is converted to Int; character offsets here are taken to fit
                // in an Int.
                val txt = t.g.e; val s = t.f.toInt()
                // offset of the code point before the cursor, via the breaker when one is available
                val st = if (s > 0) {
                    val breaker = r0_2.v()
                    // Without a breaker, or when it finds no boundary, the previous code point is
                    // found by stepping back one code point from the cursor.
                    if (breaker == null) Character.offsetByCodePoints(txt, s, -1)
                    else { val b = breaker.b(txt, s - 1); if (b < 0) Character.offsetByCodePoints(txt, s, -1) else b }
                } else -1
                // A start of -1 means the cursor is at 0 and nothing lies before it, so no range
                // is returned.
                if (st != -1) U0.e_2(t.f.toInt() - st, 0) else null }
            4 -> { val t = p1 as M.x0_2
                // An end of -1 means no boundary follows the cursor, so no range is returned.
                val txt = t.g.e; val s = t.f.toInt(); val end = r0_2.r(s, txt)
                if (end != -1) U0.e_2(0, end - s) else null }
            5 -> { val t = p1 as M.x0_2
                // The range reaches back from the cursor to the returned offset; a null offset
                // yields no range.
                val s = t.e()?.toInt(); if (s != null) U0.e_2(t.f.toInt() - s, 0) else null }
            6 -> { val t = p1 as M.x0_2
                // The range reaches forward from the cursor to the returned offset; a null offset
                // yields no range.
                val e = t.d()?.toInt(); if (e != null) U0.e_2(0, e - t.f.toInt()) else null }
            7 -> { val t = p1 as M.x0_2
                val s = t.c()?.toInt(); if (s != null) U0.e_2(t.f.toInt() - s, 0) else null }
            8 -> { val t = p1 as M.x0_2
                val s = t.b()?.toInt(); if (s != null) U0.e_2(0, s - t.f.toInt()) else null }
            9 -> { val p = p1 as List<*>
                // The list holds the offset at index 0 and the vertical flag at index 1.
                val o = if (p[1] as Boolean) fling.A0.Vertical else fling.A0.Horizontal
                Y0(o, p[0] as Float) }
            10 ->
            { // links with styles also get a range carrying their first style (or an empty one)
                val s = p1 as P0.e_2
                val styles = (s.a as? P0.m_2)?.a()
                // A style set in which all four fields are null counts as no style, and only the
                // original link is returned.
                val e = if (styles != null
                    && (styles.a != null || styles.b != null ||
                        styles.c != null || styles.d != null))
                    L3.n_2.a(arrayOf(s,
                        P0.e_2((s.a as P0.m_2).a()?.a ?: P0.F_2(),
                            s.b, s.c)))
                else
                    L3.n_2.a(arrayOf(s))
                e
            }
            11 -> { val receiver = p1 as M0.y_2
                receiver.a(M0.u_2.A, Unit); Unit }
            12 -> s2.f_2.j(p1 as String)
            13 -> { p1 as Float; Unit }
            14 -> { val n = p1 as app.doll.D_2; n.a }
            15 -> app.doll.P_2.e(p1 as app.doll.N_2)
            16 -> app.doll.P_2.e(p1 as app.doll.N_2)
            17 ->
            {
                val ctx = p1 as Context
                // A flag value of 0 asks for matching activities with no extra query flags.
                val acts = ctx.packageManager.queryIntentActivities(
                    Intent().setAction("android.intent.action.PROCESS_TEXT")
                        .setType("text/plain"), 0)
                // keeps the app's own activities and exported ones it may start
                acts.filterTo(ArrayList<ResolveInfo>(acts.size)) {
                    val p = it.activityInfo
                    // Activities in other packages are dropped when not exported or when they
                    // require a permission this app has not been granted; a result of 0 from
                    // checkSelfPermission means granted.
                    !(ctx.packageName != p.packageName && (!p.exported
                        || (p.permission != null
                        && ctx.checkSelfPermission(p.permission) != 0)))
                }
            }
            18 ->
            {
                val md = p1 as l0.I_2
                // The two calls apply offsets of equal size in opposite directions.
                md.u(6f); md.w(-6f); Unit
            }
            19 -> "d_" + (p1 as app.doll.D_2).a
            20 -> { p1 as MainActivity; "\u6211\u7684\u8d44\u6599" }
            21 -> { p1 as MainActivity; 2131165352 }
            22 -> { p1 as MainActivity; 2131165323 }
            23 ->
            {
                val mainActivity = p1 as MainActivity
                try
                {
                    Navigation.open(mainActivity, "mosswood_about_page", MenuAction(mainActivity, 17))
                }
                catch (t: Throwable)
                {
                    // A failure while opening the about page is logged and swallowed, so the
                    // callback still returns Unit.
                    DebugLog.warnWithError("Norroren", "ignored", t)
                }
                Unit
            }
            24 ->
            {
                val mainActivity = p1 as MainActivity
                // The screens are prepared before navigating, in both settings entries.
                Screens.prepare(mainActivity)
                Navigation.open(mainActivity, "settings:myprofile", MenuAction(mainActivity, 26))
                Unit
            }
            25 -> { p1 as MainActivity; "\u5916\u89c2" }
            26 -> { p1 as MainActivity; 2131165380 }
            27 ->
            {
                val mainActivity = p1 as MainActivity
                Screens.prepare(mainActivity)
                Navigation.open(mainActivity, "settings:appearance", MenuAction(mainActivity, 18))
                Unit
            }
            28 -> { p1 as MainActivity
                // The label and the icon in the final branch both follow the current doll state,
                // so they stay in step.
                if (UiStateFlags.dollActive.value)
                    "\u5173\u95ed\u4eba\u5076" else "\u542f\u52a8\u4eba\u5076" }
            else -> { p1 as MainActivity
                if (UiStateFlags.dollActive.value)
                    2131165406 else 2131165386 }
        }
}
