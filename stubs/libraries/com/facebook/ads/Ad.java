// Stand-in for the Facebook Audience Network ads SDK: there is no ad service here, so every load
// ends in the listener's onError.
package com.facebook.ads;

public interface Ad {
}
