package app.ui;

/**
 * One class serves several group bodies, and kind selects which one runs.
 */
public final class ScreenSwitchLambda implements W3.e_2 {
    public final int kind;
    public final Y.e_2 content;

    public ScreenSwitchLambda(int kind, Y.e_2 content) {
        this.kind = kind;
        this.content = content;
    }

    /**
     * The middle argument is ignored, and the field values match the other constructor.
     */
    public ScreenSwitchLambda(Y.e_2 content, int unused, int kind) {
        this.kind = kind;
        this.content = content;
    }

    @Override
    public final Object f(Object composerArg, Object flagsArg) {
        Q.q_2 composer = (Q.q_2) composerArg;
        int intValue = (Integer) flagsArg;
        switch (kind) {
            case 0:
                // When (intValue & 3) == 2 and nothing is forced, the group is skipped with Y.
                if (composer.V(intValue & 1, (intValue & 3) != 2)) {
                    // Wraps this same content in a kind-1 lambda so that it renders inside the
                    // theme.
                    NorrorenTheme.applyTheme(Y.j_2.d(-903248250, new ScreenSwitchLambda(1, content), composer), composer, 6);
                } else {
                    composer.Y();
                }
                return K3.o_2.a;
            case 1:
                if (composer.V(intValue & 1, (intValue & 3) != 2)) {
                    content.f(composer, 0);
                } else {
                    composer.Y();
                }
                return K3.o_2.a;
            case 2:
                if (composer.V(intValue & 1, (intValue & 3) != 2)) {
                    content.f(composer, 6);
                } else {
                    composer.Y();
                }
                return K3.o_2.a;
            case 3:
                // Unlike the other kinds, kinds 3, 6 and the default never check for skipping and
                // always delegate.
                NorrorenTheme.applyTheme(content, composer, Q.r.G(7));
                return K3.o_2.a;
            case 4:
                if (composer.V(intValue & 1, (intValue & 3) != 2)) {
                    content.f(composer, 0);
                } else {
                    composer.Y();
                }
                return K3.o_2.a;
            case 5:
                if (composer.V(intValue & 1, (intValue & 3) != 2)) {
                    content.f(composer, 0);
                } else {
                    composer.Y();
                }
                return K3.o_2.a;
            case 6:
                N.Z_2.a(content, composer, Q.r.G(55));
                return K3.o_2.a;
            default:
                y.m_2.c(content, composer, Q.r.G(7));
                return K3.o_2.a;
        }
    }
}
