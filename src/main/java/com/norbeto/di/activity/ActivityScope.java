/*
 * Custom Dagger scope annotation, kept at runtime, with no members.
 */
package com.norbeto.di.activity;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface ActivityScope {
}
