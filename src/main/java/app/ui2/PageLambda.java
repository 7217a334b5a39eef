/*
 * Supplies the Compose content bodies for several pages and dialogs through one Function3 whose
 * invoke runs a different body for each kind. Each constructor stores its arguments into the five
 * generic fields in its own order, so the same field holds a different object in each case. All
 * constructors but one fix kind; that one takes kind from its last argument. invoke receives a
 * receiver scope, the Composer and a changed bit mask, skips the body when the composer reports
 * nothing changed, and otherwise emits widgets. Each click or edit callback is kept in the
 * composer's slot table and rebuilt only when an input it captures reports a change; those action
 * objects receive the captured states and activity and carry user events back out.
 */
package app.ui2;

import androidx.compose.foundation.lazy.grid.GridCells;
import androidx.compose.runtime.snapshots.SnapshotStateList;

import androidx.compose.ui.unit.TextUnitKt;
import androidx.compose.ui.Alignment;
import app.ui.AlignmentValues;
import androidx.compose.foundation.layout.Arrangement;
import app.ui.ArrangementValues;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxWithConstraintsScope;
import androidx.compose.foundation.layout.ColumnScope;
import app.ui.ComposeCalls;
import androidx.compose.ui.node.ComposeUiNode;
import app.ui.ComposeValues;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.text.font.FontFamily;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import androidx.compose.foundation.layout.internal.InlineClassHelperKt;
import kotlin.jvm.internal.Intrinsics;
import app.ui.LayoutShims;
import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.MutableState;
import app.ui.NodeShims;
import androidx.compose.foundation.layout.OffsetKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScope;
import app.ui.RuntimeShims;
import material.Texts;
import kotlin.Unit;
import android.app.Activity;
import android.content.SharedPreferences;

import app.chat.Row;
import app.chat.RowActionTask;
import app.norroren.ChildAction;
import app.norroren.MessageFormatter;
import app.norroren.RefreshCallback;
import app.norroren.SaveAction;
import app.cyvora.ContentTypes;
import app.doll.Action;
import app.doll.DollAnimations;
import app.memory.ChatModel;
import app.memory.PetManager;
import app.memory.StateSetter;
import app.sheet.StateAction;
import app.ui.ComponentStyle;
import app.ui.ChatState;
import app.ui.DhColors;
import app.ui.NorrorenTask;
import app.ui.NorrorenTheme;
import com.norroren.app.MainActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;



/**
 * Composable content lambdas for several pages and dialogs; {@code kind}
 * selects which body runs and how the captured fields are read.
 */
public final class PageLambda implements Function3 {
    /**
     * Selects the body run by invoke. Constructors set 0, 1, 3, 4, 6, 7 or 8, and any other value
     * comes from the constructor that takes kind as an argument. Values with no case, including 8,
     * run the default row-menu body.
     */
    public final int kind;
    /**
     * Holds a String label for kinds 0, 1, 4 and 6 and a MutableState for the others: the right
     * edge for kind 3, the step for kinds 2 and 8, the show flag for kind 5, and the state handed
     * to StateAction for kind 7.
     */
    public final Object label;
    /**
     * The only field typed as MutableState. It holds the column count for kind 2, the left edge
     * for kind 3, the page value used in row keys for kind 4, the mode for kind 7 and the menu
     * state passed to row actions by default.
     */
    public final MutableState state;
    /**
     * Holds the top edge for kind 3, DhColors for kind 4, the host Activity for kind 6, the
     * selected action state for kind 1, and a MutableState forwarded to callbacks elsewhere.
     */
    public final Object extraState;
    /**
     * Usually the MainActivity that callbacks receive. It is the bottom edge state for kind 3, the
     * list of models for kind 6 and the count state for kind 7.
     */
    public final Object activity;
    /**
     * Holds the Action (kind 0), a MutableState (kind 1), the grid item list (kind 2), DhColors
     * (kinds 3 and 5), the editable lines (kind 4), the ChatModel (kind 6), SharedPreferences
     * (kind 7) or the Row (default). invoke casts it to the type its case expects.
     */
    public final Object source;

    /**
     * Builds the kind 3 edge editor. Parameter names do not match where the values land:
     * labelState goes to activity, which is read as the bottom edge, and activityState goes to
     * label, which is read as the right edge. state and stateB become the left and top edges, and
     * dhColors becomes source.
     */
    public PageLambda(MutableState state, MutableState stateB, DhColors dhColors, MutableState labelState, MutableState activityState) {
        kind = 3;
        this.state = state;
        this.extraState = stateB;
        this.source = dhColors;
        this.activity = labelState;
        this.label = activityState;
    }

    /**
     * The only constructor that leaves kind to the caller, so kinds 2 and 5 are built here. The
     * first argument is an Object because it carries the grid item list for kind 2 and DhColors
     * for kind 5.
     */
    public PageLambda(Object snapshotState, MainActivity mainActivityActivity4, MutableState mutableStateG, MutableState mutableStateH, MutableState mutableStateState4, int observer) {
        kind = observer;
        this.source = snapshotState; this.activity = mainActivityActivity4; this.state = mutableStateG; this.extraState = mutableStateH; this.label = mutableStateState4;
    }

    /**
     * Builds kind 7: preferences go to source, mode to state, step to extraState, count to
     * activity, and the state given to StateAction to label.
     */
    public PageLambda(SharedPreferences sharedPreferences, MutableState mutableStateG, MutableState mutableStateH, MutableState mutableStateState4, MutableState mutableStateState5) {
        kind = 7;
        this.source = sharedPreferences; this.state = mutableStateG; this.extraState = mutableStateH; this.activity = mutableStateState4; this.label = mutableStateState5;
    }

    /**
     * Builds kind 6. The ArrayList of models is stored in activity and the host Activity in
     * extraState; the casts in invoke depend on exactly this placement.
     */
    public PageLambda(ChatModel chatModelG, String labelH, ArrayList stateI, Activity activityMainActivity, MutableState stateState) {
        kind = 6;
        this.source = chatModelG; this.label = labelH; this.activity = stateI; this.extraState = activityMainActivity; this.state = stateState;
    }

    /**
     * Builds kind 0. The String parameter stateI becomes label and is later passed to
     * NorrorenAction as the export label.
     */
    public PageLambda(Action actionG, MainActivity activityH, String stateI, MutableState labelState, MutableState activityState) {
        kind = 0;
        this.source = actionG; this.activity = activityH; this.label = stateI; this.state = labelState; this.extraState = activityState;
    }

    /**
     * Builds kind 1. The third state goes to source, and invoke reads it only when it builds a
     * GroupUpdateAction.
     */
    public PageLambda(MutableState mutableStateG, MutableState actionState, MutableState stateI, MainActivity mainActivity, String groupLabel) {
        kind = 1;
        this.activity = mainActivity; this.label = groupLabel; this.state = mutableStateG; this.extraState = actionState; this.source = stateI;
    }

    /**
     * Builds kind 8, which has no case of its own and runs the default row-menu body with the Row
     * in source.
     */
    public PageLambda(MainActivity mainActivityG, Row rowH, MutableState stateI, MutableState labelState, MutableState activityState) {
        kind = 8;
        this.activity = mainActivityG; this.source = rowH; this.state = stateI; this.extraState = labelState; this.label = activityState;
    }

    /**
     * Builds kind 4. The lines list goes to source, and the DhColors in extraState gives the tint
     * of each delete icon.
     */
    public PageLambda(SnapshotStateList stateListG, MutableState mutableStateH, MainActivity activityMainActivity, String stateI, DhColors dhColors) {
        kind = 4;
        this.source = stateListG; this.state = mutableStateH; this.activity = activityMainActivity; this.label = stateI; this.extraState = dhColors;
    }

    @Override
    @SuppressWarnings({"unchecked"})
    public final Object invoke(Object p1, Object p2, Object p3) {
        switch (kind) {
        case 0: {
            ColumnScope scope = (ColumnScope) p1;
            Composer composer = (Composer) p2;
            int changed = (Integer) p3;
            // The receiver is only checked for null and never used afterwards; the body emits into
            // the composer directly.
            Intrinsics.checkNotNullParameter(scope, "$this$Alert");
            // The low bit of changed asks for a forced run; when both bits under 0x11 equal 16 the
            // inputs are unchanged, so the body may be skipped and composer.skipToGroupEnd() keeps the previous
            // output.
            if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
                // A null Action leaves the dialog body empty. This is still a real execution, not
                // a skip, so no skipToGroupEnd is called.
                Action action = (Action) source;
                if (action != null) {
                    String filePath = action.assetPath;
                    // An empty asset path is shown with a fixed placeholder string instead of a
                    // blank.
                    String shownPath = filePath.length() == 0 ? "\uff08\u672a\u6307\u5b9a\uff09" : filePath;
                    // The file existence check runs only when the path is non-empty, because of
                    // short-circuit evaluation. It runs again on every execution of this body, so
                    // the status follows the disk as of the last recomposition.
                    String fileStatus = filePath.length() > 0 && new File(filePath).exists() ? "\u6587\u4ef6\u5b58\u5728"
                            : "\u6587\u4ef6\u4e0d\u5b58\u5728\u6216\u672a\u6307\u5b9a";
                    // Engine, path and status are joined into three lines of one Text. The colour
                    // and font family are read from theme composition locals, so a change in the
                    // theme updates this text.
                    Texts.text("\u5f15\u64ce\uff1a" + action.engine + "\n\u8def\u5f84\uff1a" + shownPath + "\n\u72b6\u6001\uff1a"
                            + fileStatus, null, ((DhColors) composer.consume(NorrorenTheme.dhColorsLocal)).subtitle, TextUnitKt.pack(4294967296L, 12.0F), null,
                            (FontFamily) composer.consume(NorrorenTheme.typographyLocal), 0L, null, 0L, 0, false, 0, 0, null, composer, 24576, 0, 261994);
                    ComponentStyle filled = ComponentStyle.FILLED;
                    // Adds fixed vertical space between the status text and the export button.
                    filled.Gap(0, 48, composer);
                    MainActivity mainActivity = (MainActivity) activity;
                    // changedInstance compares by identity, which suits the activity. changed is
                    // used for the String label, which is compared by value.
                    boolean activityChanged = composer.changedInstance(mainActivity);
                    String exportLabel = (String) label;
                    // The two flags are joined with the non-short-circuit operator, so both
                    // changed calls always run. The composer expects its change checks in a fixed
                    // order on every pass.
                    boolean invalid = activityChanged | composer.changed(exportLabel);
                    Object onExport = composer.rememberedValue();
                    // ComposeValues.Empty is the composer's empty-slot marker, so this also covers the first
                    // composition.
                    if (invalid || onExport == ComposeValues.Empty) {
                        MutableState stateG = (MutableState) extraState;
                        // Rebuilt only when the activity or the label changes. The two
                        // MutableState fields are captured but are not part of the check, so the
                        // first remembered action keeps whichever state objects it was built with.
                        NorrorenAction exportAction = new NorrorenAction(0, state, stateG, mainActivity, exportLabel);
                        composer.updateRememberedValue(exportAction);
                        onExport = exportAction;
                    }
                    // The remembered action becomes the button's click handler.
                    filled.Hint("\u5bfc\u51fa\u8fd9\u53ea\u4eba\u5076\u4e3a\u6a21\u578b\u5305", null, (Function0) onExport, composer,
                            3078);
                }
            } else {
                composer.skipToGroupEnd();
            }
            return Unit.INSTANCE;
        }
        case 1: {
            ColumnScope scope = (ColumnScope) p1;
            Composer composer = (Composer) p2;
            int changed = (Integer) p3;
            Intrinsics.checkNotNullParameter(scope, "$this$Alert");
            // Same skip test as the other ColumnScope cases: the body runs unless the bits under
            // 0x11 equal 16 and no forced run is requested.
            if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
                ComponentStyle.FILLED.BodyText("\u5c5e\u6027\u51b3\u5b9a\u8fd9\u4e2a\u52a8\u4f5c\u51fa\u73b0\u5728\u300c\u52a8\u4f5c\u300d\u9875\u7684\u54ea\u4e00\u7ec4\u3002\u5e38\u9a7b / \u8d34\u8fb9 / \u62d6\u62fd\u662f\u56fa\u5b9a\u4f4d\uff0c\u4e0d\u51fa\u73b0\u5728\u8fd9\u91cc\u3002",
                        null, null, composer, 3072, 6);
                // One option row per entry in DollAnimations.RANDOM_GROUPS. Each iteration calls
                // rememberedValue, so remembered slots are matched to groups by their position in
                // the loop.
                for (String group : (List<String>) DollAnimations.RANDOM_GROUPS) {
                    MutableState actionState = (MutableState) extraState;
                    // The selected action is read from state on every iteration, so all rows
                    // compare against the same current value.
                    Action selected = (Action) actionState.getValue();
                    // A null selection compares null with the group, so for non-null group names
                    // no row is marked current.
                    boolean isCurrent = Intrinsics.areEqual(selected != null ? selected.group : null, group);
                    ComponentStyle outlined = ComponentStyle.OUTLINED;
                    // isCurrent is part of the check because the callback captures its value at
                    // composition time, and a stale flag would be wrong after the selection moves.
                    boolean currentChanged = composer.changed(isCurrent);
                    MainActivity mainActivity = (MainActivity) activity;
                    boolean invalid = currentChanged | composer.changedInstance(mainActivity);
                    String groupLabel = (String) label;
                    boolean invalid1 = invalid | composer.changed(groupLabel);
                    MutableState selectedState = state;
                    // The check also covers the group name and both states, so a reordered or
                    // renamed group list rebuilds each affected callback.
                    boolean invalid2 = invalid1 | composer.changed(selectedState) | composer.changed(group) | composer.changed(actionState);
                    Object onSelect = composer.rememberedValue();
                    if (invalid2 || onSelect == ComposeValues.Empty) {
                        MutableState sourceState = (MutableState) source;
                        // The callback receives the flag, activity, label, group and all three
                        // states, and is invoked when that option is tapped.
                        onSelect = new GroupUpdateAction(isCurrent, mainActivity, groupLabel, group, selectedState, actionState, sourceState);
                        composer.updateRememberedValue(onSelect);
                    }
                    // The option shows the group name with a checked mark when isCurrent is true.
                    outlined.OptionItem(group, isCurrent, null, (Function0) onSelect, composer, 24576);
                }
            } else {
                composer.skipToGroupEnd();
            }
            return Unit.INSTANCE;
        }
        case 2: {
            ColumnScope scope = (ColumnScope) p1;
            Composer composer = (Composer) p2;
            int changed = (Integer) p3;
            Intrinsics.checkNotNullParameter(scope, "$this$Page");
            if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
                MutableState columnsState = state;
                // The column count is read from state during composition, so changing that state
                // recomposes the grid with a new count. GridCells.Fixed rejects a count of zero or
                // less.
                int columns = ((Number) columnsState.getValue()).intValue();
                GridCells.Fixed gridCells = new GridCells.Fixed(columns);
                // The grid fills all the space its parent allows.
                Modifier gridModifier = LayoutShims.fillMaxSize(1.0F);
                float spacing = 10;
                // Both arrangements use the same 10 unit spacing; they are passed for the two grid
                // axes.
                Arrangement.HorizontalOrVertical firstSpacing = LayoutShims.spacedBy(spacing);
                Arrangement.HorizontalOrVertical secondSpacing = LayoutShims.spacedBy(spacing);
                List items = (List) source;
                boolean itemsChanged = composer.changedInstance(items);
                MainActivity mainActivity = (MainActivity) activity;
                // The grid content is rebuilt when the item list instance, the activity or the
                // column state object changes. A change inside the list does not by itself rebuild
                // the lambda.
                boolean invalid = itemsChanged | composer.changedInstance(mainActivity) | composer.changed(columnsState);
                Object content = composer.rememberedValue();
                if (invalid || content == ComposeValues.Empty) {
                    MutableState dState = (MutableState) extraState;
                    MutableState step = (MutableState) label;
                    // DollGridContent emits the grid cells from the items. It also captures the
                    // column state and two more states from extraState and label, plus a selector
                    // of 1.
                    DollGridContent refreshCallback = new DollGridContent(items, mainActivity, columnsState, dState, step, 1);
                    composer.updateRememberedValue(refreshCallback);
                    content = refreshCallback;
                }
                // The remembered content lambda is passed as the grid's item builder.
                LazyGridShims.LazyVerticalGrid(gridCells, gridModifier, null, null, secondSpacing, firstSpacing, null, false, null, (Function1) content, composer, 1769520);
            } else {
                composer.skipToGroupEnd();
            }
            return Unit.INSTANCE;
        }
        case 3: {
            BoxWithConstraintsScope boxScope = (BoxWithConstraintsScope) p1;
            Composer composer = (Composer) p2;
            int changed = (Integer) p3;
            Intrinsics.checkNotNullParameter(boxScope, "$this$BoxWithConstraints");
            // When the caller has not supplied the scope's change bits, so both bits under 6 are
            // clear, they are computed here: 4 means the scope changed and 2 means it did not.
            if ((changed & 6) == 0) {
                changed |= composer.changed(boxScope) ? 4 : 2;
            }
            // The mask 0x13 adds the scope bit to the usual test. The body can be skipped only
            // when the masked value is 18, that is 16 plus 2 for an unchanged scope.
            if (composer.shouldExecute((changed & 0x13) != 18, changed & 1)) {
                Density density = (Density) composer.consume(ComposeValues.LocalDensity);
                // Maximum width and height are turned into pixels because edge positions are
                // stored as fractions of the box. For example, a fraction of 0.25 on a 400 px wide
                // box lands at 100 px.
                float widthPx = DrawOps.dpToPx(density, DensityShims.maxWidth(boxScope));
                float heightPx = DrawOps.dpToPx(density, DensityShims.maxHeight(boxScope));
                // The drag handle size in pixels; half of it is later subtracted so each handle is
                // centred on its edge.
                float handlePx = DrawOps.dpToPx(density, EditorScreens.defaultPadding);
                Modifier.Companion modifierCompanion = Modifier.Companion;
                MutableState left = state;
                // The offset block is rebuilt when the left or top state object or the measured
                // width or height changes.
                boolean invalid = composer.changed(left) | composer.changed(widthPx);
                MutableState top = (MutableState) extraState;
                boolean invalid1 = invalid | composer.changed(top) | composer.changed(heightPx);
                Object onSize = composer.rememberedValue();
                Object empty = ComposeValues.Empty;
                if (invalid1 || onSize == empty) {
                    // The offset lambda receives both pixel extents and the left and top states,
                    // and its selector 2 picks this variant.
                    BackgroundOffsetBlock offsetBlock = new BackgroundOffsetBlock(widthPx, heightPx, left, top, 2);
                    composer.updateRememberedValue(offsetBlock);
                    onSize = offsetBlock;
                }
                // The offset is given as a lambda, so position changes are read when the offset is
                // applied rather than when this modifier is built.
                Modifier sizedModifier = OffsetKt.offset(modifierCompanion, (Function1) onSize);
                MutableState right = (MutableState) label;
                // Width in pixels is the right fraction minus the left fraction, times the box
                // width, converted back to dp. For example, (0.75 − 0.25) × 400 = 200 px.
                float boxWidth = DensityShims.toDp(density, (((Number) right.getValue()).floatValue() - EditorScreens.currentFloat(left)) * widthPx);
                MutableState bottom = (MutableState) activity;
                // Height follows the same rule with bottom minus top over the box height.
                Modifier boxModifier = LayoutShims.size(sizedModifier, boxWidth, DensityShims.toDp(density, (((Number) bottom.getValue()).floatValue() - EditorScreens.currentFloatAlt(top)) * heightPx));
                DhColors colors = (DhColors) source;
                // Draws only the frame of the selected region: a one-unit accent border with
                // rounded corners.
                BoxKt.Box(CardOps.border(boxModifier, 1, colors.accent, LayoutShims.roundedCorners(10)), composer, 0);
                // One drag handle per edge: top, bottom, left, right.
                EditorScreens layout = EditorScreens.instance;
                // Handle positions read the edge states directly each time this body runs, so a
                // drag that updates a state moves its handle on the next recomposition.
                float leftValue = ((Number) left.getValue()).floatValue();
                // The horizontal midpoint of the region. For example, left 0.2 and right 0.6 on a
                // 500 px box give (0.6 + 0.2) / 2 × 500 = 200 px.
                float centerX = (((Number) right.getValue()).floatValue() + leftValue) / 2.0F * widthPx;
                float halfHandle = handlePx / 2.0F;
                // With a 40 px handle, the top handle's left edge is 200 − 20 = 180 px.
                float topHandleX = centerX - halfHandle;
                // The top handle sits on the top edge line, shifted up by half its size.
                float topHandleY = ((Number) top.getValue()).floatValue() * heightPx - halfHandle;
                // The top handle's drag callback depends on the height and on both vertical edge
                // states.
                boolean invalid2 = composer.changed(heightPx) | composer.changed(top) | composer.changed(bottom);
                Object onDragTop = composer.rememberedValue();
                if (invalid2 || onDragTop == empty) {
                    // Each SliderDragHandler gets the pixel extent of its axis, the edge it drags,
                    // the opposite edge, and a selector. Here the order is 0 for top, 1 for
                    // bottom, 2 for left and 3 for right.
                    onDragTop = new SliderDragHandler(heightPx, top, bottom, 0);
                    composer.updateRememberedValue(onDragTop);
                }
                // Each handle draws a pad at the given pixel position in the accent colour and
                // forwards drag events to its remembered handler.
                layout.drawDraggablePad(topHandleX, topHandleY, colors.accent, (Function2) onDragTop, composer, 24576);
                float leftValue1 = ((Number) left.getValue()).floatValue();
                float bottomHandleX = (((Number) right.getValue()).floatValue() + leftValue1) / 2.0F * widthPx - halfHandle;
                // The bottom handle shares the top handle's horizontal centre but sits on the
                // bottom edge.
                float bottomHandleY = ((Number) bottom.getValue()).floatValue() * heightPx - halfHandle;
                boolean invalid3 = composer.changed(heightPx) | composer.changed(bottom) | composer.changed(top);
                Object onDragBottom = composer.rememberedValue();
                if (invalid3 || onDragBottom == empty) {
                    // Same handler type as the top handle, with bottom and top swapped so bottom
                    // is the edge being moved.
                    onDragBottom = new SliderDragHandler(heightPx, bottom, top, 1);
                    composer.updateRememberedValue(onDragBottom);
                }
                layout.drawDraggablePad(bottomHandleX, bottomHandleY, colors.accent, (Function2) onDragBottom, composer, 24576);
                // Side handles sit on the left or right edge line and are centred vertically
                // between top and bottom.
                float leftHandleX = ((Number) left.getValue()).floatValue() * widthPx - halfHandle;
                float topValue = ((Number) top.getValue()).floatValue();
                float leftHandleY = (((Number) bottom.getValue()).floatValue() + topValue) / 2.0F * heightPx - halfHandle;
                boolean invalid4 = composer.changed(widthPx) | composer.changed(left) | composer.changed(right);
                Object onDragLeft = composer.rememberedValue();
                if (invalid4 || onDragLeft == empty) {
                    // The left handle works on the horizontal axis, so it takes widthPx and the
                    // left and right states.
                    onDragLeft = new SliderDragHandler(widthPx, left, right, 2);
                    composer.updateRememberedValue(onDragLeft);
                }
                layout.drawDraggablePad(leftHandleX, leftHandleY, colors.accent, (Function2) onDragLeft, composer, 24576);
                float rightHandleX = ((Number) right.getValue()).floatValue() * widthPx - halfHandle;
                float topValue1 = ((Number) top.getValue()).floatValue();
                // The right handle is centred vertically between top and bottom, like the left
                // one.
                float rightHandleY = (((Number) bottom.getValue()).floatValue() + topValue1) / 2.0F * heightPx - halfHandle;
                boolean invalid5 = composer.changed(widthPx) | composer.changed(right) | composer.changed(left);
                Object onDragRight = composer.rememberedValue();
                if (invalid5 || onDragRight == empty) {
                    // Selector 3 with right as the moved edge and left as the opposite edge.
                    onDragRight = new SliderDragHandler(widthPx, right, left, 3);
                    composer.updateRememberedValue(onDragRight);
                }
                layout.drawDraggablePad(rightHandleX, rightHandleY, colors.accent, (Function2) onDragRight, composer, 24576);
            } else {
                composer.skipToGroupEnd();
            }
            return Unit.INSTANCE;
        }
        case 4: {
            ColumnScope scope = (ColumnScope) p1;
            Composer composer = (Composer) p2;
            int changed = (Integer) p3;
            Intrinsics.checkNotNullParameter(scope, "$this$Page");
            if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
                ComponentStyle filled = ComponentStyle.FILLED;
                // A static help text always appears above the list of lines.
                filled.BodyText("\u4e00\u6761\u4e00\u53e5\u8bdd\uff0c\u6ca1\u6709\u5b57\u6570\u9650\u5236\uff1b\u6539\u52a8\u5373\u65f6\u4fdd\u5b58\u3002\u7a7a\u884c\u4e0d\u4f1a\u88ab\u4fdd\u5b58\u3002",
                        null, null, composer, 3078, 6);
                SnapshotStateList lines = (SnapshotStateList) source;
                // The empty-list hint and its empty alternative open replace groups with different
                // keys. This keeps the slot table aligned when the list changes between empty and
                // non-empty.
                if (lines.isEmpty()) {
                    composer.startReplaceGroup(941592570);
                    filled.BodyText("\u8fd8\u6ca1\u6709\u53f0\u8bcd\uff0c\u70b9\u4e0b\u9762\u7684\u300c\u589e\u52a0\u4e00\u6761\u300d\u5f00\u59cb\u5199\u3002",
                            null, null, composer, 3078, 6);
                } else {
                    composer.startReplaceGroup(938773213);
                }
                composer.endReplaceGroup();
                // An outer group wraps the loop, so the number of rows can change without
                // disturbing the slots that come after it.
                composer.startReplaceGroup(-1909285126);
                int size = lines.size();
                int index = 0;
                Object empty;
                ComponentStyle outlined;
                while (true) {
                    outlined = ComponentStyle.OUTLINED;
                    empty = ComposeValues.Empty;
                    if (index >= size) {
                        break;
                    }
                    MutableState pageState = state;
                    // Each row's movable group is keyed by a string built from the page state
                    // value and the row index. When the page value changes, every row gets a new
                    // key, and its remembered callbacks and text field state are created afresh.
                    composer.startMovableGroup(-1909281730, MessageFormatter.keyFor(((Number) pageState.getValue()).intValue(), index, "talk-", "-"));
                    Modifier.Companion modifierCompanion = Modifier.Companion;
                    Modifier rowModifier = LayoutShims.padding(ComposeValues.FillWholeMaxWidth, 0.0F, 8, 0.0F, 0.0F, 13);
                    Alignment.Vertical verticalAlignment = AlignmentValues.CenterVertically;
                    // Rows align their children to the start horizontally and centre them
                    // vertically.
                    MeasurePolicy measurePolicy = RowKt.rowMeasurePolicy(ArrangementValues.Start, verticalAlignment, composer, 48);
                    // The composite key hash, current composition locals and materialized modifier
                    // are captured before the node starts and are then written into it.
                    int keyHash = Long.hashCode(composer.getCompositeKeyHashCode());
                    CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
                    Modifier materializedModifier = ComposedModifierKt.materializeModifier(composer, rowModifier);
                    ComposeUiNode.Companion.getClass();
                    Function0 nodeConstructor = NodeShims.Constructor;
                    // A layout node is opened directly. It is created on first insertion and
                    // reused on later passes, then given its measure policy, locals, key hash and
                    // modifier.
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(nodeConstructor);
                    } else {
                        composer.useNode();
                    }
                    RuntimeShims.set(composer, NodeShims.SetMeasurePolicy, measurePolicy);
                    RuntimeShims.set(composer, NodeShims.SetResolvedCompositionLocals, locals);
                    RuntimeShims.set(composer, keyHash, NodeShims.SetCompositeKeyHash);
                    RuntimeShims.init(composer, NodeShims.ApplyOnDeactivatedNodeAssertion);
                    RuntimeShims.set(composer, NodeShims.SetModifier, materializedModifier);
                    // The text for this row is read by index from the snapshot list, so editing
                    // the list triggers recomposition of this body.
                    String line = (String) lines.get(index);
                    boolean invalid = composer.changed(lines) | composer.changed(index);
                    MainActivity mainActivity = (MainActivity) activity;
                    boolean invalid1 = invalid | composer.changedInstance(mainActivity);
                    String pageLabel = (String) label;
                    boolean invalid2 = invalid1 | composer.changed(pageLabel);
                    Object onChange = composer.rememberedValue();
                    if (invalid2 || onChange == empty) {
                        // ChildAction receives the list and the index, and is used as the field's
                        // value-change callback. Because it is keyed on index, each row has its
                        // own handler.
                        onChange = new ChildAction(lines, index, mainActivity, pageLabel);
                        composer.updateRememberedValue(onChange);
                    }
                    Function1 onLineChange = (Function1) onChange;
                    // The weight is the constant 1.0, so this check always passes.
                    if (!(1.0F > 0.0)) {
                        InlineClassHelperKt.throwIllegalArgumentException("invalid weight; must be greater than zero");
                    }
                    // The text field takes all the row width left over after the spacer and the
                    // delete icon.
                    LayoutWeightElement weightModifier = new LayoutWeightElement(1.0F, true);
                    int next = index + 1;
                    // The placeholder uses index + 1, so the first row is numbered 1.
                    filled.TextInput(line, onLineChange, weightModifier, null, MessageFormatter.format(next, "\u7b2c ", " \u6761\u53f0\u8bcd"), false, false, 0, 0,
                            null, composer, 0, 1000);
                    ComposeCalls.Spacer(composer, LayoutShims.width(modifierCompanion, 6));
                    long deleteTint = ((DhColors) extraState).subtitle;
                    // The delete callback also depends on the page state because RemoveLayerAction
                    // receives it, unlike the edit callback.
                    boolean invalid3 = composer.changed(lines) | composer.changed(index) | composer.changedInstance(mainActivity) | composer.changed(pageLabel) | composer.changed(pageState);
                    Object onDelete = composer.rememberedValue();
                    if (invalid3 || onDelete == empty) {
                        RemoveLayerAction removeAction = new RemoveLayerAction(lines, index, mainActivity, pageLabel, pageState);
                        composer.updateRememberedValue(removeAction);
                        onDelete = removeAction;
                    }
                    // The delete icon is tinted with the subtitle colour from the DhColors held in
                    // extraState.
                    outlined.Avatar(2131165417, 20.0F, deleteTint, null, "\u5220\u9664", null, (Function0) onDelete, composer, 12607542, 40);
                    // Closes the row node started above. The following group end closes the row's
                    // movable group.
                    composer.endNode();
                    composer.endReplaceGroup();
                    // index advances only after the row is fully emitted, so the loop test reads
                    // it on the next pass.
                    index = next;
                }
                composer.endReplaceGroup();
                Integer addIcon = 2131165388;
                boolean linesChanged = composer.changed(lines);
                Object onAdd = composer.rememberedValue();
                if (linesChanged || onAdd == empty) {
                    // The add callback captures only the list and a selector of 11, so it is
                    // rebuilt only when the list instance changes.
                    onAdd = new SaveAction(lines, 11);
                    composer.updateRememberedValue(onAdd);
                }
                // The add badge is drawn after the loop, so it always sits below the last line.
                outlined.Badge("\u589e\u52a0\u4e00\u6761", null, addIcon, null, null, false, (Function0) onAdd, composer, 100663686,
                        122);
            } else {
                composer.skipToGroupEnd();
            }
            return Unit.INSTANCE;
        }
        case 5: {
            RowScope rowScope = (RowScope) p1;
            Composer composer = (Composer) p2;
            int changed = (Integer) p3;
            Intrinsics.checkNotNullParameter(rowScope, "$this$Page");
            // This body uses a row receiver, yet its skip test is the same 0x11 test as the column
            // cases.
            if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
                ComponentStyle outlined = ComponentStyle.OUTLINED;
                // The save icon takes the title colour from the DhColors in source.
                long saveTint = ((DhColors) source).title;
                MainActivity mainActivity = (MainActivity) activity;
                boolean activityChanged = composer.changedInstance(mainActivity);
                MutableState stateG = state;
                boolean invalid = activityChanged | composer.changed(stateG);
                MutableState requestG = (MutableState) extraState;
                boolean invalid1 = invalid | composer.changed(requestG);
                MutableState showState = (MutableState) label;
                boolean invalid2 = invalid1 | composer.changed(showState);
                Object onSave = composer.rememberedValue();
                if (invalid2 || onSave == ComposeValues.Empty) {
                    // ProfileActionHandler gets the activity, two states and the show flag, with
                    // selector 2. It is rebuilt when any of these change.
                    ProfileActionHandler saveHandler = new ProfileActionHandler(mainActivity, stateG, requestG, showState, 2);
                    composer.updateRememberedValue(saveHandler);
                    onSave = saveHandler;
                }
                // The only widget in this body is the save icon with its click handler.
                outlined.Avatar(2131165394, 20.0F, saveTint, null, "\u4fdd\u5b58", null, (Function0) onSave, composer, 12607542, 40);
            } else {
                composer.skipToGroupEnd();
            }
            return Unit.INSTANCE;
        }
        case 6: {
            ColumnScope scope = (ColumnScope) p1;
            Composer composer = (Composer) p2;
            int changed = (Integer) p3;
            Intrinsics.checkNotNullParameter(scope, "$this$Page");
            if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
                ComponentStyle outlined = ComponentStyle.OUTLINED;
                ChatModel chatModel = (ChatModel) source;
                String modelLabel = (String) label;
                // The first card's content is a remembered composable lambda under a fixed key.
                // The same key on each pass lets Compose keep the lambda and refresh what it
                // captures.
                outlined.Card(null, false, "\u5f53\u524d\u8bbe\u7f6e", 0, ComposeCalls.rememberComposableLambda(1834849813, new UiLambda(12, chatModel, modelLabel), composer), composer,
                        1769856, 27);
                Activity hostActivity = (Activity) extraState;
                MutableState selectedState = state;
                ArrayList models = (ArrayList) activity;
                // The model list card receives the models, the host activity, the label and the
                // selected state through ChatState, with selector 11.
                outlined.Card(null, false, "\u53ef\u9009\u6a21\u578b", 0,
                        ComposeCalls.rememberComposableLambda(383625356, new ChatState(models, hostActivity, modelLabel, selectedState, 11), composer), composer, 1769856, 27);
                // The last card shows a fixed content block taken from ContentTypes.
                outlined.Card(null, false, "\u8bf4\u660e", 0, ContentTypes.item4, composer, 1769856, 27);
            } else {
                composer.skipToGroupEnd();
            }
            return Unit.INSTANCE;
        }
        case 7: {
            ColumnScope scope = (ColumnScope) p1;
            Composer composer = (Composer) p2;
            int changed = (Integer) p3;
            Intrinsics.checkNotNullParameter(scope, "$this$Page");
            if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
                PetManager petManager = PetManager.INSTANCE;
                MutableState modeState = state;
                int mode = ((Number) modeState.getValue()).intValue();
                // Unlike the other cases, the callbacks here are created only when their slot is
                // empty and are then kept for the life of this composition. They hold the state
                // objects seen on the first pass.
                Object onModeChange = composer.rememberedValue();
                Object empty = ComposeValues.Empty;
                MutableState step = (MutableState) extraState;
                if (onModeChange == empty) {
                    // StateUpdater writes to the mode state and the step state, with selector 9.
                    onModeChange = new StateUpdater(modeState, step, 9);
                    composer.updateRememberedValue(onModeChange);
                }
                // Shows the mode selector; selecting a mode calls the remembered updater.
                petManager.status(mode, (Function1) onModeChange, composer, 48);
                // Mode 2 hides the step chooser. Both branches open a replace group with their own
                // key so later slots stay aligned.
                if (((Number) modeState.getValue()).intValue() != 2) {
                    composer.startReplaceGroup(-538426880);
                    int currentMode = ((Number) modeState.getValue()).intValue();
                    int currentStep = ((Number) step.getValue()).intValue();
                    Object onStepChange = composer.rememberedValue();
                    if (onStepChange == empty) {
                        // StateSetter writes the chosen step into the step state, with selector 0.
                        onStepChange = new StateSetter(step, 0);
                        composer.updateRememberedValue(onStepChange);
                    }
                    // Offers steps for the current mode and stores the choice through the setter.
                    petManager.choose(currentMode, currentStep, (Function1) onStepChange, composer, 384);
                } else {
                    composer.startReplaceGroup(-551019483);
                }
                composer.endReplaceGroup();
                // Mode, step and count are read again after the chooser, so the persist call uses
                // the values current in this pass.
                int modeValue = ((Number) modeState.getValue()).intValue();
                int stepValue = ((Number) step.getValue()).intValue();
                MutableState countState = (MutableState) activity;
                int countValue = ((Number) countState.getValue()).intValue();
                Object onPersist = composer.rememberedValue();
                if (onPersist == empty) {
                    MutableState labelState = (MutableState) label;
                    // StateAction captures the state held in label, with selector 2, and is passed
                    // as the callback for persisting.
                    onPersist = new StateAction(labelState, 2);
                    composer.updateRememberedValue(onPersist);
                }
                Function0 persistCallback = (Function0) onPersist;
                SharedPreferences preferences = (SharedPreferences) source;
                // Gets the preferences together with the current mode, step and count, and the
                // StateAction callback.
                petManager.persist(preferences, modeValue, stepValue, countValue, persistCallback, composer, 24576);
                // Reads the states once more and shows a summary for the same preferences.
                petManager.summarize(preferences, ((Number) modeState.getValue()).intValue(), ((Number) step.getValue()).intValue(),
                        ((Number) countState.getValue()).intValue(), composer, 0);
            } else {
                composer.skipToGroupEnd();
            }
            return Unit.INSTANCE;
        }
        default: {
            ColumnScope scope = (ColumnScope) p1;
            Composer composer = (Composer) p2;
            int changed = (Integer) p3;
            Intrinsics.checkNotNullParameter(scope, "$this$Alert");
            if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
                ComponentStyle outlined = ComponentStyle.OUTLINED;
                Integer removeIcon = 2131165417;
                MainActivity mainActivity = (MainActivity) activity;
                boolean activityChanged = composer.changedInstance(mainActivity);
                // The Row drives every badge label below. Its pinned, unread, muted and archived
                // flags choose between two texts for each action.
                Row row = (Row) source;
                boolean invalid = activityChanged | composer.changedInstance(row);
                Object onRemove = composer.rememberedValue();
                Object empty = ComposeValues.Empty;
                MutableState menuState = state;
                if (invalid || onRemove == empty) {
                    // RowActionTask is shared by all the badges and takes a selector. This body
                    // uses 0 for remove, 1 for pin, 3 for mute, 4 for archive and 5 for history;
                    // the read toggle uses a constructor with no selector.
                    onRemove = new RowActionTask(mainActivity, row, menuState, 0);
                    composer.updateRememberedValue(onRemove);
                }
                outlined.Badge("\u4ece\u5217\u8868\u79fb\u9664", null, removeIcon, null, null, false, (Function0) onRemove, composer,
                        100663686, 122);
                Integer renameIcon = 2131165402;
                boolean rowChanged = composer.changedInstance(row);
                Object onRename = composer.rememberedValue();
                // The rename task is rebuilt only when the row changes, since it does not capture
                // the activity.
                if (rowChanged || onRename == empty) {
                    MutableState dState = (MutableState) extraState;
                    MutableState step = (MutableState) label;
                    // NorrorenTask gets the row, two states from extraState and label, and the
                    // menu state, with selector 19.
                    NorrorenTask renameTask = new NorrorenTask(row, dState, step, menuState, 19);
                    composer.updateRememberedValue(renameTask);
                    onRename = renameTask;
                }
                outlined.Badge("\u91cd\u547d\u540d", null, renameIcon, null, null, false, (Function0) onRename, composer, 100663686, 122);
                // The pin label depends on the row's current pinned flag.
                String pinText = row.pinned ? "\u53d6\u6d88\u7f6e\u9876" : "\u7f6e\u9876";
                Integer pinIcon = 2131165385;
                boolean invalid1 = composer.changedInstance(mainActivity) | composer.changedInstance(row);
                Object onPin = composer.rememberedValue();
                if (invalid1 || onPin == empty) {
                    onPin = new RowActionTask(mainActivity, row, menuState, 1);
                    composer.updateRememberedValue(onPin);
                }
                outlined.Badge(pinText, null, pinIcon, null, null, false, (Function0) onPin, composer, 100663680, 122);
                // An unread count above zero offers to mark the row as read; a count of zero or
                // less offers the opposite.
                String readText = row.unread > 0 ? "\u6807\u4e3a\u5df2\u8bfb" : "\u6807\u4e3a\u672a\u8bfb";
                Integer readIcon = 2131165315;
                boolean invalid2 = composer.changedInstance(row) | composer.changedInstance(mainActivity);
                Object onRead = composer.rememberedValue();
                if (invalid2 || onRead == empty) {
                    // This constructor takes the row before the activity and has no selector.
                    onRead = new RowActionTask(row, mainActivity, menuState);
                    composer.updateRememberedValue(onRead);
                }
                outlined.Badge(readText, null, readIcon, null, null, false, (Function0) onRead, composer, 100663680, 122);
                // The mute label toggles on row.muted.
                String muteText = row.muted ? "\u53d6\u6d88\u514d\u6253\u6270" : "\u514d\u6253\u6270";
                Integer muteIcon = 2131165300;
                boolean invalid3 = composer.changedInstance(mainActivity) | composer.changedInstance(row);
                Object onMute = composer.rememberedValue();
                if (invalid3 || onMute == empty) {
                    onMute = new RowActionTask(mainActivity, row, menuState, 3);
                    composer.updateRememberedValue(onMute);
                }
                outlined.Badge(muteText, null, muteIcon, null, null, false, (Function0) onMute, composer, 100663680, 122);
                // The archive label toggles on row.archived.
                String archiveText = row.archived ? "\u53d6\u6d88\u5f52\u6863" : "\u5f52\u6863";
                Integer archiveIcon = 2131165377;
                boolean invalid4 = composer.changedInstance(mainActivity) | composer.changedInstance(row);
                Object onArchive = composer.rememberedValue();
                if (invalid4 || onArchive == empty) {
                    onArchive = new RowActionTask(mainActivity, row, menuState, 4);
                    composer.updateRememberedValue(onArchive);
                }
                outlined.Badge(archiveText, null, archiveIcon, null, null, false, (Function0) onArchive, composer, 100663680, 122);
                // The history badge appears only for rows with a non-empty personaId. Both
                // branches open a replace group with their own key so the slot table stays
                // consistent.
                if (row.personaId.length() > 0) {
                    composer.startReplaceGroup(-1092929048);
                    Integer historyIcon = 2131165365;
                    boolean invalid5 = composer.changedInstance(mainActivity) | composer.changedInstance(row);
                    Object onHistory = composer.rememberedValue();
                    if (invalid5 || onHistory == empty) {
                        // Selector 5 is used for the history action.
                        onHistory = new RowActionTask(mainActivity, row, menuState, 5);
                        composer.updateRememberedValue(onHistory);
                    }
                    outlined.Badge("\u5386\u53f2\u4f1a\u8bdd", null, historyIcon, null, null, false, (Function0) onHistory, composer,
                            100663686, 122);
                } else {
                    composer.startReplaceGroup(462827523);
                }
                // Closes whichever replace group was opened above.
                composer.endReplaceGroup();
            } else {
                composer.skipToGroupEnd();
            }
            return Unit.INSTANCE;
        }
        }
    }
}
