/*
 * Extends javax.inject Provider without adding members, giving providers one shared project type.
 */
package di;

import javax.inject.Provider;

public interface ProviderContract extends Provider {}
