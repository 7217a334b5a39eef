/*
 * Bundles several two-argument callbacks into one class, selected by the case index fixed at
 * construction. captured holds the one object a case needs and is cast to that case's type: a
 * DollEditor for case 4, a ChatModel for case 6. Only indices 4 and 6 are handled; any other index
 * throws IllegalArgumentException when invoked, not when built. Both handled cases take a Composer
 * as their first argument.
 */
package app.norroren;

import android.app.RemoteAction;
import android.content.Context;
import android.graphics.RectF;
import android.view.textclassifier.TextClassification;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReference;

import app.memory.ChatModel;
import kotlin.Pair;
import kotlin.Unit;
import app.ui2.DollEditor;
import app.events.EventRegistry;
import kotlin.jvm.functions.Function2;
import geometry.MotionEvent2;
import kotlin.jvm.internal.Intrinsics;
import app.provider.ProviderDialogs;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;

public final class MultiCaseFunction2 implements Function2 {
    public final Object captured;
    public final int caseIndex;

    public MultiCaseFunction2(Object p0, int p1) {
        caseIndex = p1;
        captured = p0;
    }

    /**
     * The third argument becomes the case index; the middle one is ignored.
     */
    public MultiCaseFunction2(Object p0, int p1, int p2) {
        caseIndex = p2;
        captured = p0;
    }

    @Override
    public final Object invoke(Object param0, Object param1) {
        int i;
        switch (caseIndex) {
            case 4 -> {
                final Composer arg1 = (Composer) param0;
                // The mask is the fixed value 7 passed through updateChangedFlags, since this case
                // never reads param1.
                i = RecomposeScopeImplKt.updateChangedFlags(7);
                final DollEditor me = (DollEditor) captured;
                me.showSpacer(i, arg1);
                return Unit.INSTANCE;
            }
            case 6 -> {
                final Composer arg1 = (Composer) param0;
                final int changed = ((Integer) param1).intValue();
                // The first flag is whether the low two bits of changed differ from 2; for changed
                // 2 it is false, so the header may be skipped via skipToGroupEnd.
                if (arg1.shouldExecute((changed & 3) != 2, changed & 1)) {
                    final ChatModel use = (ChatModel) captured;
                    ProviderDialogs.defaultInstance.showProviderHeader(use, arg1, 48);
                } else {
                    arg1.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default -> throw new IllegalArgumentException("kind " + caseIndex);
        }
    }
}
