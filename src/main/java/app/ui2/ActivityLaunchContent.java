package app.ui2;

import com.norroren.app.MainActivity;

import app.chat.ChatScreens;

/**
 * 带 activity 与两个字符串参数的 composable 内容：kind 0 交给 ActionEditorDialog.COMPACT，其余交给 ChatScreens.MODE_THIRD。
 */
public final class ActivityLaunchContent implements W3.e_2 {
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
    public final Object f(Object obj, Object obj2) {
        // Both branches pass the same activity and strings; only the target differs. 3072 is
        // forwarded unchanged as the callee's changed-flags.
        switch (kind) {
            case 0:
                Q.q_2 $composer = (Q.q_2) obj;
                int $changed = ((Integer) obj2).intValue();
                // The mask here is 3 against 2, not 17 against 16, because this lambda takes only
                // the composer and the changed flags.
                if (!$composer.V($changed & 1, ($changed & 3) != 2)) {
                    $composer.Y();
                } else {
                    ActionEditorDialog.COMPACT.ShowEditDialog(activity, primary, secondary, $composer, 3072);
                }
                return K3.o_2.a;
            default:
                Q.q_2 $composer2 = (Q.q_2) obj;
                int $changed2 = ((Integer) obj2).intValue();
                if (!$composer2.V($changed2 & 1, ($changed2 & 3) != 2)) {
                    $composer2.Y();
                } else {
                    ChatScreens.MODE_THIRD.drawModelSettings(activity, primary, secondary, $composer2, 3072);
                }
                return K3.o_2.a;
        }
    }
}
