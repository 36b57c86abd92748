package com.welsaren.food.listner;

/**
 * Callback for an info-item click, receiving that recipe's id.
 */
public interface SingleinfoClickListener {
    void SingleinfoClicked(String info_id);
}
