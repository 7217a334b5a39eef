package app.core2;

import anim.engine.AnimatedImageEngine;
import anim.engine.LottieEngine;
import anim.engine.SpriteEngine;

import kotlin.jvm.functions.Function0;

/**
 * 动画引擎工厂：kind 7 位图精灵，8 Lottie，其他值为动图引擎；每次调用新建一个引擎。
 */
public final class EngineFactory implements Function0 {
    public final int kind;

    public EngineFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        // Any kind other than 7 or 8 gets an animated-image engine, never null.
        switch (this.kind) {
            case 7:
                return new SpriteEngine();
            case 8:
                return new LottieEngine();
            default:
                return new AnimatedImageEngine();
        }
    }
}
