/*
 * Builds the import page body: help text, a tile that runs DollLoadAction with all the import
 * states, a sample-role tile, then a status card, an error card and a retry block driven by the
 * shared MutableState values. Each tile callback is cached in the composition slot table and
 * reused across recompositions, rebuilt only when its key changes or its slot is still empty.
 * Reading analyzing, errorMessage and importFailed during composition makes a change to any of
 * them recompose this body.
 */
package app.ui2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import androidx.compose.foundation.layout.ColumnScope;
import app.ui.ComposeCalls;
import app.ui.ComposeValues;
import androidx.compose.runtime.Composer;
import app.ui.LayoutShims;
import androidx.compose.ui.Modifier;
import com.norroren.app.MainActivity;

import app.ui.ComponentStyle;

public final class ImportHelpContent implements Function3 {

    public final MainActivity activity;
    public final MutableState errorMessage;
    public final MutableState importFailed;
    public final MutableState analysisDone;
    public final MutableState analyzing;
    public final MutableState statusText;
    public final MutableState idleFrames;
    public final MutableState dragFrames;
    public final MutableState edgeLoopFrames;
    public final MutableState edgeInFrames;
    public final MutableState showFormats;

    public ImportHelpContent(MainActivity activity,
            MutableState errorMessage,
            MutableState importFailed,
            MutableState analysisDone,
            MutableState analyzing,
            MutableState statusText,
            MutableState idleFrames,
            MutableState dragFrames,
            MutableState edgeLoopFrames,
            MutableState edgeInFrames,
            MutableState showFormats) {
        this.activity = activity;
        this.errorMessage = errorMessage;
        this.importFailed = importFailed;
        this.analysisDone = analysisDone;
        this.analyzing = analyzing;
        this.statusText = statusText;
        this.idleFrames = idleFrames;
        this.dragFrames = dragFrames;
        this.edgeLoopFrames = edgeLoopFrames;
        this.edgeInFrames = edgeInFrames;
        this.showFormats = showFormats;
    }

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        // The receiver scope must be non-null: checkNotNullParameter below throws before anything
        // is emitted if it is null.
        ColumnScope pageScope = (ColumnScope) scopeArg;
        Composer $composer2 = (Composer) composerArg;
        int intValue = (Integer) changedArg;
        Intrinsics.checkNotNullParameter(pageScope, "$this$Page");
        // The body runs only when shouldExecute allows it; with changed 16 the first argument is
        // false because 16 & 0x11 is 16, while 17 gives true. When the pass is skipped,
        // skipToGroupEnd keeps the previously emitted content.
        if ($composer2.shouldExecute((intValue & 0x11) != 16, intValue & 1)) {
            Modifier.Companion modifier = Modifier.Companion;
            ComponentStyle.FILLED.BodyText("支持 PNG、GIF、WebP、Lottie 动画和压缩包。如果是一整组动作，可以一起选，或者打包成压缩包。",
                    LayoutShims.padding(modifier, 12, 2),
                    null, $composer2, 3120, 4);
            ComposeCalls.Spacer($composer2,
                    LayoutShims.height(modifier, 10));
            ComponentStyle outlinedStyle =
                    ComponentStyle.OUTLINED;
            // rememberedValue reads the next slot, so every remember block must run in the same
            // order on every pass; a new DollLoadAction is stored only when activity is a
            // different instance or the slot is Empty.
            boolean changed = $composer2.changedInstance(activity);
            Object actionFn = $composer2.rememberedValue();
            Object empty = ComposeValues.Empty;
            if (changed || actionFn == empty) {
                DollLoadAction pickAction = new DollLoadAction(
                        errorMessage, importFailed, analysisDone,
                        analyzing, statusText, idleFrames,
                        dragFrames, edgeLoopFrames, edgeInFrames,
                        activity);
                $composer2.updateRememberedValue(pickAction);
                actionFn = pickAction;
            }
            outlinedStyle.Tile("选择图片或压缩包", null,
                    2131165337, false,
                    (Function0) actionFn, $composer2,
                    196998, 10);
            float gap = 8;
            ComposeCalls.Spacer($composer2,
                    LayoutShims.height(modifier, gap));
            boolean changed2 = $composer2.changedInstance(activity);
            Object nextVal2 = $composer2.rememberedValue();
            if (changed2 || nextVal2 == empty) {
                // The sample action is rebuilt under the same activity rule as the pick action.
                nextVal2 = new ShizukuAction(activity, 20);
                $composer2.updateRememberedValue(nextVal2);
            }
            outlinedStyle.Tile("先用示例角色试试", null,
                    2131165422, false,
                    (Function0) nextVal2, $composer2,
                    196998, 10);
            // ActionEditorDialog.EMPTY supplies the status and error cards used below.
            ActionEditorDialog editor = ActionEditorDialog.EMPTY;
            // Conditional content sits in a replace group with a separate key per branch, so the
            // slots after it stay aligned whether or not the status card is shown.
            if ((Boolean) analyzing.getValue()) {
                $composer2.startReplaceGroup(1934193666);
                editor.ShowTitledCard(
                        (String) statusText
                                .getValue(),
                        $composer2, 48);
            } else {
                $composer2.startReplaceGroup(1920119759);
            }
            $composer2.endReplaceGroup();
            // A null errorMessage emits only an empty group; any non-null text shows the error
            // card.
            String error = (String) errorMessage.getValue();
            if (error == null) {
                $composer2.startReplaceGroup(1934294725);
            } else {
                $composer2.startReplaceGroup(1934294726);
                editor.ShowErrorCard(error, $composer2, 48);
            }
            $composer2.endReplaceGroup();
            // The retry block is emitted only while importFailed holds true; it offers a retry
            // tile, a formats toggle and the sample role again.
            if ((Boolean) importFailed.getValue()) {
                $composer2.startReplaceGroup(1934456887);
                ComposeCalls.Spacer($composer2,
                        LayoutShims.height(modifier, gap));
                boolean flagChanged =
                        $composer2
                                .changedInstance(activity);
                Object retryAction = $composer2.rememberedValue();
                if (flagChanged || retryAction == empty) {
                    retryAction = new ResultTask(activity, importFailed, errorMessage, 2);
                    $composer2.updateRememberedValue(retryAction);
                }
                outlinedStyle.Tile("重新选择", null,
                        2131165390, false,
                        (Function0) retryAction,
                        $composer2, 196998, 10);
                float smallGap = 6;
                ComposeCalls.Spacer($composer2,
                        LayoutShims.height(modifier, smallGap));
                // Unlike the other tiles, this action is never rebuilt once stored, because it
                // captures only showFormats; a change of activity leaves it in place.
                Object formatsAction = $composer2.rememberedValue();
                if (formatsAction == empty) {
                    formatsAction = new StateToggleAction(showFormats, 21);
                    $composer2.updateRememberedValue(formatsAction);
                }
                outlinedStyle.Tile("查看支持格式", null,
                        2131165303, false,
                        (Function0)
                                formatsAction,
                        $composer2, 221574, 10);
                ComposeCalls.Spacer($composer2,
                        LayoutShims.height(modifier, smallGap));
                boolean sizeChanged =
                        $composer2.changedInstance(activity);
                Object sampleAction =
                        $composer2.rememberedValue();
                if (sizeChanged
                        || sampleAction == empty) {
                    // This sample tile uses ShizukuAction with 21, a different value from the 20
                    // used by the upper sample tile, and is rebuilt under the same activity rule.
                    sampleAction = new ShizukuAction(activity, 21);
                    $composer2.updateRememberedValue(sampleAction);
                }
                outlinedStyle.Tile("用示例角色",
                        null, 2131165422, false,
                        (Function0) sampleAction,
                        $composer2, 196998, 10);
            } else {
                $composer2.startReplaceGroup(1920119759);
            }
            $composer2.endReplaceGroup();
        } else {
            // A skipped pass reuses the output of the last executed pass, including the remembered
            // callbacks.
            $composer2.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
