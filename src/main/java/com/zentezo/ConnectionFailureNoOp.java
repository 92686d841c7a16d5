package com.zentezo;

import com.zentezo.api.ErrorInfo;
import com.zentezo.api.FailureCallback;

/** Ignores failures reported to this callback. */
class ConnectionFailureNoOp implements FailureCallback {
  // Constructor //
  ConnectionFailureNoOp(DetailsActivity activity) {}

  // Methods //
  @Override
  public final void onFailure(ErrorInfo error) {}
}
