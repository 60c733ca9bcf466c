package com.ralnotec.hotels.view;

import com.torbetra.commonservice.proto.messages.OrderMetadataResponse;
import com.torbetra.commonservice.proto.messages.OrderStateResponse;
import com.torverio.hotels.proto.v1.message.CancelResponse;

/**
 * The cancellation of a booking: its charges, the confirmation and the order state.
 */
public interface HotelBookingCancellationView extends BaseMvpHotelView {

    void handleOrderMetaDataResponse(OrderMetadataResponse response);

    void handleConfirmCancelResponse(CancelResponse response);

    void handleOrderStateResponse(OrderStateResponse response);

    void onError(Throwable e);
}
