/*
 * Maps one category object to its id, image and title, each read from the JSON key named on its
 * field.
 */
package com.welsaren.food.model.Get.ImageCategory;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model for one category.
 */
public class CategoryData {

    @SerializedName("id")
    @Expose
    private Integer id;

    @SerializedName("image")
    @Expose
    private String image;

    @SerializedName("title")
    @Expose
    private String title;

    /**
     * Null when the JSON lacks id, since Gson leaves absent fields unset.
     */
    public Integer getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public String getTitle() {
        return title;
    }

}
