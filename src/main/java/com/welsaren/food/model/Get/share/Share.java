package com.welsaren.food.model.Get.share;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import com.welsaren.food.model.Get.AboutData;

import java.util.List;

/**
 * Gson model for the cms/share answer; its entries have the cms entry's shape.
 */
public class Share {

    @SerializedName("data")
    @Expose
    private List<AboutData> data;

    public List<AboutData> getData() {
        return data;
    }

}
