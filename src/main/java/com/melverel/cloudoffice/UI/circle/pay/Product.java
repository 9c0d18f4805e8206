package com.melverel.cloudoffice.UI.circle.pay;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 购买商品、服务
 */
public class Product {

    /**
     * 商品编号
     */
    private String code;

    /**
     * 商品名称
     */
    private String name;

    /**
     * 带单位的价格
     */
    private String money;

    private String price;

    /**
     * 商品描述
     */
    private String desc;

    /**
     * 商品容量
     */
    private String space;

    /**
     * 商品原价
     */
    private String priceOrig;

    /**
     * Throws rather than returning an empty product, so a null element in a package array fails
     * the whole list parse. Every field uses optString, so a missing key yields an empty string,
     * never null.
     */
    public Product(JSONObject json) throws JSONException {

        if (json == null) {
            throw new JSONException("produc json is null!");
        }

        // The product code is read from the short key "c", not "code".
        code = json.optString("c");
        name = json.optString("name");
        money = json.optString("money");
        price = json.optString("price");
        desc = json.optString("desc");
        space = json.optString("space");
        priceOrig = json.optString("price_orig");
    }

    /**
     * A null array gives an empty, mutable list, never null. A non-object element makes
     * getJSONObject throw, and no partial list is returned.
     */
    public static List<Product> parseList(JSONArray jsonArray) throws JSONException {
        List<Product> productList = new ArrayList<>();
        if (jsonArray == null)
            return productList;
        int size = jsonArray.length();
        JSONObject json;
        for (int i = 0; i < size; i++) {
            json = jsonArray.getJSONObject(i);
            Product product = new Product(json);
            productList.add(product);
        }
        return productList;
    }

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public String getPrice() {
        return price;
    }

    public String getDesc() {
        return desc;
    }
}
