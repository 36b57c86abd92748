/*
 * Maps the answer's data array to a list of cms entries; Gson leaves it null when data is absent.
 */
package com.welsaren.food.model.Get;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model for the cms/about-us answer.
 */
public class AboutExample {

    @SerializedName("data")
    @Expose
    private List<AboutData> data;

    public List<AboutData> getData() {
        return data;
    }

}
