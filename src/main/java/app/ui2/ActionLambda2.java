package app.ui2;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;

import com.norroren.app.MainActivity;

import java.util.List;

import app.memory.ChatModel;
import app.memory.PetManager;
import app.chat.ChatScreens;
import app.chat.Row;
import chatui.RowActions;
import app.doll.Doll;
import dolls.DollList;
import app.telrelix.OverlayManager;
import app.provider.ProviderDialogs;
import provider.StateLambda;
import app.cyvora.MemoryPage;
import app.cyvora.SettingsPages;
import app.cyvora.StateAction;
import app.sheet.SheetUi;

/**
 * One class serves many call sites. The kind field picks the branch, and the meaning of the four
 * Object slots changes with it, so every cast must match the constructor that set that kind.
 */
public final class ActionLambda2 implements W3.e_2 {
    public final int kind;
    public final Object target;

    public final Object payload;
    public final Object label;
    public final Object callback;

    /**
     * The first int is ignored, and kind comes from the second int.
     */
    public ActionLambda2(int i, int i2, Object target, Object payload, Object label, Object callback) {
        this.kind = i2;
        this.target = target;
        this.payload = payload;
        this.label = label;
        this.callback = callback;
    }

    /**
     * This constructor always sets kind 10. It fills the slots with a modifier, a state, the
     * content lambda and a host whose b(...) is called after the content.
     */
    public ActionLambda2(e0.p_2 modifier, Q.Z_2 mutableState, Y.e_2 composableLambda, I.c_2 contentHost) {
        this.kind = 10;
        this.target = modifier;
        this.payload = mutableState;
        this.label = composableLambda;
        this.callback = contentHost;
    }

    /**
     * The slot order differs from the other constructors. The fourth argument goes to payload and
     * the third goes to callback.
     */
    public ActionLambda2(Object s, String label, String refAction, Object r, int i, int i2) {
        this.kind = i2;
        this.target = s;
        this.payload = r;
        this.label = label;
        this.callback = refAction;
    }

    /**
     * This constructor always sets kind 1. The intent string is kept in target and the activity in
     * payload.
     */
    public ActionLambda2(MainActivity context, String label, String refAction, String intent) {
        this.kind = 1;
        this.target = intent;
        this.payload = context;
        this.label = label;
        this.callback = refAction;
    }

    @Override
    public final Object f(Object obj, Object obj2) {
        switch (kind) {
            case 0:
                Q.q_2 composer = (Q.q_2) obj;
                ((Number) obj2).intValue();
                ((ModelSettingsDialog) target).modelPage((MainActivity) payload, (String) label, (String) callback, composer, Q.r.G(3073));
                break;
            case 1:
                Q.q_2 composer2 = (Q.q_2) obj;
                int intValue2 = ((Number) obj2).intValue();
                // Skips when the changed-bits mask in the argument says nothing changed, and then
                // Y() is called. The same test appears in kind 10.
                if (!composer2.V(intValue2 & 1, (intValue2 & 3) != 2)) {
                    composer2.Y();
                    break;
                } else {
                    ModelSettingsDialog.INSTANCE.showImportFlow(
                            (MainActivity) payload,
                            (String) label,
                            (String) callback,
                            (String) target,
                            composer2,
                            24576,
                            0
                    );
                    // Returns early. This gives the same result as the break path, because both
                    // end in the unit value.
                    return K3.o_2.a;
                }
            case 2:
                ((ModelSettingsDialog) target).modelActionRow((MainActivity) payload, (String) label, (W3.a_2) callback, (Q.q_2) obj, Q.r.G(3073));
                break;
            case 3:
                ((ModelSettingsDialog) target).modelActionCard((MainActivity) payload, (String) label, (W3.a_2) callback, (Q.q_2) obj, Q.r.G(1));
                break;
            case 4:
                ((ModelSettingsDialog) target).modelDialog((MainActivity) payload, (String) label, (ModelDialogState) callback, (Q.q_2) obj, Q.r.G(3073));
                break;
            case 5:
                ((DollList) target).dollCard((MainActivity) payload, (Doll) label, (W3.a_2) callback, (Q.q_2) obj, Q.r.G(3073));
                break;
            case 6:
                ((DollList) target).dollGrid((List) payload, (e0.p_2) label, (W3.c_2) callback, (Q.q_2) obj, Q.r.G(3073));
                break;
            case 7:
                ((ProviderDialogs) target).providerDialog((W3.a_2) payload, (W3.a_2) label, (Y.e_2) callback, (Q.q_2) obj, Q.r.G(3457));
                break;
            case 8:
                ((MemoryPage) target).memoryList((List) payload, (W3.c_2) label, (W3.a_2) callback, (Q.q_2) obj, Q.r.G(433));
                break;
            case 9:
                ((SettingsPages) target).settingsPage((Activity) payload, (String) label, (ChatModel) callback, (Q.q_2) obj, Q.r.G(3073));
                break;
            case 10:
                Q.q_2 composer4 = (Q.q_2) obj;
                int intValue3 = ((Number) obj2).intValue();
                if (!composer4.V(intValue3 & 1, (intValue3 & 3) != 2)) {
                    composer4.Y();
                    break;
                } else {
                    // Remember pattern. A slot equal to the empty marker means first composition,
                    // so the lambda is built once and stored with o0. Later passes reuse the
                    // stored instance.
                    Object remembered = composer4.Q();
                    Q.e_2 emptyMarker = Q.l_2.a;
                    Q.Z_2 state = (Q.Z_2) payload;
                    if (remembered == emptyMarker) {
                        remembered = new StateLambda(state, 26);
                        composer4.o0(remembered);
                    }
                    e0.p_2 modifier = C0.x_2.k((e0.p_2) target, (W3.c_2) remembered);
                    C0.O_2 measurePolicy = u.n_2.d(e0.c_2.d, true);
                    // The node setup below runs in a fixed order: h0, then create (k) or reuse
                    // (r0) depending on S, then the properties. Calls must stay in this order and
                    // be closed by q(true).
                    int hashCode = Long.hashCode(composer4.T);
                    Q.o0_2 scope = composer4.l();
                    e0.p_2 materialized = e0.a_2.c(composer4, modifier);
                    E0.h_2.a.getClass();
                    E0.B_2 factory = E0.g_2.b;
                    composer4.h0();
                    if (composer4.S) {
                        composer4.k(factory);
                    } else {
                        composer4.r0();
                    }
                    Q.r.D(composer4, E0.g_2.e, measurePolicy);
                    Q.r.D(composer4, E0.g_2.d, scope);
                    Q.r.u(composer4, hashCode, E0.g_2.f);
                    Q.r.z(composer4, E0.g_2.g);
                    Q.r.D(composer4, E0.g_2.c, materialized);
                    ((Y.e_2) label).f(composer4, 0);
                    Object remembered2 = composer4.Q();
                    if (remembered2 == emptyMarker) {
                        remembered2 = new StateAction(state, 22);
                        composer4.o0(remembered2);
                    }
                    ((I.c_2) callback).b((W3.a_2) remembered2, composer4, 6);
                    composer4.q(true);
                    break;
                }
            case 11:
                SheetUi.valueSheet((float[]) target, (String[]) payload, (e0.p_2) label, (W3.f_2) callback, (Q.q_2) obj, Q.r.G(385));
                break;
            case 12:
                ((PetManager) target).petLabel((String) label, (String) callback, (e0.p_2) payload, (Q.q_2) obj, Q.r.G(7));
                break;
            case 13:
                ((OverlayManager) target).overlayDialog((Context) payload, (String) label, (Callback) callback, (Q.q_2) obj, Q.r.G(1));
                break;
            case 14:
                ((OverlayManager) target).overlaySheet((Context) payload, (String) label, (Callback) callback, (Q.q_2) obj, Q.r.G(1));
                break;
            case 15:
                ((RowActions) target).rowItem((Row) payload, (W3.a_2) label, (W3.a_2) callback, (Q.q_2) obj, Q.r.G(3073));
                break;
            case 16:
                ((ChatScreens) target).chatHeader((MainActivity) payload, (String) label, (String) callback, (Q.q_2) obj, Q.r.G(3073));
                break;
            // Every kind above 16 falls here. Note that the bitmap comes from payload and the
            // strings come from label and callback.
            default:
                ((ChatScreens) target).imageMessage((String) label, (String) callback, (Bitmap) payload, (Q.q_2) obj, Q.r.G(3073));
                break;
        }

        return K3.o_2.a;
    }

}
