/*
 * Supplies a renderer field on demand. Selector 0 yields blurRadius, and any other selector yields
 * the visible flag, both boxed.
 */
package app.telrelix;

import kotlin.jvm.functions.Function0;

public final class FieldSource implements Function0 {
    public final int field;
    public final NorrorenRenderer owner;

    public FieldSource(NorrorenRenderer owner, int field) {
        this.field = field;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        switch (field) {
            case 0:
                return owner.blurRadius;
            default:
                return owner.visible;
        }
    }

}
