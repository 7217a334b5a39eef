package app.cyvora;

import app.backdrop.DraftSnapshot;

import kotlin.jvm.functions.Function0;

/**
 * 延迟取值：kind 1 取当前背景色，kind 2 取当前次色（每次调用时读取，跟随取色变化）；
 * kind 3 是 CompositionLocal 的缺省工厂，未提供值时报错。
 */
public final class DefaultProvider implements Function0 {
    public final int kind;

    public DefaultProvider(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        // Any kind other than 1 or 2 falls to default and throws, so kind 3 fails whenever the
        // local is read without a provided value.
        switch (this.kind) {
            case 1:
                return Integer.valueOf(DraftSnapshot.backgroundColor);
            case 2:
                return Integer.valueOf(DraftSnapshot.secondaryColor);
            default:
                throw new IllegalStateException("CompositionLocal value not provided");
        }
    }
}
