package com.melverel.cloudoffice.UI.circle.pay;

import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.R;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 商品列表
 */
public class ProductList extends PayBaseModel {

    /**
     * 商品总数
     */
    private int productCount;


    /**
     * 商品列表
     */
    private List<Product> products;

    /**
     * 套餐
     */
    Product selectedProduct;

    /**
     * 页面url
     */
    private String url;

    /**
     * 套餐编码
     */
    private String payTitle;

    public ProductList() {
    }

    /**
     * Unlike the no-arg constructor, a parsed list is always marked selected and retitled.
     * products stays null when "packages" is absent.
     */
    public ProductList(JSONObject json) throws JSONException {
        if (json == null) {
            throw new JSONException("product list json is null!");
        }

        if (json.has("packages")) {
            products = Product.parseList(json.getJSONArray("packages"));
        }
        if (json.has("url")) {
            url = json.getString("url");
        }

        // productCount caches the size at parse time; getProduct bounds-checks against it, so
        // changing products afterwards without updating it skews lookups.
        if (products != null) {
            productCount = products.size();
        }
        setSelected(true);
        setTitle(YYWCloudOfficeApplication.getInstance().getString(R.string.c3c));
    }

    /**
     * Returns null for a negative or out-of-range position, or when no packages were parsed.
     */
    public Product getProduct(int position) {
        if (products == null)
            return null;
        if (position >= 0 && position < productCount) {
            return products.get(position);
        }
        return null;
    }

    /**
     * The pay title is derived from the chosen product's code, so product must not be null.
     */
    public void setSelectedProduct(Product product) {
        this.selectedProduct = product;
        setPayTitle(product.getCode());
    }

    /**
     * Any response whose state is not the string "true" (case-insensitive), or which has no
     * "data", yields an empty default list rather than an error. Malformed JSON still throws.
     */
    public static ProductList parse(String html) throws JSONException {
        ProductList productList = new ProductList();
        JSONObject json = new JSONObject(html);
        boolean state = false;
        if (json.has("state")) {
            state = Boolean.parseBoolean(json.getString("state"));
            if (state && json.has("data")) {
                return new ProductList(json.getJSONObject("data"));
            }
        }
        return productList;
    }


    /**
     * Leaves productCount and selectedProduct untouched.
     */
    public void clear() {
        if (products != null) {
            products.clear();
            products = null;
        }
        url = null;
        payTitle = null;
    }


    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getPayTitle() {
        return payTitle;
    }

    public void setPayTitle(String payTitle) {
        this.payTitle = payTitle;
    }
}
