// Stand-in for the app's back-end (which can't be had): the customer calls (customers, visits, enterprises, main products).
package com.cydeno.cxbang.server;

import com.cydeno.cxbang.model.entity.CustomerDetailEntity;
import com.cydeno.cxbang.model.entity.CustomerEnterpriseInfoEntity;
import com.cydeno.cxbang.model.entity.CustomersInfoEntity;
import com.cydeno.cxbang.model.result.MainVarietiesResult;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import static com.cydeno.cxbang.server.StubServer.GSON;
import static com.cydeno.cxbang.server.StubServer.as;
import static com.cydeno.cxbang.server.StubServer.ok;
import static com.cydeno.cxbang.server.StubServer.wrap;

class CustomerApi {

    private static final String P = "customer/";
    static final int MAX_PACKINGS = 10;

    static void register(StubServer s) {
        CustomerState cs = CustomerState.load();

        s.on(P + "get-customer-types.shtml", c -> ok(wrap("customer-types", c.state.customerTypes)));

        s.on(P + "get-customer-statuses.shtml", c -> ok(wrap("customer-statuses", c.state.customerStatuses)));

        // the customers of one group that the user follows
        s.on(P + "get-customers.shtml", c -> {
            StubState.User u = c.user("belong-user-id");
            String roles = c.str("roles");
            group(c, roles);
            JsonArray list = new JsonArray();
            for (CustomerState.Customer k : cs.customers) {
                if (k.belongUserId == u.id && roles.equals(k.roles)) {
                    list.add(pick(k, "customer-id", "name", "type", "status"));
                }
            }
            return ok(wrap("customers", list));
        });

        // the user's customers whose name, or whose enterprise's name, holds the key
        s.on(P + "search-customer.shtml", c -> {
            StubState.User u = c.user();
            String key = c.str("key").trim();
            if (key.isEmpty()) {
                throw new StubServer.Fail(-40010, "请输入搜索关键字");
            }
            JsonArray customers = new JsonArray();
            JsonArray enterprises = new JsonArray();
            for (CustomerState.Customer k : cs.customers) {
                if (k.belongUserId != u.id) continue;
                if (k.name.contains(key)) {
                    customers.add(pick(k, "customer-id", "name"));
                }
                CustomerState.Enterprise e = cs.enterprise(k.enterpriseId);
                if (e != null && e.enterpriseName.contains(key)) {
                    JsonObject o = pick(k, "customer-id", "name");
                    o.addProperty("enterprise-name", e.enterpriseName);
                    enterprises.add(o);
                }
            }
            JsonObject r = new JsonObject();
            r.add("customers", customers);
            r.add("enterprises", enterprises);
            return ok(r);
        });

        // the customers the user visited, latest visit first, each once
        s.on(P + "get-my-visit-customers.shtml", c -> {
            StubState.User u = c.user();
            List<CustomerState.Visit> visits = new ArrayList<>();
            for (CustomerState.Visit v : cs.visits) {
                if (v.userId == u.id) visits.add(v);
            }
            Collections.sort(visits, LATEST_FIRST);
            Map<Integer, CustomerState.Customer> seen = new LinkedHashMap<>();
            for (CustomerState.Visit v : visits) {
                seen.put(v.customerId, cs.customer(v.customerId));
            }
            JsonArray list = new JsonArray();
            for (CustomerState.Customer k : c.page(new ArrayList<>(seen.values()), 1)) {
                list.add(pick(k, "customer-id", "name"));
            }
            return ok(wrap("visit-customers", list));
        });

        s.on(P + "get-customer.shtml", c -> {
            CustomerState.Customer k = customer(c, cs);
            JsonObject o = pick(k, "customer-id");
            o.addProperty("marjor-models-count", productCount(cs, k));
            return ok(as(o, CustomersInfoEntity.class));
        });

        s.on(P + "get-customer-detail.shtml", c -> ok(as(detail(c, cs, customer(c, cs)), CustomerDetailEntity.class)));

        s.on(P + "get-customer-enterprise.shtml", c -> ok(as(enterprise(c, cs), CustomerEnterpriseInfoEntity.class)));

        s.on(P + "get-visit-details.shtml", c -> {
            CustomerState.Customer k = customer(c, cs);
            List<CustomerState.Visit> visits = new ArrayList<>();
            for (CustomerState.Visit v : cs.visits) {
                if (v.customerId == k.customerId) visits.add(v);
            }
            Collections.sort(visits, LATEST_FIRST);
            JsonArray list = new JsonArray();
            for (CustomerState.Visit v : c.page(visits, 1)) {
                JsonObject o = GSON.toJsonTree(v).getAsJsonObject();
                o.addProperty("id", v.visitId);
                o.addProperty("real-name", realName(c, v.userId));
                list.add(o);
            }
            JsonObject r = wrap("visit-details", list);
            r.addProperty("count", visits.size());
            return ok(r);
        });

        s.on(P + "save-visit-record.shtml", c -> {
            CustomerState.Customer k = customer(c, cs);
            CustomerState.Visit v = new CustomerState.Visit();
            v.userId = c.user().id;
            v.visitContent = required(c, "visit-content", "请输入拜访内容");
            v.advise = required(c, "advise", "请输入意见建议");
            v.customerId = k.customerId;
            v.visitId = cs.newVisitId();
            v.visitTime = now();
            cs.visits.add(v);
            return ok(null);
        });

        // basic data; the native place, once set, stays (the app refuses to change it too)
        s.on(P + "modify-customer.shtml", c -> {
            CustomerState.Customer k = customer(c, cs);
            c.user();
            String status = status(c, c.str("status"));
            k.telePhone = c.str("tele-phone", "");
            k.otherPhone = c.str("other-phone", "");
            k.position = c.str("position", "");
            k.hobby = c.str("hobby", "");
            if (empty(k.nativeDistrictProvince)) {
                k.nativeDistrictProvince = c.str("native-district-province", "");
                k.nativeDistrictMunicipality = c.str("native-district-municipality", "");
            }
            k.status = status;
            k.isRefrigeratory = c.str("is-refrigeratory", k.isRefrigeratory);
            k.isRegistered = c.str("is-registered", k.isRegistered);
            k.isAuthenticated = c.str("is-authenticated", k.isAuthenticated);
            k.protocolNo = "1".equals(k.isAuthenticated) ? c.str("protocol-no", "") : "";
            k.stallName = c.str("stall-name", "");
            k.description = c.str("description", "");
            return ok(null);
        });

        s.on(P + "modify-customer-status.shtml", c -> {
            CustomerState.Customer k = customer(c, cs);
            k.status = status(c, c.str("status"));
            return ok(null);
        });

        // who may follow the customer instead of its follower: every other user
        s.on(P + "get-customer-belongs.shtml", c -> {
            CustomerState.Customer k = customer(c, cs);
            JsonArray list = new JsonArray();
            for (StubState.User u : c.state.users) {
                if (u.id == k.belongUserId) continue;
                JsonObject o = new JsonObject();
                o.addProperty("belong-user-id", u.id);
                o.addProperty("real-name", u.realName);
                list.add(o);
            }
            return ok(list);
        });

        s.on(P + "modify-customer-belong.shtml", c -> {
            CustomerState.Customer k = customer(c, cs);
            k.belongUserId = c.user("belong-user-id").id;
            return ok(null);
        });

        s.on(P + "save-customer-enterprise.shtml", c -> {
            CustomerState.Customer k = customer(c, cs);
            c.user();
            if (cs.enterprise(k.enterpriseId) != null) {
                throw new StubServer.Fail(-40005, "该客户已有企业信息");
            }
            CustomerState.Enterprise e = new CustomerState.Enterprise();
            e.enterpriseName = required(c, "enterprise-name", "企业名称不能为空");
            e.enterpriseId = cs.newEnterpriseId();
            e.customerId = k.customerId;
            enterpriseFields(c, e);
            cs.enterprises.add(e);
            k.enterpriseId = e.enterpriseId;
            return ok(null);
        });

        // everything but the name
        s.on(P + "modify-customer-enterprise.shtml", c -> {
            CustomerState.Enterprise e = enterprise(c, cs);
            c.user();
            enterpriseFields(c, e);
            return ok(null);
        });

        s.on(P + "save-customer.shtml", c -> {
            StubState.User u = c.user();
            CustomerState.Customer k = new CustomerState.Customer();
            k.name = required(c, "name", "请输入负责人");
            k.cellPhone = required(c, "cell-phone", "请输入联系电话");
            for (CustomerState.Customer other : cs.customers) {
                if (other.cellPhone.equals(k.cellPhone)) {
                    throw new StubServer.Fail(-40006, "该手机号码的客户已存在：" + other.name);
                }
            }
            k.roles = c.str("roles");
            k.type = c.str("type");
            StubState.CustomerType type = type(c, k.type);
            group(c, k.roles);
            if (!k.roles.equals(type.parentId)) {
                throw new StubServer.Fail(-40002, "客户类型不属于该客户分类");
            }
            k.status = status(c, c.str("status"));
            k.marketId = c.num("market-id");
            if (k.marketId != 0 && c.state.market(k.marketId) == null) {
                throw new StubServer.Fail(-40007, "市场不存在");
            }
            k.position = c.str("position", "");
            k.telePhone = c.str("tele-phone", "");
            k.otherPhone = c.str("other-phone", "");
            k.hobby = c.str("hobby", "");
            k.nativeDistrictProvince = c.str("native-district-province", "");
            k.nativeDistrictMunicipality = c.str("native-district-municipality", "");
            k.districtProvince = c.str("district-province", "");
            k.districtMunicipality = c.str("district-municipality", "");
            k.districtCounty = c.str("district-county", "");
            k.isRefrigeratory = c.str("is-refrigeratory", "");
            k.stallName = c.str("stall-name", "");
            k.isRegistered = c.str("is-registered", "");
            k.isAuthenticated = c.str("is-authenticated", "");
            k.protocolNo = c.str("protocol-no", "");
            k.description = c.str("description", "");
            k.belongUserId = u.id;
            k.customerId = cs.newCustomerId();
            cs.customers.add(k);
            return ok(null);
        });

        // newest first
        s.on(P + "get-primary-businesses.shtml", c -> {
            CustomerState.Customer k = customer(c, cs);
            List<CustomerState.PrimaryBusiness> list = new ArrayList<>();
            for (CustomerState.PrimaryBusiness p : cs.primaryBusinesses) {
                if (p.customerId == k.customerId) list.add(p);
            }
            Collections.sort(list, (a, b) -> b.primaryBusinessId - a.primaryBusinessId);
            List<MainVarietiesResult.Varieties> reply = new ArrayList<>();
            for (CustomerState.PrimaryBusiness p : c.page(list, 1)) {
                reply.add(varieties(c, p));
            }
            return ok(reply);
        });

        // the spec and packing entries come joined with "_", one packing for each spec
        s.on(P + "save-primary-business.shtml", c -> {
            CustomerState.Customer k = customer(c, cs);
            c.user();
            CustomerState.PrimaryBusiness p = new CustomerState.PrimaryBusiness();
            p.goodsTypeId = c.num("goods-types-id");
            p.goodsModelId = c.num("goods-models-id");
            model(c, p.goodsTypeId, p.goodsModelId);
            String specs = c.str("specification-values", "");
            String packings = c.str("packing", "");
            if (!specs.isEmpty() || !packings.isEmpty()) {
                String[] s1 = specs.split("_", -1);
                String[] s2 = packings.split("_", -1);
                if (s1.length != s2.length) {
                    throw new StubServer.Fail(-40008, "规格和包装的数量不一致");
                }
                if (s1.length > MAX_PACKINGS) {
                    throw new StubServer.Fail(-40009, "最多只能有10个规格");
                }
                for (int i = 0; i < s1.length; i++) {
                    p.specificationPacking.add(packing(cs, p, s1[i], s2[i]));
                }
            }
            p.customerId = k.customerId;
            p.customerType = c.num("customer-type");
            primaryBusinessFields(c, p);
            p.createTime = now();
            p.primaryBusinessId = cs.newPrimaryBusinessId();
            cs.primaryBusinesses.add(p);
            return ok(null);
        });

        s.on(P + "modify-primary-business.shtml", c -> {
            CustomerState.PrimaryBusiness p = primaryBusiness(c, cs);
            c.user();
            p.customerType = c.num("customer-type");
            primaryBusinessFields(c, p);
            return ok(null);
        });

        s.on(P + "delete-primary-business.shtml", c -> {
            cs.primaryBusinesses.remove(primaryBusiness(c, cs));
            return ok(null);
        });

        s.on(P + "save-specification-packing.shtml", c -> {
            CustomerState.PrimaryBusiness p = primaryBusiness(c, cs);
            if (c.num("goods-types-id") != p.goodsTypeId) {
                throw new StubServer.Fail(-40004, "品类与主营产品不符");
            }
            if (p.specificationPacking.size() >= MAX_PACKINGS) {
                throw new StubServer.Fail(-40009, "最多只能有10个规格");
            }
            p.specificationPacking.add(packing(cs, p, c.str("specification-values", ""), packingText(c)));
            return ok(null);
        });

        s.on(P + "modify-specification-packing.shtml", c -> {
            int id = c.num("specification-id");
            for (CustomerState.PrimaryBusiness p : cs.primaryBusinesses) {
                for (CustomerState.Packing k : p.specificationPacking) {
                    if (k.specificationId == id) {
                        k.specificationValues = c.str("specification-values", "");
                        k.packing = packingText(c);
                        return ok(null);
                    }
                }
            }
            throw new StubServer.Fail(-40003, "规格包装不存在");
        });
    }

    // ---- replies

    private static final Comparator<CustomerState.Visit> LATEST_FIRST = (a, b) -> {
        int t = b.visitTime.compareTo(a.visitTime);
        return t != 0 ? t : b.visitId - a.visitId;
    };

    /** the record's named wire keys */
    private static JsonObject pick(Object record, String... keys) {
        JsonObject all = GSON.toJsonTree(record).getAsJsonObject();
        JsonObject o = new JsonObject();
        for (String k : keys) {
            o.add(k, all.get(k));
        }
        return o;
    }

    private static JsonObject detail(StubServer.Call c, CustomerState cs, CustomerState.Customer k) {
        JsonObject o = GSON.toJsonTree(k).getAsJsonObject();
        CustomerState.Enterprise e = cs.enterprise(k.enterpriseId);
        o.addProperty("enterprise-id", e == null ? 0 : e.enterpriseId);
        o.addProperty("is-complete", e != null && complete(e) ? 1 : 0);
        o.addProperty("major-models-count", productCount(cs, k));
        o.addProperty("belong-real-name", realName(c, k.belongUserId));
        o.addProperty("type-text", type(c, k.type).text);
        for (StubState.CustomerStatus st : c.state.customerStatuses) {
            if (st.value.equals(k.status)) o.addProperty("status-text", st.text);
        }
        StubState.Market m = c.state.market(k.marketId);
        o.addProperty("market-name", m == null ? "" : m.marketName);
        return o;
    }

    private static boolean complete(CustomerState.Enterprise e) {
        for (String v : new String[]{e.enterpriseName, e.registrationTime, e.companyDistrictProvince,
                e.companyDistrictMunicipality, e.companyDistrictCounty, e.address, e.legalPerson, e.legalPhone}) {
            if (empty(v)) return false;
        }
        return true;
    }

    private static int productCount(CustomerState cs, CustomerState.Customer k) {
        int n = 0;
        for (CustomerState.PrimaryBusiness p : cs.primaryBusinesses) {
            if (p.customerId == k.customerId) n++;
        }
        return n;
    }

    private static MainVarietiesResult.Varieties varieties(StubServer.Call c, CustomerState.PrimaryBusiness p) {
        JsonObject o = GSON.toJsonTree(p).getAsJsonObject();
        o.addProperty("types-name", c.state.goodsType(p.goodsTypeId).typesName);
        StubState.GoodsModel m = c.state.goodsModel(p.goodsModelId);
        if (m != null) o.addProperty("models-name", m.goodsName);
        JsonArray packings = new JsonArray();
        for (CustomerState.Packing k : p.specificationPacking) {
            JsonObject po = GSON.toJsonTree(k).getAsJsonObject();
            po.addProperty("id", k.specificationId);
            po.addProperty("pb-id", p.primaryBusinessId);
            packings.add(po);
        }
        o.add("specification-packing", packings);
        return as(o, MainVarietiesResult.Varieties.class);
    }

    // ---- reading a call

    private static boolean empty(String s) {
        return s == null || s.trim().isEmpty();
    }

    private static String required(StubServer.Call c, String key, String message) {
        return c.required(key, -40001, message);
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
    }

    private static String realName(StubServer.Call c, long userId) {
        StubState.User u = c.state.user(userId);
        return u == null ? "" : u.realName;
    }

    private static CustomerState.Customer customer(StubServer.Call c, CustomerState cs) {
        CustomerState.Customer k = cs.customer(c.num("customer-id"));
        if (k == null) {
            throw new StubServer.Fail(-40003, "客户不存在");
        }
        return k;
    }

    private static CustomerState.Enterprise enterprise(StubServer.Call c, CustomerState cs) {
        CustomerState.Enterprise e = cs.enterprise(c.num("enterprise-id"));
        if (e == null) {
            throw new StubServer.Fail(-40003, "企业信息不存在");
        }
        return e;
    }

    private static CustomerState.PrimaryBusiness primaryBusiness(StubServer.Call c, CustomerState cs) {
        CustomerState.PrimaryBusiness p = cs.primaryBusiness(c.num("pb-id"));
        if (p == null) {
            throw new StubServer.Fail(-40003, "主营产品不存在");
        }
        return p;
    }

    /** a group of customer types ("1", "2", "3") */
    private static void group(StubServer.Call c, String roles) {
        for (StubState.CustomerType t : c.state.customerTypes) {
            if (empty(t.parentId) && t.value.equals(roles)) return;
        }
        throw new StubServer.Fail(-40002, "客户分类不存在");
    }

    private static StubState.CustomerType type(StubServer.Call c, String value) {
        for (StubState.CustomerType t : c.state.customerTypes) {
            if (!empty(t.parentId) && t.value.equals(value)) return t;
        }
        throw new StubServer.Fail(-40002, "客户类型不存在");
    }

    private static String status(StubServer.Call c, String value) {
        for (StubState.CustomerStatus st : c.state.customerStatuses) {
            if (st.value.equals(value)) return value;
        }
        throw new StubServer.Fail(-40002, "请选择客户状态");
    }

    private static void model(StubServer.Call c, int typeId, int modelId) {
        StubState.GoodsModel m = c.state.goodsModel(modelId);
        if (m == null || m.goodsTypesId != typeId) {
            throw new StubServer.Fail(-40004, "请选择品类");
        }
    }

    private static String packingText(StubServer.Call c) {
        String packing = c.str("packing", "");
        if (empty(packing.replaceFirst("^包装：", ""))) {
            throw new StubServer.Fail(-40001, "包装不能为空");
        }
        return packing;
    }

    private static CustomerState.Packing packing(CustomerState cs, CustomerState.PrimaryBusiness p, String specs,
            String packing) {
        CustomerState.Packing k = new CustomerState.Packing();
        k.specificationId = cs.newSpecificationId(p);
        k.specificationValues = specs;
        k.packing = packing;
        return k;
    }

    private static void enterpriseFields(StubServer.Call c, CustomerState.Enterprise e) {
        e.registrationTime = c.str("registration-time", "");
        e.companyDistrictProvince = c.str("company-district-province", "");
        e.companyDistrictMunicipality = c.str("company-district-municipality", "");
        e.companyDistrictCounty = c.str("company-district-county", "");
        e.address = c.str("address", "");
        e.legalPerson = c.str("legal-person", "");
        e.legalPhone = c.str("legal-phone", "");
    }

    /** numbers come as JSON numbers; a sales model not picked is absent or "" (kept as 0) */
    private static void primaryBusinessFields(StubServer.Call c, CustomerState.PrimaryBusiness p) {
        p.aliasModel = c.str("alias-model", "");
        p.tradeNum = c.str("trade-num", "0");
        p.tradeUnitId = c.num("trade-unit-id");
        p.supplyChannel = c.str("supply-channel", "");
        p.salesCycle = c.str("sales-cycle", "");
        String model = c.str("sales-model", "");
        p.salesModel = model.isEmpty() || "null".equals(model) ? 0 : c.num("sales-model");
        p.plantScale = c.str("plant-scale", "");
        p.plantNum = c.str("plant-num", "0");
        p.pnUnitId = c.num("pn-unit-id");
        p.plantCycle = c.str("plant-cycle", "");
        p.mainSaleProvince = c.str("main-sale-province", "");
        p.settlement = c.str("settlement", "");
    }
}
