/*
 * Single-method callback that hands a clicked related item's id string to its implementer.
 */
package com.welsaren.food.listner;

public interface RelatedClickListner {
    void RelatedCkick(String ID);
}
