/*
 * Holds one error code and its message; hasError treats any nonzero code, negative ones included,
 * as an error.
 */
package com.zentezo.api;

/** Error info of an API answer: a code, 0 for none, and a message. */
public final class ErrorInfo {
  // Instance variables //
  final int code;
  final String message;

  // Constructor //
  public ErrorInfo(int code, String message) {
    this.code = code;
    this.message = message;
  }

  // Methods //
  public final boolean hasError() { return code != 0; }
}
