/*
 * Composable slot dispatched on the value in lineHeight: 0 renders the provider edit form through
 * ProviderDialogs, 1 draws a SelectionHandleIcon, and any other value draws a
 * TextFieldSelectionHandle. The Object fields hold different types per branch, and invoke casts
 * them to match. The form branch honours Compose skipping, while the other two forward adjusted
 * change flags.
 */
package app.provider;

import android.app.Activity;

import androidx.compose.foundation.text.selection.AndroidSelectionHandles_androidKt;
import androidx.compose.foundation.text.selection.TextFieldSelectionManager;
import androidx.compose.foundation.text.selection.TextFieldSelectionManagerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.style.ResolvedTextDirection;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SlotLambda implements Function2 {

    public final Object text;
    public final boolean font;
    public final Object weight;
	public final int size;

	public final int lineHeight;

	/**
	 * This constructor always selects the default branch (TextFieldSelectionHandle).
	 */
	public SlotLambda(boolean font,
			ResolvedTextDirection weight,
			TextFieldSelectionManager size,
			int textSize) {
		this.lineHeight = 2;
		this.font = font;
		this.text = weight;
		this.weight = size;
		this.size = textSize;
	}

	/**
	 * textAlign picks the branch: 0 draws the config form, 1 calls SelectionHandleIcon, any other value
	 * TextFieldSelectionHandle.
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
    public final Object invoke(Object $composer, Object $changed) {
		switch (lineHeight) {
			case 0: {
				Composer $composer2 = (Composer) $composer;
				int changed = (Integer) $changed;
				// Runs the form unless the low change bits equal 2 and the composer allows
				// skipping.
				if ($composer2.shouldExecute((changed & 3) != 2, changed & 1)) {
					ProviderDialogs form = ProviderDialogs.INSTANCE;
					// In this branch text is the activity, weight the provider id and size the
					// bottom padding, and 0 is passed as the change flags.
					form.showProviderEditor((Activity) text, (String) weight, font, size, $composer2, 0);
				} else {
					$composer2.skipToGroupEnd();
				}
				break;
			}
			case 1: {
				// Here size holds the caller's change flags; OR-ing in 1 sets the lowest bit
				// before updateChangedFlags adjusts them.
				AndroidSelectionHandles_androidKt.SelectionHandleIcon((Modifier) text, (Function0) weight, font, (Composer) $composer, RecomposeScopeImplKt.updateChangedFlags(size | 1));
				break;
			}
			default: {
				TextFieldSelectionManagerKt.TextFieldSelectionHandle(font, (ResolvedTextDirection) text, (TextFieldSelectionManager) weight, (Composer) $composer, RecomposeScopeImplKt.updateChangedFlags(size | 1));
			}
		}
        return Unit.INSTANCE;
    }
}
