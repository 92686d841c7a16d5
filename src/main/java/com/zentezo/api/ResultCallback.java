/*
 * Error and session arrive in one call; ConnectionVerifier implements it for DetailsActivity.
 */
package com.zentezo.api;

/** Receives the answer of a subscription check. */
public interface ResultCallback {
  void onVerified(ErrorInfo error, Session session);
}
