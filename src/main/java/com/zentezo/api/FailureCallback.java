/*
 * DetailsActivity passes a ConnectionFailureNoOp for this to both verify and subscribe.
 */
package com.zentezo.api;

/** Receives the error of a failed billing call. */
public interface FailureCallback {
  void onFailure(ErrorInfo error);
}
