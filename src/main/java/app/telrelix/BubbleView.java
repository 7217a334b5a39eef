package app.telrelix;

import android.content.Context;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.PowerManager;
import android.os.SystemClock;
import android.text.TextPaint;
import android.view.View;

import app.anim.PetAnimator;
import app.doll.SpriteSpec;
import app.telrelix.PetFrameTask;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * The pet's overlay view: the doll sprite drawn through a deformable bitmap mesh (or the action
 * renderer while an action plays), with the speech bubble above it. Motion state (jump, landing,
 * blink, gaze, idle transforms, drag lift and tilt) is advanced by the frame task
 * (PetFrameTask kind 14) and read back when drawing.
 */
public final class BubbleView extends View {
    /** Read by OverlayManager to make sure this class is initialised before windows are built. */
    public static final int INIT_MARKER = 1;

    // Mesh grid used for the sprite: 28 x 36 cells.
    public static final int MESH_W = 28;
    public static final int MESH_H = 36;

    public NorrorenRenderer renderer;
    public ExpressionState expressionState;
    public final SpeechBubble speechBubble;
    public final PetAnimator animator;
    public final PetAnimator gaze;
    public final SleepTimer sleepTimer;
    public final PetFrameTask frameTask;
    public final Paint paint;
    public final float[] meshVerts;
    public final float[] scratch;

    public String dollId;
    public String rendererDollId;
    public Bitmap sprite;
    public boolean noSprite;
    public int effectMode;
    public float fallSpeed;
    public int bubbleWidth;
    public Function1 widthCallback;
    public long idleSince;
    public long frameStartTime;
    public boolean needsRedraw;
    public boolean screenOff;
    public boolean inBackground;
    public float peekOffset;

    private float scaleFactor = 1.0f;
    private boolean flipped;
    private int sizePercent = 100;
    private float sizeOffsetX;
    private float sizeOffsetY;
    private int bubbleHeight;
    private int sleepState;

    // Motion state stepped by the frame task.
    private Runnable screenTick;
    private boolean lowPower;
    private long lastFrame;
    private boolean animating;
    private float phase;
    private float jumpT = -1.0f;
    private float landT = -1.0f;
    private boolean dragging;
    private float dragLift;
    private float dragVx;
    private float tilt;
    private int expression;
    private long exprStartAt;
    private long exprDuration;
    private float blinkT = -1.0f;
    private float blinkElapsed = -1.0f;
    private float blinkCountdown = 3.0f;
    private boolean peek;
    private float lean;
    private int idleAction;
    private float idleNextIn = 5.0f;
    private float idleScaleY = 1.0f;
    private float idleLiftPx;
    private float idleEyeScale = 1.0f;
    private float idleTilt;
    private float gazeValue;
    private float gazeTarget;
    private float gazeCountdown = 4.0f;
    private boolean touchBusy;
    private Function0 snapActiveCheck;
    private Object actionViewportChanged;
    private ScreenReceiver screenReceiver;

    public BubbleView(Context context) {
        super(context);
        Paint fill = new Paint(Paint.ANTI_ALIAS_FLAG);
        fill.setColor(0xF2FFFFFF);
        fill.setStyle(Paint.Style.FILL);
        Paint stroke = new Paint(Paint.ANTI_ALIAS_FLAG);
        stroke.setColor(0x33000000);
        stroke.setStyle(Paint.Style.STROKE);
        stroke.setStrokeWidth(dp(1.0f));
        TextPaint text = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        text.setColor(0xFF333333);
        text.setTextSize(dp(14.0f));
        this.speechBubble = new SpeechBubble(fill, stroke, text);
        this.animator = new PetAnimator(this);
        // The gaze and the animator are the same object, so anything set through one is seen
        // through the other.
        this.gaze = this.animator;
        this.sleepTimer = new SleepTimer(this);
        this.frameTask = new PetFrameTask(this, 14);
        Paint spritePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        spritePaint.setFilterBitmap(true);
        this.paint = spritePaint;
        // drawBitmapMesh needs (MESH_W + 1) x (MESH_H + 1) vertices with an x and a y each: 29 *
        // 37 * 2 = 2146 floats.
        this.meshVerts = new float[(MESH_W + 1) * (MESH_H + 1) * 2];
        this.scratch = new float[4];
        // Seeded here so the first frame's time step is measured from construction, not from zero.
        this.lastFrame = SystemClock.uptimeMillis();
    }

    public final float dp(float value) {
        return value * getResources().getDisplayMetrics().density;
    }

    // ---- sprite and size ----

    public final void setSprite(Bitmap bitmap) {
        this.sprite = bitmap;
        requestLayout();
        invalidate();
    }

    public final void setScaleFactor(float scale) {
        // A zero or negative scale falls back to 1. The bubble is told the same scale.
        this.scaleFactor = scale > 0.0f ? scale : 1.0f;
        this.speechBubble.scale = this.scaleFactor;
        requestLayout();
        invalidate();
    }

    public final void setFlipped(boolean flip) {
        this.flipped = flip;
        invalidate();
    }

    public final void applySize(SpriteSpec spec) {
        // The size is kept within 30..400.
        this.sizePercent = Math.max(30, Math.min(400, spec.size));
        this.sizeOffsetX = spec.offsetX;
        this.sizeOffsetY = spec.offsetY;
        requestLayout();
        invalidate();
    }

    public final void applySizeSpec(SpriteSpec spec) {
        applySize(spec);
    }

    /** Sprite box width in px: 120 dp at scale 1, following the sprite's aspect ratio. */
    public final int spriteWidth() {
        float base = dp(120.0f) * this.scaleFactor;
        Bitmap bitmap = this.sprite;
        if (bitmap != null && bitmap.getHeight() > 0 && bitmap.getWidth() > 0) {
            // Only the narrower side shrinks; the longer side keeps the base size. A 60 x 120
            // bitmap gives 60 x 120 dp at scale 1, and a 200 x 100 bitmap gives 120 x 60 dp.
            return Math.max(1, Math.round(base * Math.min(1.0f, bitmap.getWidth() / (float) bitmap.getHeight())));
        }
        // With no usable bitmap, or a zero-sized one, the box is square. Both sizes are at least 1
        // px.
        return Math.max(1, Math.round(base));
    }

    public final int spriteHeight() {
        float base = dp(120.0f) * this.scaleFactor;
        Bitmap bitmap = this.sprite;
        if (bitmap != null && bitmap.getHeight() > 0 && bitmap.getWidth() > 0) {
            return Math.max(1, Math.round(base * Math.min(1.0f, bitmap.getHeight() / (float) bitmap.getWidth())));
        }
        return Math.max(1, Math.round(base));
    }

    public final int bodyWidth() {
        return spriteWidth();
    }

    public final float edgePadding() {
        return dp(6.0f);
    }

    /** Sprite size without the speech bubble, plus the padding above for jumps and lift. */
    public final int baseHeight() {
        // 16 dp of headroom above the sprite, so a jump stays inside the window.
        return spriteHeight() + Math.round(dp(16.0f));
    }

    public final int windowWidth() {
        // The speech width usually wins. At scale 1 the sprite needs 120 + 2 * 6 = 132 dp, while
        // the bubble needs 220 dp.
        return Math.max(Math.round(spriteWidth() + edgePadding() * 2.0f), Math.round(speechMaxWidth()));
    }

    public final int windowHeight() {
        return baseHeight() + this.bubbleHeight;
    }

    public final int getWindowWidth() {
        return windowWidth();
    }

    public final int getWindowHeight() {
        return windowHeight();
    }

    public final int measureHeight() {
        return windowHeight();
    }

    /** Writes the body's width and height and its left and top inside the view. */
    public final void measureBody(float[] out) {
        int width = spriteWidth();
        int height = spriteHeight();
        out[0] = width;
        out[1] = height;
        // Before the first layout getWidth() is 0, so the computed window width stands in for the
        // centre.
        out[2] = (getWidth() > 0 ? getWidth() : windowWidth()) / 2.0f - width / 2.0f;
        out[3] = anchorY() - height;
    }

    public final float offsetX() {
        return (getWidth() > 0 ? getWidth() : windowWidth()) / 2.0f;
    }

    public final float offsetY() {
        return 0.0f;
    }

    /** Bottom centre of the sprite, where the feet stand. */
    public final float anchorX() {
        return (getWidth() > 0 ? getWidth() : windowWidth()) / 2.0f + this.sizeOffsetX * spriteWidth();
    }

    public final float anchorY() {
        // The bubble sits on top and the sprite below it. With a zero offset the feet land on the
        // bottom edge of the view. sizeOffsetY is a fraction of the sprite height.
        return this.bubbleHeight + baseHeight() + this.sizeOffsetY * spriteHeight();
    }

    public final float getAnchorX() {
        return anchorX();
    }

    public final float getAnchorY() {
        return anchorY();
    }

    // ---- speech bubble ----

    public final float speechMaxWidth() {
        // The scale is clamped to 0.8..1.4 here, so the bubble stays between 176 and 308 dp wide.
        return dp(220.0f) * Math.max(0.8f, Math.min(1.4f, this.scaleFactor));
    }

    public final float speechScale(float factor) {
        return factor;
    }

    public final float getBubbleWidth() {
        return speechMaxWidth();
    }

    public final float getHeightFor(float factor) {
        return speechScale(factor);
    }

    public final int speechBottom() {
        return this.bubbleHeight;
    }

    public final void setBubbleHeight(int height) {
        // Negative heights become 0, and drawSpeech draws no bubble at 0.
        this.bubbleHeight = Math.max(0, height);
        requestLayout();
        invalidate();
    }

    public final void setBubbleMaxLines(int lines) {
        this.speechBubble.maxLines = lines;
    }

    /** Shows text in the bubble and returns how many lines it takes. */
    public final int setTextLines(String text) {
        SpeechBubble bubble = this.speechBubble;
        bubble.fullText = text;
        // Line ranges from the previous text are dropped before the relayout, which uses the new
        // text.
        bubble.lineRanges = null;
        bubble.text = text;
        bubble.relayout(speechMaxWidth(), speechScale(1.0f));
        invalidate();
        // 0 when the relayout produced no layout.
        return bubble.layout != null ? bubble.layout.getLineCount() : 0;
    }

    public final void clearText() {
        SpeechBubble bubble = this.speechBubble;
        bubble.text = null;
        bubble.fullText = null;
        bubble.layout = null;
        bubble.lineRanges = null;
        invalidate();
    }

    public final void clearContent() {
        clearText();
    }

    public final void resetLayout(boolean keepText, boolean keepPeek) {
        if (!keepText) {
            clearText();
        }
        if (!keepPeek) {
            setPeek(false);
        }
        this.dragging = false;
        this.dragLift = 0.0f;
        this.tilt = 0.0f;
        requestLayout();
    }

    // ---- actions and reactions ----

    /** Plays a named action through the expression player; false when it cannot be played. */
    public final boolean playAction(String name) {
        ExpressionState state = this.expressionState;
        // The source must be a ClipResolver; any other type fails the cast below.
        if (state == null || state.source == null) {
            return false;
        }
        String clip = ((ClipResolver) state.source).resolveSemanticText(name);
        if (clip == null || !state.canPlay(clip, name)) {
            return false;
        }
        state.play(clip, name);
        return true;
    }

    public final void startAction(String name) {
        playAction(name);
    }

    /** A short reaction: the expression face, a small jump, and the reaction clip if there is one. */
    public final void react(String name) {
        recordGesture(name);
        // A jump runs while jumpT is 0..1, peaking at 0.5; negative means no jump. The frame task
        // advances it.
        this.jumpT = 0.0f;
        // Expression 1 lasts 1.2 s; see setExpression.
        setExpression$app_release(1);
        playAction(name);
        invalidate();
    }

    public final void recordGesture(String name) {
        this.idleSince = SystemClock.uptimeMillis();
        // A gesture only ever pushes the next idle action later, and never to less than 5.
        this.idleNextIn = Math.max(this.idleNextIn, 5.0f);
    }

    public final void performTap() {
        this.jumpT = 0.0f;
        invalidate();
    }

    public final void onLanded() {
        this.landT = 0.0f;
        playAction("land");
        invalidate();
    }

    public final void setDragVelocity(float vx) {
        this.dragVx = vx;
    }

    public final void setDragging(boolean value) {
        this.dragging = value;
        if (!value) {
            this.dragVx = 0.0f;
        }
        invalidate();
    }

    public final void setPeek(boolean value) {
        this.peek = value;
        this.peekOffset = value ? dp(24.0f) : 0.0f;
        invalidate();
    }

    public final void refresh() {
        this.needsRedraw = true;
        invalidate();
    }

    // ---- frame loop ----

    public final void startAnimation() {
        // Calling this again while running does nothing, so the receiver and the frame task are
        // not doubled.
        if (this.animating) {
            return;
        }
        this.animating = true;
        // Resetting lastFrame keeps the time the loop was stopped out of the first time step.
        this.lastFrame = SystemClock.uptimeMillis();
        this.frameStartTime = this.lastFrame;
        if (this.screenReceiver == null) {
            ScreenReceiver receiver = new ScreenReceiver(this);
            IntentFilter filter = new IntentFilter();
            filter.addAction("android.intent.action.SCREEN_ON");
            filter.addAction("android.intent.action.SCREEN_OFF");
            // A failed registration is swallowed and the field stays null, so the next start tries
            // again.
            try {
                getContext().registerReceiver(receiver, filter);
                this.screenReceiver = receiver;
            } catch (Throwable ignored) {
            }
        }
        // Removing first leaves at most one frame task pending.
        removeCallbacks(this.frameTask);
        post(this.frameTask);
    }

    public final void stopAnimation() {
        this.animating = false;
        removeCallbacks(this.frameTask);
        ScreenReceiver receiver = this.screenReceiver;
        if (receiver != null) {
            // The field is cleared before unregistering, so a failed unregister still leaves the
            // view ready to register again.
            this.screenReceiver = null;
            try {
                getContext().unregisterReceiver(receiver);
            } catch (Throwable ignored) {
            }
        }
    }

    public final boolean isScreenOn() {
        if (this.screenOff) {
            return false;
        }
        try {
            // "power" is the power service name. A missing manager or any failure counts as screen
            // on, but a SCREEN_OFF already received wins.
            PowerManager manager = (PowerManager) getContext().getSystemService("power");
            return manager == null || manager.isInteractive();
        } catch (Throwable e) {
            return true;
        }
    }

    public final PetState currentState() {
        Function0 check = this.snapActiveCheck;
        // Only an exact Boolean.TRUE counts, so a null result means not active.
        boolean snapActive = check != null && Boolean.TRUE.equals(check.invoke());
        return new PetState(this.touchBusy, snapActive, this.dragging, this.jumpT, this.landT, this.blinkT,
                this.idleAction, -1.0f, this.expression, this.dragLift, this.tilt, this.gazeValue, this.gazeTarget);
    }

    /** Stops the loop and frees the renderer; used when the window goes away. */
    public final void release() {
        // The screen tick is cleared before the loop stops, and the renderer and player are freed
        // afterwards.
        setScreenTick$app_release(null);
        stopAnimation();
        NorrorenRenderer norrorenRenderer = this.renderer;
        if (norrorenRenderer != null) {
            norrorenRenderer.release();
        }
        ExpressionState state = this.expressionState;
        if (state != null) {
            state.stop();
        }
        this.renderer = null;
        this.expressionState = null;
        this.rendererDollId = null;
    }

    // ---- mesh ----

    /**
     * Lays the mesh over a sprite of w x h for a pose: phase (radians) breathes the body from the
     * feet, blink (0..1, negative for none) closes the eye band, eyeScale sizes it and gaze
     * (-1..1) turns the head sideways. Effect modes sway the whole body with the phase.
     */
    public final void updateMesh(float w, float h, float phase, float blink, float eyeScale, float gaze) {
        float[] verts = this.meshVerts;
        // Breathing scales each row's distance from the feet by up to ±1.5%, so the bottom row
        // stays on h. At phase π/2 the top row rises by 0.015 h.
        float breath = 1.0f + (float) Math.sin(phase) * 0.015f;
        float close = blink > 0.0f ? Math.min(1.0f, blink) : 0.0f;
        float eye = eyeScale > 0.0f ? eyeScale : 1.0f;
        // Eye band between 28% and 42% of the height from the top.
        float eyeTop = 0.28f;
        float eyeBottom = 0.42f;
        float eyeCenter = (eyeTop + eyeBottom) / 2.0f;
        float sway = this.effectMode != 0 ? (float) Math.sin(phase) * 0.04f : 0.0f;
        int index = 0;
        for (int row = 0; row <= MESH_H; row++) {
            float fy = row / (float) MESH_H;
            float y = fy;
            if (fy > eyeTop && fy < eyeBottom) {
                // Rows strictly inside the eye band are pulled toward its centre at 0.35. With a
                // full blink and eyeScale 1 the squeeze is 0.2, so the row at 0.30 moves to 0.35 -
                // 0.05 * 0.2 = 0.34. Rows exactly on 0.28 or 0.42 never move.
                float squeeze = eye * (1.0f - close * 0.8f);
                y = eyeCenter + (fy - eyeCenter) * squeeze;
            }
            float height = 1.0f - fy;
            // Only the head, above 55% of the height from the top, turns with the gaze. The shift
            // is largest at the top row: gaze 1 moves it by 3% of w, fading to 0 at 0.55.
            float headShift = fy < 0.55f ? gaze * 0.03f * (1.0f - fy / 0.55f) : 0.0f;
            for (int col = 0; col <= MESH_W; col++) {
                float fx = col / (float) MESH_W;
                // Sway is weighted by the height above the feet, so the bottom row never sways. At
                // most the top row moves by 4% of w.
                float x = (fx + headShift + sway * height) * w;
                verts[index++] = x;
                // With y in 0..1 from the top, y = 1 gives h: the feet.
                verts[index++] = h - (1.0f - y) * h * breath;
            }
        }
    }

    /** Bounds of the deformed sprite for a pose; false when there is no sprite to measure. */
    public final boolean computeBounds(float[] pose, int mode, RectF out) {
        Bitmap bitmap = this.sprite;
        if (bitmap == null) {
            return false;
        }
        float w = spriteWidth();
        float h = spriteHeight();
        // updateMesh reads effectMode, so the requested mode is swapped in for this pose only. The
        // finally block puts the old mode back even if updateMesh throws.
        int previous = this.effectMode;
        this.effectMode = mode;
        try {
            // The pose array must hold at least 12 entries. Index 0 is the phase, 9 the blink, 10
            // the eye scale and 11 the gaze. This call overwrites meshVerts; onDraw rebuilds the
            // mesh before each draw.
            updateMesh(w, h, pose[0], pose[9], pose[10], pose[11]);
        } finally {
            this.effectMode = previous;
        }
        float[] verts = this.meshVerts;
        // These start at the opposite extremes, so the first vertex sets all four bounds.
        float left = Float.MAX_VALUE;
        float top = Float.MAX_VALUE;
        float right = -Float.MAX_VALUE;
        float bottom = -Float.MAX_VALUE;
        for (int i = 0; i + 1 < verts.length; i += 2) {
            left = Math.min(left, verts[i]);
            right = Math.max(right, verts[i]);
            top = Math.min(top, verts[i + 1]);
            bottom = Math.max(bottom, verts[i + 1]);
        }
        out.set(left, top, right, bottom);
        // False for a mesh that collapsed to a line or a point, even though out has still been
        // set.
        return right > left && bottom > top;
    }

    /** Effect marks drawn beside the sprite for effect modes (1 sweat drop, 2 sparkle, other: zzz). */
    public final void drawEffect(Canvas canvas, float x, float y, int mode, float progress) {
        Paint effectPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        float size = dp(5.0f);
        float top = y - spriteHeight();
        if (mode == 1) {
            effectPaint.setColor(0xCC7EC8FF);
            canvas.drawCircle(x + spriteWidth() * 0.35f, top + spriteHeight() * 0.25f + progress * size * 2.0f, size, effectPaint);
        } else if (mode == 2) {
            effectPaint.setColor(0xCCFFD54F);
            canvas.drawCircle(x - spriteWidth() * 0.35f, top + size * 2.0f, size * (1.0f - progress * 0.5f), effectPaint);
            canvas.drawCircle(x + spriteWidth() * 0.35f, top + size * 3.0f, size * (0.5f + progress * 0.5f), effectPaint);
        } else {
            effectPaint.setColor(0xCC666666);
            effectPaint.setTextSize(dp(12.0f) * (0.8f + progress * 0.4f));
            canvas.drawText("z", x + spriteWidth() * 0.3f, top + size * 2.0f - progress * size * 2.0f, effectPaint);
        }
    }

    // ---- drawing ----

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(windowWidth(), windowHeight());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawSpeech(canvas);
        float centerX = getWidth() / 2.0f;
        float feetY = anchorY();
        NorrorenRenderer norrorenRenderer = this.renderer;
        // A started renderer with something to show replaces the mesh sprite entirely, clipped to
        // the sprite box. Effects are not drawn on this path.
        if (norrorenRenderer != null && norrorenRenderer.started && norrorenRenderer.hasVisibleContent()) {
            canvas.save();
            canvas.translate(centerX - spriteWidth() / 2.0f, feetY - spriteHeight());
            canvas.clipRect(0, 0, spriteWidth(), spriteHeight());
            norrorenRenderer.drawFrame(canvas);
            canvas.restore();
            return;
        }
        Bitmap bitmap = this.sprite;
        // A recycled bitmap cannot be drawn, and noSprite hides the sprite even when a bitmap is
        // set.
        if (bitmap == null || bitmap.isRecycled() || this.noSprite) {
            return;
        }
        float w = spriteWidth();
        float h = spriteHeight();
        // The jump peaks at 14 dp. Landing squashes the sprite by up to 8% in height and widens it
        // by half that.
        float jump = this.jumpT >= 0.0f ? (float) Math.sin(this.jumpT * Math.PI) * dp(14.0f) : 0.0f;
        float land = this.landT >= 0.0f ? (float) Math.sin(this.landT * Math.PI) * 0.08f : 0.0f;
        // dragLift is in units of 8 dp.
        float lift = jump + this.idleLiftPx + this.dragLift * dp(8.0f);
        updateMesh(w, h, this.phase, this.blinkT, this.idleEyeScale, this.gazeValue);
        canvas.save();
        // Peeking moves the sprite 24 dp down, and lift moves it up.
        canvas.translate(centerX - w / 2.0f, feetY - h + this.peekOffset - lift);
        // Tilt turns the body around its feet; landing and idle squash it toward them.
        canvas.rotate(this.tilt + this.idleTilt + this.lean, w / 2.0f, h);
        canvas.scale(1.0f + land * 0.5f, this.idleScaleY * (1.0f - land), w / 2.0f, h);
        if (this.flipped) {
            // As the last canvas call, the mirror acts on the mesh first, before the squash and
            // tilt. The tilt direction on screen is therefore not mirrored.
            canvas.scale(-1.0f, 1.0f, w / 2.0f, 0.0f);
        }
        canvas.drawBitmapMesh(bitmap, MESH_W, MESH_H, this.meshVerts, 0, null, 0, this.paint);
        canvas.restore();
        if (this.effectMode != 0) {
            // Progress is the fractional part of the phase, so it stays in 0..1 only while the
            // phase is not negative.
            drawEffect(canvas, centerX, feetY, this.effectMode, (this.phase % 1.0f));
        }
    }

    private void drawSpeech(Canvas canvas) {
        SpeechBubble bubble = this.speechBubble;
        if (this.bubbleHeight <= 0 || !bubble.hasLayout()) {
            return;
        }
        // 28 dp leaves 14 dp of padding on each side of the text, and the bubble is never wider
        // than the view.
        float width = Math.min(getWidth(), bubble.layout.getWidth() + dp(28.0f));
        float left = (getWidth() - width) / 2.0f;
        RectF rect = bubble.bounds;
        // The bubble ends 6 dp above the bottom of its band, leaving a gap over the sprite.
        rect.set(left, 0.0f, left + width, this.bubbleHeight - dp(6.0f));
        float radius = dp(12.0f);
        canvas.drawRoundRect(rect, radius, radius, bubble.fillPaint);
        canvas.drawRoundRect(rect, radius, radius, bubble.strokePaint);
        canvas.save();
        // Centres the text layout within the rounded rectangle.
        canvas.translate(left + (width - bubble.layout.getWidth()) / 2.0f, (rect.height() - bubble.layout.getHeight()) / 2.0f);
        bubble.layout.draw(canvas);
        canvas.restore();
    }

    // ---- state accessors used by the frame task and the controller ----

    public final Runnable getScreenTick$app_release() { return this.screenTick; }
    public final void setScreenTick$app_release(Runnable tick) { this.screenTick = tick; }
    public final boolean getLowPower$app_release() { return this.lowPower; }
    public final void setLowPower$app_release(boolean value) { this.lowPower = value; }
    public final long getLastFrame$app_release() { return this.lastFrame; }
    public final void setLastFrame$app_release(long value) { this.lastFrame = value; }
    public final boolean getAnimating$app_release() { return this.animating; }
    public final float getPhase$app_release() { return this.phase; }
    public final void setPhase$app_release(float value) { this.phase = value; }
    public final float getJumpT$app_release() { return this.jumpT; }
    public final void setJumpT$app_release(float value) { this.jumpT = value; }
    public final float getLandT$app_release() { return this.landT; }
    public final void setLandT$app_release(float value) { this.landT = value; }
    public final boolean getDragging$app_release() { return this.dragging; }
    public final float getDragLift$app_release() { return this.dragLift; }
    public final void setDragLift$app_release(float value) { this.dragLift = value; }
    public final float getDragVx$app_release() { return this.dragVx; }
    public final float getTilt$app_release() { return this.tilt; }
    public final void setTilt$app_release(float value) { this.tilt = value; }
    public final int getExpression$app_release() { return this.expression; }
    public final long getExprStartAt$app_release() { return this.exprStartAt; }
    public final long getExprDuration$app_release() { return this.exprDuration; }
    public final float getBlinkT$app_release() { return this.blinkT; }
    public final void setBlinkT$app_release(float value) { this.blinkT = value; }
    public final float getBlinkElapsed$app_release() { return this.blinkElapsed; }
    public final void setBlinkElapsed$app_release(float value) { this.blinkElapsed = value; }
    public final float getBlinkCountdown$app_release() { return this.blinkCountdown; }
    public final void setBlinkCountdown$app_release(float value) { this.blinkCountdown = value; }
    public final boolean getPeek$app_release() { return this.peek; }
    public final float getLean$app_release() { return this.lean; }
    public final int getIdleAction$app_release() { return this.idleAction; }
    public final float getIdleNextIn$app_release() { return this.idleNextIn; }
    public final void setIdleNextIn$app_release(float value) { this.idleNextIn = value; }
    public final float getIdleScaleY$app_release() { return this.idleScaleY; }
    public final void setIdleScaleY$app_release(float value) { this.idleScaleY = value; }
    public final float getIdleLiftPx$app_release() { return this.idleLiftPx; }
    public final void setIdleLiftPx$app_release(float value) { this.idleLiftPx = value; }
    public final float getIdleEyeScale$app_release() { return this.idleEyeScale; }
    public final void setIdleEyeScale$app_release(float value) { this.idleEyeScale = value; }
    public final float getIdleTilt$app_release() { return this.idleTilt; }
    public final void setIdleTilt$app_release(float value) { this.idleTilt = value; }
    public final float getGaze$app_release() { return this.gazeValue; }
    public final void setGaze$app_release(float value) { this.gazeValue = value; }
    public final float getGazeTarget$app_release() { return this.gazeTarget; }
    public final void setGazeTarget$app_release(float value) { this.gazeTarget = value; }
    public final float getGazeCountdown$app_release() { return this.gazeCountdown; }
    public final void setGazeCountdown$app_release(float value) { this.gazeCountdown = value; }

    /** Sets the face expression; non-zero expressions last 1.2 s. */
    public final void setExpression$app_release(int value) {
        this.expression = value;
        this.exprStartAt = SystemClock.uptimeMillis();
        // Expression 0 gets no duration.
        this.exprDuration = value != 0 ? 1200L : 0L;
        invalidate();
    }

    public final void setTouchBusy$app_release(boolean value) {
        this.touchBusy = value;
    }

    public final void setSnapActiveCheck$app_release(Function0 check) {
        this.snapActiveCheck = check;
    }

    public final void setActionViewportChanged$app_release(Object callback) {
        this.actionViewportChanged = callback;
    }

    /**
     * Delayed sleep for the pet: after the delay the "sleep" effect is shown until the next touch.
     */
    public static final class SleepTimer implements Runnable {
        public final BubbleView view;
        public int state;

        public SleepTimer(BubbleView view) {
            this.view = view;
        }

        /**
         * Removing first means rescheduling replaces a pending run instead of adding a second one.
         */
        public final void schedule(int state, long delayMillis) {
            this.state = state;
            this.view.removeCallbacks(this);
            this.view.postDelayed(this, delayMillis);
        }

        public final void cancel() {
            this.view.removeCallbacks(this);
        }

        @Override
        public final void run() {
            this.view.sleepState = this.state;
            // Any non-zero state shows mode 3, which drawEffect renders as the "z" mark. State 0
            // clears every effect, including one set elsewhere.
            this.view.effectMode = this.state == 0 ? 0 : 3;
            this.view.invalidate();
        }
    }
}
