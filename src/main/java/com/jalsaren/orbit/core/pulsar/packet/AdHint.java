/*
 * Plain holder for ten string settings. Four of them default to "0" and the rest are null until
 * set. The getters and setters do no checking or conversion.
 */
package com.jalsaren.orbit.core.pulsar.packet;

public class AdHint {
    /**
     * Flag-like fields start as "0", so their getters return "0" rather than null on an object
     * that was never filled.
     */
    private String offon = "0";
    /**
     * Fields without an initialiser stay null until their setter runs, so callers reading them
     * must allow for null.
     */
    private String assist_txt;
    private String offon_window = "0";
    private String show_second;
    private String vip_txt;
    private String skin_txt;
    private String toast_window_permission;
    /**
     * The delayed values are strings like everything else here, so any numeric use needs parsing
     * by the caller.
     */
    private String toast_window_permission_delayed = "0";
    private String toast_window_task;
    private String toast_window_task_delayed = "0";
    /**
     * Accessor names keep the fields' underscores, so anything that maps this class by field or
     * getter name sees those exact names. Renaming a field or accessor changes that mapping.
     */
    public String getOffon() {
        return offon;
    }
    public void setOffon(String offon) {
        this.offon = offon;
    }
    public String getOffon_window() {
        return offon_window;
    }
    public void setOffon_window(String offon_window) {
        this.offon_window = offon_window;
    }
    public String getToast_window_permission_delayed() {
        return toast_window_permission_delayed;
    }
    public void setToast_window_permission_delayed(String toast_window_permission_delayed) {
        this.toast_window_permission_delayed = toast_window_permission_delayed;
    }
    public String getToast_window_task_delayed() {
        return toast_window_task_delayed;
    }
    public void setToast_window_task_delayed(String toast_window_task_delayed) {
        this.toast_window_task_delayed = toast_window_task_delayed;
    }
    public String getToast_window_permission() {
        return toast_window_permission;
    }
    public void setToast_window_permission(String toast_window_permission) {
        this.toast_window_permission = toast_window_permission;
    }
    public String getToast_window_task() {
        return toast_window_task;
    }
    public void setToast_window_task(String toast_window_task) {
        this.toast_window_task = toast_window_task;
    }
    public String getVip_txt() {
        return vip_txt;
    }
    public void setVip_txt(String vip_txt) {
        this.vip_txt = vip_txt;
    }
    public String getSkin_txt() {
        return skin_txt;
    }
    public void setSkin_txt(String skin_txt) {
        this.skin_txt = skin_txt;
    }
    public String getAssist_txt() {
        return assist_txt;
    }
    public void setAssist_txt(String assist_txt) {
        this.assist_txt = assist_txt;
    }
    public String getShow_second() {
        return show_second;
    }
    public void setShow_second(String show_second) {
        this.show_second = show_second;
    }
}
