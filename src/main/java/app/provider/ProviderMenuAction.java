package app.provider;

import android.app.Activity;

import app.memory.ApiConfig;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** kind 0：打开供应商的配置页；kind 1：在供应商下新建模型（打开空白的模型编辑页）。 */
public final class ProviderMenuAction implements Function0 {
    public final Activity activity;
    public final ApiConfig provider;
    public final int kind;

    public ProviderMenuAction(Activity activity, ApiConfig provider, int kind) {
        this.activity = activity;
        this.provider = provider;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        // Only kind 0 is matched, so every other kind, not just 1, opens the new-model page.
        switch (this.kind) {
            case 0:
                // The route strings carry the provider id. For example, id "p1" gives
                // "detail:p1:cfg" here and "medit:new:p1" below.
                FeatureController.openPage(this.activity, "detail:" + this.provider.id + ":cfg");
                return Unit.INSTANCE;
            default:
                FeatureController.openPage(this.activity, "medit:new:" + this.provider.id);
                return Unit.INSTANCE;
        }
    }
}
