/*
 * Fills a semantics receiver with sheet accessibility actions. A dismiss action is always added
 * when showExpanded is true, and a second action depends on the sheet's current value. A partially
 * expanded sheet gets an expand action; any other value gets a collapse action, but only if the
 * sheet has a partially expanded state.
 */
package app.ui4;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import actions.CallbackLambda;
import actions.ScopeLambda;
import actions.SheetLambda;
import kotlinx.coroutines.CoroutineScope;
import java.util.Map;
import androidx.compose.material3.SheetState;
import androidx.compose.material3.SheetValue;
import androidx.compose.ui.semantics.AccessibilityAction;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;

public final class ContentListBuilder implements Function1 {
    public final boolean showExpanded;
    public final SheetState sheetState;
    public final String title;
    public final String expandedLabel;
    public final String collapsedLabel;
    public final Function0 onDismiss;
    public final CoroutineScope typography;

    public ContentListBuilder(boolean showExpanded, SheetState sheetState, String title, String expandedLabel, String collapsedLabel, Function0 onDismiss, CoroutineScope typography) {
        this.showExpanded = showExpanded;
        this.sheetState = sheetState;
        this.title = title;
        this.expandedLabel = expandedLabel;
        this.collapsedLabel = collapsedLabel;
        this.onDismiss = onDismiss;
        this.typography = typography;
    }

    @Override
    public final Object invoke(Object builderArg) {
        SemanticsPropertyReceiver builder = (SemanticsPropertyReceiver) builderArg;
        // With showExpanded false the receiver is left unchanged and no action is exposed.
        if (this.showExpanded) {
            CallbackLambda dismissAction = new CallbackLambda(this.onDismiss, 17);
            // The dismiss action is labelled with title and runs onDismiss through a
            // CallbackLambda.
            builder.set(SemanticsActions.INSTANCE.getDismiss(), new AccessibilityAction(this.title, dismissAction));
            SheetState sheet = this.sheetState;
            Object current = sheet.getCurrentValue();
            SheetValue pe = SheetValue.PartiallyExpanded;
            CoroutineScope scopeHolder = this.typography;
            // The check reads the current value, not the target. For example, PartiallyExpanded
            // adds expand; Expanded with a partial state adds collapse; Expanded without one adds
            // neither.
            if (((SheetValue) current) == pe) {
                SheetLambda expandAction = new SheetLambda(sheet, scopeHolder, sheet, 12);
                builder.set(SemanticsActions.INSTANCE.getExpand(), new AccessibilityAction(this.expandedLabel, expandAction));
            } else {
                if (sheet.getHasPartiallyExpandedState()) {
                    // Collapse and expand both capture the sheet and the coroutine scope, so the
                    // sheet change they start runs in that scope.
                    ScopeLambda collapseAction = new ScopeLambda(29, sheet, scopeHolder);
                    builder.set(SemanticsActions.INSTANCE.getCollapse(), new AccessibilityAction(this.collapsedLabel, collapseAction));
                }
            }
        }
        return Unit.INSTANCE;
    }
}
