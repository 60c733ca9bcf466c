/*
 * Loads the operators for one sub-category and country. Both values are captured at construction
 * and placed into a ListOperatorsRequest, which is sent through the recharge service taken from
 * the application component.
 */
package com.ralnotec.recharge.presenter;

import com.torverio.recharge.proto.messages.v1.ListOperatorsRequest;
import com.torverio.recharge.proto.messages.v1.ListOperatorsResposne;
import com.ralnotec.recharge.RechargeApplication;
import com.ralnotec.recharge.contract.SelectOperatorContract;
import com.ralnotec.recharge.grpc.rpc.IRechargeService;

import j.d.n_2;

public class SelectOperatorPresenter extends SelectOperatorContract.Presenter {
    private static final String TAG = "SelectOperatorPresenter";
    private IRechargeService iRechargeService;
    private int category;
    private int countryCode;


    public SelectOperatorPresenter(int category, int countryCode) {
        this.iRechargeService = RechargeApplication.getInstance().getComponent().getRechargeService();
        this.category = category;
        this.countryCode = countryCode;
    }

    @Override
    public n_2<ListOperatorsResposne> loadFromServer() {
        // The constructor's category argument fills the request's sub-category id field.
        ListOperatorsRequest operatorsRequest =
                ListOperatorsRequest.newBuilder().setCountryCode4(countryCode).setSubcategoryId3(category).build();
        return iRechargeService.fetchListOperator(operatorsRequest);
    }

    @Override
    public boolean isNoContent(ListOperatorsResposne listOperatorsResposne) {
        return listOperatorsResposne == null ;
    }
}
