package com.norroren.app;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.core.DebugLog;
import app.crop.BackgroundCropListener;
import app.crop.BackgroundCropListener2;
import app.crop.CropView;
import app.ui2.TaskRunnable;

/**
 * Chat background crop screen: picks an image, lets the user pan and zoom it under the crop frame,
 * and saves the cropped part as the global chat background ("chat_bg").
 */
public final class BackgroundCropActivity extends Activity {
    /** Request code of the image picker. */
    public static final int DEFAULT_INDEX = 94;
    /** Start flags of the picker fallback. */
    public static final int FLAGS = 0;

    public CropView cropView;
    /** Space kept clear above and below the crop frame for the bars. */
    public int topInset;
    public int bottomInset;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setStatusBarColor(Color.BLACK);

        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(Color.BLACK);
        cropView = new CropView(this);
        root.addView(cropView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT));

        LinearLayout topBar = new LinearLayout(this);
        topBar.setOrientation(LinearLayout.HORIZONTAL);
        topBar.setGravity(Gravity.CENTER_VERTICAL);
        topBar.addView(button("取消", 0, false));
        TextView title = new TextView(this);
        title.setText("裁剪聊天背景");
        title.setTextSize(15f);
        title.setTextColor(Color.WHITE);
        title.setGravity(Gravity.CENTER);
        topBar.addView(title, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
        topBar.addView(button("保存", 4, true));
        FrameLayout.LayoutParams topLp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT);
        topLp.topMargin = dp(18);
        topLp.leftMargin = dp(24);
        topLp.rightMargin = dp(24);
        root.addView(topBar, topLp);
        topBar.addOnLayoutChangeListener(new BackgroundCropListener2(this, 0));

        LinearLayout zoomRow = new LinearLayout(this);
        zoomRow.setOrientation(LinearLayout.HORIZONTAL);
        zoomRow.setGravity(Gravity.CENTER);
        zoomRow.addView(button("复位", 1, false));
        zoomRow.addView(button("−", 2, false));
        zoomRow.addView(button("+", 3, false));
        FrameLayout.LayoutParams barLp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT);
        barLp.gravity = Gravity.BOTTOM;
        barLp.bottomMargin = dp(22);
        root.addView(zoomRow, barLp);
        zoomRow.addOnLayoutChangeListener(new BackgroundCropListener2(this, 1));

        setContentView(root);

        if (savedInstanceState == null) {
            try {
                Intent pick = new Intent("android.provider.action.PICK_IMAGES");
                pick.setType("image/*");
                startActivityForResult(pick, DEFAULT_INDEX);
            } catch (ActivityNotFoundException e) {
                try {
                    Intent legacy = new Intent(Intent.ACTION_GET_CONTENT);
                    legacy.addCategory(Intent.CATEGORY_OPENABLE);
                    legacy.setType("image/*");
                    startActivityForResult(legacy, DEFAULT_INDEX);
                } catch (Throwable t) {
                    DebugLog.warnWithError("NorrorenCrop", "打不开相册", t);
                    finish();
                }
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != DEFAULT_INDEX) {
            return;
        }
        Uri uri = data != null ? data.getData() : null;
        if (resultCode != RESULT_OK || uri == null) {
            finish();
            return;
        }
        new Thread(new TaskRunnable(13, this, uri), "norroren-bg-decode").start();
    }

    /** Passes the insets to the crop view and lays its frame out again. */
    public final void updateCropArea() {
        if (cropView != null && (cropView.topInset != topInset || cropView.bottomInset != bottomInset)) {
            cropView.topInset = topInset;
            cropView.bottomInset = bottomInset;
            cropView.layoutCropRect(true);
            cropView.invalidate();
        }
    }

    private TextView button(String label, int action, boolean primary) {
        TextView tv = new TextView(this);
        tv.setText(label);
        tv.setTextSize(15f);
        tv.setTextColor(Color.WHITE);
        tv.setGravity(Gravity.CENTER);
        GradientDrawable bg = new GradientDrawable();
        bg.setCornerRadius(dp(10));
        bg.setColor(primary ? 0xFF5B7CFA : 0x14FFFFFF);
        bg.setStroke(dp(1), primary ? 0xFF5B7CFA : 0x59FFFFFF);
        tv.setBackground(bg);
        tv.setOnClickListener(new BackgroundCropListener(this, action));
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(dp(72), dp(40));
        lp.leftMargin = lp.rightMargin = dp(5);
        tv.setLayoutParams(lp);
        return tv;
    }

    private int dp(float value) {
        return Math.round(value * getResources().getDisplayMetrics().density);
    }
}
