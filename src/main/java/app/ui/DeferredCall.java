/*
 * Replays one of two deferred composable calls with the Composer passed to invoke. Kind 0 draws
 * ComponentStyle.BodyText, and every other kind runs NavHostManager.NavHostContent. The three
 * object fields and two ints change role with the kind, so the constructor's argument order must
 * follow the branch that will read them.
 */
package app.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import android.app.Activity;
import app.norroren.nav.NavHostManager;
import java.util.HashMap;
import app.navigation.NavRoute;
import androidx.compose.ui.Modifier;
import java.lang.Long;

public final class DeferredCall implements Function2 {
    // Selects which deferred call invoke() performs.
    public final /* synthetic */ int kind;
    public final Object receiver;
    public final Object firstArg;
    public final Object secondArg;
    public final Object thirdArg;
    /**
     * firstInt is the changed mask for kind 0 but a plain argument of NavHostContent otherwise.
     * secondInt is the reverse: it is passed last to BodyText in kind 0 and serves as the mask in
     * the fallback.
     */
    public final int firstInt;
    public final int secondInt;

    public /* synthetic */ DeferredCall(Object receiver, Object firstArg, Object secondArg, Object thirdArg, int firstInt, int secondInt, int kind) {
        this.kind = kind;
        this.receiver = receiver;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.thirdArg = thirdArg;
        this.firstInt = firstInt;
        this.secondInt = secondInt;
    }

    @Override // Function2
    public final Object invoke(Object p1, Object p2) {
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) p1;
                ((Number) p2).intValue();
                // E.g. a firstInt of 4 becomes 5 after the OR, so the lowest bit is always set
                // before updateChangedFlags.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.firstInt | 1);
                ((ComponentStyle) this.receiver).BodyText((String) this.firstArg, (Modifier) this.secondArg, (Long) this.thirdArg, composer, updateChangedFlags, this.secondInt);
                return Unit.INSTANCE;
            }
            default: {
                // Fallback casts: firstArg must be an Activity, secondArg a NavRoute and thirdArg
                // a HashMap, whereas kind 0 needs a String, a Modifier and a Long.
                Composer composer = (Composer) p1;
                ((Number) p2).intValue();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.secondInt | 1);
                ((NavHostManager) this.receiver).NavHostContent((Activity) this.firstArg, (NavRoute) this.secondArg, (HashMap) this.thirdArg, this.firstInt, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
        }
    }
}
