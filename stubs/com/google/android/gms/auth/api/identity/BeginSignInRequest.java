// Stand-in for Google Play services' com.google.android.gms.auth.api.identity.BeginSignInRequest (the app only declares a field of it).
package com.google.android.gms.auth.api.identity;

public final class BeginSignInRequest {
    private BeginSignInRequest() {
    }
}
