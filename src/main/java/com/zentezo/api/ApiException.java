package com.zentezo.api;

/** Checked exception with an optional message. */
public final class ApiException extends Exception {
  /**
   * This form leaves getMessage() null.
   */
  public ApiException() {}
  public ApiException(String message) { super(message); }
}
