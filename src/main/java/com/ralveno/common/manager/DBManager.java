/*
 * Wraps one greenDAO database file, ring_show_db, behind a lazily created singleton and offers
 * small read and write helpers for plate, ring, video and history rows. Each helper asks
 * getDaoSession for a fresh session over a readable or writable SQLiteDatabase from the shared
 * open helper, then runs DAO calls on it. insertHistoryData is the main write path: it stores the
 * linked item first and then a HistoryEntity that points to it.
 */
package com.ralveno.common.manager;

import android.database.sqlite.SQLiteDatabase;

import com.ralveno.common.UserManager;
import com.ralveno.common.db.GreendaoOpenHelper;
import com.ralveno.common.db.dao.DaoMaster;
import com.ralveno.common.db.dao.DaoSession;
import com.ralveno.common.db.dao.HistoryEntityDao;
import com.ralveno.common.db.dao.RingEntityDao;
import com.ralveno.common.db.dao.TempPlateInfoEntityDao;
import com.ralveno.common.db.dao.VideoEntityDao;
import com.ralveno.common.entity.HistoryEntity;
import com.ralveno.common.entity.RingEntity;
import com.ralveno.common.entity.TempPlateInfoEntity;
import com.ralveno.common.entity.VideoEntity;
import com.ralveno.common.util.UIUtils;

import org.greenrobot.greendao.query.QueryBuilder;

import java.util.Collections;
import java.util.List;

public class DBManager {

    /**
     * Volatile so that the double-checked locking in getInstance publishes a fully built instance
     * to other threads.
     */
    private static volatile DBManager instance;
    private GreendaoOpenHelper openHelper;

    private DBManager() {
        // Reads the context from UIUtils.mInstance, so that must be set before the first
        // getInstance call, or construction fails with a NullPointerException.
        openHelper = new GreendaoOpenHelper(UIUtils.mInstance.getContext(), "ring_show_db", null);
    }

    public static DBManager getInstance() {
        if (instance == null) {
            synchronized (DBManager.class) {
                if (instance == null) {
                    instance = new DBManager();
                }
            }
        }
        return instance;
    }

    /**
     * Builds a new DaoMaster and session on every call, so sessions are never reused and entities
     * loaded through one session are not tracked by another.
     */
    public DaoSession getDaoSession(boolean readOnly) {
        DaoSession daoSession;
        if (readOnly) {
            daoSession = new DaoMaster(getReadableDatabase()).newSession();
        } else {
            daoSession = new DaoMaster(getWritableDatabase()).newSession();
        }

        return daoSession;
    }

    public SQLiteDatabase getReadableDatabase() {
        return openHelper.getReadableDatabase();
    }

    public SQLiteDatabase getWritableDatabase() {
        return openHelper.getWritableDatabase();
    }

    public void insertOrReplace(TempPlateInfoEntity entity) {
        DaoSession daoSession = getDaoSession(false);
        TempPlateInfoEntityDao dao = daoSession.getTempPlateInfoEntityDao();
        dao.insertOrReplace(entity);
    }

    public List<TempPlateInfoEntity> querySourceBuilder(int id) {
        DaoSession daoSession = getDaoSession(true);
        TempPlateInfoEntityDao dao = daoSession.getTempPlateInfoEntityDao();
        // Matches rows on the primary id and returns them as a list, which is empty when no row
        // has that id.
        QueryBuilder<TempPlateInfoEntity> queryBuilder = dao.queryBuilder().where(TempPlateInfoEntityDao.Properties.Id.eq(id));
        return queryBuilder.build().list();
    }

    public List<TempPlateInfoEntity> queryVideoBuilder(int flag) {
        DaoSession daoSession = getDaoSession(true);
        TempPlateInfoEntityDao dao = daoSession.getTempPlateInfoEntityDao();
        // Both conditions must hold: rows are limited to the phone UserManager reports and to the
        // given flag, so the result changes when the current user changes.
        QueryBuilder<TempPlateInfoEntity> queryBuilder = dao.queryBuilder().where(TempPlateInfoEntityDao
                .Properties.Phone.eq(UserManager.getInstance().getPhone())
                , TempPlateInfoEntityDao.Properties.Flag.eq(flag));
        return queryBuilder.build().list();
    }

    public void delete(TempPlateInfoEntity entity) {
        DaoSession daoSession = getDaoSession(false);
        daoSession.delete(entity);
    }

    /**
     * Reverses the rows in memory after the query. There is no orderBy, so the starting order is
     * whatever the database returns, and the caller receives it backwards.
     */
    public List<RingEntity> getHistory(int flag) {
        DaoSession daoSession = DBManager.getInstance().getDaoSession(true);
        RingEntityDao dao = daoSession.getRingEntityDao();
        QueryBuilder<RingEntity> queryBuilder = dao.queryBuilder();
        queryBuilder.where(RingEntityDao.Properties.Flag.eq(flag));
        List<RingEntity> list = queryBuilder.build().list();
        Collections.reverse(list);
        return list;
    }


    /**
     * Accepts a HistoryEntity, RingEntity, TempPlateInfoEntity or VideoEntity; any other type
     * falls through to the VideoEntity cast and throws ClassCastException. A ready HistoryEntity
     * is stored as is, and the flag argument is ignored for it.
     */
    public void insertHistoryData(Object data, int flag) {
        if (data instanceof HistoryEntity) {
            HistoryEntityDao dao = getDaoSession(false).getHistoryEntityDao();
            dao.insertOrReplace((HistoryEntity) data);
        } else {
            HistoryEntity history = new HistoryEntity();
            history.setFlag(flag);
            if (data instanceof RingEntity) {
                RingEntityDao ringDao = getDaoSession(false).getRingEntityDao();
                // One row per ring and flag: a new key, replacing only a row with the same ringid and flag.
                ((RingEntity) data).setId(null);
                ((RingEntity) data).setFlag(flag);
                ringDao.insertOrReplace((RingEntity) data);
                history.setRingEntity((RingEntity) data);
            } else if (data instanceof TempPlateInfoEntity) {
                TempPlateInfoEntityDao plateInfoEntityDao = getDaoSession(false).getTempPlateInfoEntityDao();
                plateInfoEntityDao.insertOrReplace((TempPlateInfoEntity) data);
                history.setPlateInfoEntity((TempPlateInfoEntity) data);
            } else {
                VideoEntityDao videoEntityDao = getDaoSession(false).getVideoEntityDao();
                videoEntityDao.insertOrReplace((VideoEntity) data);
                history.setVideoEntity((VideoEntity) data);
            }
            // Written after the linked item so that it refers to a stored row. Each
            // getDaoSession(false) call opens its own session, so the two writes are separate, and
            // a failure here leaves the linked item already stored.
            getDaoSession(false).getHistoryEntityDao().insertOrReplace(history);
        }
    }


    /**
     * Removes only the RingEntity row; HistoryEntity rows that link to it are left as they are.
     */
    public void deleteHistory(RingEntity data) {
        RingEntityDao ringDao = getDaoSession(false).getRingEntityDao();
        ringDao.delete(data);
    }

}
