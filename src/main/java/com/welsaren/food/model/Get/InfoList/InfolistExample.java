package com.welsaren.food.model.Get.InfoList;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model for one page of info-list/get. The message tells whether the page has rows.
 */
public class InfolistExample {

    @SerializedName("message")
    @Expose
    private String message;

    @SerializedName("data")
    @Expose
    private List<InfolistData> data;

    public String getMessage() {
        return message;
    }

    public List<InfolistData> getData() {
        return data;
    }

}
