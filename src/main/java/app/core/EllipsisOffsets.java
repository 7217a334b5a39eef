/*
 * Computes the horizontal shift for an ellipsized line of a text Layout whose text runs past the
 * layout edge. Left-to-right lines starting before 0 get a positive shift, and right-to-left lines
 * ending past the width get a negative one. Both measure the ellipsis character with the given
 * Paint and take the layout width minus the ellipsized span as free space, halved for switch-map
 * value 1. Any other line gives 0.
 */
package app.core;

import android.graphics.Paint;
import android.text.Layout;

import paragraph.LayoutHelpers;
import platformtext.WhenMappings;

public abstract class EllipsisOffsets {
   public static final float getEllipsisLeftOffset(Layout $this$getEllipsisLeftOffset, int lineIndex, Paint paint) {
      float offset = $this$getEllipsisLeftOffset.getLineLeft(lineIndex);
      ThreadLocal cache = LayoutHelpers.cache;
      // Only lines with an ellipsis, direction 1 and a negative line left are shifted.
      if ($this$getEllipsisLeftOffset.getEllipsisCount(lineIndex) > 0 && $this$getEllipsisLeftOffset.getParagraphDirection(lineIndex) == 1 && offset < (float)0) {
         int start = $this$getEllipsisLeftOffset.getLineStart(lineIndex);
         // Positions become relative to the line's left edge: with width 200, line left -30,
         // ellipsis start 150 and ellipsis width 10, right is 190.
         float left = $this$getEllipsisLeftOffset.getPrimaryHorizontal($this$getEllipsisLeftOffset.getEllipsisStart(lineIndex) + start) - offset;
         float right = left + paint.measureText("…");
         Layout.Alignment alignment = $this$getEllipsisLeftOffset.getParagraphAlignment(lineIndex);
         int mapping = alignment == null ? -1 : WhenMappings.$SwitchMap$android$text$Layout$Alignment[alignment.ordinal()];
         float abs;
         float remaining;
         if (mapping != 1) {
            abs = Math.abs(offset);
            remaining = (float)$this$getEllipsisLeftOffset.getWidth() - right;
         } else {
            abs = Math.abs(offset);
            remaining = ((float)$this$getEllipsisLeftOffset.getWidth() - right) / 2.0F;
         }
         // For that example: free space 10 plus 30 gives 40, or 5 plus 30 gives 35 when halved.
         return remaining + abs;
      } else {
         return 0.0F;
      }
   }

   public static final float getEllipsisRightOffset(Layout $this$getEllipsisRightOffset, int lineIndex, Paint paint) {
      ThreadLocal cache = LayoutHelpers.cache;
      if ($this$getEllipsisRightOffset.getEllipsisCount(lineIndex) > 0) {
         // Mirror case: direction -1 lines whose right edge exceeds the layout width.
         if ($this$getEllipsisRightOffset.getParagraphDirection(lineIndex) == -1 && (float)$this$getEllipsisRightOffset.getWidth() < $this$getEllipsisRightOffset.getLineRight(lineIndex)) {
            int start = $this$getEllipsisRightOffset.getLineStart(lineIndex);
            float ellipsisStart = $this$getEllipsisRightOffset.getPrimaryHorizontal($this$getEllipsisRightOffset.getEllipsisStart(lineIndex) + start);
            // Width 200, line right 230, ellipsis start 50 and ellipsis width 10 give 190.
            float ellipsisWidth = $this$getEllipsisRightOffset.getLineRight(lineIndex) - ellipsisStart + paint.measureText("…");
            Layout.Alignment alignment = $this$getEllipsisRightOffset.getParagraphAlignment(lineIndex);
            int mapping = alignment == null ? -1 : WhenMappings.$SwitchMap$android$text$Layout$Alignment[alignment.ordinal()];
            float overflow;
            float target;
            if (mapping != 1) {
               overflow = (float)$this$getEllipsisRightOffset.getWidth() - $this$getEllipsisRightOffset.getLineRight(lineIndex);
               target = (float)$this$getEllipsisRightOffset.getWidth() - ellipsisWidth;
            } else {
               overflow = (float)$this$getEllipsisRightOffset.getWidth() - $this$getEllipsisRightOffset.getLineRight(lineIndex);
               target = ((float)$this$getEllipsisRightOffset.getWidth() - ellipsisWidth) / 2.0F;
            }
            // Negative: overflow -30 minus target 10 gives -40, or -35 with the halved target 5.
            return overflow - target;
         }
      }

      return 0.0F;
   }
}
