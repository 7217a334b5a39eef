package app.provider;

import android.app.Activity;

import app.memory.ApiConfig;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** 点供应商卡片：kind 0 打开它的详情（配置 tab），其他 kind 打开它的模型列表。 */
public final class ProviderAction implements Function0 {
    public final Activity activity;
    public final ApiConfig provider;
    public final int kind;

    public ProviderAction(Activity activity, ApiConfig provider, int kind) {
        this.activity = activity;
        this.provider = provider;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // The route is split at its last colon, so an id with a colon still parses. For
                // example, id "a:b" gives "detail:a:b:cfg", which reads back as id "a:b" and tab
                // cfg.
                FeatureController.openPage(this.activity, "detail:" + this.provider.id + ":cfg");
                return Unit.INSTANCE;
            default:
                FeatureController.openPage(this.activity, "models:" + this.provider.id);
                return Unit.INSTANCE;
        }
    }
}
