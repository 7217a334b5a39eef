/*
 * Wraps a bubble controller action as a no-argument callback, with the action picked by the
 * constructor's integer. The choices are: reset tap state; prepare an action and open the doll's
 * action route; prepare an action only; request sleep; or, for any other value, report whether the
 * controller's timer is running. Every branch but the last returns Unit, and the last returns a
 * Boolean.
 */
package app.telrelix;

import android.app.Activity;

import app.backdrop.AnimConstants;
import app.telrelix.ClipResolver;
import app.norroren.MessageFormatter;
import app.telrelix.ActionPlayer;
import app.ui.Navigation;

import com.norroren.app.MainActivity;

import kotlin.Unit;

import app.actions.ActionCallback;

import app.anim.Cancelable;

import kotlin.jvm.functions.Function0;

import app.expression.ExpressionRegistry;
import app.expression.PlaybackState;

public final class PetSupplier implements Function0 {
    public final int type;
    public final BubbleController owner;

    public PetSupplier(BubbleController bubbleController, int i) {
        this.type = i;
        this.owner = bubbleController;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        int i = this.type;
        BubbleController bubbleController = this.owner;
        switch (i) {
            case 0:
                bubbleController.resetTapState();
                return unit;
            case 1:
                bubbleController.prepareAction();
                // The route is pushed only when the service's activity is a MainActivity;
                // otherwise the action is just prepared.
                Activity findActivity = AnimConstants.findActivity(bubbleController.service);
                if (!(findActivity instanceof MainActivity)) {
                    findActivity = null;
                }
                MainActivity mainActivity = (MainActivity) findActivity;
                if (mainActivity != null) {
                    // The route name is "doll:action:" followed by the doll id.
                    Navigation.pushRoute(mainActivity, MessageFormatter.concat("doll:action:", bubbleController.doll.id), new ActionCallback(11, mainActivity, bubbleController));
                }
                return unit;
            case 2:
                bubbleController.prepareAction();
                return unit;
            case 3:
                // Play the "sleep" action if possible, otherwise schedule the sleep timer for an hour.
                bubbleController.sleepRequested = true;
                BubbleView bubbleView = bubbleController.view;
                if (bubbleView != null) {
                    ExpressionState fontProviderInfo = bubbleView.expressionState;
                    // The timer fallback is used when there is no expression state, when it is
                    // already active, when no "sleep" expression is registered, or when it has no
                    // clip source.
                    if (fontProviderInfo == null || fontProviderInfo.active || !ExpressionRegistry.has("sleep") || fontProviderInfo.source == null) {
                        bubbleView.sleepTimer.schedule(4, 3600000L);
                    } else {
                        // A null resolution also falls back to the timer. On success the state
                        // switches to the sleep category and is marked playing before the player,
                        // if any, starts the clip.
                        String resolveSemanticText = ((ClipResolver) fontProviderInfo.source).resolveSemanticText("sleep");
                        if (resolveSemanticText != null) {
                            fontProviderInfo.currentCategory = "sleep";
                            fontProviderInfo.current = resolveSemanticText;
                            fontProviderInfo.playbackState = PlaybackState.PLAYING;
                            ActionPlayer importDialogContent = (ActionPlayer) fontProviderInfo.player;
                            if (importDialogContent != null) {
                                importDialogContent.playAction(resolveSemanticText, "sleep");
                            }
                        } else {
                            bubbleView.sleepTimer.schedule(4, 3600000L);
                        }
                    }
                }
                // The view is redrawn whichever path was taken.
                if (bubbleView != null) {
                    bubbleView.invalidate();
                }
                return unit;
            default:
                Cancelable timerHandle = bubbleController.timer;
                // False when no timer handle exists.
                return Boolean.valueOf(timerHandle != null && timerHandle.isRunning());
        }
    }
}
