// Cases of app.norroren.ActionHandler2 that R8 merged from Compose's, androidx's and kotlinx.coroutines' internals (kinds 0-2, 4, 9-28 and default: text-link highlight/placement/outline, lifecycle-observer effect, text-selection menu and handlers, Recomposer state, font resolver and typeface cache, edit-command debug text, Handler timeout disposal, transition child/animation disposers, mutex unlock); nothing in the app constructs these kinds. Moved out unchanged; not compiled.
package app.norroren.merged;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewParent;
import android.widget.ImageView;
import android.widget.TextView;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.WeakHashMap;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutorService;
import app.core.DebugLog;
import app.core.FailureResults;
import app.core.FlagCalculator;
import app.core.Suppression;
import app.core.Toasts;
import app.diagnostics.DiagnosticBundle;
import app.diagnostics.DiagnosticExporter;
import app.export.ExportStateUpdater;
import app.ui3.MainActionHandler;
import app.screens.KeyAssignments;
import app.screens.KeySlot;
import app.screens.TitledPage;
import app.backdrop.PermissionUtils;
import app.theme.ThemeDefaults;
import app.update.UpdateAvailable;
import app.update.UpdateResult;
import update.VersionComparator;

/**
 * Dispatches on kind. target and arg are captured when the handler is built, p is the call
 * argument, and each case casts all three to what that kind expects. Objects that do not fit their
 * kind fail with ClassCastException.
 */
abstract class ActionHandler2 {
    int kind;
    Object target;
    Object arg;

    Object invoke(Object p) {
        switch (kind) {
            case 0: {
                E0.L_2 drawScope = (E0.L_2) p;
                drawScope.a();
                B.u0_2 highlightState = (B.u0_2) target;
                // The background is drawn while either of the two flags is true.
                if (((Boolean) highlightState.s.getValue()).booleanValue() || ((Boolean) highlightState.t.getValue()).booleanValue()) {
                    n0.d.q0(drawScope, (l0.p_2) arg, 0L, 0L, 0.0f, null, 126);
                }
                return K3.o_2.a;
            }
            case 1: {
                C0.c0_2 placementScope = (C0.c0_2) p;

                // A null list means nothing can be placed yet, so the pass ends without placing
                // anything.
                ArrayList placements = B.r0_2.n((List) target, ((B.x0_2) arg).a);

                if (placements == null) {
                    return K3.o_2.a;
                }
                int size = placements.size();
                for (int i = 0; i < size; i++) {
                    K3.g_2 pair = (K3.g_2) placements.get(i);
                    C0.d0_2 placeable = (C0.d0_2) pair.d;
                    W3.a_2 offsetProvider = (W3.a_2) pair.e;
                    // An absent offset provider places the child at offset 0.
                    C0.c0_2.j(placementScope, placeable, offsetProvider != null ? ((b1.j_2) offsetProvider.a()).a : 0L);
                }
                return K3.o_2.a;
            }
            case 2: {
                P0.J_2 layoutInput;
                P0.K_2 currentLayout;
                P0.e_2 range;
                l0.I_2 graphicsLayer = (l0.I_2) p;
                B.g1_2 linkScope = (B.g1_2) target;
                P0.g_2 text = linkScope.b;
                Q.i0_2 layoutState = linkScope.a;
                P0.K_2 layout = (P0.K_2) layoutState.getValue();
                // A missing layout or a missing layout input both leave layoutText null.
                P0.g_2 layoutText = (layout == null || (layoutInput = layout.a) == null) ? null : layoutInput.a;
                l0.h_2 path = null;
                // The outline is built only when the laid-out text is still the text this scope
                // holds; a stale layout would give boxes for different characters.
                if (X3.j_2.a(text, layoutText) && (currentLayout = (P0.K_2) layoutState.getValue()) != null && (range = B.g1_2.c((P0.e_2) arg, currentLayout)) != null) {
                    int start = range.b;
                    int end = range.c;
                    path = currentLayout.i(start, end);
                    k0.c_2 firstBox = currentLayout.b(start);
                    // end is exclusive, so the last character in the range is end - 1.
                    int lastIndex = end - 1;
                    k0.c_2 lastBox = currentLayout.b(lastIndex);
                    P0.o_2 paragraphs = currentLayout.b;
                    // When the range starts and ends on the same line, left is the smaller x of
                    // the first and last character boxes; across lines it is 0 so the outline
                    // starts at the left edge.
                    long left = Float.floatToRawIntBits(paragraphs.d(start) == paragraphs.d(lastIndex) ? Math.min(lastBox.a, firstBox.a) : 0.0f);
                    // packs (left, top) into one offset and negates both halves to move the path to the origin
                    path.g(((Float.floatToRawIntBits(firstBox.b) & 0xffffffffL) | (left << 32)) ^ 0x8000000080000000L);
                }
                // With no path the layer keeps its previous shape and clipping.
                if (path != null) {
                    B.f1_2 shape = new B.f1_2(path);
                    graphicsLayer.p(shape);
                    graphicsLayer.f(true);
                }
                return K3.o_2.a;
            }
            case 4: {
                Q.H_2 effectScope = (Q.H_2) p;
                G1.a_2 watcher = (G1.a_2) arg;
                final F0.c1_2 observer = new F0.c1_2(watcher, 1);
                final androidx.lifecycle.s_2 owner = (androidx.lifecycle.s_2) target;
                if (owner != null) {
                    androidx.lifecycle.u_2 lifecycle = owner.f();
                    // An owner whose lifecycle is null gets no observer. Because the owner itself
                    // is not null, the ON_RESUME fallback below does not run either.
                    if (lifecycle != null) {
                        lifecycle.a(observer);
                    }
                }
                // Without a lifecycle owner nothing will deliver events, so the watcher is driven
                // once as if ON_RESUME had arrived.
                if (owner == null) {
                    final androidx.lifecycle.m_2 event = androidx.lifecycle.m_2.ON_RESUME;
                    watcher.getClass();
                    watcher.e = event.a();
                    watcher.a();
                }
                // The returned object holds the owner, observer and watcher so the registration
                // can be undone later.
                return new E2.p0_2(owner, observer, watcher, 1);
            }
            case 9: {
                P0.g_2 text = (P0.g_2) p;
                M.J_2 block = new M.J_2((F0.p0_2) arg, text, null);
                f4.v_2.p((f4.t_2) target, null, block, 1);
                return K3.o_2.a;
            }
            case 10: {
                M.C_2 selection = (M.C_2) p;
                M.m0_2 manager = (M.m0_2) target;
                // The manager is updated before the outer callback sees the new selection.
                manager.l(selection);
                ((W3.c_2) arg).h(selection);
                return K3.o_2.a;
            }
            case 11: {
                E.g_2 menuSession = (E.g_2) p;
                ((W3.a_2) target).a();
                // The action has already run at this point, so the predicate decides only whether
                // the menu closes.
                M.H_2 shouldClose = (M.H_2) arg;
                // With no close predicate the menu always closes after the action runs.
                if (shouldClose != null ? ((Boolean) shouldClose.a()).booleanValue() : true) {
                    menuSession.close();
                }
                return K3.o_2.a;
            }
            case 12: {
                D.a_2 menuBuilder = (D.a_2) p;
                menuBuilder.a();
                B.F0_2 autofillItem = B.F0_2.Autofill;
                M.m0_2 manager = (M.m0_2) target;
                boolean canCopy = manager.h();
                M.H_2 copyAction = new M.H_2(manager, 5);
                Context context = (Context) arg;
                Resources resources = context.getResources();
                // Kind 11 runs the action and then closes the menu unless its predicate says
                // otherwise.
                ActionHandler2 copyHandler = new ActionHandler2(11, copyAction, null);
                j.H_2 items = menuBuilder.a;
                // The copy entry is added only when the manager allows copying, but its handler is
                // built either way.
                if (canCopy) {
                    Object copyKey = E.e_2.b;
                    String label = resources.getString(android.R.string.copy);
                    items.a(new E.d(copyKey, label, android.R.attr.actionModeCopyDrawable, copyHandler));
                }
                B.F0_2 autofillItemAgain = B.F0_2.Autofill;
                C0.t_2 coordinates = manager.j();
                M.s0_2 registrar = manager.a;
                ArrayList selectables = registrar.c(coordinates);
                // select-all is offered only while some non-empty text is not fully selected
                boolean everythingSelected = true;
                // With no selectables the loop is skipped and everythingSelected stays true, so no
                // select-all entry appears.
                if (!selectables.isEmpty()) {
                    int size = selectables.size();
                    for (int i = 0; i < size; i++) {
                        M.o_2 selectable = (M.o_2) selectables.get(i);
                        P0.g_2 text = selectable.d();
                        // Empty texts are ignored, so a container holding only empty text counts
                        // as fully selected and gets no select-all entry.
                        if (text.e.length() != 0) {
                            M.C_2 selection = (M.C_2) registrar.a().e(selectable.a);
                            // A selection counts as full when its anchor-to-end distance equals
                            // the text length; for text of length 12 the offsets must be 12 apart
                            // in either direction.
                            if (selection == null || Math.abs(selection.a.b - selection.b.b) != text.e.length()) {
                                everythingSelected = false;
                                // One partly selected text is enough to offer select-all, so the
                                // scan stops there.
                                break;
                            }
                        }
                    }
                }
                M.H_2 selectAllCloses = new M.H_2(manager, 6);
                M.H_2 selectAllAction = new M.H_2(manager, 7);
                Resources selectAllResources = context.getResources();
                // Unlike copy, select-all passes a close predicate, so whether the menu closes
                // after it depends on the manager.
                ActionHandler2 selectAllHandler = new ActionHandler2(11, selectAllAction, selectAllCloses);
                if (!everythingSelected) {
                    Object selectAllKey = E.e_2.d;
                    String label = selectAllResources.getString(android.R.string.selectAll);
                    items.a(new E.d(selectAllKey, label, android.R.attr.actionModeSelectAllDrawable, selectAllHandler));
                }
                menuBuilder.a();
                return K3.o_2.a;
            }
            case 13: {
                E.g_2 menuSession = (E.g_2) p;
                ((W3.a_2) target).a();
                M.L0_2 shouldClose = (M.L0_2) arg;
                // Same rule as kind 11: a missing predicate means close.
                if (shouldClose != null ? ((Boolean) shouldClose.a()).booleanValue() : true) {
                    menuSession.close();
                }
                return K3.o_2.a;
            }
            case 14: {
                l0.I_2 layer = (l0.I_2) p;
                float offset = ((N.c0_2) target).d.i.g();
                // The layer size is packed into a long with height in the low 32 bits.
                float height = Float.intBitsToFloat((int) (0xffffffffL & layer.r));
                // Skipped while either value is NaN or the height is 0, since the pivot below
                // divides by the height.
                if (!Float.isNaN(offset) && !Float.isNaN(height) && height != 0.0f) {
                    float fraction = ((Number) ((m.c_2) arg).d()).floatValue();
                    layer.j(N.L_2.d(layer, fraction));
                    layer.k(N.L_2.e(layer, fraction));
                    // The pivot stays centred horizontally and sits (offset + height) / height
                    // down; an offset of 20 on a height of 100 gives 1.2, below the bottom edge.
                    layer.r(l0.z_2.h(0.5f, (offset + height) / height));
                }
                return K3.o_2.a;
            }
            case 15: {
                M0.y_2 semantics = (M0.y_2) p;
                b4.c_2[] properties = M0.w_2.a;
                M0.x_2 key = M0.u_2.t;
                b4.c_2 property = M0.w_2.a[11];
                semantics.a(key, Float.valueOf(1.0f));
                semantics.a(M0.u_2.a, L3.n_2.f((String) target));
                A2.Q_2 action = new A2.Q_2((W3.a_2) arg, 16);
                semantics.a(M0.l_2.b, new M0.a_2(null, action));
                return K3.o_2.a;
            }
            case 16: {
                j0.y_2 pointerScope = (j0.y_2) p;
                O.E_2 block = new O.E_2(pointerScope, (N.w0_2) arg, null);
                f4.v_2.p((f4.t_2) target, null, block, 3);
                return K3.o_2.a;
            }
            case 17: {
                ((Q.y_2) target).B(p);
                // The listener is optional, and the target is updated first either way.
                j.M_2 listener = (j.M_2) arg;
                if (listener != null) {
                    listener.a(p);
                }
                return K3.o_2.a;
            }
            case 18: {
                Q.B0_2 recomposer = (Q.B0_2) target;
                Throwable cause = (Throwable) arg;
                Throwable error = (Throwable) p;
                // Cause, suppressed error and state change are all made under the recomposer lock
                // so readers see them together.
                synchronized (recomposer.c) {
                    // The error is attached only when both a cause and an error exist. Neither one
                    // alone is linked.
                    if (cause != null && error != null) {
                        // Cancellation is the normal result of shutting down, so it is not
                        // attached as a suppressed error.
                        if (error instanceof CancellationException) {
                            error = null;
                        }
                        if (error != null) {
                            Suppression.add(cause, error);
                        }
                    }
                    // The cause is stored even when it is null, replacing any earlier one.
                    recomposer.e = cause;
                    i4.E_2 state = recomposer.u;
                    Q.w0_2 shutDown = Q.w0_2.ShutDown;
                    state.getClass();
                    state.j(null, shutDown);
                }
                return K3.o_2.a;
            }
            case 19: {
                T0.f_2 resolver = (T0.f_2) target;
                resolver.d.getClass();
                T0.s_2 request = (T0.s_2) arg;
                A3.c_2 loaderHolder = resolver.e;
                loaderHolder.getClass();
                T0.e_2 family = request.a;
                Z2.h_2 loader = (Z2.h_2) loaderHolder.e;
                int style = request.c;
                T0.l_2 weight = request.b;
                // typeface and result are tracked separately. A null result marks failure, while
                // typeface may be null inside a successful result.
                Typeface typeface = null;
                Object result = null;

                resolve: {
                    // A null family or the default family falls to the else branch below and uses
                    // the system default face.
                    if (family != null && !(family instanceof T0.b_2)) {
                        if (family instanceof T0.n_2) {
                            T0.n_2 named = (T0.n_2) family;
                            // Loader kind 27 takes the named face directly, with no
                            // weight-suffixed lookup.
                            switch (loader.d_2) {
                                case 27:
                                    typeface = Z2.h_2.b(named.d, weight, style);
                                    result = typeface;
                                    break;
                                default: {
                                    // try a weight-specific variant of the family name first
                                    String name = named.d;
                                    // Weight is bucketed by hundreds: 0-199 thin, 200-399 light,
                                    // 400 unchanged, 500 medium, 800-1099 black; 600 and 700 keep
                                    // the plain name.
                                    int weightBucket = weight.d / 100;
                                    // A weight of 350 gives bucket 3 and the -light suffix. A
                                    // weight of 550 gives bucket 5 and -medium.
                                    if (weightBucket >= 0 && weightBucket < 2) {
                                        name = name.concat("-thin");
                                    } else if (2 <= weightBucket && weightBucket < 4) {
                                        name = name.concat("-light");
                                    } else if (weightBucket != 4) {
                                        if (weightBucket == 5) {
                                            name = name.concat("-medium");
                                        } else if ((6 > weightBucket || weightBucket >= 8) && (8 <= weightBucket && weightBucket < 11)) {
                                            name = name.concat("-black");
                                        }
                                    }
                                    // The name is empty only when the family name is empty and
                                    // gets no suffix, and then the variant lookup is skipped.
                                    if (name.length() != 0) {
                                        Typeface variant = Z2.h_2.d(name, weight, style);
                                        // The variant is accepted only when it differs from both
                                        // the platform default and the plain fallback, since an
                                        // unknown family name quietly resolves to one of those.
                                        if (!X3.j_2.a(variant, Typeface.create(Typeface.DEFAULT, FlagCalculator.styleFlags(weight, style)))
                                                && !X3.j_2.a(variant, Z2.h_2.d(null, weight, style))) {
                                            typeface = variant;
                                            result = typeface;
                                        }
                                    }
                                    // Falls back to the plain family name when no distinct variant
                                    // was found.
                                    if (result == null) {
                                        typeface = Z2.h_2.d(named.d, weight, style);
                                        result = typeface;
                                    }
                                    break;
                                }
                            }
                        } else {
                            // Any other family kind leaves result null and ends in the exception
                            // below.
                            if (!(family instanceof T0.o_2)) {
                                break resolve;
                            }
                            typeface = (Typeface) ((T0.o_2) family).d.e;
                            result = typeface;
                        }
                    } else {
                        switch (loader.d_2) {
                            case 27:
                                typeface = Z2.h_2.b(null, weight, style);
                                break;
                            default:
                                typeface = Z2.h_2.d(null, weight, style);
                                break;
                        }
                        result = typeface;
                    }
                    // Every successful path wraps the face, even when the face itself is null.
                    result = new T0.t_2(typeface);
                }
                // Result can be null here only through the break above.
                if (result == null) {
                    throw new IllegalStateException("Could not load font");
                }
                return result;
            }
            case 20: {
                K.q_2 typefaceCache = (K.q_2) target;
                T0.s_2 request = (T0.s_2) arg;
                T0.t_2 loaded = (T0.t_2) p;
                synchronized ((V2.b_2) typefaceCache.d) {
                    // Loaded results are stored under the request; failed ones remove any cached
                    // entry so the request can be retried.
                    if (loaded.e) {
                        T0.t_2 previous = (T0.t_2) ((j.v_2) typefaceCache.e).b(request, loaded);
                    } else {
                        T0.t_2 previous = (T0.t_2) ((j.v_2) typefaceCache.e).c(request);
                    }
                }
                return K3.o_2.a;
            }
            case 21: {
                U0.g_2 command = (U0.g_2) p;
                // The current command is marked with an arrow so the failing step stands out in
                // the printed list.
                String prefix = ((U0.g_2) target) != command ? "   " : " > ";
                StringBuilder line = new StringBuilder().append(prefix);
                ((K.q_2) arg).getClass();
                String description;
                if (command instanceof U0.a_2) {
                    // Only the length of committed or composing text is printed, never the text.
                    StringBuilder sb = new StringBuilder("CommitTextCommand(text.length=");
                    U0.a_2 commit = (U0.a_2) command;
                    sb.append(commit.a.e.length());
                    sb.append(", newCursorPosition=");
                    description = l.a_2.i(sb, commit.b, ')');
                } else if (command instanceof U0.v_2) {
                    StringBuilder sb2 = new StringBuilder("SetComposingTextCommand(text.length=");
                    U0.v_2 composing = (U0.v_2) command;
                    sb2.append(composing.a.e.length());
                    sb2.append(", newCursorPosition=");
                    description = l.a_2.i(sb2, composing.b, ')');
                } else if (command instanceof U0.u_2) {
                    description = ((U0.u_2) command).toString();
                } else if (command instanceof U0.e_2) {
                    description = ((U0.e_2) command).toString();
                } else if (command instanceof U0.f_2) {
                    description = ((U0.f_2) command).toString();
                } else if (command instanceof U0.w_2) {
                    description = ((U0.w_2) command).toString();
                } else if (command instanceof U0.i_2) {
                    description = "FinishComposingTextCommand()";
                } else if (command instanceof U0.d) {
                    description = "DeleteAllCommand()";
                } else {
                    String className = X3.u_2.a(command.getClass()).b();
                    // Anonymous classes have no simple name, so a fixed label is used instead.
                    if (className == null) {
                        className = "{anonymous EditCommand}";
                    }
                    description = "Unknown EditCommand: ".concat(className);
                }
                return line.append(description).toString();
            }
            case 22: {
                ((g4.d) target).f.removeCallbacks((S2.e_2) arg);
                return K3.o_2.a;
            }
            case 23: {
                m.i0_2 block = new m.i0_2((m.k0_2) arg, null);
                f4.v_2.p((f4.t_2) target, null, block, 1);
                return new m.j0_2();
            }
            case 24: {
                m.k0_2 transition = (m.k0_2) target;
                c0.r children = transition.j;
                m.k0_2 child = (m.k0_2) arg;
                // The child is registered before the disposer is returned, so the returned object
                // can later remove it.
                children.add(child);
                return new B.e1_2(4, transition, child);
            }
            case 25: {
                return new B.e1_2(5, (m.k0_2) target, (m.e0_2) arg);
            }
            case 26: {
                m.k0_2 transition = (m.k0_2) target;
                c0.r animations = transition.i;
                m.h0_2 animation = (m.h0_2) arg;
                // The animation is registered with the transition before its disposer is returned.
                animations.add(animation);
                return new B.e1_2(6, transition, animation);
            }
            case 27: {
                Throwable cause = (Throwable) p;
                ((n4.b_2) arg).getClass();
                ((n4.c_2) target).f(null);
                return K3.o_2.a;
            }
            case 28: {
                s.h_2 entry = (s.h_2) arg;
                ((s.g_2) target).b(entry);
                return K3.o_2.a;
            }
            default: {
                E0.L_2 drawScope = (E0.L_2) p;
                drawScope.a();
                n0.d.A(drawScope, (l0.h_2) target, (l0.M_2) arg, 0.0f, null, 60);
                return K3.o_2.a;
            }
        }
    }
}
