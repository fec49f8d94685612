// Stand-in for the app's back-end (which can't be had): the customer area's in-memory state, seeded from seed-customer.json beside this file.
package com.cydeno.cxbang.server;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Stream;

/**
 * Customers with their enterprises, visits and main products (primary businesses). Keys in the seed
 * are dash-case, as on the wire. Ids of new records continue after the largest seeded one.
 */
public class CustomerState {

    /** roles = the customer's group ("1" sales area, "2" origin, "3" other), type = a type under it. */
    public static class Customer {
        public int customerId, enterpriseId, marketId;
        public long belongUserId;
        public String name, roles, type, status, cellPhone, telePhone, otherPhone, position, hobby,
                nativeDistrictProvince, nativeDistrictMunicipality, districtProvince, districtMunicipality,
                districtCounty, stallName, isRefrigeratory, isRegistered, isAuthenticated, protocolNo, description;
    }

    public static class Enterprise {
        public int enterpriseId, customerId;
        public String enterpriseName, registrationTime, companyDistrictProvince, companyDistrictMunicipality,
                companyDistrictCounty, address, legalPerson, legalPhone;
    }

    public static class Visit {
        public int visitId, customerId;
        public long userId;
        public String visitContent, advise, visitTime;
    }

    /** specificationValues "name：value|...", packing "包装：...". */
    public static class Packing {
        public int specificationId;
        public String specificationValues, packing;
    }

    /** A customer's main product: a goods model of a goods type, with its trade figures. */
    public static class PrimaryBusiness {
        public int primaryBusinessId, customerId, customerType, goodsTypeId, goodsModelId, salesModel,
                tradeUnitId, pnUnitId;
        public String aliasModel, tradeNum, supplyChannel, salesCycle, plantScale, plantNum, plantCycle,
                mainSaleProvince, settlement, createTime;
        public List<Packing> specificationPacking = new ArrayList<>();
    }

    public List<Customer> customers = new ArrayList<>();
    public List<Enterprise> enterprises = new ArrayList<>();
    public List<Visit> visits = new ArrayList<>();
    public List<PrimaryBusiness> primaryBusinesses = new ArrayList<>();

    static CustomerState load() {
        return StubServer.seed("seed-customer.json", CustomerState.class);
    }

    Customer customer(int id) {
        for (Customer c : customers) {
            if (c.customerId == id) return c;
        }
        return null;
    }

    Enterprise enterprise(int id) {
        for (Enterprise e : enterprises) {
            if (e.enterpriseId == id) return e;
        }
        return null;
    }

    PrimaryBusiness primaryBusiness(int id) {
        for (PrimaryBusiness p : primaryBusinesses) {
            if (p.primaryBusinessId == id) return p;
        }
        return null;
    }

    int newCustomerId() {
        return StubState.nextId(customers.stream().mapToInt(c -> c.customerId));
    }

    int newEnterpriseId() {
        return StubState.nextId(enterprises.stream().mapToInt(e -> e.enterpriseId));
    }

    int newVisitId() {
        return StubState.nextId(visits.stream().mapToInt(v -> v.visitId));
    }

    int newPrimaryBusinessId() {
        return StubState.nextId(primaryBusinesses.stream().mapToInt(p -> p.primaryBusinessId));
    }

    /** A new packing id for product p; p's own packings count too, as a product being added is not in the list yet. */
    int newSpecificationId(PrimaryBusiness p) {
        return StubState.nextId(Stream.concat(primaryBusinesses.stream(), Stream.of(p))
                .flatMap(b -> b.specificationPacking.stream()).mapToInt(s -> s.specificationId));
    }
}
