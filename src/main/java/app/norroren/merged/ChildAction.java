// Cases of app.norroren.ChildAction that R8 merged from Compose's internals (kinds 0, 2, 3: text-field horizontal scroll placement, derived-state read recording, row/column child placement); nothing in the app constructs these kinds. Moved out unchanged; not compiled.
package app.norroren.merged;

import com.norroren.app.MainActivity;
import app.ui2.ActionEditorDialog;

/**
 * kind 0 = places a horizontally scrolled text child
 * kind 2 = records a state read by a derived state calculation
 * kind 3 = places children at given x positions, aligned on the cross axis
 */
abstract class ChildAction {
    int kind;
    Object state;
    int rowIdx;
    Object scope;
    Object wca;

    /**
     * Constructor for kinds 0 and 2; state, scope, wca and rowIdx mean different things for each
     * kind, so check the matching case before reusing a field.
     */
    public ChildAction(Object state, Object scope, Object wca, int rowIdx, int kind) {
        this.kind = kind;
        this.state = state;
        this.scope = scope;
        this.wca = wca;
        this.rowIdx = rowIdx;
    }

    /**
     * Kind 3: state holds the placeables, scope the policy, rowIdx the cross-axis size, and wca
     * one x position per placeable.
     */
    public ChildAction(C0.d0_2[] children, u.d0_2 policy, int width, int[] xPositions) {
        this.kind = 3;
        this.state = children;
        this.scope = policy;
        this.rowIdx = width;
        this.wca = xPositions;
    }

    Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                {
                    C0.c0_2 placement = (C0.c0_2) obj;
                    HorizontalScrollLayout layout = (HorizontalScrollLayout) this.state;
                    // A missing layout result passes a null text layout on to cursorRect instead
                    // of skipping placement.
                    LayoutResultHolder holder = (LayoutResultHolder) layout.layoutResult.a();
                    P0.K_2 textLayout = holder != null ? holder.value : null;
                    // Right-to-left layout changes where the cursor rectangle lands, which the
                    // scroller needs.
                    boolean rtl = ((C0.Q_2) this.scope).getLayoutDirection() == b1.m_2.Rtl;
                    C0.d0_2 placeable = (C0.d0_2) this.wca;
                    int placeableWidth = placeable.d;
                    U0.E_2 transformed = layout.transformedText;
                    k0.c_2 cursor = TextFieldHelpers.cursorRect(placement, layout.cursorOffset, transformed, textLayout, rtl, placeableWidth);
                    fling.A0 orientation = fling.A0.Horizontal;
                    int contentWidth = placeable.d;
                    ScrollerPosition position = layout.scrollerPosition;
                    // Scrolls just enough to keep the cursor visible; the child is then shifted
                    // left by the scroll offset.
                    position.update(orientation, cursor, this.rowIdx, contentWidth);
                    // The offset is rounded to whole pixels, so an offset of 12.6 places the child
                    // at x = -13.
                    C0.c0_2.k(placement, placeable, Math.round(-position.offset.g()), 0);
                }
                return K3.o_2.a;
            case 2:
                // A derived state that reads itself would recurse, so this fails fast.
                if (obj == (Q.E_2) this.state) {
                    throw new IllegalStateException("A derived state calculation cannot read itself");
                }
                if (obj instanceof c0.A_2) {
                    // Depth is the current level in the Y.f_2 scope minus the level captured in
                    // rowIdx; levels 5 and 3 give depth 2.
                    int depth = ((Y.f_2) this.scope).a - this.rowIdx;
                    j.G_2 depths = (j.G_2) this.wca;
                    int keyIndex = depths.d(obj);
                    // Keeps the smallest depth recorded for each state; a missing key counts as
                    // Integer.MAX_VALUE.
                    int current = keyIndex >= 0 ? depths.c[keyIndex] : Integer.MAX_VALUE;
                    depths.g(Math.min(depth, current), obj);
                }
                return K3.o_2.a;
            default:
                {
                    C0.c0_2 placement = (C0.c0_2) obj;
                    C0.d0_2[] placeables = (C0.d0_2[]) this.state;
                    int i = 0;
                    for (C0.d0_2 placeable : placeables) {
                        int next = i + 1;
                        X3.j_2.b(placeable);
                        Object parentData = placeable.x();
                        u.w_2 boxChildData = null;
                        // Parent data of any other type leaves boxChildData null, so that child
                        // uses the bias formula below.
                        u.b0_2 rowData = parentData instanceof u.b0_2 ? (u.b0_2) parentData : null;
                        u.d0_2 renderer = (u.d0_2) this.scope;
                        // getClass throws on a null renderer before renderer.b is read.
                        renderer.getClass();
                        if (rowData != null) {
                            boxChildData = rowData.c;
                        }
                        int width = this.rowIdx;
                        int y;
                        if (boxChildData != null) {
                            b1.m_2 ltr = b1.m_2.Ltr;
                            int intrinsicWidth = placeable.d;
                            y = boxChildData.a.a(intrinsicWidth, width, ltr);
                        } else {
                            int intrinsicHeight = placeable.e;
                            // With no alignment data, y = (1 + bias) * (space / 2); bias -1 gives
                            // the top and 1 the bottom. For example, width 100 and height 40 with
                            // bias 0 give 30.
                            y = Math.round((1 + renderer.b.a) * ((width - intrinsicHeight) / 2.0F));
                        }
                        // The x position comes from the matching array slot, so that array must be
                        // at least as long as placeables.
                        C0.c0_2.g(placement, placeable, ((int[]) this.wca)[i], y);
                        i = next;
                    }
                }
                return K3.o_2.a;
        }
    }
}
