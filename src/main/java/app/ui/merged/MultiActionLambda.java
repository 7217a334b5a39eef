// Cases of app.ui.MultiActionLambda that R8 merged from Compose foundation's and runtime's internals (kinds 1, 3, 4: text-field cursor scroll placement, RecomposeScope stale-instance cleanup, ScrollNode child placement); nothing in the app constructs these kinds. Moved out unchanged; not compiled.
package app.ui.merged;

import androidx.compose.runtime.DerivedState;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.geometry.Rect;
import androidx.compose.ui.layout.Placeable;

abstract class MultiActionLambda {
    Object kind1(int kind) {
        switch (kind) {
            case 1: {
                C0.c0_2 placementScope = (C0.c0_2) arg;
                B.n1 position = (B.n1) first;
                B.b1_2 layoutResult = (B.b1_2) position.d.a();
                P0.K_2 textLayout = layoutResult != null ? layoutResult.a : null;
                C0.d0_2 placeable = (C0.d0_2) second;
                // Computes the cursor rectangle from the current text layout. The layout may be
                // null before the first layout pass.
                k0.c_2 cursorRect = B.r0_2.l(placementScope, position.b, position.c, textLayout, false, placeable.d);
                B.Y0 scroller = position.a;
                scroller.a(fling.A0.Vertical, cursorRect, index, placeable.e);
                // Places content shifted up by the scroll amount, rounded to whole pixels.
                C0.c0_2.k(placementScope, placeable, 0, Math.round(-scroller.a.g()));
                return K3.o_2.a;
            }
        }
        return null;
    }
    Object kind3_4(int kind) {
        switch (kind) {
            case 3: {
                Q.u_2 composition = (Q.u_2) arg;
                Q.t0_2 scope = (Q.t0_2) first;
                // Runs only when the scope's current token equals index.
                if (scope.e == index) {
                    j.G_2 instances = (j.G_2) second;
                    // Drops tracked instances whose token differs from the current one.
                    if (X3.j_2.a(instances, scope.f) && composition instanceof Q.y_2) {
                        long[] metadata = instances.a;
                        int lastGroup = metadata.length - 2;
                        // A metadata array shorter than 2 gives a negative lastGroup, and nothing
                        // is scanned.
                        if (lastGroup >= 0) {
                            for (int group = 0; group <= lastGroup; group++) {
                                long word = metadata[group];
                                // Skips groups whose bytes are all empty or deleted.
                                if ((~word << 7 & word & -9187201950435737472L) != -9187201950435737472L) {
                                    // The last group may hold fewer than 8 slots, which ends the
                                    // scan after it.
                                    int slotCount = 8 - (~(group - lastGroup) >>> 31);
                                    // The expression gives 8 for every group before the last. For
                                    // the last group ~0 >>> 31 is 1, so it gives 7.
                                    for (int slot = 0; slot < slotCount; slot++) {
                                        // A control byte below 128 marks an occupied slot; empty
                                        // and deleted bytes have the high bit set.
                                        if ((word & 0xffL) < 128L) {
                                            // entry = group * 8 + slot; e.g. group 2, slot 3 gives
                                            // index 19 into the b and c arrays.
                                            int entry = (group << 3) + slot;
                                            Object value = instances.b[entry];
                                            // c holds each instance's token, and any value other
                                            // than index marks the entry as stale.
                                            boolean stale = instances.c[entry] != index;
                                            if (stale) {
                                                Q.y_2 compositionImpl = (Q.y_2) composition;
                                                // The scope is removed as an observer of the stale
                                                // value, and also as a derived-state dependent if
                                                // nothing else observes it.
                                                o3.y4_2.c(compositionImpl.j, value, scope);
                                                if (value instanceof Q.E_2) {
                                                    Q.E_2 derived = (Q.E_2) value;
                                                    if (!compositionImpl.j.c(derived)) {
                                                        o3.y4_2.d(compositionImpl.m, derived);
                                                    }
                                                    j.L_2 derivedStates = scope.g;
                                                    if (derivedStates != null) {
                                                        derivedStates.k(value);
                                                    }
                                                }
                                            }
                                            if (stale) {
                                                // Removal happens after the observer cleanup, so the
                                                // entry at this index stays readable until then.
                                                instances.f(entry);
                                            }
                                        }
                                        // The shift brings the next slot's control byte into the
                                        // low 8 bits.
                                        word >>= 8;
                                    }
                                    if (slotCount != 8) {
                                        break;
                                    }
                                }
                                // This also ends the scan when the last group was skipped as
                                // holding no occupied slots.
                                if (group == lastGroup) {
                                    break;
                                }
                            }
                        }
                    }
                }
                return K3.o_2.a;
            }
            case 4: {
                C0.c0_2 placementScope = (C0.c0_2) arg;
                o.P0_2 scrollNode = (o.P0_2) first;
                // A negative scroll is clamped to 0, and the offset is capped at index. For
                // example, with a scroll of 120 and an index of 100, the child moves -100.
                int scroll = scrollNode.r.a.g();
                if (scroll < 0) {
                    scroll = 0;
                }
                int offset = -(scroll > index ? index : scroll);
                boolean vertical = scrollNode.s;
                // Only the axis selected by s moves; the offset on the other axis stays 0.
                int offsetX = vertical ? 0 : offset;
                int offsetY = !vertical ? 0 : offset;
                C0.d0_2 placeable = (C0.d0_2) second;
                // The flag is set only for this placement and is reset immediately afterwards.
                placementScope.d = true;
                C0.c0_2.m(placementScope, placeable, offsetX, offsetY);
                placementScope.d = false;
                return K3.o_2.a;
            }
        }
        return null;
    }
}
