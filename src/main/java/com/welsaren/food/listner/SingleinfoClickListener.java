package com.welsaren.food.listner;

/**
 * Callback for an info-item click, receiving a language name string.
 */
public interface SingleinfoClickListener {
    void SingleinfoClicked(String Languagename);
}
