package app.ui;

// Composable callback that forwards to a target receiver; kind selects the call.
public final class ActionBinder implements W3.e_2 {
    public final int kind;        // selects the target call
    public final ComponentStyle target;
    public final e0.p_2 modifier;
    public final boolean enabled;
    public final String name;
    public final int size;
    /**
     * Declared as K3.c_2 so that it can hold the Y.e_2 used for Card or the W3.a_2 used for Tile,
     * depending on kind.
     */
    public final K3.c_2 content;
    public final int changed;
    public final int mask;

    /**
     * Kind 0 forwards to Card; the second constructor sets kind 1, which goes to Tile.
     */
    public ActionBinder(ComponentStyle target, e0.p_2 modifier, boolean enabled, String name, int size, Y.e_2 content, int changed, int mask) {
        this.kind = 0;
        this.target = target;
        this.modifier = modifier;
        this.enabled = enabled;
        this.name = name;
        this.size = size;
        this.content = content;
        this.changed = changed;
        this.mask = mask;
    }

    @Override
    public final Object f(Object a, Object b) {
        // Any kind other than 0 takes the Tile path and casts content to W3.a_2.
        switch (kind) {
            case 0: {
                Q.q_2 composer = (Q.q_2) a;
                ((Integer) b).intValue();
                int updatedChanged = Q.r.G(changed | 1);
                Y.e_2 contentArg = (Y.e_2) content;
                int maskArg = mask;
                target.Card(modifier, enabled, name, size, contentArg, composer, updatedChanged, maskArg);
                return K3.o_2.a;
            }
            default: {
                Q.q_2 composer = (Q.q_2) a;
                ((Integer) b).intValue();
                int updatedChanged = Q.r.G(changed | 1);
                W3.a_2 contentArg = (W3.a_2) content;
                int maskArg = mask;
                target.Tile(name, modifier, size, enabled, contentArg, composer, updatedChanged, maskArg);
                return K3.o_2.a;
            }
        }
    }

    public ActionBinder(ComponentStyle target, String name, e0.p_2 modifier, int size, boolean enabled, W3.a_2 content, int changed, int mask) {
        this.kind = 1;
        this.target = target;
        this.name = name;
        this.modifier = modifier;
        this.size = size;
        this.enabled = enabled;
        this.content = content;
        this.changed = changed;
        this.mask = mask;
    }
}
