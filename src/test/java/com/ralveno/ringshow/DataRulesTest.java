/*
 * Checks the rules under DataRepository's calls against a StubServer started for each test. It
 * covers the hash ApiConnection signs request URLs with, the parameters and body requests carry,
 * and how failures in the two answer envelopes reach callers. It also covers the first-page cache
 * used when the host cannot be reached, UserManager.isVIP for sample order states, and DBManager's
 * production and history queries. Small helpers build entities and reduce lists to names or ids
 * for comparison.
 */
package com.ralveno.ringshow;

import com.google.gson.Gson;
import com.ralveno.common.UserManager;
import com.ralveno.common.api.ApiConnection;
import com.ralveno.common.api.HostSetting;
import com.ralveno.common.api.ParamsManager;
import com.ralveno.common.entity.HistoryEntity;
import com.ralveno.common.entity.OrderStateEntity;
import com.ralveno.common.entity.PartEntity;
import com.ralveno.common.entity.RingEntity;
import com.ralveno.common.entity.TempPlateInfoEntity;
import com.ralveno.common.entity.UserEntity;
import com.ralveno.common.exception.NetworkException;
import com.ralveno.common.exception.ResponseException;
import com.ralveno.common.manager.DBManager;
import com.ralveno.common.repository.DataRepository;
import com.ralveno.common.repository.DataSourceImpl;
import com.ralveno.stub.server.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.math.BigInteger;
import java.net.ServerSocket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.stream.Collectors;

import io.reactivex.Observable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** The rules the data layer's calls rest on: the signed hash, the envelopes, the cache, VIP, the local database. */
@RunWith(RobolectricTestRunner.class)
public class DataRulesTest {

    private StubServer server;
    private final DataRepository repo = DataRepository.getInstance();

    @Before
    public void startServer() {
        server = StubServer.start(0);
        HostSetting.set(server.baseUrl());
        UserManager.getInstance().setUserEntity(null);
        UserManager.getInstance().setOrderStateEntity(null);
    }

    @After
    public void stopServer() {
        HostSetting.set(null);
        server.stop();
    }

    private static Throwable error(Observable<?> call) {
        return call.materialize().blockingFirst().getError();
    }

    private static List<String> names(List<PartEntity> parts) {
        return parts.stream().map(PartEntity::getName).collect(Collectors.toList());
    }

    @Test
    public void signedUrlCarriesMd5OfValuesInKeyOrderIgnoringCasePlusSalt() throws Exception {
        Map<String, String> params = new HashMap<>();
        params.put("service", "feedback");
        params.put("B", "2 两&");
        params.put("a", "1");
        // A null value is put in too; whatever the URL carries for it enters the hash text below
        // just as sent.
        params.put("c", null);
        String url = new ApiConnection().buildMD5RequestUrl(params);
        assertTrue(url, url.startsWith(server.baseUrl() + "/clientv3/phone.htm?"));

        // A case-insensitive TreeMap orders keys as the hash does, e.g. a before B, where plain
        // String order would put B first.
        Map<String, String> sent = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
        for (String pair : url.substring(url.indexOf('?') + 1).split("&")) {
            String[] kv = pair.split("=", 2);
            // Splitting at the first '=' only keeps any '=' inside a value; both sides are
            // URL-decoded so "2 两&" compares in plain form.
            sent.put(URLDecoder.decode(kv[0], "UTF-8"), URLDecoder.decode(kv[1], "UTF-8"));
        }
        // hash is taken out because it is not part of the hashed text.
        String hash = sent.remove("hash");
        // The common parameters added by buildMD5RequestUrl must be present besides the given
        // ones.
        assertTrue(sent.keySet().containsAll(Arrays.asList("appid", "uid", "timespan", "nettype", "version", "spinfocode")));
        assertEquals("2 两&", sent.get("B"));
        // The salt is read by reflection from the static field MD5_HASH_CODE, so its value is not
        // written in the test.
        Field salt = ApiConnection.class.getDeclaredField("MD5_HASH_CODE");
        salt.setAccessible(true);
        // Expected text: all sent values joined with no separator in key order, then the salt,
        // hashed as UTF-8.
        String text = String.join("", sent.values()) + salt.get(null);
        byte[] md5 = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
        // %032x gives lowercase hex padded to 32 digits, keeping the leading zeros a BigInteger
        // would drop.
        assertEquals(String.format("%032x", new BigInteger(1, md5)), hash);
    }

    @Test
    public void requestsCarryWhatTheyAreGiven() throws Exception {
        // A POST by URL alone still sends the common body.
        String types = new ApiConnection().requestDataForPost(server.baseUrl() + "/template/type_list");
        assertTrue(types, types.contains("\"code\":0"));
        // The second argument of getPartListParams ends up as the "pid" value, as a string.
        assertEquals("7", ParamsManager.getInstance().getPartListParams(24, 7, 0, -1, 1).get("pid"));
        // The host's first cpuinfo line is "processor\t: 0" on x86 and Arm alike.
        assertNotNull(DataSourceImpl.getCpuName());
    }

    @Test
    public void failureCodesOfEachEnvelopeReachTheCaller() {
        // {code,msg,data}: any code but 1 is a failure; {header:{code,msg}}: any header code but 0.
        Throwable list = error(repo.getRingList("999", 0, 20, ""));
        assertTrue(String.valueOf(list), list instanceof ResponseException);
        // Unknown pid "999" is answered in the code envelope with code 0, so it surfaces as a
        // ResponseException carrying the server's code and message.
        assertEquals(0, ((ResponseException) list).getCode());
        assertEquals("分类不存在", list.getMessage());
        Throwable list2 = error(repo.getFavoriteList());
        assertTrue(String.valueOf(list2), list2 instanceof ResponseException);
        // Without a login the favourites list answers with header code 1; since that is not 0, it
        // fails the same way.
        assertEquals(1, ((ResponseException) list2).getCode());
        assertEquals("请先登录", list2.getMessage());
    }

    @Test
    public void cachedFirstPageServesWhenServerFails() throws Exception {
        // These three calls run while the server is up: the part list answers, the template types
        // answer, and the ring list fails.
        List<String> online = names(repo.getPartList(24, 0, 0, -1, 1).blockingFirst().getList());
        repo.getTempPlateType().blockingFirst();
        assertTrue(error(repo.getRingList("999", 0, 20, "")) instanceof ResponseException);

        int closed;
        // Opening a ServerSocket on port 0 and closing it yields a port that was just freed, so
        // the calls below cannot connect.
        try (ServerSocket s = new ServerSocket(0)) {
            closed = s.getLocalPort();
        }
        HostSetting.set("http://127.0.0.1:" + closed);
        // The part list with the same arguments still matches the online names, served from what
        // the first call kept.
        assertEquals(online, names(repo.getPartList(24, 0, 0, -1, 1).blockingFirst().getList()));
        // Calls that keep no cache, and answers that failed, leave nothing to fall back on.
        assertTrue(error(repo.getTempPlateType()) instanceof NetworkException);
        assertTrue(error(repo.getRingList("999", 0, 20, "")) instanceof NetworkException);
    }

    private static boolean vip(int state, long end) {
        // Only orderstate and orderendtime are set through the JSON, and isVIP is read straight
        // after.
        UserManager.getInstance().setOrderStateEntity(new Gson().fromJson(
                "{\"orderstate\":" + state + ",\"orderendtime\":" + end + "}", OrderStateEntity.class));
        return UserManager.getInstance().isVIP();
    }

    @Test
    public void vipRule() {
        // With no order state set, isVIP is false.
        assertFalse(UserManager.getInstance().isVIP());
        long now = System.currentTimeMillis();
        // Cases: end -1 with state 2 or 3 gives VIP and with state 1 does not; state 2 with end 0
        // or a past end is not VIP; state 0 with an end a minute ahead is VIP. Times are epoch
        // milliseconds from currentTimeMillis.
        assertTrue(vip(2, -1));
        assertTrue(vip(3, -1));
        assertFalse(vip(1, -1));
        assertFalse(vip(2, 0));
        assertTrue(vip(0, now + 60_000));
        assertFalse(vip(2, now - 60_000));
    }

    private static TempPlateInfoEntity made(long id, String phone, int flag) {
        TempPlateInfoEntity t = new TempPlateInfoEntity();
        t.setId(id);
        t.setPhone(phone);
        t.setFlag(flag);
        return t;
    }

    private static RingEntity ring(String ringid) {
        // Every field but the ringid and the second value "v" + ringid is blank or zero, flag 0
        // included; the history flag is passed separately to insertHistoryData.
        return new RingEntity(null, ringid, "v" + ringid, "", "", 0, 0, 0, 0, 0);
    }

    private static List<String> ringIds(List<RingEntity> rows) {
        return rows.stream().map(RingEntity::getRingid).collect(Collectors.toList());
    }

    private static List<Long> ids(List<TempPlateInfoEntity> rows) {
        return rows.stream().map(TempPlateInfoEntity::getId).collect(Collectors.toList());
    }

    @Test
    public void databaseQueries() {
        // The production queries are checked against the current user's mobile, set here through
        // UserManager.
        UserEntity me = new UserEntity();
        me.setMobile("13800138000");
        UserManager.getInstance().setUserEntity(me);
        DBManager db = DBManager.getInstance();
        // Rows: id 1 for this user with flag 1, id 2 for this user with flag 2, id 3 for another
        // number with flag 1. queryVideoBuilder(1) returns id 1 alone, leaving out id 3 by phone,
        // and querySourceBuilder(2) returns id 2.
        TempPlateInfoEntity mine = made(1, "13800138000", 1);
        db.insertOrReplace(mine);
        db.insertOrReplace(made(2, "13800138000", 2));
        db.insertOrReplace(made(3, "13900139000", 1));
        // Productions: the current user's rows of that flag only.
        assertEquals(Arrays.asList(1L), ids(db.queryVideoBuilder(1)));
        assertEquals(Arrays.asList(2L), ids(db.querySourceBuilder(2)));
        // Deleting id 1 leaves no flag-1 row for this user.
        db.delete(mine);
        assertTrue(db.queryVideoBuilder(1).isEmpty());

        // History: one row per ring and flag, the latest first.
        db.insertHistoryData(ring("2001"), 1);
        db.insertHistoryData(ring("2002"), 1);
        db.insertHistoryData(ring("2001"), 2);
        db.insertHistoryData(ring("2001"), 1);
        // Trace: storing 2001 again with flag 1 moves it ahead of 2002, and the flag-2 copy is
        // listed apart from flag 1.
        assertEquals(Arrays.asList("2001", "2002"), ringIds(db.getHistory(1)));
        assertEquals(Arrays.asList("2001"), ringIds(db.getHistory(2)));
        // Each call also keeps a history row, linked to the ring row it stored.
        List<HistoryEntity> kept = db.getDaoSession(true).getHistoryEntityDao().loadAll();
        // The history table keeps four rows in call order, flags 1, 1, 2, 1, so repeated inserts
        // are not merged there.
        assertEquals(Arrays.asList(1, 1, 2, 1), kept.stream().map(HistoryEntity::getFlag).collect(Collectors.toList()));
        // The fourth history row links to the ring row that getHistory(1) lists first.
        assertEquals(db.getHistory(1).get(0).getId(), kept.get(3).getRingEntityId());
        // Deleting that ring from flag 1 leaves 2002 there and the flag-2 entry for 2001
        // untouched.
        db.deleteHistory(db.getHistory(1).get(0));
        assertEquals(Arrays.asList("2002"), ringIds(db.getHistory(1)));
        assertEquals(Arrays.asList("2001"), ringIds(db.getHistory(2)));
    }
}
