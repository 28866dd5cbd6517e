/*
 * The service component implements this interface; the service base class casts its component to
 * this type to fill the service's fields.
 */
package com.norbeto.data.services;

public interface MyFirebaseMessagingService_GeneratedInjector {
  void injectMyFirebaseMessagingService(MyFirebaseMessagingService myFirebaseMessagingService);
}
