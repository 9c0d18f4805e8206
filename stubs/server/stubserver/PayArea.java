/*
 * Part of the server stand-in: a company's service (VIP) state and its renewal orders. The table "company_services"
 * keeps each company's service: vip (0 or 1), the date its service runs to and its creation time (put there at the
 * start for the seeded companies, not VIP, as a server holds them). The company info ("/ban", with its owner and the
 * owner's name and mobile as its contact) and the service state
 * ("mi" after the company id: .../1001mi, lgid = the company) answer from it, for the company's members only.
 * The table "vip_products" keeps what a company can buy (put there at the start): the VIP service, priced per year.
 * A renewal order ("/payments/renew_group" on the pay host: renewal_id = the company, from_source = the years, payment
 * = alipay_2_mbl or weixin_2_mbl) is stored in the table "vip_orders" (order_id, gid, user_id, product, multi, amount,
 * payment, state "unpaid") and answered with the next step's url and its param (the order id); that step
 * ("/payments/prepay") answers the order's pay data for the payment SDK. The payment SDKs' own gateways are not
 * served (the SDK answers not paid), so no order here is ever paid and no company becomes VIP.
 */
package stubserver;

import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.temporal.ChronoUnit;

final class PayArea implements Area {

    private static final String PAY_HOST = "https://pay.example";

    private Store store;

    @Override
    public void register(Router router, Store store) {
        this.store = store;
        router.on("/ban", this::companyInfo);
        router.on("mi", this::serviceState);
        router.on("pay.example/payments/renew_group", this::createOrder);
        router.on("pay.example/payments/prepay", this::prepay);
        // the seeded companies are on a trial of 30 days from the server's start
        for (JsonObject company : store.companies) {
            store.table("company_services").add(Json.obj("gid", Json.str(company, "gid"), "vip", 0,
                    "service_date", LocalDate.now().plusDays(30).toString(), "create_time", 1700000000L));
        }
        store.table("vip_products").add(Json.obj("product", "vip_year", "name", "VIP company, one year", "price", 2000));
    }

    /** The company of gid if the user is one of its members; else null. */
    private JsonObject memberCompany(JsonObject user, String gid) {
        JsonObject company = store.company(gid);
        return user == null || company == null || !store.members(gid).contains(user) ? null : company;
    }

    private static String leavingsDays(JsonObject service) {
        long days = ChronoUnit.DAYS.between(LocalDate.now(), LocalDate.parse(Json.str(service, "service_date")));
        return String.valueOf(Math.max(0, days));
    }

    private Object companyInfo(Req req) {
        JsonObject user = store.caller(req);
        if (user == null) {
            return Json.obj("state", 0, "code", 401, "message", "not signed in");
        }
        String gid = store.gid(req, user);
        JsonObject company = store.company(gid);
        JsonObject service = store.find("company_services", "gid", gid);
        JsonObject owner = store.user(Json.str(company, "owner"));
        long end = LocalDate.parse(Json.str(service, "service_date")).toEpochDay() * 86400L;
        int isOwner = owner == user ? 1 : 0;
        return Json.obj("state", 1, "code", 0, "message", "", "user_id", Json.str(user, "user_id"), "data",
                Json.obj("gid", gid, "gp_name", Json.str(company, "name"), "is_member", 1, "is_manager", isOwner,
                        "vip", service.get("vip"), "service_date", Json.str(service, "service_date"), "end_time", end,
                        "leavings_days", leavingsDays(service), "create_time", service.get("create_time"),
                        "member_count", String.valueOf(store.members(gid).size()), "total", store.members(gid).size(),
                        "owner_uid", Json.str(owner, "user_id"), "owner_username", Json.str(owner, "user_name"),
                        "proxy_name", Json.str(owner, "user_name"), "proxy_tel", Json.str(owner, "mobile")));
    }

    private Object serviceState(Req req) {
        String gid = req.param("lgid", "");
        if (memberCompany(store.caller(req), gid) == null) {
            return Json.obj("state", false, "code", 404, "message", "no such company: " + gid);
        }
        JsonObject service = store.find("company_services", "gid", gid);
        return Json.obj("state", true, "code", 0, "message", "", "data", Json.obj("vip", service.get("vip"),
                "service_date", Json.str(service, "service_date"), "leavings_days", leavingsDays(service)));
    }

    private Object createOrder(Req req) {
        JsonObject user = store.caller(req);
        String gid = req.param("renewal_id", "");
        String payment = req.param("payment", "");
        int years = req.param("from_source", "").matches("\\d{1,3}") ? Integer.parseInt(req.param("from_source")) : 0;
        if (memberCompany(user, gid) == null) {
            return Json.obj("state", false, "code", 404, "message", "no such company: " + gid);
        }
        if (years < 1 || !payment.equals("alipay_2_mbl") && !payment.equals("weixin_2_mbl")) {
            return Json.obj("state", false, "code", 400, "message", "no years or no payment chosen");
        }
        JsonObject product = store.find("vip_products", "product", "vip_year");
        String orderId = String.valueOf(store.nextId());
        store.table("vip_orders").add(Json.obj("order_id", orderId, "gid", gid, "user_id", Json.str(user, "user_id"),
                "product", Json.str(product, "product"), "multi", years, "amount", years * product.get("price").getAsInt(),
                "payment", payment, "state", "unpaid"));
        return Json.obj("state", true, "code", 0, "message", "", "data", Json.obj("url", PAY_HOST + "/payments/prepay",
                "param", Json.obj("order_id", orderId).toString()));
    }

    private Object prepay(Req req) {
        JsonObject user = store.caller(req);
        JsonObject order = store.find("vip_orders", "order_id", req.param("order_id", ""));
        if (user == null || order == null || !Json.str(order, "user_id").equals(Json.str(user, "user_id"))) {
            return Json.obj("state", false, "code", 404, "message", "no such order: " + req.param("order_id", ""));
        }
        if (!Json.str(order, "state").equals("unpaid")) {
            return Json.obj("state", false, "code", 409, "message", "the order is " + Json.str(order, "state"));
        }
        JsonObject product = store.find("vip_products", "product", Json.str(order, "product"));
        String id = Json.str(order, "order_id");
        String param = Json.str(order, "payment").equals("alipay_2_mbl")
                ? "out_trade_no=" + id + "&subject=" + Json.str(product, "name") + "&total_amount=" + Json.str(order, "amount")
                : Json.obj("appid", "stub-app", "partnerid", "stub-partner", "prepayid", "prepay" + id, "package",
                "Sign=WXPay", "noncestr", id, "timestamp", String.valueOf(System.currentTimeMillis() / 1000), "sign",
                "unsigned").toString();
        return Json.obj("state", true, "code", 0, "message", "", "data", Json.obj("url", PAY_HOST + "/payments/notify",
                "param", param));
    }
}
