/*
 * Holds five string identifiers for a partner; ZenithCore reads site_id from it when starting
 * analytics.
 */
package com.jalsaren.orbit.core.pulsar.packet;

public class Partner {
    private String node_id = "";
    /**
     * site_id defaults to "fl_app" rather than an empty string, so getSite_id yields that value
     * unless a setter replaces it. node_url is the only field that starts as null.
     */
    private String site_id = "fl_app";
    private String node_url;
    private String soft_id = "";
    private String user_id = "";
    public String getNode_id() {
        return node_id;
    }
    public void setNode_id(String node_id) {
        this.node_id = node_id;
    }
    public String getSite_id() {
        return site_id;
    }
    public void setSite_id(String site_id) {
        this.site_id = site_id;
    }
    public String getNode_url() {
        return node_url;
    }
    public void setNode_url(String node_url) {
        this.node_url = node_url;
    }
    public String getSoft_id() {
        return soft_id;
    }
    public void setSoft_id(String soft_id) {
        this.soft_id = soft_id;
    }
    public String getUser_id() {
        return user_id;
    }
    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }
}
