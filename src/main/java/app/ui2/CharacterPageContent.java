package app.ui2;

import app.cyvora.SettingsPages;
import app.provider.ColorTextField;
import app.ui.ComponentStyle;
import app.ui.DhColors;
import app.ui.NorrorenTheme;
import app.doll.SlotAssigner;
import app.doll.SlotRole;

import com.norroren.app.MainActivity;

import java.util.List;

/** 按 mode 渲染三种页面内容的 Compose 槽位。 */
public final class CharacterPageContent implements W3.f_2 {
    public final int mode;
    public final MainActivity activity;
    public final Q.Z_2 roleState;

    /**
     * This two-argument form always renders the tabbed settings page.
     */
    public CharacterPageContent(Q.Z_2 roleState, MainActivity activity) {
        this.mode = 2;
        this.roleState = roleState;
        this.activity = activity;
    }

    public CharacterPageContent(MainActivity activity, Q.Z_2 roleState, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.roleState = roleState;
    }

    /**
     * Parameter names do not match their use. The first is the column scope, used only in the
     * default mode. The second is the composer and the third is the changed-bits integer.
     */
    @Override public final Object e(Object pagerState, Object menuState, Object editIndex) {
        switch (this.mode) {
            case 0: {
                Q.q_2 composer = (Q.q_2) menuState;
                int changed = ((Number) editIndex).intValue();
                if (composer.V(changed & 1, (changed & 17) != 16)) {
                    ComponentStyle style = ComponentStyle.OUTLINED;
                    Q.B_2 colorsLocal = NorrorenTheme.dhColorsLocal;
                    long tint = ((DhColors) composer.j(colorsLocal)).iconTint;
                    MainActivity activity = this.activity;
                    boolean activityChanged = composer.h(activity);
                    Object addAction = composer.Q();
                    Q.e_2 empty = Q.l_2.a;
                    // The add action is rebuilt when the activity differs or nothing is cached
                    // yet; otherwise the cached one is reused.
                    if (activityChanged || addAction == empty) {
                        addAction = new DialogLambda(activity, 13);
                        composer.o0(addAction);
                    }
                    style.IconButton(2131165388, 20.0F, tint, null, "添加角色", null,
                        (W3.a_2) addAction, composer, 12607542, 40);
                    long moreTint = ((DhColors) composer.j(colorsLocal)).iconTint;
                    Object moreAction = composer.Q();
                    // The more action is created only once and is not rebuilt when roleState
                    // changes.
                    if (moreAction == empty) {
                        moreAction = new Callback(this.roleState, 26);
                        composer.o0(moreAction);
                    }
                    style.IconButton(2131165370, 20.0F, moreTint, null, "更多", null,
                        (W3.a_2) moreAction, composer, 14180406, 40);
                } else {
                    composer.Y();
                }
                return K3.o_2.a;
            }
            case 1: {
                Q.q_2 composer = (Q.q_2) menuState;
                int changed = ((Number) editIndex).intValue();
                if (composer.V(changed & 1, (changed & 17) != 16)) {
                    composer.e0(-2014975677);
                    // There is one toggle row per slot in slotOrder. Each row checks membership
                    // against the roles list's current value.
                    for (SlotRole sv : (List<SlotRole>) SlotAssigner.slotOrder) {
                        ActionEditorDialog dialog = ActionEditorDialog.EMPTY;
                        Q.a1_2 roles = this.roleState;
                        dialog.renderToggleRow(
                            ActionEditorDialog.describeSlotState(sv, ((List) roles.getValue()).contains(sv)),
                            ((List) roles.getValue()).contains(sv), composer, 384);
                    }
                    // Closes the group opened just before the loop.
                    composer.q(false);
                    ComponentStyle.FILLED.BodyText(
                        "她的人格、记忆和聊天记录都没变，角色库里也没有多出人。", null, null, composer, 3078, 6);
                    u.b_2.c(composer, u.g0_2.f(e0.m_2.a, 12));
                    ComponentStyle style = ComponentStyle.OUTLINED;
                    MainActivity activity = this.activity;
                    boolean activityChanged = composer.h(activity);
                    Object backAction = composer.Q();
                    if (activityChanged || backAction == Q.l_2.a) {
                        backAction = new DialogLambda(activity, 24);
                        composer.o0(backAction);
                    }
                    style.Tile(
                        "回角色列表", null, 2131165315, false,
                        (W3.a_2) backAction, composer, 196998, 10);
                } else {
                    composer.Y();
                }
                return K3.o_2.a;
            }
            default: {
                u.v_2 cv = (u.v_2) pagerState;
                Q.q_2 composer = (Q.q_2) menuState;
                int changed = ((Number) editIndex).intValue();
                // When neither bit of 6 is set, whether cv changed is computed here: 4 if it
                // changed, 2 if not.
                if ((changed & 6) == 0) {
                    changed |= composer.f(cv) ? 4 : 2;
                }
                if (composer.V(changed & 1, (changed & 19) != 18)) {
                    SettingsPages pages = SettingsPages.shellPage;
                    Q.Z_2 tabState = this.roleState;
                    // Read once for the selector; the page switch below reads the value again.
                    int selected = ((Number) tabState.getValue()).intValue();
                    Object onSelect = composer.Q();
                    if (onSelect == Q.l_2.a) {
                        onSelect = new ColorTextField(tabState, 4);
                        composer.o0(onSelect);
                    }
                    pages.tabSelector(selected, (W3.c_2) onSelect, composer, 48);
                    e0.m_2 modifier = e0.m_2.a;
                    u.b_2.c(composer, u.g0_2.f(modifier, 10));
                    e0.p_2 scrollModifier = o.A_2.q(u.v_2.a(cv, u.g0_2.a), o.A_2.p(composer), true);
                    u.u_2 columnPolicy = u.t_2.a(u.h_2.c, e0.c_2.p, composer, 0);
                    int key = Long.hashCode(composer.T);
                    Q.o0_2 locals = composer.l();
                    e0.p_2 materialized = e0.a_2.c(composer, scrollModifier);
                    // 手动展开的列布局节点
                    E0.h_2.a.getClass();
                    E0.B_2 factory = E0.g_2.b;
                    composer.h0();
                    // Whether a new layout node is created or the existing one is reused depends
                    // on S.
                    if (composer.S) {
                        composer.k(factory);
                    } else {
                        composer.r0();
                    }
                    Q.r.D(composer, E0.g_2.e, columnPolicy);
                    Q.r.D(composer, E0.g_2.d, locals);
                    Q.r.u(composer, key, E0.g_2.f);
                    Q.r.z(composer, E0.g_2.g);
                    Q.r.D(composer, E0.g_2.c, materialized);
                    MainActivity activity = this.activity;
                    // Any value other than 0, 1 or 2, including negatives, shows the fourth page.
                    switch (((Number) tabState.getValue()).intValue()) {
                        case 0:
                            composer.e0(1722112399);
                            pages.firstTabPage(activity, composer, 0);
                            composer.q(false);
                            break;
                        case 1:
                            composer.e0(1722113812);
                            pages.secondTabPage(activity, composer, 0);
                            composer.q(false);
                            break;
                        case 2:
                            composer.e0(1722115438);
                            pages.thirdTabPage(activity, composer, 0);
                            composer.q(false);
                            break;
                        default:
                            composer.e0(1722116752);
                            pages.fourthTabPage(activity, composer, 0);
                            composer.q(false);
                            break;
                    }
                    u.b_2.c(composer, u.g0_2.f(modifier, 24));
                    // Closes the layout node opened above.
                    composer.q(true);
                } else {
                    composer.Y();
                }
                return K3.o_2.a;
            }
        }
    }
}
