// Cases of app.ui2.PageComposable that R8 merged from Navigation 3's internals (variant 7, the switch's default, and its constructor: NavDisplay's entry-decorator chain, which provides the saved-state/lifecycle decorators once per distinct decorator and wraps the content in a chain of K1.d links built from K1.e_2 decorators, a library not on the classpath); nothing in the app constructs this variant. Moved out unchanged; not compiled.
package app.ui2.merged;

import androidx.collection.MutableScatterSet;
import kotlin.collections.CollectionsKt;
import app.norroren.ActionHandler;
import app.ui.ComposeCalls;
import app.ui.ComposeValues;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.ListIterator;
import java.util.RandomAccess;
import java.util.Set;
import app.ui2.UiLambda;

abstract class PageComposable {
    public PageComposable(Set secondary, String keyValue, Set flagState, Q.Z_2 inputState, List primary, K1.d nameState) {
        this.variant = 7;
        this.secondary = secondary;
        this.keyValue = keyValue;
        this.flagState = flagState;
        this.inputState = inputState;
        this.primary = primary;
        this.nameState = nameState;
    }

    Object variant7(Object obj, Object obj2, Object obj3) {
        switch (this.variant) {
            default: {
                Q.q_2 composer8 = (Q.q_2) obj2;
                int changed8 = (Integer) obj3;
                // The body runs unless bits 0 and 4 read 16, meaning nothing changed. A skip goes
                // to Y() and leaves the previous chain drawn.
                if (composer8.V(changed8 & 1, (changed8 & 17) != 16)) {
                    Set set = (Set) this.secondary;
                    String str11 = (String) this.keyValue;
                    Set set2 = (Set) this.flagState;
                    Q.Z_2 mutableState18 = this.inputState;
                    // The effect keyed on str11 is re-registered with a new handler when either
                    // set, the key or the state changes.
                    boolean dirty24 = composer8.h(set) | composer8.h(str11) | composer8.h(set2) | composer8.f(mutableState18);
                    Object cached24 = composer8.Q();
                    if (dirty24 || cached24 == Q.l_2.a) {
                        ActionHandler actionHandler = new ActionHandler(set, str11, set2, mutableState18, 4);
                        composer8.o0(actionHandler);
                        cached24 = actionHandler;
                    }
                    Q.r.c(str11, (Function1) cached24, composer8);
                    // Opens a group that q(false) closes after the chain is built. Everything
                    // composed for the links must stay between the two calls.
                    composer8.e0(358947325);
                    // Drop repeated entries, keeping the first occurrence
                    List entries = (List) this.primary;
                    List distinctEntries;
                    // Random-access lists are filtered by index, keeping an entry only when the
                    // seen set reports it as new. Other lists go through a LinkedHashSet. Both
                    // ways keep first-occurrence order, so ["a","b","a"] becomes ["a","b"].
                    if (entries instanceof RandomAccess) {
                        // seen is sized to the list up front. a(entry) returns true only the first
                        // time an entry is added, so later copies are skipped.
                        j.M_2 seen = new j.M_2(entries.size());
                        ArrayList kept = new ArrayList<>(entries.size());
                        distinctEntries = kept;
                        int size = entries.size();
                        for (int index = 0; index < size; index++) {
                            Object entry = entries.get(index);
                            if (seen.a(entry)) {
                                kept.add(entry);
                            }
                        }
                    } else {
                        Intrinsics.e(entries, "<this>");
                        // Lists without random access go through a LinkedHashSet, which keeps
                        // insertion order, and are then copied back into a list.
                        distinctEntries = CollectionsKt.N(new LinkedHashSet<>(entries));
                    }
                    K1.d wrapperChain = (K1.d) this.nameState;
                    // An empty entry list leaves the chain as nameState, and only that chain is
                    // drawn.
                    if (!distinctEntries.isEmpty()) {
                        // Wrap from the last entry inwards so the first entry ends up outermost
                        ListIterator listIterator = distinctEntries.listIterator(distinctEntries.size());
                        while (listIterator.hasPrevious()) {
                            K1.e_2 wrapperEntry = (K1.e_2) listIterator.previous();
                            // Each new link takes the chain built so far as its inner content. For
                            // entries [A, B], B wraps the base first and A then wraps B.
                            wrapperChain = new K1.d(wrapperChain, Y.j_2.d(-330823412, new UiLambda(14, wrapperEntry, wrapperChain), composer8));
                        }
                    }
                    // The group closes here, before the chain is drawn, so drawing the outermost
                    // link happens outside the group opened above.
                    composer8.q(false);
                    // The outermost link is drawn once after the group closes, and it draws the
                    // inner links in turn.
                    wrapperChain.a(0, composer8);
                } else {
                    composer8.Y();
                }
                return Unit.a;
            }
        }
    }
}
