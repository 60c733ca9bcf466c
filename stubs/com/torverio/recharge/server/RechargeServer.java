package com.torverio.recharge.server;

import com.torverio.recharge.proto.messages.v1.GetBillRequest;
import com.torverio.recharge.proto.messages.v1.ListCirclesRequest;
import com.torverio.recharge.proto.messages.v1.ListOperatorsRequest;
import com.torverio.server.ProtoServer;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Stand-in for the recharge back end (gRPC service com.torverio.recharge.v1.RechargeClientService) on localhost:
 * it holds the operators of each country and recharge sub-category with the circles they serve, and the bills due
 * on post-paid numbers; it lists operators and circles and fetches a number's bill from them.
 */
public final class RechargeServer extends ProtoServer {

    public static final class Operator {
        final int id, countryCode, subcategory;
        final String name;
        final boolean billFetch;
        final List<String> circles = new ArrayList<>();

        /** circles: the names of the circles it serves, numbered from 1 in this order. */
        public Operator(int id, String name, int countryCode, int subcategory, boolean billFetch, String... circles) {
            this.id = id; this.name = name; this.countryCode = countryCode; this.subcategory = subcategory;
            this.billFetch = billFetch;
            for (String c : circles) this.circles.add(c);
        }
    }

    private final Map<Integer, Operator> operators = new LinkedHashMap<>();
    /** operator id + ":" + number -> amount due */
    private final Map<String, Double> bills = new LinkedHashMap<>();

    public RechargeServer(Operator... held) {
        for (Operator o : held) operators.put(o.id, o);
        String svc = "com.torverio.recharge.v1.RechargeClientService";
        unary(svc, "ListOperators", ListOperatorsRequest.getDefaultInstance(), this::listOperators);
        unary(svc, "ListCircles", ListCirclesRequest.getDefaultInstance(), this::listCircles);
        unary(svc, "GetBill", GetBillRequest.getDefaultInstance(), this::getBill);
    }

    /** Holds a bill due on a post-paid number of the operator. */
    public RechargeServer bill(int operatorId, String number, double amount) {
        bills.put(operatorId + ":" + number, amount);
        return this;
    }

    // ListOperators: operators of the country and sub-category, with whether a bill is fetched before paying.
    private W listOperators(ListOperatorsRequest r) {
        W out = new W();
        for (Operator o : operators.values()) {
            if (o.countryCode == r.getCountryCode4() && o.subcategory == r.getSubcategoryId3()) {
                out.m(1, new W().i(1, o.id).s(2, o.name).z(4, true).z(6, true).z(8, o.billFetch));
            }
        }
        return out.m(2, status(true, ""));
    }

    // ListCircles: the circles that the operator serves.
    private W listCircles(ListCirclesRequest r) {
        Operator o = operators.get(r.getOperatorId());
        W out = new W();
        if (o != null) {
            for (int i = 0; i < o.circles.size(); i++) out.m(1, new W().i(1, i + 1).s(2, o.circles.get(i)));
        }
        return out;
    }

    // GetBill: the amount due on the number for a bill-fetch operator of the sub-category.
    private W getBill(GetBillRequest r) {
        Operator o = operators.get(r.getOperator2());
        if (o == null || !o.billFetch || o.subcategory != r.getSubcategoryId2()) {
            return new W().s(1, "Bill fetch is not offered for this operator").m(5, status(false, ""));
        }
        Double due = bills.get(o.id + ":" + r.getMobileNumber2());
        if (due == null) return new W().s(1, "No bill is due on " + r.getMobileNumber2()).m(5, status(false, ""));
        return new W().s(1, String.format(Locale.US, "%s bill due: %.2f", o.name, due)).d(2, due).z(3, false)
                .m(5, status(true, ""));
    }
}
