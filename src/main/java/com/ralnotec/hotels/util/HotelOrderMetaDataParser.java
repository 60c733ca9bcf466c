/*
 * Flattens order responses into the hotel model objects. In each ItemAttribute, the "text" entry
 * of the key map is the label and the "text" entry of the value map is the value. Booking info and
 * the cancellation note come from the category attributes. Pricing rows come from the title, then
 * the payment attributes, then the wallet attributes, in that order. Refund rows come from the
 * title plus the refund detail list of a separate order-state response.
 */
package com.ralnotec.hotels.util;

import com.torbetra.commonservice.proto.messages.ItemAttribute;
import com.torbetra.commonservice.proto.messages.OrderMetadataResponse;
import com.torbetra.commonservice.proto.messages.OrderStateResponse;
import com.ralnotec.hotels.model.GetOrderMetaDataGeneralInfo;
import com.ralnotec.hotels.model.GetOrderMetaDataPolicyInfo;
import com.ralnotec.hotels.model.GetOrderMetaDataPricingInfo;
import com.ralnotec.sdk.vitallibs.utils.BasicUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class HotelOrderMetaDataParser {

    public HotelOrderMetaDataParser() {

    }

    /**
     * Matches each lowercased label against a fixed set of cases and ignores labels that do not
     * match. When a label repeats, the later attribute wins. Both "sold by: " and
     * "partnerimageurl" set the partner image URL, so the later of the two decides. An attribute
     * whose key map has no "text" entry throws NullPointerException at requireNonNull.
     */
    public static GetOrderMetaDataGeneralInfo getBookingInfo(OrderMetadataResponse metaDataResponse) {
        final GetOrderMetaDataGeneralInfo data = new GetOrderMetaDataGeneralInfo();
        List<ItemAttribute> bookingInfoList = metaDataResponse.getCategoryData().getCategoryAttributesList();
        for (ItemAttribute temp : bookingInfoList) {
            String key = temp.getKeyMapMap().get("text");
            Objects.requireNonNull(key);
            switch (key.toLowerCase()) {
                case "stay period":
                    data.setStayPeriod(temp.getValueMapMap().get("text"));
                    break;
                case "booking id":
                    data.setBookingId(temp.getValueMapMap().get("text"));
                    break;
                case "room info":
                    data.setRoomInfo(temp.getValueMapMap().get("text"));
                    break;
                case "operatorimageurl":
                    data.setHotelImage(temp.getValueMapMap().get("text"));
                    break;
                case "sold by: ":
                    data.setPartnerImageUrl(temp.getValueMapMap().get("text"));
                    break;
                case "hotel":
                    data.setHotelName(temp.getValueMapMap().get("text"));
                    break;
                case "partnerimageurl":
                    data.setPartnerImageUrl(temp.getValueMapMap().get("text"));
                    break;
            }
        }
        return data;
    }

    /**
     * Returns the value of the last attribute labelled "cancellation_notes", compared
     * case-insensitively, or "" when there is none. An attribute with no "text" label throws
     * NullPointerException at equalsIgnoreCase.
     */
    public static String getCancellationPolicyNote(OrderMetadataResponse metaDataResponse) {
        List<ItemAttribute> bookingInfoList = metaDataResponse.getCategoryData().getCategoryAttributesList();
        String cancellationPolicyNote = "";
        for (ItemAttribute temp : bookingInfoList) {
            String key = temp.getKeyMapMap().get("text");
            if (key.equalsIgnoreCase("cancellation_notes")) {
                cancellationPolicyNote = temp.getValueMapMap().get("text");
            }
        }
        return cancellationPolicyNote;
    }

    public static GetOrderMetaDataPolicyInfo getOrderMetaDataPolicyInfo(OrderMetadataResponse metaDataResponse) {
        final GetOrderMetaDataPolicyInfo data = new GetOrderMetaDataPolicyInfo();

        return data;
    }

    /**
     * The first row is always the response title, with the total price as its value. For example,
     * two payment attributes and one wallet attribute give four rows: the title, the two payment
     * rows in list order, then the wallet row. Values are copied as-is, even when null.
     */
    public static List<GetOrderMetaDataPricingInfo> getOrderMetaDataPricingInfo(OrderMetadataResponse metaDataResponse) {
        List<GetOrderMetaDataPricingInfo> dataItems = new ArrayList<>();
        GetOrderMetaDataPricingInfo data = new GetOrderMetaDataPricingInfo();
        data.setTotalPrice(metaDataResponse.getTitle().getValueMapMap().get("text"));
        data.setTitle(metaDataResponse.getTitle().getKeyMapMap().get("text"));
        dataItems.add(data);
        List<ItemAttribute> paymentAttributesList = metaDataResponse.getPaymentData().getPaymentAttributesList();
        for (ItemAttribute temp : paymentAttributesList) {
            data = new GetOrderMetaDataPricingInfo();
            data.setTotalPrice(temp.getValueMapMap().get("text"));
            data.setTitle(temp.getKeyMapMap().get("text"));
            dataItems.add(data);
        }
        List<ItemAttribute> walletAttributesList = metaDataResponse.getWalletData().getWalletAttributesList();
        for (ItemAttribute temp : walletAttributesList) {
            data = new GetOrderMetaDataPricingInfo();
            data.setTotalPrice(temp.getValueMapMap().get("text"));
            data.setTitle(temp.getKeyMapMap().get("text"));
            dataItems.add(data);
        }

        return dataItems;
    }

    /**
     * A null metaDataResponse only drops the title row. responseBody must not be null. Refund rows
     * missing either the label or the value are skipped. For example, three refund details with
     * one empty value, plus a title, give three rows.
     */
    public static List<GetOrderMetaDataPricingInfo> getOrderMetaDataRefundInfo(OrderMetadataResponse metaDataResponse, OrderStateResponse responseBody) {
        List<GetOrderMetaDataPricingInfo> dataItems = new ArrayList<>();
        GetOrderMetaDataPricingInfo data = new GetOrderMetaDataPricingInfo();
        if (metaDataResponse != null) {
            data.setTotalPrice(metaDataResponse.getTitle().getValueMapMap().get("text"));
            data.setTitle(metaDataResponse.getTitle().getKeyMapMap().get("text"));
            dataItems.add(data);
        }

        List<ItemAttribute> detailsAttributesList = responseBody.getRefundData().getRefundDetailDataList();
        for (ItemAttribute temp : detailsAttributesList) {
            data = new GetOrderMetaDataPricingInfo();
            if (!BasicUtils.isNullOrEmpty(temp.getValueMapMap().get("text"))
                    && !BasicUtils.isNullOrEmpty(temp.getKeyMapMap().get("text"))) {
                data.setTotalPrice(temp.getValueMapMap().get("text"));
                data.setTitle(temp.getKeyMapMap().get("text"));
                dataItems.add(data);
            }
        }
        return dataItems;
    }
}
