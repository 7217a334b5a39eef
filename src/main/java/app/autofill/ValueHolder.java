/*
 * A mutable box that hands back its stored value both as a Firebase component factory and as a
 * Dagger factory. This lets one object serve either injection path.
 */
package app.autofill;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;

import dagger.internal.Factory;

public final class ValueHolder implements ComponentFactory, Factory {
   public Object value;

   public ValueHolder(Object value) {
      this.value = value;
   }

   @Override
   public Object create(ComponentContainer container) {
      return this.value;
   }

   @Override
   public Object get() {
      return this.value;
   }
}
