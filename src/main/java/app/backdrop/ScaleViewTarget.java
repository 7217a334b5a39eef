/*
 * Wraps either the first element of a keyframe list or a View with a start scale, and its methods
 * cast the shared view field to the type each one needs. g computes a scale with
 * MessageFormatter.lerp from 1, the stored fraction and progress, then applies it to both axes. h
 * resets both axes to 1. j stores a new fraction and reports whether it matched the old one.
 */
package app.backdrop;

import android.view.View;

import java.util.List;

import app.norroren.MessageFormatter;

public final class ScaleViewTarget implements q2.e_2, d2.b_2 {
   public float fraction;
   public final Object view;

   public ScaleViewTarget(List keyframes) {
      // -1 means no fraction has been recorded yet, so the first j call with any other value
      // returns false.
      this.fraction = -1.0F;
      this.view = keyframes.get(0);
   }

   public ScaleViewTarget(View view, float startScale) {
      this.fraction = startScale;
      this.view = view;
   }

   @Override
   public float d() {
      return ((m2.a_2)this.view).a();
   }

   @Override
   public void g(float progress) {
      float start = this.fraction;
      float scale = MessageFormatter.lerp(1.0F, start, progress, start);
      ((View)this.view).setScaleX(scale);
      ((View)this.view).setScaleY(scale);
   }

   @Override
   public void h() {
      ((View)this.view).setScaleX(1.0F);
      ((View)this.view).setScaleY(1.0F);
   }

   @Override
   public boolean isEmpty() {
      return false;
   }

   @Override
   public boolean j(float value) {
      boolean unchanged;
      if (this.fraction == value) {
         unchanged = true;
      } else {
         unchanged = false;
      }

      this.fraction = value;
      return unchanged;
   }

   @Override
   public float m() {
      return ((m2.a_2)this.view).b();
   }

   @Override
   public m2.a_2 n() {
      return (m2.a_2)this.view;
   }

   @Override
   public boolean s(float progress) {
      // Returns the negation of c() on the wrapped object; the progress argument is ignored.
      return true ^ ((m2.a_2)this.view).c();
   }
}
