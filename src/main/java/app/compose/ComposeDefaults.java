/*
 * Declares two static composition locals. Each gets a DefaultProvider built with argument 3 to
 * supply its value when no provider overrides it.
 */
package app.compose;

import androidx.compose.runtime.StaticProvidableCompositionLocal;
import app.cyvora.DefaultProvider;

public abstract class ComposeDefaults {
   public static final StaticProvidableCompositionLocal defaultStyle;
   public static final StaticProvidableCompositionLocal fallbackStyle;

   static {
      defaultStyle = new StaticProvidableCompositionLocal(new DefaultProvider(3));
      fallbackStyle = new StaticProvidableCompositionLocal(new DefaultProvider(3));
   }
}
