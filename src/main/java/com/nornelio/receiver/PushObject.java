package com.nornelio.receiver;

/**
 * Payload of a push message, parsed from its JSON. messageType picks which one of the other
 * fields SwitchUtil turns into the page to open (see NotifyInfo.TYPE_*).
 */
public class PushObject {

    private int messageType;
    private String feed;
    private String user;
    private String activity;
    private String tag;
    private String addon;
    private String url;

    public int getMessageType() {
        return messageType;
    }

    public void setMessageType(int messageType) {
        this.messageType = messageType;
    }

    public String getFeed() {
        return feed;
    }

    public void setFeed(String feed) {
        this.feed = feed;
    }

    public String getUser() {
        return user;
    }

    public void setUser(String user) {
        this.user = user;
    }

    public String getActivity() {
        return activity;
    }

    public void setActivity(String activity) {
        this.activity = activity;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getAddon() {
        return addon;
    }

    public void setAddon(String addon) {
        this.addon = addon;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
