/*
 * Singleton ObjectEncoder that throws on every encode; class loading nests an IndexValue of 1 in
 * two EventType property maps, tagging the inner 2, for Counter.finish.
 */
package app.core;

import com.google.firebase.encoders.ObjectEncoder;
import app.encoding.Counter;

public final class SingleTypeRegistrar implements ObjectEncoder {
   public static final SingleTypeRegistrar INSTANCE = new SingleTypeRegistrar();

   @Override
   public final void encode(Object value, Object target) {
      throw Counter.unsupported(value);
   }

   static {
      Counter.finish(Counter.propertyMap(EventType.class, Counter.nextTag(Counter.propertyMap(EventType.class, new IndexValue((int)1)), 2)));
   }
}
