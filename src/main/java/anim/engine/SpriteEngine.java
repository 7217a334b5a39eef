/*
 * An engine that never prepares any source, so it has no size, never ends and draws nothing. It
 * still tracks running and released like the other engines, and update notifies the listener while
 * running.
 */
package anim.engine;

import app.ui2.Refresher;

import android.graphics.Canvas;
import android.graphics.Rect;

import app.core.MediaSource;

/**
 * 位图精灵引擎：不绘制内容，prepare 总是失败并给出错误信息。
 */
public final class SpriteEngine implements AnimationEngine {
   public boolean running;
   public boolean released;
   public Refresher listener;
   public String error;

   @Override
   public boolean isRunning() {
      return this.running && !this.released;
   }

   @Override
   public void setLooping(boolean looping) {}

   @Override
   public boolean isEnded() {
      return false;
   }

   @Override
   public int[] size() {
      return new int[]{0, 0};
   }

   @Override
   public void setListener(Refresher listener) {
      this.listener = listener;
   }

   @Override
   public String getError() {
      return this.error;
   }

   @Override
   public boolean prepare(MediaSource source) {
      this.error = null;
      // Fails for every source, including sources of the expected kind, so callers always get
      // false and an error message.
      this.error = "Sprite 引擎只接受位图资源，收到的是：".concat(source.describe());
      return false;
   }

   @Override
   public void start() {
      if (this.released) return;
      this.running = true;
   }

   @Override
   public void pause() {
      this.running = false;
   }

   @Override
   public void release() {
      if (this.released) return;
      this.released = true;
      this.running = false;
      this.listener = null;
   }

   @Override
   public void update(long nowMs) {
      // Notifies the listener only between start and pause, and never after release.
      if (this.released || !this.running) return;
      Refresher it = this.listener;
      if (it != null) {
         it.apply();
      }
   }

   @Override
   public void draw(Canvas canvas) {
   }

   @Override
   public void drawInto(Canvas canvas, Rect target) {
   }
}
