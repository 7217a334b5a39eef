package app.ui4;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import actions.CallbackLambda;
import actions.ScopeLambda;
import actions.SheetLambda;
import coroutines.CoroutineScopeHolder;
import java.util.Map;
import semantics.ActionBuilder;
import semantics.ActionItem;
import semantics.ActionKey;

/**
 * Adds the sheet's accessibility actions to the builder. Nothing is added when showExpanded is
 * false.
 */
public final class ContentListBuilder implements Function1 {
    public final boolean showExpanded;
    public final SheetController sheetState;
    public final String title;
    public final String expandedLabel;
    public final String collapsedLabel;
    public final Function0 onDismiss;
    public final CoroutineScopeHolder typography;

    public ContentListBuilder(boolean showExpanded, SheetController sheetState, String title, String expandedLabel, String collapsedLabel, Function0 onDismiss, CoroutineScopeHolder typography) {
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
        ActionBuilder builder = (ActionBuilder) builderArg;
        if (this.showExpanded) {
            CallbackLambda dismissAction = new CallbackLambda(this.onDismiss, 17);
            // While showExpanded is true, dismiss is always present and is labelled with title.
            builder.put(ActionKey.dismiss, new ActionItem(this.title, dismissAction));
            SheetController sheet = this.sheetState;
            Object current = sheet.sheetState.currentValue.getValue();
            SheetValue pe = SheetValue.PartiallyExpanded;
            CoroutineScopeHolder scopeHolder = this.typography;
            // Expand is offered only while the sheet currently rests at PartiallyExpanded.
            // Otherwise collapse is offered only if the anchors contain PartiallyExpanded, so a
            // sheet without that anchor gets neither action.
            if (((SheetValue) current) == pe) {
                SheetLambda expandAction = new SheetLambda(sheet, scopeHolder, sheet, 12);
                builder.put(ActionKey.expand, new ActionItem(this.expandedLabel, expandAction));
            } else {
                Map map = (Map) sheet.sheetState.anchors().map;
                if (map.containsKey(pe)) {
                    ScopeLambda collapseAction = new ScopeLambda(29, sheet, scopeHolder);
                    builder.put(ActionKey.collapse, new ActionItem(this.collapsedLabel, collapseAction));
                }
            }
        }
        return Unit.INSTANCE;
    }
}
