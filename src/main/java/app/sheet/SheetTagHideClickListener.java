/*
 * Saves a chosen provider and model as the current selection and asks the sheet to refresh the
 * rows that show it.
 */
package app.sheet;

import app.backdrop.AnimConstants;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import app.memory.ChatModel;
import app.memory.TextBundle;

import app.doll.AppPrefs;

import kotlin.jvm.internal.Intrinsics;

public final class SheetTagHideClickListener implements View.OnClickListener {
    public final Context context;
    public final TextBundle info;
    public final ChatModel item;
    public final ViewGroup parent;

    public SheetTagHideClickListener(Context context, TextBundle info, ChatModel item, ViewGroup parent) {
        super();
        this.context = context;
        this.info = info;
        this.item = item;
        this.parent = parent;
    }

    @Override
    public final void onClick(View view) {
        String providerId = info.id;
        String modelId = item.id;
        Context context = this.context;
        Intrinsics.checkNotNullParameter(context, "ctx");
        // The two ids are joined by a bar, and a null id is written as empty; commit() writes
        // synchronously, so the write finishes before the refresh below runs.
        AppPrefs.prefs(context).edit().putString("pv_cur", (providerId == null ? "" : providerId) + "|" + (modelId == null ? "" : modelId)).commit();
        // Refresh the sheet rows that show the current selection
        String[] tags = {"feiyu_sheet_model", "feiyu_sheet_think"};
        ViewGroup viewGroup = this.parent;
        if (viewGroup != null) {
            // Each tag is looked up in the parent's subtree; a row that is not found is skipped,
            // and a null parent skips the refresh altogether.
            for (int i = 0; i < 2; i++) {
                View tagged = viewGroup.findViewWithTag(tags[i]);
                if (tagged != null) {
                    AnimConstants.refresh(tagged);
                }
            }
        }
    }
}
