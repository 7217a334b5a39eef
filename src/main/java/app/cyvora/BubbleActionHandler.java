package app.cyvora;

import com.norroren.app.MainActivity;

/**
 * Draws one settings section, chosen by mode, for the given activity.
 */
public final class BubbleActionHandler implements W3.e_2 {
    public final MainActivity activity;
    public final SettingsPages controller;
    public final int mode;

    public BubbleActionHandler(SettingsPages settingsPages, MainActivity mainActivity, int changed, int mode) {
        this.mode = mode;
        this.controller = settingsPages;
        this.activity = mainActivity;
    }

    @Override
    public final Object f(Object obj, Object obj2) {
        // Modes 0 to 4 pick a named section. Any other value, not just 5, draws the appearance
        // section.
        switch (this.mode) {
            case 0: {
                ((Integer) obj2).getClass();
                int flags = Q.r.G(1);
                this.controller.drawPopupSection(this.activity, (Q.q_2) obj, flags);
                return K3.o_2.a;
            }
            case 1: {
                ((Integer) obj2).getClass();
                int flags = Q.r.G(1);
                this.controller.drawChatSection(this.activity, (Q.q_2) obj, flags);
                return K3.o_2.a;
            }
            case 2: {
                ((Integer) obj2).getClass();
                int flags = Q.r.G(1);
                this.controller.drawBackgroundSection(this.activity, (Q.q_2) obj, flags);
                return K3.o_2.a;
            }
            case 3: {
                ((Integer) obj2).getClass();
                int flags = Q.r.G(1);
                this.controller.drawFontColorSection(this.activity, (Q.q_2) obj, flags);
                return K3.o_2.a;
            }
            case 4: {
                ((Integer) obj2).getClass();
                int flags = Q.r.G(1);
                this.controller.drawSubPage(this.activity, (Q.q_2) obj, flags);
                return K3.o_2.a;
            }
            default: {
                ((Integer) obj2).getClass();
                int flags = Q.r.G(1);
                this.controller.drawAppearanceSection(this.activity, (Q.q_2) obj, flags);
                return K3.o_2.a;
            }
        }
    }
}
