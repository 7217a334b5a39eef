package app.ui;

/** Shared spring and tween specs. */
public abstract class AnimationSpecs {
	/**
	 * Springs take a damping ratio and a stiffness. A ratio of 1.0 means no bounce, and a lower
	 * ratio bounces more.
	 */
	public static final m.V_2 mediumBouncySpring = m.d.l(0.73f, 700f, null, 4);
	public static final m.V_2 noBouncySpring = m.d.l(1.0f, 700f, null, 4);
	public static final m.p0_2 quickFade = m.d.m(90, 6, null);
	public static final m.V_2 snappySpring = m.d.l(0.4f, 900f, null, 4);
	public static final m.V_2 noBounceSnappySpring = m.d.l(1.0f, 900f, null, 4);
	/**
	 * Enter tweens last 260 ms and exit tweens last 180 ms, so exits finish faster.
	 */
	public static final m.p0_2 enterSlideTween = m.d.m(260, 2, m.w_2.b);
	public static final m.p0_2 exitSlideTween = m.d.m(180, 2, m.w_2.c);
	public static final m.p0_2 enterFadeTween = m.d.m(260, 2, m.w_2.b);
	public static final m.p0_2 exitFadeTween = m.d.m(180, 2, m.w_2.c);
	public static final m.V_2 floatingSpring = m.d.l(0.73f, 420f, null, 4);

	static {
		m.d.m(180, 6, null);
	}
}
