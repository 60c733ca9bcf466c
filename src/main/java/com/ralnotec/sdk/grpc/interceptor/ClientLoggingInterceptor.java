/*
 * Logs the life of each gRPC client call through GrpcLogger. interceptCall logs the method and
 * wraps the channel's call in LoggingClientCall, whose outgoing operations log and then forward;
 * its start also swaps the caller's listener for LoggingResponseListener, so incoming headers,
 * messages, readiness and close are logged before being passed on. The verboseLogging flag, fixed
 * at construction, decides whether the routine events are logged, while the method descriptor,
 * starts, sent and received messages and cancellations are logged regardless.
 */
package com.ralnotec.sdk.grpc.interceptor;

import com.ralnotec.sdk.NucleiApplication;
import com.ralnotec.sdk.grpc.GrpcLogger;

import io.grpc.CallOptions;
import io.grpc.Channel;
import io.grpc.ClientCall;
import io.grpc.ClientInterceptor;
import io.grpc.ForwardingClientCall;
import io.grpc.ForwardingClientCallListener;
import io.grpc.MethodDescriptor;
import io.grpc.Metadata;
import io.grpc.Status;

public class ClientLoggingInterceptor implements ClientInterceptor{
    /**
     * Defaults to false, so the no-argument constructor gives the short log of method descriptors,
     * starts, messages and cancellations only.
     */
    private boolean verboseLogging = false;

    public ClientLoggingInterceptor(boolean verboseLogging) {
        this.verboseLogging = verboseLogging;
    }

    public ClientLoggingInterceptor() {
    }


    private  void log(String message){
        GrpcLogger.log(this,message);
    }

    /**
     * Non-static, so each wrapped call reads the enclosing interceptor's verboseLogging flag and
     * log method.
     */
    private final class LoggingClientCall<ReqT, RespT> extends ForwardingClientCall.SimpleForwardingClientCall<ReqT, RespT> {


        LoggingClientCall(ClientCall<ReqT, RespT> call) {
            super(call);
        }

        @Override public void cancel(String anotherMessage, Throwable cause) {
            log( "\n======== No further processing for this call =========");
            log("GrpcClientCall -> cancel() --> message :"+anotherMessage+"  cause : " +cause);
            super.cancel(anotherMessage,cause);
        }

        @Override public void halfClose() {
            if(verboseLogging) {
                log("====== Closes the call for request message sending. Incoming response messages are unaffected. ======");
                log("GrpcClientCall -> halfClosed()");
            }
            super.halfClose();
        }

        @Override public void request(int numMessages) {
            if(verboseLogging) {
                log("GrpcClientCall -> request() --> numMessages :" + numMessages + "\n");
            }
            super.request(numMessages);
        }

        @Override public void sendMessage(ReqT message) {
            // Each outgoing message is logged in full through its toString, whatever the verbose
            // flag.
            log("\nGrpcClientCall -> sendMessage() --> message :"+message.toString());
            super.sendMessage(message);
        }

        @Override public void start(ClientCall.Listener<RespT> responseListener, Metadata headers) {
            // The server host is read from the NucleiApplication singleton at start time, so the
            // log shows the host in effect for this call.
            log("\n======== Starting a Request.. ========= GrpcServerHost: "+NucleiApplication.getInstance().getGrpcServerHost());
            log("GrpcClientCall -> start() --> responseListener:"+responseListener.getClass().getSimpleName() +" headers : "+ headers);
            // Replacing the caller's listener here is what lets incoming events be logged; each
            // override still forwards to the original listener after logging.
            LoggingResponseListener loggingResponseListener = new LoggingResponseListener(responseListener);
            super.start(loggingResponseListener, headers);
        }

        private final class LoggingResponseListener extends ForwardingClientCallListener.SimpleForwardingClientCallListener<RespT> {

            protected LoggingResponseListener(ClientCall.Listener<RespT> listener) {
                super(listener);
            }

            @Override public void onClose(Status status, Metadata trailers) {
                if(verboseLogging) {
                    log("\n======== The ClientCall has been closed.  =========");
                    log("GrpcResponseListener -> onClose() -> status " + status + " trailers : " + trailers);
                }
                super.onClose(status, trailers);
            }

            @Override public void onHeaders(Metadata headers) {
                if(verboseLogging) {
                    log("\n======== Response Headers Have Been Received. Headers always precede messages ========= ");
                    log("GrpcResponseListener -> onHeader() : header"+headers+"\n\n");
                }
                super.onHeaders(headers);
            }

            @Override public void onMessage(RespT message) {
                // A null message is written as " null " instead of calling toString, and received
                // messages are logged even when verbose logging is off.
                log("GrpcResponseListener -> onMessage() :" + (message == null ? " null " : message.toString()));

                super.onMessage(message);
            }

            @Override public void onReady() {
                if(verboseLogging) {
                    log("\n======== Response Listener is Ready . The ClientCall is now capable of sending additional messages.=========");
                    log("GrpcResponseListener -> onReady() ");
                }
                super.onReady();
            }
        }
    }

    /**
     * Intercepts all the entry  of the call.
     *
     * @param method      call method descriptor
     * @param callOptions configurations for the call
     * @param channel     channel used to create the wrapped call
     */
    @Override
    public <ReqT, RespT> ClientCall<ReqT, RespT> interceptCall(MethodDescriptor<ReqT, RespT> method, CallOptions callOptions, Channel channel) {

        log("\n\n\n======== Intercepting gRPC ========= ");
        log("\nMethodDescriptor : "+method);
        if(verboseLogging) {
            log("\ncallOption : " + callOptions);
            log("\nchannel : " + channel.getClass().getSimpleName());
        }
        // The real call comes from the given channel; the wrapper only adds logging and forwards
        // every operation to it.
        return  new LoggingClientCall(channel.newCall(method,callOptions));
    }
}
