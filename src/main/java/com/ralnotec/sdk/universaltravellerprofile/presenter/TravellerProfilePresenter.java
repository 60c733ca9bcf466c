/*
 * Runs add, edit and delete of traveller profiles against IUserService and reports each outcome to
 * the attached TravellerProfileView. Each request subscribes to a service stream, keeps the
 * subscription in subscriptions and routes results to a handler that checks the response code.
 * SUCCESS goes to the view's success callback, any other code goes to its fail callback with the
 * code name and message, and stream errors go to a generic failure; for add and edit, a response
 * with no status does too. getAddEditRequestModel turns form values into a profile builder.
 * userService must be injected before any request method is called.
 */
package com.ralnotec.sdk.universaltravellerprofile.presenter;

import android.text.TextUtils;

import com.torverio.proto.message.ResponseCode;
import com.torverio.proto.message.ResponseStatus;
import com.torverio.userservices.proto.messages.DeleteTravellerProfileRequest;
import com.torverio.userservices.proto.messages.Salutation;
import com.torverio.userservices.proto.messages.TravellerIdentity;
import com.torverio.userservices.proto.messages.TravellerIdentityRequest;
import com.torverio.userservices.proto.messages.TravellerProfile;
import com.torverio.userservices.proto.messages.TravellerProfileResponse;
import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter;
import com.ralnotec.sdk.grpc.commonservices.user_service.IUserService;
import com.ralnotec.sdk.universaltravellerprofile.controllers.UniversalAddEditTravellerDialog;
import com.ralnotec.sdk.universaltravellerprofile.model.SubmitValidationModel;
import com.ralnotec.sdk.universaltravellerprofile.presenter.views.TravellerProfileView;
import com.ralnotec.sdk.utilities.DateTimeUtils;
import com.ralnotec.sdk.utilities.Logger;
import com.ralnotec.sdk.utilities.RxApiUtil;
import com.ralnotec.sdk.utilities.scopes.CommonUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import j.d.s;

import java.util.ArrayList;
import java.util.List;

public class TravellerProfilePresenter extends MvpBasePresenter<TravellerProfileView> {
    /**
     * Log tag passed to Logger when a request fails.
     */
    private static final String TAG = TravellerProfilePresenter.class.getSimpleName();

    /**
     * Holds the subscription each request method starts; each one is handed over through c.
     */
    private j.d.c0.a subscriptions = new j.d.c0.a();
    /**
     * Package-private so the members injector can assign it; it stays null until injection, so a
     * request made before then throws NullPointerException.
     */
    IUserService userService;
    /**
     * Stored only for callers through the getter and setter; no request method reads it.
     */
    private UniversalAddEditTravellerDialog.Builder travellerControllerBuilder;


    /**
     * Sends the profile through addOrUpdateTravellerProfile wrapped by RxApiUtil.build; responses
     * go to handleAddResponse and errors to handleAddError.
     */
    public void addTravellerProfile(TravellerProfile travellerProfile) {
        subscriptions.c(RxApiUtil.build(userService.addOrUpdateTravellerProfile(travellerProfile))
                .subscribe(travellerProfileResponse -> handleAddResponse(travellerProfileResponse),
                        error -> handleAddError(error)));
    }

    /**
     * salutation must exactly match a Salutation constant name, because valueOf throws
     * IllegalArgumentException for an unknown name and NullPointerException for null.
     */
    public TravellerProfile.Builder getAddEditRequestModel(SubmitValidationModel submitValidationModel) {
        TravellerProfile.Builder traveller = TravellerProfile.newBuilder();
        traveller.setSalutation(Salutation.valueOf(submitValidationModel.salutation));
        // firstName and lastName must be non-null, since protobuf string setters reject null.
        traveller.setFirstName(submitValidationModel.firstName);
        traveller.setLastName(submitValidationModel.lastName);
        if (CommonUtil.isNonNull(submitValidationModel.dob)) {
            traveller.setDob(submitValidationModel.dob);
        }
        // Nationality is set only when both the country and its short name are present; otherwise
        // the field keeps the protobuf default.
        if (CommonUtil.isNonNull(submitValidationModel.nation) && CommonUtil.isNonNull(submitValidationModel.nation.shortName))
            traveller.setNationality(submitValidationModel.nation.shortName);
        //passing Dob as YYYY-MM-DD
        traveller.setDob(submitValidationModel.getDobInFormat(DateTimeUtils.TimeFormats.YYYY_MM_DD));
        // A passport identity is added only when both the number and the expiry are non-empty;
        // TextUtils.isEmpty also treats null as empty, so a number with no expiry sends no
        // identity.
        if (!TextUtils.isEmpty(submitValidationModel.passportNum) && !TextUtils.isEmpty(submitValidationModel.passExpDate)) {
            List<TravellerIdentity> travellerDocumentList = new ArrayList<>();
            //passing pass exp date as YYYY-MM-DD
            TravellerIdentity passPortIdentity =
                    CommonUtil.getPassportDocument(submitValidationModel.passportNum, submitValidationModel.getPassExpDateInFormat(DateTimeUtils.TimeFormats.YYYY_MM_DD)
                            , 0);
            travellerDocumentList.add(passPortIdentity);
            traveller.addAllTravellerIdentities(travellerDocumentList);
        }
        // Returns the builder rather than a built message, so the caller can still set fields
        // before build().
        return traveller;
    }

    /**
     * SUCCESS notifies success with the returned profile, any other code notifies failure, and a
     * response with no status is treated as an error. ifViewAttached skips the callback when no
     * view is attached, so that result is dropped.
     */
    private void handleAddResponse(TravellerProfileResponse travellerProfileResponse) {
        if (travellerProfileResponse.hasStatus()) {
            if (travellerProfileResponse.getStatus().getResponseCode().equals(ResponseCode.SUCCESS)) {
                ifViewAttached(view -> notifyAddSuccess(travellerProfileResponse, view));
            } else {
                ifViewAttached(view -> notifyAddFailure(travellerProfileResponse, view));
            }
        } else {
            // A new RuntimeException routes the missing status through logging and the generic
            // failure message.
            handleAddError(new RuntimeException());
        }
    }

    /**
     * Passes the ResponseCode constant's name and the server's message to the view.
     */
    private static void notifyAddFailure(TravellerProfileResponse travellerProfileResponse, TravellerProfileView view) {

        view.onAddFail(travellerProfileResponse.getStatus().getResponseCode().name(),
                travellerProfileResponse.getStatus().getResponseMessage());
    }

    private static void notifyAddSuccess(TravellerProfileResponse travellerProfileResponse, TravellerProfileView view) {
        view.onAddSuccess(travellerProfileResponse.getTravellerProfile());
    }

    /**
     * Logs the throwable under TAG, then shows the generic failure if a view is attached.
     */
    private void handleAddError(Throwable e) {
        Logger.logException(TAG, e);
        ifViewAttached(view -> notifyAddFailureGeneric(view));
    }

    /**
     * An empty code marks failures from a stream error or a response with no status, as opposed to
     * a code reported by the server.
     */
    private static void notifyAddFailureGeneric(TravellerProfileView view) {
        view.onAddFail("", "Something went wrong.");
    }


    /**
     * Saves an edited profile in one step or two. If any identity has id 0, those identities are
     * first sent together through addTravellerIdentity, and that response feeds
     * addOrUpdateWithIdentities, which saves the profile; otherwise the profile is saved directly.
     * Example: identities with ids 5 and 0 send only the id-0 identity in the first call.
     */
    public void updateTravellerProfile(TravellerProfile travellerProfile) {

        TravellerIdentityRequest.Builder travellerIdentityRequest = TravellerIdentityRequest.newBuilder();
        travellerIdentityRequest.setTravellerProfileId(travellerProfile.getId());
        // Becomes true when any id-0 identity is found, which selects the two-step path below;
        // that path still ends in a full profile save.
        boolean onlyIdentityUpdateNeeded=false;
        if(travellerProfile.getTravellerIdentitiesCount()>0)
        {
            for(TravellerIdentity travellerIdentity:travellerProfile.getTravellerIdentitiesList())
            {
                // Only id-0 identities join the request; identities with a nonzero id stay in the
                // profile for the later save.
                if(travellerIdentity.getId()==0)
                {
                    onlyIdentityUpdateNeeded=true;
                    travellerIdentityRequest.addTravellerIdentity(travellerIdentity);
                }
            }
        }
        if(onlyIdentityUpdateNeeded)
        {
            // concatMap runs the profile save only after the identity call emits. Schedulers are
            // set here directly rather than through RxApiUtil.build, and observeOn delivers
            // results to handleEditResponse on the Android main thread.
            subscriptions.c(userService.addTravellerIdentity(travellerIdentityRequest.build()).subscribeOn(j.d.j0.a.b())
                    .concatMap(travellerProfileResponse -> addOrUpdateWithIdentities(travellerProfile,travellerProfileResponse))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(travellerProfileResponse -> handleEditResponse(travellerProfileResponse),
                            error -> handleEditError(error)));
        }
        else {
            // No id-0 identities: a single save wrapped by RxApiUtil.build, handled the same way.
            subscriptions.c(RxApiUtil.build(userService.addOrUpdateTravellerProfile(travellerProfile))
                    .subscribe(travellerProfileResponse -> handleEditResponse(travellerProfileResponse),
                            error -> handleEditError(error)));
        }

    }

    /**
     * Starts from a copy of the submitted profile, appends the identity list from the first
     * response's profile, and returns the save stream that concatMap subscribes to next.
     */
    private s<TravellerProfileResponse> addOrUpdateWithIdentities(TravellerProfile travellerProfile,TravellerProfileResponse travellerProfileResponse) throws Exception {
        TravellerProfile.Builder newProfileBuilder=TravellerProfile.newBuilder(travellerProfile);
        if(travellerProfile.getTravellerIdentitiesCount()>0)
        {
            for (int i=0;i<travellerProfile.getTravellerIdentitiesCount();i++)
            {
                if(travellerProfile.getTravellerIdentities(i).getId()==0)
                {
                    newProfileBuilder.removeTravellerIdentities(i);
                }
            }
        }
        newProfileBuilder.addAllTravellerIdentities(travellerProfileResponse.getTravellerProfile().getTravellerIdentitiesList());
        return userService.addOrUpdateTravellerProfile(newProfileBuilder.build());
    }

    /**
     * Same status rules as handleAddResponse, routed to the edit callbacks.
     */
    private void handleEditResponse(TravellerProfileResponse travellerProfileResponse) {
        if (travellerProfileResponse.hasStatus()) {
            if (travellerProfileResponse.getStatus().getResponseCode().equals(ResponseCode.SUCCESS)) {
                ifViewAttached(view -> notifyEditSuccess(travellerProfileResponse, view));
            } else {
                ifViewAttached(view -> notifyEditFailure(travellerProfileResponse, view));
            }
        } else {
            // A missing status is logged and shown through the generic edit failure.
            handleEditError(new RuntimeException());
        }
    }

    /**
     * Passes the ResponseCode constant's name and the server's message to the view.
     */
    private static void notifyEditFailure(TravellerProfileResponse travellerProfileResponse, TravellerProfileView view) {

        view.onEditFail(travellerProfileResponse.getStatus().getResponseCode().name(),
                travellerProfileResponse.getStatus().getResponseMessage());
    }

    private static void notifyEditSuccess(TravellerProfileResponse travellerProfileResponse, TravellerProfileView view) {
        view.onEditSuccess(travellerProfileResponse.getTravellerProfile());
    }

    /**
     * Logs the throwable under TAG, then shows the generic edit failure if a view is attached.
     */
    private void handleEditError(Throwable e) {
        Logger.logException(TAG, e);
        ifViewAttached(view -> notifyEditFailureGeneric(view));
    }

    private static void notifyEditFailureGeneric(TravellerProfileView view) {
        view.onEditFail("", "Something went wrong.");
    }


    /**
     * Deletes by id. The response is a bare ResponseStatus, so unlike add and edit there is no
     * missing-status branch.
     */
    public void deleteTravellerProfile(int travellerId) {
        DeleteTravellerProfileRequest deleteTravellerProfileRequest = DeleteTravellerProfileRequest.newBuilder()
                .setId(travellerId).build();

        subscriptions.c(RxApiUtil.build(userService.deleteTravellerProfile(deleteTravellerProfileRequest))
                .subscribe(responseStatus -> handleDeleteResponse(responseStatus),
                        error -> handleDeleteError(error)));
    }

    /**
     * SUCCESS passes the status itself to onDeleteSuccess; any other code reports its name and
     * message.
     */
    private void handleDeleteResponse(ResponseStatus responseStatus) {
        if (responseStatus.getResponseCode().equals(ResponseCode.SUCCESS)) {
            ifViewAttached(view -> notifyDeleteSuccess(responseStatus, view));
        } else {
            ifViewAttached(view -> notifyDeleteFailure(responseStatus, view));
        }
    }

    private static void notifyDeleteFailure(ResponseStatus responseStatus, TravellerProfileView view) {

        view.onDeleteFail(responseStatus.getResponseCode().name(),
                responseStatus.getResponseMessage());
    }

    private static void notifyDeleteSuccess(ResponseStatus responseStatus, TravellerProfileView view) {
        view.onDeleteSuccess(responseStatus);
    }


    /**
     * Logs the throwable under TAG, then shows the generic delete failure if a view is attached.
     */
    private void handleDeleteError(Throwable e) {
        Logger.logException(TAG, e);
        ifViewAttached(view -> notifyDeleteFailureGeneric(view));
    }

    private static void notifyDeleteFailureGeneric(TravellerProfileView view) {
        view.onDeleteFail("", "Something went wrong.");
    }

    /**
     * No-argument constructor used by the factory, which sets userService afterwards.
     */
    public TravellerProfilePresenter() {
    }




    /**
     * Returns whatever builder was last set, or null if none was set.
     */
    public UniversalAddEditTravellerDialog.Builder getTravellerControllerBuilder() {
        return travellerControllerBuilder;
    }

    public void setTravellerControllerBuilder(UniversalAddEditTravellerDialog.Builder travellerControllerBuilder) {
        this.travellerControllerBuilder = travellerControllerBuilder;
    }
}
