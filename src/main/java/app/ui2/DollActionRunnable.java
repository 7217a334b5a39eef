package app.ui2;

import app.core.PageRouter;
import app.cyvora.MemoryPage;
import app.ui.ComponentStyle;
import app.ui.Navigation;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import com.norroren.app.MainActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Ref;

/**
 * Doll page callbacks, by kind. Clicks that open a page of the doll: 1 its edit page, 2 talk lines,
 * 3 persona, 4 memory, 5 actions, 6 gestures, 7 away. Page builders pushed with a route (they return
 * the route's view from PageRouter): 13 persona, 18 swap, 19 conversation history. Sheets of the chat
 * settings panel: 11 the real prompt preview, 12 the card export formats.
 */
public final class DollActionRunnable implements Function0 {
    public final MainActivity activity;
    public final String dollId;
    public final int kind;

    public DollActionRunnable(MainActivity activity, String dollId, int kind) {
        this.activity = activity;
        this.dollId = dollId;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        MainActivity activity = this.activity;
        String dollId = this.dollId;
        switch (this.kind) {
            case 1:
                // open() pushes the route itself and returns Unit. Kinds 13, 18 and 19 instead
                // return the built view to their caller.
                return open("doll:edit:");
            case 2:
                return open("doll:talk:");
            case 3:
                // Kinds 3 and 21 share this body, as do 2 and 22, and 4 and 27.
                ActionEditorDialog.openPersona(activity, dollId);
                return Unit.INSTANCE;
            case 4:
                // The memory entry goes through MemoryPage, not through a route.
                MemoryPage.mirrorFloatAgentDollId(activity, dollId);
                return Unit.INSTANCE;
            case 5:
                return open("doll:action:");
            case 6:
                return open("doll:gesture:");
            case 7:
                return open("doll:away:");
            case 11:
                return sheet("实际提示词", 1);
            case 12:
                return sheet("导出角色卡", 0);
            case 13:
                return PageRouter.createScreen(activity, "doll:persona:".concat(dollId));
            case 16:
                // "设置贴边": the edge loop is the doll's "peek" action (ClipResolver maps "edge" to it).
                ActionEditorDialog.openAnimation(activity, dollId, "peek");
                return Unit.INSTANCE;
            case 18:
                return PageRouter.createScreen(activity, "doll:swap:".concat(dollId));
            case 19:
                return PageRouter.createScreen(activity, "chat:conversations:".concat(dollId));
            // 21-28: the character settings cards' entries.
            case 21:
                ActionEditorDialog.openPersona(activity, dollId);
                return Unit.INSTANCE;
            case 22:
                return open("doll:talk:");
            case 24:
                return open("chat:model-config:");
            case 25:
                return open("doll:model:");
            case 26:
                ActionEditorDialog.openSwap(activity, dollId);
                return Unit.INSTANCE;
            case 27:
                MemoryPage.mirrorFloatAgentDollId(activity, dollId);
                return Unit.INSTANCE;
            case 28:
                return open("chat:appearance:");
            default:
                // Any kind without a case, such as 8 or 14, throws.
                throw new IllegalStateException("DollActionRunnable: no body for kind " + this.kind);
        }
    }

    /** Shows the ExportFormatSheet body of that kind in a dialog; the holder gets the dialog so the body can close it. */
    private Object sheet(String title, int sheetKind) {
        // The holder stays empty until showComposeDialog returns, so the sheet body cannot reach
        // the dialog before then.
        Ref.ObjectRef holder = new Ref.ObjectRef();
        ExportFormatSheet content = new ExportFormatSheet(this.activity, this.dollId, holder, sheetKind);
        // The group key differs by sheet kind, so the two sheets get separate composable groups.
        holder.element = ComponentStyle.showComposeDialog(this.activity, title, null, new ComposableLambdaImpl(-1187563411 + sheetKind, true, content));
        return Unit.INSTANCE;
    }

    /** Opens the page prefix + dollId, built through PageRouter. */
    private Object open(String prefix) {
        final MainActivity activity = this.activity;
        // The route is built once and used both for navigation and by the builder, so the two
        // always agree.
        final String route = prefix.concat(this.dollId);
        Navigation.open(activity, route, new Function0() {
            @Override
            public Object invoke() {
                // Built only when Navigation calls the builder, not when the click runs.
                return PageRouter.createScreen(activity, route);
            }
        });
        return Unit.INSTANCE;
    }
}
