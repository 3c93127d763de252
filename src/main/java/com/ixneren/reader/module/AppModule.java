/*
 * Dagger module that keeps the Context passed to its constructor. It provides that same instance
 * as a @Singleton-scoped Context binding.
 */
package com.ixneren.reader.module;

import android.content.Context;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

/**
 * 提供全局的 Context
 */
@Module
public class AppModule {

    private Context context;

    public AppModule(Context context) {
        this.context = context;
    }

    @Provides
    @Singleton
    public Context provideContext() {
        return context;
    }
}
