/*
 * Builds the About screen from one class whose two bodies are chosen by kind. Kind 0 lays out the
 * page as two outlined cards. The first card takes a shared content lambda. The second card wraps
 * a new AboutPage of kind 1 for the same activity. Kind 1 fills that card with a heading, author
 * and feedback rows, and the installed version read from the PackageManager. It then adds the
 * update section and a diagnostics badge whose click action is remembered per activity.
 */
package app.cyvora;

import android.app.Activity;

import app.norroren.nav.RouteActions;
import app.ui.ComponentStyle;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import app.ui.ComposeCalls;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.runtime.Composer;
import app.ui.ComposeValues;

public final class AboutPage implements Function3 {
    public final int kind;
    public final Activity $activity;

    public AboutPage(Activity activity, int variant) {
        this.kind = variant;
        this.$activity = activity;
    }

    @Override // functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // Any kind other than 0 falls to the card body, so the page variant must build its inner
        // card with kind 1 rather than another 0.
        switch (this.kind) {
            case 0:
                ColumnScope cardScope = (ColumnScope) obj;
                Composer composer = (Composer) obj2;
                int iIntValue = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(cardScope, "$this$Page");
                // When the changed flags masked with 17 equal exactly 16 (for example 16 or 48),
                // shouldExecute gets false and the Composer may skip the body; a value like 17
                // always asks it to run.
                if (composer.shouldExecute((iIntValue & 17) != 16, iIntValue & 1)) {
                    ComponentStyle outlined = ComponentStyle.OUTLINED;
                    outlined.Card(null, false, null, 0, ContentTypes.itemLambda13, composer, 1769472, 31);
                    // The fixed key lets rememberComposableLambda hand back the same lambda slot
                    // across recompositions instead of a fresh card body each time.
                    outlined.Card(null, false, null, 0, ComposeCalls.rememberComposableLambda(-1528949789, new AboutPage(this.$activity, 1), composer), composer, 1769472, 31);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                Activity activity = this.$activity;
                ColumnScope cardScope2 = (ColumnScope) obj;
                Composer composer2 = (Composer) obj2;
                int iIntValue2 = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(cardScope2, "$this$Card");
                if (composer2.shouldExecute((iIntValue2 & 17) != 16, iIntValue2 & 1)) {
                    SettingsPages settingsPages = SettingsPages.homePage;
                    settingsPages.drawLabelRow("关于本软件", composer2, 54);
                    settingsPages.drawInfoRow("作者", "example_author", false, composer2, 3510);
                    ComponentStyle outlined2 = ComponentStyle.OUTLINED;
                    outlined2.Spacer(null, composer2, 48);
                    settingsPages.drawInfoRow("反馈群", "123456789", true, composer2, 3510);
                    outlined2.Spacer(null, composer2, 48);
                    // "?" is the fallback shown as "v?" when versionName is null or the lookup
                    // throws; a versionName of "1.4" shows as "v1.4".
                    String strA = "?";
                    // Any Throwable from the package lookup is swallowed so the row still draws.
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
                    // The RouteActions click handler is rebuilt only when a different activity
                    // instance arrives or the slot is still empty; otherwise the badge keeps
                    // receiving the same callback object.
                    boolean zChanged = composer2.changedInstance(activity);
                    Object objRememberedValue = composer2.rememberedValue();
                    if (zChanged || objRememberedValue == ComposeValues.Empty) {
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
