/*
 * Draws the action sheet for one skin as a Compose column of icon buttons, four per row, followed
 * by a spacer of 16. invoke() first builds a list of (icon resource, (label, action)) pairs. It
 * then emits a column node, a row node for each four entries and a weighted box for each cell.
 * Each cell renders ComponentStyle.OUTLINED.Avatar with the entry's icon, its label and a
 * remembered click handler. Delete appears only for skins whose id is not "default", and restore
 * only for the "default" one, so the list always has seven entries.
 */
package app.ui2;

import app.ui.LayoutShims;
import com.norroren.app.R;

import java.util.ArrayList;

import app.doll.Doll;
import app.norroren.SaveAction;
import app.ui.ComponentStyle;
import app.ui.DhColors;
import java.util.Objects;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import kotlin.Pair;
import kotlin.Unit;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;

/**
 * Acts as a Function3 whose second and third arguments are the Composer and the int of changed
 * flags.
 */
public final class ContextMenuSheet implements Function3 {
    public final Function0 renameAction;
    public final Function0 coverAction;
    public final Function0 modelAction;
    public final Function0 modelInfoAction;
    public final Function0 copyAction;
    public final Doll skin;
    public final Function0 deleteAction;
    public final Function0 exportAction;
    public final Function0 restoreAction;
    /**
     * Only its title field is read, and it is passed to every Avatar.
     */
    public final DhColors menuState;

    public ContextMenuSheet(Function0 function0, Function0 function02, Function0 function03, Function0 function04, Function0 function05, Doll doll, Function0 function06, Function0 function07, Function0 function08, DhColors dhColors) {
        this.renameAction = function0;
        this.coverAction = function02;
        this.modelAction = function03;
        this.modelInfoAction = function04;
        this.copyAction = function05;
        this.skin = doll;
        this.deleteAction = function06;
        this.exportAction = function07;
        this.restoreAction = function08;
        this.menuState = dhColors;
    }

    @Override
    public final Object invoke(Object obj, Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int flags = (Integer) changedArg;
        // The body runs unless the masked flags equal 16, meaning bit 4 set and bit 0 clear, in
        // which case the composer may skip. A skipped call goes to skipToGroupEnd() and emits
        // nothing new.
        if (composer.shouldExecute((flags & 0x11) != 16, flags & 1)) {
            // Entries are added in on-screen order, left to right and then row by row.
            ArrayList items = new ArrayList<>();
            items.add(new Pair(Integer.valueOf(R.drawable.ic_nav_edit), new Pair("命名", this.renameAction)));
            items.add(new Pair(Integer.valueOf(R.drawable.ic_nav_photo), new Pair("改封面", this.coverAction)));
            items.add(new Pair(Integer.valueOf(R.drawable.ic_fab_model), new Pair("换模型", this.modelAction)));
            items.add(new Pair(Integer.valueOf(R.drawable.ic_nav_person), new Pair("模型", this.modelInfoAction)));
            items.add(new Pair(Integer.valueOf(R.drawable.ic_action_copy), new Pair("复制", this.copyAction)));
            String id = this.skin.id;
            // For a skin with id "x" the list reads rename, cover, model, model info, copy,
            // delete, export. For "default" delete is left out and restore follows export.
            if (!Intrinsics.areEqual(id, "default")) {
                items.add(new Pair(Integer.valueOf(R.drawable.ic_action_delete), new Pair("删除", this.deleteAction)));
            }

            items.add(new Pair(Integer.valueOf(R.drawable.ic_action_export), new Pair("导出", this.exportAction)));

            if (Intrinsics.areEqual(id, "default")) {
                items.add(new Pair(Integer.valueOf(R.drawable.ic_action_restore), new Pair("恢复", this.restoreAction)));
            }
            Modifier columnModifier = LayoutShims.padding(SizeKt.fillMaxWidth(Modifier.Companion, 1.0f), 12, 8);
            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), composer, 0);
            // The column, each row and each cell are emitted the same way. The key hash, the
            // locals and the materialized modifier are captured first. The node is then created
            // when inserting or reused otherwise, and the measure policy, locals, key hash and
            // modifier are applied to it.
            int columnKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap columnLocals = composer.getCurrentCompositionLocalMap();
            Modifier columnMaterialized = ComposedModifierKt.materializeModifier(composer, columnModifier);
            Function0 columnFactory = ComposeUiNode.Companion.getConstructor();
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(columnFactory);
            } else {
                composer.useNode();
            }
            composer.apply(columnPolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
            composer.apply(columnLocals, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
            // The composite key hash is applied only when inserting or when it differs from the
            // remembered value, so it is not rewritten on every recomposition.
            if (composer.getInserting() || !Objects.equals(composer.rememberedValue(), columnKeyHash)) { composer.updateRememberedValue(columnKeyHash); composer.apply(columnKeyHash, ComposeUiNode.Companion.getSetCompositeKeyHash()); }
            if (composer.getInserting()) composer.apply(Unit.INSTANCE, (Function2<ComposeUiNode, Unit, Unit>) (node, unit) -> ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion().invoke(node));
            composer.apply(columnMaterialized, ComposeUiNode.Companion.getSetModifier());
            // The fixed-key replace groups keep the rows and both branches of each cell apart. A
            // slot that switches between a button and a filler then replaces its group instead of
            // reusing the other branch's node.
            composer.startReplaceGroup(875353719);
            // lay the actions out in rows of four
            int i = 0;
            // i advances by four per row, so seven entries give two rows: i = 0 covers entries 0
            // to 3, and i = 4 covers entries 4 to 6 plus one filler slot.
            while (i < items.size()) {
                Modifier rowModifier = SizeKt.fillMaxWidth(Modifier.Companion, 1.0f);
                MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), Alignment.Companion.getCenterVertically(), composer, 0);
                int rowKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
                CompositionLocalMap rowLocals = composer.getCurrentCompositionLocalMap();
                Modifier rowMaterialized = ComposedModifierKt.materializeModifier(composer, rowModifier);
                Function0 rowFactory = ComposeUiNode.Companion.getConstructor();
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(rowFactory);
                } else {
                    composer.useNode();
                }
                composer.apply(rowPolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
                composer.apply(rowLocals, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
                if (composer.getInserting() || !Objects.equals(composer.rememberedValue(), rowKeyHash)) { composer.updateRememberedValue(rowKeyHash); composer.apply(rowKeyHash, ComposeUiNode.Companion.getSetCompositeKeyHash()); }
                if (composer.getInserting()) composer.apply(Unit.INSTANCE, (Function2<ComposeUiNode, Unit, Unit>) (node, unit) -> ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion().invoke(node));
                composer.apply(rowMaterialized, ComposeUiNode.Companion.getSetModifier());
                composer.startReplaceGroup(2121752316);
                for (int column = 0; column < 4; column++) {
                    int index = i + column;
                    if (index < items.size()) {
                        composer.startReplaceGroup(1349921664);
                        Pair pair = (Pair) items.get(index);
                        // Each cell has weight 1 with fill, so every cell takes a quarter of the
                        // row width whatever its content.
                        Modifier cellModifier = RowScopeInstance.INSTANCE.weight(Modifier.Companion, 1.0f, true);
                        MeasurePolicy boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getCenter(), false);
                        int cellKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
                        CompositionLocalMap cellLocals = composer.getCurrentCompositionLocalMap();
                        Modifier cellMaterialized = ComposedModifierKt.materializeModifier(composer, cellModifier);
                        Function0 cellFactory = ComposeUiNode.Companion.getConstructor();
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(cellFactory);
                        } else {
                            composer.useNode();
                        }
                        composer.apply(boxPolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
                        composer.apply(cellLocals, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
                        if (composer.getInserting() || !Objects.equals(composer.rememberedValue(), cellKeyHash)) { composer.updateRememberedValue(cellKeyHash); composer.apply(cellKeyHash, ComposeUiNode.Companion.getSetCompositeKeyHash()); }
                        if (composer.getInserting()) composer.apply(Unit.INSTANCE, (Function2<ComposeUiNode, Unit, Unit>) (node, unit) -> ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion().invoke(node));
                        composer.apply(cellMaterialized, ComposeUiNode.Companion.getSetModifier());
                        ComponentStyle componentStyle = ComponentStyle.OUTLINED;
                        int iconRes = ((Number) pair.getFirst()).intValue();
                        DhColors colors = this.menuState;
                        String title = (String) ((Pair) pair.getSecond()).getFirst();
                        // The click handler is remembered per slot and rebuilt only when the pair
                        // changes, so a recomposition with the same entry keeps the same Function0
                        // instance.
                        boolean changed = composer.changed(pair);
                        Object onClick = composer.rememberedValue();
                        if (changed || onClick == Composer.Companion.getEmpty()) {
                            onClick = new SaveAction(pair, 6);
                            composer.updateRememberedValue(onClick);
                        }
                        // The icon is drawn at size 24 with the sheet's title colour and the
                        // entry's label, and the remembered handler serves as its click action.
                        componentStyle.Avatar(iconRes, 24.0f, colors.title, null, title, null, (Function0) onClick, composer, 12582960, 40);
                        // endNode closes the cell box before its replace group ends, mirroring the
                        // order in which they were opened.
                        composer.endNode();
                        composer.endReplaceGroup();
                    } else {
                        composer.startReplaceGroup(1350441007);
                        // An empty weighted Box fills any slot past the last entry, so a short
                        // last row keeps the same cell width as a full one.
                        BoxKt.Box(RowScopeInstance.INSTANCE.weight(Modifier.Companion, 1.0f, true), composer, 0);
                        composer.endReplaceGroup();
                    }
                }

                composer.endReplaceGroup();
                composer.endNode();
                i += 4;
            }

            composer.endReplaceGroup();
            composer.endNode();

            // The spacer is emitted after the column has closed, so it sits below the grid and
            // outside it.
            SpacerKt.Spacer(LayoutShims.height(Modifier.Companion, 16), composer, 0);
        } else {
            composer.skipToGroupEnd();
        }

        return Unit.INSTANCE;
    }
}
