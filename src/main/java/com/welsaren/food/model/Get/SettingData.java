/*
 * Gson-mapped settings object holding the ad type string, the support email and a nested AdsList
 * parsed from the ads_list JSON object; a key missing from the JSON leaves its field null.
 */
package com.welsaren.food.model.Get;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SettingData {

    @SerializedName("app_ads_type")
    @Expose
    private String appAdsType;
    /**
     * Parsed as a whole AdsList object, so callers reach the per-format ad strings through
     * getAdsList().
     */
    @SerializedName("ads_list")
    @Expose
    private AdsList adsList;

    @SerializedName("support_email")
    @Expose
    private String supportEmail;

    public String getSupportEmail() {
        return supportEmail;
    }

    public void setSupportEmail(String supportEmail) {
        this.supportEmail = supportEmail;
    }

    public String getAppAdsType() {
        return appAdsType;
    }

    public void setAppAdsType(String appAdsType) {
        this.appAdsType = appAdsType;
    }

    public AdsList getAdsList() {
        return adsList;
    }

    public void setAdsList(AdsList adsList) {
        this.adsList = adsList;
    }

}
