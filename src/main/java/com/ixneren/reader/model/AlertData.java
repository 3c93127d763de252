/*
 * Parcelable form of a pop-up alert entry, so it can be passed between Android components. Its
 * thirteen fields are the twelve of CommonConfigData.DataBean.Alert plus clickTab. The write side
 * and the read side use one fixed field order.
 */
package com.ixneren.reader.model;

import android.os.Parcel;
import android.os.Parcelable;

public class AlertData implements Parcelable {
    public int id;
    public String title;
    public String position;
    public String urlType;
    public String book_id;
    public String url;
    public String book_list;
    public String coupon;
    public String startTime;
    public String endTime;
    public String cover;
    public String tags;
    public String clickTab;

    /**
     * Copies all thirteen values as given, with no checks; null strings are allowed and come back
     * as null after a parcel round trip.
     */
    public AlertData(int id, String title, String position, String urlType, String book_id, String url, String book_list, String coupon, String startTime, String endTime, String cover, String tags, String clickTab) {
        this.id = id;
        this.title = title;
        this.position = position;
        this.urlType = urlType;
        this.book_id = book_id;
        this.url = url;
        this.book_list = book_list;
        this.coupon = coupon;
        this.startTime = startTime;
        this.endTime = endTime;
        this.cover = cover;
        this.tags = tags;
        this.clickTab = clickTab;
    }

    /**
     * Reads one int and then twelve strings, in exactly the order writeToParcel writes them;
     * reordering either side shifts every later value into the wrong field.
     */
    protected AlertData(Parcel in) {
        id = in.readInt();
        title = in.readString();
        position = in.readString();
        urlType = in.readString();
        book_id = in.readString();
        url = in.readString();
        book_list = in.readString();
        coupon = in.readString();
        startTime = in.readString();
        endTime = in.readString();
        cover = in.readString();
        tags = in.readString();
        clickTab = in.readString();
    }

    /**
     * The Parcelable mechanism looks up CREATOR by name to rebuild instances, so it must stay
     * public, static and final.
     */
    public static final Creator<AlertData> CREATOR = new Creator<AlertData>() {
        @Override
        public AlertData createFromParcel(Parcel in) {
            return new AlertData(in);
        }

        @Override
        public AlertData[] newArray(int size) {
            // Returns an array of the requested size whose slots are all still null.
            return new AlertData[size];
        }
    };

    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes id first, then title through clickTab; flags is not used. A new field must be added
     * at the same position here and in the Parcel constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(title);
        dest.writeString(position);
        dest.writeString(urlType);
        dest.writeString(book_id);
        dest.writeString(url);
        dest.writeString(book_list);
        dest.writeString(coupon);
        dest.writeString(startTime);
        dest.writeString(endTime);
        dest.writeString(cover);
        dest.writeString(tags);
        dest.writeString(clickTab);
    }
}
