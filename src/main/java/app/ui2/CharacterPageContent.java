package app.ui2;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import androidx.compose.runtime.State;
import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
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
public final class CharacterPageContent implements Function3 {
    public final int mode;
    public final MainActivity activity;
    public final MutableState roleState;

    /**
     * This two-argument form always renders the tabbed settings page.
     */
    public CharacterPageContent(MutableState roleState, MainActivity activity) {
        this.mode = 2;
        this.roleState = roleState;
        this.activity = activity;
    }

    public CharacterPageContent(MainActivity activity, MutableState roleState, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.roleState = roleState;
    }

    /**
     * Parameter names do not match their use. The first is the column scope, used only in the
     * default mode. The second is the composer and the third is the changed-bits integer.
     */
    @Override public final Object invoke(Object pagerState, Object menuState, Object editIndex) {
        switch (this.mode) {
            case 0: {
                Composer composer = (Composer) menuState;
                int changed = ((Number) editIndex).intValue();
                if (composer.shouldExecute((changed & 17) != 16, changed & 1)) {
                    ComponentStyle style = ComponentStyle.OUTLINED;
                    Q.B_2 colorsLocal = NorrorenTheme.dhColorsLocal;
                    long tint = ((DhColors) composer.consume(colorsLocal)).iconTint;
                    MainActivity activity = this.activity;
                    boolean activityChanged = composer.changedInstance(activity);
                    Object addAction = composer.rememberedValue();
                    Object empty = Composer.Companion.getEmpty();
                    // The add action is rebuilt when the activity differs or nothing is cached
                    // yet; otherwise the cached one is reused.
                    if (activityChanged || addAction == empty) {
                        addAction = new DialogLambda(activity, 13);
                        composer.updateRememberedValue(addAction);
                    }
                    style.IconButton(2131165388, 20.0F, tint, null, "添加角色", null,
                        (Function0) addAction, composer, 12607542, 40);
                    long moreTint = ((DhColors) composer.consume(colorsLocal)).iconTint;
                    Object moreAction = composer.rememberedValue();
                    // The more action is created only once and is not rebuilt when roleState
                    // changes.
                    if (moreAction == empty) {
                        moreAction = new Callback(this.roleState, 26);
                        composer.updateRememberedValue(moreAction);
                    }
                    style.IconButton(2131165370, 20.0F, moreTint, null, "更多", null,
                        (Function0) moreAction, composer, 14180406, 40);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) menuState;
                int changed = ((Number) editIndex).intValue();
                if (composer.shouldExecute((changed & 17) != 16, changed & 1)) {
                    composer.startReplaceGroup(-2014975677);
                    // There is one toggle row per slot in slotOrder. Each row checks membership
                    // against the roles list's current value.
                    for (SlotRole sv : (List<SlotRole>) SlotAssigner.slotOrder) {
                        ActionEditorDialog dialog = ActionEditorDialog.EMPTY;
                        State roles = this.roleState;
                        dialog.renderToggleRow(
                            ActionEditorDialog.describeSlotState(sv, ((List) roles.getValue()).contains(sv)),
                            ((List) roles.getValue()).contains(sv), composer, 384);
                    }
                    // Closes the group opened just before the loop.
                    composer.endReplaceGroup();
                    ComponentStyle.FILLED.BodyText(
                        "她的人格、记忆和聊天记录都没变，角色库里也没有多出人。", null, null, composer, 3078, 6);
                    u.b_2.c(composer, u.g0_2.f(Modifier.Companion, 12));
                    ComponentStyle style = ComponentStyle.OUTLINED;
                    MainActivity activity = this.activity;
                    boolean activityChanged = composer.changedInstance(activity);
                    Object backAction = composer.rememberedValue();
                    if (activityChanged || backAction == Composer.Companion.getEmpty()) {
                        backAction = new DialogLambda(activity, 24);
                        composer.updateRememberedValue(backAction);
                    }
                    style.Tile(
                        "回角色列表", null, 2131165315, false,
                        (Function0) backAction, composer, 196998, 10);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                u.v_2 cv = (u.v_2) pagerState;
                Composer composer = (Composer) menuState;
                int changed = ((Number) editIndex).intValue();
                // When neither bit of 6 is set, whether cv changed is computed here: 4 if it
                // changed, 2 if not.
                if ((changed & 6) == 0) {
                    changed |= composer.changed(cv) ? 4 : 2;
                }
                if (composer.shouldExecute((changed & 19) != 18, changed & 1)) {
                    SettingsPages pages = SettingsPages.shellPage;
                    MutableState tabState = this.roleState;
                    // Read once for the selector; the page switch below reads the value again.
                    int selected = ((Number) tabState.getValue()).intValue();
                    Object onSelect = composer.rememberedValue();
                    if (onSelect == Composer.Companion.getEmpty()) {
                        onSelect = new ColorTextField(tabState, 4);
                        composer.updateRememberedValue(onSelect);
                    }
                    pages.tabSelector(selected, (Function1) onSelect, composer, 48);
                    e0.m_2 modifier = Modifier.Companion;
                    u.b_2.c(composer, u.g0_2.f(modifier, 10));
                    Modifier scrollModifier = o.A_2.q(u.v_2.a(cv, u.g0_2.a), o.A_2.p(composer), true);
                    u.u_2 columnPolicy = u.t_2.a(u.h_2.c, e0.c_2.p, composer, 0);
                    int key = composer.getCompoundKeyHash();
                    Q.o0_2 locals = composer.getCurrentCompositionLocalMap();
                    Modifier materialized = e0.a_2.c(composer, scrollModifier);
                    // 手动展开的列布局节点
                    E0.h_2.a.getClass();
                    E0.B_2 factory = E0.g_2.b;
                    composer.startReusableNode();
                    // Whether a new layout node is created or the existing one is reused depends
                    // on S.
                    if (composer.getInserting()) {
                        composer.createNode(factory);
                    } else {
                        composer.useNode();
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
                            composer.startReplaceGroup(1722112399);
                            pages.firstTabPage(activity, composer, 0);
                            composer.endReplaceGroup();
                            break;
                        case 1:
                            composer.startReplaceGroup(1722113812);
                            pages.secondTabPage(activity, composer, 0);
                            composer.endReplaceGroup();
                            break;
                        case 2:
                            composer.startReplaceGroup(1722115438);
                            pages.thirdTabPage(activity, composer, 0);
                            composer.endReplaceGroup();
                            break;
                        default:
                            composer.startReplaceGroup(1722116752);
                            pages.fourthTabPage(activity, composer, 0);
                            composer.endReplaceGroup();
                            break;
                    }
                    u.b_2.c(composer, u.g0_2.f(modifier, 24));
                    // Closes the layout node opened above.
                    composer.endNode();
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
