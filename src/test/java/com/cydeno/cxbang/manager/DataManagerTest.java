/*
 * Calls DataManager's request methods the way screens do, each through StubBackend.call, and
 * checks the code, message and entity that reach the listener. StubBackend.use() runs before every
 * test. The tests cover fetching a token before the first login, recovering from an expired token,
 * an unreachable server, the goods-type tree and market lookups, and a user id sent DES-encrypted
 * under a key taken from the current token.
 */
package com.cydeno.cxbang.manager;

import static com.cydeno.cxbang.StubBackend.call;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.cydeno.cxbang.StubBackend;
import com.cydeno.cxbang.model.entity.GoodsTypesEntity;
import com.cydeno.cxbang.model.entity.MarketsEntity;
import com.cydeno.cxbang.model.entity.UserEntity;
import com.cydeno.cxbang.model.entity.UserInfoEntity;
import com.cydeno.cxbang.model.result.GoodsTypesResult;
import com.cydeno.cxbang.model.result.LoginResult;
import com.cydeno.cxbang.model.result.MarketsListResult;
import com.cydeno.cxbang.model.result.UserInfoResult;
import com.cydeno.cxbang.utils.DesUtils;
import com.cydeno.cxbang.utils.MD5Tool;
import com.cydeno.cxbang.utils.SharedPreferencesUtils;
import com.cydeno.cxbang.utils.StringUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** Requests through the app's DataManager, as the screens make them, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class DataManagerTest {

    private final DataManager dm = DataManager.getInstance();

    @Before
    public void setUp() {
        StubBackend.use();
    }

    @Test
    public void firstRequestFetchesTokenThenLogsIn() {
        // No token at the start: the first login must obtain one before the server can judge the
        // password.
        assertTrue(StringUtils.isEmpty(DataManager.getToken()));
        StubBackend.Reply wrong = call(l -> dm.reqLogin("lina", "wrong", l));
        assertEquals(-20002, wrong.code);
        assertEquals("密码错误", wrong.message);
        // The token stays after the failed login and is reused by the next request.
        assertFalse(StringUtils.isEmpty(DataManager.getToken()));

        StubBackend.Reply ok = call(l -> dm.reqLogin("lina", "cxb123", l));
        UserEntity u = ((LoginResult) ok.entity).getResponse();
        // lina is user 2 with role SLM-AUX; the task tests rely on that id.
        assertEquals(2L, (long) u.getId());
        assertEquals("李娜", u.getRealName());
        assertEquals("SLM-AUX", u.getRole());
    }

    @Test
    public void expiredTokenAndUnreachableServerReachTheListener() {
        // Stores a token the server no longer accepts under the preference key sp_koken_key.
        SharedPreferencesUtils.getInstance().putStringValue("sp_koken_key", "expired");
        StubBackend.Reply expired = call(l -> dm.reqGoodsTypes(0, l));
        assertEquals(-10005, expired.code);
        assertEquals("token已过期，请重新获取", expired.message);
        // The call after the -10005 reply succeeds, so the expired token was replaced rather than
        // kept.
        assertEquals(3, ((GoodsTypesResult) call(l -> dm.reqGoodsTypes(0, l)).entity).getResponse().size());

        StubBackend.unreachable();
        StubBackend.Reply down = call(l -> dm.reqGoodsTypes(0, l));
        // With the server unreachable, -1 and this message reach the listener in place of a server
        // reply.
        assertEquals(-1, down.code);
        assertEquals("网络请求失败！", down.message);
    }

    @Test
    public void lookupsAnswerTheSeededTreeAndMarkets() {
        List<GoodsTypesEntity> roots = ((GoodsTypesResult) call(l -> dm.reqGoodsTypes(0, l)).entity).getResponse();
        assertEquals("[蔬菜, 水果, 粮油]", names(roots));
        // Index 1 is 水果 in the root list, so its id fetches the two fruit subtypes.
        int fruit = roots.get(1).getTypesId();
        List<GoodsTypesEntity> kids = ((GoodsTypesResult) call(l -> dm.reqGoodsTypes(fruit, l)).entity).getResponse();
        assertEquals("[仁果类, 柑橘类]", names(kids));
        assertEquals(fruit, (int) kids.get(0).getPid());
        // An id with no node gives -30001 instead of an empty list.
        assertEquals(-30001, call(l -> dm.reqGoodsTypes(999, l)).code);

        List<MarketsEntity> markets = ((MarketsListResult) call(l -> dm.reqGetMarkets("山东省", l)).entity).getResponse();
        assertEquals(2, markets.size());
        assertEquals("寿光农产品物流园", markets.get(0).getMarketName());
        assertEquals(3, (int) markets.get(0).getMarketId());
        // An empty province returns all 8 markets, of which 山东省 has 2.
        assertEquals(8, ((MarketsListResult) call(l -> dm.reqGetMarkets("", l)).entity).getResponse().size());
    }

    @Test
    public void serverReadsUserIdEncryptedUnderTheCurrentToken() throws Exception {
        call(l -> dm.reqLogin("liuyang", "cxb123", l));
        // The key is the first 24 of the 32 hex digits of the MD5 of the token got at login.
        String key = MD5Tool.stringMD5(DataManager.getToken()).substring(0, 24);

        StubBackend.Reply info = call(l -> dm.reqUserInfo(encrypt("4", key), l));
        UserInfoEntity u = ((UserInfoResult) info.entity).getResponse();
        assertEquals("刘洋", u.getRealName());
        assertEquals("部门经理", u.getPosition());

        String otherKey = MD5Tool.stringMD5("another token").substring(0, 24);
        // Same id under a key from another token cannot be read and gives -10004, the same code as
        // the unknown id 99 below.
        StubBackend.Reply stale = call(l -> dm.reqUserInfo(encrypt("4", otherKey), l));
        assertEquals(-10004, stale.code);
        assertEquals(-10004, call(l -> dm.reqUserInfo(encrypt("99", key), l)).code);
    }

    /**
     * Turns DesUtils' checked exception into an unchecked IllegalStateException.
     */
    private static String encrypt(String id, String key) {
        try {
            return DesUtils.encrypt(id, key);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Joins type names in List.toString form, e.g. [蔬菜, 水果, 粮油], so a whole level is compared at
     * once.
     */
    private static String names(List<GoodsTypesEntity> types) {
        List<String> n = new ArrayList<>();
        for (GoodsTypesEntity t : types) {
            n.add(t.getTypesName());
        }
        return n.toString();
    }
}
