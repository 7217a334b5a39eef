/*
 * Reports a navigation failure by logging stage, key and optional detail as a warning, then
 * showing a toast. The toast text is either the caller's or a per-stage default chosen by
 * ErrorReason ordinal. An empty toast string skips the toast, and a failure while showing it is
 * caught and only logged.
 */
package app.core;

import android.content.Context;

import app.norroren.nav.ErrorReason;

/**
 * Shared toast bridge for the out-of-line navigation error channel.
 */
public abstract class NavErrorToaster {

    /**
     * 导航失败：记录日志并给出轻提示。
     *
     * @param ctx 宿主上下文
     * @param stage 失败阶段
     * @param key 路由键
     * @param detail 细节
     * @param toast 非空时为提示文本；为空时按阶段取默认文案
     */
    public static final void showNavError(Context ctx, ErrorReason stage, String key, String detail, String toast) {
        DebugLog.warn("NorrorenNav", "nav failed: stage=" + ((Enum) stage).name() + " key=" + (key != null ? key : "<null>") + ((detail == null || detail.length() == 0) ? "" : " detail=".concat(detail)));
        if (toast == null) {
            // Ordinals 0 to 3 map to default texts. Any other ordinal throws
            // NoWhenBranchMatchedException, so each added ErrorReason constant needs a case here.
            switch (stage.ordinal()) {
                case 0:
                    toast = "这个页面暂时打不开，请返回后再试一次";
                    break;
                case 1:
                    toast = "页面没有打开，请退回到主界面重新进入";
                    break;
                case 2:
                    toast = "页面没有打开，缺少必要的信息";
                    break;
                case 3:
                    toast = "页面没有打开，请重新进入应用后再试";
                    break;
                default:
                    throw new kotlin.NoWhenBranchMatchedException();
            }
        }
        if (toast.length() > 0) {
            try {
                // A null context becomes an exception, so it reaches the catch below and is logged
                // instead of shown.
                if (ctx == null) {
                    throw new IllegalArgumentException("Required value was null.");
                }
                ToastHelper.showToast(ctx, toast, false);
            } catch (Throwable ignored) {
                DebugLog.warn("NorrorenNav", "nav failed toast suppressed");
            }
        }
    }

    /** mask 含 8 时忽略 detail，再转交 showNavError（提示文本取默认）。 */
    public static void showNavErrorWithDefaults(Context ctx, ErrorReason stage, String key, String detail, int mask) {
        showNavError(ctx, stage, key, (mask & 8) != 0 ? null : detail, (String) null);
    }
}
