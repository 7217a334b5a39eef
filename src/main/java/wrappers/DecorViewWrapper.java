package wrappers;

import android.app.Activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * 交给页面视图的宿主动作：kind 17 是聊天页的返回（与系统返回键相同，先退页内导航再关页面）。
 */
public final class DecorViewWrapper implements Function0 {
    public final Activity activity;
    public final int kind;

    public DecorViewWrapper(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        // kind is never checked, so every instance acts as a back press on activity.
        this.activity.onBackPressed();
        return Unit.INSTANCE;
    }
}
