/*
 * Renders the background settings card: a toggle row for the custom background, a status line, two
 * action rows for changing and removing the image, and a row showing the current fill mode. The
 * toggle value, whether an image exists, the activity and a shared MutableState are fixed at
 * construction, and each recomposition builds the rows from them. Click handlers are kept in the
 * composer's remember slots and rebuilt only when the activity instance changes, so each row keeps
 * the same callback object across recompositions.
 */
package app.cyvora;

import androidx.compose.foundation.layout.ColumnScope;
import app.ui.ComposeValues;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;

import app.ui.ComponentStyle;
import app.ui2.DollAction;
import app.ui3.MenuAction;
import app.ui3.UiStateFlags;
import app.doll.AppPrefs;
import com.norroren.app.MainActivity;

public final class BackgroundSettingsCard implements Function3 {
    public final MainActivity activity;
    public final boolean globalBackground;
    public final boolean hasImage;
    public final MutableState state;

    public BackgroundSettingsCard(boolean globalBackground, MainActivity mainActivity, boolean hasImage, MutableState mutableState) {
        this.globalBackground = globalBackground;
        this.activity = mainActivity;
        this.hasImage = hasImage;
        this.state = mutableState;
    }

    @Override
    public final Object invoke(Object obj, Object composerArg, Object changedArg) {
        ColumnScope cardScope = (ColumnScope) obj;
        Composer composer = (Composer) composerArg;
        int intValue = ((Integer) changedArg).intValue();
        Intrinsics.checkNotNullParameter(cardScope, "$this$Card");
        // The composer decides from the changed bits whether the body must run; when it does not,
        // skipToGroupEnd keeps the rows emitted last time instead of rebuilding them.
        if (composer.shouldExecute((intValue & 17) != 16, intValue & 1)) {
            ComponentStyle componentStyle = ComponentStyle.OUTLINED;
            MainActivity mainActivity = this.activity;
            boolean changed = composer.changedInstance(mainActivity);
            Object remembered = composer.rememberedValue();
            Object empty = ComposeValues.Empty;
            MutableState mutableState = this.state;
            // A new callback is built when the activity instance differs from last time or the
            // slot is still empty on first composition; otherwise the stored one is reused. The
            // same pattern repeats for each handler below, and the slots are read in this same
            // order on every pass.
            if (changed || remembered == empty) {
                remembered = new ProfileSettingsCallback(mainActivity, mutableState, 0);
                composer.updateRememberedValue(remembered);
            }
            Function1 function1 = (Function1) remembered;
            boolean globalBackground = this.globalBackground;
            componentStyle.CheckboxRow("使用自定义背景", globalBackground, null, null, 2131165349, false, function1, composer, 12607494, 44);
            ComponentStyle componentStyle2 = ComponentStyle.FILLED;
            boolean hasImage = this.hasImage;
            String str;
            // The status text is chosen in order: without an image the toggle is ignored and the
            // user is told to pick one first; with an image it reports on or off. E.g.
            // hasImage=true and globalBackground=false gives the message saying all parameters are
            // kept and can be restored.
            if (!hasImage) {
                str = "还没有选图片。先「更换图片」，选完会自动打开开关。";
            } else if (globalBackground) {
                str = "全局背景已开启：所有页面（含二级页）都会铺这张图。";
            } else {
                str = "已关闭。图片与所有参数都保留着，重新打开即原样恢复；想彻底清空请用下面的「移除背景」。";
            }
            componentStyle2.BodyText(str, null, null, composer, 3072, 6);
            String imageStatus = hasImage ? "已设置" : "未设置";
            boolean changed2 = composer.changedInstance(mainActivity);
            Object remembered2 = composer.rememberedValue();
            if (changed2 || remembered2 == empty) {
                remembered2 = new MenuAction(mainActivity, 19);
                composer.updateRememberedValue(remembered2);
            }
            componentStyle.Badge("更换图片", null, Integer.valueOf(2131165350), null, imageStatus, false, (Function0) remembered2, composer, 100663686, 106);
            // The trailing arrow appears only when an image exists, and hasImage is handed to the
            // same call as well.
            String removeArrow = hasImage ? "›" : null;
            boolean changed3 = composer.changedInstance(mainActivity);
            Object remembered3 = composer.rememberedValue();
            if (changed3 || remembered3 == empty) {
                remembered3 = new DollAction(mainActivity, mutableState, 9);
                composer.updateRememberedValue(remembered3);
            }
            componentStyle.Badge("移除背景", null, Integer.valueOf(2131165417), "删掉图片并重置全部背景参数", removeArrow, hasImage, (Function0) remembered3, composer, 100666758, 66);
            // The fill-mode label is looked up by the current integer in UiStateFlags.offsetX,
            // which must be a valid index into AppPrefs.fillModeLabels.
            String fillModeLabel = AppPrefs.fillModeLabels[((Number) UiStateFlags.offsetX.getValue()).intValue()];
            boolean changed4 = composer.changedInstance(mainActivity);
            Object remembered4 = composer.rememberedValue();
            if (changed4 || remembered4 == empty) {
                remembered4 = new MenuAction(mainActivity, 20);
                composer.updateRememberedValue(remembered4);
            }
            componentStyle.LabeledField("背景填充", fillModeLabel, null, null, 2131165357, null, (Function0) remembered4, composer, 12607494, 44);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
