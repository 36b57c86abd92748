// Stand-in for the Facebook Audience Network ads SDK: there is no ad service here, so every load
// ends in the listener's onError.
package com.facebook.ads;

public interface AdListener {
    void onError(Ad ad, AdError adError);

    void onAdLoaded(Ad ad);

    void onAdClicked(Ad ad);

    void onLoggingImpression(Ad ad);
}
