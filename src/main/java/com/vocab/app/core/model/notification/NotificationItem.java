/*
 * One stored notification: its row id used to update its status, title, message, a url, and
 * whether its status is read.
 */
package com.vocab.app.core.model.notification;

public class NotificationItem {

    public int id;
    public String title, message, url;
    public boolean read;

    public NotificationItem(int id, String title, String message, boolean read, String url) {
        this.id = id;
        this.title = title;
        this.message = message;
        this.read = read;
        this.url = url;
    }
}
