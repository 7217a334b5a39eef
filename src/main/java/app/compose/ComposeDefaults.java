package app.compose;

import Q.B_2;
import app.cyvora.DefaultProvider;

/**
 * Two style holders, each built with its own DefaultProvider.
 */
public abstract class ComposeDefaults {
   public static final B_2 defaultStyle;
   public static final B_2 fallbackStyle;

   static {
      defaultStyle = new B_2(new DefaultProvider(3));
      fallbackStyle = new B_2(new DefaultProvider(3));
   }
}
