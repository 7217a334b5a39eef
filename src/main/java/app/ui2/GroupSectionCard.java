package app.ui2;

import app.doll.Doll;
import app.ui.ComponentStyle;
import com.norroren.app.MainActivity;
import java.util.Iterator;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

/**
 * Card body for one group: optional rename and delete buttons, one row per doll in the group, and
 * a hint when the group is empty.
 */
public final class GroupSectionCard implements Function3 {
    public final boolean readOnly;
    public final MainActivity activity;
    public final Q.Z_2 confirmState;
    public final String groupName;
    public final List groups;
    public final Q.Z_2 nameState;
    public final Q.Z_2 draftState;
    public final Q.Z_2 selectionState;

    public GroupSectionCard(boolean readOnly, List groups, MainActivity activity, String groupName, Q.Z_2 nameState, Q.Z_2 draftState, Q.Z_2 confirmState, Q.Z_2 selectionState) {
        this.readOnly = readOnly;
        this.groups = groups;
        this.activity = activity;
        this.groupName = groupName;
        this.nameState = nameState;
        this.draftState = draftState;
        this.confirmState = confirmState;
        this.selectionState = selectionState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        u.v_2 card = (u.v_2) obj;
        Q.q_2 composer = (Q.q_2) obj2;
        int intValue = (Integer) obj3;
        Intrinsics.checkNotNullParameter(card, "$this$Card");
        // Bit 0 and the 17 mask come from the changed flags; when the body can be skipped, the
        // else branch calls Y() instead of emitting anything.
        if (composer.V(intValue & 1, (intValue & 17) != 16)) {
            Q.e_2 empty = Q.l_2.a;
            Q.Z_2 mutableState = this.selectionState;
            MainActivity mainActivity = this.activity;
            List list = this.groups;
            boolean hidden = this.readOnly;
            String name = this.groupName;
            // Rename and delete actions are only offered for editable groups.
            if (!hidden) {
                composer.e0(-1267432102);
                e0.m_2 fillModifiers = e0.m_2.a;
                u.y_2 spaceBetween = u.g0_2.a;
                u.d0_2 measurePolicy = u.c0_2.a(u.h_2.a, e0.c_2.m, composer, 0);
                int keyHash = Long.hashCode(composer.T);
                Q.o0_2 currentCompositionScope = composer.l();
                e0.p_2 modifier = e0.a_2.c(composer, spaceBetween);
                E0.h_2.a.getClass();
                E0.B_2 composeKey = E0.g_2.b;
                composer.h0();
                if (composer.S) {
                    composer.k(composeKey);
                } else {
                    composer.r0();
                }
                Q.r.D(composer, E0.g_2.e, measurePolicy);
                Q.r.D(composer, E0.g_2.d, currentCompositionScope);
                Q.r.u(composer, keyHash, E0.g_2.f);
                Q.r.z(composer, E0.g_2.g);
                Q.r.D(composer, E0.g_2.c, modifier);
                ComponentStyle outlined = ComponentStyle.OUTLINED;
                boolean changed = composer.f(name);
                Object rememberedValue = composer.Q();
                // Callbacks are re-created only when the group name changes or nothing was
                // remembered yet, so recomposition reuses the same lambda.
                if (changed || rememberedValue == empty) {
                    rememberedValue = new NameSetter(name, this.nameState, this.draftState, 0);
                    composer.o0(rememberedValue);
                }
                outlined.ActionButton("重命名", null, 2131165402, (Function0) rememberedValue, composer, 24966, 2);
                u.b_2.c(composer, u.g0_2.n(fillModifiers, 8));
                boolean changed2 = composer.f(name);
                Object rememberedValue2 = composer.Q();
                if (changed2 || rememberedValue2 == empty) {
                    rememberedValue2 = new SetValueTask(1, this.confirmState, name);
                    composer.o0(rememberedValue2);
                }
                outlined.ActionButton("删除分组", null, 2131165417, (Function0) rememberedValue2, composer, 24966, 2);
                // Closes the row node opened by h0 above; it must come before q(false), which ends
                // the e0 group.
                composer.q(true);
            } else {
                composer.e0(-1272902300);
            }
            composer.q(false);
            composer.e0(-1564887559);
            // Each doll gets its own remembered click action keyed on that doll, so reordering the
            // list rebuilds only the entries whose doll changed.
            Iterator it = list.iterator();
            while (it.hasNext()) {
                Doll doll = (Doll) it.next();
                ActionEditorDialog actionEditorDialog = ActionEditorDialog.FOUR;
                boolean changed3 = composer.f(doll);
                Object rememberedValue3 = composer.Q();
                if (changed3 || rememberedValue3 == empty) {
                    rememberedValue3 = new ValueCopyAction(doll, mutableState, 0);
                    composer.o0(rememberedValue3);
                }
                actionEditorDialog.renderGroupHeader(mainActivity, doll, false, (Function0) rememberedValue3, composer, 24576, 4);
            }
            composer.q(false);
            // An empty list still runs the loop above with zero iterations; the hint text is then
            // shown in place of rows.
            if (list.isEmpty()) {
                composer.e0(-1266680817);
                ComponentStyle.FILLED.BodyText("这一组还没有人偶。点任意人偶可以把它移进来。", null, null, composer, 3078, 6);
            } else {
                composer.e0(-1272902300);
            }
            composer.q(false);
        } else {
            composer.Y();
        }
        return Unit.INSTANCE;
    }
}
