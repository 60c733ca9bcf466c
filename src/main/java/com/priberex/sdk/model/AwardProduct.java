/*
 * Models a redeemable award product that Gson can map and Realm can store, and that can also be
 * built by hand from a JsonObject. fromJson reads each known key, skips keys that are absent or
 * JSON null, and passes the values through the update methods, which forward to the matching
 * setters. Extra data is turned into a list of key/value entries wrapped in ExtraData. Fields that
 * are not set keep their null default, so every getter may return null.
 */
package com.priberex.sdk.model;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmList;
import io.realm.RealmObject;

import java.util.Map;

public class AwardProduct extends RealmObject {

    public AwardProduct() {

    }

    /**
     * The ids are boxed Integers and the prices boxed Doubles, so an absent value stays null
     * instead of reading as zero.
     */
    @Expose
    @SerializedName(value = "id")
    private Integer id;
    @Expose
    @SerializedName(value = "product")
    private Integer product;
    @Expose
    @SerializedName(value = "product_name")
    private String productName;
    @Expose
    @SerializedName(value = "award_price")
    private Double awardPrice;
    @Expose
    @SerializedName(value = "product_cost")
    private Double productCost;
    @Expose
    @SerializedName(value = "product_currency_id")
    private String productCurrencyId;
    @Expose
    @SerializedName(value = "product_currency_name")
    private String productCurrencyName;
    @SerializedName(value = "product_extra_data")
    private ExtraData productExtraData;

    public Integer getId() {
        return id;
    }

    public Integer getProduct() {
        return product;
    }

    public String getProductName() {
        return productName;
    }

    public Double getAwardPrice() {
        return awardPrice;
    }

    public Double getProductCost() {
        return productCost;
    }

    public String getProductCurrencyId() {
        return productCurrencyId;
    }

    public String getProductCurrencyName() {
        return productCurrencyName;
    }

    public ExtraData getProductExtraData() {
        return productExtraData;
    }

    /**
     * Returns the same object as getProductExtraData, with no copying or conversion.
     */
    public ExtraData getProductExtraDataRecord() {
        return getProductExtraData();
    }

    /**
     * Each update method only forwards to its setter. On a Realm-managed instance the call must
     * run inside a write transaction, as with any managed write.
     */
    public void updateId(Integer id) {
        setId(id);
    }

    public void updateProduct(Integer product) {
        setProduct(product);
    }


    public void updateAwardPrice(Double awardPrice) {
        setAwardPrice(awardPrice);
    }

    public void updateProductName(String productName) {
        setProductName(productName);
    }

    public void updateProductCost(Double productCost) {
        setProductCost(productCost);
    }

    public void updateProductCurrencyId(String productCurrencyId) {
        setProductCurrencyId(productCurrencyId);
    }

    public void updateProductCurrencyName(String productCurrencyName) {
        setProductCurrencyName(productCurrencyName);
    }

    public void updateProductExtraData(ExtraData productExtraData) {
        setProductExtraData(productExtraData);
    }

    // Builds a product from JSON; missing or null fields are left unset.
    static AwardProduct fromJson(JsonObject create) {

        // The new product is unmanaged, so it can be filled without a transaction until it is
        // copied into a Realm.
        AwardProduct newAwardProduct = new AwardProduct();
        // Both checks are needed: get returns Java null for an absent key, while isJsonNull
        // catches an explicit JSON null. A value of the wrong type, such as a non-numeric string
        // for id, makes getAsInt throw.
        if (create.get("id") != null && !create.get("id").isJsonNull())
            newAwardProduct.updateId(create.get("id").getAsInt());

        if (create.get("product") != null && !create.get("product").isJsonNull())
            newAwardProduct.updateProduct(create.get("product").getAsInt());

        if (create.get("product_name") != null && !create.get("product_name").isJsonNull())
            newAwardProduct.updateProductName(create.get("product_name").getAsString());

        // getAsDouble accepts both numbers and numeric strings, so an award_price of 12 or "12"
        // gives 12.0 either way.
        if (create.get("award_price") != null && !create.get("award_price").isJsonNull())
            newAwardProduct.updateAwardPrice(create.get("award_price").getAsDouble());

        if (create.get("product_cost") != null && !create.get("product_cost").isJsonNull())
            newAwardProduct.updateProductCost(create.get("product_cost").getAsDouble());

        if (create.get("product_currency_id") != null && !create.get("product_currency_id").isJsonNull())
            newAwardProduct.updateProductCurrencyId(create.get("product_currency_id").getAsString());

        if (create.get("product_currency_name") != null && !create.get("product_currency_name").isJsonNull())
            newAwardProduct.updateProductCurrencyName(create.get("product_currency_name").getAsString());


        if (create.get("product_extra_data") != null && !create.get("product_extra_data").isJsonNull()) {
            // product_extra_data must be a JSON object, because any other non-null type makes
            // getAsJsonObject throw.
            JsonObject productExtraData = create.get("product_extra_data").getAsJsonObject();
            RealmList<ExtraDataEntry> productExtraDataEntires = new RealmList<>();
            for (Map.Entry<String, JsonElement> entry : productExtraData.entrySet()) {
                String key = entry.getKey().toString();
                String value;
                // Null entries are dropped rather than stored, so {"color":"red","size":null}
                // yields a single entry, color=red.
                if (entry.getValue().isJsonNull())
                    continue;

                // getAsString turns numbers and booleans into text, so {"qty":3} is stored as "3".
                // A nested object as the value throws.
                value = entry.getValue().getAsString();
                productExtraDataEntires.add(new ExtraDataEntry(key, value));
            }
            // An empty JSON object still produces an ExtraData with no entries, while an absent
            // key leaves the field null.
            newAwardProduct.updateProductExtraData(new ExtraData(productExtraDataEntires));
        }
        return newAwardProduct;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setProduct(Integer product) {
        this.product = product;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setAwardPrice(Double awardPrice) {
        this.awardPrice = awardPrice;
    }

    public void setProductCost(Double productCost) {
        this.productCost = productCost;
    }

    public void setProductCurrencyId(String productCurrencyId) {
        this.productCurrencyId = productCurrencyId;
    }

    public void setProductCurrencyName(String productCurrencyName) {
        this.productCurrencyName = productCurrencyName;
    }

    public void setProductExtraData(ExtraData productExtraData) {
        this.productExtraData = productExtraData;
    }
}
