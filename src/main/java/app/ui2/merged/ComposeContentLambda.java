// Cases of app.ui2.ComposeContentLambda that R8 merged from Navigation 3's internals (kind 10: the lifecycle entry decorator that caps each NavEntry's LifecycleOwner at RESUMED or CREATED and provides it around the entry content; K1.* and its lifecycle holder/provider pieces, a library not on the classpath); nothing in the app constructs this kind. Moved out unchanged; not compiled.
package app.ui2.merged;

import app.ui.ComposeCalls;
import app.ui.ComposeValues;
import androidx.compose.runtime.CompositionLocalKt;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.lifecycle.Lifecycle;
import java.util.Iterator;
import java.util.List;
import java.util.RandomAccess;
import K1.SelectableItem;
import K1.SelectionContentLambda;
import app.core.LifecycleStateFactory;
import app.norroren.SelectionPredicate;
import app.lifecycle.LifecycleProviders;
import app.lifecycle.LifecycleStateHolder;

abstract class ComposeContentLambda {
    Object kind10(MutableState mutableState, Object obj, Object obj2, Object obj3) {
        switch (10) {
            case 10:
                SelectableItem item = (SelectableItem) obj;
                Composer composer11 = (Composer) obj2;
                // i16 holds the caller's changed bits for the item and the composer.
                int i16 = ((Integer) obj3).intValue();
                // When the caller gave no stability bits for the item, compare it here; 4 means
                // changed, 2 means unchanged.
                if ((i16 & 6) == 0) {
                    i16 |= composer11.changed(item) ? 4 : 2;
                }
                // This slot has an extra parameter, so the skip mask widens to 0x13 and the
                // expected "nothing changed" value is 18.
                if (composer11.V(i16 & 1, (i16 & 0x13) != 18)) {
                    // Reading the state during composition makes this group recompose whenever the
                    // list changes.
                    List list = (List) mutableState.getValue();
                    // Bits 1-3 equal to 4 mean the item changed, so the predicate bound to the old
                    // item must be rebuilt.
                    boolean itemChanged = (i16 & 0xe) == 4;
                    Object objRememberedValue16 = composer11.rememberedValue();
                    if (itemChanged || objRememberedValue16 == Q.l_2.a) {
                        objRememberedValue16 = new SelectionPredicate(item, 12);
                        composer11.updateRememberedValue(objRememberedValue16);
                    }
                    Function1 predicate = (Function1) objRememberedValue16;
                    // RESUMED while any list entry matches the item, otherwise held at CREATED
                    boolean anyMatches = false;
                    // Indexed access avoids an iterator for random-access lists; both paths stop
                    // at the first match and treat an empty list as no match.
                    if (list instanceof RandomAccess) {
                        int size = list.size();
                        for (int index = 0; index < size; index++) {
                            if ((Boolean) predicate.invoke(list.get(index))) {
                                anyMatches = true;
                                break;
                            }
                        }
                    } else if (!list.isEmpty()) {
                        Iterator iterator = list.iterator();
                        while (iterator.hasNext()) {
                            if ((Boolean) predicate.invoke(iterator.next())) {
                                anyMatches = true;
                                break;
                            }
                        }
                    }
                    // With the list [a, b] and item b the cap is RESUMED. With an empty list, or
                    // no match, it is CREATED.
                    Lifecycle.State maxState = anyMatches ? Lifecycle.State.RESUMED : Lifecycle.State.CREATED;
                    // The holder is created with the cap chosen on this pass, so a change in the
                    // list moves the cap on the next recomposition.
                    LifecycleStateHolder lifecycleStateHolder = LifecycleStateFactory.create(maxState, composer11);
                    // The content runs under a lifecycle owner capped at the chosen state, so
                    // non-selected items cannot go past CREATED.
                    Q.r.a(LifecycleProviders.defaultLifecycleOwner.provide(lifecycleStateHolder), Y.j_2.d(-1713684244, new SelectionContentLambda(item, 1), composer11), composer11, 56);
                } else {
                    // On a skip nothing is read, so the cap set on the last executed pass stays in
                    // force.
                    composer11.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
