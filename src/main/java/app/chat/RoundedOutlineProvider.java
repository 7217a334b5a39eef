/*
 * Supplies an outline with 16dp rounded corners for the view it is set on, recomputed from the
 * view's current width and height each time the outline is requested.
 */
package app.chat;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

import com.norroren.app.ChatActivity;

import app.backdrop.AnimConstants;

import kotlin.jvm.internal.Intrinsics;

/**
 * 将视图轮廓裁成 16dp 圆角矩形。
 */
public final class RoundedOutlineProvider extends ViewOutlineProvider {
    public final ChatActivity activity;

    public RoundedOutlineProvider(ChatActivity chatActivity) {
        this.activity = chatActivity;
    }

    @Override
    public final void getOutline(View view, Outline outline) {
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(outline, "outline");
        // The radius is converted from 16dp with the activity through AnimConstants.dpToPx.
        outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), AnimConstants.dpToPx(activity, 16.0f));
    }
}
