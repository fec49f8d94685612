// Stand-in for the app's back-end (which can't be had): token, login, user info and the shared look-up lists.
package com.cydeno.cxbang.server;

import com.cydeno.cxbang.model.entity.GoodsModelsEntity;
import com.cydeno.cxbang.model.entity.GoodsTypesAttributesEntity;
import com.cydeno.cxbang.model.entity.GoodsTypesEntity;
import com.cydeno.cxbang.model.entity.MarketsEntity;
import com.cydeno.cxbang.model.entity.TokenEntity;
import com.cydeno.cxbang.model.entity.UnitEnity;
import com.cydeno.cxbang.model.entity.UserEntity;
import com.cydeno.cxbang.model.entity.UserInfoEntity;

import java.util.ArrayList;
import java.util.List;

import static com.cydeno.cxbang.server.StubServer.as;
import static com.cydeno.cxbang.server.StubServer.asList;
import static com.cydeno.cxbang.server.StubServer.ok;

class CommonApi {

    static void register(StubServer s) {
        s.on("ask-for-token.shtml", c -> {
            return ok(as(StubServer.wrap("token", c.server.newToken()), TokenEntity.class));
        });

        s.on("user/login.shtml", c -> {
            StubState.User u = c.state.userByName(c.str("user-name"));
            if (u == null) {
                throw new StubServer.Fail(-20001, "用户名不存在");
            }
            if (!u.password.equals(c.str("password"))) {
                throw new StubServer.Fail(-20002, "密码错误");
            }
            return ok(as(u, UserEntity.class));
        });

        s.on("common/get-user-info.shtml", c -> ok(as(c.user(), UserInfoEntity.class)));

        s.on("common/get-goods-types.shtml", c -> {
            int parent = c.num("parent-id");
            if (parent != 0 && c.state.goodsType(parent) == null) {
                throw new StubServer.Fail(-30001, "商品类型不存在");
            }
            List<StubState.GoodsType> list = new ArrayList<>();
            for (StubState.GoodsType t : c.state.goodsTypes) {
                if (t.pid == parent) list.add(t);
            }
            return ok(asList(list, GoodsTypesEntity.class));
        });

        s.on("common/get-goods-models.shtml", c -> {
            int type = knownType(c, "product-types-id");
            List<StubState.GoodsModel> list = new ArrayList<>();
            for (StubState.GoodsModel m : c.state.goodsModels) {
                if (m.goodsTypesId == type) list.add(m);
            }
            return ok(asList(list, GoodsModelsEntity.class));
        });

        s.on("common/get-goods-types-attributes.shtml", c -> {
            int type = knownType(c, "goods-types-id");
            List<StubState.GoodsTypesAttribute> list = new ArrayList<>();
            for (StubState.GoodsTypesAttribute a : c.state.goodsTypesAttributes) {
                if (a.goodsTypesId == type) list.add(a);
            }
            return ok(asList(list, GoodsTypesAttributesEntity.class));
        });

        s.on("common/get-units.shtml", c -> {
            int type = c.num("unit-type");
            if (type != 1 && type != 2) {
                throw new StubServer.Fail(-30002, "单位类型错误");
            }
            List<StubState.Unit> list = new ArrayList<>();
            for (StubState.Unit u : c.state.units) {
                if (u.unitType == type) list.add(u);
            }
            return ok(asList(list, UnitEnity.class));
        });

        // "" (or none) = the markets of every province
        s.on("common/get-markets.shtml", c -> {
            String province = c.str("province", "");
            List<StubState.Market> list = new ArrayList<>();
            for (StubState.Market m : c.state.markets) {
                if (province.isEmpty() || province.equals(m.province)) list.add(m);
            }
            return ok(asList(list, MarketsEntity.class));
        });
    }

    private static int knownType(StubServer.Call c, String key) {
        int type = c.num(key);
        if (c.state.goodsType(type) == null) {
            throw new StubServer.Fail(-30001, "商品类型不存在");
        }
        return type;
    }
}
