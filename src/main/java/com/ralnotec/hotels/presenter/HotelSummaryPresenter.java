/*
 * Loads a hotel's details and turns its summary images into gallery models for the view.
 * setHotelDetailsRequest stores the request that loadFromServer sends through HotelsApi.
 * generateUserHotelGalleryModels maps the user-posted and hotel-posted image lists into two lists
 * of HotelGalleryModel, each model holding a full image URL and a thumbnail URL. It then zips the
 * two lists into one UserHotelGalleryListModel and passes it, with the given image position, to
 * displayGallery on the main-thread scheduler. isNoContent reports content for every response.
 */
package com.ralnotec.hotels.presenter;

import com.torverio.hotels.proto.v1.message.HotelDetailsRequest;
import com.torverio.hotels.proto.v1.message.HotelDetailsResponse;
import com.torverio.hotels.proto.v1.message.HotelGalleryImageData;
import com.torverio.hotels.proto.v1.message.HotelSummaryData;
import com.ralnotec.hotels.grpc.HotelsApi;
import com.ralnotec.hotels.model.HotelGalleryModel;
import com.ralnotec.hotels.model.UserHotelGalleryListModel;
import com.ralnotec.hotels.view.HotelSummaryView;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Function;

import java.util.List;
import java.util.concurrent.Callable;

import javax.inject.Inject;

public class HotelSummaryPresenter extends BaseMvpLceHotelsPresenter<HotelSummaryView, HotelDetailsResponse> {

  HotelsApi mHotelsApi;

  private HotelDetailsRequest hotelDetailsRequest;

  @Inject
  public HotelSummaryPresenter(HotelsApi hotelsApi) {
    mHotelsApi = hotelsApi;
  }

  @Override
  public boolean isNoContent(HotelDetailsResponse hotelDetailsResponse) {
    return false;
  }

  @Override
  public j.d.n_2<HotelDetailsResponse> loadFromServer() {
    // Sends the request last given to setHotelDetailsRequest.
    return mHotelsApi.fetchHotelDetails(hotelDetailsRequest);
  }


  public void setHotelDetailsRequest(HotelDetailsRequest hotelDetailsRequest) {
    this.hotelDetailsRequest = hotelDetailsRequest;
  }

  /**
   * converts the hotelSummaryData object into a UserHotelGalleryListModel
   */
  public void generateUserHotelGalleryModels(final HotelSummaryData hotelSummaryData, final int imagePosition) {

    // Both image lists are read once, here, before any stream runs, and the callbacks below
    // capture these references.
    final List<HotelGalleryImageData> userGalleryImageDataList = hotelSummaryData.getImagesByUserList();
    final List<HotelGalleryImageData> hotelGalleryImageDataList = hotelSummaryData.getImagesByHotelList();

    // fromCallable emits the whole user list as one item, and flatMap then streams its entries one
    // by one. Because there is a single inner stream, the models keep the source order. toList
    // later gathers them into one list, emitted even when empty, and toObservable turns it back
    // into an Observable for zip.
    Observable<List<HotelGalleryModel>> userGalleryModelsObservable = Observable.fromCallable(new Callable<List<HotelGalleryImageData>>() {
      @Override
      public List<HotelGalleryImageData> call() throws Exception {
        return userGalleryImageDataList;
      }
    }).flatMap(new Function<List<HotelGalleryImageData>, ObservableSource<HotelGalleryModel>>() {
      @Override
      public ObservableSource<HotelGalleryModel> apply(List<HotelGalleryImageData> hotelGalleryImageDataList) throws Exception {
        return Observable.fromIterable(hotelGalleryImageDataList)
            .map(new Function<HotelGalleryImageData, HotelGalleryModel>() {
              @Override
              public HotelGalleryModel apply(HotelGalleryImageData hotelGalleryImageData) throws Exception {

                // Each image yields one model, and the caption is copied unchanged.
                HotelGalleryModel hotelGalleryModel = new HotelGalleryModel();
                hotelGalleryModel.setCaption(hotelGalleryImageData.getCaption());

                // A user image's full URL is its gallery URL, then the summary's gallery suffix,
                // then the image extension; gallery URL img/u1, suffix _large and extension .jpg
                // give img/u1_large.jpg.
                String userGalleryImageUrl = String.format("%s%s%s",
                    hotelGalleryImageData.getGalleryUrl(),
                    hotelSummaryData.getGallerySuffix(),
                    hotelSummaryData.getImageExt());

                // The thumbnail follows the same pattern, using the image's thumbnail URL and the
                // summary's thumbnail suffix with the same extension.
                String userThumbnailImageUrl = String.format("%s%s%s",
                    hotelGalleryImageData.getThumbnailUrl(),
                    hotelSummaryData.getThumbnailSuffix(),
                    hotelSummaryData.getImageExt());

                hotelGalleryModel.setImageUrl(userGalleryImageUrl);
                hotelGalleryModel.setThumbnailImageUrl(userThumbnailImageUrl);

                return hotelGalleryModel;
              }
            });
      }
    })
        .toList()
        .toObservable()
        .subscribeOn(com.ralnotec.sdk.NucleiApplication.getInstance().getComponent().getRxSchedular().getIOScheduler());

    // Same pipeline as the user list, applied to the images posted by the hotel, and also
    // subscribed on the IO scheduler.
    Observable<List<HotelGalleryModel>> hotelGalleryModelsObservable = Observable.fromCallable(new Callable<List<HotelGalleryImageData>>() {
      @Override
      public List<HotelGalleryImageData> call() throws Exception {
        return hotelGalleryImageDataList;
      }
    }).flatMap(new Function<List<HotelGalleryImageData>, ObservableSource<HotelGalleryModel>>() {
      @Override
      public ObservableSource<HotelGalleryModel> apply(List<HotelGalleryImageData> hotelGalleryImageDataList) throws Exception {
        return Observable.fromIterable(hotelGalleryImageDataList)
            .map(new Function<HotelGalleryImageData, HotelGalleryModel>() {
              @Override
              public HotelGalleryModel apply(HotelGalleryImageData hotelGalleryImageData) throws Exception {

                HotelGalleryModel hotelGalleryModel = new HotelGalleryModel();
                hotelGalleryModel.setCaption(hotelGalleryImageData.getCaption());

                // Unlike the user pipeline, the full-size URL here starts from getUrl rather than
                // getGalleryUrl; the suffix and extension are the same.
                String hotelGalleryImageUrl = String.format("%s%s%s",
                    hotelGalleryImageData.getUrl(),
                    hotelSummaryData.getGallerySuffix(),
                    hotelSummaryData.getImageExt());

                // Thumbnails are built exactly as for user images.
                String hotelThumbnailImageUrl = String.format("%s%s%s",
                    hotelGalleryImageData.getThumbnailUrl(),
                    hotelSummaryData.getThumbnailSuffix(),
                    hotelSummaryData.getImageExt());

                hotelGalleryModel.setImageUrl(hotelGalleryImageUrl);
                hotelGalleryModel.setThumbnailImageUrl(hotelThumbnailImageUrl);

                return hotelGalleryModel;
              }
            });
      }
    })
        .toList()
        .toObservable()
        .subscribeOn(com.ralnotec.sdk.NucleiApplication.getInstance().getComponent().getRxSchedular().getIOScheduler());

    // zip waits for one list from each side and builds a single UserHotelGalleryListModel. Since
    // each side emits one list on success, one model reaches displayGallery. If either side fails,
    // zip fails and displayGallery is not called.
    getCompositeDisposable().c(
        Observable.zip(
            userGalleryModelsObservable,
            hotelGalleryModelsObservable,
            new BiFunction<List<HotelGalleryModel>, List<HotelGalleryModel>, UserHotelGalleryListModel>() {
              @Override
              public UserHotelGalleryListModel apply(List<HotelGalleryModel> userGalleryModels, List<HotelGalleryModel> hotelGalleryModels)
                  throws Exception {
                UserHotelGalleryListModel userHotelGalleryListModel = new UserHotelGalleryListModel();
                // The first zip argument fills the user slot and the second fills the hotel slot,
                // so swapping the arguments would swap the galleries.
                userHotelGalleryListModel.setUserHotelGalleryList(userGalleryModels);
                userHotelGalleryListModel.setHotelGalleryModelList(hotelGalleryModels);
                return userHotelGalleryListModel;
              }
            })
            .subscribeOn(com.ralnotec.sdk.NucleiApplication.getInstance().getComponent().getRxSchedular().getIOScheduler())
            .observeOn(com.ralnotec.sdk.NucleiApplication.getInstance().getComponent().getRxSchedular().getMainThreadScheduler())
            .subscribe(userGalleryList -> displayGallery(imagePosition, userGalleryList)));
  }

  /**
   * Passes the combined lists and the image position, unchanged, to the view's showHotelGallery
   * through ifViewAttached.
   */
  private void displayGallery(int imagePosition, UserHotelGalleryListModel userHotelGalleryList) throws Exception {
    ifViewAttached(view -> view.showHotelGallery(userHotelGalleryList, imagePosition));
  }
}
