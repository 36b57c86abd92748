/*
 * Maps the answer's data object to one recipe; absent data leaves getData returning null.
 */
package com.welsaren.food.model.Get.SingleInfo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model for the info/get answer.
 */
public class SingleInfo {

    @SerializedName("data")
    @Expose
    private SingleData data;

    public SingleData getData() {
        return data;
    }

}
