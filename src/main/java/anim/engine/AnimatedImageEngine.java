/*
 * Plays an animated image file in one of two ways, chosen in prepare. On API 28 and above it
 * decodes an AnimatedImageDrawable that animates itself. Below that it decodes a Movie, and update
 * picks each frame by hand from the elapsed clock time. Callers prepare first, then start, then
 * call update each tick with a millisecond clock and draw; start and update notify the Refresher
 * listener so the caller can redraw. Both paths share the looping, running and ended flags, and
 * release drops the drawable, movie and listener for good.
 */
package anim.engine;

import app.norroren.MessageFormatter;

import app.ui2.Refresher;

import android.graphics.Canvas;
import android.graphics.Movie;
import android.graphics.Rect;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.AnimatedImageDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;

import java.io.File;

import app.core.DebugLog;
import app.core.MediaSource;

import imaging.AnimatedImageUtils;

public final class AnimatedImageEngine implements AnimationEngine {
   public boolean running;
   public boolean looping = true;
   public boolean released;
   public int intrinsicWidth;
   public int intrinsicHeight;
   public Refresher listener;
   public Drawable drawable;
   public Movie movie;
   /**
    * Zero means the Movie clock is not anchored yet. The first update after start stores the
    * current clock time here, and the elapsed time is measured from it.
    */
   public long startTimeMs;
   /**
    * Set only on the Movie path. It is clamped to at least 1 ms, so the modulo in update never
    * divides by zero.
    */
   public int durationMs;
   /**
    * Reused on every draw so that no new Rect is allocated per frame. It holds the last fitted,
    * centred area.
    */
   public final Rect bounds = new Rect();
   public boolean ended;
   public String error;

   @Override
   public boolean isRunning() {
      return this.running && !this.released;
   }

   @Override
   public void setLooping(boolean looping) {
      this.looping = looping;
      // A repeat count of -1 repeats forever and 0 plays once. The Movie path has no such setting,
      // so update reads the looping flag itself.
      if (Build.VERSION.SDK_INT >= 28) {
         AnimatedImageDrawable dr = this.drawable instanceof AnimatedImageDrawable ? (AnimatedImageDrawable)this.drawable : null;
         if (dr != null) {
            dr.setRepeatCount(looping ? -1 : 0);
            return;
         }
      }
   }

   @Override
   public void release() {
      // Guards against a second call, so calling release twice is harmless.
      if (this.released) {
         return;
      }
      this.released = true;
      this.running = false;
      if (this.drawable instanceof Animatable) {
         // A failure here is only logged, so the references below are still cleared.
         try {
            ((Animatable)this.drawable).stop();
         } catch (Throwable t) {
            DebugLog.warnWithError("NorrorenAnimImage", "stop failed", t);
         }
      }
      this.drawable = null;
      this.movie = null;
      this.listener = null;
   }

   @Override
   public void pause() {
      this.running = false;
      if (this.drawable instanceof Animatable) {
         ((Animatable)this.drawable).stop();
      }
   }

   /**
    * Scratch rectangle that draw fills with the whole canvas size before delegating to drawInto.
    */
   public final Rect canvasBounds = new Rect();

   @Override
   public void draw(Canvas canvas) {
      Rect r = this.canvasBounds;
      r.set(0, 0, canvas.getWidth(), canvas.getHeight());
      this.drawInto(canvas, r);
   }

   @Override
   public void drawInto(Canvas canvas, Rect target) {
      // Draws nothing after release, before a successful prepare (the size is still 0) or into an
      // empty target.
      if (this.released || this.intrinsicWidth <= 0 || this.intrinsicHeight <= 0 || target.isEmpty()) {
         return;
      }
      // Fits the image inside target while keeping its aspect ratio. For example, a 50×50 image in
      // a 200×100 target gives scale min(4, 2) = 2, so the image is 100×100 at left+50 and top+0.
      float scale = Math.min((float)target.width() / (float)this.intrinsicWidth, (float)target.height() / (float)this.intrinsicHeight);
      int scaledWidth = Math.round((float)this.intrinsicWidth * scale);
      int scaledHeight = Math.round((float)this.intrinsicHeight * scale);
      int left = target.left + (target.width() - scaledWidth) / 2;
      int top = target.top + (target.height() - scaledHeight) / 2;
      Rect rect = this.bounds;
      rect.set(left, top, scaledWidth + left, scaledHeight + top);
      Drawable drawable = this.drawable;
      if (drawable != null) {
         drawable.setBounds(this.bounds);
         drawable.draw(canvas);
      } else {
         Movie movie = this.movie;
         if (movie != null) {
            // The Movie is drawn at its own size, so the canvas is scaled and the position is
            // divided by scale. With scale 2 and left 50, the Movie is drawn at 25, which lands
            // back at 50.
            canvas.save();
            canvas.scale(scale, scale);
            movie.draw(canvas, (float)left / scale, (float)top / scale);
            canvas.restore();
         }
      }
   }

   @Override
   public String getError() {
      return this.error;
   }

   @Override
   public boolean isEnded() {
      return this.ended;
   }

   @Override
   public void setListener(Refresher listener) {
      this.listener = listener;
   }

   @Override
   public boolean prepare(MediaSource source) {
      this.error = null;
      if (!(source instanceof AnimatedImageFile)) {
         this.error = "动图引擎只接受动图文件，收到的是：".concat(source.describe());
         return false;
      }
      File file = new File(((AnimatedImageFile)source).filePath);
      if (!file.exists() || !file.isFile()) {
         this.error = MessageFormatter.concat("动图文件不存在：", file.getName());
         return false;
      }
      if (file.length() <= 0L) {
         this.error = MessageFormatter.concat("动图文件为空：", file.getName());
         return false;
      }
      try {
         // AnimatedImageDrawable needs API 28; older devices fall back to Movie, which reads GIF
         // only.
         if (Build.VERSION.SDK_INT >= 28) {
            return this.loadAnimatedImageDrawable(file);
         }
         return this.loadMovie(file);
      } catch (Throwable t) {
         DebugLog.warnWithError("NorrorenAnimImage", "prepare failed", t);
         String msg = t.getMessage();
         this.error = "动图加载异常：".concat(msg != null ? msg : t.getClass().getSimpleName());
         return false;
      }
   }

   public final boolean loadAnimatedImageDrawable(File file) {
      Drawable d = Drawable.createFromPath(file.getAbsolutePath());
      if (d == null) {
         this.error = "系统无法解码这个动图（格式不支持或文件损坏）";
         return false;
      } else if (!(d instanceof AnimatedImageDrawable)) {
         this.error = "这个文件不是动图（系统把它当静态图打开了）";
         return false;
      } else if (((AnimatedImageDrawable)d).getIntrinsicWidth() <= 0 || ((AnimatedImageDrawable)d).getIntrinsicHeight() <= 0) {
         this.error = MessageFormatter.keyFor(((AnimatedImageDrawable)d).getIntrinsicWidth(), ((AnimatedImageDrawable)d).getIntrinsicHeight(), "动图尺寸非法：", "×");
         return false;
      } else {
         AnimatedImageUtils.prepareForPlayback((AnimatedImageDrawable)d);
         this.drawable = d;
         // This must come after drawable is assigned, so that a looping flag set before prepare
         // reaches the new drawable.
         this.setLooping(this.looping);
         this.intrinsicWidth = ((AnimatedImageDrawable)d).getIntrinsicWidth();
         this.intrinsicHeight = ((AnimatedImageDrawable)d).getIntrinsicHeight();
         return true;
      }
   }

   public final boolean loadMovie(File file) {
      Movie m = Movie.decodeFile(file.getAbsolutePath());
      if (m == null) {
         this.error = "系统无法解码这个 GIF（可能是 WebP/APNG，需要 Android 9 及以上）";
         return false;
      } else if (m.width() <= 0 || m.height() <= 0) {
         this.error = MessageFormatter.keyFor(m.width(), m.height(), "GIF 尺寸非法：", "×");
         return false;
      } else {
         this.movie = m;
         int duration = m.duration();
         // A Movie reporting a duration of 0 (for example a single-frame GIF) is treated as 1 ms
         // long.
         this.durationMs = duration < 1 ? 1 : duration;
         this.intrinsicWidth = m.width();
         this.intrinsicHeight = m.height();
         return true;
      }
   }

   @Override
   public void start() {
      if (this.released) return;
      this.running = true;
      this.ended = false;
      // Resetting the anchor makes the Movie restart from its first frame on every start,
      // including after a pause.
      this.startTimeMs = 0L;
      if (this.drawable instanceof Animatable) {
         ((Animatable)this.drawable).start();
      }
      Refresher listener = this.listener;
      if (listener != null) {
         listener.apply();
      }
   }

   @Override
   public void update(long nowMs) {
      if (this.released || !this.running) return;
      Movie movie = this.movie;
      if (movie != null) {
         // Anchors the clock on the first tick after start, so the elapsed time starts at 0.
         if (this.startTimeMs == 0L) {
            this.startTimeMs = nowMs;
         }
         long elapsed = nowMs - this.startTimeMs;
         if (!this.looping) {
            long remaining = (long)this.durationMs - elapsed;
            if (remaining <= 0L) {
               // Holds the final frame, durationMs - 1. For a 1000 ms Movie, any elapsed time of
               // 1000 or more shows frame time 999 and marks the animation ended.
               int lastFrame = (int)((long)this.durationMs - 1L);
               movie.setTime(lastFrame < 0 ? 0 : lastFrame);
               this.ended = true;
               this.running = false;
               Refresher listener = this.listener;
               if (listener != null) {
                  listener.apply();
               }

               return;
            }

            movie.setTime((int)elapsed);
         } else {
            // Wraps the elapsed time into one cycle. For example, 2500 ms into a 1000 ms Movie
            // shows frame time 500.
            movie.setTime((int)(elapsed % (long)this.durationMs));
         }
      } else if (!this.looping && !this.ended && Build.VERSION.SDK_INT >= 28) {
         AnimatedImageDrawable dr = this.drawable instanceof AnimatedImageDrawable ? (AnimatedImageDrawable)this.drawable : null;
         if (dr != null && !dr.isRunning()) {
            this.ended = true;
            this.running = false;
         }
      }

      // Notifies the listener on every tick while the engine is running, so the caller redraws the
      // current frame.
      Refresher listener = this.listener;
      if (listener != null) {
         listener.apply();
      }
   }

   @Override
   public int[] size() {
      // Returns a new array on each call. Both values are 0 until a prepare succeeds.
      return new int[]{this.intrinsicWidth, this.intrinsicHeight};
   }
}
