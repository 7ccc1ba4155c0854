/*
 * Builds one DAO per entity for a session. Each DAO config from the master's map is cloned and
 * given its own identity scope, so caches are never shared between sessions, and each DAO is then
 * registered under its entity class. clear() empties those per-session caches.
 */
package com.ralveno.common.db.dao;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import com.ralveno.common.entity.HistoryEntity;
import com.ralveno.common.entity.RingEntity;
import com.ralveno.common.entity.TempPlateInfoEntity;
import com.ralveno.common.entity.VideoEntity;

// In the form the greenDAO 3.3.0 generator gives it.
/**
 * {@inheritDoc}
 *
 * @see org.greenrobot.greendao.AbstractDaoSession
 */
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig historyEntityDaoConfig;
    private final DaoConfig ringEntityDaoConfig;
    private final DaoConfig tempPlateInfoEntityDaoConfig;
    private final DaoConfig videoEntityDaoConfig;

    private final HistoryEntityDao historyEntityDao;
    private final RingEntityDao ringEntityDao;
    private final TempPlateInfoEntityDao tempPlateInfoEntityDao;
    private final VideoEntityDao videoEntityDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // clone() gives this session its own copy, so initIdentityScope below attaches a cache to
        // the copy and not to the master's shared config. get returns null for an unregistered DAO
        // class, which throws here.
        historyEntityDaoConfig = daoConfigMap.get(HistoryEntityDao.class).clone();
        historyEntityDaoConfig.initIdentityScope(type);

        ringEntityDaoConfig = daoConfigMap.get(RingEntityDao.class).clone();
        ringEntityDaoConfig.initIdentityScope(type);

        tempPlateInfoEntityDaoConfig = daoConfigMap.get(TempPlateInfoEntityDao.class).clone();
        tempPlateInfoEntityDaoConfig.initIdentityScope(type);

        videoEntityDaoConfig = daoConfigMap.get(VideoEntityDao.class).clone();
        videoEntityDaoConfig.initIdentityScope(type);

        // Each DAO receives a config whose identity scope is already set, so the DAOs are built
        // only after all four configs are prepared.
        historyEntityDao = new HistoryEntityDao(historyEntityDaoConfig, this);
        ringEntityDao = new RingEntityDao(ringEntityDaoConfig, this);
        tempPlateInfoEntityDao = new TempPlateInfoEntityDao(tempPlateInfoEntityDaoConfig, this);
        videoEntityDao = new VideoEntityDao(videoEntityDaoConfig, this);

        // Maps each entity class to its DAO, so session-wide calls that take an entity reach the
        // right table.
        registerDao(HistoryEntity.class, historyEntityDao);
        registerDao(RingEntity.class, ringEntityDao);
        registerDao(TempPlateInfoEntity.class, tempPlateInfoEntityDao);
        registerDao(VideoEntity.class, videoEntityDao);
    }

    public void clear() {
        // After clearing, loads read rows from the database again instead of returning cached
        // instances; objects already held by callers are not changed.
        historyEntityDaoConfig.clearIdentityScope();
        ringEntityDaoConfig.clearIdentityScope();
        tempPlateInfoEntityDaoConfig.clearIdentityScope();
        videoEntityDaoConfig.clearIdentityScope();
    }

    public HistoryEntityDao getHistoryEntityDao() {
        return historyEntityDao;
    }

    public RingEntityDao getRingEntityDao() {
        return ringEntityDao;
    }

    public TempPlateInfoEntityDao getTempPlateInfoEntityDao() {
        return tempPlateInfoEntityDao;
    }

    public VideoEntityDao getVideoEntityDao() {
        return videoEntityDao;
    }

}
