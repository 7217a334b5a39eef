package app.cyvora;

import android.app.Activity;

import app.norroren.nav.RouteActions;
import app.ui.WidgetStyle;
import base.Unit;
import checks.Intrinsics;
import functions.Function0;
import functions.Function3;
import lambdas.ComposableLambdas;
import layout.CardScope;
import runtime.Composer;
import runtime.ComposerConstants;

/**
 * Kind 0 builds the page body, two cards, and creates a kind-1 instance to fill the second card;
 * any other kind draws that card's rows.
 */
public final class AboutPage implements Function3 {
    public final int kind;
    public final Activity $activity;

    public AboutPage(Activity activity, int i5) {
        this.kind = i5;
        this.$activity = activity;
    }

    @Override // functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.kind) {
            case 0:
                CardScope cardScope = (CardScope) obj;
                Composer composer = (Composer) obj2;
                int iIntValue = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(cardScope, "$this$Page");
                if (composer.shouldExecute(iIntValue & 1, (iIntValue & 17) != 16)) {
                    WidgetStyle outlined = WidgetStyle.OUTLINED;
                    outlined.Card(null, false, null, 0, ContentTypes.textItem, composer, 1769472, 31);
                    // The nested instance captures the same activity, so the card's rows and
                    // actions use the page's context.
                    outlined.Card(null, false, null, 0, ComposableLambdas.rememberComposableLambda(-1528949789, new AboutPage(this.$activity, 1), composer), composer, 1769472, 31);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                Activity activity = this.$activity;
                CardScope cardScope2 = (CardScope) obj;
                Composer composer2 = (Composer) obj2;
                int iIntValue2 = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(cardScope2, "$this$Card");
                if (composer2.shouldExecute(iIntValue2 & 1, (iIntValue2 & 17) != 16)) {
                    SettingsPages settingsPages = SettingsPages.homePage;
                    settingsPages.drawLabelRow("关于本软件", composer2, 54);
                    settingsPages.drawInfoRow("作者", "example_author", false, composer2, 3510);
                    WidgetStyle outlined2 = WidgetStyle.OUTLINED;
                    outlined2.Spacer(null, composer2, 48);
                    settingsPages.drawInfoRow("反馈群", "123456789", true, composer2, 3510);
                    outlined2.Spacer(null, composer2, 48);
                    // The version falls back to "?" when the lookup throws or versionName is null,
                    // so the row always renders.
                    String strA = "?";
                    try {
                        String str = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionName;
                        if (str != null) {
                            strA = str;
                        }
                    } catch (Throwable unused) {
                    }
                    settingsPages.drawInfoRow("版本", "v".concat(strA), false, composer2, 3462);
                    settingsPages.drawUpdateSection(activity, composer2, 48);
                    Integer iconRes = 2131165400;
                    // The click action is rebuilt only when the activity instance changes, so
                    // recompositions reuse the remembered handler.
                    boolean zChanged = composer2.changedInstance(activity);
                    Object objRememberedValue = composer2.rememberedValue();
                    if (zChanged || objRememberedValue == ComposerConstants.EMPTY) {
                        objRememberedValue = new RouteActions(activity, 16);
                        composer2.updateRememberedValue(objRememberedValue);
                    }
                    outlined2.Badge("诊断中心", null, iconRes, "本地日志、错误详情与诊断包", null, false, (Function0) objRememberedValue, composer2, 100666758, 114);
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
