/*
 * Every spec is built once when the class loads and is shared by every animation that reads it.
 * Springs take a damping ratio, a stiffness and a visibility threshold (null here). Tweens take a
 * duration in milliseconds, a delay and an easing curve.
 */
package app.ui;

import androidx.compose.animation.core.AnimationSpecKt;
import androidx.compose.animation.core.EasingKt;
import androidx.compose.animation.core.SpringSpec;
import androidx.compose.animation.core.TweenSpec;

/** Shared spring and tween specs. */
public abstract class AnimationSpecs {
	/**
	 * A damping ratio below 1, such as 0.73 or 0.4, lets the value overshoot, while 1.0 settles
	 * without overshoot. Stiffness 900 finishes faster than 700 or 420.
	 */
	public static final SpringSpec mediumBouncySpring = AnimationSpecKt.spring(0.73f, 700f, null);
	public static final SpringSpec noBouncySpring = AnimationSpecKt.spring(1.0f, 700f, null);
	public static final TweenSpec quickFade = AnimationSpecKt.tween(90, 0, EasingKt.getFastOutSlowInEasing());
	public static final SpringSpec snappySpring = AnimationSpecKt.spring(0.4f, 900f, null);
	public static final SpringSpec noBounceSnappySpring = AnimationSpecKt.spring(1.0f, 900f, null);
	/**
	 * Enter tweens run 260 ms with a decelerating curve, and exit tweens run a shorter 180 ms with
	 * an accelerating one.
	 */
	public static final TweenSpec enterSlideTween = AnimationSpecKt.tween(260, 0, EasingKt.getLinearOutSlowInEasing());
	public static final TweenSpec exitSlideTween = AnimationSpecKt.tween(180, 0, EasingKt.getFastOutLinearInEasing());
	public static final TweenSpec enterFadeTween = AnimationSpecKt.tween(260, 0, EasingKt.getLinearOutSlowInEasing());
	public static final TweenSpec exitFadeTween = AnimationSpecKt.tween(180, 0, EasingKt.getFastOutLinearInEasing());
	public static final SpringSpec floatingSpring = AnimationSpecKt.spring(0.73f, 420f, null);

	static {
		AnimationSpecKt.tween(180, 0, EasingKt.getFastOutSlowInEasing());
	}
}
