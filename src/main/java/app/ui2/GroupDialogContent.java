package app.ui2;

import app.doll.Doll;
import app.doll.DollStore;
import app.provider.ColorTextField;
import app.ui.ComponentStyle;
import app.ui3.UiStateFlags;
import com.norroren.app.MainActivity;
import java.util.Iterator;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

/**
 * kind 0 renders the doll picker card; any other kind renders the color alert. Each constructor
 * fixes kind, and the two differ only in argument order.
 */
public final class GroupDialogContent implements Function3 {
    public final int kind;
    public final MainActivity activity;
    public final Q.Z_2 selectionState;
    public final Q.Z_2 state;

    public GroupDialogContent(Q.Z_2 state, MainActivity activity, Q.Z_2 selectionState) {
        this.kind = 1;
        this.state = state;
        this.activity = activity;
        this.selectionState = selectionState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                u.v_2 card = (u.v_2) obj;
                Q.q_2 composer = (Q.q_2) obj2;
                int intValue = (Integer) obj3;
                Intrinsics.checkNotNullParameter(card, "$this$Card");
                if (composer.V(intValue & 1, (intValue & 17) != 16)) {
                    ComponentStyle.FILLED.BodyText("点一只人偶，选择它要放进哪个分组。", null, null, composer, 3078, 6);
                    Q.Z_2 mutableState = this.state;
                    int intValue2 = ((Number) mutableState.getValue()).intValue();
                    int count = ReloadCounter.getCount();
                    // The doll list is copied again when the state value or the reload counter
                    // changes, so a bump of ReloadCounter elsewhere refreshes this list.
                    boolean changed = composer.d(intValue2) | composer.d(count);
                    Object rememberedValue = composer.Q();
                    Q.e_2 emptyMarker = Q.l_2.a;
                    MainActivity mainActivity = this.activity;
                    if (changed || rememberedValue == emptyMarker) {
                        rememberedValue = DollStore.copyDolls(mainActivity);
                        composer.o0(rememberedValue);
                    }
                    Iterator it = ((List) rememberedValue).iterator();
                    while (it.hasNext()) {
                        Doll doll = (Doll) it.next();
                        ActionEditorDialog actionEditorDialog = ActionEditorDialog.FOUR;
                        boolean changed2 = composer.f(doll);
                        Object rememberedValue2 = composer.Q();
                        if (changed2 || rememberedValue2 == emptyMarker) {
                            rememberedValue2 = new ValueCopyAction(doll, this.selectionState, 1);
                            composer.o0(rememberedValue2);
                        }
                        // Passes true for the third argument, where the group card passes false
                        // for the same rows.
                        actionEditorDialog.renderGroupHeader(mainActivity, doll, true, (Function0) rememberedValue2, composer, 24960, 0);
                    }
                } else {
                    composer.Y();
                }
                return unit;

            default:
                u.v_2 alert = (u.v_2) obj;
                Q.q_2 composer2 = (Q.q_2) obj2;
                int intValue3 = (Integer) obj3;
                Intrinsics.checkNotNullParameter(alert, "$this$Alert");
                if (composer2.V(intValue3 & 1, (intValue3 & 17) != 16)) {
                    ComponentStyle filled = ComponentStyle.FILLED;
                    filled.BodyText("填 6 位十六进制：FFFFFF = 白，000000 = 黑。固定后正文与副标题都用它。", null, null, composer2, 3078, 6);
                    Q.Z_2 mutableState2 = this.state;
                    String str = (String) mutableState2.getValue();
                    Object rememberedValue3 = composer2.Q();
                    Q.e_2 emptyMarker2 = Q.l_2.a;
                    // The text-change handler is remembered with no key, so it is built once per
                    // composition slot and keeps pointing at the first mutableState2.
                    if (rememberedValue3 == emptyMarker2) {
                        rememberedValue3 = new ColorTextField(mutableState2, 3);
                        composer2.o0(rememberedValue3);
                    }
                    filled.TextInput(str, (Function1) rememberedValue3, null, "颜色值（#RRGGBB）", "FFFFFF", false, false, 0, 0, Y.j_2.d(-1938942686, new ComposeSliderHandler(mutableState2, 4), composer2), composer2, 805334064, 484);
                    // The reset button is only shown while a fixed color is in use.
                    if (UiStateFlags.getCurrentIndex() != 0) {
                        composer2.e0(144845142);
                        e0.p_2 paddedModifier = u.b_2.q(e0.m_2.a, 0.0f, 10, 0.0f, 0.0f, 13);
                        u.d0_2 boxMeasurePolicy = u.c0_2.a(u.h_2.a, e0.c_2.m, composer2, 0);
                        int keyHash = Long.hashCode(composer2.T);
                        Q.o0_2 currentCompositionScope = composer2.l();
                        e0.p_2 materialize = e0.a_2.c(composer2, paddedModifier);
                        E0.h_2.a.getClass();
                        E0.B_2 composeKey = E0.g_2.b;
                        composer2.h0();
                        if (composer2.S) {
                            composer2.k(composeKey);
                        } else {
                            composer2.r0();
                        }
                        Q.r.D(composer2, E0.g_2.e, boxMeasurePolicy);
                        Q.r.D(composer2, E0.g_2.d, currentCompositionScope);
                        Q.r.u(composer2, keyHash, E0.g_2.f);
                        Q.r.z(composer2, E0.g_2.g);
                        Q.r.D(composer2, E0.g_2.c, materialize);
                        ComponentStyle outlined = ComponentStyle.OUTLINED;
                        MainActivity mainActivity2 = this.activity;
                        // The reset action is keyed on the activity instance, not on the selection
                        // state.
                        boolean changed3 = composer2.h(mainActivity2);
                        Object rememberedValue4 = composer2.Q();
                        if (changed3 || rememberedValue4 == emptyMarker2) {
                            rememberedValue4 = new DollAction(mainActivity2, this.selectionState, 11);
                            composer2.o0(rememberedValue4);
                        }
                        outlined.ActionButton("恢复跟随主题", null, 0, (Function0) rememberedValue4, composer2, 24582, 6);
                        composer2.q(true);
                    } else {
                        composer2.e0(123089590);
                    }
                    composer2.q(false);
                } else {
                    composer2.Y();
                }
                return unit;
        }
    }

    public GroupDialogContent(MainActivity activity, Q.Z_2 state, Q.Z_2 selectionState) {
        this.kind = 0;
        this.activity = activity;
        this.state = state;
        this.selectionState = selectionState;
    }
}
