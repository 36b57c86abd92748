/*
 * Maps the answer's data array to category entries; Gson leaves the list null when data is absent.
 */
package com.welsaren.food.model.Get.ImageCategory;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model for the category/get answer.
 */
public class CategoryExample {

    @SerializedName("data")
    @Expose
    private List<CategoryData> data;

    public List<CategoryData> getData() {
        return data;
    }

}
