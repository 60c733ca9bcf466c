/*
 * Pairs the view and presenter types for the category tabs screen, both typed on
 * CategoryListResponse so data moves from presenter to view as that message.
 */
package com.ralnotec.sdk.base.mytransaction.grpc;

import com.torbetra.commonservice.proto.messages.CategoryListResponse;
import com.ralnotec.archbase.base.MvpLceIdView;
import com.ralnotec.archbase.base.MvpLcePresenter;

public interface TransactionHistoryPresenterContract {
    interface View extends MvpLceIdView<CategoryListResponse> {
    }

    abstract class Presenter extends MvpLcePresenter<View, CategoryListResponse> {

    }
}
