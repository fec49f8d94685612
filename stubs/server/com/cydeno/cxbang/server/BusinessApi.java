// Stand-in for the app's back-end (which can't be had): the business opportunity calls (lists, details, comments, photos, feedbacks, publishing, the portal).
package com.cydeno.cxbang.server;

import com.cydeno.cxbang.model.entity.FeedbackEntity;
import com.cydeno.cxbang.model.entity.PurchaseBusinessEntity;
import com.cydeno.cxbang.model.entity.PurchaseBusinessInfoEntity;
import com.cydeno.cxbang.model.entity.PurchaseFeedbackDetailsListEntity;
import com.cydeno.cxbang.model.entity.SupplyBusinessInfoEntity;
import com.cydeno.cxbang.model.entity.SupplyFeedbackDetailsListEntity;
import com.cydeno.cxbang.server.BusinessState.Feedback;
import com.cydeno.cxbang.server.BusinessState.Opportunity;
import com.cydeno.cxbang.server.BusinessState.Purchase;
import com.cydeno.cxbang.server.BusinessState.Supply;
import com.cydeno.cxbang.server.StubServer.Call;
import com.cydeno.cxbang.server.StubServer.Fail;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import static com.cydeno.cxbang.server.StubServer.as;
import static com.cydeno.cxbang.server.StubServer.ok;

/**
 * Everything under business-opportunity/ plus the upload token (QiniuFiles). Lists are newest first;
 * supply and purchase pages count from 1, feedback pages from 0. Prices go out as "min-max", supply
 * time as "start至end", the supply detail's supply-area as its product place "province-city-county".
 */
class BusinessApi {

    private static final String P = "business-opportunity/";
    private static final Pattern PHONE = Pattern.compile("1[358]\\d{9}");

    static void register(StubServer s) {
        final BusinessState b = s.business();
        // units the app uses as defaults (quantity unit 8) that the shared seed lacks
        s.state().units.addAll(b.units);

        s.on(P + "get-supply-business-opportunities.shtml", c -> {
            int type = c.has("product-types-id") ? c.num("product-types-id") : 0;
            String province = c.str("province", ""), city = c.str("city", "");
            List<Supply> list = new ArrayList<>();
            for (Supply o : b.supplies) {
                String[] place = o.productPlace.split("-");
                if (ofType(c.state, o.productTypesId, type) && (province.isEmpty() || province.equals(place[0]))
                        && (city.isEmpty() || place.length > 1 && city.equals(place[1]))) {
                    list.add(o);
                }
            }
            List<JsonObject> rows = new ArrayList<>();
            for (Supply o : c.page(newest(list), 1)) {
                JsonObject row = row(c, o);
                row.addProperty("supply-bo-id", o.id);
                row.addProperty("product-place", o.productPlace);
                rows.add(row);
            }
            return ok(StubServer.asList(rows, PurchaseBusinessEntity.class));
        });

        s.on(P + "get-purchase-business-opportunities.shtml", c -> {
            int type = c.has("product-types-id") ? c.num("product-types-id") : 0;
            String market = c.str("purchase-market-id", ""), city = c.str("market-city", "");
            List<Purchase> list = new ArrayList<>();
            for (Purchase o : b.purchases) {
                if (ofType(c.state, o.productTypesId, type) && (market.isEmpty() || market.equals(String.valueOf(o.purchaseMarketId)))
                        && (city.isEmpty() || city.equals(o.marketCity))) {
                    list.add(o);
                }
            }
            List<JsonObject> rows = new ArrayList<>();
            for (Purchase o : c.page(newest(list), 1)) {
                JsonObject row = row(c, o);
                row.addProperty("purchase-bo-id", o.id);
                row.addProperty("product-place", market(c, o.purchaseMarketId).marketName);
                rows.add(row);
            }
            return ok(StubServer.asList(rows, PurchaseBusinessEntity.class));
        });

        s.on(P + "supply-business-opportunity-detail.shtml", c -> {
            Supply o = supply(b, c.num("supply-id"));
            JsonObject d = detail(c, o);
            d.addProperty("supply-number", num(o.supplyNumber));
            d.addProperty("supply-number-unit", unit(c, o.supplyNumberUnitId, 2).unitName);
            d.addProperty("supply-number-unit-id", o.supplyNumberUnitId);
            d.addProperty("supply-time", o.supplyStartTime + "至" + o.supplyEndTime);
            d.addProperty("supply-area", o.productPlace);
            return ok(as(d, SupplyBusinessInfoEntity.class));
        });

        s.on(P + "purchase-business-opportunity-detail.shtml", c -> {
            Purchase o = purchase(b, c.num("purchase-id"));
            JsonObject d = detail(c, o);
            d.addProperty("purchase-number", num(o.purchaseNumber));
            d.addProperty("purchase-number-unit", unit(c, o.purchaseNumberUnitId, 2).unitName);
            d.addProperty("purchase-number-unit-id", o.purchaseNumberUnitId);
            d.addProperty("purchase-time", o.purchaseTime);
            d.addProperty("purchase-place", market(c, o.purchaseMarketId).marketName);
            d.addProperty("purchase-area", String.join(",", o.purchaseArea));
            d.addProperty("user-address", c.state.user(o.userId).area);
            return ok(as(d, PurchaseBusinessInfoEntity.class));
        });

        s.on(P + "comment-business-opportunity.shtml", c -> {
            StubState.User u = c.user();
            Opportunity o = opportunity(b, c.num("type"), c.num("business-opportunity-id"));
            BusinessState.Remark r = new BusinessState.Remark();
            r.userId = u.id;
            r.content = c.str("comment-content", "").trim();
            r.picture = c.str("comment-imgurls", "").trim();
            if (r.content.isEmpty() && r.picture.isEmpty()) {
                throw new Fail(-40002, "评论内容不能为空");
            }
            r.time = now();
            o.comments.add(r);
            return ok(null);
        });

        s.on(P + "modify-supply-business-img.shtml", c -> addImage(b, supply(b, c.num("supply-id")), c));
        s.on(P + "modify-purchase-business-img.shtml", c -> addImage(b, purchase(b, c.num("purchase-id")), c));

        s.on(P + "get-feedbacks.shtml", c -> {
            int type = c.num("type"), id = c.num("business-opportunity-id");
            opportunity(b, type, id);
            List<Feedback> list = new ArrayList<>();
            for (Feedback f : b.feedbacks) {
                if (f.type == type && f.boId == id) list.add(f);
            }
            Collections.sort(list, (x, y) -> x.time.equals(y.time) ? y.id - x.id : y.time.compareTo(x.time));
            List<JsonObject> rows = new ArrayList<>();
            for (Feedback f : c.page(list, 0)) {
                JsonObject r = new JsonObject();
                r.addProperty("user-name", c.state.user(f.userId).realName);
                r.addProperty("market-name", market(c, f.marketId).marketName);
                r.addProperty("feedback-time", f.time);
                r.addProperty("quantity", num(f.quantity));
                r.addProperty("quantity-unit", unit(c, f.quantityUnitId, 2).unitName);
                r.addProperty("price", num(f.minPrice) + "-" + num(f.maxPrice));
                r.addProperty("price-unit", unit(c, f.priceUnitId, 1).unitName);
                r.addProperty("sale-style", f.saleStyle);
                r.addProperty("disease-description", f.diseaseDescription);
                JsonArray attrs = new JsonArray();
                for (BusinessState.AttributeValue v : f.attributes) {
                    JsonObject a = new JsonObject();
                    a.addProperty("name", attribute(c, v.attributeId).name);
                    a.addProperty("value", v.value);
                    attrs.add(a);
                }
                r.add("attributes", attrs);
                rows.add(r);
            }
            return ok(StubServer.asList(rows, FeedbackEntity.class));
        });

        s.on(P + "save-feedback.shtml", c -> {
            StubState.User u = c.user();
            Feedback f = new Feedback();
            f.type = c.num("business-types");
            f.boId = c.num("business-opportunity-id");
            Opportunity o = opportunity(b, f.type, f.boId);
            if (o.userId == u.id) {
                throw new Fail(-40010, "不能反馈自己发布的商机");
            }
            f.userId = u.id;
            f.quantity = positive(c, "quantity", "数量必须大于0");
            f.quantityUnitId = unit(c, c.num("quantity-unit-id"), 2).unitId;
            f.minPrice = positive(c, "min-price", "最低价格必须大于0");
            f.maxPrice = notBelow(c, "max-price", f.minPrice, "最高价格不能低于最低价格");
            f.priceUnitId = unit(c, c.num("price-unit-id"), 1).unitId;
            f.marketId = market(c, c.num("market-id")).marketId;
            f.saleStyle = c.str("sale-style", "");
            f.otherSpec = c.str("other-spec", "");
            f.diseaseDescription = required(c, "disease-description", "描述不能为空");
            f.marketCity = c.str("market-city", "");
            f.syncDisease = c.has("sync-disease") ? c.num("sync-disease") : 0;
            if (c.has("attributes")) {
                for (JsonElement e : c.req.getAsJsonArray("attributes")) {
                    BusinessState.AttributeValue v = StubServer.GSON.fromJson(e, BusinessState.AttributeValue.class);
                    StubState.GoodsTypesAttribute a = attribute(c, v.attributeId);
                    if (a.goodsTypesId != o.productTypesId || !hasValue(a, v.value)) {
                        throw new Fail(-40011, "属性不符：" + a.name);
                    }
                    f.attributes.add(v);
                }
            }
            f.time = now();
            f.id = b.feedbacks.size() + 1;
            b.feedbacks.add(f);
            return ok(null);
        });

        s.on(P + "get-supply-feedback-details.shtml", c -> {
            Supply o = supply(b, c.num("business-id"));
            JsonArray rows = new JsonArray();
            for (int id : o.supplyArea) {
                JsonObject r = new JsonObject();
                r.addProperty("market-name", market(c, id).marketName);
                r.addProperty("manager", manager(c, b, id, null));
                r.addProperty("feedback-status", answered(c, b, 1, o.id, id, null) ? "已反馈" : "未反馈");
                rows.add(r);
            }
            JsonObject d = new JsonObject();
            d.addProperty("end-time", endTime(o));
            d.add("feedback-details", rows);
            return ok(as(d, SupplyFeedbackDetailsListEntity.class));
        });

        s.on(P + "get-purchase-feedback-details.shtml", c -> {
            Purchase o = purchase(b, c.num("business-id"));
            JsonArray rows = new JsonArray();
            for (String province : o.purchaseArea) {
                JsonObject r = new JsonObject();
                r.addProperty("province", province);
                r.addProperty("manager", manager(c, b, 0, province));
                r.addProperty("feedback-status", answered(c, b, 2, o.id, 0, province) ? "已反馈" : "未反馈");
                rows.add(r);
            }
            JsonObject d = new JsonObject();
            d.addProperty("end-time", endTime(o));
            d.add("feedback-details", rows);
            return ok(as(d, PurchaseFeedbackDetailsListEntity.class));
        });

        s.on(P + "publish-supply-business-opportunity.shtml", c -> {
            Supply o = new Supply();
            fill(c, b, o);
            o.productPlace = required(c, "product-place", "请选择产地");
            if (o.productPlace.split("-").length != 3) {
                throw new Fail(-40006, "产地应为省-市-区");
            }
            o.supplyNumber = positive(c, "supply-number", "数量必须大于0");
            o.supplyNumberUnitId = unit(c, c.num("supply-number-unit-id"), 2).unitId;
            o.supplyStartTime = required(c, "supply-start-time", "开始时间不能为空");
            o.supplyEndTime = required(c, "supply-end-time", "结束时间不能为空");
            for (String id : c.str("supply-area", "").split(",")) {
                if (!id.trim().isEmpty()) {
                    o.supplyArea.add(market(c, Integer.parseInt(id.trim())).marketId);
                }
            }
            if (o.supplyArea.isEmpty()) {
                throw new Fail(-40008, "请选择发布范围");
            }
            o.id = b.nextId(b.supplies);
            b.supplies.add(o);
            return ok(null);
        });

        s.on(P + "publish-purchase-business-opportunity.shtml", c -> {
            Purchase o = new Purchase();
            fill(c, b, o);
            o.purchaseMarketId = market(c, c.num("purchase-market-id")).marketId;
            o.marketCity = c.str("market-city", "");
            o.purchaseNumber = positive(c, "purchase-number", "数量必须大于0");
            o.purchaseNumberUnitId = unit(c, c.num("purchase-number-unit-id"), 2).unitId;
            o.purchaseTime = required(c, "purchase-time", "采购时间不能为空");
            for (String name : c.str("purchase-area", "").split(",")) {
                if (!name.trim().isEmpty()) o.purchaseArea.add(name.trim());
            }
            if (o.purchaseArea.isEmpty()) {
                throw new Fail(-40008, "请选择发布范围");
            }
            o.id = b.nextId(b.purchases);
            b.purchases.add(o);
            return ok(null);
        });

        s.on(P + "publish-public-supply.shtml", c -> {
            StubState.User u = c.user();
            model(c, c.num("product-models-id"));
            for (String id : c.str("img-ids", "").split(",")) {
                if (!id.trim().isEmpty() && !ownsImage(b, u.id, Integer.parseInt(id.trim()))) {
                    throw new Fail(-40012, "图片不属于本人商机：" + id);
                }
            }
            int priceType = c.num("price-type");
            if (priceType < 0 || priceType > 2) {
                throw new Fail(-10001, "参数错误：price-type");
            }
            market(c, c.num("to-market-id"));
            notBelow(c, "max-price", positive(c, "min-price", "最低购销价格必须大于0"), "最高购销价格不能小于最低购销价格");
            notBelow(c, "dprice", positive(c, "dlowprice", "最低代销价格必须大于0"), "最高代销价格不能小于最低代销价格");
            unit(c, c.num("price-unit-id"), 1);
            unit(c, c.num("dpr-unit-id"), 1);
            portal(c, b.portalSupplies);
            return ok(null);
        });

        s.on(P + "publish-public-purchase.shtml", c -> {
            c.user();
            model(c, c.num("product-models-id"));
            required(c, "product-name", "产品不能为空");
            required(c, "pro-place", "请选择目标产地");
            notBelow(c, "max-price", positive(c, "min-price", "最低单价必须大于0"), "最低单价不能高于最高单价");
            unit(c, c.num("price-unit-id"), 1);
            unit(c, c.num("pu-unit-id"), 2);
            required(c, "purchase-place", "采购地不能为空");
            portal(c, b.portalPurchases);
            return ok(null);
        });

        QiniuFiles.register(s, b);
    }

    // ---- rows

    private static JsonObject row(Call c, Opportunity o) {
        JsonObject r = new JsonObject();
        r.addProperty("create-id", o.userId);
        r.addProperty("product-types-id", o.productTypesId);
        r.addProperty("product-name", productName(c, o.productModelsId));
        r.addProperty("description", o.description);
        r.addProperty("price", num(o.minPrice) + "-" + num(o.maxPrice));
        r.addProperty("price-unit-name", unit(c, o.priceUnitId, 1).unitName);
        r.addProperty("chat-num", o.comments.size());
        r.addProperty("create-time", o.createTime);
        // the app marks a row as having photos when the flag is 0
        r.addProperty("img-flag", o.imgs.isEmpty() ? 1 : 0);
        return r;
    }

    private static JsonObject detail(Call c, Opportunity o) {
        StubState.User owner = c.state.user(o.userId);
        JsonObject d = new JsonObject();
        d.addProperty("product-name", productName(c, o.productModelsId));
        d.addProperty("description", o.description);
        d.addProperty("price", num(o.minPrice) + "-" + num(o.maxPrice));
        d.addProperty("price-unit", unit(c, o.priceUnitId, 1).unitName);
        d.addProperty("price-unit-id", o.priceUnitId);
        d.addProperty("product-models-id", o.productModelsId);
        d.addProperty("product-types-id", o.productTypesId);
        d.addProperty("user-id", owner.id);
        d.addProperty("user-name", owner.realName);
        d.addProperty("user-phone", owner.phone);
        d.addProperty("create-time", o.createTime);
        JsonArray imgs = new JsonArray();
        for (BusinessState.Img i : o.imgs) {
            JsonObject j = new JsonObject();
            j.addProperty("img-id", String.valueOf(i.imgId));
            j.addProperty("img-url", i.imgUrl);
            imgs.add(j);
        }
        d.add("imgurls", imgs);
        JsonArray comments = new JsonArray();
        for (BusinessState.Remark r : o.comments) {
            JsonObject j = new JsonObject();
            j.addProperty("comment-user-id", r.userId);
            j.addProperty("comment-user-name", c.state.user(r.userId).realName);
            j.addProperty("comment-time", r.time);
            j.addProperty("content", r.content);
            j.addProperty("picture", r.picture);
            comments.add(j);
        }
        d.add("comments", comments);
        return d;
    }

    private static JsonObject addImage(BusinessState b, Opportunity o, Call c) {
        if (o.imgs.size() >= 5) {
            throw new Fail(-40004, "一次最多上传5张照片");
        }
        o.imgs.add(image(b, o, required(c, "img-url", "图片地址不能为空")));
        return ok(StubServer.wrap("img-count", o.imgs.size()));
    }

    /** the fields both publish calls share: user, model, prices, photos, text */
    private static void fill(Call c, BusinessState b, Opportunity o) {
        o.userId = c.user().id;
        StubState.GoodsModel m = model(c, c.num("product-models-id"));
        if (m.goodsTypesId != c.num("product-types-id")) {
            throw new Fail(-40005, "品种与品类不符");
        }
        o.productModelsId = m.goodsId;
        o.productTypesId = m.goodsTypesId;
        o.minPrice = positive(c, "min-price", "最小金额必须大于0");
        o.maxPrice = notBelow(c, "max-price", o.minPrice, "最大金额不能小于最小金额");
        o.priceUnitId = unit(c, c.num("price-unit-id"), 1).unitId;
        o.description = required(c, "description", "产品描述不能为空");
        o.prompt = required(c, "prompt", "提示语不能为空");
        o.feedbackTime = c.str("feedback-time", "");
        for (String url : c.str("imgurls", "").split(",")) {
            if (!url.trim().isEmpty()) o.imgs.add(image(b, o, url.trim()));
        }
        if (o.imgs.size() > 5) {
            throw new Fail(-40004, "一次最多上传5张照片");
        }
        o.createTime = now();
    }

    private static BusinessState.Img image(BusinessState b, Opportunity owner, String url) {
        List<Opportunity> all = all(b);
        all.add(owner); // one being published is not in the lists yet
        BusinessState.Img i = new BusinessState.Img();
        i.imgId = StubState.nextId(all.stream().flatMap(o -> o.imgs.stream()).mapToInt(img -> img.imgId));
        i.imgUrl = url;
        return i;
    }

    private static List<Opportunity> all(BusinessState b) {
        List<Opportunity> all = new ArrayList<Opportunity>(b.supplies);
        all.addAll(b.purchases);
        return all;
    }

    private static boolean ownsImage(BusinessState b, long userId, int imgId) {
        for (Supply o : b.supplies) {
            for (BusinessState.Img i : o.imgs) {
                if (i.imgId == imgId && o.userId == userId) return true;
            }
        }
        return false;
    }

    private static void portal(Call c, List<Map<String, String>> into) {
        String address = required(c, "address", "详细地址不能为空");
        required(c, "contacts", "联系人不能为空");
        if (!PHONE.matcher(required(c, "contacts-phone", "联系人电话不能为空")).matches()) {
            throw new Fail(-40009, "联系人电话不合法");
        }
        Map<String, String> record = new LinkedHashMap<>();
        for (Map.Entry<String, JsonElement> e : c.req.entrySet()) {
            record.put(e.getKey(), e.getValue().isJsonPrimitive() ? e.getValue().getAsString() : e.getValue().toString());
        }
        record.put("address", address);
        into.add(record);
    }

    /** deadline for answers: created + 24/48/72 hours or a week; "" when none was set */
    private static String endTime(Opportunity o) {
        int hours = o.feedbackTime == null ? 0 : o.feedbackTime.startsWith("24") ? 24 : o.feedbackTime.startsWith("48") ? 48
                : o.feedbackTime.startsWith("72") ? 72 : o.feedbackTime.equals("一周内") ? 168 : 0;
        if (hours == 0) {
            return "";
        }
        try {
            SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            return f.format(new Date(f.parse(o.createTime).getTime() + hours * 3600_000L));
        } catch (ParseException e) {
            return "";
        }
    }

    private static String manager(Call c, BusinessState b, int marketId, String province) {
        for (BusinessState.Manager m : b.managers) {
            if (province == null ? m.marketId == marketId : province.equals(m.province)) {
                return c.state.user(m.userId).realName;
            }
        }
        return "";
    }

    /** a feedback on the opportunity from that market, or from a market in that province */
    private static boolean answered(Call c, BusinessState b, int type, int boId, int marketId, String province) {
        for (Feedback f : b.feedbacks) {
            if (f.type == type && f.boId == boId
                    && (province == null ? f.marketId == marketId : province.equals(market(c, f.marketId).province))) {
                return true;
            }
        }
        return false;
    }

    // ---- look-ups and checks

    private static Supply supply(BusinessState b, int id) {
        Supply o = b.supply(id);
        if (o == null) throw new Fail(-40001, "商机不存在");
        return o;
    }

    private static Purchase purchase(BusinessState b, int id) {
        Purchase o = b.purchase(id);
        if (o == null) throw new Fail(-40001, "商机不存在");
        return o;
    }

    private static Opportunity opportunity(BusinessState b, int type, int id) {
        if (type == 1) return supply(b, id);
        if (type == 2) return purchase(b, id);
        throw new Fail(-10001, "参数错误：type");
    }

    /** type 0 = any; else the type itself or one of its ancestors */
    private static boolean ofType(StubState st, int typeId, int filter) {
        for (StubState.GoodsType t = st.goodsType(typeId); filter != 0; t = st.goodsType(t.pid)) {
            if (t == null) return false;
            if (t.typesId == filter) return true;
        }
        return true;
    }

    private static <T extends Opportunity> List<T> newest(List<T> list) {
        list.sort(Comparator.comparing((T o) -> o.createTime).thenComparing(o -> o.id).reversed());
        return list;
    }

    private static StubState.GoodsModel model(Call c, int id) {
        StubState.GoodsModel m = c.state.goodsModel(id);
        if (m == null) throw new Fail(-40005, "品种不存在");
        return m;
    }

    private static String productName(Call c, int modelId) {
        StubState.GoodsModel m = model(c, modelId);
        return c.state.goodsType(m.goodsTypesId).typesName + "（" + m.goodsName + "）";
    }

    private static StubState.Unit unit(Call c, int id, int type) {
        for (StubState.Unit u : c.state.units) {
            if (u.unitId == id && u.unitType == type) return u;
        }
        throw new Fail(-40003, (type == 1 ? "价格单位" : "数量单位") + "不存在：" + id);
    }

    private static StubState.Market market(Call c, int id) {
        StubState.Market m = c.state.market(id);
        if (m == null) throw new Fail(-40013, "市场不存在：" + id);
        return m;
    }

    private static StubState.GoodsTypesAttribute attribute(Call c, int id) {
        for (StubState.GoodsTypesAttribute a : c.state.goodsTypesAttributes) {
            if (a.attributeId == id) return a;
        }
        throw new Fail(-40011, "属性不存在：" + id);
    }

    private static boolean hasValue(StubState.GoodsTypesAttribute a, String value) {
        for (StubState.Value v : a.values) {
            if (v.value.equals(value)) return true;
        }
        return false;
    }

    private static String required(Call c, String key, String message) {
        return c.required(key, -40007, message);
    }

    private static double number(Call c, String key) {
        try {
            return new BigDecimal(c.str(key).trim()).doubleValue();
        } catch (NumberFormatException e) {
            throw new Fail(-10001, "参数错误：" + key);
        }
    }

    private static double positive(Call c, String key, String message) {
        double v = number(c, key);
        if (v <= 0) throw new Fail(-40007, message);
        return v;
    }

    private static double notBelow(Call c, String key, double min, String message) {
        double v = number(c, key);
        if (v < min) throw new Fail(-40007, message);
        return v;
    }

    static String num(double d) {
        return BigDecimal.valueOf(d).stripTrailingZeros().toPlainString();
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
    }
}
