/*
 * Holds a key and six further string settings, all null until set. toString prints every one of
 * them.
 */
package com.jalsaren.orbit.core.pulsar.packet;

public class AdProfile {
    /**
     * No field has an initialiser, so each getter returns null until its setter runs.
     */
    private String toponKey;
    private String toponLaunch;
    private String toponVideo;
    private String toponModel;
    private String toponNative;
    private String toponBanner90;
    private String toponBanner300;

    public String getToponKey() {
        return toponKey;
    }

    public void setToponKey(String toponKey) {
        this.toponKey = toponKey;
    }

    public String getToponLaunch() {
        return toponLaunch;
    }

    public void setToponLaunch(String toponLaunch) {
        this.toponLaunch = toponLaunch;
    }

    public String getToponVideo() {
        return toponVideo;
    }

    public void setToponVideo(String toponVideo) {
        this.toponVideo = toponVideo;
    }

    public String getToponModel() {
        return toponModel;
    }

    public void setToponModel(String toponModel) {
        this.toponModel = toponModel;
    }

    public String getToponNative() {
        return toponNative;
    }

    public void setToponNative(String toponNative) {
        this.toponNative = toponNative;
    }

    public String getToponBanner90() {
        return toponBanner90;
    }

    public void setToponBanner90(String toponBanner90) {
        this.toponBanner90 = toponBanner90;
    }

    public String getToponBanner300() {
        return toponBanner300;
    }

    public void setToponBanner300(String toponBanner300) {
        this.toponBanner300 = toponBanner300;
    }

    /**
     * The text is built by concatenation, so an unset field prints inside its quotes as null. For
     * example, with only toponKey set to "k", the output begins AdProfile{toponKey='k',
     * toponLaunch='null'. The key is printed in full, like every other field.
     */
    @Override
    public String toString() {
        return "AdProfile{" +
                "toponKey='" + toponKey + '\'' +
                ", toponLaunch='" + toponLaunch + '\'' +
                ", toponVideo='" + toponVideo + '\'' +
                ", toponModel='" + toponModel + '\'' +
                ", toponNative='" + toponNative + '\'' +
                ", toponBanner90='" + toponBanner90 + '\'' +
                ", toponBanner300='" + toponBanner300 + '\'' +
                '}';
    }
}
