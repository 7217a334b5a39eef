/*
 * An immutable value holding one pointer event: id, timing, screen and local positions, press
 * state, pressure, type, hover flag, historical samples, scroll delta and original position.
 * equals compares all eleven fields, using EventType.sameId for the id and MotionEvent2.sameOffset
 * for the long-encoded positions. hashCode folds the same eleven fields with multiplier 31, so
 * equal events give equal hashes. toString formats the id, positions and type through their
 * helpers.
 */
package pointer.input;

import app.norroren.MessageFormatter;

import geometry.MotionEvent2;

import app.util.Counter;

import java.util.ArrayList;

public final class PointerInputEventData {
   public final int type;
   public final ArrayList historical;
   public final long scrollDelta;
   public final long originalEventPosition;
   public final boolean down;
   public final float pressure;
   public final long uptime;
   public final long positionOnScreen;
   public final long id;
   public final long position;
   public final boolean activeHover;

   /**
    * The historical list is stored as given, not copied, so later changes to that list show
    * through equals and hashCode.
    */
   public PointerInputEventData(long id, long uptime, long positionOnScreen, long position, boolean down, float pressure, int type, boolean activeHover, ArrayList historical, long scrollDelta, long originalEventPosition) {
      this.historical = historical;
      this.originalEventPosition = originalEventPosition;
      this.down = down;
      this.pressure = pressure;
      this.uptime = uptime;
      this.scrollDelta = scrollDelta;
      this.positionOnScreen = positionOnScreen;
      this.id = id;
      this.type = type;
      this.position = position;
      this.activeHover = activeHover;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof PointerInputEventData that)) {
         return false;
      } else {
         return EventType.sameId(this.id, that.id)
                 && this.uptime == that.uptime
                 && MotionEvent2.sameOffset(this.positionOnScreen, that.positionOnScreen)
                 && MotionEvent2.sameOffset(this.position, that.position)
                 && this.down == that.down
                 && Float.compare(this.pressure, that.pressure) == 0
                 && this.type == that.type
                 && this.activeHover == that.activeHover
                 && this.historical.equals(that.historical)
                 && MotionEvent2.sameOffset(this.scrollDelta, that.scrollDelta)
                 && MotionEvent2.sameOffset(this.originalEventPosition, that.originalEventPosition);
      }
   }

   @Override
   public final int hashCode() {
      int result = Long.hashCode(this.id);
      result = Counter.mixBoolean(MessageFormatter.combineHash(MessageFormatter.combineHash(MessageFormatter.combineHash(result * 31, 31, this.uptime), 31, this.positionOnScreen), 31, this.position), 31, this.down);
      result = Counter.mixFloat(this.pressure, result, 31);
      result = Counter.mixBoolean(MessageFormatter.combineInt(this.type, result, 31), 31, this.activeHover);
      result = MessageFormatter.combineHash((this.historical.hashCode() + result) * 31, 31, this.scrollDelta);
      result += Long.hashCode(this.originalEventPosition);
      return result;
   }

   @Override
   public final String toString() {
      return "PointerInputEventData(id=" + EventType.idToString(this.id) + ", uptime=" + this.uptime + ", positionOnScreen=" + MotionEvent2.offsetString(this.positionOnScreen) + ", position=" + MotionEvent2.offsetString(this.position) + ", down=" + this.down + ", pressure=" + this.pressure + ", type=" + DraftStore.typeName(this.type) + ", activeHover=" + this.activeHover + ", historical=" + this.historical + ", scrollDelta=" + MotionEvent2.offsetString(this.scrollDelta) + ", originalEventPosition=" + MotionEvent2.offsetString(this.originalEventPosition) + ')';
   }
}
