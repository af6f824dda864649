/*
 * A titled list of entry strings that can travel in an Intent as a Parcelable; the title also
 * serves as its display text in lists. writeToParcel and the creator must keep the same order,
 * title then list, or unparcelling would fill the wrong fields.
 */
package com.vocab.app.core.model.content;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class ContentItem implements Parcelable {

    public String title;
    public ArrayList<String> details;

    public ContentItem(String title, ArrayList<String> details) {
        this.title = title;
        this.details = details;
    }

    @Override
    public String toString() {
        // The default RowAdapter.bind shows this value.
        return title;
    }

    public static final Creator<ContentItem> CREATOR = new Creator<ContentItem>() {
        @Override
        public ContentItem createFromParcel(Parcel in) {
            // Reads in the order writeToParcel writes: title first, then the string list.
            return new ContentItem(in.readString(), in.createStringArrayList());
        }

        @Override
        public ContentItem[] newArray(int size) {
            return new ContentItem[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeStringList(details);
    }
}
