/*
 * A single Function1 whose mode picks the job. Mode 2 draws a crosshair with a centre dot, mode 1
 * sets selection-handle semantics, and mode 0 builds a cached cursor-handle drawer. Any other mode
 * resumes a pending frame awaiter. The stored long key is passed to each job unchanged.
 */
package app.norroren;

import androidx.compose.foundation.text.CursorHandleParts;
import androidx.compose.foundation.text.selection.AndroidSelectionHandles_androidKt;
import androidx.compose.foundation.text.selection.SelectionHandlesKt;
import androidx.compose.ui.draw.CacheDrawScope;
import androidx.compose.ui.graphics.ColorFilter;
import androidx.compose.ui.graphics.ImageBitmap;
import androidx.compose.ui.graphics.drawscope.DrawScope;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import app.ui2.DrawOps;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class DrawLambda implements Function1 {
    public final long key;
    public final int mode;

    public DrawLambda(int mode, long key) {
        this.mode = mode;
        this.key = key;
    }

    @Override
    public final Object invoke(Object drawScope) {
        switch (this.mode) {
            case 2: {
                DrawScope n = (DrawScope) drawScope;
                Intrinsics.checkNotNullParameter(n, "$this$Canvas");
                // The draw size packs the width's float bits in the high 32 bits and the height's
                // in the low 32. Halving each gives the centre, so a 200 by 100 size gives (100,
                // 50).
                float centerX = Float.intBitsToFloat((int) (DrawOps.drawSize(n) >> 32)) / 2.0f;
                float centerY = Float.intBitsToFloat((int) (DrawOps.drawSize(n) & 4294967295L)) / 2.0f;
                // Arm is half the length of each line. At density 2 it is 28 px, so the horizontal
                // line runs from centerX-28 to centerX+28.
                float arm = DrawOps.dpToPx(n, 14);
                float stroke = DrawOps.dpToPx(n, 1.5f);
                // a cross through the center, then a dot on it
                DrawOps.drawLine(n, key, (long) Float.floatToRawIntBits(centerX - arm) << 32 | Float.floatToRawIntBits(centerY) & 4294967295L, (long) Float.floatToRawIntBits(centerX + arm) << 32 | Float.floatToRawIntBits(centerY) & 4294967295L, stroke);
                DrawOps.drawLine(n, key, (long) Float.floatToRawIntBits(centerX) << 32 | Float.floatToRawIntBits(centerY - arm) & 4294967295L, (long) Float.floatToRawIntBits(centerX) << 32 | Float.floatToRawIntBits(centerY + arm) & 4294967295L, stroke);
                float dotRadius = DrawOps.dpToPx(n, 2.5f);
                DrawOps.drawCircle(n, key, dotRadius, (long) Float.floatToRawIntBits(centerX) << 32 | Float.floatToRawIntBits(centerY) & 4294967295L);
                return Unit.INSTANCE;
            }
            case 1: {
                SemanticsPropertyReceiver semantics = (SemanticsPropertyReceiver) drawScope;
                semantics.set(SelectionHandlesKt.getSelectionHandleInfoKey(), DrawValues.cursorHandleInfo(key));
                return Unit.INSTANCE;
            }
            case 0: {
                CacheDrawScope scope = (CacheDrawScope) drawScope;
                // The handle radius is half the cached draw area's width.
                float radius = Float.intBitsToFloat((int) (DrawValues.size(scope) >> 32)) / 2.0f;
                ImageBitmap handleImage = AndroidSelectionHandles_androidKt.createHandleImage(scope, radius);
                // The key and a fixed constant produce the colour filter applied to the handle
                // image.
                ColorFilter colorFilter = DrawValues.tint(key, 5);
                return scope.onDrawWithContent(CursorHandleParts.cursorHandleDrawer(radius, handleImage, colorFilter));
            }
            default: {
                // The callback is invoked only when both it and the continuation are present. A
                // thrown exception becomes a failed Result, so the awaiting coroutine resumes with
                // the error instead of it escaping here.
                FrameAwaiterView awaiter = new FrameAwaiterView(drawScope);
                Function1 onFrame = awaiter.onFrame;
                if (onFrame != null) {
                    Continuation continuation = awaiter.continuation;
                    if (continuation != null) {
                        Object result;
                        try {
                            result = onFrame.invoke(key);
                        } catch (Throwable throwable) {
                            result = ResultKt.createFailure(throwable);
                        }
                        continuation.resumeWith(result);
                    }
                }
                return Unit.INSTANCE;
            }
        }
    }
}
