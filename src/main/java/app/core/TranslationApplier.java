package app.core;

import android.util.LongSparseArray;
import android.view.translation.TranslationResponseValue;
import android.view.translation.ViewTranslationResponse;

public abstract class TranslationApplier {

    /**
     * 将翻译响应中的文本交给对应节点的回调处理。
     *
     * @param image  当前视图（节点查找源）。
     * @param response 响应集，key 为节点 id。
     */
    public static void applyTranslations(g0.d image, LongSparseArray response) {
        // Each entry is keyed by node id, and missing responses, text, nodes, hooks or functions
        // are skipped quietly.
        int n = response.size();
        for (int i = 0; i < n; i++) {
            long id = response.keyAt(i);
            ViewTranslationResponse res = (ViewTranslationResponse) response.get(id);
            if (res != null) {
                TranslationResponseValue value = F0.k_2.m(res);
                if (value != null) {
                    CharSequence text = value.getText();
                    if (text != null) {
                        // The long key is narrowed to int for the lookup, so ids beyond int range
                        // wrap around.
                        M0.r node = (M0.r) image.g().b((int) id);
                        if (node == null) {
                            continue;
                        }
                        M0.q_2 state = node.a;
                        if (state != null) {
                            Object orDefault = state.d.d.g(M0.l_2.l);
                            if (orDefault == null) {
                                orDefault = null;
                            }
                            M0.a_2 hook = (M0.a_2) orDefault;
                            if (hook != null) {
                                W3.c_2 function = (W3.c_2) hook.b;
                                if (function == null) {
                                    continue;
                                }
                                // The callback's Boolean result is kept in a variable but is not
                                // used afterwards.
                                Boolean ok = (Boolean) function.h(new P0.g_2(text.toString()));
                            }
                        }
                    }
                }
            }
        }
    }
}
