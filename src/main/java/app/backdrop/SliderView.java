/*
 * A horizontal slider that draws a rounded track, a filled part, nine tick dots, a divider and a
 * right-aligned label, and changes its value when dragged. fraction, kept between 0 and 1, drives
 * drawing, and progress is that fraction times max, rounded. The listener hears only changes to
 * integer progress that come from dragging. setProgress clamps its input, runs and clears any
 * pending callback, and then updates both fields without notifying the listener.
 */
package app.backdrop;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

public final class SliderView extends View {
   public boolean dragging;
   public ChatState onChangeListener;
   public float fraction;
   /**
    * Stays positive because setMax ignores zero or negative values, which keeps the division in
    * setProgress defined.
    */
   public int max = 100;
   public int progress;
   /**
    * Fraction captured at touch-down; moves are applied relative to it and touchStartX, not to the
    * absolute touch position.
    */
   public float startFraction;
   public float touchStartX;
   public final Paint trackPaint;
   public final Paint labelPaint;
   public Runnable pendingCallback;

   public SliderView(Context context) {
      super(context);
      this.trackPaint = new Paint(1);
      this.labelPaint = new Paint(1);
      this.labelPaint.setTextAlign(Paint.Align.RIGHT);
      this.labelPaint.setTypeface(ThemeTypefaces.regular(this.getContext()));
   }

   public final int getMax() {
      return this.max;
   }

   public final int getProgress() {
      return this.progress;
   }

   @Override
   public final void onDraw(Canvas canvas) {
      Context context = this.getContext();
      float left = AnimConstants.dp(context, 2.0F);
      float right = (float)this.getWidth() - AnimConstants.dp(context, 58.0F);
      // The track runs from 2dp to the width minus 58dp, leaving room for the divider and the
      // label. Nothing is drawn when the view is too narrow for that.
      if (right > left) {
         float centerY = (float)this.getHeight() / 2.0F;
         float radius = AnimConstants.dp(context, 12.0F) / 2.0F;
         Paint paint = this.trackPaint;
         paint.setStyle(Paint.Style.FILL);
         paint.setColor(AnimConstants.trackColor);
         canvas.drawRoundRect(left, centerY - radius, right, centerY + radius, radius, radius, paint);

         float trackWidth = right - left;
         float filledRight = left + trackWidth * this.fraction;
         // Keeps the fill at least one radius wide so its rounded cap still shows at fraction 0.
         if (filledRight < left + radius) {
            filledRight = left + radius;
         }

         paint.setColor(AnimConstants.accentColor);
         canvas.drawRoundRect(left, centerY - radius, filledRight, centerY + radius, radius, radius, paint);
         float dotRadius = AnimConstants.dp(context, 1.7F);

         // Nine interior dots sit at tenths of the track. For example, on a 200px track they fall
         // 20, 40 … 180px past left. Dots at or before the fill edge use the active color.
         for(int i = 1; i < 10; ++i) {
            float dotX = left + (float)i * trackWidth / 10.0F;
            int rgb;
            int alpha;
            if (dotX <= filledRight) {
               rgb = AnimConstants.activeDotColor;
               alpha = -872415232;
            } else {
               rgb = AnimConstants.mutedColor;
               alpha = 805306368;
            }

            // Keeps only the RGB bits of the chosen color and ORs in the fixed alpha byte.
            paint.setColor(alpha | 16777215 & rgb);
            canvas.drawCircle(dotX, centerY, dotRadius, paint);
         }

         // Vertical divider between the track and the percentage label
         float dividerHalfWidth = AnimConstants.dp(context, 1.8F);
         float dividerX = right + AnimConstants.dp(context, 6.0F);
         float dividerHalfHeight = AnimConstants.dp(context, 11.0F);
         paint.setColor(AnimConstants.accentColor);
         canvas.drawRoundRect(dividerX - dividerHalfWidth, centerY - dividerHalfHeight, dividerX + dividerHalfWidth, dividerHalfHeight + centerY, dividerHalfWidth, dividerHalfWidth, paint);
         Paint label = this.labelPaint;
         label.setColor(AnimConstants.mutedColor);
         label.setTextSize(AnimConstants.dp(context, 14.0F));
         // The label is fraction times max, rounded, plus a percent sign. With max 100 and
         // fraction 0.456 it reads 46%.
         canvas.drawText(Math.round(this.fraction * (float)this.max) + "%", (float)this.getWidth() - AnimConstants.dp(context, 2.0F), centerY + AnimConstants.dp(context, 5.0F), label);
      }

   }

   @Override
   public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
      int width = MeasureSpec.getSize(widthMeasureSpec);
      Context context = this.getContext();
      // Uses the spec's size whatever its mode, with a fixed 34dp height.
      this.setMeasuredDimension(width, AnimConstants.dp(context, 34.0F));
   }

   @Override
   public final boolean onTouchEvent(MotionEvent event) {
      ViewParent parent;
      ViewGroup group;
      switch(event.getActionMasked()) {
      // On down, a drag starts and the parent is told not to intercept, so a scrolling ancestor
      // cannot take over the horizontal moves.
      case 0:
         this.dragging = true;
         this.touchStartX = event.getX();
         this.startFraction = this.fraction;
         parent = this.getParent();
         if (parent instanceof ViewGroup) {
            group = (ViewGroup)parent;
         } else {
            group = null;
         }

         if (group != null) {
            group.requestDisallowInterceptTouchEvent(true);
         }

         return true;
      // Up (1) or cancel (3) ends the drag and lets ancestors intercept again.
      case 1:
      case 3:
         this.dragging = false;
         parent = this.getParent();
         if (parent instanceof ViewGroup) {
            group = (ViewGroup)parent;
         } else {
            group = null;
         }

         if (group != null) {
            group.requestDisallowInterceptTouchEvent(false);
         }

         return true;
      case 2:
         if (!this.dragging) {
            return true;
         }

         float x = event.getX();
         Context context = this.getContext();
         float left = AnimConstants.dp(context, 2.0F);
         // Same track width as onDraw, floored at 1 so a narrow view never divides by zero.
         float trackWidth = Math.max(1.0F, (float)this.getWidth() - AnimConstants.dp(context, 58.0F) - left);
         // Example: with a start fraction of 0.3, a 50px drag on a 200px track gives 0.3 + 0.25 =
         // 0.55, clamped to 0..1. With max 100, progress becomes 55.
         this.fraction = Math.max(0.0F, Math.min(1.0F, this.startFraction + (x - this.touchStartX) / trackWidth));
         int newProgress = Math.round(this.fraction * (float)this.max);
         // The listener fires only when rounded progress changes, not on every move.
         if (this.progress != newProgress) {
            this.progress = newProgress;
            ChatState listener = this.onChangeListener;
            if (listener != null) {
               listener.onChange(newProgress);
            }
         }

         this.postInvalidateOnAnimation();
         return true;
      default:
         return super.onTouchEvent(event);
      }
   }

   public final void setMax(int max) {
      if (max > 0) {
         this.max = max;
      }

   }

   public final void setOnChange(ChatState listener) {
      this.onChangeListener = listener;
   }

   public final void setProgress(int progress) {
      // Clamps to 0..max. For example, setProgress(150) with max 100 stores 100 and fraction 1.0.
      progress = Math.max(0, Math.min(this.max, progress));
      float newFraction = (float)progress / (float)this.max;
      // Any pending callback runs once before the new value is stored, and is then cleared.
      Runnable callback = this.pendingCallback;
      if (callback != null) {
         callback.run();
      }

      this.pendingCallback = null;
      this.progress = progress;
      this.fraction = newFraction;
      this.postInvalidateOnAnimation();
   }
}
