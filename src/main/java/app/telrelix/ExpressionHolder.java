/*
 * Holds a BubbleController and acts on its expression panel and speech bubble. It can dim the
 * panel's current view, or replace the speech text and relayout the bubble.
 */
package app.telrelix;

import android.widget.ImageView;

public final class ExpressionHolder {
    public final BubbleController controller;

    public ExpressionHolder(BubbleController bubbleController) {
        this.controller = bubbleController;
    }

    /**
     * Dims by disabling the panel's current view and drawing it at half opacity. Undimming
     * restores it to enabled and fully opaque. Nothing happens when there is no panel or no
     * current view.
     */
    public void setViewDimmed(boolean dimmed) {
        ImageView imgEvtButton;
        ExpressionState bubbleExpression = controller.expressionPanel;
        if (bubbleExpression != null && (imgEvtButton = (ImageView) bubbleExpression.current) != null) {
            imgEvtButton.setEnabled(!dimmed);
            imgEvtButton.setAlpha(dimmed ? 0.5f : 1.0f);
        }
    }

    /**
     * Acts only while the speech bubble is visible or pinned. It first removes the pending hide
     * callback so the new text is not dismissed by an older timer. It then lays out the new text
     * at the current maximum width and scale.
     */
    public void applyExpression(String value) {
        BubbleController controller = this.controller;
        BubbleView bubbleView = controller.view;
        if (bubbleView != null && (controller.speechVisible || controller.speechPinned)) {
            controller.handler.removeCallbacks(controller.hideSpeechRunnable);
            float width = bubbleView.speechMaxWidth();
            float scale = bubbleView.speechScale(1.0f);
            SpeechBubble speechBubble = bubbleView.speechBubble;
            speechBubble.text = value;
            speechBubble.relayout(width, scale);
            bubbleView.invalidate();
            // Outside peek mode, the controller's speech height is resized to fit the new text. In
            // peek mode, the speech is marked attached and the peek is shown again at its current
            // level.
            if (!controller.peeking) {
                float currentWidth = bubbleView.speechMaxWidth();
                float currentScale = bubbleView.speechScale(1.0f);
                // Relays out only if there is no layout yet or the maximum width changed since the
                // first relayout above.
                if (speechBubble.layout == null || currentWidth != speechBubble.width) {
                    speechBubble.relayout(currentWidth, currentScale);
                }
                controller.setSpeechHeight(Math.round(speechBubble.measureHeight(currentScale)));
                return;
            }
            controller.speechAttached = true;
            controller.showPeek(controller.peekLevel);
        }
    }
}
