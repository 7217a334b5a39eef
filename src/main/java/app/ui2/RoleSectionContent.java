/*
 * Supplies the content for three containers from one class, choosing by branch in invoke: a cover
 * chooser, a post-import summary with follow-up tiles, and a chat management card. Each case
 * checks its receiver scope, lets the composer skip unchanged passes, and caches its click actions
 * in the slot table so recompositions reuse them. The cases use the same captured fields
 * differently: the summary case reads selectedStates as a list of SlotRole and replaced as a
 * Boolean, while the card case passes each of them to its own StateAction.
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
import app.doll.SlotAssigner;
import app.doll.SlotRole;
import app.cyvora.ActivityAction;
import app.sheet.StateAction;
import app.ui.ComponentStyle;

import java.util.List;

/**
 * 三种内容 lambda。
 * branch: 0=Alert（封面），1=Page，2=Card（聊天管理）
 */
public final class RoleSectionContent implements Function3 {

    /**
     * Any value other than 0 or 1 runs the card case; the four-argument constructor always sets 2.
     */
    public final int branch;

    public final MainActivity activity;
    public final MutableState selectedStates;
    public final MutableState replaced;
    public final MutableState message;

    // Card（branch 2）
    public RoleSectionContent(MutableState selectedStates, MutableState replaced, MainActivity activity, MutableState message) {
        this.branch = 2; this.selectedStates = selectedStates; this.replaced = replaced; this.activity = activity; this.message = message;
    }

    public RoleSectionContent(MainActivity activity, MutableState selectedStates, MutableState replaced, MutableState message, int branch) {
        this.branch = branch; this.activity = activity; this.selectedStates = selectedStates; this.replaced = replaced; this.message = message;
    }

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        switch (branch) {
            case 0: {
                ColumnScope scope = (ColumnScope) scopeArg;
                Composer $composer = (Composer) composerArg;
                int $changed = (Integer) changedArg;
                // checkNotNullParameter throws if the scope is null, before anything is emitted.
                Intrinsics.checkNotNullParameter(scope, "$this$Alert");
                // As in the other cases, the body runs when shouldExecute allows it: changed 16
                // masks to 16 and gives false for the first argument, while 17 gives true; a
                // skipped pass reuses the last output.
                if ($composer.shouldExecute(($changed & 0x11) != 16, $changed & 1)) {
                    ComponentStyle.FILLED.BodyText("封面只影响列表里这张卡片，不影响桌面上的人偶长相。", null, null, $composer, 3078, 6);
                    // This action depends only on selectedStates and replaced, so it is created
                    // once and kept even if the activity changes.
                    Object pickFrameAction = $composer.rememberedValue();
                    if (pickFrameAction == ComposeValues.Empty) {
                        pickFrameAction = new StateUpdateAction(selectedStates, replaced, 7);
                        $composer.updateRememberedValue(pickFrameAction);
                    }
                    ComponentStyle.OUTLINED.Badge("从动作库选一帧", null, 2131165359,
                        null, null, false, (Function0) pickFrameAction, $composer, 113246598, 122);
                    MainActivity activity_update = activity;
                    // The image action is rebuilt whenever activity is a different instance, or on
                    // the first pass when the slot is Empty.
                    boolean activityChanged = $composer.changedInstance(activity_update);
                    Object pickImageAction = $composer.rememberedValue();
                    if (activityChanged || pickImageAction == ComposeValues.Empty) {
                        pickImageAction = new ResultTask(activity_update, selectedStates, message, 0);
                        $composer.updateRememberedValue(pickImageAction);
                    }
                    ComponentStyle.OUTLINED.Badge("用自己的图片", null, 2131165350,
                        null, null, false, (Function0) pickImageAction, $composer, 100663686, 122);
                } else {
                    $composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                ColumnScope scope = (ColumnScope) scopeArg;
                Composer $composer = (Composer) composerArg;
                int $changed = (Integer) changedArg;
                Intrinsics.checkNotNullParameter(scope, "$this$Page");
                if ($composer.shouldExecute(($changed & 0x11) != 16, $changed & 1)) {
                    // The loop runs inside one replace group, so a change in the number of rows
                    // stays contained and the slots after the loop keep their positions.
                    $composer.startReplaceGroup(256504265);
                    // Each slot in SlotAssigner.slotOrder gets one row; the selection list is read
                    // twice per role, once for the description and once for the toggle state, and
                    // contains decides both.
                    for (SlotRole role : (List<SlotRole>) SlotAssigner.slotOrder) {
                        ActionEditorDialog.EMPTY.renderToggleRow(ActionEditorDialog.describeSlotState(role, ((java.util.List) selectedStates.getValue()).contains(role)), ((java.util.List) selectedStates.getValue()).contains(role), $composer, 384);
                    }
                    $composer.endReplaceGroup();
                    // Only when replaced is true is the extra note emitted; otherwise an empty
                    // group with a different key keeps the slot layout stable.
                    if (((Boolean) replaced.getValue()).booleanValue()) {
                        $composer.startReplaceGroup(-637992964);
                        ComponentStyle.FILLED.BodyText("已替换原来的模型，旧模型仍保留在角色库。", null, null, $composer, 3078, 6);
                    } else {
                        $composer.startReplaceGroup(-668686157);
                    }
                    $composer.endReplaceGroup();
                    ComponentStyle.FILLED.BodyText("以后想补动作，可以在人偶列表里找到她，进「动作」添加。", null, null, $composer, 3078, 6);
                    int spacerHeight = 12;
                    // A fixed spacer of 12 separates the explanatory text from the two action
                    // tiles.
                    ComposeCalls.Spacer($composer, LayoutShims.height(Modifier.Companion, spacerHeight));
                    MainActivity activity_update = activity;
                    boolean activityChanged = $composer.changedInstance(activity_update);
                    // desktopAction and laterAction are both keyed on activity but occupy separate
                    // slots, so their order must not change between passes.
                    Object desktopAction = $composer.rememberedValue();
                    if (activityChanged || desktopAction == ComposeValues.Empty) {
                        desktopAction = new DollAction(activity_update, message, 2);
                        $composer.updateRememberedValue(desktopAction);
                    }
                    ComponentStyle.OUTLINED.Tile("去桌面看看", null, 2131165334, false,
                        (Function0) desktopAction, $composer, 196998, 10);
                    boolean activityChanged2 = $composer.changedInstance(activity_update);
                    Object laterAction = $composer.rememberedValue();
                    if (activityChanged2 || laterAction == ComposeValues.Empty) {
                        laterAction = new ShizukuAction(activity_update, 22);
                        $composer.updateRememberedValue(laterAction);
                    }
                    ComponentStyle.OUTLINED.Tile("以后再补动作", null, 2131165356, false,
                        (Function0) laterAction, $composer, 196998, 10);
                    // The closing text is emitted unconditionally after both tiles.
                    ComponentStyle.FILLED.BodyText("也可以直接返回，她会留在角色库里。", null, null, $composer, 3078, 6);
                } else {
                    $composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                ColumnScope scope = (ColumnScope) scopeArg;
                Composer $composer = (Composer) composerArg;
                int $changed = (Integer) changedArg;
                Intrinsics.checkNotNullParameter(scope, "$this$Card");
                if ($composer.shouldExecute(($changed & 0x11) != 16, $changed & 1)) {
                    ComponentStyle.FILLED.BodyText("聊天与角色、记忆分开存放：清理聊天不会动她的人设和记忆。", null, null, $composer, 3078, 6);
                    // Here the key is the state object itself, checked with changed rather than
                    // changedInstance, so a selectedStates that compares unequal rebuilds the
                    // clear action.
                    boolean clearChanged = $composer.changed(selectedStates);
                    Object clearAction = $composer.rememberedValue();
                    if (clearChanged || clearAction == ComposeValues.Empty) {
                        // The clear action is built from selectedStates with 21, and the delete
                        // action below from replaced with 22, so the two badges act on different
                        // states.
                        clearAction = new StateAction(selectedStates, 21);
                        $composer.updateRememberedValue(clearAction);
                    }
                    ComponentStyle.OUTLINED.Badge("清空全部会话", null, 2131165333,
                        "该好友全部会话的消息归零，角色与记忆保留", null, false,
                        (Function0) clearAction, $composer, 100666758, 114);
                    // The delete action follows the same rule, keyed on replaced.
                    boolean deleteChanged = $composer.changed(replaced);
                    Object deleteAction = $composer.rememberedValue();
                    if (deleteChanged || deleteAction == ComposeValues.Empty) {
                        deleteAction = new StateAction(replaced, 22);
                        $composer.updateRememberedValue(deleteAction);
                    }
                    ComponentStyle.OUTLINED.Badge("删除聊天", null, 2131165417,
                        "删除这条对话；不会删除角色记忆", null, false,
                        (Function0) deleteAction, $composer, 100666758, 114);
                    MainActivity activity_update = activity;
                    boolean activityChanged = $composer.changedInstance(activity_update);
                    Object manageAction = $composer.rememberedValue();
                    if (activityChanged || manageAction == ComposeValues.Empty) {
                        // ActivityAction with 8 and with 9 back the manage and token badges, and
                        // both are rebuilt when activity changes.
                        manageAction = new ActivityAction(activity_update, 8);
                        $composer.updateRememberedValue(manageAction);
                    }
                    ComponentStyle.OUTLINED.Badge("管理人偶", null, 2131165421,
                        "封面、动作、启停与删除角色", null, false,
                        (Function0) manageAction, $composer, 100666758, 114);
                    boolean activityChanged2 = $composer.changedInstance(activity_update);
                    Object tokenAction = $composer.rememberedValue();
                    if (activityChanged2 || tokenAction == ComposeValues.Empty) {
                        tokenAction = new ActivityAction(activity_update, 9);
                        $composer.updateRememberedValue(tokenAction);
                    }
                    ComponentStyle.OUTLINED.Badge("Token 统计", null, 2131165342,
                        "查看模型使用量", null, false,
                        (Function0) tokenAction, $composer, 100666758, 114);
                    // A non-null message is shown as body text below the badges; null emits only
                    // an empty replace group.
                    String messageToShow = (String) message.getValue();
                    if (messageToShow == null) {
                        $composer.startReplaceGroup(-176641167);
                    } else {
                        $composer.startReplaceGroup(-176641166);
                        ComponentStyle.FILLED.BodyText(messageToShow, null, null, $composer, 3072, 6);
                    }
                    $composer.endReplaceGroup();
                } else {
                    // Skipped passes keep the previous badges and message text.
                    $composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
