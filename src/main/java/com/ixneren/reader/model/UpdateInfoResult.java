/*
 * Holds one server result as public fields and lets it cross Android component boundaries as a
 * Parcel. writeToParcel writes the int code first and then the eleven strings in declaration
 * order. The protected constructor, reached through CREATOR, reads them back in that same order.
 */
package com.ixneren.reader.model;

import android.os.Parcel;
import android.os.Parcelable;

public class UpdateInfoResult implements Parcelable {
    public int code;
    public String versionCode;
    public String instruction;
    public String conf_url;
    public String is_disable;
    public String is_force;
    public String is_force_login;
    public String size;
    public String md5;
    public String target_url;
    public String date;
    public String font;

    /**
     * Reads fields in exactly the order writeToParcel wrote them. Adding, removing or reordering a
     * field in one method but not the other shifts every later value into the wrong field.
     */
    protected UpdateInfoResult(Parcel in) {
        code = in.readInt();
        versionCode = in.readString();
        instruction = in.readString();
        conf_url = in.readString();
        is_disable = in.readString();
        is_force = in.readString();
        is_force_login = in.readString();
        size = in.readString();
        md5 = in.readString();
        target_url = in.readString();
        date = in.readString();
        font = in.readString();
    }

    /**
     * Android uses CREATOR to rebuild instances from a Parcel. newArray only allocates an empty
     * array of the requested length.
     */
    public static final Creator<UpdateInfoResult> CREATOR = new Creator<UpdateInfoResult>() {
        @Override
        public UpdateInfoResult createFromParcel(Parcel in) {
            return new UpdateInfoResult(in);
        }

        @Override
        public UpdateInfoResult[] newArray(int size) {
            return new UpdateInfoResult[size];
        }
    };

    @Override
    public int describeContents() {
        // Zero declares that the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(code);
        dest.writeString(versionCode);
        dest.writeString(instruction);
        dest.writeString(conf_url);
        dest.writeString(is_disable);
        dest.writeString(is_force);
        dest.writeString(is_force_login);
        dest.writeString(size);
        dest.writeString(md5);
        dest.writeString(target_url);
        dest.writeString(date);
        dest.writeString(font);
    }
}
