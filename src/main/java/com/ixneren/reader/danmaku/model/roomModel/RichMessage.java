/*
 * Parcelable segment of a danmaku's rich text, carrying its type, content, click target, label and
 * position index. writeToParcel and the Parcel constructor must keep the same order: four strings,
 * then the index. Only type, content and target have getters, and only unparceling fills the
 * fields.
 */
package com.ixneren.reader.danmaku.model.roomModel;

import android.os.Parcel;
import android.os.Parcelable;

public class RichMessage implements Parcelable {
    /**
     * 当前字符串的特殊化类型
     */
    private String type;

    /**
     * 当前字符串内容
     */
    private String content;

    /**
     * 点击字符串的跳转target
     */
    private String target;

    /**
     * 当前字符串的label
     */
    private String label;

    /**
     * 当前字符串在整条弹幕中的位置索引
     */
    private int index;

    public String getType() {
        return type;
    }

    public String getContent() {
        return content;
    }

    public String getTarget() {
        return target;
    }

    /**
     * DanmakuEntity uses this creator to rebuild its list of messages when unparceling.
     */
    public static final Creator<RichMessage> CREATOR = new RichMessageCreator();

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(type);
        dest.writeString(content);
        dest.writeString(target);
        dest.writeString(label);
        dest.writeInt(index);
    }

    public RichMessage() {
    }

    protected RichMessage(Parcel in) {
        type = in.readString();
        content = in.readString();
        target = in.readString();
        label = in.readString();
        index = in.readInt();
    }
}
