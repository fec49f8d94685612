// Stand-in for the app's back-end (which can't be had): the business opportunities' state, seeded from seed-business.json beside this file.
package com.cydeno.cxbang.server;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Supply and purchase opportunities with their photos and comments, the feedbacks (quotes) on them,
 * what was republished to the portal, and the uploaded files. One per server; changed only on the
 * server's dispatch thread.
 */
public class BusinessState {

    public static class Img {
        public int imgId;
        public String imgUrl;
    }

    public static class Remark {
        public long userId;
        public String time, content, picture;
    }

    /** What both kinds share; prices and quantities as sent, units by id. */
    public static class Opportunity {
        public int id, productModelsId, productTypesId, priceUnitId;
        public long userId;
        public double minPrice, maxPrice;
        public String description, feedbackTime, prompt, createTime;
        public List<Img> imgs = new ArrayList<>();
        public List<Remark> comments = new ArrayList<>();
    }

    /** productPlace "province-city-county"; supplyArea = the market ids it is published to. */
    public static class Supply extends Opportunity {
        public String productPlace, supplyStartTime, supplyEndTime;
        public double supplyNumber;
        public int supplyNumberUnitId;
        public List<Integer> supplyArea = new ArrayList<>();
    }

    /** purchaseArea = the province names it is published to. */
    public static class Purchase extends Opportunity {
        public int purchaseMarketId, purchaseNumberUnitId;
        public String marketCity, purchaseTime;
        public double purchaseNumber;
        public List<String> purchaseArea = new ArrayList<>();
    }

    public static class AttributeValue {
        public int attributeId;
        public String value;
    }

    /** type 1 = on a supply, 2 = on a purchase. */
    public static class Feedback {
        public int id, type, boId, quantityUnitId, priceUnitId, marketId, syncDisease;
        public long userId;
        public double quantity, minPrice, maxPrice;
        public String saleStyle, otherSpec, diseaseDescription, marketCity, time;
        public List<AttributeValue> attributes = new ArrayList<>();
    }

    /** Who looks after a market's or a province's answers. */
    public static class Manager {
        public int marketId;
        public String province;
        public long userId;
    }

    public List<StubState.Unit> units = new ArrayList<>();
    public List<Manager> managers = new ArrayList<>();
    public List<Supply> supplies = new ArrayList<>();
    public List<Purchase> purchases = new ArrayList<>();
    public List<Feedback> feedbacks = new ArrayList<>();
    /** the requests republished to the portal, as sent */
    public transient List<Map<String, String>> portalSupplies = new ArrayList<>();
    public transient List<Map<String, String>> portalPurchases = new ArrayList<>();
    /** uploads: issued tokens and stored files by key */
    public transient Set<String> uploadTokens = new HashSet<>();
    public transient Map<String, byte[]> files = new HashMap<>();

    /** Gson builds it with the no-argument constructor, so the transient fields keep their initial values. */
    static BusinessState load() {
        return StubServer.seed("seed-business.json", BusinessState.class);
    }

    public Supply supply(int id) {
        for (Supply s : supplies) {
            if (s.id == id) return s;
        }
        return null;
    }

    public Purchase purchase(int id) {
        for (Purchase p : purchases) {
            if (p.id == id) return p;
        }
        return null;
    }

    int nextId(List<? extends Opportunity> list) {
        return StubState.nextId(list.stream().mapToInt(o -> o.id));
    }
}
