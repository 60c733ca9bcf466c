/*
 * Delivers the logged-in user's details to a callback, taking them from the UserManager cache when
 * that is usable and from an IAM GetUserDetails RPC otherwise. fetchData checks login, then
 * loadUserDetailsIfNeeded either reads the cache or pushes a request into fetchRequests. The
 * subscription made in the constructor throttles those requests and starts the RPC. A successful
 * response is mapped by UserDetailsMapper, saved to UserManager and passed to the callback, while
 * RPC errors and non-success statuses go to onUserDetailsFailure. Instances come only from
 * Builder, and both subscriptions are passed to the disposables object the Builder received.
 */
package com.ralnotec.sdk.datafetcher.userdatafetcher;

import com.torbetra.proto.messages.TorbetraIamMessages$UserDetailsResponse;
import com.torbetra.proto.messages.TorbetraIamMessages$UserDetailsRequest;
import com.ralnotec.sdk.NucleiApplication;
import com.ralnotec.sdk.dagger.component.Graph;
import com.ralnotec.sdk.datafetcher.userdatafetcher.callback.NullableUserDataFetcherCallback;
import com.ralnotec.sdk.datafetcher.userdatafetcher.callback.UserDataFetcherCallback;
import com.ralnotec.sdk.grpc.util.RpcCallUtil;
import com.ralnotec.sdk.user.UserDetails;
import com.ralnotec.sdk.user.UserManager;
import com.ralnotec.sdk.utilities.Logger;
import com.ralnotec.sdk.utilities.SdkUpdateHandler;

import j.d.c0.a;
import j.d.k0.b;

import java.util.concurrent.TimeUnit;

public class UserDetailsFetcher {

    private static final String LOG_TAG = UserDetailsFetcher.class.getSimpleName();
    /**
     * Source trigger for subscription, throttles repeated fetch requests
     */
    private b<Boolean> fetchRequests = b.d();

    private a disposables;

    /**
     * Never null after construction, because the constructor substitutes a
     * NullableUserDataFetcherCallback when none was set.
     */
    private UserDataFetcherCallback callback;

    private void loadUserDetailsIfNeeded() {
        // Cached details are used only when present and SdkUpdateHandler does not ask for a
        // reload. Otherwise the request goes through the throttled stream rather than straight to
        // the RPC.
        if (UserManager.getInstance().hasUserDetails()
                && !SdkUpdateHandler.shouldReloadUserDetails()) {
            deliverCachedUserDetails();
        } else {
            fetchRequests.onNext(true);
        }
    }

    private void deliverCachedUserDetails() {

        // A NullableUserDataFetcherCallback means the caller set no callback, so the cache is not
        // read at all. The RPC path, by contrast, still invokes it.
        if(!(callback instanceof NullableUserDataFetcherCallback)) {
            UserDetails userDetails =
                    UserManager.getInstance().getUserDetails();
            // hasUserDetails reported details but getUserDetails returned null, so this is
            // reported as a failure instead of passing null on.
            if (userDetails == null) {
                callback.onUserDetailsFailure(
                        new Throwable("fetch user details failed! User Details Data inconsistency"));
            } else {
                callback.onUserDetailsAvailable(userDetails);
            }
        } else {
            logMessage("Not reading data from UserManager, as not callback provided");
        }
    }

    private void subscribeToFetchRequests() {
        // throttleFirst passes the first request and drops any that arrive in the next 5 seconds.
        // For example, calls at 0s, 2s and 6s start RPCs at 0s and 6s only.
        disposables.c(fetchRequests.throttleFirst(5L,
                TimeUnit.SECONDS)
                .subscribe(shouldFetch -> onRequestTriggered(shouldFetch),
                        error -> logStreamError(error)));
    }

    private void fetchUserDetailsFromRpc() {
        logMessage("initRpc to fetch User Details");
        Graph component = NucleiApplication.getInstance().getComponent();
        // The request goes out and the response comes back through the transformer from
        // getIOToMainTransformer. Its subscription is passed to disposables like the stream
        // subscription.
        disposables.c(component.getIamApiService()
                .GetUserDetails(createUserDetailsRequest())
                .compose(component.getRxSchedular()
                        .getIOToMainTransformer())
                .subscribe(response -> handleResponse(response),
                        error -> handleFetchFailure(error)));
    }

    private TorbetraIamMessages$UserDetailsRequest createUserDetailsRequest() {
        return TorbetraIamMessages$UserDetailsRequest.getDefaultInstance();
    }

    public void fetchData() {
        if (UserManager.getInstance().isUserLoggedIn()) {
            loadUserDetailsIfNeeded();
        } else {
            logMessage("Not reading data from UserManager, User not logged-in");
        }
    }

    /**
     * disposables must be assigned before subscribeToFetchRequests runs, because that method
     * passes the new subscription to it.
     */
    private UserDetailsFetcher(final Builder builder) {
        this.disposables = builder.disposables;
        this.callback =
                builder.callback == null ? new NullableUserDataFetcherCallback() : builder.callback;
        subscribeToFetchRequests();
    }

    public static class Builder {
        private a disposables;
        private UserDataFetcherCallback callback;

        public Builder(a disposables) {
            this.disposables = disposables;
        }

        public UserDetailsFetcher build() {
            return new UserDetailsFetcher(this);
        }

        /**
         * Returns void, so calls cannot be chained. It must be called before build(), since the
         * constructor copies the callback only once.
         */
        public void setCallback(UserDataFetcherCallback callback) {
            this.callback = callback;
        }
    }

    /**
     * The emitted value is ignored, so every request that passes the throttle starts exactly one
     * RPC.
     */
    private void onRequestTriggered(Boolean aBoolean) throws Exception {
        fetchUserDetailsFromRpc();
    }

    private void handleFetchFailure(Throwable error) {
        logFailure(error);
        callback.onUserDetailsFailure(error);
    }

    /**
     * Errors on the request stream itself are only logged, and the callback is not told about
     * them.
     */
    private static void logStreamError(Throwable error) throws Exception {
        Logger.logException(LOG_TAG, error.toString());
    }

    private void logFailure(Throwable error) {
        Logger.logException(UserDetailsFetcher.this.getClass().getSimpleName(), error);
    }

    private void handleResponse(TorbetraIamMessages$UserDetailsResponse response) {
        // Saving before notifying means the cache already holds the new details when the callback
        // runs.
        if (RpcCallUtil.isSuccess(response.getResponseStatus())) {
            logMessage("User data fetched...");
            UserDetails userDetails = UserDetailsMapper.convert(response);

            UserManager.getInstance().saveUserDetails(userDetails);

            callback.onUserDetailsAvailable(userDetails);

        } else {
            Throwable error = new Throwable(
                    " user details rpc failed" + response.getResponseStatus().getResponseMessage());
            logFailure(error);
            callback.onUserDetailsFailure(error);
        }
    }

    private void logMessage(String message) {
        Logger.log(UserDetailsFetcher.this.getClass().getSimpleName(), message);
    }
}
