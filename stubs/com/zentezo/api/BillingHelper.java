package com.zentezo.api;

import android.app.Activity;

import java.util.Collections;

/** Stand-in for the store's billing service: it always answers that nothing is paid. */
public final class BillingHelper {
  // Constructor //
  public BillingHelper(Activity activity) {}

  // Methods //

  /** Reports no error and a session with no subscription. */
  public final void verify(ResultCallback result, FailureCallback failure) {
    result.onVerified(new ErrorInfo(0, null), new Session(Collections.emptyList()));
  }

  /** Reports that the subscription was not paid. */
  public final void subscribe(Activity activity, FailureCallback failure) {
    failure.onFailure(new ErrorInfo(1, "Not paid"));
  }
}
