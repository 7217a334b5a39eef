/*
 * Replays a SettingsPages.drawSummaryCard call with the composer passed to invoke. The captured
 * arguments are the title, conversation count, storage size, modifier and click handler.
 */
package app.cyvora;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SaveItemContent implements Function2 {
    public final androidx.compose.ui.Modifier $classesModifier;
    public final Integer $conversationCount;
    public final long $storageMb;

    public final Function0 $onClick;

    public final String $title;

    public final SettingsPages this$0;

    public SaveItemContent(SettingsPages settingsPages, String str, Integer num, long j, androidx.compose.ui.Modifier modifier, Function0 function0, int i) {
        this.this$0 = settingsPages;
        this.$title = str;
        this.$conversationCount = num;
        this.$storageMb = j;
        this.$classesModifier = modifier;
        this.$onClick = function0;
    }

    @Override
    public final Object invoke(Object composer, Object i) {
        androidx.compose.runtime.Composer stack = (androidx.compose.runtime.Composer) composer;
        // The mask is the constant 196615 put through updateChangedFlags, so each replay sends the
        // same flags whatever int the constructor got.
        int flags = RecomposeScopeImplKt.updateChangedFlags(196615);
        this.this$0.drawSummaryCard(this.$title, this.$conversationCount, this.$storageMb, this.$classesModifier, this.$onClick, stack, flags);
        return Unit.INSTANCE;
    }
}
