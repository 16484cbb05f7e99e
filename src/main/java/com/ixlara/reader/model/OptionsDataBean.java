/*
 * Carries one selectable option and implements Android Parcelable so it can travel in a Parcel.
 * Reading and writing are positional: the constructor reads the eight fields in the same order
 * that writeToParcel writes them. A field that is added or moved must therefore be changed in both
 * places at once.
 */
package com.ixlara.reader.model;

import android.os.Parcel;
import android.os.Parcelable;

public class OptionsDataBean  implements Parcelable {
    public int key;
    public String key_name;
    public String value;
    public int ticket_num;
    public int user_checked = 0;
    public int is_main;
    public int is_updated;
    public int percent ;

    /**
     * This is the only constructor, so every instance is rebuilt from a Parcel and the initial 0
     * of user_checked is always overwritten.
     */
    protected OptionsDataBean(Parcel in) {
        key = in.readInt();
        key_name = in.readString();
        value = in.readString();
        ticket_num = in.readInt();
        user_checked = in.readInt();
        is_main = in.readInt();
        is_updated = in.readInt();
        percent = in.readInt();
    }

    /**
     * createFromParcel delegates to the Parcel constructor, and newArray returns an array of nulls
     * of the requested size.
     */
    public static final Creator<OptionsDataBean> CREATOR = new Creator<OptionsDataBean>() {
        @Override
        public OptionsDataBean createFromParcel(Parcel in) {
            return new OptionsDataBean(in);
        }

        @Override
        public OptionsDataBean[] newArray(int size) {
            return new OptionsDataBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(this.key);
        parcel.writeString(this.key_name);
        parcel.writeString(this.value);
        parcel.writeInt(this.ticket_num);
        parcel.writeInt(this.user_checked);
        parcel.writeInt(is_main);
        parcel.writeInt(is_updated);
        parcel.writeInt(percent);
    }
}
