// Stand-in for the app's back-end (which can't be had): its in-memory state, seeded from seed.json beside this file.
package com.cydeno.cxbang.server;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.IntStream;

/**
 * Everything the stand-in server knows. Loaded once per server from seed.json (dash-case keys, read with
 * the same naming policy as the wire); handlers read and change it on the server's one dispatch thread.
 */
public class StubState {

    public static class User {
        public long id;
        public String userName, password, realName, role, department, phone, email, position, area;
    }

    /** A node of the goods type tree: pid 0 = a root, pid = the parent's typesId. */
    public static class GoodsType {
        public int typesId, pid, lbllevend;
        public String typesName, initials, typesImgurl, createTime;
    }

    public static class GoodsModel {
        public int goodsId, goodsTypesId;
        public String goodsName;
    }

    public static class Value {
        public String value;
    }

    public static class GoodsTypesAttribute {
        public int attributeId, goodsTypesId;
        public String name;
        public List<Value> values;
    }

    /** unitType 1 = price unit, 2 = quantity unit. */
    public static class Unit {
        public int unitId, unitType;
        public String unitName;
    }

    public static class Market {
        public int marketId;
        public String marketName, province;
    }

    /** parentId "" = a group (customer role), else the value of its group. */
    public static class CustomerType {
        public String value, text, parentId;
    }

    public static class CustomerStatus {
        public String value, text;
    }

    public static class NameValue {
        public String name, value;
    }

    /** One market's price tasks of today for one collector; the deadline is the server's start plus endOffsetMinutes. */
    public static class PriceTaskGroup {
        public int id, marketId, endOffsetMinutes;
        public long collectorId;
        public String name;
        public List<PriceTask> tasks;
    }

    /** status: WGA to collect, OGA collected, NGA incomplete, FGA failed, EGA erroneous. */
    public static class PriceTask {
        public int id, goodsId;
        public String name, status, description, price, quantity, nmPrice, nmQuantity,
                nmPriceDescription, nmQuantityDescription;
        public List<NameValue> attributes;
    }

    public static class Month {
        public String month;
        public double monthRevenue;
        public int monthGathering, actualGathering, incomplete, wrongGathering;
    }

    /** A collector's balance, pay account and income by month. */
    public static class Account {
        public long userId;
        public double myCash;
        public int payId;
        public String payType, payAccount;
        public List<Month> months;
    }

    public List<User> users = new ArrayList<>();
    public List<GoodsType> goodsTypes = new ArrayList<>();
    public List<GoodsModel> goodsModels = new ArrayList<>();
    public List<GoodsTypesAttribute> goodsTypesAttributes = new ArrayList<>();
    public List<Unit> units = new ArrayList<>();
    public List<Market> markets = new ArrayList<>();
    public List<CustomerType> customerTypes = new ArrayList<>();
    public List<CustomerStatus> customerStatuses = new ArrayList<>();
    public List<PriceTaskGroup> priceTasks = new ArrayList<>();
    public List<Account> accounts = new ArrayList<>();
    public String chargingRules;
    /** When the seed was loaded: deadlines of today's tasks count from here. */
    public transient long loadedAt;

    public static StubState load() {
        StubState s = StubServer.seed("seed.json", StubState.class);
        s.loadedAt = System.currentTimeMillis();
        return s;
    }

    /** The id of a new record: one past the largest of ids, 1 when there are none. */
    static int nextId(IntStream ids) {
        return ids.max().orElse(0) + 1;
    }

    public User user(long id) {
        for (User u : users) {
            if (u.id == id) return u;
        }
        return null;
    }

    public User userByName(String userName) {
        for (User u : users) {
            if (u.userName.equals(userName)) return u;
        }
        return null;
    }

    public GoodsType goodsType(int typesId) {
        for (GoodsType t : goodsTypes) {
            if (t.typesId == typesId) return t;
        }
        return null;
    }

    public GoodsModel goodsModel(int goodsId) {
        for (GoodsModel m : goodsModels) {
            if (m.goodsId == goodsId) return m;
        }
        return null;
    }

    public Market market(int marketId) {
        for (Market m : markets) {
            if (m.marketId == marketId) return m;
        }
        return null;
    }
}
