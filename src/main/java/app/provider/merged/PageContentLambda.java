// Cases of app.provider.PageContentLambda that R8 merged from a library's internals (kind 1: a composable of the library's R8 classes L1.g_2 and O1.f_2, called as app.core.EditorFields.field, which nothing defines); nothing in the app constructs this kind. Moved out unchanged; not compiled.
package app.provider.merged;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.core.EditorFields;

/**
 * This class holds only kind 1, which the constructor always sets; the switch below has no other
 * branch.
 */
abstract class PageContentLambda {
    public PageContentLambda(
            L1.g_2 textSize,
            O1.f_2 lineHeight,
            Modifier hright,
            Alignment content,
            Function1 Content,
            Function1 Title,
            Function2 onPickManual,
			int changed) {
		this.kind = 1;
        this.textSize = textSize;
        this.lineHeight = lineHeight;
        this.hright = hright;
        this.content = content;
        // Content and Title are kept as onSaved and onManualOpenChanged and handed to
        // EditorFields.field in those places.
        this.onSaved = Content;
        this.onManualOpenChanged = Title;
        this.onPickManual = onPickManual;
		this.number = changed;
    }

    void kind1(Object $composer) {
		switch (kind) {
			default: {
				Composer $composer2 = (Composer) $composer;
				// number | 1 sets bit 0 of the changed flags, which forces the restarted call to
				// run its body instead of skipping it.
				EditorFields.field((L1.g_2) textSize, (O1.f_2) lineHeight, (Modifier) hright, (Alignment) content,
						(Function1) onSaved, (Function1) onManualOpenChanged, (Function2) onPickManual, $composer2, RecomposeScopeImplKt.updateChangedFlags(number | 1));
				break;
			}
		}
    }
}
