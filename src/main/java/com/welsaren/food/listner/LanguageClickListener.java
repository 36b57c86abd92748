/*
 * Single-method callback that hands a selected language's id string to its implementer.
 */
package com.welsaren.food.listner;

public interface LanguageClickListener {
    void LanguageClicked(String lang_id);
}
