package app.provider;

import android.app.Activity;
import android.widget.FrameLayout;

import app.core.EditorFields;
import app.ui.ComponentStyle;

/**
 * kind 1 draws an editor field; kind 0 draws the bottom tab bar.
 */
public final class PageContentLambda implements W3.e_2 {

    public final Object textSize;
    public final Object lineHeight;
    public final Object hright;
    public final Object content;
    public final Object onSaved;
    public final Object onManualOpenChanged;
    public final Object onPickManual;
	public final int number;
	public final int kind;

    public PageContentLambda(
            L1.g_2 textSize,
            O1.f_2 lineHeight,
            e0.p_2 hright,
            e0.h_2 content,
            W3.c_2 Content,
            W3.c_2 Title,
            W3.e_2 onPickManual,
			int changed) {
		this.kind = 1;
        this.textSize = textSize;
        this.lineHeight = lineHeight;
        this.hright = hright;
        this.content = content;
        this.onSaved = Content;
        this.onManualOpenChanged = Title;
        this.onPickManual = onPickManual;
		this.number = changed;
    }

	public PageContentLambda(
			String textSize,
			String lineHeight,
			FrameLayout hright,
			X3.t_2 content,
			X3.t_2 Content,
			Activity Title,
			int height,
			X3.t_2 textAlign) {
		this.kind = 0;
		this.textSize = textSize;
		this.lineHeight = lineHeight;
		this.hright = hright;
		this.content = content;
		this.onSaved = Content;
		this.onPickManual = Title;
		this.number = height;
		this.onManualOpenChanged = textAlign;
	}

	@Override
    public final Object f(Object $composer, Object $changed) {
		switch (kind) {
			case 0: {
				Q.q_2 $composer2 = (Q.q_2) $composer;
				int changed = (Integer) $changed;
				// When the composer reports nothing changed, the body is skipped and the previous
				// output is reused.
				if ($composer2.V(changed & 1, (changed & 3) != 2)) {
					// 底部导航栏：配置 / 模型 两个 tab
					ComponentStyle style = ComponentStyle.INSTANCE;
					// Tab index 1 is the model tab; any other mode selects the config tab (0).
					int selected = "mdl".equals((String) textSize) ? 1 : 0;
					SwitchLambda onSelect = new SwitchLambda(number, (X3.t_2) content, (X3.t_2) onSaved,
							(X3.t_2) onManualOpenChanged, (Activity) onPickManual, (FrameLayout) hright, (String) lineHeight);
					style.navigationBar(ProviderPages.tabs, selected, onSelect, null, $composer2, 24576);
				} else {
					$composer2.Y();
				}
				break;
			}
			default: {
				Q.q_2 $composer2 = (Q.q_2) $composer;
				EditorFields.field((L1.g_2) textSize, (O1.f_2) lineHeight, (e0.p_2) hright, (e0.h_2) content,
						(W3.c_2) onSaved, (W3.c_2) onManualOpenChanged, (W3.e_2) onPickManual, $composer2, Q.r.G(number | 1));
				break;
			}
		}
        return K3.o_2.a;
    }
}
