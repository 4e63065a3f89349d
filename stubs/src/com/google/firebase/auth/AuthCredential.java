// Stand-in for com.google.firebase.auth (not served): a provider's token, which names the provider's account.
package com.google.firebase.auth;

import android.util.Base64;

import org.json.JSONObject;

/**
 * A token shaped as a JWT (an ID token) names its user by the "sub" claim and brings its "email"
 * and "name"; any other token (an access token) names the account by itself, with no e-mail.
 */
public class AuthCredential {
    final String provider;
    final String subject;
    final String email;
    final String name;

    AuthCredential(String provider, String token) {
        this.provider = provider;
        JSONObject claims = claims(token);
        this.subject = claims != null && claims.has("sub") ? claims.optString("sub") : String.valueOf(token);
        this.email = claims != null && claims.has("email") ? claims.optString("email") : null;
        this.name = claims != null && claims.has("name") ? claims.optString("name") : null;
    }

    private static JSONObject claims(String token) {
        String[] parts = token == null ? new String[0] : token.split("\\.");
        if (parts.length != 3) {
            return null;
        }
        try {
            byte[] payload = Base64.decode(parts[1], Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP);
            return new JSONObject(new String(payload, "UTF-8"));
        } catch (Exception e) {
            return null;
        }
    }
}
