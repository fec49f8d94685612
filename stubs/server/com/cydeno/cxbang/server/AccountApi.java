// Stand-in for the app's back-end (which can't be had): a collector's balance, pay account and cash withdrawal, the password change, and the update service.
package com.cydeno.cxbang.server;

import com.cydeno.cxbang.model.entity.MyCashEntity;
import com.cydeno.cxbang.model.entity.PayCashEntity;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import static com.cydeno.cxbang.server.StubServer.as;
import static com.cydeno.cxbang.server.StubServer.ok;

class AccountApi {

    static void register(StubServer s, GatheringState g) {

        s.on("user/my-balance.shtml", c -> {
            return ok(as(StubServer.wrap("my-cash", required(c).myCash), MyCashEntity.class));
        });

        s.on("user/get-pay-account.shtml", c -> ok(as(required(c), PayCashEntity.class)));

        // withdraws amount (yuan, at most 2 decimals) from the balance to the user's pay account
        s.on("user/get-cash.shtml", c -> {
            StubState.Account a = required(c);
            if (c.num("pay-id") != a.payId) {
                throw new StubServer.Fail(-50002, "提现账户不存在");
            }
            BigDecimal amount;
            try {
                amount = new BigDecimal(c.str("amount").trim());
            } catch (NumberFormatException e) {
                throw new StubServer.Fail(-50003, "提现金额必须是数字");
            }
            if (amount.signum() <= 0 || amount.scale() > 2) {
                throw new StubServer.Fail(-50003, "提现金额必须大于0且最多两位小数");
            }
            BigDecimal balance = BigDecimal.valueOf(a.myCash);
            if (amount.compareTo(balance) > 0) {
                throw new StubServer.Fail(-50004, "余额不足");
            }
            a.myCash = balance.subtract(amount).doubleValue();
            return ok(null);
        });

        // a wrong old password is answered with code 1, which the screen reports as such
        s.on("user/modify-password.shtml", c -> {
            StubState.User u = c.state.userByName(c.str("user-name"));
            if (u == null) {
                throw new StubServer.Fail(-20001, "用户名不存在");
            }
            if (!u.password.equals(c.str("old-password"))) {
                return StubServer.reply(1, "原密码错误");
            }
            String password = c.str("new-password", "").trim();
            if (password.isEmpty()) {
                throw new StubServer.Fail(-10001, "新密码不能为空");
            }
            u.password = password;
            return ok(null);
        });

        // the update service (its own format, no token): the latest release, and its apk
        s.onRaw("jsoncxb/", ex -> {
            String path = ex.getRequestURI().getPath();
            if (path.equals("/jsoncxb/service.ashx") && "POST".equals(ex.getRequestMethod())) {
                Map<String, String> query = StubServer.decode(ex.getRequestURI().getRawQuery(), true);
                ex.getRequestBody().readAllBytes();
                JsonObject o = new JsonObject();
                GatheringState.Release latest = g.latest();
                if (!"version".equals(query.get("type")) || !"android".equals(query.get("plat")) || latest == null) {
                    o.addProperty("Success", 0);
                    o.addProperty("Message", "参数错误");
                } else {
                    JsonObject data = new Gson().toJsonTree(latest).getAsJsonObject();
                    data.remove("file");
                    data.addProperty("downloadurl", "http://" + ex.getRequestHeaders().getFirst("Host")
                            + "/jsoncxb/apk/" + latest.file);
                    o.addProperty("Success", 1);
                    o.add("Data", data);
                    o.addProperty("Message", "成功");
                }
                StubServer.send(ex, 200, o.toString());
                return;
            }
            for (GatheringState.Release r : g.releases) {
                if (path.equals("/jsoncxb/apk/" + r.file) && "GET".equals(ex.getRequestMethod())) {
                    StubServer.send(ex, 200, "application/vnd.android.package-archive", apk(r));
                    return;
                }
            }
            StubServer.send(ex, 404, "no such file: " + path);
        });
    }

    static StubState.Account account(StubState state, StubState.User u) {
        for (StubState.Account a : state.accounts) {
            if (a.userId == u.id) return a;
        }
        return null;
    }

    private static StubState.Account required(StubServer.Call c) {
        StubState.Account a = account(c.state, c.user());
        if (a == null) {
            throw new StubServer.Fail(-50001, "没有现金账户");
        }
        return a;
    }

    /** The release's package: a zip naming the version (the stand-in has no build of the app to hand out). */
    private static byte[] apk(GatheringState.Release r) throws IOException {
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(b)) {
            zip.putNextEntry(new ZipEntry("release.txt"));
            zip.write((r.versionname + " (" + r.versioncode + ") " + r.time + "\n" + String.join("\n", r.details))
                    .getBytes(StandardCharsets.UTF_8));
            zip.closeEntry();
        }
        return b.toByteArray();
    }
}
