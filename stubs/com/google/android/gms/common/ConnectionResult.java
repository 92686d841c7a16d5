package com.google.android.gms.common;

/** Stand-in for Google Play services' ConnectionResult: the stand-in client never fails, so it
 *  carries nothing. */
public final class ConnectionResult {}
