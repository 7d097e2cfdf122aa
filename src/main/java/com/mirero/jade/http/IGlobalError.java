/*
 * Decides whether a response body is an app-wide error that is handled centrally.
 */
package com.mirero.jade.http;

public interface IGlobalError<T> {
  boolean isGlobalError(T data);
}
