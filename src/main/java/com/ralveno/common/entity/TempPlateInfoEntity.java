/*
 * Holds one template record that is both a greenDAO table row and an Android Parcelable, so the
 * same object can be saved to the database and passed between components. All 25 fields are
 * persisted, with id as the table key. The same 25 fields travel through a Parcel in one fixed
 * order, shared by writeToParcel and the protected Parcel constructor. The nullable id and the
 * isCreate boolean need special handling there: a marker byte for id and a single byte for the
 * boolean, while the rest go as plain strings and ints. Apart from that, the class has plain
 * getters and setters that store values as given.
 */
package com.ralveno.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * One template from the server (id = server template id, the table key). A video the user made
 * from it is stored with flag 1, the phone of its maker, its local playUrl, uploaded sourceUrl
 * keys and thumbnail frameImage.
 */
@Entity
public class TempPlateInfoEntity implements Parcelable {
    /**
     * Unlike the other entity keys this has no autoincrement, and any value set here is stored as
     * the row key as given.
     */
    @Id
    private Long id;
    /**
     * This int is separate from the Long key id; nothing in this class ties the two together.
     */
    private int templateId;
    private String templateName;
    private String templateImage;
    private String minTemplateImage;
    private int templateWidth;
    private int templateHeight;
    private String templateSourceId;
    /**
     * isFree, isFavorites and isLike are ints rather than booleans, so they pass through the
     * Parcel as full ints and can hold any value, not just 0 and 1.
     */
    private int isFree;
    private int isFavorites;
    private int isLike;
    private int templateLike;
    private String createIcon;
    private String createBy;
    /**
     * Held as a String rather than a number, so it is stored and parcelled as text, unchanged.
     */
    private String duration;
    private int maxNum;
    private String videoUrl;
    private String playUrl;
    private String tagType;
    private String videoId;
    private String sourceUrl;
    private String frameImage;
    private String phone;
    /**
     * Stored as a plain int column; this class gives no meaning to particular values and checks no
     * range.
     */
    private int flag;
    /**
     * Sent through the Parcel as one byte: 1 for true and 0 for false.
     */
    private boolean isCreate;

    /**
     * Sets all 25 fields, with the parameters in the same order as the fields are declared.
     */
    public TempPlateInfoEntity(Long id, int templateId, String templateName, String templateImage, String minTemplateImage, int templateWidth, int templateHeight, String templateSourceId, int isFree, int isFavorites, int isLike, int templateLike, String createIcon, String createBy, String duration, int maxNum, String videoUrl, String playUrl, String tagType, String videoId, String sourceUrl, String frameImage, String phone, int flag, boolean isCreate) {
        this.id = id;
        this.templateId = templateId;
        this.templateName = templateName;
        this.templateImage = templateImage;
        this.minTemplateImage = minTemplateImage;
        this.templateWidth = templateWidth;
        this.templateHeight = templateHeight;
        this.templateSourceId = templateSourceId;
        this.isFree = isFree;
        this.isFavorites = isFavorites;
        this.isLike = isLike;
        this.templateLike = templateLike;
        this.createIcon = createIcon;
        this.createBy = createBy;
        this.duration = duration;
        this.maxNum = maxNum;
        this.videoUrl = videoUrl;
        this.playUrl = playUrl;
        this.tagType = tagType;
        this.videoId = videoId;
        this.sourceUrl = sourceUrl;
        this.frameImage = frameImage;
        this.phone = phone;
        this.flag = flag;
        this.isCreate = isCreate;
    }

    /**
     * Leaves strings and id null, ints 0 and isCreate false, so callers fill the fields through
     * setters.
     */
    public TempPlateInfoEntity() {
    }

    /**
     * Reads the 25 fields in exactly the order writeToParcel writes them, because a Parcel holds
     * values without names. A new field must be added at the same place in both methods, or every
     * later read shifts onto the wrong value.
     */
    protected TempPlateInfoEntity(Parcel in) {
        // A 0 byte means id was null and no long follows; any other byte is followed by the id.
        id = in.readByte() == 0 ? null : in.readLong();
        templateId = in.readInt();
        templateName = in.readString();
        templateImage = in.readString();
        minTemplateImage = in.readString();
        templateWidth = in.readInt();
        templateHeight = in.readInt();
        templateSourceId = in.readString();
        isFree = in.readInt();
        isFavorites = in.readInt();
        isLike = in.readInt();
        templateLike = in.readInt();
        createIcon = in.readString();
        createBy = in.readString();
        duration = in.readString();
        maxNum = in.readInt();
        videoUrl = in.readString();
        playUrl = in.readString();
        tagType = in.readString();
        videoId = in.readString();
        sourceUrl = in.readString();
        frameImage = in.readString();
        phone = in.readString();
        flag = in.readInt();
        // Any non-zero byte reads as true.
        isCreate = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // For example, a null id writes the single byte 0, while id 42 writes byte 1 followed by
        // long 42, so the reader knows whether to read a long.
        if (id == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(id);
        }
        dest.writeInt(templateId);
        dest.writeString(templateName);
        dest.writeString(templateImage);
        dest.writeString(minTemplateImage);
        dest.writeInt(templateWidth);
        dest.writeInt(templateHeight);
        dest.writeString(templateSourceId);
        dest.writeInt(isFree);
        dest.writeInt(isFavorites);
        dest.writeInt(isLike);
        dest.writeInt(templateLike);
        dest.writeString(createIcon);
        dest.writeString(createBy);
        dest.writeString(duration);
        dest.writeInt(maxNum);
        dest.writeString(videoUrl);
        dest.writeString(playUrl);
        dest.writeString(tagType);
        dest.writeString(videoId);
        dest.writeString(sourceUrl);
        dest.writeString(frameImage);
        dest.writeString(phone);
        dest.writeInt(flag);
        // Matches the != 0 test in the Parcel constructor.
        dest.writeByte((byte) (isCreate ? 1 : 0));
    }

    @Override
    public int describeContents() {
        // Returns 0 because the parcel carries only strings, ints, a long and bytes, with no file
        // descriptors.
        return 0;
    }

    /**
     * Lets the platform rebuild templates through the protected Parcel constructor; newArray
     * returns an array of nulls of the requested size.
     */
    public static final Creator<TempPlateInfoEntity> CREATOR = new Creator<TempPlateInfoEntity>() {
        @Override
        public TempPlateInfoEntity createFromParcel(Parcel in) {
            return new TempPlateInfoEntity(in);
        }

        @Override
        public TempPlateInfoEntity[] newArray(int size) {
            return new TempPlateInfoEntity[size];
        }
    };

    /**
     * Null for a template whose key was never set; writeToParcel sends that case as the 0 marker
     * byte.
     */
    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public int getTemplateId() {
        return templateId;
    }

    public void setTemplateId(int templateId) {
        this.templateId = templateId;
    }

    public String getTemplateName() {
        return templateName;
    }

    public void setTemplateName(String templateName) {
        this.templateName = templateName;
    }

    public String getTemplateImage() {
        return templateImage;
    }

    public void setTemplateImage(String templateImage) {
        this.templateImage = templateImage;
    }

    public String getMinTemplateImage() {
        return minTemplateImage;
    }

    public void setMinTemplateImage(String minTemplateImage) {
        this.minTemplateImage = minTemplateImage;
    }

    public int getTemplateWidth() {
        return templateWidth;
    }

    public void setTemplateWidth(int templateWidth) {
        this.templateWidth = templateWidth;
    }

    public int getTemplateHeight() {
        return templateHeight;
    }

    public void setTemplateHeight(int templateHeight) {
        this.templateHeight = templateHeight;
    }

    public String getTemplateSourceId() {
        return templateSourceId;
    }

    public void setTemplateSourceId(String templateSourceId) {
        this.templateSourceId = templateSourceId;
    }

    public int getIsFree() {
        return isFree;
    }

    public void setIsFree(int isFree) {
        this.isFree = isFree;
    }

    public int getIsFavorites() {
        return isFavorites;
    }

    public void setIsFavorites(int isFavorites) {
        this.isFavorites = isFavorites;
    }

    public int getIsLike() {
        return isLike;
    }

    public void setIsLike(int isLike) {
        this.isLike = isLike;
    }

    public int getTemplateLike() {
        return templateLike;
    }

    public void setTemplateLike(int templateLike) {
        this.templateLike = templateLike;
    }

    public String getCreateIcon() {
        return createIcon;
    }

    public void setCreateIcon(String createIcon) {
        this.createIcon = createIcon;
    }

    public String getCreateBy() {
        return createBy;
    }

    public void setCreateBy(String createBy) {
        this.createBy = createBy;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public int getMaxNum() {
        return maxNum;
    }

    public void setMaxNum(int maxNum) {
        this.maxNum = maxNum;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public String getPlayUrl() {
        return playUrl;
    }

    public void setPlayUrl(String playUrl) {
        this.playUrl = playUrl;
    }

    public String getTagType() {
        return tagType;
    }

    public void setTagType(String tagType) {
        this.tagType = tagType;
    }

    public String getVideoId() {
        return videoId;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }

    public String getSourceUrl() {
        return sourceUrl;
    }

    public void setSourceUrl(String sourceUrl) {
        this.sourceUrl = sourceUrl;
    }

    public String getFrameImage() {
        return frameImage;
    }

    public void setFrameImage(String frameImage) {
        this.frameImage = frameImage;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public boolean getIsCreate() {
        return isCreate;
    }

    public void setIsCreate(boolean isCreate) {
        this.isCreate = isCreate;
    }
}
