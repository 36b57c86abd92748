package com.welsaren.food.model.Get.InfoList;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model for one row of the recipe list. The adapter's loading footer is an empty one.
 */
public class InfolistData {

    @SerializedName("id")
    @Expose
    private Integer id;

    @SerializedName("main_image")
    @Expose
    private String mainImage;

    @SerializedName("content_title")
    @Expose
    private String contentTitle;

    @SerializedName("sort_desc")
    @Expose
    private String sortDesc;

    public Integer getId() {
        return id;
    }

    public String getMainImage() {
        return mainImage;
    }

    public String getContentTitle() {
        return contentTitle;
    }

    public String getSortDesc() {
        return sortDesc;
    }

}
