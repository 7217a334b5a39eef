package app.crop;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import app.core.RecordToggleScreen;
import app.telrelix.ActionDispatcher;
import app.ui.NorrorenTheme;

import com.norroren.app.ChatActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The compose layer laid over each activity's whole window, under the app theme (its screens read
 * the theme's colours). Kind 24 (PickFileLauncher.imageFilter, ChatActivity): the chat screen of
 * the activity's ChatView, ChatScreens.MODE_ROOT.drawSettingsSection through ActionDispatcher
 * kind 2. Kind 25 (PickFileLauncher.videoFilter, MainActivity, over its pages, bottom bar, profile
 * drawer and nav host): the floating record button of RecordToggleScreen; kind 26 is that button,
 * the content handed to the theme.
 */
public final class RootContent implements Function2 {
    public final int kind;

    public RootContent(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = ((Integer) changedArg).intValue();
        // Low bits equal to 2 mean no argument changed, so the composer may skip this group.
        if (!composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        switch (this.kind) {
            case 24: {
                // For kind 24 LocalContext must be a ChatActivity, or the cast throws.
                ChatActivity activity = (ChatActivity) composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
                NorrorenTheme.applyTheme(ComposableLambdaKt.rememberComposableLambda(-1318466131, true, new ActionDispatcher(activity.dollView, 2), composer, 54), composer, 6);
                return Unit.INSTANCE;
            }
            case 25:
                // Kind 26 becomes the theme's content, so the record button is drawn inside the
                // theme.
                NorrorenTheme.applyTheme(ComposableLambdaKt.rememberComposableLambda(1640118305, true, new RootContent(26), composer, 54), composer, 6);
                return Unit.INSTANCE;
            // Every kind other than 24 and 25 draws the record button, which is how kind 26
            // reaches it.
            default:
                RecordToggleScreen.RecordToggleContent(0, composer);
                return Unit.INSTANCE;
        }
    }
}
