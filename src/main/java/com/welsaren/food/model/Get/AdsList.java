/*
 * Gson-mapped holder for the ad settings object. Each of its five string fields is filled from the
 * JSON key named in its @SerializedName, and the getters and setters only read and write those
 * fields. It is reached through SettingData's ads_list field.
 */
package com.welsaren.food.model.Get;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AdsList {

    @SerializedName("sdk_id")
    @Expose
    private String sdkId;
    @SerializedName("banner")
    @Expose
    private String banner;
    @SerializedName("full_screen")
    @Expose
    private String fullScreen;
    @SerializedName("video")
    @Expose
    private String video;
    /**
     * The JSON key native is a Java reserved word, so the field carries a leading underscore and
     * its accessors are named getNative and setNative.
     */
    @SerializedName("native")
    @Expose
    private String _native;

    public String getSdkId() {
        return sdkId;
    }

    public void setSdkId(String sdkId) {
        this.sdkId = sdkId;
    }

    public String getBanner() {
        return banner;
    }

    public void setBanner(String banner) {
        this.banner = banner;
    }

    public String getFullScreen() {
        return fullScreen;
    }

    public void setFullScreen(String fullScreen) {
        this.fullScreen = fullScreen;
    }

    public String getVideo() {
        return video;
    }

    public void setVideo(String video) {
        this.video = video;
    }

    public String getNative() {
        return _native;
    }

    public void setNative(String _native) {
        this._native = _native;
    }

}
