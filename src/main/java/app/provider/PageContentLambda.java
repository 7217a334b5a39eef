/*
 * Composable body for the detail page's bottom navigation bar, invoked by Compose with a composer
 * and change flags. It highlights the model tab when the stored tab string is "mdl" and the config
 * tab otherwise. Tab clicks go to a SwitchLambda built from the same view caches, content frame,
 * activity, padding and provider id. Only kind 0 is handled; any other kind throws.
 */
package app.provider;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Ref;

import android.app.Activity;
import android.widget.FrameLayout;

import app.ui.ComponentStyle;

public final class PageContentLambda implements Function2 {

    public final Object textSize;
    public final Object lineHeight;
    public final Object hright;
    public final Object content;
    public final Object onSaved;
    public final Object onManualOpenChanged;
    public final Object onPickManual;
	public final int number;
	public final int kind;

	/**
	 * Argument order follows ProviderPages.createLayout: tab, provider id, content frame, two
	 * view-cache refs, activity, padding, then the third ref.
	 */
	public PageContentLambda(
			String textSize,
			String lineHeight,
			FrameLayout hright,
			Ref.ObjectRef content,
			Ref.ObjectRef Content,
			Activity Title,
			int height,
			Ref.ObjectRef textAlign) {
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
    public final Object invoke(Object $composer, Object $changed) {
		switch (kind) {
			case 0: {
				Composer $composer2 = (Composer) $composer;
				int changed = (Integer) $changed;
				// Runs the body unless the low change bits equal 2 and the composer allows
				// skipping, in which case the previous bar is kept.
				if ($composer2.shouldExecute((changed & 3) != 2, changed & 1)) {
					// 底部导航栏：配置 / 模型 两个 tab
					ComponentStyle style = ComponentStyle.INSTANCE;
					int selected = "mdl".equals((String) textSize) ? 1 : 0;
					SwitchLambda onSelect = new SwitchLambda(number, (Ref.ObjectRef) content, (Ref.ObjectRef) onSaved,
							(Ref.ObjectRef) onManualOpenChanged, (Activity) onPickManual, (FrameLayout) hright, (String) lineHeight);
					style.navigationBar(ProviderPages.tabs, selected, onSelect, null, $composer2, 24576);
				} else {
					$composer2.skipToGroupEnd();
				}
				break;
			}
			default:
				throw new IllegalArgumentException("kind " + kind);
		}
        return Unit.INSTANCE;
    }
}
