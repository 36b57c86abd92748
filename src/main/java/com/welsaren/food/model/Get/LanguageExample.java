/*
 * Maps the answer's data array to language entries, each with a title and short code; absent data
 * leaves it null.
 */
package com.welsaren.food.model.Get;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model for the languages/get answer.
 */
public class LanguageExample {

    @SerializedName("data")
    @Expose
    private List<LanguageData> data;

    public List<LanguageData> getData() {
        return data;
    }

}
