// Cases of app.ui.ActionTask that R8 merged from Compose foundation's/Material3's internals (kinds 2, 3, 15, 16, 17, 26, 27, 28 and the default: text-field value update, text-link annotators, magnifier position, context-menu text classification, selection magnifier centres, ModalBottomSheet back handling); nothing in the app constructs these kinds. Moved out unchanged; not compiled.
package app.ui.merged;

import app.core.CoroutineLauncher;
import androidx.compose.material3.SheetState;
import androidx.compose.material3.SheetValue;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.snapshots.SnapshotStateList;
import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.layout.LayoutCoordinates;
import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.input.TextFieldValue;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import B.E0_2;
import B.b1_2;
import B.g1_2;
import M.H0;
import M.J0_2;
import M.M0_2;
import kotlin.ranges.RangesKt;
import app.core.o5;
import android.app.ActivityOptions;
import android.app.PendingIntent;
import android.content.Context;
import android.os.Build;
import android.util.Log;
import android.view.textclassifier.TextClassification;

abstract class ActionTask {

    /**
     * Chooses the case; arg$1 and arg$2 change meaning with it, so each constructor must store
     * them in the slots its case reads.
     */
    int $id$;
    Object arg$1;
    Object arg$2;

    /**
     * Id 15 stores its inputs in swapped slots: the function goes in arg$1 and the density in
     * arg$2, matching how case 15 reads them.
     */
    public ActionTask(I.d density, W3.a_2 function) {
        this.$id$ = 15;
        this.arg$2 = density;
        this.arg$1 = function;
    }

    /**
     * Id 27 keeps the scope in arg$1 and the block in arg$2 for the coroutine launch in case 27.
     */
    public ActionTask(f4.t_2 scope, W3.c_2 block) {
        this.$id$ = 27;
        this.arg$1 = scope;
        this.arg$2 = (Q3.j_2) block;
    }
    /**
     * Returns null for any kind other than 2 and 3, as kind15_17 and kind26_default do for kinds
     * they do not handle.
     */
    Object kind2_3(int kind) {
        switch (kind) {
                case 2:
                    // arg$1 is the incoming value and arg$2 the state; the state's value is read
                    // afresh for each comparison.
                    final U0.x_2 textSelection = (U0.x_2)this.arg$1;
                    final Q.Z_2 mutableState = (Q.Z_2)this.arg$2;
                    // Same selection range but different composition value: the new selection is
                    // stored so the composition change is not lost.
                    if (P0.M_2.b(textSelection.b, ((U0.x_2) mutableState.getValue()).b) && !X3.j_2.a((Object) textSelection.c, (Object) ((U0.x_2) mutableState.getValue()).c)) {
                        mutableState.setValue(textSelection);
                    }
                    else if (!P0.M_2.b(textSelection.b, ((U0.x_2) mutableState.getValue()).b)) {
                        mutableState.setValue(textSelection);
                    }
                    return K3.o_2.a;
                case 3:
                    final g1_2 linkScope = (g1_2)this.arg$1;
                    P0.g_2 content = null;
                    // Falls through to arg$2 when there is no link scope or annotation produced
                    // null, so the returned content is null only if arg$2 is.
                    resolved: {
                        if (linkScope != null) {
                            final c0.r annotators = linkScope.c;
                            final boolean empty = annotators.isEmpty();
                            final P0.g_2 initial = linkScope.b;
                            P0.g_2 annotated;
                            // With no annotators the scope's current text is written back
                            // unchanged.
                            if (empty) {
                                annotated = initial;
                            }
                            else {
                                // run every registered annotator over the current text
                                final E0_2 annotatorScope = new E0_2(initial);
                                // The size is read once, so annotators added while the loop runs
                                // are not run this time.
                                final int count = annotators.size();
                                for (int i = 0; i < count; ++i) {
                                    ((W3.c_2)annotators.get(i)).h(annotatorScope);
                                }
                                annotated = annotatorScope.b;
                            }
                            // The annotated text is written back so later reads of the scope see
                            // the annotators' result.
                            linkScope.b = annotated;
                            content = annotated;
                            if (content != null) {
                                break resolved;
                            }
                        }
                        content = (P0.g_2)this.arg$2;
                    }
                    return content;
        }
        return null;
    }
    Object kind15_17(int kind) {
        switch (kind) {
                case 15:
                    // Evaluates the function, converts the result with the density and wraps it,
                    // so the value is recomputed on every call.
                    return new b1.j_2(o5.b(((I.d)this.arg$2).U((C0.t_2)((W3.a_2)this.arg$1).a())));
                case 16:
                    ((E.d)this.arg$1).d.h((E.g_2)this.arg$2);
                    return K3.o_2.a;
                case 17:
                    final Context context = (Context)this.arg$1;
                    final TextClassification textClassification = (TextClassification)this.arg$2;
                    final String text = textClassification.getText();
                    // The text's hash becomes the PendingIntent request code, so different texts
                    // get distinct PendingIntents; null text shares code 0.
                    int hashCode;
                    if (text != null) {
                        hashCode = text.hashCode();
                    }
                    else {
                        hashCode = 0;
                    }
                    // 201326592 is FLAG_IMMUTABLE | FLAG_UPDATE_CURRENT, which keeps the intent
                    // immutable while refreshing extras on reuse.
                    final PendingIntent pendingIntent = PendingIntent.getActivity(context, hashCode, textClassification.getIntent(), 201326592);
                    // From API 34 the send passes explicit ActivityOptions, and a cancelled intent
                    // is only logged; below that a CanceledException escapes to the caller.
                    if (Build.VERSION.SDK_INT >= 34) {
                        try {
                            pendingIntent.send(F0.g0_2.b(ActivityOptions.makeBasic()).toBundle());
                        }
                        catch (PendingIntent.CanceledException ex) {
                            Log.e("TextClassification", "error sending pendingIntent: " + (Object) pendingIntent + " error: " + (Object) ex);
                        }
                    }
                    else {
                        pendingIntent.send();
                    }
                    return K3.o_2.a;
        }
        return null;
    }
    Object kind26_default(int kind) {
        switch (kind) {
                case 26: {
                    final long packedValue = ((b1.l_2) ((Q.Z_2)this.arg$2).getValue()).a;
                    final M.m0_2 selectionContainer = (M.m0_2)this.arg$1;
                    final M.C_2 selection = selectionContainer.f();
                    if (selection != null) {
                        final B.h0_2 handle = selectionContainer.e();
                        int branch;
                        // No active handle yields the unspecified offset; handle kinds 1 and 2 map
                        // to the selection's start and end.
                        if (handle == null) {
                            branch = -1;
                        }
                        else {
                            // An ordinal absent from the switch map yields 0 and falls through to
                            // the throw below.
                            branch = M.n0_2.$SwitchMap$B$h0_2[handle.ordinal()];
                        }
                        // 9205357640488583168L is the packed "unspecified" offset
                        if (branch == -1) {
                            return new k0.b_2(9205357640488583168L);
                        }
                        if (branch == 1) {
                            return new k0.b_2(M.o0_2.r(selectionContainer, packedValue, selection.a));
                        }
                        if (branch != 2) {
                            if (branch != 3) {
                                // Any branch other than 1 to 3 means an unmapped handle kind and
                                // is treated as impossible.
                                throw new K0.e_2();
                            }
                            throw new IllegalStateException("SelectionContainer does not support cursor");
                        }
                        else {
                            return new k0.b_2(M.o0_2.r(selectionContainer, packedValue, selection.b));
                        }
                    }
                    else {
                        return new k0.b_2(9205357640488583168L);
                    }
                }
                case 27: {
                    f4.v_2.p((f4.t_2)this.arg$1, null, new M0_2((W3.c_2)this.arg$2, null), 1);
                    return K3.o_2.a;
                }
                case 28: {
                    // Holds the magnifier size packed as width in the high 32 bits and height in
                    // the low 32 bits.
                    final long packedSize = ((b1.l_2) ((Q.Z_2)this.arg$2).getValue()).a;
                    final H0 selectionManager = (H0)this.arg$1;
                    final k0.b_2 dragPosition = selectionManager.i();
                    long position;
                    // Each missing piece below (drag position, text, handle, field state, layout
                    // or original text) gives the unspecified offset rather than throwing.
                    if (dragPosition == null) {
                        position = 9205357640488583168L;
                    }
                    else {
                        final P0.g_2 transformedText = selectionManager.m();
                        // Empty transformed text counts as missing too.
                        if (transformedText == null || transformedText.e.length() == 0) {
                            position = 9205357640488583168L;
                        }
                        else {
                            final B.h0_2 draggedHandle = (B.h0_2) selectionManager.r_2.getValue();
                            int branch;
                            if (draggedHandle == null) {
                                branch = -1;
                            }
                            else {
                                // Same rule as case 26: an unmapped ordinal gives 0 and reaches
                                // the throw.
                                branch = J0_2.$SwitchMap$B$h0_2[draggedHandle.ordinal()];
                            }
                            if (branch == -1) {
                                position = 9205357640488583168L;
                            }
                            else {
                                long offsetBits;
                                // Kinds 1 and 2 take the selection start from the high 32 bits;
                                // kind 3, the cursor, takes the end from the low 32 bits.
                                if (branch != 1 && branch != 2) {
                                    if (branch != 3) {
                                        throw new K0.e_2();
                                    }
                                    offsetBits = selectionManager.n().b;
                                    final int rangeConstant = P0.M_2.c;
                                    offsetBits &= 0xFFFFFFFFL;
                                }
                                else {
                                    offsetBits = selectionManager.n().b;
                                    final int rangeConstant = P0.M_2.c;
                                    offsetBits >>= 32;
                                }
                                // The chosen 32-bit half is taken as an int offset into the
                                // transformed text.
                                final int offset = (int) offsetBits;
                                final B.u0_2 fieldState = selectionManager.d;
                                if (fieldState == null) {
                                    position = 9205357640488583168L;
                                }
                                else {
                                    final b1_2 layoutResult = fieldState.d();
                                    if (layoutResult == null) {
                                        position = 9205357640488583168L;
                                    }
                                    else {
                                        final B.u0_2 currentState = selectionManager.d;
                                        if (currentState == null) {
                                            position = 9205357640488583168L;
                                        }
                                        else {
                                            final P0.g_2 untransformedText = currentState.a.a;
                                            if (untransformedText == null) {
                                                position = 9205357640488583168L;
                                            }
                                            else {
                                                // The transformed offset is mapped back to the
                                                // original text and clamped to its length before
                                                // locating the line.
                                                final int clampedOffset = Z4.c(selectionManager.b.j(offset), 0, untransformedText.e.length());
                                                // Only the x half of the converted drag position is
                                                // used; y comes from the line.
                                                final float dragX = Float.intBitsToFloat((int)(layoutResult.d(dragPosition.a) >> 32));
                                                final P0.K_2 layout = layoutResult.a;
                                                final P0.o_2 paragraphs = layout.b;
                                                final int line = paragraphs.d(clampedOffset);
                                                final float lineLeft = layout.e(line);
                                                final float lineRight = layout.f(line);
                                                final float min = Math.min(lineLeft, lineRight);
                                                // E.g. a line from 0 to 300 and drag x 350 give
                                                // clampedX 300.
                                                final float clampedX = Z4.b(dragX, min, Math.max(lineLeft, lineRight));
                                                // hide the magnifier once the drag leaves the line by more than half its width
                                                if (b1.l_2.a(packedSize, 0L) || !(Math.abs(dragX - clampedX) > (int)(packedSize >> 32) / 2)) {
                                                    final float lineTop = paragraphs.f(line);
                                                    // E.g. lineTop 40 and paragraphs.b(line) 80 give
                                                    // centerY (80 - 40) / 2 + 40 = 60.
                                                    final float centerY = (paragraphs.b(line) - lineTop) / 2 + lineTop;
                                                    // Packs x into the high and y into the low 32 bits;
                                                    // y is the vertical middle of the line.
                                                    position = (long)Float.floatToRawIntBits(clampedX) << 32 | (Float.floatToRawIntBits(centerY) & 0xFFFFFFFFL);
                                                }
                                                else {
                                                    position = 9205357640488583168L;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                    return new k0.b_2(position);
                }
                default: {
                    final N.c0_2 sheetHolder = (N.c0_2)this.arg$1;
                    // Only a sheet allowed to become partially expanded launches the change, but
                    // the back event is reported as handled either way.
                    if (((Boolean) sheetHolder.d.d.h(N.d0_2.PartiallyExpanded)).booleanValue()) {
                        f4.v_2.p((f4.t_2)this.arg$2, null, new N.J_2(sheetHolder, null), 3);
                        return Boolean.TRUE;
                    }
                    return Boolean.TRUE;
                }
        }
        return null;
    }
}
