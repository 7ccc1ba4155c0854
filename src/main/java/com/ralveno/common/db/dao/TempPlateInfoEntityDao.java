/*
 * Maps TempPlateInfoEntity objects to a 25-column table: a key, integer fields, text fields and
 * one boolean stored as 0 or 1. Property ordinal n is column n in CREATE TABLE, bind slot n+1 and
 * cursor column offset+n. A new field therefore has to be added at the same position in all four
 * places and in the entity constructor. Unlike the other two tables here, the key has no
 * AUTOINCREMENT, which changes how new ids are picked.
 */
package com.ralveno.common.db.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import com.ralveno.common.entity.TempPlateInfoEntity;

// In the form the greenDAO 3.3.0 generator gives it.
/**
 * DAO for table "TEMP_PLATE_INFO_ENTITY".
 */
public class TempPlateInfoEntityDao extends AbstractDao<TempPlateInfoEntity, Long> {

    /**
     * Must match the quoted table name used in createTable and dropTable.
     */
    public static final String TABLENAME = "TEMP_PLATE_INFO_ENTITY";

    /**
     * Properties of entity TempPlateInfoEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Id is a Long, so a new entity can carry no key and get one from the database on insert.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * TemplateId is an int column separate from the row key Id. It has no index or uniqueness
         * rule, so several rows may share a templateId.
         */
        public final static Property TemplateId = new Property(1, int.class, "templateId", false, "TEMPLATE_ID");
        public final static Property TemplateName = new Property(2, String.class, "templateName", false, "TEMPLATE_NAME");
        public final static Property TemplateImage = new Property(3, String.class, "templateImage", false, "TEMPLATE_IMAGE");
        public final static Property MinTemplateImage = new Property(4, String.class, "minTemplateImage", false, "MIN_TEMPLATE_IMAGE");
        /**
         * Width and height are primitive ints stored in NOT NULL columns, so a value never set in
         * Java reads back as 0, never null.
         */
        public final static Property TemplateWidth = new Property(5, int.class, "templateWidth", false, "TEMPLATE_WIDTH");
        public final static Property TemplateHeight = new Property(6, int.class, "templateHeight", false, "TEMPLATE_HEIGHT");
        /**
         * TemplateSourceId is text, unlike TemplateId, and may be null.
         */
        public final static Property TemplateSourceId = new Property(7, String.class, "templateSourceId", false, "TEMPLATE_SOURCE_ID");
        /**
         * IsFree, IsFavorites and IsLike are typed int, not boolean, so they are stored and read
         * back as whatever integer the entity holds.
         */
        public final static Property IsFree = new Property(8, int.class, "isFree", false, "IS_FREE");
        public final static Property IsFavorites = new Property(9, int.class, "isFavorites", false, "IS_FAVORITES");
        public final static Property IsLike = new Property(10, int.class, "isLike", false, "IS_LIKE");
        public final static Property TemplateLike = new Property(11, int.class, "templateLike", false, "TEMPLATE_LIKE");
        public final static Property CreateIcon = new Property(12, String.class, "createIcon", false, "CREATE_ICON");
        public final static Property CreateBy = new Property(13, String.class, "createBy", false, "CREATE_BY");
        /**
         * Duration is kept as text, not a number, so sorting on it orders by string: "10" sorts
         * before "9".
         */
        public final static Property Duration = new Property(14, String.class, "duration", false, "DURATION");
        public final static Property MaxNum = new Property(15, int.class, "maxNum", false, "MAX_NUM");
        /**
         * VideoUrl, PlayUrl, SourceUrl and FrameImage are nullable text columns, and a null field
         * reads back as null.
         */
        public final static Property VideoUrl = new Property(16, String.class, "videoUrl", false, "VIDEO_URL");
        public final static Property PlayUrl = new Property(17, String.class, "playUrl", false, "PLAY_URL");
        public final static Property TagType = new Property(18, String.class, "tagType", false, "TAG_TYPE");
        public final static Property VideoId = new Property(19, String.class, "videoId", false, "VIDEO_ID");
        public final static Property SourceUrl = new Property(20, String.class, "sourceUrl", false, "SOURCE_URL");
        public final static Property FrameImage = new Property(21, String.class, "frameImage", false, "FRAME_IMAGE");
        public final static Property Phone = new Property(22, String.class, "phone", false, "PHONE");
        /**
         * Flag is a primitive int, stored as a NOT NULL INTEGER at column 23.
         */
        public final static Property Flag = new Property(23, int.class, "flag", false, "FLAG");
        /**
         * The only boolean property; it is written as 1 or 0 and read back by testing for nonzero.
         */
        public final static Property IsCreate = new Property(24, boolean.class, "isCreate", false, "IS_CREATE");
    }


    public TempPlateInfoEntityDao(DaoConfig config) {
        super(config);
    }

    public TempPlateInfoEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // The prefix is empty when ifNotExists is false, in which case creating over an existing
        // table fails.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // "_id INTEGER PRIMARY KEY" without AUTOINCREMENT makes SQLite choose one more than the
        // largest id present. After the row with the highest id is deleted, its id can be handed
        // out again: with ids 1, 2 and 3, deleting 3 lets the next insert take 3.
        db.execSQL("CREATE TABLE " + constraint + "\"TEMP_PLATE_INFO_ENTITY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY," + // 0: id
                "\"TEMPLATE_ID\" INTEGER NOT NULL," + // 1: templateId
                "\"TEMPLATE_NAME\" TEXT," + // 2: templateName
                "\"TEMPLATE_IMAGE\" TEXT," + // 3: templateImage
                "\"MIN_TEMPLATE_IMAGE\" TEXT," + // 4: minTemplateImage
                "\"TEMPLATE_WIDTH\" INTEGER NOT NULL," + // 5: templateWidth
                "\"TEMPLATE_HEIGHT\" INTEGER NOT NULL," + // 6: templateHeight
                "\"TEMPLATE_SOURCE_ID\" TEXT," + // 7: templateSourceId
                "\"IS_FREE\" INTEGER NOT NULL," + // 8: isFree
                "\"IS_FAVORITES\" INTEGER NOT NULL," + // 9: isFavorites
                "\"IS_LIKE\" INTEGER NOT NULL," + // 10: isLike
                "\"TEMPLATE_LIKE\" INTEGER NOT NULL," + // 11: templateLike
                "\"CREATE_ICON\" TEXT," + // 12: createIcon
                "\"CREATE_BY\" TEXT," + // 13: createBy
                "\"DURATION\" TEXT," + // 14: duration
                "\"MAX_NUM\" INTEGER NOT NULL," + // 15: maxNum
                "\"VIDEO_URL\" TEXT," + // 16: videoUrl
                "\"PLAY_URL\" TEXT," + // 17: playUrl
                "\"TAG_TYPE\" TEXT," + // 18: tagType
                "\"VIDEO_ID\" TEXT," + // 19: videoId
                "\"SOURCE_URL\" TEXT," + // 20: sourceUrl
                "\"FRAME_IMAGE\" TEXT," + // 21: frameImage
                "\"PHONE\" TEXT," + // 22: phone
                "\"FLAG\" INTEGER NOT NULL," + // 23: flag
                "\"IS_CREATE\" INTEGER NOT NULL );"); // 24: isCreate
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // IF EXISTS is added only when ifExists is true; without it, dropping a missing table
        // throws.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TEMP_PLATE_INFO_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, TempPlateInfoEntity entity) {
        // Clearing leaves each null text field below unbound, so it is stored as SQL NULL rather
        // than a previous row's value.
        stmt.clearBindings();

        Long id = entity.getId();
        // A null id leaves slot 1 NULL, so the database assigns the key on insert. A set id is
        // written as given, so inserting an id already in the table fails.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // Primitive ints are bound unconditionally; slots 6, 7, 9 to 12, 16 and 24 below follow
        // the same rule.
        stmt.bindLong(2, entity.getTemplateId());

        // From here on, each text field is bound only when non-null, at slot property ordinal plus
        // one: templateName, ordinal 2, goes to slot 3.
        String templateName = entity.getTemplateName();
        if (templateName != null) {
            stmt.bindString(3, templateName);
        }

        String templateImage = entity.getTemplateImage();
        if (templateImage != null) {
            stmt.bindString(4, templateImage);
        }

        String minTemplateImage = entity.getMinTemplateImage();
        if (minTemplateImage != null) {
            stmt.bindString(5, minTemplateImage);
        }
        stmt.bindLong(6, entity.getTemplateWidth());
        stmt.bindLong(7, entity.getTemplateHeight());

        String templateSourceId = entity.getTemplateSourceId();
        if (templateSourceId != null) {
            stmt.bindString(8, templateSourceId);
        }
        // These four ints take slots 9 to 12, matching ordinals 8 to 11.
        stmt.bindLong(9, entity.getIsFree());
        stmt.bindLong(10, entity.getIsFavorites());
        stmt.bindLong(11, entity.getIsLike());
        stmt.bindLong(12, entity.getTemplateLike());

        String createIcon = entity.getCreateIcon();
        if (createIcon != null) {
            stmt.bindString(13, createIcon);
        }

        String createBy = entity.getCreateBy();
        if (createBy != null) {
            stmt.bindString(14, createBy);
        }

        String duration = entity.getDuration();
        if (duration != null) {
            stmt.bindString(15, duration);
        }
        // maxNum, ordinal 15, takes slot 16, between the duration text and the video URL text.
        stmt.bindLong(16, entity.getMaxNum());

        String videoUrl = entity.getVideoUrl();
        if (videoUrl != null) {
            stmt.bindString(17, videoUrl);
        }

        String playUrl = entity.getPlayUrl();
        if (playUrl != null) {
            stmt.bindString(18, playUrl);
        }

        String tagType = entity.getTagType();
        if (tagType != null) {
            stmt.bindString(19, tagType);
        }

        String videoId = entity.getVideoId();
        if (videoId != null) {
            stmt.bindString(20, videoId);
        }

        String sourceUrl = entity.getSourceUrl();
        if (sourceUrl != null) {
            stmt.bindString(21, sourceUrl);
        }

        String frameImage = entity.getFrameImage();
        if (frameImage != null) {
            stmt.bindString(22, frameImage);
        }

        String phone = entity.getPhone();
        if (phone != null) {
            stmt.bindString(23, phone);
        }
        stmt.bindLong(24, entity.getFlag());
        // The boolean is bound as 1 for true and 0 for false, since SQLite has no boolean type;
        // IS_CREATE is a NOT NULL INTEGER column.
        stmt.bindLong(25, entity.getIsCreate() ? 1L : 0L);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, TempPlateInfoEntity entity) {
        // Same binding as the overload above, for a raw platform statement; any slot change must
        // be made in both.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getTemplateId());

        String templateName = entity.getTemplateName();
        if (templateName != null) {
            stmt.bindString(3, templateName);
        }

        String templateImage = entity.getTemplateImage();
        if (templateImage != null) {
            stmt.bindString(4, templateImage);
        }

        String minTemplateImage = entity.getMinTemplateImage();
        if (minTemplateImage != null) {
            stmt.bindString(5, minTemplateImage);
        }
        // Width and height occupy slots 6 and 7, as in the other overload.
        stmt.bindLong(6, entity.getTemplateWidth());
        stmt.bindLong(7, entity.getTemplateHeight());

        String templateSourceId = entity.getTemplateSourceId();
        if (templateSourceId != null) {
            stmt.bindString(8, templateSourceId);
        }
        stmt.bindLong(9, entity.getIsFree());
        stmt.bindLong(10, entity.getIsFavorites());
        stmt.bindLong(11, entity.getIsLike());
        stmt.bindLong(12, entity.getTemplateLike());

        String createIcon = entity.getCreateIcon();
        if (createIcon != null) {
            stmt.bindString(13, createIcon);
        }

        String createBy = entity.getCreateBy();
        if (createBy != null) {
            stmt.bindString(14, createBy);
        }

        String duration = entity.getDuration();
        if (duration != null) {
            stmt.bindString(15, duration);
        }
        stmt.bindLong(16, entity.getMaxNum());

        String videoUrl = entity.getVideoUrl();
        if (videoUrl != null) {
            stmt.bindString(17, videoUrl);
        }

        String playUrl = entity.getPlayUrl();
        if (playUrl != null) {
            stmt.bindString(18, playUrl);
        }

        String tagType = entity.getTagType();
        if (tagType != null) {
            stmt.bindString(19, tagType);
        }

        String videoId = entity.getVideoId();
        if (videoId != null) {
            stmt.bindString(20, videoId);
        }

        String sourceUrl = entity.getSourceUrl();
        if (sourceUrl != null) {
            stmt.bindString(21, sourceUrl);
        }

        String frameImage = entity.getFrameImage();
        if (frameImage != null) {
            stmt.bindString(22, frameImage);
        }

        String phone = entity.getPhone();
        if (phone != null) {
            stmt.bindString(23, phone);
        }
        stmt.bindLong(24, entity.getFlag());
        // Same 1/0 encoding of isCreate as in the other overload.
        stmt.bindLong(25, entity.getIsCreate() ? 1L : 0L);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads the key at offset + 0; a NULL key column gives null.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public TempPlateInfoEntity readEntity(Cursor cursor, int offset) {
        // Builds the entity through its 25-argument constructor, whose parameter order must follow
        // column order. Text columns go through isNull so that NULL becomes null, while int
        // columns are read directly.
        TempPlateInfoEntity entity = new TempPlateInfoEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getInt(offset + 1), // templateId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // templateName
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // templateImage
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // minTemplateImage
            cursor.getInt(offset + 5), // templateWidth
            cursor.getInt(offset + 6), // templateHeight
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // templateSourceId
            cursor.getInt(offset + 8), // isFree
            cursor.getInt(offset + 9), // isFavorites
            cursor.getInt(offset + 10), // isLike
            cursor.getInt(offset + 11), // templateLike
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // createIcon
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // createBy
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // duration
            cursor.getInt(offset + 15), // maxNum
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // videoUrl
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // playUrl
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // tagType
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // videoId
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // sourceUrl
            cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // frameImage
            cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22), // phone
            cursor.getInt(offset + 23), // flag
            cursor.getShort(offset + 24) != 0 // isCreate
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, TempPlateInfoEntity entity, int offset) {
        // Refills an existing instance field by field with the same offsets as the constructor
        // path, so both readers must change together.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTemplateId(cursor.getInt(offset + 1));
        entity.setTemplateName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setTemplateImage(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setMinTemplateImage(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setTemplateWidth(cursor.getInt(offset + 5));
        entity.setTemplateHeight(cursor.getInt(offset + 6));
        entity.setTemplateSourceId(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setIsFree(cursor.getInt(offset + 8));
        entity.setIsFavorites(cursor.getInt(offset + 9));
        entity.setIsLike(cursor.getInt(offset + 10));
        entity.setTemplateLike(cursor.getInt(offset + 11));
        entity.setCreateIcon(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setCreateBy(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setDuration(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setMaxNum(cursor.getInt(offset + 15));
        entity.setVideoUrl(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setPlayUrl(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setTagType(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setVideoId(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setSourceUrl(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setFrameImage(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setPhone(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
        entity.setFlag(cursor.getInt(offset + 23));
        // Any nonzero stored value reads back as true, so a row holding 2 also gives isCreate
        // true.
        entity.setIsCreate(cursor.getShort(offset + 24) != 0);
    }

    @Override
    protected final Long updateKeyAfterInsert(TempPlateInfoEntity entity, long rowId) {
        // Writes the assigned row id into the entity, so later updates and deletes of this object
        // reach the new row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(TempPlateInfoEntity entity) {
        if (entity != null) {
            // Returns null for a null entity instead of throwing.
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(TempPlateInfoEntity entity) {
        // Needs a non-null entity; true means the entity already carries an id.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // true allows update() to rewrite the row that matches the entity's id.
        return true;
    }

}
