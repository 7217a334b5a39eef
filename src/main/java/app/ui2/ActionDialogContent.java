package app.ui2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import app.doll.Action;
import app.ui.ComponentStyle;
import com.norroren.app.MainActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

/**
 * Bodies of the action editor's information dialogs; the constructor picks the body.
 * (action, activity, dollId, exportMessage, showDialog) is "资源管理": the action's engine,
 * resource file and frame count, and an export button that zips the action's files on a
 * background thread and reports the outcome in exportMessage. (currentActionId, action,
 * showDialog, activity, dollId) is "动作属性": the action's stored properties as rows.
 */
public final class ActionDialogContent implements Function3 {
    public final Action resourceAction;
    public final MutableState currentActionId;
    public final MutableState action;
    public final MainActivity activity;
    public final String dollId;
    public final MutableState exportMessage;
    public final MutableState showDialog;
    public final boolean properties;

    public ActionDialogContent(Action resourceAction, MainActivity activity, String dollId, MutableState exportMessage, MutableState showDialog) {
        this.resourceAction = resourceAction;
        this.currentActionId = null;
        this.action = null;
        this.activity = activity;
        this.dollId = dollId;
        this.exportMessage = exportMessage;
        this.showDialog = showDialog;
        this.properties = false;
    }

    public ActionDialogContent(MutableState currentActionId, MutableState action, MutableState showDialog, MainActivity activity, String dollId) {
        this.resourceAction = null;
        this.currentActionId = currentActionId;
        this.action = action;
        this.activity = activity;
        this.dollId = dollId;
        this.exportMessage = null;
        this.showDialog = showDialog;
        this.properties = true;
    }

    @Override
    public final Object invoke(Object scope, Object c, Object flags) {
        Composer composer = (Composer) c;
        int changed = ((Number) flags).intValue();
        if (!composer.shouldExecute((changed & 17) != 16, changed & 1)) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        ComponentStyle style = ComponentStyle.OUTLINED;
        if (this.properties) {
            Action current = (Action) this.action.getValue();
            style.SettingRow("ID", (String) this.currentActionId.getValue(), null, null, 0, null, null, composer, 0, 16);
            if (current != null) {
                style.SettingRow("名称", current.name, null, null, 0, null, null, composer, 0, 16);
                style.SettingRow("分组", current.group, null, null, 0, null, null, composer, 0, 16);
                style.SettingRow("帧数", String.valueOf(current.frames.size()), null, null, 0, null, null, composer, 0, 16);
                style.SettingRow("播放速度", current.fps + " 帧/秒", null, null, 0, null, null, composer, 0, 16);
                style.SettingRow("循环", current.loop ? "是" : "否", null, null, 0, null, null, composer, 0, 16);
                style.SettingRow("引擎", current.engine, null, null, 0, null, null, composer, 0, 16);
            }
            return Unit.INSTANCE;
        }
        final Action current = this.resourceAction;
        if (current == null) {
            style.BodyText("动作不存在。", null, null, composer, 0, 6);
            return Unit.INSTANCE;
        }
        style.SettingRow("引擎", current.engine, null, null, 0, null, null, composer, 0, 16);
        style.SettingRow("资源文件", current.assetPath.length() > 0 ? current.assetPath : "无", null, null, 0, null, null, composer, 0, 16);
        style.SettingRow("帧数", String.valueOf(current.frames.size()), null, null, 0, null, null, composer, 0, 16);
        final MainActivity host = this.activity;
        final MutableState message = this.exportMessage;
        final MutableState show = this.showDialog;
        style.button("导出", null, 0, false, new Function0() {
            @Override
            public Object invoke() {
                show.setValue(Boolean.FALSE);
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        final String text = ExportOrDuplicateRunnable.exportAction(current);
                        host.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                message.setValue(text);
                            }
                        });
                    }
                }, "dh-action-export").start();
                return Unit.INSTANCE;
            }
        }, composer, 0, 0);
        return Unit.INSTANCE;
    }
}
