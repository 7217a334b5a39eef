/*
 * Wraps one of two composable screens as a two-argument Compose content lambda that carries the
 * activity and two strings it was built with. When invoked with a composer and change flags, it
 * either skips or draws. The kind value, fixed at construction, picks the target. The string
 * arguments are passed on unchanged.
 */
package app.ui2;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import com.norroren.app.MainActivity;

import app.chat.ChatScreens;

/**
 * 带 activity 与两个字符串参数的 composable 内容：kind 0 交给 ActionEditorDialog.COMPACT，其余交给 ChatScreens.MODE_THIRD。
 */
public final class ActivityLaunchContent implements Function2 {
    public final MainActivity activity;
    public final String primary;
    public final String secondary;
    public final int kind;

    public ActivityLaunchContent(MainActivity activity, String primary, String secondary, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.primary = primary;
        this.secondary = secondary;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Any kind other than 0 falls to the default branch, so values such as 1 or -5 all draw
        // the model settings.
        switch (kind) {
            case 0:
                Composer $composer = (Composer) obj;
                int $changed = ((Integer) obj2).intValue();
                // The composer's shouldExecute decides from the low two change bits whether this
                // group must run. When it returns false, skipToGroupEnd keeps the previous output
                // instead of drawing again.
                if (!$composer.shouldExecute(($changed & 3) != 2, $changed & 1)) {
                    $composer.skipToGroupEnd();
                } else {
                    ActionEditorDialog.COMPACT.actionEditor(activity, primary, secondary, $composer, 3072);
                }
                return Unit.INSTANCE;
            default:
                Composer $composer2 = (Composer) obj;
                int $changed2 = ((Integer) obj2).intValue();
                if (!$composer2.shouldExecute(($changed2 & 3) != 2, $changed2 & 1)) {
                    $composer2.skipToGroupEnd();
                } else {
                    ChatScreens.MODE_THIRD.drawModelSettings(activity, primary, secondary, $composer2, 3072);
                }
                return Unit.INSTANCE;
        }
    }
}
