// Stand-in for the app's back-end (which can't be had): today's price tasks, their collection and checks, the daily sign-in, income and charging rules.
package com.cydeno.cxbang.server;

import com.cydeno.cxbang.model.entity.GetSignEntity;
import com.cydeno.cxbang.model.entity.SavePriceTaskEntity;
import com.cydeno.cxbang.model.entity.TaskDetailsEntity;
import com.cydeno.cxbang.model.entity.TasksEntity;
import com.cydeno.cxbang.model.result.MyIncomeResult;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import static com.cydeno.cxbang.server.StubServer.GSON;
import static com.cydeno.cxbang.server.StubServer.as;
import static com.cydeno.cxbang.server.StubServer.ok;

/**
 * Task statuses: WGA to collect, OGA collected, NGA incomplete, FGA failed (a manager filled in the
 * missing figures), EGA erroneous (a manager adjusted the collected figures). A collector (SLM-AUX)
 * sees and collects the tasks of his own markets until their deadline; a WGA task past its deadline
 * counts as NGA. Other roles see every market of the day: they rectify OGA tasks and replenish NGA ones.
 */
class GatheringApi {

    static final String COLLECTOR = "SLM-AUX";

    static void register(StubServer s, GatheringState g) {

        s.on("gathering/get-price-tasks-today.shtml", c -> {
            StubState.User u = c.user();
            List<TasksEntity> list = new ArrayList<>();
            for (StubState.PriceTaskGroup group : groups(c, u)) {
                JsonObject o = new JsonObject();
                o.addProperty("id", group.id);
                o.addProperty("name", group.name);
                o.addProperty("end-time", endTime(c, group));
                JsonArray tasks = new JsonArray();
                for (StubState.PriceTask t : group.tasks) {
                    JsonObject task = new JsonObject();
                    task.addProperty("id", t.id);
                    task.addProperty("name", t.name);
                    task.addProperty("status", status(c, group, t));
                    tasks.add(task);
                }
                o.add("tasks", tasks);
                list.add(as(o, TasksEntity.class));
            }
            return ok(list);
        });

        s.on("gathering/get-price-task.shtml", c -> {
            StubState.User u = c.user();
            StubState.PriceTaskGroup group = groupOf(c, u, c.num("task-id"));
            StubState.PriceTask t = task(group, c.num("task-id"));
            JsonObject o = GSON.toJsonTree(t).getAsJsonObject();
            o.addProperty("end-time", endTime(c, group));
            return ok(as(o, TaskDetailsEntity.class));
        });

        // the collector's figures (a WGA task, or a correction of his OGA one before the deadline)
        s.on("gathering/save-price-task.shtml", c -> {
            StubState.User u = c.user();
            if (!COLLECTOR.equals(u.role)) {
                throw new StubServer.Fail(-40003, "只有采价员可以提交采价");
            }
            int id = c.num("task-id");
            StubState.PriceTaskGroup group = groupOf(c, u, id);
            StubState.PriceTask t = task(group, id);
            if (deadlinePassed(c, group)) {
                throw new StubServer.Fail(-40004, "提交已截止");
            }
            String status = status(c, group, t);
            if (!"WGA".equals(status) && !"OGA".equals(status)) {
                throw new StubServer.Fail(-40005, "该任务不能再提交采价");
            }
            String quantity = positive(c, "quantity", "供货量");
            String price = positive(c, "price", "价格");
            t.quantity = quantity;
            t.price = price;
            t.description = c.str("description", "");
            t.status = "OGA";
            int next = 0;
            for (StubState.PriceTaskGroup other : groups(c, u)) {
                for (StubState.PriceTask n : other.tasks) {
                    if (next == 0 && "WGA".equals(status(c, other, n))) next = n.id;
                }
            }
            return ok(as(StubServer.wrap("next-task-id", next), SavePriceTaskEntity.class));
        });

        // a manager's check of collected figures: what he sets makes the task erroneous (EGA)
        s.on("gathering/rectify-price-task.shtml", c -> {
            StubState.PriceTask t = managerTask(c, "OGA", "只有已采集的任务可以调整");
            String quantity = optionalPositive(c, "nm-quantity", "调量");
            String price = optionalPositive(c, "nm-price", "调价");
            if (quantity == null && price == null) {
                throw new StubServer.Fail(-40007, "请填写调量或调价");
            }
            if (quantity != null) {
                t.nmQuantity = quantity;
                t.nmQuantityDescription = c.required("nm-quantity-description", -40008, "调量理由不能为空");
            }
            if (price != null) {
                t.nmPrice = price;
                t.nmPriceDescription = c.required("nm-price-description", -40008, "调价理由不能为空");
            }
            t.status = "EGA";
            return ok(null);
        });

        // a manager fills in what an incomplete task lacks: the task is then closed as failed (FGA)
        s.on("gathering/replenish-price-task.shtml", c -> {
            StubState.PriceTask t = managerTask(c, "NGA", "只有未完成的任务可以补充");
            String quantity = optionalPositive(c, "nm-quantity", "补充调量");
            String price = optionalPositive(c, "nm-price", "补充调价");
            if (quantity == null && price == null) {
                throw new StubServer.Fail(-40007, "请填写补充调量或补充调价");
            }
            if (quantity != null) t.nmQuantity = quantity;
            if (price != null) t.nmPrice = price;
            t.status = "FGA";
            return ok(null);
        });

        // today's sign-in of the user; no response = not signed yet
        s.on("get-sign-in-today.shtml", c -> {
            GatheringState.SignIn in = g.signIn(c.user().id, LocalDate.now());
            return ok(in == null ? null : as(in, GetSignEntity.class));
        });

        s.on("save-sign-in-today.shtml", c -> {
            StubState.User u = c.user();
            double longitude = degrees(c, "longitude", 180);
            double latitude = degrees(c, "latitude", 90);
            if (g.signIn(u.id, LocalDate.now()) != null) {
                throw new StubServer.Fail(-40010, "今日已签到");
            }
            GatheringState.SignIn in = new GatheringState.SignIn();
            in.userId = u.id;
            in.date = LocalDate.now();
            in.longitude = String.valueOf(longitude);
            in.latitude = String.valueOf(latitude);
            in.address = c.str("address", "");
            g.signIns.add(in);
            return ok(null);
        });

        // the reply carries its payload under "MonthInfo" (MyIncomeResult), newest month first
        s.on("user/my-income.shtml", c -> {
            StubState.Account a = AccountApi.account(c.state, c.user());
            List<StubState.Month> months = new ArrayList<>(a == null ? new ArrayList<>() : a.months);
            months.sort((x, y) -> y.month.compareTo(x.month));
            JsonObject o = StubServer.reply(0, "成功");
            o.add("MonthInfo", StubServer.wrap("month-info", months));
            return GSON.toJsonTree(as(o, MyIncomeResult.class)).getAsJsonObject();
        });

        s.on("user/charging-rules.shtml", c -> {
            return ok(StubServer.wrap("charging-rules", c.state.chargingRules));
        });
    }

    /** The groups of today the user sees: a collector his own, other roles all. */
    private static List<StubState.PriceTaskGroup> groups(StubServer.Call c, StubState.User u) {
        List<StubState.PriceTaskGroup> list = new ArrayList<>();
        for (StubState.PriceTaskGroup group : c.state.priceTasks) {
            if (!COLLECTOR.equals(u.role) || group.collectorId == u.id) list.add(group);
        }
        return list;
    }

    private static StubState.PriceTaskGroup groupOf(StubServer.Call c, StubState.User u, int taskId) {
        for (StubState.PriceTaskGroup group : groups(c, u)) {
            if (task(group, taskId) != null) return group;
        }
        throw new StubServer.Fail(-40001, "任务不存在");
    }

    private static StubState.PriceTask task(StubState.PriceTaskGroup group, int taskId) {
        for (StubState.PriceTask t : group.tasks) {
            if (t.id == taskId) return t;
        }
        return null;
    }

    private static StubState.PriceTask managerTask(StubServer.Call c, String status, String wrongStatus) {
        StubState.User u = c.user();
        if (COLLECTOR.equals(u.role)) {
            throw new StubServer.Fail(-40003, "采价员不能调整采价");
        }
        int id = c.num("task-id");
        StubState.PriceTaskGroup group = groupOf(c, u, id);
        StubState.PriceTask t = task(group, id);
        if (!status.equals(status(c, group, t))) {
            throw new StubServer.Fail(-40005, wrongStatus);
        }
        return t;
    }

    private static long deadline(StubServer.Call c, StubState.PriceTaskGroup group) {
        return c.state.loadedAt + group.endOffsetMinutes * 60000L;
    }

    private static boolean deadlinePassed(StubServer.Call c, StubState.PriceTaskGroup group) {
        return System.currentTimeMillis() > deadline(c, group);
    }

    private static String endTime(StubServer.Call c, StubState.PriceTaskGroup group) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(deadline(c, group)));
    }

    private static String status(StubServer.Call c, StubState.PriceTaskGroup group, StubState.PriceTask t) {
        return "WGA".equals(t.status) && deadlinePassed(c, group) ? "NGA" : t.status;
    }

    /** A required number above 0, as sent. */
    private static String positive(StubServer.Call c, String key, String name) {
        String v = c.required(key, -40006, name + "不能为空");
        try {
            if (new BigDecimal(v).signum() > 0) return v;
        } catch (NumberFormatException e) {
            throw new StubServer.Fail(-40006, name + "必须是数字");
        }
        throw new StubServer.Fail(-40006, name + "必须大于0");
    }

    /** null when empty, else a number above 0. */
    private static String optionalPositive(StubServer.Call c, String key, String name) {
        return c.str(key, "").trim().isEmpty() ? null : positive(c, key, name);
    }

    private static double degrees(StubServer.Call c, String key, double limit) {
        try {
            double d = Double.parseDouble(c.str(key));
            if (Math.abs(d) <= limit) return d;
        } catch (NumberFormatException e) {
            // answered below
        }
        throw new StubServer.Fail(-40009, "定位信息有误，请重新定位");
    }
}
