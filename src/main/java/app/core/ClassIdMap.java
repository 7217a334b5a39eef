/*
 * Singleton ObjectEncoder whose encode rejects every value by throwing what Counter.unsupported
 * returns. Its other work happens once, at class initialization, where the static block nests
 * EventType property maps around an IndexValue of 1 and copies the outermost map into an
 * unmodifiable one.
 */
package app.core;

import java.util.Collections;
import java.util.HashMap;

import com.google.firebase.encoders.ObjectEncoder;
import app.encoding.Counter;

public final class ClassIdMap implements ObjectEncoder {
   /**
    * Assigned before the static block runs, because static initializers execute in source order on
    * first use of the class.
    */
   public static final ClassIdMap INSTANCE = new ClassIdMap();

   @Override
   public final void encode(Object value, Object target) {
      // Never returns normally for any value, and target is not read.
      throw Counter.unsupported(value);
   }

   static {
      // Ten levels of nested property maps, tagged 2 through 11 from the inside out.
      HashMap map = Counter.propertyMap(EventType.class,
            Counter.nextTag(Counter.propertyMap(EventType.class,
            Counter.nextTag(Counter.propertyMap(EventType.class,
            Counter.nextTag(Counter.propertyMap(EventType.class,
            Counter.nextTag(Counter.propertyMap(EventType.class,
            Counter.nextTag(Counter.propertyMap(EventType.class,
            Counter.nextTag(Counter.propertyMap(EventType.class,
            Counter.nextTag(Counter.propertyMap(EventType.class,
            Counter.nextTag(Counter.propertyMap(EventType.class,
            Counter.nextTag(Counter.propertyMap(EventType.class,
            Counter.nextTag(Counter.propertyMap(EventType.class, new IndexValue((int)1)), 2)), 3)), 4)), 5)), 6)), 7)), 8)),
            9)), 10)), 11));
      Collections.unmodifiableMap(new HashMap<>(map));
   }
}
