/*
 * Part of the server stand-in: a company handed over by its owner to another member (the company info screen's
 * transfer; the company info itself, "/ban", is PayArea's): "io" how many times it has been handed over (table
 * company_transfers: a row per transfer, gid, from_uid, to_uid, time), "k7" a validate code of the company screens
 * (tpl dissolution_company) to the mobile that the caller's last check of codes left named (AccountArea's code_checks;
 * else the caller's own), made, kept and printed as AccountArea makes its codes, "k6" the owner's hand-over with the
 * last code sent to that mobile (sms_code): the company's owner becomes the member of that mobile.
 */
package stubserver;

import com.google.gson.JsonObject;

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
        String gid = store.gid(req, user);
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
        return AccountArea.sendCode(store, codeMobile(user), PURPOSE);
    }

    /** The mobile that the user's last check of codes left for the company screens named; else the user's own. */
    private String codeMobile(JsonObject user) {
        String mobile = Json.str(user, "mobile");
        for (JsonObject check : store.table("code_checks")) {
            if (Json.str(check, "user_id").equals(Json.str(user, "user_id")) && Json.str(check, "tpl").equals(PURPOSE)) {
                mobile = Json.str(check, "mobile");
            }
        }
        return mobile;
    }

    private Object transfer(Req req) {
        JsonObject user = store.caller(req);
        if (user == null || !req.path.matches(".*/cr[45]\\d+(\\.\\d+)+/\\d+k6$")) {
            return Json.fail(401, user == null ? "not signed in" : "no such path");
        }
        String gid = store.gid(req, user);
        JsonObject company = store.company(gid);
        if (!Json.str(company, "owner").equals(Json.str(user, "user_id"))) {
            return Json.fail(40301, "only the owner hands the company over");
        }
        String mobile = codeMobile(user);
        if (!AccountArea.takeCode(store, mobile, req.param("sms_code", ""))) {
            return Json.fail(40101032, "validate code wrong");
        }
        JsonObject receiver = store.userByAccount(mobile);
        if (receiver == null || receiver == user || !store.members(gid).contains(receiver)) {
            return Json.fail(40401, "no other member with the mobile " + mobile);
        }
        company.addProperty("owner", Json.str(receiver, "user_id"));
        store.table("company_transfers").add(Json.obj("gid", gid, "from_uid", Json.str(user, "user_id"),
                "to_uid", Json.str(receiver, "user_id"), "time", System.currentTimeMillis() / 1000));
        return Json.obj("state", true, "code", 0, "message", "", "data", Json.obj("dismiss", 1));
    }
}
