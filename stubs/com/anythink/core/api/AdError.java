package com.anythink.core.api;

/**
 * Stand-in for the ad SDK's error (an ad service, not served here): the SDK's code and text and the
 * ad network's own code and message, joined in the full error info.
 */
public class AdError {

    public final String code;
    public final String desc;
    public final String platformCode;
    public final String platformMSG;

    public AdError(String code, String desc, String platformCode, String platformMSG) {
        this.code = code;
        this.desc = desc;
        this.platformCode = platformCode;
        this.platformMSG = platformMSG;
    }

    public String getCode() {
        return code;
    }

    public String getDesc() {
        return desc;
    }

    public String getPlatformCode() {
        return platformCode;
    }

    public String getFullErrorInfo() {
        return "code:[ " + code + " ]desc:[ " + desc + " ]platformCode:[ " + platformCode + " ]platformMSG:[ " + platformMSG + " ]";
    }
}
