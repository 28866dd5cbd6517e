/*
 * Dagger qualifier, kept in class files, marking one binding apart from same-typed ones.
 */
package com.norbeto.di

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class MainDispatcher
