/*
 * Supplies AnalyticsLoggerRepositoryImpl, which takes no dependencies. create() shares one
 * factory, but each get() makes a new repository.
 */
package com.norbeto.data.repositories.analytics_logger;

import dagger.internal.Factory;

public final class AnalyticsLoggerRepositoryImpl_Factory implements Factory {
    @Override
    public AnalyticsLoggerRepositoryImpl get() {
        return newInstance();
    }

    public static AnalyticsLoggerRepositoryImpl_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static AnalyticsLoggerRepositoryImpl newInstance() {
        return new AnalyticsLoggerRepositoryImpl();
    }

    /**
     * INSTANCE is built when create() first touches this class, and JVM class initialization makes
     * that happen once.
     */
    private static final class InstanceHolder {

        private static final AnalyticsLoggerRepositoryImpl_Factory INSTANCE = new AnalyticsLoggerRepositoryImpl_Factory();
    }
}
