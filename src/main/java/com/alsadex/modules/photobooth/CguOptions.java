package com.alsadex.modules.photobooth;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The photobooth terms of use (CGU): whether they must be accepted before a picture is shared or
 * saved, and their HTML text.
 */
public class CguOptions implements Parcelable {

    private final boolean mCgu;
    private final String mCguText;

    public CguOptions(boolean cgu, String cguText) {
        mCgu = cgu;
        mCguText = cguText;
    }

    public boolean isCgu() {
        return mCgu;
    }

    public String getCguText() {
        return mCguText;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(mCgu ? 1 : 0);
        dest.writeString(mCguText);
    }

    public static final Creator<CguOptions> CREATOR = new Creator<CguOptions>() {
        @Override
        public CguOptions createFromParcel(Parcel source) {
            return new CguOptions(source.readInt() == 1, source.readString());
        }

        @Override
        public CguOptions[] newArray(int size) {
            return new CguOptions[size];
        }
    };
}
