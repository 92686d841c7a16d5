package com.google.android.gms.common.api;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.common.ConnectionResult;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for Google Play services' GoogleApiClient: it needs no Play services app, so
 *  connect() always succeeds and reports onConnected on the main looper. */
public class GoogleApiClient {
  // Instance variables //
  private final Context context;
  private final List<ConnectionCallbacks> callbacks;
  private boolean connected;

  // Constructor //
  private GoogleApiClient(Context context, List<ConnectionCallbacks> callbacks) {
    this.context = context;
    this.callbacks = callbacks;
  }

  // Methods //
  public void connect() {
    // isConnected turns true here, before onConnected runs; in Play services it stays false until
    // the connection completes.
    connected = true;
    new Handler(Looper.getMainLooper()).post(() -> {
      // A client disconnected before this runs reports nothing.
      if (!connected) return;
      for (ConnectionCallbacks c : callbacks) c.onConnected(null);
    });
  }

  public void disconnect() { connected = false; }

  public boolean isConnected() { return connected; }

  public Context getContext() { return context; }

  /** Told when the client connects or is suspended. */
  public interface ConnectionCallbacks {
    void onConnected(Bundle connectionHint);
    void onConnectionSuspended(int cause);
  }

  /** Told when the client cannot connect. */
  public interface OnConnectionFailedListener {
    void onConnectionFailed(ConnectionResult result);
  }

  /** Builds a client for a context. */
  public static final class Builder {
    // Instance variables //
    private final Context context;
    private final List<ConnectionCallbacks> callbacks = new ArrayList<>();

    // Constructor //
    public Builder(Context context) { this.context = context; }

    // Methods //
    public Builder addConnectionCallbacks(ConnectionCallbacks callback) {
      callbacks.add(callback);
      return this;
    }

    /** The stand-in never fails to connect, so the listener is never called. */
    public Builder addOnConnectionFailedListener(OnConnectionFailedListener listener) {
      return this;
    }

    /**
     * The api is dropped, and unlike Play services, build never rejects a builder with no API
     * added.
     */
    public Builder addApi(Api api) { return this; }

    public GoogleApiClient build() { return new GoogleApiClient(context, callbacks); }
  }
}
