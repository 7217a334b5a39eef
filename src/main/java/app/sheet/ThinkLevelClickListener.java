/*
 * Stores a thinking level picked in the sheet, then runs the settings callback.
 */
package app.sheet;

import app.tasks.ImportDialogContent;

import android.content.Context;
import android.view.View;

import app.doll.AppPrefs;

import kotlin.jvm.internal.Intrinsics;

public final class ThinkLevelClickListener implements View.OnClickListener {
    public final ImportDialogContent settings;

    public final int level;

    public ThinkLevelClickListener(ImportDialogContent settings, int level) {
        this.settings = settings;
        this.level = level;
    }

    @Override
    public final void onClick(View view) {
        ImportDialogContent importDialogContent = settings;
        Context context = (Context) importDialogContent.primary;
        String[] levelNames = AppPrefs.levelNames;
        Intrinsics.checkNotNullParameter(context, "context");
        // Clamps the level to 0..5 before saving, so 7 is stored as 5 and -1 as 0; apply() updates
        // the in-memory prefs at once and writes to disk in the background.
        AppPrefs.prefs(context).edit().putInt("think_level", Math.max(0, Math.min(5, level))).apply();
        // Runs once the in-memory prefs already hold the new level.
        importDialogContent.invoke();
    }
}
