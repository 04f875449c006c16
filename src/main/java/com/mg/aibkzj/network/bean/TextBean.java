/*
 * General item bean with several constructors for different field subsets. It is Parcelable so it
 * can travel through Android Bundles and Intents. writeToParcel and the Parcel constructor must
 * stay in lock step, with the same fields in the same order and types. CREATOR wires that
 * constructor into Android's unparcelling.
 */
package com.mg.aibkzj.network.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class TextBean implements Parcelable {
    public String text; //内容
    public String firstContent; //内容
    public String firstAsk; //问题
    public String contentKey;
    public String title; //标题
    public int type;
    public String title2; //标题
    public int id;
    public int imgId;
    public String imgIdKey;
    public boolean selected = false;
    /**
     * Optional nested item, set by the last two constructors.
     */
    public TextBean mTextBean;

    public TextBean() {
    }

    public TextBean(String title, int id) {
        this.title = title;
        this.id = id;
    }

    public TextBean(String title, String text, int id, int imgId) {
        this.text = text;
        this.title = title;
        this.id = id;
        this.imgId = imgId;
    }

    public TextBean(String title, int id, boolean selected) {
        this.title = title;
        this.id = id;
        this.selected = selected;
    }

    /**
     * Reads in exactly the order writeToParcel writes: four strings, title, three ints, imgIdKey,
     * then a byte. Reordering either side shifts every later value into the wrong field.
     */
    protected TextBean(Parcel in) {
        text = in.readString();
        firstContent = in.readString();
        firstAsk = in.readString();
        contentKey = in.readString();
        title = in.readString();
        type = in.readInt();
        id = in.readInt();
        imgId = in.readInt();
        imgIdKey = in.readString();
        // The boolean travels as a byte: writeToParcel writes 1 or 0, and any non-zero value reads
        // back as true.
        selected = in.readByte() != 0;
    }

    public static final Creator<TextBean> CREATOR = new Creator<TextBean>() {
        @Override
        public TextBean createFromParcel(Parcel in) {
            return new TextBean(in);
        }

        @Override
        public TextBean[] newArray(int size) {
            return new TextBean[size];
        }
    };

    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(text);
        dest.writeString(firstContent);
        dest.writeString(firstAsk);
        dest.writeString(contentKey);
        dest.writeString(title);
        dest.writeInt(type);
        dest.writeInt(id);
        dest.writeInt(imgId);
        dest.writeString(imgIdKey);
        dest.writeByte((byte) (selected ? 1 : 0));
    }

    public TextBean(int id, String title, String text, int imgId) {
        this.id = id;
        this.title = title;
        this.text = text;
        this.imgId = imgId;
    }

    public TextBean(int id, String title, int imgId) {
        this.id = id;
        this.title = title;
        this.imgId = imgId;
    }

    public TextBean(int id, String title, int imgId, TextBean textBean) {
        this.id = id;
        this.title = title;
        this.imgId = imgId;
        this.mTextBean = textBean;
    }


    /**
     * Full constructor: selected and the nested item are stored as given.
     */
    public TextBean(int id, String title, int imgId, boolean selected, TextBean textBean) {
        this.id = id;
        this.title = title;
        this.imgId = imgId;
        this.selected = selected;
        this.mTextBean = textBean;
    }
}
