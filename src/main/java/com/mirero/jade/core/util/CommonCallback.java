/*
 * Receives either a result of type T or the exception that ended the operation.
 */
package com.mirero.jade.core.util;

public interface CommonCallback<T> {

  void onSuccess(T result);

  void onFailed(Exception ex);
}
