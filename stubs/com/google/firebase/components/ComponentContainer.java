// Stand-in for com.google.firebase.components.ComponentContainer (firebase-components, not served by Maven Central).
package com.google.firebase.components;

public interface ComponentContainer {
}
