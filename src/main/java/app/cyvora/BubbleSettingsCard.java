/*
 * Renders the chat-bubble settings card: an explanatory line, an avatar toggle with a note on
 * whose avatar appears on which messages, a frosted-bubble toggle, and a row showing the bubble
 * width. Toggle values and the width index are fixed at construction. The two toggles get
 * callbacks built around the activity and the shared width state with selectors 1 and 2, while the
 * width row gets a MenuAction with selector 22. Each callback is remembered and rebuilt only when
 * the activity instance changes or its slot is still empty.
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

import com.norroren.app.MainActivity;
import app.ui.ComponentStyle;
import app.ui3.MenuAction;

public final class BubbleSettingsCard implements Function3 {
    public final MainActivity activity;
    public final boolean frostedBubbles;
    public final boolean showAvatars;
    public final MutableState widthState;
    public final int widthIndex;

    public BubbleSettingsCard(boolean showAvatars, MainActivity mainActivity, boolean frostedBubbles, int widthIndex, MutableState mutableState) {
        this.showAvatars = showAvatars;
        this.activity = mainActivity;
        this.frostedBubbles = frostedBubbles;
        this.widthIndex = widthIndex;
        this.widthState = mutableState;
    }

    @Override
    public final Object invoke(Object obj, Object composerArg, Object changedArg) {
        ColumnScope cardScope = (ColumnScope) obj;
        Composer composer = (Composer) composerArg;
        int intValue = ((Integer) changedArg).intValue();
        Intrinsics.checkNotNullParameter(cardScope, "$this$Card");
        // The whole body is skipped when the composer reports nothing changed, keeping the rows
        // emitted earlier.
        if (composer.shouldExecute((intValue & 17) != 16, intValue & 1)) {
            ComponentStyle.FILLED.BodyText("「你」的气泡全局统一一套 —— 所有会话里长得一样。人偶那边可以各自不同。", null, null, composer, 3078, 6);
            ComponentStyle componentStyle = ComponentStyle.OUTLINED;
            MainActivity mainActivity = this.activity;
            boolean changed = composer.changedInstance(mainActivity);
            Object remembered = composer.rememberedValue();
            Object empty = ComposeValues.Empty;
            MutableState mutableState = this.widthState;
            // Remember slots are read in a fixed order (avatar toggle, frosted toggle, width row);
            // each rebuilds its handler only if the activity instance changed or the slot is empty
            // on first composition.
            if (changed || remembered == empty) {
                remembered = new ProfileSettingsCallback(mainActivity, mutableState, 1);
                composer.updateRememberedValue(remembered);
            }
            Function1 function1 = (Function1) remembered;
            int widthIndex = this.widthIndex;
            componentStyle.CheckboxRow("显示头像", this.showAvatars, null, null, 2131165323, false, function1, composer, 12607494, 44);
            ComponentStyle.FILLED.BodyText("打开后：人偶发的消息显示**她**的头像，你发的消息显示**你**的头像。", null, null, composer, 3078, 6);
            boolean changed2 = composer.changedInstance(mainActivity);
            Object remembered2 = composer.rememberedValue();
            if (changed2 || remembered2 == empty) {
                remembered2 = new ProfileSettingsCallback(mainActivity, mutableState, 2);
                composer.updateRememberedValue(remembered2);
            }
            componentStyle.CheckboxRow("气泡磨砂", this.frostedBubbles, null, null, 2131165295, false, (Function1) remembered2, composer, 12607494, 44);
            // widthIndex must be a valid index into SettingsPages.sizeLabels; the label found
            // there is shown as the row's value.
            String str = SettingsPages.sizeLabels[widthIndex];
            boolean changed3 = composer.changedInstance(mainActivity);
            Object remembered3 = composer.rememberedValue();
            if (changed3 || remembered3 == empty) {
                remembered3 = new MenuAction(mainActivity, 22);
                composer.updateRememberedValue(remembered3);
            }
            componentStyle.LabeledField("气泡宽度", str, null, null, 2131165381, null, (Function0) remembered3, composer, 12607494, 44);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
