/*
 * Loads the circles available for one operator. The operator id fixed at construction goes into a
 * ListCirclesRequest, which is sent through the recharge service taken from the application
 * component. A response counts as empty only when it is null.
 */
package com.ralnotec.recharge.presenter;

import com.torverio.recharge.proto.messages.v1.ListCirclesRequest;
import com.torverio.recharge.proto.messages.v1.ListCirclesResposne;
import com.ralnotec.recharge.RechargeApplication;
import com.ralnotec.recharge.contract.SelectCircleContract;
import com.ralnotec.recharge.grpc.rpc.IRechargeService;

import j.d.n_2;

public class SelectCirclePresenter extends SelectCircleContract.Presenter {


    private static final String TAG = "SelectCirclePresenter";
    private int id;
    private IRechargeService iRechargeService;

    public SelectCirclePresenter(int operatorId){
        this.iRechargeService = RechargeApplication.getInstance().getComponent().getRechargeService();
        this.id = operatorId;
    }

    @Override
    public n_2<ListCirclesResposne> loadFromServer() {
        ListCirclesRequest circlesRequest =
          ListCirclesRequest.newBuilder().setOperatorId(id).build();
        return iRechargeService.fetchListCircle(circlesRequest);
    }

    @Override
    public boolean isNoContent(ListCirclesResposne listCirclesResposne) {
        // A non-null response that lists no circles still counts as content.
        return listCirclesResposne == null ;
    }
}
