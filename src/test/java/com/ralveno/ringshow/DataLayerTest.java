/*
 * Calls DataRepository over HTTP against a StubServer started for each test and compares the
 * answers with the JSON files under stubs/server/data, or with state left by earlier calls in the
 * same test. Before each test the host is pointed at the new server and UserManager's user and
 * order state are cleared, so isLogin and isVIP start false. login() chains the code request, code
 * check, login and user-info calls that later steps need. error() and assertRefused() turn a
 * failing Observable into assertions, while data() and field() build expected lists in file order.
 */
package com.ralveno.ringshow;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ralveno.common.UserManager;
import com.ralveno.common.api.HostSetting;
import com.ralveno.common.entity.GoodsEntity;
import com.ralveno.common.entity.OrderInfoEntity;
import com.ralveno.common.entity.OrderStateEntity;
import com.ralveno.common.entity.PartEntity;
import com.ralveno.common.entity.ResponseEntity;
import com.ralveno.common.entity.ResponseEntity2;
import com.ralveno.common.entity.RingEntity;
import com.ralveno.common.entity.TempPlateInfoEntity;
import com.ralveno.common.entity.TempPlateTypeInfo;
import com.ralveno.common.entity.UserEntity;
import com.ralveno.common.exception.ResponseException;
import com.ralveno.common.repository.DataRepository;
import com.ralveno.common.util.SPUtils;
import com.ralveno.stub.server.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import io.reactivex.Observable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * The data layer as the jobs call it: DataRepository against the server stand-in on loopback.
 * Expected values come from the stand-in's data files and the state earlier calls left.
 */
@RunWith(RobolectricTestRunner.class)
public class DataLayerTest {

    /**
     * One number keys the code, login, likes, orders and feedback in every test.
     */
    private static final String PHONE = "13800138000";
    private StubServer server;
    /**
     * getInstance() gives one shared instance that outlives each server; its calls reach the
     * current server only through HostSetting.
     */
    private final DataRepository repo = DataRepository.getInstance();

    @Before
    public void startServer() {
        server = StubServer.start(0);
        HostSetting.set(server.baseUrl());
        // Clearing both keeps a login or order state from one test out of the next.
        UserManager.getInstance().setUserEntity(null);
        UserManager.getInstance().setOrderStateEntity(null);
    }

    @After
    public void stopServer() {
        HostSetting.set(null);
        server.stop();
    }

    /** Logs in as LoginModel does: code sent, code checked, login, then the user id kept for the path-style calls. */
    private UserEntity login(String phone) {
        // getVcode makes the server issue a code, which issuedCode reads back from the server so
        // CheckVcode can be given the right value.
        repo.getVcode(phone, 0).blockingFirst();
        repo.CheckVcode(phone, server.issuedCode(phone)).blockingFirst();
        UserEntity user = repo.requestLogin("0", phone, 1, "").blockingFirst();
        // The value stored under "userId" is the userId from getUserInfo, not a field of the login
        // answer.
        UserManager.getInstance().setUserEntity(user);
        SPUtils.putStringValue("userId", repo.getUserInfo(phone).blockingFirst().getUserId());
        return user;
    }

    /** The error the call ends with (null if it succeeds). */
    private static Throwable error(Observable<?> call) {
        // materialize turns the end of the stream into a Notification item and blockingFirst takes
        // the first one; getError is null for a value notification, so a call that emits a value
        // before failing counts as success.
        return call.materialize().blockingFirst().getError();
    }

    private static void assertRefused(Observable<?> call, int code, String msg) {
        Throwable e = error(call);
        // The thrown value's string is the assertion message, so a wrong exception type shows up
        // in the report.
        assertTrue(String.valueOf(e), e instanceof ResponseException);
        assertEquals(code, ((ResponseException) e).getCode());
        assertEquals(msg, e.getMessage());
    }

    /** The stand-in's data file, as the expected answer. */
    private static List<JsonObject> data(String file) {
        // The path is relative to the working directory, so the tests must run from where
        // stubs/server/data resolves; an IOException becomes an AssertionError and fails the test.
        try (Reader r = Files.newBufferedReader(Paths.get("stubs/server/data", file), StandardCharsets.UTF_8)) {
            List<JsonObject> l = new ArrayList<>();
            // The file's top level must be a JSON array of objects; getAsJsonArray and
            // getAsJsonObject throw otherwise.
            JsonParser.parseReader(r).getAsJsonArray().forEach(e -> l.add(e.getAsJsonObject()));
            return l;
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    private static List<String> field(List<JsonObject> items, String key) {
        // A missing key makes get() return null and the call throw; numbers come back as their
        // string form, so ids compare as strings.
        return items.stream().map(o -> o.get(key).getAsString()).collect(Collectors.toList());
    }

    @Test
    public void smsLogin() {
        repo.getVcode(PHONE, 0).blockingFirst();
        String code = server.issuedCode(PHONE);
        // The issued code has 6 characters; the wrong code is chosen so it cannot equal it:
        // "111111" when the issued code is "000000", else "000000".
        assertEquals(6, code.length());
        assertRefused(repo.CheckVcode(PHONE, code.equals("000000") ? "111111" : "000000"), 0, "验证码错误");
        // In this envelope a code of 1 is success, while the refusal above came back with code 0.
        assertEquals(1, repo.CheckVcode(PHONE, code).blockingFirst().getCode());

        UserEntity user = repo.requestLogin("0", PHONE, 1, "").blockingFirst();
        assertEquals(PHONE, user.getMobile());
        UserManager.getInstance().setUserEntity(user);
        assertTrue(UserManager.getInstance().isLogin());
        // The uid from login must equal the userId getUserInfo reports for the same phone.
        assertEquals(user.getUid(), repo.getUserInfo(PHONE).blockingFirst().getUserId());

        OrderStateEntity state = repo.getOrderState(PHONE).blockingFirst();
        // A fresh user has orderstate 0, which UserManager treats as not VIP.
        assertEquals(0, state.getOrderstate());
        UserManager.getInstance().setOrderStateEntity(state);
        assertFalse(UserManager.getInstance().isVIP());
    }

    @Test
    public void categoriesRingsAndLikes() {
        List<JsonObject> rings = data("rings.json");
        List<PartEntity> parts = repo.getPartList(24, 0, 0, -1, 1).blockingFirst().getList();
        // Names come back in the same order as in parts.json.
        assertEquals(field(data("parts.json"), "name"), parts.stream().map(PartEntity::getName).collect(Collectors.toList()));

        List<RingEntity> inFirst = repo.getRingList(parts.get(0).getPid(), 0, 20, "").blockingFirst().getList();
        // pids is matched through its JSON text with quotes around the pid, so pid "10" would not
        // match an entry "101"; rings keep the file's order.
        assertEquals(field(rings.stream().filter(r -> r.get("pids").toString().contains("\"" + parts.get(0).getPid() + "\""))
                .collect(Collectors.toList()), "ringid"), inFirst.stream().map(RingEntity::getRingid).collect(Collectors.toList()));
        // The recommended feed opened at a named video puts that one first.
        String named = rings.get(2).get("ringid").getAsString();
        // "-6" is the recommended feed id used here; passing the third ring's id as the last
        // argument puts that ring first.
        assertEquals(named, repo.getRingList("-6", 0, 20, named).blockingFirst().getList().get(0).getRingid());

        login(PHONE);
        RingEntity ring = inFirst.get(0);
        // Liking returns code 1; the liked list (type 3) then holds that ring alone, with islike 1
        // and likenum one above its value in the category list, e.g. 128 becomes 129.
        assertEquals(1, repo.setSingLike(ring.getRingid(), PHONE, 1).blockingFirst().getCode());
        List<RingEntity> liked = repo.getUserLikeRing(PHONE, 3).blockingFirst().getList();
        assertEquals(1, liked.size());
        assertEquals(ring.getRingid(), liked.get(0).getRingid());
        assertEquals(1, liked.get(0).getIslike());
        assertEquals(ring.getLikenum() + 1, liked.get(0).getLikenum());
        // A like value of 0 takes the like back, leaving the list empty.
        repo.setSingLike(ring.getRingid(), PHONE, 0).blockingFirst();
        assertTrue(repo.getUserLikeRing(PHONE, 3).blockingFirst().getList().isEmpty());
    }

    @Test
    public void templatesAndFavourites() {
        List<TempPlateTypeInfo> types = repo.getTempPlateType().blockingFirst().getList();
        assertEquals(field(data("template_types.json"), "typeName"),
                types.stream().map(TempPlateTypeInfo::getTypeName).collect(Collectors.toList()));
        String type = types.get(0).getTypeId();
        // Offset "0" and size "100" are passed as strings; the expected names are the
        // templates.json entries whose templateType equals the first type's id.
        List<TempPlateInfoEntity> list = repo.getTempPlateList(type, "0", "100").blockingFirst().getList();
        assertEquals(field(data("templates.json").stream().filter(t -> t.get("templateType").getAsString().equals(type))
                .collect(Collectors.toList()), "templateName"), list.stream().map(TempPlateInfoEntity::getTemplateName).collect(Collectors.toList()));

        login(PHONE);
        TempPlateInfoEntity t = list.get(1);
        // favorites "1" adds the template; this envelope signals success with header code 0, and
        // the id is turned into a string by concatenation.
        assertEquals(0, repo.favorites("1", "" + t.getId()).blockingFirst().getHeader().getCode());
        List<TempPlateInfoEntity> favs = repo.getFavoriteList().blockingFirst().getList();
        assertEquals(1, favs.size());
        assertEquals(t.getId(), favs.get(0).getId());
        assertEquals(1, favs.get(0).getIsFavorites());
        // favorites "0" removes it again.
        repo.favorites("0", "" + t.getId()).blockingFirst();
        assertTrue(repo.getFavoriteList().blockingFirst().getList().isEmpty());
    }

    @Test
    public void vipPurchaseCountsOnlyOncePaid() {
        login(PHONE);
        List<GoodsEntity> goods = repo.getThirdPartyGoodList().blockingFirst().getList();
        // Goods ids come back in goods.json order.
        assertEquals(field(data("goods.json"), "goodid"),
                goods.stream().map(GoodsEntity::getGoodid).collect(Collectors.toList()));
        OrderInfoEntity order = repo.getThirdPartyOrder(PHONE, goods.get(0).getGoodid(), "").blockingFirst();
        assertNotNull(order.getParams());
        // Reported paid while the billing side says unpaid: refused, and no VIP.
        assertRefused(repo.UpdateThirdPartyOrder(PHONE, order.getSerialnum(), 1, ""), 0, "订单未支付");
        // The order state read after the refusal still gives no VIP.
        UserManager.getInstance().setOrderStateEntity(repo.getOrderState(PHONE).blockingFirst());
        assertFalse(UserManager.getInstance().isVIP());

        // markOrderPaid makes the server treat the serial number as paid, so the same update then
        // goes through.
        server.markOrderPaid(order.getSerialnum());
        repo.UpdateThirdPartyOrder(PHONE, order.getSerialnum(), 1, "").blockingFirst();
        OrderStateEntity state = repo.getOrderState(PHONE).blockingFirst();
        // orderstate 2 counts as VIP, as DataRulesTest's vipRule also checks.
        assertEquals(2, state.getOrderstate());
        UserManager.getInstance().setOrderStateEntity(state);
        assertTrue(UserManager.getInstance().isVIP());
    }

    @Test
    public void feedbackOssAndMadeVideo() {
        login(PHONE);
        // The content mixes non-ASCII text, spaces, '&' and '%', which must be encoded in a
        // request; the echoed data map has to hold it unchanged.
        String content = "画面卡顿 & 声音小 100%";
        ResponseEntity sent = repo.postFeedback(content, "1.0", 1, PHONE, "").blockingFirst();
        assertEquals(content, ((Map<?, ?>) sent.getData()).get("content"));

        // The credentials from ossUpload must carry a non-empty access key id.
        assertTrue(repo.ossUpload().blockingFirst().getAccessKeyId().length() > 0);

        // The playurl of the first recommended ring is a video the server serves, used as the made
        // video's source.
        String video = repo.getRingList("-6", 0, 20, "").blockingFirst().getList().get(0).getPlayurl();
        ResponseEntity2 added = repo.addUserVideo("我的视频", "", "501", "时光相册", video, "frame.jpg").blockingFirst();
        assertTrue(added.getVideoId().length() > 0);
        // The same call with a URL to /none.mp4 on the server is refused with code 1 and that
        // message.
        assertRefused(repo.addUserVideo("我的视频", "", "501", "时光相册", server.baseUrl() + "/none.mp4", "frame.jpg"), 1, "视频文件不存在");
    }
}
