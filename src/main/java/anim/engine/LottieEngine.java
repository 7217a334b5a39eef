/*
 * Plays a Lottie JSON animation through a LottieDrawable. prepare reads and parses the file
 * synchronously, checks that it is usable and sets the repeat count. It also wires an image loader
 * that receives this engine and the JSON file's folder. start begins playback, and update, called
 * each tick, watches for a non-looping animation to stop and notifies the Refresher listener.
 * drawInto fits the composition bounds into the target. release cancels the animation, clears the
 * composition and empties the bitmap cache.
 */
package anim.engine;

import kotlin.text.Charsets;
import kotlin.text.StringsKt;


import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieCompositionFactory;
import app.norroren.MessageFormatter;

import app.ui2.Refresher;

import kotlin.io.FilesKt;

import com.airbnb.lottie.LottieResult;

import com.airbnb.lottie.LottieDrawable;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import java.io.File;

import app.core.DebugLog;
import app.core.MediaSource;

public final class LottieEngine implements AnimationEngine {
   public boolean playing;
   public boolean looping = true;
   public boolean released;
   public boolean finished;
   public Refresher listener;
   public LottieDrawable drawable;
   public int width;
   public int height;
   public final Rect bounds = new Rect();
   /**
    * Byte budget of 16 MiB, because BitmapCache measures entries by allocation size. It is emptied
    * on release.
    */
   public final BitmapCache cache = new BitmapCache(16777216);
   public String error;

   @Override
   public boolean isRunning() {
      // Reports running only while playing, not released, holding a drawable and with the drawable
      // actually animating. A non-looping animation that has reached its end therefore reads false
      // even though playing is still true.
      if (!this.playing) {
         return false;
      } else if (this.released) {
         return false;
      } else {
         LottieDrawable current = this.drawable;
         if (current == null) {
            return false;
         }
         LottieDrawable animator = current;
         return animator != null ? animator.isAnimating() : false;
      }
   }

   @Override
   public void setLooping(boolean looping) {
      this.looping = looping;
      LottieDrawable current = this.drawable;
      if (current != null) {
         current.setRepeatCount(looping ? -1 : 0);
      }
   }

   @Override
   public void release() {
      if (this.released) {
         return;
      }
      this.released = true;
      this.playing = false;
      LottieDrawable current = this.drawable;
      if (current != null) {
         try {
            current.cancelAnimation();
            current.clearComposition();
         } catch (Throwable t) {
            DebugLog.warnWithError("NorrorenLottie", "release drawable failed", t);
         }
      }
      this.drawable = null;
      this.listener = null;
      // Empties the cache so that its bitmaps are no longer held once the engine is done.
      this.cache.evictAll();
   }

   @Override
   public void pause() {
      this.playing = false;
      LottieDrawable current = this.drawable;
      if (current != null) {
         current.pauseAnimation();
      }
   }

   public final Rect canvasBounds = new Rect();

   @Override
   public void draw(Canvas canvas) {
      Rect r = this.canvasBounds;
      r.set(0, 0, canvas.getWidth(), canvas.getHeight());
      this.drawInto(canvas, r);
   }

   @Override
   public void drawInto(Canvas canvas, Rect target) {
      // Skips drawing after release, before prepare has set the composition size, or into an empty
      // target.
      if (this.released || this.width <= 0 || this.height <= 0 || target.isEmpty()) {
         return;
      }
      LottieDrawable current = this.drawable;
      if (current == null) {
         return;
      }
      // Same aspect-preserving fit as the animated-image engine. For example, a 400×200
      // composition in a 100×100 target gets scale 0.25, so it is 100×50 and drawn at top+25.
      float scale = Math.min((float)target.width() / (float)this.width, (float)target.height() / (float)this.height);
      int scaledWidth = Math.round((float)this.width * scale);
      int scaledHeight = Math.round((float)this.height * scale);
      int left = target.left + (target.width() - scaledWidth) / 2;
      int top = target.top + (target.height() - scaledHeight) / 2;
      Rect rect = this.bounds;
      rect.set(left, top, scaledWidth + left, scaledHeight + top);
      current.setBounds(this.bounds);
      // Sets full opacity before every draw.
      current.setAlpha(255);
      canvas.save();
      current.draw(canvas);
      canvas.restore();
   }

   @Override
   public String getError() {
      return this.error;
   }

   @Override
   public boolean isEnded() {
      return this.finished;
   }

   @Override
   public void setListener(Refresher listener) {
      this.listener = listener;
      Drawable current = this.drawable;
      // Clears any Drawable.Callback on an already-prepared drawable, so redraws come from update
      // notifying the listener. A drawable created by a later prepare is not touched here.
      if (current != null) {
         current.setCallback(null);
      }
   }

   @Override
   public boolean prepare(MediaSource source) {
      this.error = null;
      if (!(source instanceof LottieFile)) {
         this.error = "Lottie 引擎只接受 .json 资源，收到的是：".concat(source.describe());
         return false;
      }
      File file = new File(((LottieFile)source).jsonPath);
      if (!file.exists() || !file.isFile()) {
         this.error = MessageFormatter.concat("Lottie 文件不存在：", file.getName());
         return false;
      }
      if (file.length() <= 0L) {
         this.error = MessageFormatter.concat("Lottie 文件为空：", file.getName());
         return false;
      }
      try {
         // Reads the whole file as UTF-8 text, then rejects text that is blank even though the
         // file length is not 0.
         String text = FilesKt.readText(file, Charsets.UTF_8);
         if (StringsKt.isBlank(text)) {
            this.error = "Lottie 文件内容为空：" + file.getName();
            return false;
         }
         // Parses on the calling thread. The absolute path is passed as the cache key, and a parse
         // failure comes back inside the result instead of being thrown.
         LottieResult<LottieComposition> parseResult = LottieCompositionFactory.fromJsonStringSync(text, file.getAbsolutePath());
         LottieComposition comp = parseResult.getValue();
         if (comp == null) {
            Throwable throwable = parseResult.getException();
            String message = throwable != null ? throwable.getMessage() : null;
            this.error = "Lottie 解析失败：".concat(message != null ? message : "未知原因");
            return false;
         }
         // A composition with no duration would never animate, so it is rejected here.
         if (comp.getDuration() <= 0.0F) {
            this.error = "Lottie 动画时长为 0，可能是空动画";
            return false;
         }
         LottieDrawable lottieDrawable = new LottieDrawable();
         lottieDrawable.setComposition(comp);
         lottieDrawable.setRepeatCount(this.looping ? -1 : 0);
         // Image assets referenced by the JSON are resolved by the loader relative to this folder.
         File parentFile = file.getParentFile();
         LottieImageLoader assetDelegate = new LottieImageLoader(this, parentFile);
         // Also hands the delegate to an image asset manager the drawable may already have.
         lottieDrawable.setImageAssetDelegate(assetDelegate);
         this.drawable = lottieDrawable;
         // The composition bounds give the size that drawInto fits and size reports.
         this.width = comp.getBounds().width();
         this.height = comp.getBounds().height();
         return true;
      } catch (Throwable t) {
         DebugLog.warnWithError("NorrorenLottie", "prepare failed", t);
         String msg = t.getMessage();
         this.error = "Lottie 加载异常：".concat(msg != null ? msg : t.getClass().getSimpleName());
         return false;
      }
   }

   @Override
   public void start() {
      if (this.released) return;
      this.playing = true;
      this.finished = false;
      LottieDrawable current = this.drawable;
      if (current == null) return;
      // Reapplies the repeat count so that the looping flag at start time always wins.
      current.setRepeatCount(this.looping ? -1 : 0);
      current.playAnimation();
      Refresher listener = this.listener;
      if (listener != null) {
         listener.apply();
      }
   }

   @Override
   public void update(long nowMs) {
      if (this.released || !this.playing) return;
      // Only a non-looping animation can finish. It counts as finished once the drawable stops
      // animating, while playing stays true.
      if (!this.finished && !this.looping && !this.released && this.playing) {
         LottieDrawable current = this.drawable;
         if (current != null) {
            LottieDrawable animator = current;
            if (animator == null || !animator.isAnimating()) {
               this.finished = true;
            }
         }
      }
      // Notifies the listener on each tick while playing, including the tick on which finished
      // becomes true.
      Refresher listener = this.listener;
      if (listener != null) {
         listener.apply();
      }
   }

   @Override
   public int[] size() {
      return new int[]{this.width, this.height};
   }
}
