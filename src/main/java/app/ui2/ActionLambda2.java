/*
 * Packs one Compose call into a Function2 that the runtime invokes with a Composer and a
 * changed-flags integer. The kind field picks which composable to call. target is usually the
 * receiver object, while payload, label and callback hold the arguments, each cast to the type
 * that branch expects. The three constructors only fill these five fields in different orders, so
 * the same slot can hold an activity in one kind and a list or bitmap in another. Only kind 1
 * looks at the incoming flags; every other branch passes a fixed mask through updateChangedFlags.
 */
package app.ui2;

import androidx.compose.ui.layout.OnGloballyPositionedModifierKt;

import app.ui.AlignmentValues;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.node.ComposeUiNode;
import app.ui.ComposeValues;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.MutableState;
import app.ui.NodeShims;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.ui.RuntimeShims;
import kotlin.Unit;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;

import com.norroren.app.MainActivity;

import java.util.List;

import app.memory.ChatModel;
import app.memory.PetManager;
import app.chat.ChatScreens;
import app.chat.Row;
import app.chat.ChatListUi;
import app.doll.Doll;
import app.ui3.MainScreens;
import app.telrelix.OverlayManager;
import app.provider.ProviderDialogs;
import app.cyvora.MemoryPage;
import app.cyvora.SettingsPages;
import app.cyvora.StateAction;
import app.sheet.SheetUi;

public final class ActionLambda2 implements Function2 {
    /**
     * Branch selector read on every invoke; a value with no case of its own runs the default
     * branch.
     */
    public final int kind;
    /**
     * Usually the object the composable is called on. For kind 1 it is a string argument, and for
     * kind 11 a float array passed to a static call.
     */
    public final Object target;

    /**
     * payload, label and callback are argument slots whose type depends on kind; a mismatch only
     * shows up as a ClassCastException inside invoke.
     */
    public final Object payload;
    public final Object label;
    public final Object callback;

    public ActionLambda2(int i, int kindId, Object target, Object payload, Object label, Object callback) {
        this.kind = kindId;
        this.target = target;
        this.payload = payload;
        this.label = label;
        this.callback = callback;
    }

    /**
     * Maps s to target, r to payload and refAction to callback; kind comes from the last argument.
     */
    public ActionLambda2(Object s, String label, String refAction, Object r, int i, int kindId) {
        this.kind = kindId;
        this.target = s;
        this.payload = r;
        this.label = label;
        this.callback = refAction;
    }

    /**
     * Always builds a kind 1 lambda for the showImportFlow branch: the intent string lands in
     * target and the activity in payload.
     */
    public ActionLambda2(MainActivity context, String label, String refAction, String intent) {
        this.kind = 1;
        this.target = intent;
        this.payload = context;
        this.label = label;
        this.callback = refAction;
    }

    @Override
    public final Object invoke(Object obj, Object changedArg) {
        switch (kind) {
            case 0:
                // Kind 0 unboxes the incoming flags without using the value and passes its own
                // fixed mask to actionEditor.
                Composer composer = (Composer) obj;
                ((Number) changedArg).intValue();
                ((ActionEditorDialog) target).actionEditor((MainActivity) payload, (String) label, (String) callback, composer, RecomposeScopeImplKt.updateChangedFlags(3073));
                break;
            case 1:
                Composer composer2 = (Composer) obj;
                int intValue2 = ((Number) changedArg).intValue();
                // Kind 1 alone honours the incoming flags. When the low two bits equal 2 and the
                // composer permits skipping, nothing is emitted and the group is skipped. For
                // example, flags 2 may skip, while flags 0 or 3 force the call.
                if (!composer2.shouldExecute((intValue2 & 3) != 2, intValue2 & 1)) {
                    composer2.skipToGroupEnd();
                    break;
                } else {
                    // ActionEditorDialog.DEFAULT is the receiver here rather than target, because
                    // for this kind target holds the fourth string argument.
                    ActionEditorDialog.DEFAULT.showImportFlow(
                            (MainActivity) payload,
                            (String) label,
                            (String) callback,
                            (String) target,
                            composer2,
                            24576,
                            0
                    );
                    return Unit.INSTANCE;
                }
            case 2:
                ((ActionEditorDialog) target).showDollDialog((MainActivity) payload, (String) label, (Function0) callback, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(3073));
                break;
            case 3:
                ((ActionEditorDialog) target).renderBubbleColorRow((MainActivity) payload, (String) label, (Function0) callback, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(1));
                break;
            case 4:
                ((DollEditor) target).showPromptPreview((MainActivity) payload, (String) label, (DismissDialogAction) callback, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(3073));
                break;
            case 5:
                ((MainScreens) target).showItemCard((MainActivity) payload, (Doll) label, (Function0) callback, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(3073));
                break;
            case 6:
                ((MainScreens) target).showItemList((List) payload, (Modifier) label, (Function1) callback, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(3073));
                break;
            case 7:
                ((ProviderDialogs) target).wrapWithSurface((Function0) payload, (Function0) label, (ComposableLambdaImpl) callback, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(3457));
                break;
            case 8:
                ((MemoryPage) target).SearchResultsPanel((List) payload, (Function1) label, (Function0) callback, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(433));
                break;
            case 9:
                ((SettingsPages) target).settingsPage((Activity) payload, (String) label, (ChatModel) callback, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(3073));
                break;
            // target is an array, not a receiver: showPeakValues is static, so all four slots
            // serve as plain arguments.
            case 11:
                SheetUi.showPeakValues((float[]) target, (String[]) payload, (Modifier) label, (Function3) callback, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(385));
                break;
            // Argument order differs from slot order here: label and callback come first, and
            // payload, which carries the Modifier, comes third.
            case 12:
                ((PetManager) target).petLabel((String) label, (String) callback, (Modifier) payload, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(7));
                break;
            case 13:
                ((OverlayManager) target).showPreview((Context) payload, (String) label, (StateSetter) callback, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(1));
                break;
            case 14:
                ((OverlayManager) target).showOrientedPreview((Context) payload, (String) label, (StateSetter) callback, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(1));
                break;
            case 15:
                ((ChatListUi) target).ChatRow((Row) payload, (Function0) label, (Function0) callback, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(3073));
                break;
            case 16:
                ((ChatScreens) target).drawModelSettings((MainActivity) payload, (String) label, (String) callback, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(3073));
                break;
            // Catches every kind without its own case, including 10 and anything above 16. It
            // expects a ChatScreens target and a Bitmap in payload.
            default:
                ((ChatScreens) target).drawImagePreview((String) label, (String) callback, (Bitmap) payload, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(3073));
                break;
        }

        return Unit.INSTANCE;
    }

}
