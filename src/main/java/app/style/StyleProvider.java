package app.style;

import E0.GestureLambda;

public interface StyleProvider extends GestureLambda {
    /** Current style bundle; defaults to {@link RuleCallback#DEFAULT}. */
    default RuleCallback getStyle() {
        return RuleCallback.DEFAULT;
    }
}
