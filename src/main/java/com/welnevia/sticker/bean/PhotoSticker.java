/*
 * Catalogue sticker that can sit as a leaf in a BaseQuickAdapter node tree and be passed between
 * components as a Parcelable. The Parcel constructor and writeToParcel move the four fields in the
 * same fixed order, and CREATOR rebuilds objects through that constructor.
 */
package com.welnevia.sticker.bean;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.entity.node.BaseNode;

import java.util.List;

/**
 * A catalogue sticker: its image url, an optional name, the tag of its level and the level
 * (0..3). A leaf node of the sticker tree.
 */
public class PhotoSticker extends BaseNode implements Parcelable {

    private String url;
    private String name;
    private String tag;
    private int level;

    public PhotoSticker() {
    }

    protected PhotoSticker(Parcel in) {
        // Fields are read back in exactly the order writeToParcel writes them; changing one side
        // alone misreads every later field.
        url = in.readString();
        name = in.readString();
        tag = in.readString();
        level = in.readInt();
    }

    public static final Creator<PhotoSticker> CREATOR = new Creator<PhotoSticker>() {
        @Override
        public PhotoSticker createFromParcel(Parcel in) {
            return new PhotoSticker(in);
        }

        @Override
        public PhotoSticker[] newArray(int size) {
            return new PhotoSticker[size];
        }
    };

    public String getUrl() {
        return url;
    }

    public String getName() {
        return name;
    }

    public String getTag() {
        return tag;
    }

    public int getLevel() {
        return level;
    }

    @Nullable
    @Override
    public List<BaseNode> getChildNode() {
        // Null children mark this node as a leaf with nothing to expand.
        return null;
    }

    @Override
    public int describeContents() {
        // 0 means the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(url);
        dest.writeString(name);
        dest.writeString(tag);
        dest.writeInt(level);
    }
}
