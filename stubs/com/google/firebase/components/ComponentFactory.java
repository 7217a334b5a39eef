// Stand-in for com.google.firebase.components.ComponentFactory (firebase-components, not served by Maven Central).
package com.google.firebase.components;

public interface ComponentFactory<T> {
    T create(ComponentContainer container);
}
