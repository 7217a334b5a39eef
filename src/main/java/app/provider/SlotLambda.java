package app.provider;

import android.app.Activity;

public final class SlotLambda implements W3.e_2 {

    public final Object text;
    public final boolean font;
    public final Object weight;
	public final int size;

	public final int lineHeight;

	/**
	 * This constructor always selects the default branch (M.o0_2.g).
	 */
	public SlotLambda(boolean font,
			a1.j_2 weight,
			M.H0 size,
			int textSize) {
		this.lineHeight = 2;
		this.font = font;
		this.text = weight;
		this.weight = size;
		this.size = textSize;
	}

	/**
	 * textAlign picks the branch: 0 draws the config form, 1 calls M.o0_2.e, any other value
	 * M.o0_2.g.
	 */
	public SlotLambda(Object font,
			Object weight,
			boolean size,
			int textSize,
			int textAlign) {
		this.lineHeight = textAlign;
		this.text = font;
		this.font = size;
		this.weight = weight;
		this.size = textSize;
	}

	@Override
    public final Object f(Object $composer, Object $changed) {
		switch (lineHeight) {
			case 0: {
				Q.q_2 $composer2 = (Q.q_2) $composer;
				int changed = (Integer) $changed;
				// When the composer reports nothing changed, the form is skipped and the previous
				// output is reused.
				if ($composer2.V(changed & 1, (changed & 3) != 2)) {
					ProviderConfigForm form = ProviderConfigForm.INSTANCE;
					form.content((Activity) text, (String) weight, font, size, $composer2, 0);
				} else {
					$composer2.Y();
				}
				break;
			}
			case 1: {
				M.o0_2.e((e0.p_2) text, (W3.a_2) weight, font, (Q.q_2) $composer, Q.r.G(size | 1));
				break;
			}
			default: {
				M.o0_2.g(font, (a1.j_2) text, (M.H0) weight, (Q.q_2) $composer, Q.r.G(size | 1));
			}
		}
        return K3.o_2.a;
    }
}
