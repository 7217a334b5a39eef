package app.ui2;

import android.app.Activity;
import androidx.compose.animation.AnimatedContentKt;
import androidx.compose.animation.EnterTransition;
import androidx.compose.animation.ExitTransition;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.snapshots.SnapshotStateList;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import app.norroren.nav.DialogContent;
import app.norroren.nav.NavEntryProvider;
import app.ui.ComposeCalls;
import java.util.HashMap;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.doll.Doll;
import com.norroren.app.MainActivity;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;

/**
 * Restart blocks of three ActionEditorDialog composables; kind picks which one is recomposed with
 * its saved arguments: 0 renderItem, 1 showGroupChooser, 2 showImportFlow. Kind 3 is the nav host's content
 * (app.ui.ScreenBinder kind 5): the page of the back stack's top route, animated with the host's transitions.
 */
public final class NorrorenComposable implements Function2 {
    public final ActionEditorDialog owner;
    public final Object a;
    public final Object b;
    public final Object c;
    public final Object d;
    public final Object e;
    /**
     * These are the original call's changed flags, reused at restart. For kind 3 this slot holds
     * the revision instead.
     */
    public final int changed;
    public final int defaults;
    public final int kind;

    /** renderItem(activity, doll, tileSize, onPlay, onEdit). */
    public NorrorenComposable(ActionEditorDialog owner, MainActivity activity, Doll doll, int tileSize, Function0 onPlay,
            Function0 onEdit, int changed) {
        this(owner, activity, doll, tileSize, onPlay, onEdit, changed, 0, 0);
    }

    /** showGroupChooser(category, currentFrames, groups, selectedKey, onChoose). */
    public NorrorenComposable(ActionEditorDialog owner, String category, int currentFrames, List groups, String selectedKey,
            Function1 onChoose, int changed) {
        this(owner, category, currentFrames, groups, selectedKey, onChoose, changed, 0, 1);
    }

    /** showImportFlow(activity, dollName, title, label) with its default mask. */
    public NorrorenComposable(ActionEditorDialog owner, MainActivity activity, String dollName, String title, String label,
            int changed, int defaults, int unused) {
        this(owner, activity, dollName, title, label, null, changed, defaults, 2);
    }

    /** The nav host's pages: back stack, activity, enter/exit transitions, revision, results. */
    public NorrorenComposable(SnapshotStateList backStack, Activity activity, EnterTransition enter, ExitTransition exit,
            int revision, HashMap results) {
        // For kind 3, a holds the back stack, b the activity, c and d the transitions, and e the
        // results. The revision goes into changed and is passed to DialogContent unchanged.
        this(null, backStack, activity, enter, exit, results, revision, 0, 3);
    }

    private NorrorenComposable(ActionEditorDialog owner, Object a, Object b, Object c, Object d, Object e, int changed,
            int defaults, int kind) {
        this.owner = owner;
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.changed = changed;
        this.defaults = defaults;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composer, Object changedArg) {
        ((Number) changedArg).intValue();
        // Setting the low bit forces the restarted call to recompose instead of skipping on the
        // saved flags.
        int flags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
        switch (kind) {
            case 0:
                owner.renderItem((MainActivity) a, (Doll) b, ((Number) c).intValue(), (Function0) d, (Function0) e,
                        (Composer) composer, flags);
                break;
            case 1:
                owner.showGroupChooser((String) a, ((Number) b).intValue(), (List) c, (String) d, (Function1) e,
                        (Composer) composer, flags);
                break;
            case 3: {
                // Navigation 3's NavDisplay (not on the classpath) in its plainest form: one AnimatedContent keyed
                // on the top route, each page drawn by the host's entry content (DialogContent kind 0).
                Composer c = (Composer) composer;
                SnapshotStateList stack = (SnapshotStateList) a;
                // The page content gets the activity, the results and the revision, with kind 0
                // selecting the entry body.
                final DialogContent entry = new DialogContent(b, e, changed, 0);
                Function4 page = new Function4() {
                    @Override
                    public Object invoke(Object scope, Object route, Object pageComposer, Object pageChanged) {
                        return entry.invoke(route, pageComposer, 0);
                    }
                };
                // The top of the back stack is the target state, so the stack must hold at least
                // one route. Each push or pop animates from the old top to the new one.
                AnimatedContentKt.AnimatedContent(stack.get(stack.size() - 1), Modifier.Companion,
                        new NavEntryProvider((EnterTransition) this.c, (ExitTransition) d, 0), Alignment.Companion.getTopStart(),
                        "NavDisplay", null, (Function4) ComposeCalls.rememberComposableLambda(-1438014425, page, c), c, 0, 32);
                break;
            }
            // Kind 2 reaches this branch, and its defaults mask is passed on as given.
            default:
                owner.showImportFlow((MainActivity) a, (String) b, (String) c, (String) d, (Composer) composer, flags,
                        defaults);
                break;
        }
        return Unit.INSTANCE;
    }
}
