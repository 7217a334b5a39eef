package com.norroren.app;

import android.app.Application;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManager;

import v2.KeepAliveFacadeImpl;

/**
 * 应用本身：持有 Hilt 的应用级组件（v2.KeepAliveFacadeImpl，建在首次使用时），app.core.KeepAliveHelper 经
 * ComponentGraphFactory / ComponentResolver 从这里解析保活入口。
 */
public final class NorrorenApp extends Application implements GeneratedComponentManager<Object> {
    /**
     * The factory runs only on the first generatedComponent() call, so the component is built
     * lazily, after the Application object exists.
     */
    private final ApplicationComponentManager componentManager =
            new ApplicationComponentManager(() -> new KeepAliveFacadeImpl(new ApplicationContextModule(this)));

    @Override
    public Object generatedComponent() {
        // Every call returns the same component that the manager holds.
        return componentManager.generatedComponent();
    }
}
