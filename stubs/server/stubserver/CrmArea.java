/*
 * Part of the server stand-in: the CRM endpoints. Customers of the caller's company: the labels the customer editor
 * offers (asz tel, asw company/position, asx email, asy social, at0 website, asv address), the customer list (asg),
 * the caller's starred customers (ba2), save a customer (att: a new one without cid, else an edit), a customer's
 * detail (asr), star or unstar one (atw), delete one (asl), the newest customer's time for the list's new-contacts
 * check (ik), the customer search (jl), the customer companies (groups: as6, the company_id its customers carry) and
 * one of them with its customers (as_); dynamics: write (pv), list and search (lc), a dynamic's detail (l8), a
 * comment on it (l2) or a reply to a comment (le, comment_id) and the delete of one's own comment (l3).
 * Keeps the customers in the table "crm_customers" (customer_id, gid, name, remark, company_id, c_name, tel, nemail,
 * social, naddress, nwebsite, new_company_name, new_position, birthday, calendar, upload_uid, upload_time), the stars
 * in "crm_stars" (gid, user_id, customer_id), the dynamics in "crm_dynamics" (feed_id, gid, user_id, content, customer_id,
 * image, address, address_info, user_ptime) and their comments in "crm_comments" (comment_id, feed_id, parent_id,
 * user_id, content, user_ptime) and the editor's labels in "crm_labels" (kind, label, name, type).
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.Locale;

final class CrmArea implements Area {

    private static final String[] LIST_FIELDS = {"tel", "nemail", "social", "naddress", "nwebsite", "new_company_name",
            "new_position"};

    private Store store;

    @Override
    public void register(Router router, Store store) {
        this.store = store;
        // the editor's labels: what a company's CRM offers for each kind of field
        Object[][] labels = {{"tel", "mobile", "Mobile", 1}, {"tel", "work", "Work", 2}, {"company", "company", "Company", 0},
                {"position", "position", "Position", 0}, {"email", "work", "Work", 2}, {"social", "qq", "QQ", 13},
                {"website", "home", "Home page", 6}, {"address", "work", "Work", 5}};
        for (Object[] label : labels) {
            store.table("crm_labels").add(Json.obj("kind", label[0], "label", label[1], "name", label[2], "type", label[3]));
        }
        router.on("/asz", req -> labels(req, "tel"));
        router.on("/asw", req -> labels(req, "company", "position"));
        router.on("/asx", req -> labels(req, "email"));
        router.on("/asy", req -> labels(req, "social"));
        router.on("/at0", req -> labels(req, "website"));
        router.on("/asv", req -> labels(req, "address"));
        router.on("/asg", this::customers);
        router.on("/ba2", this::stars);
        router.on("/atw", this::star);
        router.on("/asl", this::deleteCustomer);
        router.on("/ik", this::lastChange);
        router.on("/jl", this::search);
        router.on("/as6", this::groups);
        router.on("/as_", this::groupDetail);
        router.on("/att", this::saveCustomer);
        router.on("/asr", this::customerDetail);
        router.on("/pv", this::postDynamic);
        router.on("/lc", this::dynamics);
        router.on("/l8", this::dynamicDetail);
        router.on("/l2", this::postComment);
        router.on("/le", this::postComment);
        router.on("/l3", this::deleteComment);
    }

    private Object labels(Req req, String... kinds) {
        if (store.caller(req) == null) {
            return Json.fail(401, "not signed in");
        }
        JsonObject data = new JsonObject();
        for (String kind : kinds) {
            JsonArray items = new JsonArray();
            for (JsonObject label : store.table("crm_labels")) {
                if (kind.equals(Json.str(label, "kind"))) {
                    items.add(Json.obj("label", Json.str(label, "label"), "name", Json.str(label, "name"),
                            "type", label.get("type").getAsInt()));
                }
            }
            data.add(kind, items);
        }
        return Json.obj("state", 1, "data", data);
    }

    /** The customers of the caller's company (of one customer company when company_id is given), sorted by name. */
    private Object customers(Req req) {
        JsonObject user = store.caller(req);
        if (user == null) {
            return Json.fail(401, "not signed in");
        }
        String gid = store.gid(req, user);
        String companyId = req.param("company_id", "");
        JsonArray list = new JsonArray();
        store.table("crm_customers").stream()
                .filter(c -> gid.equals(Json.str(c, "gid")))
                .filter(c -> companyId.isEmpty() || companyId.equals(Json.str(c, "company_id")))
                .sorted((a, b) -> Json.str(a, "name").compareToIgnoreCase(Json.str(b, "name")))
                .forEach(c -> list.add(card(c, user)));
        return Json.obj("state", 1, "data", Json.obj("count", list.size(), "time", String.valueOf(System.currentTimeMillis() / 1000),
                "list", list));
    }

    /** The customers that the caller starred in the company. */
    private Object stars(Req req) {
        JsonObject user = store.caller(req);
        if (user == null) {
            return Json.fail(401, "not signed in");
        }
        JsonArray list = new JsonArray();
        String gid = store.gid(req, user);
        for (JsonObject star : store.table("crm_stars")) {
            if (Json.str(star, "gid").equals(gid) && Json.str(star, "user_id").equals(Json.str(user, "user_id"))) {
                list.add(Json.obj("customer_id", Json.str(star, "customer_id")));
            }
        }
        return Json.obj("state", true, "data", Json.obj("list", list));
    }

    /** Stars (op 0) or unstars (op 1) a customer of the company for the caller; answers is_set as the op it did. */
    private Object star(Req req) {
        JsonObject user = store.caller(req);
        if (user == null) {
            return Json.fail(401, "not signed in");
        }
        String gid = store.gid(req, user);
        JsonObject customer = customer(gid, req.param("customer_id", ""));
        if (customer == null) {
            return Json.fail(40404, "no such customer");
        }
        int op = req.intParam("op", 0);
        JsonObject star = store.find("crm_stars", "gid", gid, "user_id", Json.str(user, "user_id"),
                "customer_id", Json.str(customer, "customer_id"));
        if (op == 0 && star == null) {
            store.table("crm_stars").add(Json.obj("gid", gid, "user_id", Json.str(user, "user_id"),
                    "customer_id", Json.str(customer, "customer_id")));
        } else if (op == 1 && star != null) {
            store.table("crm_stars").remove(star);
        }
        return Json.obj("state", true, "data", Json.obj("is_set", op == 0 ? 0 : 1));
    }

    /** Deletes a customer of the company (customer_id) with its stars; answers is_del 1. */
    private Object deleteCustomer(Req req) {
        JsonObject user = store.caller(req);
        if (user == null) {
            return Json.fail(401, "not signed in");
        }
        JsonObject customer = customer(store.gid(req, user), req.param("customer_id", ""));
        if (customer == null) {
            return Json.fail(40404, "no such customer");
        }
        store.table("crm_customers").remove(customer);
        store.table("crm_stars").removeIf(s -> Json.str(s, "customer_id").equals(Json.str(customer, "customer_id")));
        return Json.obj("state", true, "message", "deleted", "data", Json.obj("is_del", 1));
    }

    /** The time of the company's newest customer when it is later than last_time, else "false": nothing new. */
    private Object lastChange(Req req) {
        JsonObject user = store.caller(req);
        if (user == null) {
            return Json.fail(401, "not signed in");
        }
        String gid = store.gid(req, user);
        long since = Long.parseLong(req.param("last_time", "0").replaceAll("\\D", "0"));
        long newest = store.table("crm_customers").stream().filter(c -> gid.equals(Json.str(c, "gid")))
                .mapToLong(c -> Long.parseLong(Json.str(c, "upload_time"))).max().orElse(0);
        return Json.obj("state", true, "data", Json.obj("time", newest > since ? String.valueOf(newest) : "false"));
    }

    /** The company's customers whose name, remark or company holds keyword, by name, a page of them (start, limit). */
    private Object search(Req req) {
        JsonObject user = store.caller(req);
        if (user == null) {
            return Json.fail(401, "not signed in");
        }
        String gid = store.gid(req, user);
        String keyword = req.param("keyword", "").toLowerCase(Locale.ROOT);
        java.util.List<JsonObject> found = new java.util.ArrayList<>();
        store.table("crm_customers").stream().filter(c -> gid.equals(Json.str(c, "gid")))
                .filter(c -> (Json.str(c, "name") + " " + Json.str(c, "remark") + " " + Json.str(c, "c_name"))
                        .toLowerCase(Locale.ROOT).contains(keyword))
                .sorted((a, b) -> Json.str(a, "name").compareToIgnoreCase(Json.str(b, "name"))).forEach(found::add);
        JsonArray list = new JsonArray();
        found.stream().skip(req.intParam("start", 0)).limit(req.intParam("limit", 15)).forEach(c -> list.add(card(c, user)));
        return Json.obj("state", true, "data", Json.obj("count", found.size(), "customer", Json.obj("list", list)));
    }

    /** The customer companies (groups) of the company: each company_id its customers carry, with their count. */
    private Object groups(Req req) {
        JsonObject user = store.caller(req);
        if (user == null) {
            return Json.fail(401, "not signed in");
        }
        String gid = store.gid(req, user);
        java.util.Map<String, JsonObject> groups = new java.util.TreeMap<>();
        for (JsonObject c : store.table("crm_customers")) {
            String companyId = Json.str(c, "company_id");
            if (gid.equals(Json.str(c, "gid")) && !companyId.matches("0?")) {
                JsonObject group = groups.computeIfAbsent(companyId, id -> group(gid, id, null));
                group.addProperty("count", group.get("count").getAsInt() + 1);
            }
        }
        boolean owner = Json.str(store.company(gid), "owner").equals(Json.str(user, "user_id"));
        return Json.obj("state", true, "data", Json.obj("is_manager", owner ? 1 : 0,
                "list", Json.array(new java.util.ArrayList<>(groups.values()))));
    }

    /** One customer company of the company (company_id) with its customers; one no customer carries is refused. */
    private Object groupDetail(Req req) {
        JsonObject user = store.caller(req);
        if (user == null) {
            return Json.fail(401, "not signed in");
        }
        String gid = store.gid(req, user);
        String companyId = req.param("company_id", "");
        JsonArray customers = new JsonArray();
        store.table("crm_customers").stream().filter(c -> gid.equals(Json.str(c, "gid"))
                && !companyId.matches("0?") && companyId.equals(Json.str(c, "company_id"))).forEach(c -> customers.add(card(c, user)));
        if (customers.size() == 0) {
            return Json.fail(40404, "no such customer company");
        }
        return Json.obj("state", true, "data", Json.obj("info", group(gid, companyId, customers)));
    }

    /** A customer company as the group parser reads it, named by its first customer's c_name. */
    private JsonObject group(String gid, String companyId, JsonArray customers) {
        String name = store.table("crm_customers").stream().filter(c -> companyId.equals(Json.str(c, "company_id")))
                .map(c -> Json.str(c, "c_name")).findFirst().orElse("");
        JsonObject group = Json.obj("gid", gid, "company_id", companyId, "name", name, "pid", "0", "grade", 1,
                "count", customers == null ? 0 : customers.size(), "is_edit", 1, "is_del", 1);
        if (customers != null) {
            group.add("customer_info", customers);
        }
        return group;
    }

    /** Stores a new customer (no cid) or changes the one of cid; a name is required. Answers the customer's id. */
    private Object saveCustomer(Req req) {
        JsonObject user = store.caller(req);
        if (user == null) {
            return Json.fail(401, "not signed in");
        }
        String gid = store.gid(req, user);
        JsonObject customer;
        String cid = req.param("cid", "");
        if (cid.isEmpty()) {
            if (req.param("name", "").trim().isEmpty()) {
                return Json.fail(40001, "the customer has no name");
            }
            customer = Json.obj("customer_id", String.valueOf(store.nextId()), "gid", gid,
                    "upload_uid", Json.str(user, "user_id"), "upload_time", System.currentTimeMillis() / 1000);
            store.table("crm_customers").add(customer);
        } else {
            customer = customer(gid, cid);
            if (customer == null) {
                return Json.fail(40404, "no such customer");
            }
        }
        for (String name : new String[]{"name", "remark", "company_id", "birthday", "calendar"}) {
            if (req.param(name) != null) {
                customer.addProperty(name, req.param(name));
            }
        }
        for (String name : LIST_FIELDS) {
            if (req.param(name) != null) {
                customer.add(name, parseArray(req.param(name)));
            }
        }
        return Json.obj("state", true, "data", Json.obj("customer_id", Json.str(customer, "customer_id"), "business_card", ""));
    }

    /** One customer of the caller's company (customer_id); a missing one is refused. */
    private Object customerDetail(Req req) {
        JsonObject user = store.caller(req);
        if (user == null) {
            return Json.fail(401, "not signed in");
        }
        JsonObject customer = customer(store.gid(req, user), req.param("customer_id", ""));
        if (customer == null) {
            return Json.fail(40404, "no such customer");
        }
        return Json.obj("state", true, "data", Json.obj("info", card(customer, user)));
    }

    /** Stores a dynamic of the caller (content, optionally about customer_id, at address); answers the dynamic. */
    private Object postDynamic(Req req) {
        JsonObject user = store.caller(req);
        if (user == null) {
            return Json.fail(401, "not signed in");
        }
        String content = req.param("content", "").trim();
        if (content.isEmpty() && req.param("image", "").isEmpty()) {
            return Json.obj("state", 0, "code", 40001, "message", "the dynamic is empty");
        }
        String gid = store.gid(req, user);
        String customerId = req.param("customer_id", "0");
        if (!customerId.equals("0") && customer(gid, customerId) == null) {
            return Json.obj("state", 0, "code", 40404, "message", "no such customer");
        }
        JsonObject dynamic = Json.obj("feed_id", String.valueOf(store.nextId()), "gid", gid, "user_id", Json.str(user, "user_id"),
                "content", content, "customer_id", customerId, "image", req.param("image", ""),
                "address", req.param("address", ""), "address_info", req.param("address_info", ""),
                "user_ptime", System.currentTimeMillis() / 1000);
        store.table("crm_dynamics").add(dynamic);
        return Json.obj("state", 1, "data", feed(dynamic, user));
    }

    /**
     * The dynamics of the caller's company, newest first, a page of them (start, limit): those holding keyword, about
     * customer_id, written by user_id or search_uid, when given.
     */
    private Object dynamics(Req req) {
        JsonObject user = store.caller(req);
        if (user == null) {
            return Json.fail(401, "not signed in");
        }
        String gid = store.gid(req, user);
        String keyword = req.param("keyword", "").toLowerCase(Locale.ROOT);
        String customerId = req.param("customer_id", "");
        String author = req.param("user_id", req.param("search_uid", ""));
        java.util.List<JsonObject> found = new java.util.ArrayList<>();
        for (JsonObject dynamic : store.table("crm_dynamics")) {
            if (gid.equals(Json.str(dynamic, "gid"))
                    && Json.str(dynamic, "content").toLowerCase(Locale.ROOT).contains(keyword)
                    && (customerId.isEmpty() || customerId.equals(Json.str(dynamic, "customer_id")))
                    && (author.isEmpty() || author.equals(Json.str(dynamic, "user_id")))) {
                found.add(0, dynamic);
            }
        }
        JsonArray list = new JsonArray();
        found.stream().skip(req.intParam("start", 0)).limit(req.intParam("limit", 15)).forEach(d -> list.add(feed(d, user)));
        return Json.obj("state", 1, "data", Json.obj("list", list, "count", found.size()));
    }

    /** One dynamic of the caller's company (feed_id) with its comments; a missing one is refused. */
    private Object dynamicDetail(Req req) {
        JsonObject user = store.caller(req);
        if (user == null) {
            return Json.fail(401, "not signed in");
        }
        JsonObject dynamic = dynamic(store.gid(req, user), req.param("feed_id", ""));
        if (dynamic == null) {
            return Json.obj("state", 0, "code", 40404, "message", "no such dynamic");
        }
        return Json.obj("state", 1, "data", feed(dynamic, user));
    }

    /** Stores a comment of the caller on a dynamic (feed_id, content); answers the comment as the feed lists it. */
    private Object postComment(Req req) {
        JsonObject user = store.caller(req);
        if (user == null) {
            return Json.fail(401, "not signed in");
        }
        JsonObject dynamic = dynamic(store.gid(req, user), req.param("feed_id", ""));
        if (dynamic == null) {
            return Json.obj("state", 0, "code", 40404, "message", "no such dynamic");
        }
        String content = req.param("content", "").trim();
        if (content.isEmpty()) {
            return Json.obj("state", 0, "code", 40001, "message", "the comment is empty");
        }
        JsonObject comment = Json.obj("comment_id", String.valueOf(store.nextId()), "feed_id", Json.str(dynamic, "feed_id"),
                "parent_id", req.param("comment_id", "0"), "user_id", Json.str(user, "user_id"), "content", content,
                "user_ptime", System.currentTimeMillis() / 1000);
        store.table("crm_comments").add(comment);
        return Json.obj("state", 1, "data", comment(comment, dynamic, user));
    }

    /** Deletes a comment of a dynamic of the company (feed_id, comment_id) that the caller wrote; answers is_del 1. */
    private Object deleteComment(Req req) {
        JsonObject user = store.caller(req);
        if (user == null) {
            return Json.fail(401, "not signed in");
        }
        JsonObject dynamic = dynamic(store.gid(req, user), req.param("feed_id", ""));
        JsonObject comment = dynamic == null ? null : store.find("crm_comments", "feed_id", Json.str(dynamic, "feed_id"),
                "comment_id", req.param("comment_id", ""), "user_id", Json.str(user, "user_id"));
        if (comment == null) {
            return Json.obj("state", 0, "code", 40404, "message", "no such comment of yours");
        }
        store.table("crm_comments").remove(comment);
        return Json.obj("state", 1, "code", 0, "message", "", "data", Json.obj("is_del", 1));
    }

    private JsonObject dynamic(String gid, String feedId) {
        for (JsonObject dynamic : store.table("crm_dynamics")) {
            if (gid.equals(Json.str(dynamic, "gid")) && feedId.equals(Json.str(dynamic, "feed_id"))) {
                return dynamic;
            }
        }
        return null;
    }

    /** A stored comment as the app's feed reads it. */
    private JsonObject comment(JsonObject comment, JsonObject dynamic, JsonObject caller) {
        JsonObject by = store.user(Json.str(comment, "user_id"));
        return Json.obj("comment_id", Json.str(comment, "comment_id"), "feed_id", Json.str(comment, "feed_id"),
                "gid", Json.str(dynamic, "gid"), "parent_id", Json.str(comment, "parent_id"),
                "content", Json.str(comment, "content"), "user_ptime", comment.get("user_ptime").getAsLong(),
                "user_id", Json.str(comment, "user_id"), "user_name", by == null ? "" : Json.str(by, "user_name"),
                "is_member", 1, "comment_del", Json.str(comment, "user_id").equals(Json.str(caller, "user_id")) ? 1 : 0);
    }

    /** A stored dynamic as the app's feed reads it, with its comments. */
    private JsonObject feed(JsonObject dynamic, JsonObject caller) {
        JsonObject author = store.user(Json.str(dynamic, "user_id"));
        boolean mine = Json.str(dynamic, "user_id").equals(Json.str(caller, "user_id"));
        JsonArray comments = new JsonArray();
        for (JsonObject comment : store.table("crm_comments")) {
            if (Json.str(comment, "feed_id").equals(Json.str(dynamic, "feed_id"))) {
                comments.add(comment(comment, dynamic, caller));
            }
        }
        JsonObject feed = Json.obj("feed_id", Json.str(dynamic, "feed_id"), "gid", Json.str(dynamic, "gid"),
                "user_id", Json.str(dynamic, "user_id"), "user_name", author == null ? "" : Json.str(author, "user_name"),
                "is_member", 1, "user_ptime", dynamic.get("user_ptime").getAsLong(), "type", 0,
                "content", Json.str(dynamic, "content"), "feed_del", mine ? 1 : 0, "state", 1,
                "comment_list", Json.obj("count", comments.size(), "data", comments), "support_uids", new JsonArray());
        if (!Json.str(dynamic, "address").isEmpty()) {
            feed.add("location", Json.obj("address", Json.str(dynamic, "address"), "address_info", Json.str(dynamic, "address_info")));
        }
        JsonObject customer = customer(Json.str(dynamic, "gid"), Json.str(dynamic, "customer_id"));
        if (customer != null) {
            feed.add("customer_info", Json.obj("customer_id", Json.str(customer, "customer_id"), "name", Json.str(customer, "name"),
                    "company_id", Json.str(customer, "company_id"), "company_name", Json.str(customer, "c_name"), "is_del", 0));
        }
        return feed;
    }

    private JsonObject customer(String gid, String cid) {
        for (JsonObject customer : store.table("crm_customers")) {
            if (gid.equals(Json.str(customer, "gid")) && cid.equals(Json.str(customer, "customer_id"))) {
                return customer;
            }
        }
        return null;
    }

    /** A stored customer as the app's customer card reads it. */
    private JsonObject card(JsonObject customer, JsonObject caller) {
        String name = Json.str(customer, "name");
        String first = name.isEmpty() ? "#" : name.substring(0, 1).toUpperCase(Locale.ROOT);
        JsonObject uploader = store.user(Json.str(customer, "upload_uid"));
        boolean starred = store.table("crm_stars").stream().anyMatch(s -> Json.str(s, "user_id").equals(Json.str(caller, "user_id"))
                && Json.str(s, "customer_id").equals(Json.str(customer, "customer_id")));
        JsonObject card = Json.obj("customer_id", Json.str(customer, "customer_id"), "gid", Json.str(customer, "gid"),
                "name", name, "remark", Json.str(customer, "remark"), "company_id", Json.str(customer, "company_id"),
                "c_name", Json.str(customer, "c_name"), "char_sort", first.matches("[A-Z]") ? first : "#",
                "birthday", Json.str(customer, "birthday"), "calendar", Json.str(customer, "calendar"),
                "upload_name", uploader == null ? "" : Json.str(uploader, "user_name"),
                "upload_time", Json.str(customer, "upload_time"), "is_edit", 1, "is_del", 1, "is_fav", starred ? 1 : 0);
        for (String field : LIST_FIELDS) {
            JsonArray items = new JsonArray();
            if (customer.has(field)) {
                for (JsonElement item : customer.getAsJsonArray(field)) {
                    JsonObject entry = item.getAsJsonObject().deepCopy();
                    entry.addProperty("type", labelType(field, Json.str(entry, "label")));
                    items.add(entry);
                }
            }
            card.add(field, items);
        }
        return card;
    }

    private int labelType(String field, String label) {
        String kind = field.equals("tel") ? "tel" : field.equals("nemail") ? "email" : field.equals("naddress") ? "address" : "";
        for (JsonObject entry : store.table("crm_labels")) {
            if (kind.equals(Json.str(entry, "kind")) && label.equals(Json.str(entry, "label"))) {
                return entry.get("type").getAsInt();
            }
        }
        return 0;
    }

    private static JsonArray parseArray(String text) {
        try {
            return JsonParser.parseString(text).getAsJsonArray();
        } catch (RuntimeException e) {
            return new JsonArray();
        }
    }
}
