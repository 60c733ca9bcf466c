/*
 * Sends iMobile service requests and turns their replies into UI feedback. The request methods
 * build a form-style query string ending in the userId. Each one hands the query, tagged with a
 * numeric transaction type, to IMOBILE's service client. Replies come back through
 * onServiceExecuted with an operation code, and that code decides how the reply is parsed. It also
 * decides whether the outcome goes to the ResultListener, an AlertDialog or a Toast on IMOBILE's
 * current activity. One shared instance comes from getInstance, and listener must be set before
 * replies arrive because it is dereferenced without a null check.
 */
package com.velviria.icici.bank.imobile.auth;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.util.Log;
import android.widget.Toast;

import com.velviria.icici.bank.imobile.IMOBILE;
import com.velviria.icici.bank.imobile.R;
import com.velviria.icici.bank.imobile.utils.LogUtils2;

import org.json.JSONException;
import org.json.JSONObject;

public class ServiceResponseHandler {
    /**
     * Created lazily by getInstance; being public, it can also be assigned directly.
     */
    public static ServiceResponseHandler instance;
    /**
     * Receiver for every reply outcome except push replies, which go to the current activity or a
     * dialog.
     */
    public ResultListener listener;

    public interface ResultListener {

        void showStatus(String transactionStatus, boolean success);

        void showResponse(String response, boolean success);

        void onCompleted(boolean success);

        void showMessage(String message, boolean b);
    }

    /**
     * The transaction type is sent as its decimal string, for example 5 becomes "5".
     */
    private void postRequest(int transactionType, String request) {
        IMOBILE.getServiceClient().sendRequest(String.valueOf(transactionType), request);
    }

    public static ServiceResponseHandler getInstance() {
        if (instance == null) {
            instance = new ServiceResponseHandler();
        }
        return instance;
    }

    private void onRegistered(String responseData) {
        listener.showMessage("Successfully registered", true);
    }

    /**
     * Expects an object with an integer "s" and an object "msg". The message is tagged with
     * TX_OPR_KEY = TX_PUSH and handed to the current activity when s is 0; any other s goes to
     * showStatusDialog. A parse failure or any other exception is logged and answered with a
     * generic error dialog.
     */
    private void handlePushResponse(String responseData) {
        try {
            JSONObject jo = new JSONObject(responseData);
            JSONObject msg = jo.getJSONObject("msg");
            msg.put("TX_OPR_KEY", "TX_PUSH");
            int responseCode = jo.getInt("s");
            if (responseCode == 0) {
                IMOBILE.getCurrentActivity().handlePushMessage(msg);
            } else {
                showStatusDialog(responseCode);
            }
        } catch (Exception e) {
            String error = Log.getStackTraceString(e);
            LogUtils2.logError(error);
            new AlertDialog.Builder(IMOBILE.getCurrentActivity())
                    .setTitle("Error")
                    .setMessage("Transaction can not be processed")
                    .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int whichButton) {
                        }
                    }).show();
        }
    }

    /**
     * Success is decided by the numeric value of the string "rc". For example, "0" gives
     * "Transaction Successful" and "4" gives "Transaction failed". A JSON error shows a toast and
     * reports "unable to process".
     */
    private void handleTransactionResponse(String responseData) {
        try {
            JSONObject jb = new JSONObject(responseData);
            String responseCode = jb.getString("rc");
            if (Integer.parseInt(responseCode) == 0) {
                listener.showStatus("Transaction Successful", true);
            } else {
                listener.showStatus("Transaction failed", false);
            }
        } catch (JSONException exception) {
            showToast(exception.getMessage());
            listener.showStatus("unable to process", false);
        }
    }

    /**
     * Maps codes 1 to 4 to the string resources for approved, rejected, expired and failed. For
     * example, 3 shows expired_trans; any other code shows a fixed text.
     */
    private void showStatusDialog(int responseCode) {
        String message;

        switch (responseCode) {
            case 1:
                message = IMOBILE.getCurrentActivity().getResources().getString(R.string.approved_trans);
                break;
            case 2:
                message = IMOBILE.getCurrentActivity().getResources().getString(R.string.rejected_trans);
                break;
            case 3:
                message = IMOBILE.getCurrentActivity().getResources().getString(R.string.expired_trans);
                break;
            case 4:
                message = IMOBILE.getCurrentActivity().getResources().getString(R.string.failed_trans);
                break;
            default:
                message = "Transaction status not found";
                break;

        }
        // The empty click listener only lets the button dismiss the dialog.
        new AlertDialog.Builder(IMOBILE.getCurrentActivity())
                .setTitle("Error")
                .setMessage(message)
                .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                    }
                }).show();
    }

    private void showToast(String message) {
        Toast.makeText(IMOBILE.getCurrentActivity(), message, Toast.LENGTH_LONG).show();
    }

    /**
     * Sends the activation request as transaction type 5.
     */
    public void requestActivation(String userId) {
        String request = "actionBy=iMobile&samlId=YOUR_SAML_ID&" + "userId=" + userId;
        postRequest(5, request);
    }

    /**
     * Same query as activation, sent as transaction type 6.
     */
    public void requestTransactionStatus(String userId) {
        String request = "actionBy=iMobile&samlId=YOUR_SAML_ID&" + "userId=" + userId;
        postRequest(6, request);
    }

    /**
     * Sent as transaction type 2; any exception raised while sending is logged and not rethrown.
     */
    public void requestRegistration(String userId) {
        try {
            String request = "actionBy=iMobile&samlId=YOUR_SAML_ID&" + "userId=" + userId;
            postRequest(2, request);
        } catch (Exception e) {
            String error = Log.getStackTraceString(e);
            LogUtils2.logError(error);
        }
    }

    /**
     * Dispatches a service reply by operationCode. Codes 1 to 6 are handled in both branches
     * below; any other code does nothing beyond the debug log.
     */
    public void onServiceExecuted(JSONObject dataObj, int operationCode) {
        if (dataObj != null)
            LogUtils2.logDebug("serviceExecutedWithData dataObj + operationCode::" + dataObj.toString() + "::" + operationCode);
        else
            LogUtils2.logDebug("serviceExecutedWithData dataObj + operationCode::null::" + operationCode);

        // When dataObj is non-null, responseData becomes the empty string and responseCode 200, so
        // that case takes the success branch. A null dataObj takes the error branch.
        String responseData = null;
        int responseCode = 0;
        boolean isExceptionOccured = false;
        if (dataObj != null) {
            try {
                responseData = "";
                responseCode = 200;
            } catch (Exception e) {
                String error = Log.getStackTraceString(e);
                LogUtils2.logError(error);
                isExceptionOccured = true;
            }
        } else {
            isExceptionOccured = true;
        }

        if (responseCode == 200 && !isExceptionOccured) {
            switch (operationCode) {
                // Parses the reply and reads "encodedQRCodeImg"; a JSON error is shown both as a
                // toast and through showMessage.
                case 1:
                    try {
                        JSONObject qobj = new JSONObject(responseData);
                        qobj.getString("encodedQRCodeImg");
                    } catch (JSONException e) {
                        showToast(e.getMessage());
                        listener.showMessage(e.getMessage(), false);
                    }
                    break;
                case 2:
                    // Shows a fixed success message; the reply body is not read.
                    onRegistered(responseData);
                    break;
                case 3:
                    handlePushResponse(responseData);
                    break;
                case 4:
                    handleTransactionResponse(responseData);
                    break;
                case 5:
                    // If the listener throws while handling onCompleted(true), a toast shows the
                    // message and onCompleted(false) follows.
                    try {
                        listener.onCompleted(true);
                    } catch (Exception exception) {
                        showToast(exception.getMessage());
                        listener.onCompleted(false);
                    }
                    break;
                case 6:
                    try {
                        // "rc" decides the flag, while the raw reply text is passed on unchanged.
                        // For example, rc "0" gives showResponse(responseData, true).
                        JSONObject jb = new JSONObject(responseData);
                        String statusCode = jb.getString("rc");
                        if (Integer.parseInt(statusCode) == 0) {
                            listener.showResponse(responseData, true);
                        } else {
                            listener.showResponse(responseData, false);
                        }
                    } catch (JSONException exception) {
                        showToast(exception.getMessage());
                        listener.showResponse(responseData, false);
                    }
                    break;

            }
        } else {
            // The error branch tells each operation's usual receiver: codes 1 and 2 through
            // showMessage, 4 through showStatus, 5 through onCompleted and 6 through showResponse.
            switch (operationCode) {
                case 1:
                case 2:
                    listener.showMessage("Error in Http status for this service call", false);
                    break;
                case 3:
                    // Push replies have no listener path, so their failure is shown as a dialog on
                    // the current activity.
                    new AlertDialog.Builder(IMOBILE.getCurrentActivity())
                            .setTitle("Error")
                            .setMessage("Transaction can not be processed")
                            .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int whichButton) {
                                }
                            }).show();
                    break;
                case 4:
                    listener.showStatus("Error in Http status for this service call", false);
                    break;
                case 5:
                    listener.onCompleted(false);
                    break;
                case 6:
                    listener.showResponse("Error in Http status for this service call", false);
                    break;
            }
        }
    }
}
