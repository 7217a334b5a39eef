/*
 * Draws a graph of positioned nodes and typed edges on a Canvas and lets the user pan, pinch-zoom,
 * drag nodes and tap them. Drawing and touch share one transform: screen = world * scale + offset.
 * onDraw applies it to the canvas, and touch handling inverts it to hit-test through
 * SettingsPages.findNearestIndex. Node drags write new centers straight into the FrameItem objects
 * of the assigned graph, so the caller's data changes in place. Results leave through the Kotlin
 * function listeners. Drawing and touch do nothing until graph is set, and fitToContent runs on
 * the first non-zero size.
 */
package app.cyvora;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.Triple;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.Locale;

/**
 * 知识图谱 Canvas 视图。
 *
 * - 边上显示关系类型标签
 * - 节点上显示文字
 * - 支持点击、拖拽、缩放、平移。
 */
public final class GraphView extends View {

    /**
     * Shared with the caller; onDraw, onTouchEvent and fitToContent all read it, and node drags
     * mutate its items.
     */
    public FrameSet graph;
    /**
     * Compared against FrameItem.title, not subtitle; null means no node is highlighted.
     */
    public String highlightedId;

    /**
     * Converts dp constants to pixels; dividing these by scale gives canvas units that stay a
     * fixed size on screen.
     */
    public final float density;

    public final Paint edgePaint;
    public final Paint edgeLabelPaint;

    public final Paint nodePaint;
    public final Paint nodeRingPaint;
    public final Paint nodeLabelPaint;

    public int edgeColor;
    public int edgeLabelColor;
    public int nodeColor;
    public int nodeRingColor;
    public int nodeLabelColor;
    public int highlightRingColor;
    public int highlightColor;

    /**
     * World-to-screen transform: screen x = world x * scale + offsetX, and the same for y.
     */
    public float offsetX;
    public float offsetY;
    public float scale = 1f;

    /**
     * Previous pointer position, used to get per-event deltas for drag and pan.
     */
    public float lastX;
    public float lastY;
    /**
     * Position at ACTION_DOWN; moving more than 8dp from it marks the gesture as dragged, which
     * suppresses the click on ACTION_UP.
     */
    public float downX;
    public float downY;
    public boolean dragged;
    public boolean panning;

    /** 拖拽中的节点索引，-1 表示没有拖拽节点。 */
    public int draggedIndex = -1;

    /** 长按定时器。 */
    public final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Posted 500 ms after a node is pressed and removed on up or cancel, so it only runs if the
     * finger stays down that long.
     */
    public ViewTask longPressTask;

    /** 双指缩放状态。 */
    public boolean pinching;
    /**
     * Scale and finger distance captured at the second pointer's down; zoom is computed against
     * these, not incrementally.
     */
    public float pinchStartScale = 1f;
    public float pinchStartDistance;
    /**
     * Pinch anchor in screen pixels, fixed at pinch start, so moving both fingers together does
     * not pan.
     */
    public float pinchCenterX;
    public float pinchCenterY;

    public GraphView(Context context) {
        super(context);
        density = context.getResources().getDisplayMetrics().density;

        edgePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        edgePaint.setStyle(Paint.Style.STROKE);
        edgePaint.setStrokeWidth(1.6f * density);

        edgeLabelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        edgeLabelPaint.setTextSize(8.5f * density);
        edgeLabelPaint.setTextAlign(Paint.Align.CENTER);

        nodePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        nodePaint.setStyle(Paint.Style.FILL);

        nodeRingPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        nodeRingPaint.setStyle(Paint.Style.STROKE);
        nodeRingPaint.setStrokeWidth(1.6f * density);

        nodeLabelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        nodeLabelPaint.setTextSize(11f * density);
        nodeLabelPaint.setTextAlign(Paint.Align.CENTER);

        // 默认颜色
        edgeColor = 0xffcccccc;
        edgeLabelColor = 0xff999999;
        nodeColor = 0xffffffff;
        nodeRingColor = 0xff999999;
        nodeLabelColor = 0xff222222;
        highlightRingColor = 0xff6b4ee6;
        highlightColor = 0xffede7ff;
    }

    /**
     * Centers the matching node at the current scale without changing zoom; an unknown id still
     * sets the highlight but leaves the view where it is.
     */
    public void setHighlight(String id) {
        highlightedId = id;
        if (id != null && graph != null) {
            FrameItem node = null;
            for (FrameItem n : graph.items) {
                if (id.equals(n.title)) { node = n; break; }
            }
            if (node != null) {
                // Solves screen = world * scale + offset for the offset that puts the node at the
                // view's center.
                offsetX = getWidth() / 2f - node.centerX * scale;
                offsetY = getHeight() / 2f - node.centerY * scale;
                if (viewChangedListener != null) viewChangedListener.invoke();
                invalidate();
            }
        }
        invalidate();
    }

    /** 重置视图，适配图谱到视图。 */
    public void fitToContent() {
        // Fits the bounding box of node centers into the view with 60 px of padding per side;
        // nothing happens before layout gives a non-zero size.
        if (graph == null) return;
        float w = getWidth();
        float h = getHeight();
        if (w <= 0 || h <= 0) return;
        float panding = 60f;
        float cw = graph.getMaxCenterX() - graph.getMinCenterX();
        float ch = graph.getMaxCenterY() - graph.getMinCenterY();
        float cx = (graph.getMinCenterX() + graph.getMaxCenterX()) / 2f;
        float cy = (graph.getMinCenterY() + graph.getMaxCenterY()) / 2f;
        Triple t;
        // When all centers share one x or one y, the box has no usable width or height, so the
        // graph is centered at scale 1 instead of dividing by near zero.
        if (cw <= 0.01f || ch <= 0.01f || w <= 0 || h <= 0) {
            t = new Triple(w / 2f - cx, h / 2f - cy, 1f);
        } else {
            // Example: a 1080x1920 view with a box 500 wide and 800 tall gives sw = 960/500 = 1.92
            // and sh = 1800/800 = 2.25, so s = 1.92; this scale is not clamped to the 0.25–3 range
            // that pinch uses.
            float sw = (w - panding * 2) / cw;
            float sh = (h - panding * 2) / ch;
            float s = Math.min(sw, sh);
            if (s <= 0f) s = 1f;
            t = new Triple(w / 2f - cx * s, h / 2f - cy * s, s);
        }
        offsetX = ((Number) t.getFirst()).floatValue();
        offsetY = ((Number) t.getSecond()).floatValue();
        scale = ((Number) t.getThird()).floatValue();
        if (viewChangedListener != null) viewChangedListener.invoke();
    }

    /**
     * Returns 0 with fewer than two pointers, which the pinch code treats as invalid because it
     * requires a distance above 1.
     */
    public static float pointerDistance(MotionEvent event) {
        if (event.getPointerCount() < 2) return 0f;
        float dx = event.getX(0) - event.getX(1);
        float dy = event.getY(0) - event.getY(1);
        return (float) Math.hypot(dx, dy);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Fits only on the first real layout; later resizes keep the user's pan and zoom.
        if (oldw == 0 || oldh == 0) fitToContent();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        FrameSet g = graph;
        if (g == null) return;
        ArrayList<FrameItem> nodes = g.items;
        if (nodes.isEmpty()) return;

        // All geometry below is in world units; sizes that must look constant on screen are
        // divided by scale.
        canvas.save();
        canvas.translate(offsetX, offsetY);
        canvas.scale(scale, scale);

        // edges
        edgePaint.setColor(edgeColor);
        edgeLabelPaint.setColor(edgeLabelColor);
        // Edge width and height are used as indices into items for the two endpoints, so they must
        // be valid item indices. Lines are drawn first so node fills cover their ends.
        for (ItemDescriptor edge : g.extras) {
            FrameItem from = nodes.get(edge.width);
            FrameItem to = nodes.get(edge.height);
            canvas.drawLine(from.centerX, from.centerY, to.centerX, to.centerY, edgePaint);
        }

        // edge labels
        for (ItemDescriptor edge : g.extras) {
            FrameItem from = nodes.get(edge.width);
            FrameItem to = nodes.get(edge.height);
            float mx = (from.centerX + to.centerX) / 2f;
            float my = (from.centerY + to.centerY) / 2f;
            String et = edge.type;
            String label;
            // Locale.ROOT keeps the uppercase match independent of the device language. RELATED
            // draws an empty string, and unknown types show their raw text.
            switch (et.toUpperCase(Locale.ROOT)) {
                case "RELATED": label = ""; break;
                case "PART_OF": label = "属于"; break;
                case "UPDATES": label = "更新"; break;
                case "CORRECTS": label = "纠正"; break;
                case "ALLIED_WITH": label = "同一阵营"; break;
                case "OPPOSES": label = "对立"; break;
                case "HAPPENS_AT": label = "发生于"; break;
                case "FOLLOWS": label = "之后"; break;
                case "INVOLVES": label = "参与"; break;
                default: label = et; break;
            }
            // Lifts the label 3dp above the edge midpoint on screen, whatever the zoom.
            canvas.drawText(label, mx, my - 3f * density / scale, edgeLabelPaint);
        }

        // nodes
        nodeLabelPaint.setColor(nodeLabelColor);
        // The text size is in canvas units and gets multiplied by scale on screen. At scale 0.5 it
        // is 22dp in canvas and 11dp on screen; at scale 2 the 9dp floor gives 18dp on screen, so
        // text grows when zoomed in.
        nodeLabelPaint.setTextSize(Math.max(9f, 11f / scale) * density);

        for (FrameItem node : nodes) {
            // Base radius is 54dp on screen; order adds 3dp per level up to 3 levels, so order 2
            // gives 60dp and order 5 gives 63dp.
            float baseR = 54f * density / scale;
            float r = baseR + Math.min(3, node.order) * 3f * density / scale;

            boolean isHighlight = highlightedId != null && highlightedId.equals(node.title);

            nodePaint.setColor(isHighlight ? highlightColor : nodeColor);
            canvas.drawCircle(node.centerX, node.centerY, r, nodePaint);

            nodeRingPaint.setColor(isHighlight ? highlightRingColor : nodeRingColor);
            canvas.drawCircle(node.centerX, node.centerY, r, nodeRingPaint);

            // 第三层额外大圈
            if (node.order >= 3) {
                nodeRingPaint.setColor(highlightRingColor);
                canvas.drawCircle(node.centerX, node.centerY, r + 2.5f * density / scale, nodeRingPaint);
            }

            // label：标签不为空时换行显示
            String label = node.subtitle;
            if (!label.isEmpty()) {
                String line1, line2;
                // Splits the subtitle into up to two lines. Up to 4 chars fit on one line, 5 to 8
                // chars split after the 4th, and longer text becomes 4 chars plus 3 chars and an
                // ellipsis, so "ABCDEFGHIJ" gives "ABCD" and "EFG…".
                if (label.length() <= 4) {
                    line1 = label;
                    line2 = "";
                } else {
                    line1 = label.substring(0, 4);
                    if (label.length() > 8) {
                        line2 = label.substring(4, 7) + "\u2026";
                    } else {
                        line2 = label.substring(4);
                    }
                }
                float ts = nodeLabelPaint.getTextSize();
                float lineSpacing = ts + 2f * density / scale;
                float blockHeight = line2.isEmpty() ? 0 : lineSpacing;
                // For two lines the block is shifted up by half a line spacing, and the 0.35 *
                // text size baseline offset roughly centers the glyphs vertically.
                float startY = node.centerY - blockHeight / 2f;
                float baselineY = startY + ts * 0.35f;
                canvas.drawText(line1, node.centerX, baselineY, nodeLabelPaint);
                if (!line2.isEmpty()) {
                    canvas.drawText(line2, node.centerX, baselineY + lineSpacing, nodeLabelPaint);
                }
            }
        }

        canvas.restore();
    }

    // ==================== Touch ====================

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        FrameSet g = graph;
        // Returning false before a graph exists means the view does not take the gesture.
        if (g == null) return false;
        ArrayList<FrameItem> nodes = g.items;

        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN: {
                downX = event.getX();
                downY = event.getY();
                lastX = event.getX();
                lastY = event.getY();
                dragged = false;
                // The touch is converted to world coordinates before hit-testing. A hit arms a
                // node drag and the long-press timer, and a miss starts panning.
                int index = SettingsPages.findNearestIndex(g,
                    (event.getX() - offsetX) / scale,
                    (event.getY() - offsetY) / scale);
                if (index >= 0) {
                    draggedIndex = index;
                    if (longPressTask != null) handler.removeCallbacks(longPressTask);
                    longPressTask = new ViewTask(this, index, g, 0);
                    handler.postDelayed(longPressTask, 500);
                } else {
                    draggedIndex = -1;
                    panning = true;
                }
                return true;
            }
            case MotionEvent.ACTION_POINTER_DOWN: {
                // A second finger cancels any node drag or pan and starts a pinch; pinching stays
                // true until ACTION_UP or ACTION_CANCEL.
                draggedIndex = -1;
                panning = false;
                if (event.getPointerCount() >= 2) {
                    pinching = true;
                    pinchStartDistance = pointerDistance(event);
                    pinchStartScale = scale;
                    pinchCenterX = (event.getX(0) + event.getX(1)) / 2f;
                    pinchCenterY = (event.getY(0) + event.getY(1)) / 2f;
                }
                return true;
            }
            case MotionEvent.ACTION_MOVE: {
                if (pinching && event.getPointerCount() >= 2) {
                    float dist = pointerDistance(event);
                    if (pinchStartDistance > 1f && dist > 1f) {
                        float factor = dist / pinchStartDistance;
                        float newScale = Math.max(0.25f, Math.min(3f, pinchStartScale * factor));
                        // Keeps the world point under the pinch center fixed. Example: with scale
                        // 1, offset 0 and center (500,500), doubling the finger distance gives
                        // scale 2 and offset (-500,-500), so world (500,500) still maps to screen
                        // (500,500).
                        float wx = (pinchCenterX - offsetX) / scale;
                        float wy = (pinchCenterY - offsetY) / scale;
                        scale = newScale;
                        offsetX = pinchCenterX - wx * newScale;
                        offsetY = pinchCenterY - wy * newScale;
                        invalidate();
                        if (viewChangedListener != null) viewChangedListener.invoke();
                    }
                    // Marks the gesture as dragged so lifting the fingers is not treated as a
                    // click.
                    dragged = true;
                    return true;
                }

                float dx = event.getX() - lastX;
                float dy = event.getY() - lastY;
                lastX = event.getX();
                lastY = event.getY();
                if (Math.abs(event.getX() - downX) > 8f * density
                    || Math.abs(event.getY() - downY) > 8f * density) {
                    dragged = true;
                }

                // The node moves on every move event, even under the 8dp threshold; the threshold
                // only decides click versus drag. Dividing by scale keeps the node under the
                // finger.
                if (draggedIndex >= 0) {
                    FrameItem drag = nodes.get(draggedIndex);
                    drag.centerX = drag.centerX + dx / scale;
                    drag.centerY = drag.centerY + dy / scale;
                    invalidate();
                    return true;
                }
                if (panning) {
                    // Panning shifts the offset in screen pixels and, unlike zooming, does not
                    // call viewChangedListener.
                    offsetX += dx;
                    offsetY += dy;
                    invalidate();
                    return true;
                }
                return true;
            }
            case MotionEvent.ACTION_UP: {
                if (longPressTask != null) handler.removeCallbacks(longPressTask);

                boolean wasPinching = pinching;
                int idx = draggedIndex;
                String clickedItemTitle = null;
                // A click is hit-tested at the lift position, not the down position.
                if (!dragged) {
                    int hit = SettingsPages.findNearestIndex(g,
                        (event.getX() - offsetX) / scale,
                        (event.getY() - offsetY) / scale);
                    if (hit >= 0) clickedItemTitle = nodes.get(hit).title;
                }

                // State is cleared before the listeners run, so a listener that reads or resets
                // the view sees no active gesture.
                pinching = false;
                draggedIndex = -1;
                panning = false;

                // Nothing is reported after a pinch. If not pinching, a node hit gives a node
                // click, a miss without movement gives a blank click, and a dragged node reports
                // its final world center.
                if (!wasPinching) {
                    if (clickedItemTitle != null) {
                        if (nodeClickListener != null) nodeClickListener.invoke(clickedItemTitle);
                    } else if (!dragged) {
                        if (blankClickListener != null) blankClickListener.invoke();
                    }
                    if (idx >= 0 && dragged) {
                        FrameItem drag = nodes.get(idx);
                        if (nodeMovedListener != null) nodeMovedListener.invoke(
                            drag.title, drag.centerX, drag.centerY);
                    }
                }
                return true;
            }
            case MotionEvent.ACTION_CANCEL: {
                // Clears the gesture without calling any listener; dragged is reset by the next
                // ACTION_DOWN.
                if (longPressTask != null) handler.removeCallbacks(longPressTask);
                pinching = false;
                draggedIndex = -1;
                panning = false;
                return true;
            }
        }
        return super.onTouchEvent(event);
    }

    /** 以屏幕中心为锚点的缩放。 */
    public void setZoomAtCenter(float zoom) {
        // zoom is an absolute scale, not a multiplier, clamped to 0.25–3 and anchored at the view
        // center with the same math as a pinch.
        float newScale = Math.max(0.25f, Math.min(3f, zoom));
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float wx = (cx - offsetX) / scale;
        float wy = (cy - offsetY) / scale;
        scale = newScale;
        offsetX = cx - wx * newScale;
        offsetY = cy - wy * newScale;
        invalidate();
        if (viewChangedListener != null) viewChangedListener.invoke();
    }

    // ==================== Callbacks ====================

    public Function1 nodeClickListener;
    public Function1 nodeLongClickListener;
    public Function0 blankClickListener;
    public Function3 nodeMovedListener;
    public Function0 viewChangedListener;

    /**
     * Accessors read and replace the listener fields directly; null disables that callback.
     */
    public Function0 getOnBlankClick() {
        return blankClickListener;
    }

    public Function1 getOnNodeClick() {
        return nodeClickListener;
    }

    public Function1 getOnNodeLongClick() {
        return nodeLongClickListener;
    }

    public Function3 getOnNodeMoved() {
        return nodeMovedListener;
    }

    public Function0 getOnViewChanged() {
        return viewChangedListener;
    }

    public void setOnBlankClick(Function0 listener) {
        blankClickListener = listener;
    }

    public void setOnNodeClick(Function1 listener) {
        nodeClickListener = listener;
    }

    public void setOnNodeLongClick(Function1 listener) {
        nodeLongClickListener = listener;
    }

    public void setOnNodeMoved(Function3 listener) {
        nodeMovedListener = listener;
    }

    public void setOnViewChanged(Function0 listener) {
        viewChangedListener = listener;
    }

}
