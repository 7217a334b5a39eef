/*
 * Composable sheet content, chosen by kind. Kind 0 looks up the doll's display name and lays out a
 * prompt, then two export buttons with their explanations, each wired to an ExportAndDismissAction
 * on the shared dialog holder. It ends with a row holding a weighted spacer and a cancel entry
 * that dismisses the same dialog. Any other kind hands the id and a dismiss action to DollEditor's
 * prompt preview. In both branches the body is skipped when the composer decides no work is
 * needed.
 */
package app.ui2;

import app.ui.AlignmentValues;
import app.ui.ArrangementValues;
import androidx.compose.foundation.layout.ColumnScope;
import app.ui.ComposeCalls;
import androidx.compose.ui.node.ComposeUiNode;
import app.ui.ComposeValues;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import androidx.compose.foundation.layout.internal.InlineClassHelperKt;
import kotlin.jvm.internal.Intrinsics;
import app.ui.LayoutShims;
import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.Modifier;
import app.ui.NodeShims;
import kotlin.jvm.internal.Ref;
import androidx.compose.foundation.layout.RowKt;
import app.ui.RuntimeShims;
import kotlin.Unit;
import app.doll.Doll;
import app.doll.DollStore;
import app.ui.ComponentStyle;

import com.norroren.app.MainActivity;

public final class ExportFormatSheet implements Function3 {
    public final int kind;
    public final MainActivity act;
    public final String id;
    public final Ref.ObjectRef dialogHolder;

    public ExportFormatSheet(MainActivity mainActivity, String str, Ref.ObjectRef importHolder, int sheetKind) {
        this.kind = sheetKind;
        this.act = mainActivity;
        this.id = str;
        this.dialogHolder = importHolder;
    }

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0:
                {
                    ColumnScope $this$show = (ColumnScope) scopeArg;
                    Composer $composer = (Composer) composerArg;
                    int $dirty = (Integer) changedArg;
                    Intrinsics.checkNotNullParameter($this$show, "$this$show");
                    // The first argument is true unless bits 0x11 of the changed mask equal 16. So
                    // $dirty 16 gives false, while 0 or 17 give true. The low bit is passed as the
                    // second argument, and the composer decides whether to run the body.
                    if ($composer.shouldExecute(($dirty & 0x11) != 16, $dirty & 1)) {
                        MainActivity act = this.act;
                        String id = this.id;
                        // The doll is read from the store on each run of this body, so the name
                        // shown to the export actions reflects the current stored value.
                        Doll doll = DollStore.findDoll(act, id);
                        String dn;
                        // A missing doll or a null name falls back to an empty display name, which
                        // the export actions then receive.
                        if (doll == null || (dn = doll.name) == null) {
                            dn = "";
                        }
                        ComponentStyle filled = ComponentStyle.FILLED;
                        filled.BodyText("选择导出格式：", null, null, $composer, 3078, 6);
                        ComponentStyle outlined = ComponentStyle.OUTLINED;
                        // Both export buttons and the cancel entry share this one holder, so
                        // whichever one runs closes the same dialog.
                        Ref.ObjectRef holder = this.dialogHolder;
                        outlined.Badge("Norroren 格式", null, 2131165376, null, "字段最全", false,
                                new ExportAndDismissAction(act, id, dn, holder, 0), $composer, 100688262, 106);
                        filled.BodyText("本软件专用，含注入位置、输出替换等全部设置，换手机 / 备份用这个。",
                                null, null, $composer, 3078, 6);
                        outlined.Badge("酒馆（Tavern）格式", null, 2131165334, null, null, false,
                                new ExportAndDismissAction(act, id, dn, holder, 1), $composer, 100663686, 122);
                        filled.BodyText("能导入到其他同类软件；但装不下注入位置与输出替换，这部分会丢掉。",
                                null, null, $composer, 3078, 6);
                        // Layout node holding a weighted filler and the cancel action
                        Modifier modifier = LayoutShims.padding(ComposeValues.FillWholeMaxWidth, 0.0F, 18, 0.0F, 0.0F, 13);
                        MeasurePolicy measurePolicy = RowKt.rowMeasurePolicy(ArrangementValues.Start, AlignmentValues.Top, $composer, 0);
                        // The composite key hash is narrowed from long to int before it is written
                        // to the node.
                        int keyHash = Long.hashCode($composer.getCompositeKeyHashCode());
                        CompositionLocalMap localMap = $composer.getCurrentCompositionLocalMap();
                        Modifier materialized = ComposedModifierKt.materializeModifier($composer, modifier);
                        ComposeUiNode.Companion.getClass();
                        Function0 factory = NodeShims.Constructor;
                        // This call must be balanced by endNode after the cancel entry. Between
                        // the two, the composer creates a new node on first insertion and
                        // otherwise reuses the existing one.
                        $composer.startReusableNode();
                        if ($composer.getInserting()) {
                            $composer.createNode(factory);
                        } else {
                            $composer.useNode();
                        }
                        // These writes configure the node just entered with its measure policy,
                        // composition locals, key hash and materialized modifier. They must stay
                        // after the node is created or reused and before its first child.
                        RuntimeShims.set($composer, NodeShims.SetMeasurePolicy, measurePolicy);
                        RuntimeShims.set($composer, NodeShims.SetResolvedCompositionLocals, localMap);
                        RuntimeShims.set($composer, keyHash, NodeShims.SetCompositeKeyHash);
                        RuntimeShims.init($composer, NodeShims.ApplyOnDeactivatedNodeAssertion);
                        RuntimeShims.set($composer, NodeShims.SetModifier, materialized);
                        // The check is on the constant weight 1.0, so it never throws; it keeps
                        // the rule that a weight must be greater than zero.
                        if (!(1.0F > 0.0)) {
                            InlineClassHelperKt.throwIllegalArgumentException("invalid weight; must be greater than zero");
                        }
                        // A weight of 1 with fill set takes all leftover width in the row, pushing
                        // the cancel entry to the row's end.
                        ComposeCalls.Spacer($composer, new LayoutWeightElement(1.0F, true));
                        // Cancel only dismisses the dialog through the shared holder and exports
                        // nothing.
                        filled.RadioRow("取消", false, new DismissDialogAction(holder, 0), $composer, 3126);
                        $composer.endNode();
                    } else {
                        // When the body does not run, skipping to the group end keeps the
                        // previously composed content in place.
                        $composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    ColumnScope $this$show = (ColumnScope) scopeArg;
                    Composer $composer = (Composer) composerArg;
                    int $dirty = (Integer) changedArg;
                    Intrinsics.checkNotNullParameter($this$show, "$this$show");
                    if ($composer.shouldExecute(($dirty & 0x11) != 16, $dirty & 1)) {
                        // The other kind shows the prompt preview for this id and passes a kind 1
                        // dismiss action on the same holder.
                        DollEditor editor = DollEditor.STYLE_ZERO;
                        DismissDialogAction dismiss = new DismissDialogAction(this.dialogHolder, 1);
                        editor.showPromptPreview(this.act, this.id, dismiss, $composer, 3072);
                    } else {
                        $composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
