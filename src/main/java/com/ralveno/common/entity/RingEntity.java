/*
 * Holds one ring record that is both a greenDAO table row and an Android Parcelable. Its ten
 * persisted fields map to table columns. The nested CoprinfoBean is @Transient, so it exists only
 * in memory and in parcels. writeToParcel and the Parcel constructor must use the same field
 * order, because a Parcel stores values without names, and CREATOR links the two for the platform.
 */
package com.ralveno.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.Index;
import org.greenrobot.greendao.annotation.Transient;

/**
 * One ring video from the server. Stored as a history row (flag 2 = wallpaper, 3 = video ring),
 * one row per ring and flag.
 */
@Entity(indexes = {@Index(value = "ringid, flag", unique = true)})
public class RingEntity implements Parcelable {

    @Id(autoincrement = true)
    private Long id;
    private String ringid;
    private String name;
    private String picpath;
    private String playurl;
    private int type;
    private int likenum;
    private int islike;
    private int isvip;
    private int flag;
    // Kept out of the table but written to parcels, so it survives passing between components but
    // is lost after a database save and reload.
    @Transient
    private CoprinfoBean coprinfo;

    // Sets every persisted field and leaves coprinfo null.
    public RingEntity(Long id, String ringid, String name, String picpath, String playurl, int type,
                      int likenum, int islike, int isvip, int flag) {
        this.id = id;
        this.ringid = ringid;
        this.name = name;
        this.picpath = picpath;
        this.playurl = playurl;
        this.type = type;
        this.likenum = likenum;
        this.islike = islike;
        this.isvip = isvip;
        this.flag = flag;
    }

    public RingEntity() {
    }

    // Reads fields in exactly the order writeToParcel writes them. The leading byte tells whether
    // an id follows: 0 means a null id, with no long to read.
    protected RingEntity(Parcel in) {
        id = in.readByte() == 0 ? null : in.readLong();
        ringid = in.readString();
        name = in.readString();
        picpath = in.readString();
        playurl = in.readString();
        type = in.readInt();
        likenum = in.readInt();
        islike = in.readInt();
        isvip = in.readInt();
        flag = in.readInt();
        coprinfo = in.readParcelable(CoprinfoBean.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Parcel has no null Long, so a marker byte goes first. For example, an unsaved ring
        // writes 0 and no long, while id 7 writes 1 and then 7.
        if (id == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(id);
        }
        dest.writeString(ringid);
        dest.writeString(name);
        dest.writeString(picpath);
        dest.writeString(playurl);
        dest.writeInt(type);
        dest.writeInt(likenum);
        dest.writeInt(islike);
        dest.writeInt(isvip);
        dest.writeInt(flag);
        // coprinfo may be null; writeParcelable marks that case, and readParcelable then returns
        // null.
        dest.writeParcelable(coprinfo, flags);
    }

    @Override
    public int describeContents() {
        // The parcel carries no file descriptors, so no content flags are reported.
        return 0;
    }

    // Rebuilds rings through the protected Parcel constructor; newArray only allocates an array of
    // nulls of the given size.
    public static final Creator<RingEntity> CREATOR = new Creator<RingEntity>() {
        @Override
        public RingEntity createFromParcel(Parcel in) {
            return new RingEntity(in);
        }

        @Override
        public RingEntity[] newArray(int size) {
            return new RingEntity[size];
        }
    };

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getRingid() {
        return ringid;
    }

    public void setRingid(String ringid) {
        this.ringid = ringid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPicpath() {
        return picpath;
    }

    public void setPicpath(String picpath) {
        this.picpath = picpath;
    }

    public String getPlayurl() {
        return playurl;
    }

    public void setPlayurl(String playurl) {
        this.playurl = playurl;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getLikenum() {
        return likenum;
    }

    public void setLikenum(int likenum) {
        this.likenum = likenum;
    }

    public int getIslike() {
        return islike;
    }

    public void setIslike(int islike) {
        this.islike = islike;
    }

    public int getIsvip() {
        return isvip;
    }

    public void setIsvip(int isvip) {
        this.isvip = isvip;
    }

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public CoprinfoBean getCoprinfo() {
        return coprinfo;
    }

    /**
     * Copyright mark; type "1" shows it.
     */
    public static class CoprinfoBean implements Parcelable {

        private String type;

        /**
         * This is the only constructor, so creating a bean with new needs a Parcel. Its single
         * type string is read back in the order it was written.
         */
        protected CoprinfoBean(Parcel in) {
            type = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(type);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<CoprinfoBean> CREATOR = new Creator<CoprinfoBean>() {
            @Override
            public CoprinfoBean createFromParcel(Parcel in) {
                return new CoprinfoBean(in);
            }

            @Override
            public CoprinfoBean[] newArray(int size) {
                return new CoprinfoBean[size];
            }
        };

        public String getType() {
            return type;
        }
    }
}
