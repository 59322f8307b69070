package com.google.firebase.iid;

/**
 * Stand-in for the device-token service's result.
 */
public final class InstanceIdResult {
    private final String token;

    InstanceIdResult(String token) {
        this.token = token;
    }

    public String getToken() {
        return token;
    }
}
