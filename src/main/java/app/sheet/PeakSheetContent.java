package app.sheet;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import androidx.compose.runtime.Composer;

import app.ui.ComponentStyle;
import app.ui.DhColors;
import app.ui.NorrorenTheme;

import E0.B_2;

import kotlin.Unit;

import N.j0_2;

import Q.o0_2;
import Q.q_2;
import Q.r;

import e0.p_2;

import app.core.r5;

import u.N_2;
import u.c0_2;
import u.d0_2;
import u.g0_2;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Sheet body with the message text above a single filled "got it" button that dismisses the dialog
 * held in dismissRef.
 */
public final class PeakSheetContent implements Function3 {
    // Selects the dismiss action variant handed to the button
    public final int kind;
    public final String text;
    public final AtomicReference dismissRef;

    /**
     * The dialog is read from dismissRef only when the button is pressed, so the reference may
     * still be empty while the sheet is being built.
     */
    public PeakSheetContent(String text, AtomicReference dismissRef, int kind) {
        this.kind = kind;
        this.text = text;
        this.dismissRef = dismissRef;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // Both branches draw the same layout; they differ only in the kind number passed to
        // DismissDialogAction.
        switch (kind) {
            case 0:
                {
                    q_2 composer = (q_2) obj2;
                    int changed = (Integer) obj3;
                    // Skips work and only marks the group as done when the changed bits show
                    // nothing new and the composer allows skipping.
                    if (composer.V(changed & 1, (changed & 0x11) != 16)) {
                        long subtitle = ((DhColors) composer.j(NorrorenTheme.dhColorsLocal)).subtitle;
                        // The text is 15 sp with a 20 sp line height; both share the same unit
                        // flag in the packed value.
                        long fontSize = r5.d(4294967296L, 15.0F);
                        T0.e_2 font = (T0.e_2) composer.j(NorrorenTheme.typographyLocal);
                        long lineHeight = r5.d(4294967296L, 20.0F);
                        j0_2.a(text, null, subtitle, fontSize, null, font, 0L, null, lineHeight, 0, false, 0, 0, null, composer, 24576, 48, 259946);
                        // Puts 16 of space above the button row so it sits clear of the text.
                        p_2 padding = u.b_2.q(g0_2.a, 0.0F, 16, 0.0F, 0.0F, 13);
                        e0.g_2 centerVertically = e0.c_2.n;
                        d0_2 measurePolicy = c0_2.a(u.h_2.a, centerVertically, composer, 48);
                        int currentCompositeKeyHash = Long.hashCode(composer.T);
                        o0_2 currentCompositionLocalScope = composer.l();
                        p_2 materialize = e0.a_2.c(composer, padding);
                        E0.h_2.a.getClass();
                        B_2 materializerOf = E0.g_2.b;
                        composer.h0();
                        // A new node is made while inserting; otherwise the existing node is
                        // reused and only its properties are updated.
                        if (composer.S) {
                            composer.k(materializerOf);
                        } else {
                            composer.r0();
                        }
                        // Measure policy, locals, key hash and modifier are written in this fixed
                        // order on both the create and the reuse paths.
                        r.D(composer, E0.g_2.e, measurePolicy);
                        r.D(composer, E0.g_2.d, currentCompositionLocalScope);
                        r.u(composer, currentCompositeKeyHash, E0.g_2.f);
                        r.z(composer, E0.g_2.g);
                        r.D(composer, E0.g_2.c, materialize);
                        if (!(1.0F > 0.0)) {
                            v.a_2.a("invalid weight; must be greater than zero");
                        }
                        // Takes all the remaining width so the button sits at the row's trailing
                        // edge.
                        u.b_2.c(composer, new N_2(1.0F, true));
                        ComponentStyle componentStyle = ComponentStyle.FILLED;
                        AtomicReference atomicReference = dismissRef;
                        // The action is rebuilt only when the reference object changes or no value
                        // has been remembered yet, so recomposition keeps the same click handler.
                        boolean refChanged = composer.h(atomicReference);
                        Object dismissAction = composer.Q();
                        if (refChanged || dismissAction == Q.l_2.a) {
                            dismissAction = new DismissDialogAction(atomicReference, 0);
                            composer.o0(dismissAction);
                        }
                        componentStyle.hint("\u77e5\u9053\u4e86", null, (Function0) dismissAction, composer, 3078);
                        // Closes the row node opened by the start call above.
                        composer.q(true);
                    } else {
                        composer.Y();
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    q_2 composer = (q_2) obj2;
                    int changed = (Integer) obj3;
                    if (composer.V(changed & 1, (changed & 0x11) != 16)) {
                        long subtitle = ((DhColors) composer.j(NorrorenTheme.dhColorsLocal)).subtitle;
                        long fontSize = r5.d(4294967296L, 15.0F);
                        T0.e_2 font = (T0.e_2) composer.j(NorrorenTheme.typographyLocal);
                        long lineHeight = r5.d(4294967296L, 20.0F);
                        j0_2.a(text, null, subtitle, fontSize, null, font, 0L, null, lineHeight, 0, false, 0, 0, null, composer, 24576, 48, 259946);
                        p_2 padding = u.b_2.q(g0_2.a, 0.0F, 16, 0.0F, 0.0F, 13);
                        e0.g_2 centerVertically = e0.c_2.n;
                        d0_2 measurePolicy = c0_2.a(u.h_2.a, centerVertically, composer, 48);
                        int currentCompositeKeyHash = Long.hashCode(composer.T);
                        o0_2 currentCompositionLocalScope = composer.l();
                        p_2 materialize = e0.a_2.c(composer, padding);
                        E0.h_2.a.getClass();
                        B_2 materializerOf = E0.g_2.b;
                        composer.h0();
                        if (composer.S) {
                            composer.k(materializerOf);
                        } else {
                            composer.r0();
                        }
                        r.D(composer, E0.g_2.e, measurePolicy);
                        r.D(composer, E0.g_2.d, currentCompositionLocalScope);
                        r.u(composer, currentCompositeKeyHash, E0.g_2.f);
                        r.z(composer, E0.g_2.g);
                        r.D(composer, E0.g_2.c, materialize);
                        if (!(1.0F > 0.0)) {
                            v.a_2.a("invalid weight; must be greater than zero");
                        }
                        u.b_2.c(composer, new N_2(1.0F, true));
                        ComponentStyle componentStyle = ComponentStyle.FILLED;
                        AtomicReference atomicReference = dismissRef;
                        boolean refChanged = composer.h(atomicReference);
                        Object dismissAction = composer.Q();
                        if (refChanged || dismissAction == Q.l_2.a) {
                            dismissAction = new DismissDialogAction(atomicReference, 6);
                            composer.o0(dismissAction);
                        }
                        componentStyle.hint("\u77e5\u9053\u4e86", null, (Function0) dismissAction, composer, 3078);
                        composer.q(true);
                    } else {
                        composer.Y();
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
