// Cases of app.ui2.TaskRunnable that R8 merged from library internals (kind 11: Compose ui's AndroidContentCaptureManager handing ViewTranslation responses to its internal onVirtualViewTranslationResponses$ui through the ViewTranslationHelperMethods object, g0.d and app.core.J5; kind 12: a font-loading callback posted with the loaded Typeface, R0.e_2); nothing in the app constructs these kinds. Moved out unchanged; not compiled.
package app.ui2.merged;

import android.graphics.Typeface;
import android.util.LongSparseArray;

abstract class TaskRunnable {
    void kinds11and12() {
        // Kinds other than 11 and 12 match no case and return without doing anything.
        switch (this.kind) {
            case 11:
                // For kind 11 the payload must be a LongSparseArray, and for kind 12 a Typeface.
                // Any other type fails the cast.
                app.core.J5.a((g0.d) this.target, (LongSparseArray) this.payload);
                return;
            case 12:
                ((R0.e_2) this.target).k((Typeface) this.payload);
                return;
        }
    }
}
