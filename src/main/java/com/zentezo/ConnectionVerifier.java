package com.zentezo;

import com.zentezo.api.ErrorInfo;
import com.zentezo.api.ResultCallback;
import com.zentezo.api.Session;

/** Handles a verification result: when it has no error and the result is
 *  empty, allows searching again and restarts with a subscription. */
final class ConnectionVerifier implements ResultCallback {
  // Instance variables //
  private DetailsActivity activity;

  // Constructor //
  ConnectionVerifier(DetailsActivity activity) { this.activity = activity; }

  // Methods //
  @Override
  public final void onVerified(ErrorInfo error,
                         Session session) {
    // The restart happens only when billingHelper is set, no error is reported and the session
    // result is empty.
    if (activity.billingHelper != null && !error.hasError() &&
        AppSettings.isResultEmpty(session)) {
      // Searching is re-enabled before the restart.
      activity.setOkToSearch(true);
      activity.restartWithSubscription();
    }
  }
}
