package com.zentezo.api;

import java.util.List;

/** The result of a subscription check: the subscription ids found. */
public final class Session {
  // Instance variables //
  public final List<String> result;

  // Constructor //
  public Session(List<String> result) { this.result = result; }
}
