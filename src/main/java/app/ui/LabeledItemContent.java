/*
 * Emits a rounded card as a Compose lambda. An outer column holds the title text and an inner
 * column containing leadingIcon. When subtitle or label is present, a row follows in which a
 * weighted spacer pushes those entries to the end. Nodes are created on first composition and
 * reused afterwards, and every startReusableNode is matched by an endNode in reverse order. The
 * label entry gets a remembered ActionTask built from onClick and onLongClick. The subtitle entry
 * gets a remembered DispatchAction2 built from colors, onLongClick and onRemove. Each is rebuilt
 * only when its inputs change.
 */
package app.ui;

import androidx.compose.foundation.layout.RowScopeInstance;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.internal.InlineClassHelperKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.TextUnitKt;
import app.ui2.CardOps;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import material.Texts;

import androidx.compose.ui.unit.TextUnit;

public final class LabeledItemContent implements Function2 {

    /**
     * Supplies both the card background (sheet) and the title text colour.
     */
    public final DhColors item;
    public final String title;
    public final String subtitle;
    public final String label;
    /**
     * Reaches only the subtitle callback; its instance, checked with changedInstance, decides when
     * that callback is rebuilt.
     */
    public final app.guard.OnceGuard colors;
    public final Function3 leadingIcon;
    public final Function0 onClick;
    public final Function0 onLongClick;
    public final Function0 onRemove;

    public LabeledItemContent(
            DhColors item,
            String title,
            String subtitle,
            String label,
            Function3 leadingIcon,
            Function0 onClick,
            Function0 onLongClick,
            app.guard.OnceGuard colors,
            Function0 onRemove) {
        this.item = item;
        this.title = title;
        this.subtitle = subtitle;
        this.label = label;
        this.leadingIcon = leadingIcon;
        this.onClick = onClick;
        this.onLongClick = onLongClick;
        this.colors = colors;
        this.onRemove = onRemove;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer currentComposer = (Composer) composer;
        int ch = (Integer) changed;
        // When the low two bits of changed equal 2, the caller reports no changed inputs; unless
        // bit 0 forces execution, the whole card is skipped with skipToGroupEnd.
        if (!currentComposer.shouldExecute((ch & 3) != 2, ch & 1)) {
            currentComposer.skipToGroupEnd();
            return Unit.INSTANCE;
        }

        Modifier.Companion fill = Modifier.Companion;
        // Kept in its own variable because the row built further down reuses it, so that row also
        // fills the maximum width without the card's clip, background or padding.
        Modifier modifierBase = LayoutShims.FillWholeMaxWidth;
        Modifier rowMod = ClipKt.clip(modifierBase, LayoutShims.roundedCorners(16));
        rowMod = CardOps.background(rowMod, item.sheet, ComposeValues.RectangleShape);
        rowMod = LayoutShims.padding(rowMod, 18, 18, 18, 14);
        Arrangement.Vertical columnTop = ArrangementValues.Top;
        Alignment.Horizontal columnStart = AlignmentValues.Start;
        MeasurePolicy rowMeasure = ColumnKt.columnMeasurePolicy(columnTop, columnStart, currentComposer, 0);
        int keyHash = Long.hashCode(currentComposer.getCompositeKeyHashCode());
        CompositionLocalMap localMap = currentComposer.getCurrentCompositionLocalMap();
        Modifier rowModifier = ComposedModifierKt.materializeModifier(currentComposer, rowMod);
        Function0 nodeFactory = NodeShims.Constructor;
        // Starts a reusable node. On first composition it is created with nodeFactory, otherwise the
        // existing node is reused; the setters below then push measure policy, locals, hash and
        // modifier.
        currentComposer.startReusableNode();
        if (currentComposer.getInserting()) {
            currentComposer.createNode(nodeFactory);
        } else {
            currentComposer.useNode();
        }
        RuntimeShims.set(currentComposer, NodeShims.SetMeasurePolicy, rowMeasure);
        RuntimeShims.set(currentComposer, NodeShims.SetResolvedCompositionLocals, localMap);
        Function2 dep = NodeShims.SetCompositeKeyHash;
        RuntimeShims.set(currentComposer, keyHash, dep);
        // Both dep and reuseDep are held in locals because the two nested nodes pass them again to
        // setHashAndInit.
        Function1 reuseDep = NodeShims.ApplyOnDeactivatedNodeAssertion;
        RuntimeShims.init(currentComposer, reuseDep);
        RuntimeShims.set(currentComposer, NodeShims.SetModifier, rowModifier);
        // Plain Modifier with no fill width, used as the base for the inner column padding and for
        // the 10-unit spacer before the subtitle entry.
        Modifier.Companion rowContent = fill;
        // The title is the first child of the outer column, drawn in the item.title colour at 16sp
        // bold, with the font read from NorrorenTheme.fontLocal.
        Texts.text(
                title,
                null,
                item.title,
                TextUnitKt.getSp(16),
                ComposeValues.Bold,
                (FontFamily) currentComposer.consume(NorrorenTheme.fontLocal),
                0L,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                currentComposer,
                1597440,
                0,
                261930);
        Modifier column2Mod = LayoutShims.padding(rowContent, 0f, 12, 0f, 0f, 13);
        // The inner column uses the same top/start column policy as the outer one and sits inside
        // it, after the title.
        MeasurePolicy column2Measure = ColumnKt.columnMeasurePolicy(columnTop, columnStart, currentComposer, 0);
        int column2Uuid = Long.hashCode(currentComposer.getCompositeKeyHashCode());
        CompositionLocalMap column2UuidSource = currentComposer.getCurrentCompositionLocalMap();
        Modifier column2Modifier = ComposedModifierKt.materializeModifier(currentComposer, column2Mod);
        currentComposer.startReusableNode();
        if (currentComposer.getInserting()) {
            currentComposer.createNode(nodeFactory);
        } else {
            currentComposer.useNode();
        }
        RuntimeShims.set(currentComposer, NodeShims.SetMeasurePolicy, column2Measure);
        RuntimeShims.set(currentComposer, NodeShims.SetResolvedCompositionLocals, column2UuidSource);
        // Folds the hash set and the init step into one call; the outer node does these as two
        // separate calls.
        RuntimeShims.setHashAndInit(column2Uuid, currentComposer, dep, currentComposer, reuseDep);
        RuntimeShims.set(currentComposer, NodeShims.SetModifier, column2Modifier);
        // leadingIcon is the inner column's only child, invoked with ColumnScopeInstance as
        // receiver and changed value 6. The endNode right after closes the inner column before the
        // optional row.
        leadingIcon.invoke(ColumnScopeInstance.INSTANCE, currentComposer, 6);
        currentComposer.endNode();

        // With neither text there is no row. An empty replace group keeps this position in the
        // group structure, then the outer column is closed and the method returns early, skipping
        // the closing calls at the end.
        if (subtitle == null && label == null) {
            currentComposer.startReplaceGroup(-89909017);
            currentComposer.endReplaceGroup();
            currentComposer.endNode();
            return Unit.INSTANCE;
        }

        // Everything up to the final endReplaceGroup belongs to this group, so its slot layout
        // differs from the empty branch above and Compose can switch between the two.
        currentComposer.startReplaceGroup(-72844509);
        Modifier titleMod = LayoutShims.padding(modifierBase, 0f, 18, 0f, 0f, 13);
        Alignment.Vertical dVar2 = AlignmentValues.CenterVertically;
        // Horizontal row aligned to start and centred vertically; like the columns, it is created
        // on insert and reused afterwards.
        MeasurePolicy column3Measure = RowKt.rowMeasurePolicy(ArrangementValues.Start, dVar2, currentComposer, 48);
        int column3Uuid = Long.hashCode(currentComposer.getCompositeKeyHashCode());
        CompositionLocalMap column3UuidSource = currentComposer.getCurrentCompositionLocalMap();
        Modifier column3Modifier = ComposedModifierKt.materializeModifier(currentComposer, titleMod);
        currentComposer.startReusableNode();
        if (currentComposer.getInserting()) {
            currentComposer.createNode(nodeFactory);
        } else {
            currentComposer.useNode();
        }
        RuntimeShims.set(currentComposer, NodeShims.SetMeasurePolicy, column3Measure);
        RuntimeShims.set(currentComposer, NodeShims.SetResolvedCompositionLocals, column3UuidSource);
        RuntimeShims.setHashAndInit(column3Uuid, currentComposer, dep, currentComposer, reuseDep);
        RuntimeShims.set(currentComposer, NodeShims.SetModifier, column3Modifier);

        if (!(1.0f > 0.0f)) {
            InlineClassHelperKt.throwIllegalArgumentException("invalid weight; must be greater than zero");
        }
        // Weight 1 with fill true makes the spacer take all width left over in the row, so the
        // label and subtitle entries sit at its end edge.
        ComposeCalls.Spacer(currentComposer, RowScopeInstance.INSTANCE.weight(Modifier.Companion, 1.0f, true));

        // Sentinel that rememberedValue returns when nothing has been stored yet, that is, on
        // first composition.
        Object emptyCompanion = RuntimeShims.Empty;
        ComponentStyle radioStyle = ComponentStyle.FILLED;

        if (label != null) {
            currentComposer.startReplaceGroup(-1681116839);
            // Uses | rather than || so both changed calls always run. Each one records a value in
            // the composer, and short-circuiting would misalign later reads.
            boolean radioChanged = currentComposer.changed(onClick) | currentComposer.changed(onLongClick);
            Object radioCallback = currentComposer.rememberedValue();
            // Rebuilds the callback on first composition or when either click handler changed;
            // otherwise the stored ActionTask is reused, so RadioRow receives the same instance.
            if (radioChanged || radioCallback == emptyCompanion) {
                radioCallback = new ActionTask(0, onClick, onLongClick);
                currentComposer.updateRememberedValue(radioCallback);
            }
            // Both entries use ComponentStyle.FILLED and flags 3120; the label entry passes false
            // and the subtitle entry passes true as RadioRow's second argument.
            radioStyle.RadioRow(label, false, (Function0) radioCallback, currentComposer, 3120);
        } else {
            // The empty branches for label and subtitle share one group key, and each branch opens
            // exactly one group, closed by the endReplaceGroup that follows.
            currentComposer.startReplaceGroup(-1698510970);
        }
        currentComposer.endReplaceGroup();

        if (subtitle != null) {
            currentComposer.startReplaceGroup(-1680585685);
            // A fixed 10-unit gap separates the subtitle entry from what precedes it in the row.
            ComposeCalls.Spacer(currentComposer, LayoutShims.width(rowContent, 10));
            // Compares colors by instance but the two callbacks with changed, and ORs all three
            // without short-circuiting, for the same reason as the label branch.
            boolean subChanged = currentComposer.changedInstance(colors) | currentComposer.changed(onLongClick);
            Function0 subCallback = onRemove;
            subChanged |= currentComposer.changed(subCallback);
            Object subCb = currentComposer.rememberedValue();
            if (subChanged || subCb == emptyCompanion) {
                subCb = new DispatchAction2(colors, onLongClick, subCallback, 0);
                currentComposer.updateRememberedValue(subCb);
            }
            radioStyle.RadioRow(subtitle, true, (Function0) subCb, currentComposer, 3120);
        } else {
            currentComposer.startReplaceGroup(-1698510970);
        }
        currentComposer.endReplaceGroup();

        // Closes in reverse of opening: first the row node, then the group from the non-empty
        // branch, then the outer column.
        currentComposer.endNode();
        currentComposer.endReplaceGroup();
        currentComposer.endNode();
        return Unit.INSTANCE;
    }
}
