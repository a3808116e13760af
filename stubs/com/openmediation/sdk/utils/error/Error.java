// Stand-in for the OpenMediation SDK's error (see OmAds).
package com.openmediation.sdk.utils.error;

public class Error {
    private final String message;

    public Error(String message) {
        this.message = message;
    }

    @Override
    public String toString() {
        return message;
    }
}
