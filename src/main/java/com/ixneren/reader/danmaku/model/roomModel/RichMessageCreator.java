/*
 * Parcelable creator for RichMessage. It forwards createFromParcel to the protected Parcel
 * constructor and newArray to a plain array allocation of the given size.
 */
package com.ixneren.reader.danmaku.model.roomModel;

import android.os.Parcel;
import android.os.Parcelable;

final class RichMessageCreator implements Parcelable.Creator {

    @Override
    public RichMessage createFromParcel(Parcel source) {
        return createMessage(source);
    }

    @Override
    public RichMessage[] newArray(int size) {
        return newMessageArray(size);
    }

    public RichMessage createMessage(Parcel source){
        return new RichMessage(source);
    }

    public RichMessage[] newMessageArray(int size){
        return new RichMessage[size];
    }
}
