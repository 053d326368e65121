/*
 * Holds five string fields about one ad event, with plain accessors for all of them except ecpm.
 */
package com.jalsaren.orbit.core.pulsar.packet;

import android.text.TextUtils;

public class Phase {
    private String ad_source_type;
    private String ad_source;
    private String ecpm;
    private String is_click;
    private String postid;
    public String getAd_source_type() {
        return ad_source_type;
    }
    public void setAd_source_type(String ad_source_type) {
        this.ad_source_type = ad_source_type;
    }
    public String getAd_source() {
        return ad_source;
    }
    public void setAd_source(String ad_source) {
        this.ad_source = ad_source;
    }
    public String getEcpm() {
        // A null or empty ecpm is replaced by "0" and written back to the field, so reading the
        // value changes the object. For example, after setEcpm(""), getEcpm returns "0" and so do
        // all later reads.
        if (TextUtils.isEmpty(ecpm)){
            ecpm = "0";
        }
        return ecpm;
    }
    public void setEcpm(String ecpm) {
        this.ecpm = ecpm;
    }
    public String getPostid() {
        return postid;
    }
    public void setPostid(String postid) {
        this.postid = postid;
    }
    public String getIs_click() {
        return is_click;
    }
    public void setIs_click(String is_click) {
        this.is_click = is_click;
    }
}
