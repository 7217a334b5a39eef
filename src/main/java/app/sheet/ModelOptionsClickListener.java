/*
 * Toggles an inline list of model choices under one row of a sheet. The shared PickFileResult
 * records which container and which one-element flag array are currently open, so among listeners
 * that share it, opening one list closes the previous one. A click first closes any other open
 * list, then either closes its own list or refills it with one TextView per ChatModel in the
 * TextBundle's tags. The model whose id equals config.secondary is shown in the accent color with
 * an icon and a selected background. Each row hands its click to a SheetTagHideClickListener.
 */
package app.sheet;

import android.util.TypedValue;
import app.tasks.ImportDialogContent;

import app.backdrop.ChatUtils;
import app.backdrop.ThemeTypefaces;
import app.backdrop.TouchFeedbackListener;
import app.backdrop.AnimConstants;

import app.files.PickFileResult;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

import app.memory.ChatModel;
import app.memory.TextBundle;

public final class ModelOptionsClickListener implements View.OnClickListener {
    /**
     * Holds the state shared across the sheet's listeners: the open container and its flag array.
     */
    public final PickFileResult selection;
    public final LinearLayout container;
    /**
     * A one-element array used as a mutable open flag; the same array is stored in
     * selection.activeFlags so that another listener can clear it.
     */
    public final boolean[] flags;
    public final TextBundle modelInfo;
    public final ImportDialogContent config;
    public final Context context;
    public final ViewGroup parent;

    public ModelOptionsClickListener(PickFileResult selection, LinearLayout container, boolean[] flags, TextBundle modelInfo, ImportDialogContent config, Context context, ViewGroup parent) {
        super();
        this.selection = selection;
        this.container = container;
        this.flags = flags;
        this.modelInfo = modelInfo;
        this.config = config;
        this.context = context;
        this.parent = parent;
    }

    @Override
    public final void onClick(View view) {
        LinearLayout openContainer = (LinearLayout) this.selection.activeContainer;
        LinearLayout ownContainer = this.container;
        // Close another open option list first
        if (openContainer != null && openContainer != ownContainer) {
            AnimConstants.fadeOut(openContainer);
            openContainer.removeAllViews();
            // Resets the other list's flag so that its next click reopens the list rather than
            // trying to close it.
            boolean[] openFlags = (boolean[]) this.selection.activeFlags;
            if (openFlags != null) {
                openFlags[0] = false;
            }
            this.selection.activeContainer = null;
            this.selection.activeFlags = null;
        }
        boolean[] ownFlags = this.flags;
        // A second click on an already open list closes it and clears the shared record, so no
        // other listener later tries to close it again.
        if (ownFlags[0]) {
            ownFlags[0] = false;
            this.selection.activeContainer = null;
            this.selection.activeFlags = null;
            AnimConstants.fadeOut(ownContainer);
            ownContainer.removeAllViews();
            return;
        }
        ownFlags[0] = true;
        this.selection.activeContainer = ownContainer;
        this.selection.activeFlags = ownFlags;
        // Visibility 0 is View.VISIBLE; a hidden container is shown at alpha 0 so the fade below
        // starts from transparent.
        if (ownContainer.getVisibility() != 0) {
            ownContainer.setVisibility(View.VISIBLE);
            ownContainer.setAlpha(0.0f);
        }
        // Cancels any animation still running on the container before starting the 180 ms fade-in.
        ownContainer.animate().cancel();
        ownContainer.animate().alpha(1.0f).setDuration(180L).setInterpolator(AnimConstants.interpolator).start();
        // Rows are rebuilt on every open, so a changed model list or selection appears without
        // stale children.
        ownContainer.removeAllViews();
        TextBundle pVInfo = this.modelInfo;
        for (ChatModel modelDescriptor : (ArrayList<ChatModel>) pVInfo.tags) {
            TextBundle info = this.modelInfo;
            ChatModel model = modelDescriptor;
            String selectedModel = (String) this.config.secondary;
            // Matching is by id; config.secondary must be non-null here, or the equals call
            // throws.
            boolean isActive = selectedModel.equals(model.id);
            String modelLabel = model.name;
            Context ctx = this.context;
            SheetTagHideClickListener hideListener = new SheetTagHideClickListener(ctx, info, model, this.parent);
            TextView v = new TextView(ctx);
            v.setTypeface(ThemeTypefaces.regular(ctx));
            v.setText((CharSequence)modelLabel);
            v.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12.0f);
            v.setTextColor(isActive ? AnimConstants.accentColor : AnimConstants.textColor);
            if (isActive) {
                // Only the active row gets the leading icon, tinted with its own current text
                // color.
                ChatUtils.setIcon(v, 2131165315, v.getCurrentTextColor(), 13.0f, 5);
            }
            v.setSingleLine(true);
            v.setEllipsize(TextUtils.TruncateAt.END);
            v.setBackground(AnimConstants.roundedBackground(isActive ?
                                                                                    AnimConstants.selectedBackgroundColor : AnimConstants.backgroundColor(), ctx, 8.0f));
            // Uses 22 dp of left padding against 12 dp on the right; together with single-line
            // text and an end ellipsis, each name stays on one row.
            int hPad = AnimConstants.dp(ctx, 22.0f);
            int vPad = AnimConstants.dp(ctx, 9.0f);
            int rPad = AnimConstants.dp(ctx, 12.0f);
            int bPad = AnimConstants.dp(ctx, 9.0f);
            v.setPadding(hPad, vPad, rPad, bPad);
            // The values -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height, with a 4 dp gap
            // above each row.
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(-1, -2);
            lp.topMargin = AnimConstants.dp(ctx, 4.0f);
            v.setLayoutParams((ViewGroup.LayoutParams) lp);
            v.setClickable(true);
            // Tapping a row stores this provider and model as the current pair and refreshes the
            // sheet rows tagged for them.
            v.setOnClickListener((View.OnClickListener)hideListener);
            v.setOnTouchListener((View.OnTouchListener)new TouchFeedbackListener(0));
            ownContainer.addView((View)v);
        }
    }
}
