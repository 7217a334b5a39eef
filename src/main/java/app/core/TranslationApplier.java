/*
 * Applies translated text from a translation response to Compose semantics nodes. For each id it
 * reads the android:text value and looks up the current node by the id narrowed to int. If the
 * node's unmerged config holds a SetTextSubstitution action with a non-null function, that
 * function is invoked with the text. A missing response, value, text, node or action skips that
 * entry.
 */
package app.core;

import android.util.LongSparseArray;
import android.view.translation.TranslationResponseValue;
import android.view.translation.ViewTranslationResponse;

import androidx.compose.ui.contentcapture.AndroidContentCaptureManager;
import androidx.compose.ui.semantics.AccessibilityAction;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsConfigurationKt;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsNodeWithAdjustedBounds;
import androidx.compose.ui.text.AnnotatedString;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

public abstract class TranslationApplier {

    /**
     * 将翻译响应中的文本交给对应节点的回调处理。
     *
     * @param image  当前视图（节点查找源）。
     * @param response 响应集，key 为节点 id。
     */
    public static void applyTranslations(AndroidContentCaptureManager image, LongSparseArray response) {
        int n = response.size();
        // Entries are walked by index. keyAt gives the node id and get(id) its response, so a null
        // response just skips that id.
        for (int i = 0; i < n; i++) {
            long id = response.keyAt(i);
            ViewTranslationResponse res = (ViewTranslationResponse) response.get(id);
            if (res != null) {
                TranslationResponseValue value = res.getValue("android:text");
                if (value != null) {
                    CharSequence text = value.getText();
                    if (text != null) {
                        // The map of current nodes is keyed by int, so the long id is narrowed
                        // with a cast before the lookup.
                        SemanticsNodeWithAdjustedBounds node = (SemanticsNodeWithAdjustedBounds) image.getCurrentSemanticsNodes$ui().get((int) id);
                        if (node == null) {
                            continue;
                        }
                        SemanticsNode state = node.getSemanticsNode();
                        if (state != null) {
                            Object orDefault = SemanticsConfigurationKt.getOrNull(state.getUnmergedConfig$ui(), SemanticsActions.INSTANCE.getSetTextSubstitution());
                            if (orDefault == null) {
                                orDefault = null;
                            }
                            AccessibilityAction hook = (AccessibilityAction) orDefault;
                            if (hook != null) {
                                Function1 function = (Function1) hook.getAction();
                                if (function == null) {
                                    continue;
                                }
                                // The translated text is passed as a plain AnnotatedString built
                                // with an empty annotation list, so it carries no span styles.
                                Boolean ok = (Boolean) function.invoke(new AnnotatedString(text.toString(), CollectionsKt.emptyList()));
                            }
                        }
                    }
                }
            }
        }
    }
}
