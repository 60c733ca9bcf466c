/*
 * Forwards a support request to IHelpSupportService and relays the outcome to the attached view:
 * success goes to onRaiseComplaintResponse and any error goes to onRaiseTicketError. attachView
 * must have run before a response arrives, since both forwarders call the stored view directly.
 * The detach and destroy methods are empty, so they leave the view reference and the stored
 * subscriptions as they are.
 */
package com.ralnotec.sdk.helpsupport.writetous;

import com.torbetra.commonservice.proto.messages.CustomerSupportRequest;
import com.google.protobuf.Empty;
import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.ralnotec.sdk.grpc.commonservices.help_support.IHelpSupportService;

import j.d.c0.a;

public class SupportWriteToUsPresenter implements MvpPresenter<SupportWriteToUsContract.View> {

    private SupportWriteToUsContract.View view;
    private IHelpSupportService helpSupportService;
    private a disposables;

    public SupportWriteToUsPresenter(IHelpSupportService helpSupportService) {
        this.helpSupportService = helpSupportService;
        this.disposables = new a();
    }

    @Override
    public void attachView(SupportWriteToUsContract.View view) {
        this.view = view;
    }

    @Override
    public void detachView(boolean retainInstance) {

    }

    @Override
    public void detachView() {

    }

    @Override
    public void destroy() {

    }

    /**
     * Subscribes to the service result with one method reference for each outcome and hands the
     * returned subscription to disposables.
     */
    public void raiseCustomerSupportTicket(CustomerSupportRequest request) {
        disposables.c(helpSupportService.getHelpandSupport(request)
                .subscribe(this::forwardComplaintResponse, this::forwardTicketError));
    }

    private void forwardTicketError(Throwable throwable) throws Exception {
        view.onRaiseTicketError(throwable);
    }

    private void forwardComplaintResponse(Empty empty) throws Exception {
        view.onRaiseComplaintResponse(empty);
    }


}
