package app.ui;

/**
 * Holds the arguments for one TextInput call and replays them when composed. The low bit of
 * paddingStart is forced on before it is passed as the changed flags.
 */
public final class SwipeContentCallback implements W3.e_2 {
    public final ComponentStyle host;
    public final String title;
    public final W3.c_2 onEvent;
    public final e0.p_2 scope;
    public final String key;
    public final String name;
    public final boolean enabled;
    public final boolean visible;
    public final int width;
    public final int height;
    public final Y.e_2 shape;
    public final int paddingStart;
    public final int paddingEnd;

    public SwipeContentCallback(ComponentStyle host, String title, W3.c_2 onEvent, e0.p_2 scope, String key, String name, boolean enabled, boolean visible, int width, int height, Y.e_2 shape, int paddingStart, int paddingEnd) {
        this.host = host;
        this.title = title;
        this.onEvent = onEvent;
        this.scope = scope;
        this.key = key;
        this.name = name;
        this.enabled = enabled;
        this.visible = visible;
        this.width = width;
        this.height = height;
        this.shape = shape;
        this.paddingStart = paddingStart;
        this.paddingEnd = paddingEnd;
    }

    @Override
    public final Object f(Object composerArg, Object flagsArg) {
        Q.q_2 content = (Q.q_2) composerArg;
        ((Integer) flagsArg).getClass();
        ComponentStyle cardStyle = this.host;
        String title = this.title;
        W3.c_2 onEvent = this.onEvent;
        e0.p_2 modifier = this.scope;
        String key = this.key;
        String questName = this.name;
        boolean enabled = this.enabled;
        boolean visible = this.visible;
        int width = this.width;
        int height = this.height;
        Y.e_2 handler = this.shape;
        cardStyle.TextInput(title, onEvent, modifier, key, questName, enabled, visible, width, height, handler, content, Q.r.G(this.paddingStart | 1), this.paddingEnd);
        return K3.o_2.a;
    }
}
