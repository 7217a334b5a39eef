/*
 * Renders one of three action-editor dialogs inside a column scope, chosen by a kind number fixed
 * at construction. Each branch passes the activity, title and message to an ActionEditorDialog
 * function, together with a fresh DialogDismissAction that combines the shared ObjectRef with the
 * dismiss callback. It uses the same kind index as the branch.
 */
package app.ui2;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import androidx.compose.foundation.layout.ColumnScope;
import kotlin.jvm.internal.Ref;
import com.norroren.app.MainActivity;

public final class DialogShowLambda implements Function3 {
    public final int kind;
    public final MainActivity activity;
    /**
     * Called when the dialog closes; it is wrapped in a DialogDismissAction rather than called
     * directly.
     */
    public final Function0 dismissHandler;
    public final String message;
    /**
     * Shared holder passed to every DialogDismissAction this instance builds.
     */
    public final Ref.ObjectRef stateObserver;
    public final String title;

    public DialogShowLambda(MainActivity mainActivity, String str, String messageText, Ref.ObjectRef stateHolder, Function0 function0, int i) {
        this.kind = i;
        this.activity = mainActivity;
        this.title = str;
        this.message = messageText;
        this.stateObserver = stateHolder;
        this.dismissHandler = function0;
    }

    @Override
    public final Object invoke(Object obj, Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0:
                ColumnScope show = (ColumnScope) obj;
                Composer composer = (Composer) composerArg;
                int i = ((Integer) changedArg).intValue();
                Intrinsics.checkNotNullParameter(show, "$this$show");
                // Same skip test as the other slots: when the masked flags equal 16 the previous
                // dialog content is kept and nothing is rebuilt.
                if (composer.shouldExecute((i & 0x11) != 16, i & 1)) {
                    // A new DialogDismissAction is built on each run that is not skipped, rather
                    // than remembered, and kind 0 pairs InjectionEditor with dismiss kind 0.
                    ActionEditorDialog.INSTANCE.InjectionEditor(this.activity, this.title, this.message, new DialogDismissAction(this.stateObserver, this.dismissHandler, 0), composer, 24576);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 1:
                ColumnScope show2 = (ColumnScope) obj;
                Composer composer2 = (Composer) composerArg;
                int changed2 = ((Integer) changedArg).intValue();
                Intrinsics.checkNotNullParameter(show2, "$this$show");
                if (composer2.shouldExecute((changed2 & 0x11) != 16, changed2 & 1)) {
                    // Kind 1 renders renderForm, and its dismiss action also uses kind 1.
                    ActionEditorDialog.INSTANCE.renderForm(this.activity, this.title, this.message, new DialogDismissAction(this.stateObserver, this.dismissHandler, 1), composer2, 24576);
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                ColumnScope show3 = (ColumnScope) obj;
                Composer composer3 = (Composer) composerArg;
                int changed3 = ((Integer) changedArg).intValue();
                Intrinsics.checkNotNullParameter(show3, "$this$show");
                if (composer3.shouldExecute((changed3 & 0x11) != 16, changed3 & 1)) {
                    // Any kind other than 0 or 1 shows the EditRule dialog with dismiss kind 2.
                    ActionEditorDialog.INSTANCE.EditRule(this.activity, this.title, this.message, new DialogDismissAction(this.stateObserver, this.dismissHandler, 2), composer3, 24576);
                } else {
                    composer3.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
