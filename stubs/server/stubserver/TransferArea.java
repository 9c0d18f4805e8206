/*
 * Part of the server stand-in: a company handed over by its owner to another member (the company info screen's
 * transfer; the company info itself, "/ban", is PayArea's): "io" how many times it has been handed over (table
 * company_transfers: a row per transfer, gid, from_uid, to_uid, time), "k7" a validate code of the company screens
 * (tpl dissolution_company) to the mobile that the caller's last check of codes left named (AccountArea's code_checks;
 * else the caller's own), kept in AccountArea's table validate_codes (mobile, tpl, code, user_id) and printed, "k6"
 * the owner's hand-over with that code (sms_code): the company's owner becomes the member whose mobile the code went to.
 */
package stubserver;

import com.google.gson.JsonObject;

import java.security.SecureRandom;

final class TransferArea implements Area {

    /** The purpose the company screens' code checks name (tpl). */
    private static final String PURPOSE = "dissolution_company";

    private Store store;

    @Override
    public void register(Router router, Store store) {
        this.store = store;
        router.on("io", this::transferCount);
        router.on("k7", this::sendCode);
        router.on("k6", this::transfer);
    }

    private Object transferCount(Req req) {
        JsonObject user = store.caller(req);
        if (user == null || !req.path.matches(".*/cr[45]\\d+(\\.\\d+)+/\\d+io$")) {
            return Json.fail(401, user == null ? "not signed in" : "no such path");
        }
        String gid = store.currentGid(user);
        int count = 0;
        for (JsonObject transfer : store.table("company_transfers")) {
            count += Json.str(transfer, "gid").equals(gid) ? 1 : 0;
        }
        return Json.obj("state", true, "code", 0, "message", "", "data", Json.obj("transfer_num", count));
    }

    private Object sendCode(Req req) {
        JsonObject user = store.caller(req);
        if (user == null || !req.path.matches(".*/cr[45]\\d+(\\.\\d+)+/\\d+k7$")) {
            return Json.fail(401, user == null ? "not signed in" : "no such path");
        }
        String mobile = Json.str(user, "mobile");
        for (JsonObject check : store.table("code_checks")) {
            if (Json.str(check, "user_id").equals(Json.str(user, "user_id")) && Json.str(check, "tpl").equals(PURPOSE)) {
                mobile = Json.str(check, "mobile");
            }
        }
        String code = String.format("%04d", new SecureRandom().nextInt(10000));
        store.table("validate_codes").add(Json.obj("mobile", mobile, "tpl", PURPOSE, "code", code,
                "user_id", Json.str(user, "user_id")));
        System.out.println("validate code for " + mobile + " (" + PURPOSE + "): " + code);
        return Json.obj("state", true, "code", 0, "message", "", "data", new JsonObject());
    }

    private Object transfer(Req req) {
        JsonObject user = store.caller(req);
        if (user == null || !req.path.matches(".*/cr[45]\\d+(\\.\\d+)+/\\d+k6$")) {
            return Json.fail(401, user == null ? "not signed in" : "no such path");
        }
        String gid = store.currentGid(user);
        JsonObject company = store.company(gid);
        if (!Json.str(company, "owner").equals(Json.str(user, "user_id"))) {
            return Json.fail(40301, "only the owner hands the company over");
        }
        JsonObject sent = null;
        for (JsonObject code : store.table("validate_codes")) {
            if (Json.str(code, "user_id").equals(Json.str(user, "user_id")) && Json.str(code, "tpl").equals(PURPOSE)) {
                sent = code;
            }
        }
        String smsCode = req.param("sms_code", "");
        if (sent == null || sent.has("used") || smsCode.isEmpty() || !Json.str(sent, "code").equals(smsCode)) {
            return Json.fail(40101032, "validate code wrong");
        }
        sent.addProperty("used", true);
        JsonObject receiver = store.userByAccount(Json.str(sent, "mobile"));
        if (receiver == null || receiver == user || !store.members(gid).contains(receiver)) {
            return Json.fail(40401, "no other member with the mobile " + Json.str(sent, "mobile"));
        }
        company.addProperty("owner", Json.str(receiver, "user_id"));
        store.table("company_transfers").add(Json.obj("gid", gid, "from_uid", Json.str(user, "user_id"),
                "to_uid", Json.str(receiver, "user_id"), "time", System.currentTimeMillis() / 1000));
        return Json.obj("state", true, "code", 0, "message", "", "data", Json.obj("dismiss", 1));
    }
}
