/*
 * Maps the answer's data object to a SettingData; Gson leaves it null when data is absent.
 */
package com.welsaren.food.model.Get;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model for the settings/get answer.
 */
public class SettingExample {

    @SerializedName("data")
    @Expose
    private SettingData data;

    public SettingData getData() {
        return data;
    }

}
