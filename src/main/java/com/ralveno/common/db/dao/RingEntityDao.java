/*
 * Maps RingEntity objects to a table with a nullable auto-assigned key, four nullable text columns
 * and five NOT NULL integers, with a unique index over ringid and flag. As in the other DAOs,
 * property ordinal n is column n, bind slot n+1 and cursor column offset+n. The index allows only
 * one row per ringid and flag pair.
 */
package com.ralveno.common.db.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import com.ralveno.common.entity.RingEntity;

// In the form the greenDAO 3.3.0 generator gives it.
/**
 * DAO for table "RING_ENTITY".
 */
public class RingEntityDao extends AbstractDao<RingEntity, Long> {

    public static final String TABLENAME = "RING_ENTITY";

    /**
     * Properties of entity RingEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * Ringid and Flag together are the unique index key, so a query on both, with a non-null
         * ringid, selects at most one row.
         */
        public final static Property Ringid = new Property(1, String.class, "ringid", false, "RINGID");
        public final static Property Name = new Property(2, String.class, "name", false, "NAME");
        public final static Property Picpath = new Property(3, String.class, "picpath", false, "PICPATH");
        public final static Property Playurl = new Property(4, String.class, "playurl", false, "PLAYURL");
        /**
         * The five int properties are primitive, so a row never holds NULL in them and reading
         * them never yields null.
         */
        public final static Property Type = new Property(5, int.class, "type", false, "TYPE");
        public final static Property Likenum = new Property(6, int.class, "likenum", false, "LIKENUM");
        public final static Property Islike = new Property(7, int.class, "islike", false, "ISLIKE");
        public final static Property Isvip = new Property(8, int.class, "isvip", false, "ISVIP");
        public final static Property Flag = new Property(9, int.class, "flag", false, "FLAG");
    }


    public RingEntityDao(DaoConfig config) {
        super(config);
    }

    public RingEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // The same prefix is reused for the index, so with ifNotExists true neither the table nor
        // the index is created twice.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Creates the table, then the unique index on (RINGID, FLAG). If a row with ringid "a" and
        // flag 1 already exists, inserting a second one with the same pair fails the constraint.
        // SQLite treats NULLs as distinct in unique indexes, so rows with a null ringid never
        // conflict.
        db.execSQL("CREATE TABLE " + constraint + "\"RING_ENTITY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT," + // 0: id
                "\"RINGID\" TEXT," + // 1: ringid
                "\"NAME\" TEXT," + // 2: name
                "\"PICPATH\" TEXT," + // 3: picpath
                "\"PLAYURL\" TEXT," + // 4: playurl
                "\"TYPE\" INTEGER NOT NULL," + // 5: type
                "\"LIKENUM\" INTEGER NOT NULL," + // 6: likenum
                "\"ISLIKE\" INTEGER NOT NULL," + // 7: islike
                "\"ISVIP\" INTEGER NOT NULL," + // 8: isvip
                "\"FLAG\" INTEGER NOT NULL );"); // 9: flag
        // Add Indexes
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_RING_ENTITY_RINGID_FLAG ON \"RING_ENTITY\"" +
                " (\"RINGID\" ASC,\"FLAG\" ASC);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Dropping the table also removes its index, so no separate index statement is needed.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"RING_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, RingEntity entity) {
        // Clearing first makes every null text field below end up as SQL NULL instead of a value
        // left from the previous row.
        stmt.clearBindings();

        Long id = entity.getId();
        // A null id leaves slot 1 NULL, and SQLite assigns the next AUTOINCREMENT id on insert.
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String ringid = entity.getRingid();
        if (ringid != null) {
            stmt.bindString(2, ringid);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }

        String picpath = entity.getPicpath();
        if (picpath != null) {
            stmt.bindString(4, picpath);
        }

        String playurl = entity.getPlayurl();
        if (playurl != null) {
            stmt.bindString(5, playurl);
        }
        // Slots 6 to 10 take the five primitive ints in property order, and each maps to a NOT
        // NULL column.
        stmt.bindLong(6, entity.getType());
        stmt.bindLong(7, entity.getLikenum());
        stmt.bindLong(8, entity.getIslike());
        stmt.bindLong(9, entity.getIsvip());
        stmt.bindLong(10, entity.getFlag());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, RingEntity entity) {
        // Mirror of the overload above for a raw platform statement; the slot numbers must match.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String ringid = entity.getRingid();
        if (ringid != null) {
            stmt.bindString(2, ringid);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }

        String picpath = entity.getPicpath();
        if (picpath != null) {
            stmt.bindString(4, picpath);
        }

        String playurl = entity.getPlayurl();
        if (playurl != null) {
            stmt.bindString(5, playurl);
        }
        stmt.bindLong(6, entity.getType());
        stmt.bindLong(7, entity.getLikenum());
        stmt.bindLong(8, entity.getIslike());
        stmt.bindLong(9, entity.getIsvip());
        stmt.bindLong(10, entity.getFlag());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first of this entity's columns, at the given offset.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public RingEntity readEntity(Cursor cursor, int offset) {
        // Text columns are checked with isNull so that NULL becomes null. Int columns are read
        // directly, since their NOT NULL columns cannot hold NULL.
        RingEntity entity = new RingEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // ringid
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // name
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // picpath
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // playurl
            cursor.getInt(offset + 5), // type
            cursor.getInt(offset + 6), // likenum
            cursor.getInt(offset + 7), // islike
            cursor.getInt(offset + 8), // isvip
            cursor.getInt(offset + 9) // flag
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, RingEntity entity, int offset) {
        // Same mapping as the constructor path, applied to an existing instance.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setRingid(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setPicpath(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setPlayurl(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setType(cursor.getInt(offset + 5));
        entity.setLikenum(cursor.getInt(offset + 6));
        entity.setIslike(cursor.getInt(offset + 7));
        entity.setIsvip(cursor.getInt(offset + 8));
        entity.setFlag(cursor.getInt(offset + 9));
    }

    @Override
    protected final Long updateKeyAfterInsert(RingEntity entity, long rowId) {
        // Stores the row id SQLite assigned, so the entity can later be updated or deleted by key.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(RingEntity entity) {
        // Returns null for a null entity; hasKey below needs a non-null one.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(RingEntity entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Lets update() rewrite the row of an entity that has a key. An update that would give a
        // second row the same ringid and flag fails the unique index.
        return true;
    }

}
