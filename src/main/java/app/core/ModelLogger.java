/*
 * Builds and dispatches ML Kit model download events. The constructor records the package name and
 * app version and starts two background tasks on MLTaskExecutor, one of which reads the instance
 * id. It also looks up the module version for the "common" group. Each log method fills an
 * EventBuilder, builds a ModelEvent, and runs a LoggingRunnable with it on the worker-thread
 * executor. buildMetadata assembles the request metadata and caches the device language list for
 * the whole process.
 */
package app.core;

import android.content.Context;
import android.content.res.Resources;

import com.google.mlkit.common.model.RemoteModel;
import com.google.mlkit.common.sdkinternal.CommonUtils;
import com.google.mlkit.common.sdkinternal.MLTaskExecutor;
import com.google.mlkit.common.sdkinternal.ModelType;
import com.google.mlkit.common.sdkinternal.SharedPrefManager;

import dispatch.LoggingRunnable;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Objects;
import java.util.concurrent.Executor;

public final class ModelLogger {
    /**
     * Device language tags, built once per process under the ModelLogger.class lock and shared by
     * every instance. Null until the first buildMetadata call finishes building it.
     */
    public static FrozenList cachedLanguages;
    /**
     * Maps a model group to the module name whose version is read in the constructor.
     */
    public static final FrozenMap moduleNames;

    static {
        moduleNames = FrozenMap.create(1,
                new Object[]{"optional-module-barcode", "com.google.android.gms.vision.barcode"}, null);
    }

    public final String appVersion;
    public final LoggerConfig config;
    public final t3.h_2 idTask;
    public final t3.h_2 loadTask;
    public final SharedPrefManager prefManager;
    public final String packageName;
    public final String modelGroup;
    public final int moduleVersion;

    public ModelLogger(Context context, SharedPrefManager sharedPrefManager, LoggerConfig loggerConfig) {
        new HashMap();
        new HashMap();
        this.packageName = context.getPackageName();
        this.appVersion = CommonUtils.getAppVersion(context);
        this.prefManager = sharedPrefManager;
        this.config = loggerConfig;
        EncodingConfigurator.initInstance();
        this.modelGroup = "common";
        // Both tasks start at once. buildMetadata later checks whether idTask is ready before
        // using its result.
        this.loadTask = MLTaskExecutor.getInstance().scheduleCallable(new ModelLoggerCallable(this, 0));
        this.idTask = MLTaskExecutor.getInstance().scheduleCallable(new InstanceIdCallable(sharedPrefManager, 0));
        // -1 stands for a group with no entry in moduleNames. Otherwise l3.d.d reads the version
        // for the mapped module name.
        this.moduleVersion = moduleNames.containsKey(modelGroup) ? l3.d.d(context, (String) moduleNames.get(modelGroup), false) : -1;
    }

    /**
     * Always records an unsuccessful DOWNLOAD_FAILED event with status FAILED and the given error
     * code. It throws NullPointerException when the remote model has no model type, before
     * anything is queued.
     */
    public final void logDownloadFailure(b3.i_2 logEvent, RemoteModel remoteModel, int errorCode) {
        EventBuilder builder = ModelEvent.builder();
        builder.successful = false;
        builder.setFlags |= 1;
        ModelType modelType = remoteModel.getModelType();
        if (modelType != null) {
            builder.modelType = modelType;
            builder.status = DownloadStatus.FAILED;
            builder.eventType = ModelEventKind.DOWNLOAD_FAILED;
            builder.errorCode = errorCode;
            builder.setFlags |= 4;
            ModelEvent modelEvent = builder.build();
            Executor workerThreadExecutor = MLTaskExecutor.workerThreadExecutor();
            // The runnable carries this logger, the log event, the built ModelEvent and the model
            // to the worker thread, so logging does not run on the caller's thread.
            LoggingRunnable runnable = new LoggingRunnable(this, logEvent, modelEvent, remoteModel, 2);
            workerThreadExecutor.execute(runnable);
            return;
        }
        throw new NullPointerException("Null modelType");
    }

    /**
     * Like logDownloadFailure, but the kind, status and success flag come from the caller and no
     * error code is set. The model type comes from the parameter, not from remoteModel, and a null
     * type throws NullPointerException before anything is queued.
     */
    public final void logDownload(b3.i_2 logEvent, RemoteModel remoteModel, ModelEventKind eventKind, boolean successful, ModelType modelType, DownloadStatus status) {
        EventBuilder builder = ModelEvent.builder();
        builder.successful = successful;
        builder.setFlags |= 1;
        if (modelType != null) {
            builder.modelType = modelType;
            builder.eventType = eventKind;
            builder.status = status;
            ModelEvent modelEvent = builder.build();
            Executor workerThreadExecutor = MLTaskExecutor.workerThreadExecutor();
            LoggingRunnable runnable = new LoggingRunnable(this, logEvent, modelEvent, remoteModel, 2);
            workerThreadExecutor.execute(runnable);
            return;
        }
        throw new NullPointerException("Null modelType");
    }

    /**
     * Fills request metadata from this logger's fields and the two given names. It runs for every
     * event, but the language list is computed only on the first call in the process.
     */
    public final Y.k_2 buildMetadata(String primaryName, String secondaryName) {
        Y.k_2 metadata = new Y.k_2(0);
        metadata.a = packageName;
        metadata.b = appVersion;
        // The class lock lets only one thread build and publish cachedLanguages, and every later
        // caller reads the same list.
        synchronized (ModelLogger.class) {
            FrozenList languages = cachedLanguages;
            if (languages == null) {
                o1.c_2 platformLocales = new o1.c_2(Resources.getSystem().getConfiguration().getLocales());
                o1.b_2 localeList = new o1.b_2(platformLocales);
                // Tags are appended into an array that starts with 4 slots and grows through
                // ArraySizing.grow when full. For example, a fifth locale grows length 4 to fit
                // newCount 5. FrozenLists.fromArray then takes only the first i entries.
                Object[] objArr = new Object[4];
                int i = 0;
                for (int localeIndex = 0; localeIndex < localeList.a.a.size(); localeIndex++) {
                    String languageTag = CommonUtils.languageTagFromLocale(localeList.a.a.get(localeIndex));
                    // A null language tag throws here, before cachedLanguages is assigned, so the
                    // next call tries to build the list again.
                    Objects.requireNonNull(languageTag);
                    int newCount = i + 1;
                    int length = objArr.length;
                    if (length < newCount) {
                        objArr = Arrays.copyOf(objArr, ArraySizing.grow(length, newCount));
                    }
                    objArr[i] = languageTag;
                    i = newCount;
                }
                FrozenList list = FrozenLists.fromArray(objArr, i);
                cachedLanguages = list;
                languages = list;
            }
            metadata.e = languages;
        }
        metadata.h = Boolean.TRUE;
        metadata.d = primaryName;
        metadata.c = secondaryName;
        // If idTask.f() reports true, the task's result is used. Otherwise the instance id is read
        // directly from SharedPrefManager.
        String instanceId = idTask.f() ? (String) idTask.d() : this.prefManager.getMlSdkInstanceId();
        metadata.f = instanceId;
        metadata.j_3 = 10;
        metadata.k = this.moduleVersion;
        return metadata;
    }
}
