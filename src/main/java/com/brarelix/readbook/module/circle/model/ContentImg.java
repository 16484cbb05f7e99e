/*
 * Parcelable holder for an image URL and two integer coordinates. writeToParcel, the Parcel
 * constructor and CREATOR together let instances be written to a Parcel and rebuilt from one.
 */
package com.brarelix.readbook.module.circle.model;

import android.os.Parcel;
import android.os.Parcelable;

public class ContentImg implements Parcelable {
    public String img_url;
    public int x;
    public int y;

    public ContentImg() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.img_url);
        parcel.writeInt(this.x);
        parcel.writeInt(this.y);
    }

    /**
     * Reads in the same order writeToParcel writes: the string, then x, then y. Changing one order
     * without the other scrambles the values.
     */
    public ContentImg(Parcel in) {
        this.img_url = in.readString();
        this.x = in.readInt();
        this.y = in.readInt();
    }

    /**
     * The Parcelable contract requires this field. The platform uses it to rebuild single
     * instances and typed arrays.
     */
    public static final Creator<ContentImg> CREATOR = new Creator<ContentImg>() {
        @Override
        public ContentImg createFromParcel(Parcel source) {
            return new ContentImg(source);
        }

        @Override
        public ContentImg[] newArray(int size) {
            return new ContentImg[size];
        }
    };
}
