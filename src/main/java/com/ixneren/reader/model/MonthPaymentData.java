/*
 * Response whose data, MontData, carries a title, url, status and share texts. MontData also
 * implements Parcelable, so it can be passed between Android components, and Sharable, whose
 * getters hand the share fields to a share call. writeToParcel and the Parcel constructor must
 * keep the same field order, because a Parcel is read back by position.
 */
package com.ixneren.reader.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixneren.reader.interfaces.Sharable;
import com.umeng.socialize.bean.SHARE_MEDIA;

public class MonthPaymentData extends BaseBean{

    /**
     * data : {"title":"1","url":"2","status":"3"}
     */

    public MontData data;

    public static class MontData implements Parcelable, Sharable {
        public String title;
        public String url;
        public String status;
        public String share;
        public String shareicon;
        public String sharetitle;
        public String sharecontent;
        public String shareUrl;
        public String startTime;
        public String endTime;

        /**
         * Every share getter ignores the shareMedia argument and returns the same field for all
         * platforms.
         */
        @Override
        public String getSharedThumb(SHARE_MEDIA shareMedia) {
            return shareicon;
        }

        @Override
        public String getShareTitle(SHARE_MEDIA shareMedia) {
            return sharetitle;
        }

        @Override
        public String getShareContent(SHARE_MEDIA shareMedia) {
            return sharecontent;
        }

        @Override
        public String getShareUrl(SHARE_MEDIA shareMedia) {
            return shareUrl;
        }

        /**
         * Zero because the parcel carries only strings and no file descriptors.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes all ten fields in declaration order; a new field must be added at the same
         * position here and in MontData(Parcel).
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.title);
            dest.writeString(this.url);
            dest.writeString(this.status);
            dest.writeString(this.share);
            dest.writeString(this.shareicon);
            dest.writeString(this.sharetitle);
            dest.writeString(this.sharecontent);
            dest.writeString(this.shareUrl);
            dest.writeString(this.startTime);
            dest.writeString(this.endTime);
        }

        /**
         * Needed once the Parcel constructor exists, since Java then provides no implicit
         * no-argument constructor.
         */
        public MontData() {
        }

        protected MontData(Parcel in) {
            this.title = in.readString();
            this.url = in.readString();
            this.status = in.readString();
            this.share = in.readString();
            this.shareicon = in.readString();
            this.sharetitle = in.readString();
            this.sharecontent = in.readString();
            this.shareUrl = in.readString();
            this.startTime = in.readString();
            this.endTime = in.readString();
        }

        /**
         * Android reads this static CREATOR field to rebuild MontData objects and typed arrays
         * from a Parcel.
         */
        public static final Parcelable.Creator<MontData> CREATOR = new Parcelable.Creator<MontData>() {
            @Override
            public MontData createFromParcel(Parcel source) {
                return new MontData(source);
            }

            @Override
            public MontData[] newArray(int size) {
                return new MontData[size];
            }
        };
    }
}
