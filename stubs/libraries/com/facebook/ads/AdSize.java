// Stand-in for the Facebook Audience Network ads SDK: there is no ad service here, so every load
// ends in the listener's onError.
package com.facebook.ads;

public enum AdSize {
    BANNER_HEIGHT_50(50);

    final int height;

    AdSize(int height) {
        this.height = height;
    }
}
