/*
 * Concrete field value entity that adds Android Parcelable support, a copy constructor and display
 * helpers. The helpers resolve section and entity names through the lazily loaded relations of
 * LnsFieldBase. The parcel constructor and writeToParcel must stay in step: both handle id, date,
 * string, string-array, int, double, boolean, entity id and description id in that same order.
 */
package com.alsadex.models;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.Date;

@JsonIgnoreProperties(ignoreUnknown = true)
public class LnsField extends LnsFieldBase implements Parcelable{

    public static final Parcelable.Creator<LnsField> CREATOR = new Parcelable.Creator<LnsField>() {
        public LnsField createFromParcel(Parcel in) {
            return new LnsField(in);
        }

        @Override
        public LnsField[] newArray(int size) {
            return new LnsField[size];
        }
    };

    public LnsField(){
        super();
    }

    public LnsField(Long id) {
        super(id);
    }

    @SuppressWarnings("unused")
    public LnsField(Long id, String idEntity, String idFieldDescription, java.util.Date dateValue, String stringValue, String stringArrayValue, Integer intValue, Double doubleValue, Boolean booleanValue, String dupValue, String dupCatValue, String objectValue) {
        super(id, idEntity, idFieldDescription, dateValue, stringValue, stringArrayValue, intValue, doubleValue, booleanValue, dupValue, dupCatValue, objectValue);
    }

    /**
     * Reads values back in writeToParcel's order, where a stored -1 means a null date. The dup,
     * dup-category and object values are not written, so they stay null after unparceling.
     */
    protected LnsField(Parcel parcel) {
        super();
        id = parcel.readLong();
        long date = parcel.readLong();
        dateValue = date == -1 ? null : new Date(date);
        stringValue = parcel.readString();
        stringArrayValue = parcel.readString();
        intValue = parcel.readInt();
        doubleValue = parcel.readDouble();
        booleanValue = parcel.readByte() != 0;
        idEntity = parcel.readString();
        idFieldDescription = parcel.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeLong(id);
        // A null date is written as -1 so that the reading constructor can restore null.
        parcel.writeLong(dateValue == null ? -1 : dateValue.getTime());
        parcel.writeString(stringValue);
        parcel.writeString(stringArrayValue);
        parcel.writeInt(intValue);
        parcel.writeDouble(doubleValue);
        parcel.writeByte((byte) (booleanValue ? 1 : 0));
        parcel.writeString(idEntity);
        parcel.writeString(idFieldDescription);
    }

    /**
     * Uses the section name of the field description. It falls back to the entity title when there
     * is no description or when its section name is null or empty. Both lookups need a DAO session
     * unless the relations were already resolved.
     */
    @SuppressWarnings("unused")
    public String getSectionName() {
        LnsFieldDescription fieldDescription = getLnsFieldDescription();
        if (fieldDescription == null) return getEntityName();
        String result = fieldDescription.getSectionName();
        if (TextUtils.isEmpty(result)) return getEntityName();
        return result;
    }

    @SuppressWarnings("unused")
    public String getEntityName() {
        LnsEntity entity = getLnsEntity();
        if (entity == null) return null;
        return entity.getTitle();
    }

    @SuppressWarnings("unused")
    public String getSectionAbbreviation() {
        LnsFieldDescription fieldDescription = getLnsFieldDescription();
        if (fieldDescription == null) return null;
        return fieldDescription.getSectionAbbreviation();
    }

    /**
     * Copies the twelve column values by reference, for example sharing the same Date object.
     * Relations, cached lists and the DAO session are not copied, so the copy starts detached.
     */
    public LnsField(LnsField field) {
        this(field.getId(), field.getIdEntity(), field.getIdFieldDescription(), field.getDateValue(), field.getStringValue(), field.getStringArrayValue(), field.getIntValue(), field.getDoubleValue(), field.getBooleanValue(), field.getDupValue(), field.getDupCatValue(), field.getObjectValue());
    }
}
