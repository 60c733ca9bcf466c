package com.torbetra.commonservice.server;

import com.torbetra.commonservice.proto.messages.AllTransactionRequest;
import com.torbetra.commonservice.proto.messages.CouponData;
import com.torbetra.commonservice.proto.messages.CouponGroup;
import com.torbetra.commonservice.proto.messages.ListCouponsRequest;
import com.torbetra.commonservice.proto.messages.Transaction;
import com.torbetra.masterdata.proto.GetHolidayCalendarRequest;
import com.torverio.server.ProtoServer;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Nuclei SDK's common back end (gRPC com.torverio.commonservice.v1.CommonService) on localhost: it
 * holds coupon groups per category and the user's transactions, lists the coupons of a category (a group of
 * category 0 is offered everywhere) and pages a category's transactions (category 0: all), newest first. Also the
 * master-data service's holiday calendar (com.torverio.masterdata.v1.TorbetraMasterdataService): the holidays it holds
 * for the request's country, by start date.
 */
public final class CommonServer extends ProtoServer {
    private static final String SERVICE = "com.torverio.commonservice.v1.CommonService";

    private final List<int[]> groupCategories = new ArrayList<>();
    private final List<CouponGroup.Builder> groups = new ArrayList<>();
    private final List<Transaction> transactions = new ArrayList<>();
    private final List<String[]> holidays = new ArrayList<>();

    public CommonServer() {
        unary(SERVICE, "ListAllCoupons", ListCouponsRequest.getDefaultInstance(), this::coupons);
        unary(SERVICE, "GetAllTransaction", AllTransactionRequest.getDefaultInstance(), this::transactions);
        unary("com.torverio.masterdata.v1.TorbetraMasterdataService", "GetHolidayCalendar",
                GetHolidayCalendarRequest.getDefaultInstance(), this::holidays);
    }

    /** Holds a holiday of the country (its dialling code, e.g. "91"): name, first and last day (yyyy-MM-dd). */
    public synchronized CommonServer holiday(String countryCode, String name, String startDate, String endDate) {
        holidays.add(new String[] {countryCode, name, startDate, endDate});
        holidays.sort((a, b) -> a[2].compareTo(b[2]));
        return this;
    }

    /** Holds a group of coupons for the category: each coupon its code, name, description and terms. */
    public synchronized CommonServer couponGroup(int categoryId, String name, String[]... coupons) {
        CouponGroup.Builder group = CouponGroup.newBuilder().setGroupName(name);
        for (String[] c : coupons) {
            group.addCouponData(CouponData.newBuilder().setCouponCode(c[0]).putCouponInfo("name", c[1])
                    .putCouponInfo("description", c[2]).putCouponInfo("termsAndConditions", c[3]));
        }
        groupCategories.add(new int[] {categoryId});
        groups.add(group);
        return this;
    }

    /** Holds a transaction of the user: what it bought (title), its state, amount and when (milliseconds). */
    public synchronized CommonServer transaction(String orderId, int categoryId, String title, String state, String amount, long updatedAt) {
        transactions.add(0, Transaction.newBuilder().setOrderId(orderId).setCategoryId(categoryId).setState(state)
                .setCurrency("₹").setAmount(amount).setUpdatedAt(String.valueOf(updatedAt))
                .putCategoryData("title", title).build());
        return this;
    }

    // ListAllCoupons: the groups of the request's category and those offered everywhere, in one group per name.
    private W coupons(ListCouponsRequest r) {
        W out = new W();
        for (int i = 0; i < groups.size(); i++) {
            int category = groupCategories.get(i)[0];
            if (category == 0 || category == r.getCategoryId()) out.b(1, groups.get(i).build().toByteArray());
        }
        return out.m(2, status(true, ""));
    }

    // GetAllTransaction: the category's transactions (legacy ones are none here), page by page.
    private W transactions(AllTransactionRequest r) {
        List<Transaction> found = new ArrayList<>();
        for (Transaction t : transactions) {
            if (!r.getLegacyUser() && (r.getCategoryId() == 0 || t.getCategoryId() == r.getCategoryId())) found.add(t);
        }
        int limit = r.getLimit() > 0 ? r.getLimit() : 10;
        W out = new W();
        for (int i = r.getPage() * limit; i < Math.min(found.size(), (r.getPage() + 1) * limit); i++) {
            out.b(1, found.get(i).toByteArray());
        }
        return out.f32(2, found.size()).m(3, status(true, "")).f32(4, 0);
    }

    // GetHolidayCalendar: the country's holidays (HolidayCalendar: id 1, name 2, start 4, end 5, country 6).
    private W holidays(GetHolidayCalendarRequest r) {
        W out = new W().m(1, status(true, ""));
        for (int i = 0; i < holidays.size(); i++) {
            String[] h = holidays.get(i);
            if (h[0].equals(r.getCountryCode())) {
                out.m(2, new W().i(1, i + 1).s(2, h[1]).s(4, h[2]).s(5, h[3]).s(6, h[0]));
            }
        }
        return out;
    }
}
