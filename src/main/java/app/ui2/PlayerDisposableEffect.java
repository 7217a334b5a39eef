package app.ui2;

import androidx.compose.runtime.DisposableEffectResult;
import androidx.compose.runtime.MutableState;

import anim.engine.AnimationEngine;
import com.norroren.app.MainActivity;
import kotlin.jvm.functions.Function1;

/**
 * DisposableEffect of the action editor's media player (kind 6): while the player is in the
 * composition each new frame it reports bumps the playerTime state on the UI thread so the preview
 * redraws; when it leaves, playback stops and the player is released.
 */
public final class PlayerDisposableEffect implements Function1, DisposableEffectResult {
    public final AnimationEngine player;
    public final MainActivity activity;
    public final MutableState playerTime;
    public final MutableState playing;
    public final int kind;

    public PlayerDisposableEffect(AnimationEngine player, MainActivity activity, MutableState playerTime, MutableState playing, int kind) {
        this.player = player;
        this.activity = activity;
        this.playerTime = playerTime;
        this.playing = playing;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object scope) {
        if (this.player != null) {
            // Each frame the player reports bumps playerTime through the Refresher, which is what
            // redraws the preview.
            this.player.setListener(new Refresher(this.playerTime, 0));
        }
        // Returning this as the effect result makes dispose run when the effect leaves the
        // composition.
        return this;
    }

    @Override
    public final void dispose() {
        if (this.player != null) {
            // The listener is cleared before pause and release, so the released player no longer
            // writes to playerTime.
            this.player.setListener(null);
            this.player.pause();
            this.player.release();
        }
        // The playing flag is cleared even without a player, so it never stays set after the page
        // leaves.
        this.playing.setValue(Boolean.FALSE);
    }
}
