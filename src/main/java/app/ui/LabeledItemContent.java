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

/**
 * Composable body for a rounded sheet card showing a title, a leading icon, and optional label and
 * subtitle rows. Each node group opened here must be closed in the same order on every path.
 */
public final class LabeledItemContent implements Function2 {

    public final DhColors item;
    public final String title;
    public final String subtitle;
    public final String label;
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
        Composer pVar = (Composer) composer;
        int ch = (Integer) changed;
        // Skips the whole body when the changed bits say nothing changed and the composer allows
        // skipping: bit 0 forces a run, and (ch & 3) == 2 means unchanged.
        if (!pVar.shouldExecute((ch & 3) != 2, ch & 1)) {
            pVar.skipToGroupEnd();
            return Unit.INSTANCE;
        }

        Modifier.Companion fill = Modifier.Companion;
        Modifier aVar = LayoutShims.FillWholeMaxWidth;
        // Builds the card modifier: 16dp rounded clip, the item's sheet colour as background, then
        // padding of 18 on left, top and right and 14 at the bottom.
        Modifier rowMod = ClipKt.clip(aVar, LayoutShims.roundedCorners(16));
        rowMod = CardOps.background(rowMod, item.sheet, ComposeValues.RectangleShape);
        rowMod = LayoutShims.padding(rowMod, 18, 18, 18, 14);
        Arrangement.Vertical dVar = ArrangementValues.Top;
        Alignment.Horizontal cVar = AlignmentValues.Start;
        MeasurePolicy rowMeasure = ColumnKt.columnMeasurePolicy(dVar, cVar, pVar, 0);
        int rowUuid = Long.hashCode(pVar.getCompositeKeyHashCode());
        CompositionLocalMap rowUuidSource = pVar.getCurrentCompositionLocalMap();
        Modifier rowModifier = ComposedModifierKt.materializeModifier(pVar, rowMod);
        Function0 yVar = NodeShims.Constructor;
        // Starts a reusable node. On first composition it is created with yVar, otherwise the
        // existing node is reused; the setters below then push measure policy, locals, hash and
        // modifier.
        pVar.startReusableNode();
        if (pVar.getInserting()) {
            pVar.createNode(yVar);
        } else {
            pVar.useNode();
        }
        RuntimeShims.set(pVar, NodeShims.SetMeasurePolicy, rowMeasure);
        RuntimeShims.set(pVar, NodeShims.SetResolvedCompositionLocals, rowUuidSource);
        Function2 dep = NodeShims.SetCompositeKeyHash;
        RuntimeShims.set(pVar, rowUuid, dep);
        Function1 reuseDep = NodeShims.ApplyOnDeactivatedNodeAssertion;
        RuntimeShims.init(pVar, reuseDep);
        RuntimeShims.set(pVar, NodeShims.SetModifier, rowModifier);
        Modifier.Companion rowContent = fill;
        Texts.text(
                title,
                null,
                item.title,
                TextUnitKt.getSp(16),
                ComposeValues.Bold,
                (FontFamily) pVar.consume(NorrorenTheme.fontLocal),
                0L,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                pVar,
                1597440,
                0,
                261930);
        // The icon column gets 12 top padding. The mask 13 leaves only the top value as given, so
        // the other sides keep their defaults.
        Modifier column2Mod = LayoutShims.padding(rowContent, 0f, 12, 0f, 0f, 13);
        MeasurePolicy column2Measure = ColumnKt.columnMeasurePolicy(dVar, cVar, pVar, 0);
        int column2Uuid = Long.hashCode(pVar.getCompositeKeyHashCode());
        CompositionLocalMap column2UuidSource = pVar.getCurrentCompositionLocalMap();
        Modifier column2Modifier = ComposedModifierKt.materializeModifier(pVar, column2Mod);
        pVar.startReusableNode();
        if (pVar.getInserting()) {
            pVar.createNode(yVar);
        } else {
            pVar.useNode();
        }
        RuntimeShims.set(pVar, NodeShims.SetMeasurePolicy, column2Measure);
        RuntimeShims.set(pVar, NodeShims.SetResolvedCompositionLocals, column2UuidSource);
        RuntimeShims.setHashAndInit(column2Uuid, pVar, dep, pVar, reuseDep);
        RuntimeShims.set(pVar, NodeShims.SetModifier, column2Modifier);
        leadingIcon.invoke(ColumnScopeInstance.INSTANCE, pVar, 6);
        // Closes the icon column opened at line 98.
        pVar.endNode();

        // With neither subtitle nor label there is no trailing column. The extra q calls close the
        // open group and the outer row, so the early return stays balanced.
        if (subtitle == null && label == null) {
            pVar.startReplaceGroup(-89909017);
            pVar.endReplaceGroup();
            pVar.endNode();
            return Unit.INSTANCE;
        }

        pVar.startReplaceGroup(-72844509);
        Modifier titleMod = LayoutShims.padding(aVar, 0f, 18, 0f, 0f, 13);
        Alignment.Vertical dVar2 = AlignmentValues.CenterVertically;
        MeasurePolicy column3Measure = RowKt.rowMeasurePolicy(ArrangementValues.Start, dVar2, pVar, 48);
        int column3Uuid = Long.hashCode(pVar.getCompositeKeyHashCode());
        CompositionLocalMap column3UuidSource = pVar.getCurrentCompositionLocalMap();
        Modifier column3Modifier = ComposedModifierKt.materializeModifier(pVar, titleMod);
        pVar.startReusableNode();
        if (pVar.getInserting()) {
            pVar.createNode(yVar);
        } else {
            pVar.useNode();
        }
        RuntimeShims.set(pVar, NodeShims.SetMeasurePolicy, column3Measure);
        RuntimeShims.set(pVar, NodeShims.SetResolvedCompositionLocals, column3UuidSource);
        RuntimeShims.setHashAndInit(column3Uuid, pVar, dep, pVar, reuseDep);
        RuntimeShims.set(pVar, NodeShims.SetModifier, column3Modifier);

        // The weight is the constant 1.0, so this check never fires.
        if (!(1.0f > 0.0f)) {
            InlineClassHelperKt.throwIllegalArgumentException("invalid weight; must be greater than zero");
        }
        ComposeCalls.Spacer(pVar, RowScopeInstance.INSTANCE.weight(Modifier.Companion, 1.0f, true));

        Object emptyCompanion = RuntimeShims.Empty;
        ComponentStyle radioStyle = ComponentStyle.FILLED;

        if (label != null) {
            pVar.startReplaceGroup(-1681116839);
            // The click lambda is remembered and rebuilt only when onClick or onLongClick changes
            // identity, or on first composition when the slot still holds the empty marker.
            boolean radioChanged = pVar.changed(onClick) | pVar.changed(onLongClick);
            Object radioCallback = pVar.rememberedValue();
            if (radioChanged || radioCallback == emptyCompanion) {
                radioCallback = new ActionTask(0, onClick, onLongClick);
                pVar.updateRememberedValue(radioCallback);
            }
            radioStyle.RadioRow(label, false, (Function0) radioCallback, pVar, 3120);
        } else {
            pVar.startReplaceGroup(-1698510970);
        }
        pVar.endReplaceGroup();

        if (subtitle != null) {
            pVar.startReplaceGroup(-1680585685);
            ComposeCalls.Spacer(pVar, LayoutShims.width(rowContent, 10));
            // The remove row callback is keyed on colors, onLongClick and onRemove. A change to
            // any of them replaces the remembered DispatchAction2.
            boolean subChanged = pVar.changedInstance(colors) | pVar.changed(onLongClick);
            Function0 subCallback = onRemove;
            subChanged |= pVar.changed(subCallback);
            Object subCb = pVar.rememberedValue();
            if (subChanged || subCb == emptyCompanion) {
                subCb = new DispatchAction2(colors, onLongClick, subCallback, 0);
                pVar.updateRememberedValue(subCb);
            }
            radioStyle.RadioRow(subtitle, true, (Function0) subCb, pVar, 3120);
        } else {
            pVar.startReplaceGroup(-1698510970);
        }
        pVar.endReplaceGroup();

        // Closes, in order, the label/subtitle column, its enclosing group and the outer card row.
        pVar.endNode();
        pVar.endReplaceGroup();
        pVar.endNode();
        return Unit.INSTANCE;
    }
}
