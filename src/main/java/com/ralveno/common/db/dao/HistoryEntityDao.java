/*
 * Maps HistoryEntity objects to rows of one table with a nullable auto-assigned key, an integer
 * flag and three nullable id columns. Column order is shared by the Properties ordinals, the
 * CREATE TABLE text, the bind positions and the cursor offsets: property n is column n, bind slot
 * n+1 and cursor column offset+n, so all four must change together.
 */
package com.ralveno.common.db.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import com.ralveno.common.entity.HistoryEntity;

// In the form the greenDAO 3.3.0 generator gives it.
/**
 * DAO for table "HISTORY_ENTITY".
 */
public class HistoryEntityDao extends AbstractDao<HistoryEntity, Long> {

    public static final String TABLENAME = "HISTORY_ENTITY";

    /**
     * Properties of entity HistoryEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The key column is "_id"; true marks it as the primary key for greenDAO queries.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Flag = new Property(1, int.class, "flag", false, "FLAG");
        /**
         * These three columns are plain INTEGERs with no foreign-key clause, so the database does
         * not check that they point at existing rows.
         */
        public final static Property RingEntityId = new Property(2, Long.class, "ringEntityId", false, "RING_ENTITY_ID");
        public final static Property PlateInfoEntityId = new Property(3, Long.class, "plateInfoEntityId", false, "PLATE_INFO_ENTITY_ID");
        public final static Property VideoEntityId = new Property(4, Long.class, "videoEntityId", false, "VIDEO_ENTITY_ID");
    }


    public HistoryEntityDao(DaoConfig config) {
        super(config);
    }

    public HistoryEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // Empty when ifNotExists is false, in which case CREATE TABLE fails if the table already
        // exists.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"HISTORY_ENTITY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT," + // 0: id
                "\"FLAG\" INTEGER NOT NULL," + // 1: flag
                "\"RING_ENTITY_ID\" INTEGER," + // 2: ringEntityId
                "\"PLATE_INFO_ENTITY_ID\" INTEGER," + // 3: plateInfoEntityId
                "\"VIDEO_ENTITY_ID\" INTEGER );"); // 4: videoEntityId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"HISTORY_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, HistoryEntity entity) {
        // Clearing first means a null field left unbound below is written as SQL NULL, not as the
        // value from the statement's previous use.
        stmt.clearBindings();

        Long id = entity.getId();
        // A null id leaves slot 1 NULL, so on insert SQLite assigns a new AUTOINCREMENT row id,
        // which never reuses the ids of deleted rows.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // flag is primitive and its column is NOT NULL, so it is always bound.
        stmt.bindLong(2, entity.getFlag());

        Long ringEntityId = entity.getRingEntityId();
        if (ringEntityId != null) {
            stmt.bindLong(3, ringEntityId);
        }

        Long plateInfoEntityId = entity.getPlateInfoEntityId();
        if (plateInfoEntityId != null) {
            stmt.bindLong(4, plateInfoEntityId);
        }

        Long videoEntityId = entity.getVideoEntityId();
        if (videoEntityId != null) {
            stmt.bindLong(5, videoEntityId);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, HistoryEntity entity) {
        // Same binding as the overload above, for a raw platform statement; the two must stay
        // identical.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getFlag());

        Long ringEntityId = entity.getRingEntityId();
        if (ringEntityId != null) {
            stmt.bindLong(3, ringEntityId);
        }

        Long plateInfoEntityId = entity.getPlateInfoEntityId();
        if (plateInfoEntityId != null) {
            stmt.bindLong(4, plateInfoEntityId);
        }

        Long videoEntityId = entity.getVideoEntityId();
        if (videoEntityId != null) {
            stmt.bindLong(5, videoEntityId);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor, which is nonzero when a query
        // returns other columns first.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public HistoryEntity readEntity(Cursor cursor, int offset) {
        HistoryEntity entity = new HistoryEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getInt(offset + 1), // flag
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2), // ringEntityId
            cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3), // plateInfoEntityId
            cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4) // videoEntityId
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, HistoryEntity entity, int offset) {
        // Refills an existing instance in place, using the same column mapping as the constructor
        // path.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setFlag(cursor.getInt(offset + 1));
        entity.setRingEntityId(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        entity.setPlateInfoEntityId(cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3));
        entity.setVideoEntityId(cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4));
    }

    @Override
    protected final Long updateKeyAfterInsert(HistoryEntity entity, long rowId) {
        // Copies the new row id into the entity, so a later update or delete of the same object
        // targets that row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(HistoryEntity entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(HistoryEntity entity) {
        // Unlike getKey, this needs a non-null entity.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // true lets update() write changed fields of an entity back to its row.
        return true;
    }

}
