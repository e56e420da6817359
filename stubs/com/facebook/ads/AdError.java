// Stand-in for the ad service's SDK (com.facebook.ads, not served): why an ad failed to load.
package com.facebook.ads;

public class AdError {
    private final String message;

    /**
     * Takes a message only. The SDK's AdError also carries an error code.
     */
    public AdError(String message) {
        this.message = message;
    }

    public String getErrorMessage() {
        return message;
    }
}
