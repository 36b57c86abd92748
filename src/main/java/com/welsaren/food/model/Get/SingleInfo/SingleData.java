package com.welsaren.food.model.Get.SingleInfo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model for one recipe: its title, its HTML description and its related recipes.
 */
public class SingleData {

    @SerializedName("content_title")
    @Expose
    private String contentTitle;

    @SerializedName("description")
    @Expose
    private String description;

    @SerializedName("related")
    @Expose
    private List<SingleRelated> related;

    public String getContentTitle() {
        return contentTitle;
    }

    public String getDescription() {
        return description;
    }

    public List<SingleRelated> getRelated() {
        return related;
    }

}
