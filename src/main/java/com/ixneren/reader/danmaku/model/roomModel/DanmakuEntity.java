/*
 * Data holder for one danmaku message that can travel in a Parcel. It carries the author, book,
 * publish time, style, sender profile, text and rich-text segments. writeToParcel and the Parcel
 * constructor must keep the same field order: avatar, name, nickname, level, role, type, text,
 * then the RichMessage list. Only these eight fields are parceled, so author, horn target, book,
 * publish time, style id, url and style come back null after unparceling. CREATOR delegates to
 * DanmakuEntityCreator, which calls the protected Parcel constructor.
 */
package com.ixneren.reader.danmaku.model.roomModel;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class DanmakuEntity implements Parcelable{
    /**
     * 作者的用户id
     */
    private String author_id;

    /**
     * 弹屏的target
     */
    private String horn_target;

    /**
     * 对应的书籍id
     */
    private String book_id;

    /**
     * 发布时间
     */
    private String published_at;

    /**
     * 自定义弹屏的style id
     */
    private String style_id;

    /**
     * 头像的跳转链接
     */
    private String url;

    /**
     * 弹屏的样式
     */
    private String style;

    /**
     * 用户的头像地址
     */
    private String avatar;

    /**
     * 用户昵称
     */
    private String nickname;

    /**
     * Carried only through the Parcel round trip.
     */
    private String name;

    /**
     * 用户等级
     */
    private int level;

    /**
     * 用户角色
     */
    private int role;

    /**
     * 消息类型
     */
    private int type;

    /**
     * 弹幕显示内容
     */
    private String text;

    /**
     * 用于设置字符串的样式
     */
    private ArrayList<RichMessage> richMessages;

    public String getAuthorId() {
        return author_id;
    }

    public void setAuthorId(String author_id) {
        this.author_id = author_id;
    }

    public String getHornTarget() {
        return horn_target;
    }

    public void setHornTarget(String horn_target) {
        this.horn_target = horn_target;
    }

    public String getBookId() {
        return book_id;
    }

    public void setBookId(String book_id) {
        this.book_id = book_id;
    }

    public String getPublishedAt() {
        return published_at;
    }

    public void setPublishedAt(String published_at) {
        this.published_at = published_at;
    }

    public void setStyleId(String style_id) {
        this.style_id = style_id;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getStyle() {
        return style;
    }

    public void setStyle(String style) {
        this.style = style;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    /**
     * Returns the field itself, not a copy. It stays null for an entity built with the no-argument
     * constructor.
     */
    public ArrayList<RichMessage> getRichMessages() {
        return richMessages;
    }

    public DanmakuEntity() {

    }

    /**
     * Parcelable needs this field. Because the Parcel constructor is protected, the creator in
     * this package builds the entity.
     */
    public static final Creator<DanmakuEntity> CREATOR = new DanmakuEntityCreator();

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(avatar);
        dest.writeString(name);
        dest.writeString(nickname);
        dest.writeInt(level);
        dest.writeInt(role);
        dest.writeInt(type);
        dest.writeString(text);
        // Each RichMessage is written through its own writeToParcel. A null list is written as a
        // marker that createTypedArrayList reads back as null.
        dest.writeTypedList(richMessages);
    }

    /**
     * Reads the fields in exactly the order writeToParcel wrote them, so a change to either method
     * must be made in both.
     */
    protected DanmakuEntity(Parcel in) {
        avatar = in.readString();
        name = in.readString();
        nickname = in.readString();
        level = in.readInt();
        role = in.readInt();
        type = in.readInt();
        text = in.readString();
        richMessages = in.createTypedArrayList(RichMessage.CREATOR);
    }
}
