/*
 * Maps one related recipe to its image, title and id, read from main_image, content_title and
 * content_id.
 */
package com.welsaren.food.model.Get.SingleInfo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model for one related recipe.
 */
public class SingleRelated {

    @SerializedName("main_image")
    @Expose
    private String mainImage;

    @SerializedName("content_title")
    @Expose
    private String contentTitle;

    /**
     * Keyed content_id here, where a recipe list row keys its id as id.
     */
    @SerializedName("content_id")
    @Expose
    private Integer contentId;

    public String getMainImage() {
        return mainImage;
    }

    public String getContentTitle() {
        return contentTitle;
    }

    public Integer getContentId() {
        return contentId;
    }

}
