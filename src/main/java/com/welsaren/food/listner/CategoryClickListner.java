/*
 * Single-method callback that hands a clicked category's id string to its implementer.
 */
package com.welsaren.food.listner;

public interface CategoryClickListner {
    void CategoryClicked(String cat_id);
}
