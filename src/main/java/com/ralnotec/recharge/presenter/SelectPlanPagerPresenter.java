/*
 * Loads operator plans for one sub-category, operator, circle and currency through the REST
 * recharge API, not the recharge service that the other selection presenters use. A missing or
 * empty plan list is treated as no content.
 */
package com.ralnotec.recharge.presenter;

import com.ralnotec.recharge.RechargeApplication;
import com.ralnotec.recharge.contract.SelectPlanPagerContract;
import com.ralnotec.recharge.model.OperatorPlans;
import com.ralnotec.sdk.dagger.module.NetworkModule;
import com.ralnotec.sdk.user.UserManager;

import j.d.Observable;

public class SelectPlanPagerPresenter extends SelectPlanPagerContract.Presenter {
    private static final String TAG = "SelectPlanPagerPresenter";
    private int subCategoryId;
    private int operatorId;
    private int circleId;
    private String userCurrency;
    private String token;

    public SelectPlanPagerPresenter(int subCategoryId, int operatorId, int circleId, String userCurrency) {
        this.subCategoryId = subCategoryId;
        this.operatorId = operatorId;
        this.circleId = circleId;
        this.userCurrency = userCurrency;
        // The bearer token is read once here, so plan requests keep using the token that was
        // current when the presenter was built.
        this.token = "Bearer " + UserManager.getInstance().getAuthToken();
    }

    @Override
    public j.d.n_2<OperatorPlans> loadFromServer() {
        return RechargeApplication.getInstance().getComponent().getRechargeApi()
                .fetchPlans(subCategoryId,operatorId,circleId,userCurrency,token)
                .compose(NetworkModule.common());
    }

    @Override
    public boolean isNoContent(OperatorPlans operatorPlans) {
        return operatorPlans == null || operatorPlans.operatorPlanList.size() == 0 ;
    }
}
