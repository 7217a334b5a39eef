package app.ui2;

import com.norroren.app.R;

import java.util.ArrayList;

import app.doll.Doll;
import app.norroren.SaveAction;
import app.ui.ComponentStyle;
import app.ui.DhColors;
import functions.Function0;
import functions.Function3;
import internal.Intrinsics;
import layout.Arrangements;
import layout.BoxMeasure;
import layout.ColumnKt;
import layout.ColumnLayout;
import layout.ColumnMeasurePolicy;
import layout.FillModifier;
import layout.RowKt;
import layout.RowMeasurePolicy;
import layout.SizeModifiers;
import layout.WeightModifiers;
import measure.MeasurePolicy;
import node.ComposeKey;
import node.ComposeNodeFactories;
import runtime.ComposeUtils;
import runtime.Composer;
import runtime.CompositionScope;
import runtime.SlotMarkers;
import stdlib.Pair;
import stdlib.Unit;
import ui.Alignments;
import ui.ComposedModifiers;
import ui.Modifier;
import ui.Modifiers;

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
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Composer composer = (Composer) obj2;
        int flags = (Integer) obj3;
        // The body runs only when the composer decides it must execute; otherwise the whole group
        // is skipped.
        if (composer.shouldExecute(flags & 1, (flags & 0x11) != 16)) {
            ArrayList items = new ArrayList<>();
            items.add(new Pair(Integer.valueOf(R.drawable.ic_nav_edit), new Pair("命名", this.renameAction)));
            items.add(new Pair(Integer.valueOf(R.drawable.ic_nav_photo), new Pair("改封面", this.coverAction)));
            items.add(new Pair(Integer.valueOf(R.drawable.ic_fab_model), new Pair("换模型", this.modelAction)));
            items.add(new Pair(Integer.valueOf(R.drawable.ic_nav_person), new Pair("模型", this.modelInfoAction)));
            items.add(new Pair(Integer.valueOf(R.drawable.ic_action_copy), new Pair("复制", this.copyAction)));
            String id = this.skin.id;
            // The "default" doll never gets delete and always gets restore. Other dolls get delete
            // and no restore, so the two sets differ only in that one item.
            if (!Intrinsics.areEqual(id, "default")) {
                items.add(new Pair(Integer.valueOf(R.drawable.ic_action_delete), new Pair("删除", this.deleteAction)));
            }

            items.add(new Pair(Integer.valueOf(R.drawable.ic_action_export), new Pair("导出", this.exportAction)));

            if (Intrinsics.areEqual(id, "default")) {
                items.add(new Pair(Integer.valueOf(R.drawable.ic_action_restore), new Pair("恢复", this.restoreAction)));
            }
            // The column node is built by hand: start the node, create or reuse it, then set
            // policy, locals, key hash, init and modifier. Each start must match one end below.
            Modifier columnModifier = ColumnLayout.padding(SizeModifiers.FILL_MAX_WIDTH, 12, 8);
            ColumnMeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangements.TOP, Alignments.START, composer, 0);
            int columnKeyHash = Long.hashCode(composer.compoundKeyHash);
            CompositionScope columnLocals = composer.currentCompositionLocalMap();
            Modifier columnMaterialized = ComposedModifiers.materialize(composer, columnModifier);
            ComposeKey columnFactory = ComposeNodeFactories.CONSTRUCTOR;
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(columnFactory);
            } else {
                composer.useNode();
            }
            ComposeUtils.set(composer, ComposeNodeFactories.SET_MEASURE_POLICY, columnPolicy);
            ComposeUtils.set(composer, ComposeNodeFactories.SET_LOCALS, columnLocals);
            ComposeUtils.setCompositeKeyHash(composer, columnKeyHash, ComposeNodeFactories.SET_KEY_HASH);
            ComposeUtils.init(composer, ComposeNodeFactories.INIT);
            ComposeUtils.set(composer, ComposeNodeFactories.SET_MODIFIER, columnMaterialized);
            composer.startReplaceGroup(875353719);
            // lay the actions out in rows of four
            int i = 0;
            // Each pass emits one row of four cells, so 7 items give two rows, the second with
            // three items and one blank.
            while (i < items.size()) {
                FillModifier rowModifier = SizeModifiers.FILL_MAX_WIDTH;
                RowMeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(Arrangements.START, Alignments.CENTER_VERTICALLY, composer, 0);
                int rowKeyHash = Long.hashCode(composer.compoundKeyHash);
                CompositionScope rowLocals = composer.currentCompositionLocalMap();
                Modifier rowMaterialized = ComposedModifiers.materialize(composer, rowModifier);
                ComposeKey rowFactory = ComposeNodeFactories.CONSTRUCTOR;
                composer.startReusableNode();
                if (composer.inserting) {
                    composer.createNode(rowFactory);
                } else {
                    composer.useNode();
                }
                ComposeUtils.set(composer, ComposeNodeFactories.SET_MEASURE_POLICY, rowPolicy);
                ComposeUtils.set(composer, ComposeNodeFactories.SET_LOCALS, rowLocals);
                ComposeUtils.setCompositeKeyHash(composer, rowKeyHash, ComposeNodeFactories.SET_KEY_HASH);
                ComposeUtils.init(composer, ComposeNodeFactories.INIT);
                ComposeUtils.set(composer, ComposeNodeFactories.SET_MODIFIER, rowMaterialized);
                composer.startReplaceGroup(2121752316);
                for (int column = 0; column < 4; column++) {
                    int index = i + column;
                    if (index < items.size()) {
                        // Real cells and blank fillers use different group keys so Compose does
                        // not mix up their slots when the count changes.
                        composer.startReplaceGroup(1349921664);
                        Pair pair = (Pair) items.get(index);
                        Modifier cellModifier = WeightModifiers.weight(1.0f);
                        MeasurePolicy boxPolicy = BoxMeasure.boxMeasurePolicy(Alignments.CENTER, false);
                        int cellKeyHash = Long.hashCode(composer.compoundKeyHash);
                        CompositionScope cellLocals = composer.currentCompositionLocalMap();
                        Modifier cellMaterialized = ComposedModifiers.materialize(composer, cellModifier);
                        ComposeKey cellFactory = ComposeNodeFactories.CONSTRUCTOR;
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(cellFactory);
                        } else {
                            composer.useNode();
                        }
                        ComposeUtils.set(composer, ComposeNodeFactories.SET_MEASURE_POLICY, boxPolicy);
                        ComposeUtils.set(composer, ComposeNodeFactories.SET_LOCALS, cellLocals);
                        ComposeUtils.setCompositeKeyHash(composer, cellKeyHash, ComposeNodeFactories.SET_KEY_HASH);
                        ComposeUtils.init(composer, ComposeNodeFactories.INIT);
                        ComposeUtils.set(composer, ComposeNodeFactories.SET_MODIFIER, cellMaterialized);
                        ComponentStyle componentStyle = ComponentStyle.OUTLINED;
                        int iconRes = ((Number) pair.first).intValue();
                        DhColors colors = this.menuState;
                        String title = (String) ((Pair) pair.second).first;
                        // The click lambda is remembered per pair and rebuilt only when the pair
                        // changes or no value is stored yet.
                        boolean changed = composer.changed(pair);
                        Object onClick = composer.rememberedValue();
                        if (changed || onClick == SlotMarkers.EMPTY) {
                            onClick = new SaveAction(pair, 6);
                            composer.updateRememberedValue(onClick);
                        }
                        componentStyle.Avatar(iconRes, 24.0f, colors.title, null, title, null, (Function0) onClick, composer, 12582960, 40);
                        // The first end closes the cell node and the second closes the replace
                        // group opened for that cell.
                        composer.end(true);
                        composer.end(false);
                    } else {
                        composer.startReplaceGroup(1350441007);
                        // Blank weighted boxes keep the last row's cells the same width as the
                        // full rows.
                        BoxMeasure.box(WeightModifiers.weight(1.0f), composer, 0);
                        composer.end(false);
                    }
                }

                // This closes the row's replace group and then the row node, in that order.
                composer.end(false);
                composer.end(true);
                i += 4;
            }

            composer.end(false);
            composer.end(true);

            // The spacer comes after the column closes, so it sits below the grid, outside it.
            ColumnLayout.spacer(composer, SizeModifiers.height(Modifiers.EMPTY, 16));
        } else {
            composer.skipToGroupEnd();
        }

        return Unit.INSTANCE;
    }
}
