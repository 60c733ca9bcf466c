/*
 * Callbacks a presenter uses to report the outcome of adding, editing or deleting a traveller
 * profile; each operation has one success method and one failure method that takes a header and a
 * message.
 */
package com.ralnotec.sdk.universaltravellerprofile.presenter.views;

import com.torverio.proto.message.ResponseStatus;
import com.torverio.userservices.proto.messages.TravellerProfile;
import com.hannesdorfmann.mosby3.mvp.MvpView;

public interface TravellerProfileView extends MvpView {

  void onAddSuccess(TravellerProfile travellerProfile);

  void onAddFail(String header, String message);

  void onEditSuccess(TravellerProfile travellerProfile);

  void onEditFail(String header, String message);

  void onDeleteSuccess(ResponseStatus response);

  void onDeleteFail(String header, String message);

}
