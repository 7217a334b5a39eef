/*
 * Crops one picked image into several covers for a doll, one page per entry in
 * AppPrefs.coverRatios. onCreate reads the doll id, builds a black layout around a CoverPanel with
 * a top bar (cancel, page counter) and a bottom bar (zoom row, previous and main buttons), then
 * launches an image picker once. onActivityResult hands the chosen URI to a TaskRunnable on a
 * worker thread. pageIndex and cropRects are shared state: refreshPageLabels applies the current
 * page's rect to the panel, while saveCroppedCover switches pages temporarily to cut and write one
 * PNG, then restores them. onDestroy recycles the panel's bitmap.
 */
package com.norroren.app;

import app.ui2.TaskRunnable;

import app.backdrop.ThemeTypefaces;
import app.backdrop.TouchFeedbackListener;
import app.backdrop.AnimConstants;
import app.backdrop.ActionClickListener;

import kotlin.jvm.functions.Function0;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import app.crop.CoverZoomAction;
import app.crop.CoverCropListener;
import app.crop.CoverCropListener2;
import app.crop.CoverPanel;

import app.core.DebugLog;
import app.core.OverlayHelper;
import app.core.Closeables;

import app.doll.AppPrefs;

/**
 * 封面图裁剪页。
 *
 * <p>用系统照片选择器（不可用时退回 {@code ACTION_GET_CONTENT}）选一张图，用 {@link CoverPanel}
 * 逐个比例调整裁剪框，裁好的位图以 PNG 存到
 * {@code filesDir/doll/cover_<dollId>_N.png}。
 */
public final class CoverCropActivity extends Activity {

    /**
     * Request code shared by both picker intents; onActivityResult drops results carrying any
     * other code.
     */
    private static final int REQ_PICK = 93;

    public static final int PAGE_COVER = 0;

    /** The first crop page; read where the activity's companion is loaded, as MainActivity.DEFAULT_INDEX. */
    public static final int DEFAULT_INDEX = 0;

    /**
     * Empty means no target doll; onCreate then finishes before building any views, leaving every
     * view field null.
     */
    public String dollId = "";
    // 当前正在调整的比例页
    public int pageIndex;
    // 每页独立的裁剪框
    public final float[][] cropRects = new float[3][];

    public CoverPanel cropView;
    public TextView counterLabel;
    public TextView prevButton;
    public TextView nextButton;

    /**
     * Target size pushed into the panel's viewWidthPadding and viewHeightPadding by applyCropSize;
     * both start at 0 until assigned.
     */
    public int cropWidth;
    public int cropHeight;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        String extra = intent != null
                ? intent.getStringExtra("dh_cover_doll") : null;
        this.dollId = extra != null ? extra : "";

        // With no id the activity exits here; onDestroy's null check on cropView covers this path,
        // since no panel is created.
        if (dollId.length() == 0) {
            DebugLog.warn("NorrorenCoverCrop", "[无目标] 没带 dollId，直接收尾");
            finish();
            return;
        }

        getWindow().setStatusBarColor(Color.BLACK);

        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(Color.BLACK);

        cropView = new CoverPanel(this);
        root.addView(cropView, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT));

        // 顶部：返回 + 页面计数
        LinearLayout topBar = new LinearLayout(this);
        topBar.setOrientation(LinearLayout.HORIZONTAL);
        topBar.setGravity(Gravity.CENTER_VERTICAL);
        TextView backBtn = createCancelButton();
        backBtn.setOnClickListener(new CoverCropListener(this, 2));
        topBar.addView(backBtn);

        TextView title = new TextView(this);
        title.setTypeface(ThemeTypefaces.bold(this));
        title.setTextSize(15f);
        title.setTextColor(Color.WHITE);
        title.setGravity(Gravity.CENTER);
        // Width 0 with weight 1 lets the title take all space left between the two side buttons.
        LinearLayout.LayoutParams titleLp = new LinearLayout.LayoutParams(
                0, FrameLayout.LayoutParams.WRAP_CONTENT, 1f);
        topBar.addView(title, titleLp);
        this.counterLabel = title;
        // An invisible copy of the cancel button still occupies its width, so the centered title
        // sits in the middle of the bar instead of being pushed right by the back button.
        TextView spacer = createCancelButton();
        spacer.setVisibility(View.INVISIBLE);
        topBar.addView(spacer);
        FrameLayout.LayoutParams topLp = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT);
        topLp.topMargin   = AnimConstants.dp(this, 18);
        topLp.leftMargin  = AnimConstants.dp(this, 24);
        topLp.rightMargin = AnimConstants.dp(this, 24);
        root.addView(topBar, topLp);

        topBar.addOnLayoutChangeListener(new CoverCropListener2(this, 1));

        // 底部操作区
        LinearLayout bar = new LinearLayout(this);
        bar.setOrientation(LinearLayout.VERTICAL);
        bar.setGravity(Gravity.CENTER_HORIZONTAL);

        LinearLayout zoomRow = new LinearLayout(this);
        zoomRow.setOrientation(LinearLayout.HORIZONTAL);
        zoomRow.setGravity(Gravity.CENTER);
        // The three zoom buttons differ only in the index given to CoverZoomAction, paired in
        // order with 复位, − and +.
        zoomRow.addView(createActionButton("复位", new CoverZoomAction(this, 0)));
        zoomRow.addView(createActionButton("−", new CoverZoomAction(this, 1)));
        zoomRow.addView(createActionButton("+", new CoverZoomAction(this, 2)));

        bar.addView(zoomRow);

        LinearLayout navRow = new LinearLayout(this);
        navRow.setOrientation(LinearLayout.HORIZONTAL);
        navRow.setGravity(Gravity.CENTER);
        // Built with a null action so createActionButton adds no click listener; the
        // CoverCropListener set next is its only handler.
        TextView pBtn = createActionButton("上一个", null);
        pBtn.setOnClickListener(new CoverCropListener(this, 0));
        navRow.addView(pBtn);
        this.prevButton = pBtn;

        // 主按钮单独做（宽一点）
        TextView mainBtn = new TextView(this);
        mainBtn.setTypeface(ThemeTypefaces.bold(this));
        mainBtn.setTextSize(15f);
        mainBtn.setTextColor(Color.WHITE);
        mainBtn.setGravity(Gravity.CENTER);
        mainBtn.setBackground(AnimConstants.gradientBackground(AnimConstants.accent, this, 12f));
        mainBtn.setOnTouchListener(new TouchFeedbackListener(0));
        // One listener serves this button on every page; refreshPageLabels changes only its text
        // between 下一个比例 and 保存.
        mainBtn.setOnClickListener(new CoverCropListener(this, 1));
        LinearLayout.LayoutParams mainLp = new LinearLayout.LayoutParams(
                AnimConstants.dp(this, 150), AnimConstants.dp(this, 40));
        mainLp.leftMargin  = AnimConstants.dp(this, 10);
        navRow.addView(mainBtn, mainLp);
        this.nextButton = mainBtn;
        LinearLayout.LayoutParams navLp = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        navLp.topMargin = AnimConstants.dp(this, 12);
        bar.addView(navRow, navLp);

        FrameLayout.LayoutParams barLp = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT);
        barLp.gravity      = Gravity.BOTTOM;
        barLp.bottomMargin = AnimConstants.dp(this, 22);
        root.addView(bar, barLp);

        bar.addOnLayoutChangeListener(new CoverCropListener2(this, 0));

        // Called once the views exist, so the counter, previous-button state and panel rect show
        // page 0 before the first frame.
        refreshPageLabels();
        setContentView(root);
        AnimConstants.applyWindowStyle(this);

        // 只在首次创建时弹相册，重建时等待已有结果
        if (savedInstanceState == null) {
            try {
                Intent pick = new Intent("android.provider.action.PICK_IMAGES");
                pick.setType("image/*");
                startActivityForResult(pick, REQ_PICK);
            } catch (ActivityNotFoundException e2) {
                DebugLog.warnWithError("NorrorenCoverCrop", "照片选择器不可用，降级", e2);
                try {
                    Intent legacy = new Intent(Intent.ACTION_GET_CONTENT);
                    legacy.addCategory(Intent.CATEGORY_OPENABLE);
                    legacy.setType("image/*");
                    startActivityForResult(legacy, REQ_PICK);
                } catch (Throwable t) {
                    String msg = "打不开相册：" + t.getMessage();
                    DebugLog.warn("NorrorenCoverCrop", msg);
                    OverlayHelper.showInfoDialog(this, "打开失败", msg);
                    finish();
                }
            } catch (Throwable other) {
                String msg = "打不开相册：" + other.getMessage();
                DebugLog.warn("NorrorenCoverCrop", msg);
                OverlayHelper.showInfoDialog(this, "打开失败", msg);
                finish();
            }
        } else {
            DebugLog.info("NorrorenCoverCrop", "[重建] 不再重弹相册，等待结果");
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQ_PICK) return;
        Uri uri = (data != null) ? data.getData() : null;
        // A cancelled picker and a result without a URI both end the activity, since there is
        // nothing to crop.
        if (resultCode != RESULT_OK || uri == null) {
            DebugLog.info("NorrorenCoverCrop", "[取消] 没选图，直接收尾");
            finish();
            return;
        }
        // 在后台线程处理选中的图片
        final Uri finalUri = uri;
        // Decoding runs on a named worker thread so loading the image stays off the UI thread.
        Thread th = new Thread(
                new TaskRunnable(15, this, finalUri),
                "norroren-cover-decode");
        th.start();
    }

    /** 把 cropWidth/cropHeight 同步到裁剪视图，有变化时重新布局。 */
    public final void applyCropSize() {
        // Comparing first means a repeat call with unchanged sizes neither relayouts nor redraws
        // the panel.
        if (cropView != null
                && (cropView.viewWidthPadding != cropWidth || cropView.viewHeightPadding != cropHeight)) {
            cropView.viewWidthPadding = cropWidth;
            cropView.viewHeightPadding = cropHeight;
            cropView.layoutImage(true);
            cropView.invalidate();
        }
    }

    /** 取当前裁剪区域，存 PNG，返回绝对路径。失败返回 null。 */
    public final String saveCroppedCover(Bitmap orig, int pageIndex) throws IOException {
        // With no panel nothing is cropped and pageIndex is left untouched.
        if (cropView == null) return null;
        // 暂时把 cropView 切到要保存的页取裁剪区域，存完再恢复显示
        int savedPage = this.pageIndex;
        // The visible page's crop fraction is captured before switching, so the finally block can
        // put it back after the target page's preset is applied.
        float[] curRect = cropView.getCropFraction();
        try {
            this.pageIndex = pageIndex;
            float[] r = cropRects[pageIndex];
            cropView.applyAspectPreset(pageIndex, r);
            // frame holds x, y, width and height in the order Bitmap.createBitmap takes them; a
            // zero or negative width or height returns null, and the finally block still restores
            // the page.
            int[] frame = cropView.getCropBounds();
            if (frame[2] <= 0 || frame[3] <= 0) return null;
            Bitmap cropped = Bitmap.createBitmap(orig, frame[0], frame[1], frame[2], frame[3]);
            File dollDir = new File(getFilesDir(), "doll");
            if (!dollDir.exists()) dollDir.mkdirs();
            if (!dollDir.exists()) dollDir.mkdirs();
            // The file name holds the doll's id and a one-based page: page 0 of doll d writes
            // cover_d_1.png and page 2 cover_d_3.png, replacing that doll's earlier file.
            File out = new File(dollDir, "cover_" + dollId + "_" + (pageIndex + 1) + ".png");
            FileOutputStream fos = new FileOutputStream(out);
            try {
                cropped.compress(Bitmap.CompressFormat.PNG, 100, fos);
                fos.flush();
            } catch (Throwable t) {
                Closeables.closeAndSuppress(fos, t);
                throw t;
            }
            fos.close();
            // 裁剪出的新位图用完就回收
            if (cropped != orig) cropped.recycle();
            return out.getAbsolutePath();
        } finally {
            // Runs on every exit, including the null return and a thrown error, putting back the
            // page and rect captured above and refreshing the labels.
            this.pageIndex = savedPage;
            cropView.applyAspectPreset(this.pageIndex, curRect);
            refreshPageLabels();
        }
    }

    // ---------- UI 小辅助 ----------

    public final TextView createActionButton(String label, Function0 action) {
        // Builds a fixed 84×40 dp button with 5 dp side margins; a null action leaves it without a
        // click listener.
        TextView tv = new TextView(this);
        tv.setTypeface(ThemeTypefaces.regular(this));
        tv.setText(label);
        tv.setTextSize(15f);
        tv.setTextColor(Color.WHITE);
        tv.setGravity(Gravity.CENTER);
        tv.setBackground(AnimConstants.roundedBackground(
                10f, 0x14FFFFFF, 0x59FFFFFF, this));
        if (action != null) {
            tv.setOnClickListener(new ActionClickListener(action, 2));
        }
        tv.setOnTouchListener(new TouchFeedbackListener(0));
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                AnimConstants.dp(this, 84), AnimConstants.dp(this, 40));
        lp.leftMargin = lp.rightMargin = AnimConstants.dp(this, 5);
        tv.setLayoutParams(lp);
        return tv;
    }

    /**
     * Sized by padding rather than fixed dimensions; it sets no click listener, so each caller
     * adds one or, like the spacer, none.
     */
    public final TextView createCancelButton() {
        TextView tv = new TextView(this);
        tv.setTypeface(ThemeTypefaces.regular(this));
        tv.setText("取消");
        tv.setTextSize(14f);
        tv.setTextColor(Color.WHITE);
        tv.setGravity(Gravity.CENTER);
        tv.setBackground(AnimConstants.roundedBackground(999f, 0x1AFFFFFF, 0x66FFFFFF, this));
        tv.setPadding(AnimConstants.dp(this, 16), AnimConstants.dp(this, 7),
                AnimConstants.dp(this, 16), AnimConstants.dp(this, 7));
        tv.setOnTouchListener(new TouchFeedbackListener(0));
        return tv;
    }

    /**
     * Rebuilds the counter text and button states from pageIndex, doing nothing until counterLabel
     * exists; with three ratios and pageIndex 1 the label reads 第 2 / 3 次 · 2 列排布 and the main
     * button says 下一个比例, while pageIndex 2 turns it to 保存.
     */
    public final void refreshPageLabels() {
        int total = AppPrefs.coverRatios.length;
        if (counterLabel != null) {
            counterLabel.setText("第 " + (pageIndex + 1) + " / " + total + " 次 · " + (pageIndex + 1) + " 列排布");
            if (prevButton != null) {
                // On the first page the previous button is dimmed to 0.35 alpha and disabled
                // together.
                prevButton.setAlpha(pageIndex <= 0 ? 0.35f : 1f);
                prevButton.setEnabled(pageIndex > 0);
            }
            if (nextButton != null) {
                // 最后一页显示"保存"，其余显示"下一个比例"
                nextButton.setText(pageIndex >= total - 1 ? "保存" : "下一个比例");
            }
            if (cropView != null) {
                // rect 用该页自己的
                int savedPage = pageIndex;
                // Each cropRects entry starts null, so a page with no stored rect passes null to
                // the panel here.
                cropView.applyAspectPreset(savedPage, cropRects[savedPage]);
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Guarded because onCreate can finish before the panel exists; the bitmap is recycled at
        // most once and the field cleared so the panel no longer references it.
        if (cropView != null) {
            Bitmap bitmap = cropView.bitmap;
            if (bitmap != null && !bitmap.isRecycled()) {
                bitmap.recycle();
            }
            cropView.bitmap = null;
        }
    }

    @Override
    public final void finish() {
        super.finish();
        // Applies to each finish call, including the early exits in onCreate and onActivityResult;
        // zero ids suppress the transition when animators are off on API 26 or later.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O
                && !android.animation.ValueAnimator.areAnimatorsEnabled()) {
            overridePendingTransition(0, 0);
        } else {
            overridePendingTransition(2130771993, 2130771994);
        }
    }
}
