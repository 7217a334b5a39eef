/*
 * Singleton ObjectEncoder that throws on every encode; class loading passes one EventType property
 * map around an IndexValue of 1 to Counter.finish.
 */
package app.core;

import com.google.firebase.encoders.ObjectEncoder;
import app.encoding.Counter;

public final class FieldTypeRegistrar implements ObjectEncoder {
   public static final FieldTypeRegistrar INSTANCE = new FieldTypeRegistrar();

   @Override
   public final void encode(Object value, Object target) {
      throw Counter.unsupported(value);
   }

   static {
      Counter.finish(Counter.propertyMap(EventType.class, new IndexValue((int)1)));
   }
}
