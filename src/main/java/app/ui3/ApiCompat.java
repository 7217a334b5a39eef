/*
 * Static wrappers that each forward one call to an Android platform API: a cast to RemoteAction, a
 * StaticLayout.Builder justification setter and a foreground-service start on the given activity.
 */
package app.ui3;

import android.app.RemoteAction;
import android.content.Intent;
import android.text.StaticLayout;

import com.norroren.app.MainActivity;

/** 系统API封装 */
public abstract class ApiCompat {
    /**
     * An argument that is not a RemoteAction fails here with ClassCastException; null passes the
     * cast.
     */
    public static void requireRemoteAction(Object action) {
        // 仅将参数转换为 RemoteAction
        RemoteAction ra = (RemoteAction) action;
    }

    public static void setJustificationMode(StaticLayout.Builder builder, int mode) {
        // StaticLayout.Builder配置两端对齐模式
        builder.setJustificationMode(mode);
    }

    public static void startForegroundCompat(MainActivity ctx, Intent intent) {
        // 启动前台服务（Android 8.0+）
        ctx.startForegroundService(intent);
    }
}
