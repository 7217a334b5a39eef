/*
 * Static wrappers for platform calls on views, service binding and text cursors; each forwards its
 * arguments with some values fixed.
 */
package app.ui3;

import android.content.Context;
import android.content.Intent;
import android.text.TextPaint;
import android.view.View;

import android.content.ServiceConnection;

import java.util.concurrent.Executor;

/** 文本、视图与服务绑定相关的系统API封装 */
public abstract class TextCompat {
    public static void disableForceDark(View view) {
        // 禁用强制深色模式（不跟随系统深色模式强制变色）
        view.setForceDarkAllowed(false);
    }

    public static boolean bindServiceCompat(Context ctx, Intent intent, Executor executor, ServiceConnection conn) {
        // 以固定标志 4225 通过 Executor 绑定服务
        return ctx.bindService(intent, 4225, executor, conn);
    }

    public static int getTextRunCursorForward(TextPaint paint, CharSequence text, int offset, int contextEnd) {
        // 以 CURSOR_BEFORE 方式取光标位置
        return paint.getTextRunCursor(text, 0, offset, false, contextEnd, 2);
    }

    public static int getTextRunCursorBackward(TextPaint paint, CharSequence text, int offset, int contextStart) {
        // 以 CURSOR_AFTER 方式取光标位置
        return paint.getTextRunCursor(text, 0, offset, false, contextStart, 0);
    }
}
