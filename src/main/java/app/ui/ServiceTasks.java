package app.ui;

import android.content.Context;

import app.crashlog.RecordingFlag;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Actions bound to a context; kind 0 flips the operation recording on or off; kinds 1, 2 and 7 build the chat display, diagnostics centre and vision model pages; kind 3 deletes the lamda service files. */
public final class ServiceTasks implements Function0 {
    public final Context context;
    public final int kind;

    public ServiceTasks(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // The button label follows the flag; CrashLog and DiagnosticLog only write while it is set.
                boolean recording = !((Boolean) RecordingFlag.state.getValue()).booleanValue();
                RecordingFlag.state.setValue(Boolean.valueOf(recording));
                return Unit.INSTANCE;
            case 1:
                // 对话显示页面（feiyu_chat_settings_page 的页面构造）
                return app.cyvora.SettingsPages.showChatSettingsPage((android.app.Activity) this.context);
            case 2:
                // 诊断中心页面（feiyu_dev_options_page 的页面构造）
                return app.cyvora.SettingsPages.showDevOptionsPage((android.app.Activity) this.context);
            case 3: {
                // lamda 的「删除」（app.ui.ActionTask kind 20 在 lamda-act 线程上跑）：经 Shizuku shell 先停服务，再删
                // /data/local/tmp 下解包出的文件，然后删下载的服务器包与安装标记；返回要显示的消息
                String running = app.util.DeviceUtils.tryAcquire("delete");
                // Busy: another operation holds the lock, so this returns before acquiring it and
                // must not release.
                if (running != null) {
                    return app.util.DeviceUtils.busyMessage(running);
                }
                // From here on the lock is held; finally releases it on every return, including
                // the missing Shizuku grant.
                try {
                    if (!app.shizuku.ColorUtils.isGranted()) {
                        return "（需要先开启 Shizuku 授权）";
                    }
                    // ';' lets rm run whether or not pkill found a process; the marker is echoed
                    // only when rm succeeds.
                    String out = app.shizuku.ColorUtils.exec("pkill -f /data/local/tmp/server; rm -rf /data/local/tmp/server && echo DELETE_OK", 60000L);
                    if (!out.contains("DELETE_OK")) {
                        return "删除失败：" + out;
                    }
                    // Local files are removed only after the shell delete succeeded; null entries
                    // are skipped.
                    java.io.File[] files = {app.util.DeviceUtils.getPackageFile(this.context), app.util.DeviceUtils.getMarkerFile(this.context)};
                    for (java.io.File file : files) {
                        if (file != null) {
                            file.delete();
                        }
                    }
                    // Both ticks are reset to 0 only after a successful delete.
                    app.util.DeviceUtils.lastTickA = 0L;
                    app.util.DeviceUtils.lastTickB = 0L;
                    return "删除完成";
                } finally {
                    app.util.DeviceUtils.release();
                }
            }
            case 7:
                // 识图模型页面（feiyu_vision_model_page 的页面构造）
                return app.cyvora.SettingsPages.showVisionModelPage((android.app.Activity) this.context);
            default:
                return Unit.INSTANCE;
        }
    }
}
