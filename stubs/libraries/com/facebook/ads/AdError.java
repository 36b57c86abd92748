// Stand-in for the Facebook Audience Network ads SDK: there is no ad service here, so every load
// ends in the listener's onError.
package com.facebook.ads;

public class AdError {
    static final AdError NO_AD_SERVICE = new AdError("No ad service");
    private final String errorMessage;

    AdError(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
