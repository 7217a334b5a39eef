/*
 * The contract shared by the sprite, Lottie and animated-image engines. Each one is prepared from
 * a MediaSource, then started, ticked through update, paused and drawn. After release, start does
 * nothing, and failures are reported through getError.
 */
package anim.engine;

import app.ui2.Refresher;

import android.graphics.Canvas;
import android.graphics.Rect;

import app.core.MediaSource;

public interface AnimationEngine {
   String getError();

   boolean isEnded();

   boolean isRunning();

   void setLooping(boolean looping);

   void setListener(Refresher listener);

   boolean prepare(MediaSource source);

   void start();

   void update(long nowMs);

   void pause();

   void release();

   void draw(Canvas canvas);

   void drawInto(Canvas canvas, Rect target);

   int[] size();
}
