package com.zentezo;

import com.zentezo.api.Session;

/** Rules on the answers of the subscription check. */
final class AppSettings {
  // Methods //

  /** True when the session found no subscription. */
  static boolean isResultEmpty(Session session) { return session.result.isEmpty(); }
}
