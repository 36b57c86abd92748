package com.welsaren.food.model.Get;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model for one cms entry; only its description is shown.
 */
public class AboutData {

    @SerializedName("description")
    @Expose
    private String description;

    public String getDescription() {
        return description;
    }

}
