/*
 * A titled group of ContentItems, parcelable so a whole section with its items can be passed to
 * another screen. The items are written as a typed list and read back with ContentItem.CREATOR, so
 * the parcel formats of both classes have to agree. toString gives the title that list rows show.
 */
package com.vocab.app.core.model.content;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class ContentSection implements Parcelable {

    public String title;
    public ArrayList<ContentItem> items;

    public ContentSection(String title, ArrayList<ContentItem> items) {
        this.title = title;
        this.items = items;
    }

    public String getTitle() {
        return title;
    }

    @Override
    public String toString() {
        return title;
    }

    public static final Creator<ContentSection> CREATOR = new Creator<ContentSection>() {
        @Override
        public ContentSection createFromParcel(Parcel in) {
            // Reads in the order writeToParcel writes: title, then the items through ContentItem's
            // creator.
            return new ContentSection(in.readString(), in.createTypedArrayList(ContentItem.CREATOR));
        }

        @Override
        public ContentSection[] newArray(int size) {
            return new ContentSection[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeTypedList(items);
    }
}
