package com.welsaren.food.model.Get;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model for one language: its English title and its short code (en, hi, gu).
 */
public class LanguageData {

    @SerializedName("title")
    @Expose
    private String title;

    @SerializedName("short_code")
    @Expose
    private String shortCode;

    public String getTitle() {
        return title;
    }

    public String getShortCode() {
        return shortCode;
    }

}
