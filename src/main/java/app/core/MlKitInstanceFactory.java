/*
 * LazyInstanceMap whose create hook builds a ModelLogger for an options key. It uses the ML Kit
 * application context, its SharedPrefManager and a LogTransport made from those options. The kind
 * fixed at construction selects the options and transport types.
 */
package app.core;

import android.content.Context;

import com.google.mlkit.common.sdkinternal.LazyInstanceMap;
import com.google.mlkit.common.sdkinternal.MlKitContext;
import com.google.mlkit.common.sdkinternal.SharedPrefManager;

public final class MlKitInstanceFactory extends LazyInstanceMap {
   /**
    * 0 selects the app.core LoggingOptions and LogTransport; any other value selects the telemetry
    * ones.
    */
   public final int kind;

   public MlKitInstanceFactory(int kind) {
      super();
      this.kind = kind;
   }

   @Override
   public final Object create(Object key) {
      switch(this.kind) {
         case 0: {
            // The key must match this kind's options type, or the cast throws ClassCastException.
            LoggingOptions options = (LoggingOptions) key;
            Object registry = ModelLogger.registry;
            MlKitContext mlKitContext = MlKitContext.getInstance();
            Context applicationContext = MlKitContext.getInstance().getApplicationContext();
            // Each branch reads MlKitContext.getInstance(), so ML Kit must be initialized before
            // create runs.
            LogTransport transport = new LogTransport(applicationContext, options);
            Context loggerContext = mlKitContext.getApplicationContext();
            SharedPrefManager sharedPrefManager = mlKitContext.get(SharedPrefManager.class);
            return new ModelLogger(loggerContext, sharedPrefManager, transport);
         }
         // The same steps as case 0 with the telemetry types; the logger type does not change.
         default: {
            telemetry.LoggingOptions options = (telemetry.LoggingOptions) key;
            Object registry = app.core.ModelLogger.registry;
            MlKitContext mlKitContext = MlKitContext.getInstance();
            Context applicationContext = MlKitContext.getInstance().getApplicationContext();
            telemetry.LogTransport transport = new telemetry.LogTransport(applicationContext, options);
            Context loggerContext = mlKitContext.getApplicationContext();
            SharedPrefManager sharedPrefManager = mlKitContext.get(SharedPrefManager.class);
            return new app.core.ModelLogger(loggerContext, sharedPrefManager, transport);
         }
      }
   }
}
