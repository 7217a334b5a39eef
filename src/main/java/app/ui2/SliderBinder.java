/*
 * Turns slider callbacks from the import settings screen into clamped writes on a shared
 * ImportSession. The kind value, fixed at construction, chooses which fields an invocation writes.
 * Every path changes only the session fields and returns Unit.
 */
package app.ui2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.doll.ImportSession;

/**
 * 导入设置里的滑块回调：kind 0、2 写入 limit（限制在 30..400）；kind 1 同时写入 offsetX/offsetY；
 * kind 3、4 把 0..100 的进度换算成 offsetX/offsetY。偏移都限制在 -0.5..0.5，非有限值记为 0。
 */
public final class SliderBinder implements Function2 {
    public final ImportSession settings;
    public final int kind;

    public SliderBinder(ImportSession settings, int kind) {
        this.kind = kind;
        this.settings = settings;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (kind) {
            case 0: {
                int it = ((Integer) obj).intValue();
                ((Boolean) obj2).booleanValue();
                // Clamps to 30..400, so 10 becomes 30, 500 becomes 400, and 120 stays 120.
                this.settings.limit = Math.max(30, Math.min(400, it));
                return Unit.INSTANCE;
            }
            case 1: {
                float it1 = ((Float) obj).floatValue();
                final float it2 = ((Float) obj2).floatValue();
                ImportSession importSession = this.settings;
                // NaN 与无穷大都不满足 abs <= MAX_VALUE，归零
                importSession.offsetX = Math.abs(it1) <= Float.MAX_VALUE ? Math.max(-0.5f, Math.min(0.5f, it1)) : 0.0f;
                importSession.offsetY = Math.abs(it2) <= Float.MAX_VALUE ? Math.max(-0.5f, Math.min(0.5f, it2)) : 0.0f;
                return Unit.INSTANCE;
            }
            case 2: {
                int it3 = ((Integer) obj).intValue();
                final boolean finished = ((Boolean) obj2).booleanValue();
                // Same clamp as kind 0. The boolean argument has no effect on the stored limit.
                this.settings.limit = Math.max(30, Math.min(400, it3));
                return Unit.INSTANCE;
            }
            case 3: {
                int it4 = ((Integer) obj).intValue();
                ((Boolean) obj2).booleanValue();
                // Maps progress to an offset. Progress 80 gives (80-50)/100 = 0.3, and progress 0
                // gives -0.5; values beyond 0..100 are clamped back to ±0.5.
                float offset = (it4 - 50) / 100.0f;
                this.settings.offsetX = Math.abs(offset) <= Float.MAX_VALUE ? Math.max(-0.5f, Math.min(0.5f, offset)) : 0.0f;
                return Unit.INSTANCE;
            }
            default: {
                int it5 = ((Integer) obj).intValue();
                ((Boolean) obj2).booleanValue();
                // Uses the same mapping as kind 3 but writes the vertical offset. Every kind other
                // than 0 to 3 ends up here.
                float offset = (it5 - 50) / 100.0f;
                this.settings.offsetY = Math.abs(offset) <= Float.MAX_VALUE ? Math.max(-0.5f, Math.min(0.5f, offset)) : 0.0f;
                return Unit.INSTANCE;
            }
        }
    }
}
