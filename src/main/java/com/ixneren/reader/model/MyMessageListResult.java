/*
 * Response for a page of user messages: data holds lists of MyMessage and others_data, typed as
 * BaseBean. MyMessage implements Parcelable so a message can be passed between Android components.
 * Its writeToParcel and Parcel constructor form a pair that must stay in step, because a Parcel is
 * read back strictly by position.
 */
package com.ixneren.reader.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class MyMessageListResult extends BaseBean {

    /**
     * lists : [{"id":"10","uid":"2000000000","group":"1","state":"1","type":"公众号","title":"为您推荐","url":"aaa.jpg","content":"恭喜您中奖了，恭喜您中奖了，恭喜您中奖了，恭喜您中奖了，恭喜您中奖了，恭喜您中奖了","create_at":"2016-03-01 11:13:11"}]
     * others_data : {}
     */

    public MessageListData data;

    public static class MessageListData {
        /**
         * id : 10
         * uid : 2000000000
         * group : 1
         * state : 1
         * type : 公众号
         * title : 为您推荐
         * url : aaa.jpg
         * content : 恭喜您中奖了，恭喜您中奖了，恭喜您中奖了，恭喜您中奖了，恭喜您中奖了，恭喜您中奖了
         * create_at : 2016-03-01 11:13:11
         */

        public List<MyMessage> lists;
        /**
         * Typed as BaseBean, so code reads it only through BaseBean's members; the sample sends it
         * as an empty object.
         */
        public BaseBean others_data;
    }

    public static class MyMessage implements Parcelable{
        public String id;
        public String uid;
        public String group;
        public String state;
        public String type;
        public String title;
        public String url;
        public String content;
        public String created_at;
        public String book_id;
        public String book_list_id;
        public String url_type;
        public String book_name;
        public String cover;

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes all fourteen fields, but not in declaration order: type comes before title, and
         * state comes after created_at. The Parcel constructor reads the same sequence; reordering
         * writes here alone would shift values into the wrong fields, for example title's text
         * landing in type.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.id);
            dest.writeString(this.uid);
            dest.writeString(this.group);
            dest.writeString(this.type);
            dest.writeString(this.title);
            dest.writeString(this.content);
            dest.writeString(this.created_at);
            dest.writeString(this.state);
            dest.writeString(this.book_id);
            dest.writeString(this.url_type);
            dest.writeString(this.book_name);
            dest.writeString(this.book_list_id);
            dest.writeString(this.url);
            dest.writeString(this.cover);
        }

        /**
         * The only constructor, and protected, so code outside the package that is not a subclass
         * can build a MyMessage only through CREATOR.
         */
        protected MyMessage(Parcel in) {
            this.id = in.readString();
            this.uid = in.readString();
            this.group = in.readString();
            this.type = in.readString();
            this.title = in.readString();
            this.content = in.readString();
            this.created_at = in.readString();
            this.state = in.readString();
            this.book_id = in.readString();
            this.url_type = in.readString();
            this.book_name = in.readString();
            this.book_list_id = in.readString();
            this.url = in.readString();
            this.cover = in.readString();
        }

        /**
         * Android reads this static CREATOR field to rebuild MyMessage objects and typed arrays
         * from a Parcel.
         */
        public static final Creator<MyMessage> CREATOR = new Creator<MyMessage>() {
            @Override
            public MyMessage createFromParcel(Parcel source) {
                return new MyMessage(source);
            }

            @Override
            public MyMessage[] newArray(int size) {
                return new MyMessage[size];
            }
        };
    }
}
