package com.zentezo.api;

/** Exception that carries API error info (code and message). */
public final class ApiResponseException extends Exception {
  /**
   * Package-visible. The error is set once in the constructor.
   */
  ErrorInfo error;

  /**
   * Passes a null cause.
   */
  private ApiResponseException(ErrorInfo error) {
    this(error, null); }

  /** Exception containing API error response info. */
  public ApiResponseException(int code, String message) {
    this(new ErrorInfo(code, message)); }

  /**
   * Every constructor ends here. The error becomes the exception message and must not be null.
   */
  private ApiResponseException(ErrorInfo error, Exception cause) {
    super(error.message, cause);
    this.error = error;
  }

  /** Exception containing a cause and API error response info. */
  public ApiResponseException(int code, String message, Exception cause) {
    this(new ErrorInfo(code, message), cause); }
}
