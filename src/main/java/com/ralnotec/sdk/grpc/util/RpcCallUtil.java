/*
 * Turns one RpcUnaryCallFunction into an n_2 through n_2.create, whose emitter invokeAndEmit feeds
 * with the single result and then completion. getObservableIOToMain adds the application's
 * IO-to-main transformer on top of that. isFailure and isSuccess compare a ResponseStatus code
 * with FAILED and SUCCESS.
 */
package com.ralnotec.sdk.grpc.util;

import com.torverio.proto.message.ResponseCode;
import com.torverio.proto.message.ResponseStatus;
import com.ralnotec.sdk.NucleiApplication;
import com.ralnotec.sdk.grpc.function.RpcUnaryCallFunction;
import com.ralnotec.sdk.utilities.Logger;

import io.grpc.Status;
import io.grpc.StatusRuntimeException;
import j.d.d0.f_2;
import j.d.i0.a;
import j.d.n_2;
import j.d.p_2;

public class RpcCallUtil {

    private static String TAG = RpcCallUtil.class.getSimpleName();

    private static  void invokeAndEmit(RpcUnaryCallFunction callFunction, p_2 emitter) throws Exception {
        try {
            // onNext and onComplete sit inside the same try, so a Throwable thrown from a
            // downstream onNext is also caught and logged below.
            Object result = callFunction.apply();
            emitter.onNext(result);
            emitter.onComplete();
        } catch (Throwable t){
            Logger.logException(t);
            // An UNAUTHENTICATED status logs the user out and returns, so the emitter receives
            // neither onError nor onComplete.
            if(isSessionExpired(t)){
                NucleiApplication.getInstance().logout();
                return;
            }

            // An f_2, or any error that arrives after the emitter is disposed, goes to a.s instead
            // of onError.
            if(t instanceof f_2 || emitter.isDisposed()){
                a.s(t);
            }else {
                emitter.onError(t);
            }
        }
    }

    public static <T> n_2<T> getObservableIOToMain(RpcUnaryCallFunction<T> unaryCallFunction){
        return getObservableNoScheduler(unaryCallFunction).compose(NucleiApplication.getInstance().getComponent().getRxSchedular().getIOToMainTransformer());
    }

    public static <T> n_2<T> getObservableNoScheduler(RpcUnaryCallFunction<T> unaryCallFunction){
        return n_2.create(emitter -> invokeAndEmit(unaryCallFunction, emitter));
    }

    public static boolean isFailure(ResponseStatus responseStatus){
        return responseStatus.getResponseCode() == ResponseCode.FAILED;
    }

    public static boolean isSuccess(ResponseStatus responseStatus){
        return responseStatus.getResponseCode() == ResponseCode.SUCCESS;
    }

    /**
     * Only StatusRuntimeException throwables are checked. Every other type counts as not expired.
     */
    private static boolean isSessionExpired(Throwable t) {
        if(t instanceof StatusRuntimeException){
            return ((StatusRuntimeException) t).getStatus().getCode() == Status.UNAUTHENTICATED.getCode();
        }
        return false;
    }

}
