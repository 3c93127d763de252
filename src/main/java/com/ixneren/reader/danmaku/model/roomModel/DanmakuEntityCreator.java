/*
 * Parcelable creator for DanmakuEntity. createFromParcel and newArray forward to helpers that call
 * the entity's Parcel constructor or allocate an empty array of the requested size.
 */
package com.ixneren.reader.danmaku.model.roomModel;

import android.os.Parcel;
import android.os.Parcelable;

final class DanmakuEntityCreator implements Parcelable.Creator{
    @Override
    public DanmakuEntity createFromParcel(Parcel source) {
        return createEntity(source);
    }

    @Override
    public DanmakuEntity[] newArray(int size) {
        return newEntityArray(size);
    }

    public DanmakuEntity createEntity(Parcel source){
        return new DanmakuEntity(source);
    }

    public DanmakuEntity[] newEntityArray(int size){

        return new DanmakuEntity[size];
    }
}
