package anim.engine;

import app.norroren.ChatCallbacks;
import app.norroren.MessageFormatter;

import app.ui2.Refresher;

import U3.m_2;

import a2.l_2;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import java.io.File;

import app.core.DebugLog;
import app.core.MediaSource;

/**
 * Plays Lottie JSON. The playing, finished and released flags are kept here, beside the drawable's
 * own state.
 */
public final class LottieEngine implements AnimationEngine {
   public boolean playing;
   public boolean looping = true;
   public boolean released;
   public boolean finished;
   public Refresher listener;
   public a2.i_2 drawable;
   public int width;
   public int height;
   public final Rect bounds = new Rect();
   /**
    * Capacity is in bytes because BitmapCache counts allocation bytes: 16777216 bytes is 16 MiB.
    * The cache is emptied on release.
    */
   public final BitmapCache cache = new BitmapCache(16777216);
   public String error;

   @Override
   public boolean isRunning() {
      if (!this.playing) {
         return false;
      } else if (this.released) {
         return false;
      } else {
         a2.i_2 current = this.drawable;
         if (current == null) {
            return false;
         }
         l2.e_2 animator = current.e;
         // A null animator counts as not running.
         return animator != null ? animator.p : false;
      }
   }

   @Override
   public void setLooping(boolean looping) {
      this.looping = looping;
      a2.i_2 current = this.drawable;
      if (current != null) {
         // -1 repeats without end and 0 plays once. It applies at once to a prepared drawable and
         // is set again in start.
         current.e.setRepeatCount(looping ? -1 : 0);
      }
   }

   @Override
   public void release() {
      // Repeated calls return at once.
      if (this.released) {
         return;
      }
      this.released = true;
      this.playing = false;
      a2.i_2 current = this.drawable;
      if (current != null) {
         // Teardown failures are logged and swallowed, so the references and the cache are still
         // cleared.
         try {
            current.g.clear();
            current.e.cancel();
            if (!current.isVisible()) {
               current.G = 1;
            }
            current.k(null);
         } catch (Throwable t) {
            DebugLog.warnWithError("NorrorenLottie", "release drawable failed", t);
         }
      }
      this.drawable = null;
      this.listener = null;
      this.cache.evictAll();
   }

   @Override
   public void pause() {
      this.playing = false;
      a2.i_2 current = this.drawable;
      if (current != null) {
         current.g();
      }
   }

   /**
    * Reused on every draw, so no Rect is allocated per frame.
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
      // Nothing is drawn until prepare has set a positive size. This also guards the scale
      // division.
      if (this.released || this.width <= 0 || this.height <= 0 || target.isEmpty()) {
         return;
      }
      a2.i_2 current = this.drawable;
      if (current == null) {
         return;
      }
      // Same fit-and-centre rule as the animated image engine. Example: a 100×300 composition in a
      // 300×300 target gives scale 1 and 100×300 placed at left 100.
      float scale = Math.min((float)target.width() / (float)this.width, (float)target.height() / (float)this.height);
      int scaledWidth = Math.round((float)this.width * scale);
      int scaledHeight = Math.round((float)this.height * scale);
      int left = target.left + (target.width() - scaledWidth) / 2;
      int top = target.top + (target.height() - scaledHeight) / 2;
      Rect rect = this.bounds;
      rect.set(left, top, scaledWidth + left, scaledHeight + top);
      current.setBounds(this.bounds);
      // Alpha is forced to full opacity on every frame.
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
      if (current != null) {
         current.setCallback(null);
      }
   }

   @Override
   public boolean prepare(MediaSource source) {
      // Clears the previous error, so getError reflects only this call.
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
      // Zero-length files are rejected before reading.
      if (file.length() <= 0L) {
         this.error = MessageFormatter.concat("Lottie 文件为空：", file.getName());
         return false;
      }
      try {
         String text = m_2.h(file, d4.a_2.a);
         if (d4.i_2.v(text)) {
            this.error = "Lottie 文件内容为空：" + file.getName();
            return false;
         }
         l_2 parseResult = a2.b_2.a(text, file.getAbsolutePath());
         a2.a_2 comp = parseResult.a;
         // When comp is null, prepare fails with the message of the accompanying throwable, or a
         // fallback text if there is none.
         if (comp == null) {
            Throwable throwable = parseResult.b;
            String message = throwable != null ? throwable.getMessage() : null;
            this.error = "Lottie 解析失败：".concat(message != null ? message : "未知原因");
            return false;
         }
         if (comp.b() <= 0.0F) {
            this.error = "Lottie 动画时长为 0，可能是空动画";
            return false;
         }
         a2.i_2 lottieDrawable = new a2.i_2();
         lottieDrawable.k(comp);
         // Uses the current looping flag, so a setLooping made before prepare takes effect.
         lottieDrawable.e.setRepeatCount(this.looping ? -1 : 0);
         File parentFile = file.getParentFile();
         // The delegate receives the JSON file's parent directory. getParentFile returns null for
         // a path with no directory part.
         ChatCallbacks assetDelegate = new ChatCallbacks(this, parentFile);
         lottieDrawable.i = assetDelegate;
         e2.a_2 assetManager = lottieDrawable.h;
         if (assetManager != null) {
            assetManager.c = assetDelegate;
         }
         this.drawable = lottieDrawable;
         this.width = comp.k.width();
         this.height = comp.k.height();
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
      a2.i_2 current = this.drawable;
      if (current == null) return;
      // Set again here in case looping changed after prepare.
      current.e.setRepeatCount(this.looping ? -1 : 0);
      current.h();
      Refresher listener = this.listener;
      if (listener != null) {
         listener.apply();
      }
   }

   @Override
   public void update(long nowMs) {
      if (this.released || !this.playing) return;
      // One-shot end is found by polling: finished is set once the animator is missing or stopped.
      // Looping playback never sets it.
      if (!this.finished && !this.looping && !this.released && this.playing) {
         a2.i_2 current = this.drawable;
         if (current != null) {
            l2.e_2 animator = current.e;
            if (animator == null || !animator.p) {
               this.finished = true;
            }
         }
      }
      // The listener is notified on every update while playing, including the one that sets
      // finished.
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
