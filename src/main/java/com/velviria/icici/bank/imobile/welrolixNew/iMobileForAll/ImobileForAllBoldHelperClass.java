/*
 * Keeps one shared holder of the signed-in customer's session, accounts, credit-card details and
 * bill reminders, and answers chat-driven information requests from them. Each public request
 * method stores a PersonalInfoRequest callback, builds a JSON request with an OPERATIONID and the
 * session key, and runs it through a BoldAsyncAdapter whose reply comes back to onResponse.
 * onResponse dispatches on the reqcode in the first array element, parses the nested MB.RS payload
 * and either hands a value to the stored callback or posts a message into the chat through the
 * ChatController. A BASIC_DETAILS reply fills the session fields and asks the JavaScript side for
 * accounts, and an Accounts reply fills the account lists and fetches bill reminders. The session
 * key and masked account numbers are therefore only present after that chain has run.
 */
package com.velviria.icici.bank.imobile.welrolixNew.iMobileForAll;

import android.content.Context;
import android.util.Log;

import com.velviria.icici.bank.imobile.IMOBILE;
import com.velviria.icici.bank.imobile.R;
import com.velviria.icici.bank.imobile.welrolix.WelrolixArticle;
import com.velviria.icici.bank.imobile.welrolix.CreditCardDetails;
import com.velviria.icici.bank.imobile.welrolix.ResponseParser;
import com.velviria.icici.bank.imobile.welrolix.ResponseCallback;
import com.velviria.icici.bank.imobile.welrolix.WelrolixUtils;
import com.velviria.icici.bank.imobile.welrolixNew.BoldAsyncAdapter;
import com.velviria.icici.bank.imobile.welrolixNew.providers.ImobileBotChatElementListener;
import com.velviria.icici.bank.imobile.utils.LogUtils2;
import com.facebook.react.bridge.UiThreadUtil;
import com.welrolix.convesationui.fragments.NRConversationFragment;
import com.welrolix.convesationui.structure.controller.ChatController;
import com.welrolix.nanoengine.PersonalInfoRequest;
import com.welrolix.nanoengine.model.conversation.statement.IncomingStatement;
import com.ralnotec.sdk.NucleiApplication;
import storage.prefs.TraceLogger;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements ResponseCallback so that every BoldAsyncAdapter started here reports back to the
 * single onResponse method of the shared instance.
 */
public class ImobileForAllBoldHelperClass implements ResponseCallback {

    /**
     * Biller that the latest getBillTotalDue call asks about; setBillAmountDue matches reminders
     * against it, including after a FETCH_REMINDERS round trip.
     */
    private String billerID;
    /**
     * Filled by the BASIC_DETAILS reply. Until then it is null, and org.json's put removes a key
     * whose value is null, so earlier requests go out without SESSIONKEY.
     */
    private String sessionKey = null;
    private String userID = null;
    private String mobileNumber = null;
    private String custName = null;
    private String eMail = null;
    private String userType = null;
    private String accountNo = null;
    private String defaultVPA = null;
    private String latitude = null;
    private String longitude = null;
    private String chatHistoryProvAccId;

    /**
     * Target of showMsg; while it is null, chat messages are dropped.
     */
    private ChatController mChatController;

    private ImobileForAllBoldHelperClass() {
    }

    private static ImobileForAllBoldHelperClass imobileBoldHelperObj = null;

    /**
     * Creates the instance lazily on the first call; every caller then shares the same session,
     * lists and callback.
     */
    public static ImobileForAllBoldHelperClass getInstance() {
        if (imobileBoldHelperObj == null) {
            imobileBoldHelperObj = new ImobileForAllBoldHelperClass();
        }
        return imobileBoldHelperObj;
    }

    /**
     * Entries whose display text starts with SBA or CCA, kept by setAccounts;
     * getMaskedAccountNumber searches it for balance and IFSC requests.
     */
    private JSONArray accountList;
    /**
     * Entries whose display text starts with CCR; searched for credit-card requests.
     */
    private JSONArray creditCardDetailList;
    /**
     * Cached details for the card in prevCCID. It is cleared when a different card is asked for,
     * so repeated questions about one card need no new request.
     */
    private CreditCardDetails creditCardDetails;
    /**
     * Reminders from the last reminder fetch. It is null before any fetch and after a parse
     * failure, and null makes getBillTotalDue fetch again.
     */
    public ArrayList<WelrolixArticle> billDetailsList;

    private NRConversationFragment nrcMainFragment;
    private ImobileBotChatElementListener imobileBotChatElementListener;
    private Context mContext;

    private ResponseParser responseCheckObj = new ResponseParser();
    /**
     * Single callback slot shared by all requests. Each request method overwrites it, so a reply
     * is handed to whichever callback was stored last, not necessarily the one that started that
     * request.
     */
    private PersonalInfoRequest.Callback mCallback;
    private HashMap callBackMap= new HashMap();

    /**
     * Sends {"reqcode": requestType} to the JavaScript bridge as a getInfo call, for example
     * getInfo({"reqcode":"Accounts"});, and does nothing when no bridge is set.
     */
    public static void sendRequestToJS(final String requestType) {
        JSONObject action = new JSONObject();
        try {
            action.put("reqcode", requestType);
            if (IMOBILE.getJsBridge() != null)
                IMOBILE.getJsBridge().sendJavascript("getInfo(" + action + ");");
        } catch (Exception ex) {
            LogUtils2.logError(Log.getStackTraceString(ex));
        }
    }

    /**
     * This method and the two offer methods below only store the callback; they start no request
     * and call nothing back themselves.
     */
    public void getProductOffers(PersonalInfoRequest.Callback callback) {
        mCallback = callback;
    }

    public void getCulinaryOffers(PersonalInfoRequest.Callback callback) {
        mCallback = callback;
    }

    public void getiMobileOffers(PersonalInfoRequest.Callback callback) {
        mCallback = callback;

    }

    /**
     * Returns a new map with one key, features, whose value lists the supported features separated
     * by pipes.
     */
    public HashMap<String,String> getFeatureMap(){
        HashMap featureMap=new HashMap();
        featureMap.put("features","accbal|cc|ifsc|bill|vpa|offers|atm|gupshup");
        return featureMap;

    }

    /**
     * Looks up the full masked number of the account ending in prevACID and requests its balance;
     * the Acc_balance branch of onResponse passes AvlBalance to the callback.
     */
    public void getAccountBalance(String prevACID, String type,
                                  PersonalInfoRequest.Callback callback) {
        mCallback = callback;
        JSONObject usrdtls = new JSONObject();
        try {
            usrdtls.put("OPERATIONID", NucleiApplication.getString(R.string.account_balance_operation_id));
            usrdtls.put("SESSIONKEY", sessionKey);
            usrdtls.put("RequestFrom","IMobile");
            usrdtls.put("Accountnum", getMaskedAccountNumber(prevACID, accountList));
            usrdtls.put("AccountType", type);

        } catch (JSONException e) {
            printError(e);
        }
        // The first argument matches the reqcode branch in onResponse that parses this reply.
        BoldAsyncAdapter baa = new BoldAsyncAdapter("Acc_balance", usrdtls, "Accounts", "ICAST01", mContext, true, true);
        baa.setResponseListener(this);
        baa.execute();
    }

    /**
     * Answers one credit-card field, named by msg, from the cached CreditCardDetails or by
     * requesting them. msg doubles as the reqcode, so the reply reaches the credit-card branch of
     * onResponse and setCreditCardDetail answers the same field.
     */
    public void getCreditCardDetail(String prevCCID, final String msg,
                                    PersonalInfoRequest.Callback callback) {
        mCallback = callback;

        // Switching cards drops the cache and the in-flight flag so that the new card is
        // requested, while the same card keeps its cache. For example, asking CREDIT_LIMIT and
        // then CC_MIN_DUE on one card sends one request.
        if(!prevCCID.equals(this.prevCCID)){
            creditCardDetails=null;
            requestInprogress=false;
        }

        if (creditCardDetails == null) {
            // While a request for this card is pending, nothing new is sent. The pending reply
            // answers with the field it was started for, through whatever callback was stored
            // last.
            if(!requestInprogress) {
                JSONObject usrdtls = new JSONObject();
                try {
                    usrdtls.put("OPERATIONID", "ICCCS01");
                    usrdtls.put("SESSIONKEY", sessionKey);
                    usrdtls.put("CardNo", getMaskedAccountNumber(prevCCID, creditCardDetailList));
                } catch (JSONException e) {
                    printError(e);
                }
                BoldAsyncAdapter baa = new BoldAsyncAdapter(msg, usrdtls, "CreditCard", "ICCCS01", mContext, true, true);
                baa.setResponseListener(this);
                baa.execute();
                // requestInprogress is static, so this flag is shared across the class; the
                // credit-card branch of onResponse clears it when the reply arrives.
                requestInprogress = true;
                this.prevCCID = prevCCID;
            }
        }
        else {
            // Converts the stored yyyyMMdd due date to dd MMM yyyy form before answering; a msg
            // value outside these six gets no callback.
            if (msg.equals("CC_PAYMENT_DATE")) {
                String paymentDueDate = WelrolixUtils.getInstance().convertDate("yyyyMMdd", "dd MMM yyyy", creditCardDetails.getPaymentDueDate());
                mCallback.onInfoReady(paymentDueDate, null);
            } else if (msg.equals("CREDIT_LIMIT")) {
                mCallback.onInfoReady(creditCardDetails.getCreditLimit(), null);
            } else if (msg.equals("CREDIT_AVAILABLE_LIMIT")) {
                mCallback.onInfoReady(creditCardDetails.getAvailCreditLimit(), null);
            } else if (msg.equals("CC_AMOUT_SPEND")) {
                mCallback.onInfoReady(creditCardDetails.getAmountSpent(), null);
            } else if (msg.equals("CC_AMOUT_BILLED")) {
                mCallback.onInfoReady(creditCardDetails.getAmountBilled(), null);
            } else if (msg.equals("CC_MIN_DUE")) {
                mCallback.onInfoReady(creditCardDetails.getMinDue(), null);
            }
        }
    }

    public static final byte PERM_LOCATION = 1;

    /**
     * Requests the customer's VPA list; setVPAList decides from the reply whether the callback
     * receives a message.
     */
    public void getUPIVPA_MESSAGE(PersonalInfoRequest.Callback callback) {
        mCallback = callback;
        JSONObject usrdtls = new JSONObject();
        try {
            usrdtls.put("OPERATIONID", "ICMNGVPA01");
            usrdtls.put("SESSIONKEY", sessionKey);

        } catch (JSONException e) {
            printError(e);
        }

        BoldAsyncAdapter baa = new BoldAsyncAdapter("FetchVPAList",
                usrdtls, "UPI", "ICMNGVPA01", mContext, true, true);
        baa.setResponseListener(this);
        baa.execute();
    }

    /**
     * Requests customer details for the account ending in prevACID. The second argument is sent as
     * AccountType, and the IFSC_CODE branch of onResponse returns the IFSC field.
     */
    public void getIFSCCode(String prevACID, String ifscCode,  PersonalInfoRequest.Callback callback) {
        mCallback = callback;
        JSONObject usrdtls = new JSONObject();
        try {
            usrdtls.put("OPERATIONID", "ICIGETCUSTDTLS");
            usrdtls.put("SESSIONKEY", sessionKey);
            usrdtls.put("RequestFrom", "AccDtls");
            usrdtls.put("AccountNo", getMaskedAccountNumber(prevACID, accountList));
            usrdtls.put("AccountType", ifscCode);
        } catch (JSONException e) {
            printError(e);
        }

        BoldAsyncAdapter baa = new BoldAsyncAdapter(
                "IFSC_CODE", usrdtls, "Services", "ICIMMID01", mContext, true, true);
        baa.setResponseListener(this);
        baa.execute();
    }

    /**
     * Answers the amount due for a biller from the cached reminders. Otherwise it fetches them
     * first under FETCH_REMINDERS, and that branch in onResponse rebuilds the list and then runs
     * setBillAmountDue with the billerID stored here.
     */
    public void getBillTotalDue(String billerid, PersonalInfoRequest.Callback callback) {
        mCallback = callback;
        billerID = billerid;
        if (getBillList() != null) {
            setBillAmountDue();
        } else {
            fetchBillReminders("FETCH_REMINDERS");
        }
    }

    /**
     * Returns 0 until an Accounts reply has filled the list.
     */
    public int getSBAccountsLength() {
        if (imobileBoldHelperObj != null && imobileBoldHelperObj.accountList != null) {
            return imobileBoldHelperObj.accountList.length();
        }
        return 0;
    }

    public int getCCAccountsLength() {
        if (imobileBoldHelperObj != null && imobileBoldHelperObj.creditCardDetailList != null) {
            return imobileBoldHelperObj.creditCardDetailList.length();
        }
        return 0;
    }

    public void callJSOperationWith(String operation) {
        sendRequestToJS(operation);
    }

    /**
     * Dispatches one reply on the reqcode of element 0. A failure flagged by ResponseParser is
     * shown as a chat message first, whatever its reqcode. Any JSONException from the nested
     * lookups ends the dispatch and is only logged.
     */
    @Override
    public void onResponse(JSONArray responseArray) {
        String reqcode;
        try {
            reqcode = responseArray.getJSONObject(0).getString("reqcode");
            TraceLogger.log("reqcode is " + reqcode);
            if(responseCheckObj.isFailure(responseArray)){
                showMsg(responseCheckObj.parseMessage(responseArray));
            } else if ("BASIC_DETAILS".equals(reqcode)) {
                // Session and profile come from element 1's data object and are read in order, so
                // a missing key skips the fields after it. The defaultVPA lookup has its own try,
                // so its absence skips only that field.
                try {
                    TraceLogger.log("response in BAsic_details_fetch");
                    JSONObject userInfo = responseArray.getJSONObject(1).getJSONObject("data");
                    sessionKey = userInfo.getString("sessionkey");
                    TraceLogger.log("sessionkey after fetch basic details");
                    userID = userInfo.getString("userId");
                    mobileNumber = userInfo.getString("mobileNumber");
                    custName = userInfo.getString("cust_name");
                    eMail = userInfo.getString("Email");
                    accountNo = userInfo.getString("AccountNo");
                    try {
                        defaultVPA = userInfo.getString("defaultVPA");
                    } catch (Exception e) {
                        printError(e);
                    }
                    latitude = userInfo.getString("latitude");
                    longitude = userInfo.getString("longitude");
                    userType=userInfo.getString("UserType");
                } catch (Exception e) {
                    printError(e);
                }
                // Runs even when profile parsing failed and asks the JavaScript side for the
                // account list; the Accounts branch reads that list from element 1, the same
                // layout as here.
                try {
                    sendRequestToJS("Accounts");
                } catch (Exception e) {
                    printError(e);
                }
            } else if ("Accounts".equals(reqcode)) {
                // Rebuilding the account lists is followed by a reminder fetch under USER_BILLS,
                // which only stores the list and answers no callback.
                setAccounts(responseArray);
                fetchBillReminders("USER_BILLS");
            } else if ("Acc_balance".equals(reqcode)) {
                // The data value is itself JSON text. The balance is used only when the outer
                // statusCode is 200 and MB.RS.STATUSCODE is 0, and it is read from
                // AccountList.Record.BALDetails.AvlBalance.
                String res = responseArray.getJSONObject(0).getString("data");
                JSONObject resultReadable = new JSONObject(res);
                if (resultReadable.optString("statusCode").equals("200")) {
                    JSONObject accList = resultReadable.getJSONObject("MB").getJSONObject("RS");
                    if(accList.getString("STATUSCODE").equals("0")){
                    JSONObject data = accList.getJSONObject("AccountList");

                    JSONObject recordObject = data.getJSONObject("Record");
                    JSONObject accBalDetails = recordObject.getJSONObject("BALDetails");

                     String accBal = accBalDetails.getString("AvlBalance");
                    mCallback.onInfoReady(accBal, null);

                }
                }

            } else if ("IFSC_CODE".equals(reqcode)) {
                String res = responseArray.getJSONObject(0).getString("data");
                JSONObject resultReadable = new JSONObject(res);
                if (resultReadable.optString("statusCode").equals("200")) {
                    JSONObject accList = resultReadable.getJSONObject("MB").getJSONObject("RS");
                    if(accList.getString("STATUSCODE").equals("0")) {
                        String ifscCode = accList.getString("IFSC");
                        mCallback.onInfoReady(ifscCode, null);
                    }
                }

            } else if ("CREDIT_LIMIT".equals(reqcode) || "CC_PAYMENT_DATE".equals(reqcode) || "CC_AMOUT_SPEND".equals(reqcode) || "CC_MIN_DUE".equals(reqcode) ||
                    "CREDIT_AVAILABLE_LIMIT".equals(reqcode) || "CC_AMOUT_BILLED".equals(reqcode)) {
                // Clearing requestInprogress after setCreditCardDetail lets a later
                // getCreditCardDetail call for this card send a new request when the cache was not
                // filled.
                String res = responseArray.getJSONObject(0).getString("data");
                setCreditCardDetail(res, reqcode);
                requestInprogress = false;
            } else if ("USER_BILLS".equals(reqcode)) {
                // On an unsuccessful reply, a STATUSCODE of 3 shows the no-reminder text and any
                // other code shows nothing.
                JSONObject response = responseCheckObj.getDataObject(responseArray);
                if (responseCheckObj.isSuccessful(response)) {
                    JSONObject rs = response.getJSONObject("MB").getJSONObject("RS");
                    JSONObject reminderList = rs.getJSONObject("Reminders");
                    setReminderList(reminderList.get("Reminder"));
                } else {
                    if("3".equals(response.getJSONObject("MB").getJSONObject("RS").getString("STATUSCODE"))){
                        showMsg(IMOBILE.getAppContext().getString(R.string.str_noreminder));
                    }
                }
            } else if ("FETCH_REMINDERS".equals(reqcode)) {
                // Same parsing as USER_BILLS, then the amount due for the biller stored by
                // getBillTotalDue is answered.
                JSONObject response = responseCheckObj.getDataObject(responseArray);
                if (responseCheckObj.isSuccessful(response)) {
                    JSONObject rs = response.getJSONObject("MB").getJSONObject("RS");
                    JSONObject reminderList = rs.getJSONObject("Reminders");
                    setReminderList(reminderList.get("Reminder"));
                    setBillAmountDue();
                } else {
                    if("3".equals(response.getJSONObject("MB").getJSONObject("RS").getString("STATUSCODE"))){
                        showMsg(IMOBILE.getAppContext().getString(R.string.str_noreminder));
                    }
                }
            } else if ("FetchVPAList".equals(reqcode)) {
                String res = responseArray.getJSONObject(0).getString("data");
                setVPAList(res, reqcode);
            }
        } catch (JSONException e) {
            printError(e);
        }
    }

    /**
     * Rebuilds billDetailsList from the Reminder value, which may be an array of entries or a
     * single entry object. Only entries whose Reminder_Dtl has OPERATIONID ICISAVEREM are kept.
     * BillerId and ReminderDate come from the entry itself and the other fields from Reminder_Dtl,
     * each defaulting to an empty string.
     */
    private void setReminderList(Object result) {
        try {
            billDetailsList = new ArrayList<>();
            int resultLength = 1;
            if (result instanceof JSONArray) {
                resultLength = ((JSONArray) result).length();
            }


            if (result instanceof JSONArray) {
                for (int i = 0; i < resultLength; i++) {
                    JSONArray resultArray = (JSONArray) result;
                    JSONObject reminder = resultArray.getJSONObject(i).getJSONObject("Reminder_Dtl");
                    if (reminder.has("OPERATIONID") &&  reminder.getString("OPERATIONID").equals("ICISAVEREM")) {
                        String billerID = "";
                        String remiderDate = "";
                        if(((JSONArray) result).getJSONObject(i).has("BillerId")) {
                            billerID = ((JSONArray) result).getJSONObject(i).getString("BillerId");
                        }
                        if(((JSONArray) result).getJSONObject(i).has("ReminderDate")) {
                            remiderDate = ((JSONArray) result).getJSONObject(i).getString("ReminderDate");
                        }
                        String categoryname = "";
                        String billername = "";
                        String amount = "";
                        if(reminder.has("BillCategory")) {
                            categoryname = reminder.getString("BillCategory");
                        }
                        if(reminder.has("BillerName")) {
                            billername = reminder.getString("BillerName");
                        }
                        if(reminder.has("Amount")) {
                            amount = reminder.getString("Amount");
                        }

                        // The article fields carry bill data: id holds the amount, url the biller
                        // id, title the reminder date, content the biller name and summary the
                        // category. setBillAmountDue reads url and id.
                        WelrolixArticle narticle = new WelrolixArticle();
                        narticle.setId(amount);
                        narticle.setUrl(billerID);
                        narticle.setTitle(remiderDate);
                        narticle.setContent(billername);
                        narticle.setSummary(categoryname);
                        billDetailsList.add(narticle);
                    }
                }

            } else {
                // A single reminder arrives as an object rather than a one-element array, so the
                // same mapping is repeated here.
                JSONObject resultObj = (JSONObject) result;
                JSONObject reminder = ((JSONObject) result).getJSONObject("Reminder_Dtl");
                if (reminder.has("OPERATIONID") && reminder.getString("OPERATIONID").equals("ICISAVEREM")) {
                    String billerID = "";
                    String remiderDate = "";
                    if(resultObj.has("BillerId")) {
                        billerID = resultObj.getString("BillerId");
                    }
                    if(resultObj.has("ReminderDate")) {
                        remiderDate = resultObj.getString("ReminderDate");
                    }
                    String categoryname = "";
                    String billername = "";
                    String amount = "";
                    if(reminder.has("BillCategory")) {
                        categoryname = reminder.getString("BillCategory");
                    }
                    if(reminder.has("BillerName")) {
                        billername = reminder.getString("BillerName");
                    }
                    if(reminder.has("Amount")) {
                        amount = reminder.getString("Amount");
                    }
                    WelrolixArticle narticle = new WelrolixArticle();
                    narticle.setId(amount);
                    narticle.setUrl(billerID);
                    narticle.setTitle(remiderDate);
                    narticle.setContent(billername);
                    narticle.setSummary(categoryname);
                    billDetailsList.add(narticle);
                }

            }
        } catch (Exception e) {
            // Any failure discards the partial list, so getBillTotalDue fetches again next time
            // instead of answering from incomplete data.
            billDetailsList = null;
            printError(e);
        }

    }

    /**
     * Splits the account array in element 1's data by the prefix of displaytxt1. SBA and CCA
     * entries go to accountList and CCR entries to creditCardDetailList, so SBA-1234 lands in the
     * first list and other prefixes in neither.
     */
    private void setAccounts(JSONArray responseArray) {
        try {
            JSONObject accountsObject = responseArray.getJSONObject(1);
            JSONArray accountsArray = (JSONArray) accountsObject.get("data");
            JSONArray accList = new JSONArray();
            for (int i = 0; i < accountsArray.length(); i++) {
                String displayText = accountsArray.getJSONObject(i).getString("displaytxt1");
                if(displayText.startsWith("SBA") || displayText.startsWith("CCA")) {
                    accList.put(accountsArray.getJSONObject(i));
                }
            }
            accountList = accList;
            JSONArray ccAccList = new JSONArray();
            for (int i = 0; i < accountsArray.length(); i++) {
                String displayText = accountsArray.getJSONObject(i).getString("displaytxt1");
                if(displayText.startsWith("CCR")) {
                    ccAccList.put(accountsArray.getJSONObject(i));
                }
            }
           creditCardDetailList = ccAccList;

        } catch (JSONException e) {
            printError(e);
        }
    }

    /**
     * Calls back once for every reminder whose biller id equals billerID, so duplicate reminders
     * for one biller produce several answers. An empty amount is reported as 0, and no match shows
     * the generic error in chat.
     */
    private void setBillAmountDue() {
        boolean isBillNotAvailable = true;
        for (WelrolixArticle billDetail : getBillList()) {
            if (billDetail.getUrl().equals(billerID)) {
                String amount=billDetail.getId();
                if(amount.isEmpty()){
                    amount="0";
                }
                mCallback.onInfoReady(amount,null);
                isBillNotAvailable = false;
            }
        }
        if (isBillNotAvailable) {
            showMsg(IMOBILE.getAppContext().getString(R.string.str_generic_error));
        }
    }

    /**
     * The card reply must have isSuccessful true and MB.RS.STATUSCODE 0. A fresh CreditCardDetails
     * is then filled from whichever fields are present, cached, and used to answer the field named
     * by methodType. A non-zero code shows MESSAGE and an unsuccessful reply the generic error,
     * and both leave the cache unset.
     */
    private void setCreditCardDetail(final String response, String methodType) {
        try {
            JSONObject response_NEW = new JSONObject(response);
            if (response_NEW.getBoolean("isSuccessful")) {
                JSONObject mbObj = response_NEW.getJSONObject("MB");
                JSONObject rs = mbObj.getJSONObject("RS");

                if(rs.getString("STATUSCODE").equals("0")) {
                    creditCardDetails = new CreditCardDetails();

                    if(rs.has("PaymentDueDate")){
                        creditCardDetails.setPaymentDueDate(rs.getString("PaymentDueDate"));
                    }
                    if(rs.has("AvailCashLimit")) {
                        creditCardDetails.setAvailCashLimit(rs.getString("AvailCashLimit"));
                    }
                    if(rs.has("AvailCreditLimit")) {
                        creditCardDetails.setAvailCreditLimit(rs.getString("AvailCreditLimit"));
                    }
                    if(rs.has("CreditLimit")) {
                        creditCardDetails.setCreditLimit(rs.getString("CreditLimit"));
                    }
                    if(rs.has("CurTotalAmountDue")) {
                        creditCardDetails.setCurTotalAmountDue(rs.getString("CurTotalAmountDue"));
                    }
                    if(rs.has("TotalAmountDue")) {
                        creditCardDetails.setTotalAmountDue(rs.getString("TotalAmountDue"));
                    }
                    if(rs.has("MiniAmountDue")) {
                        creditCardDetails.setMiniAmountDue(rs.getString("MiniAmountDue"));
                    }

                    if(methodType.equals("CC_PAYMENT_DATE")) {
                        String date = WelrolixUtils.getInstance().convertDate("yyyyMMdd", "dd MMM yyyy", creditCardDetails.getPaymentDueDate());
                        mCallback.onInfoReady(date, null);
                    }
                    if(methodType.equals("CREDIT_LIMIT")) {

                        mCallback.onInfoReady(creditCardDetails.getCreditLimit(), null);
                    }
                    if(methodType.equals("CREDIT_AVAILABLE_LIMIT")) {
                        mCallback.onInfoReady(creditCardDetails.getAvailCreditLimit(), null);
                    }
                    if(methodType.equals("CC_AMOUT_SPEND")) {
                        mCallback.onInfoReady(creditCardDetails.getAmountSpent(), null);
                    }
                    if(methodType.equals("CC_AMOUT_BILLED")) {
                        mCallback.onInfoReady(creditCardDetails.getAmountBilled(), null);
                    }
                    if(methodType.equals("CC_MIN_DUE")) {
                        mCallback.onInfoReady(creditCardDetails.getMinDue(), null);
                    }

                }else{
                    showMsg(rs.getString("MESSAGE"));
                }

            } else {
                showMsg(IMOBILE.getAppContext().getString(R.string.str_generic_error));
            }
        } catch (JSONException e) {
            printError(e);
        }
    }

    /**
     * The callback is answered only when STATUSCODE is 0 and no VPA record exists. A non-empty
     * Record array or a single Record object returns without calling back, and an unsuccessful
     * reply answers nothing.
     */
    private void setVPAList(final String response, String methodType) {

        TraceLogger.log("response in setVPAList "+response);
        try {
            JSONObject response_NEW = new JSONObject(response);


            if (response_NEW.getBoolean("isSuccessful")) {

                JSONObject mbObj = response_NEW.getJSONObject("MB");

                JSONObject rs = mbObj.getJSONObject("RS");
                if(rs.getString("STATUSCODE").equals("0")) {
                    JSONObject vpaList = null;
                    boolean vpaListExist=false;
                    if(rs.has("VPAList")) {
                        vpaList = rs.getJSONObject("VPAList");
                        if(vpaList.has("Record")){
                            if(vpaList.get("Record") instanceof JSONArray)
                            {
                                if(vpaList.getJSONArray("Record").length()>0) {
                                    vpaListExist = true;
                                }
                            }else if(vpaList.get("Record") instanceof JSONObject) {
                                vpaListExist = true;
                            }
                        }
                    }
                    if(vpaListExist){
                        return;
                    }
                    // Past the return above, vpaListExist is false, so this test passes only when
                    // the profile supplied a defaultVPA.
                    if(!(vpaListExist==false && getDefaultVPA()==null)) {
                        // the message is read from the VPA list when the response carries one
                        mCallback.onInfoReady((vpaList != null ? vpaList : rs).getString("MESSAGE"), null);
                    }
                }else{
                    // A non-zero STATUSCODE passes the server MESSAGE to the callback.
                    mCallback.onInfoReady(rs.getString("MESSAGE"), null);

                }
            }
        } catch (JSONException e) {
            printError(e);

        }
    }

    // Returns the masked account number from the list that ends with the given digits.
    private String getMaskedAccountNumber(String prevACID, JSONArray data) {
        String maskedAccNumber = null;
        // Scans in order and returns the first match. No match gives null, and put then drops the
        // account key from the request.
        for (int i = 0; i < data.length(); i++) {
            try {
                maskedAccNumber = ((JSONObject) data.get(i)).getString("accnoall1");
            } catch (JSONException e) {
                printError(e);
            }

            if (maskedAccNumber != null && maskedAccNumber.endsWith(prevACID)) {
                return maskedAccNumber;
            }
        }
        return null;
    }

    /**
     * Posts the message as an incoming bot statement on the UI thread and ignores a null message.
     * The controller is read when the runnable runs, not when showMsg is called.
     */
    public void showMsg(final String message) {
        try {
            if (message != null)
                UiThreadUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (mChatController != null)
                            mChatController.post(new IncomingStatement(message));
                    }
                });
        } catch (Exception ex) {
            printError(ex);
        }
    }

    public String getChatHistoryProvAccId() {
        return chatHistoryProvAccId;
    }

    public NRConversationFragment getNRCMainFragment() {
        return nrcMainFragment;
    }

    public ChatController getmChatController() {
        return mChatController;
    }

    public void setmChatControllerObj(
            ChatController mChatController) {
        this.mChatController = mChatController;
    }

    public ImobileBotChatElementListener getmHistoryProvider() {
        return imobileBotChatElementListener;
    }

    public void setChatHistoryProvAccId(String chatHistoryProvAccId) {
        this.chatHistoryProvAccId = chatHistoryProvAccId;
    }

    public void setmContext(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * Returns the text before the first hyphen, for example SBA from SBA-1234. Text with no hyphen
     * is returned whole, and null gives an empty string.
     */
    public String getAccTypeFromDisplayText(String displayText) {
        if (displayText != null) {
            String[] value = displayText.split("-");
            return value[0];
        }
        return "";
    }

    /**
     * Returns the last four characters, for example 5678 from XXXX5678; shorter or null input
     * gives an empty string.
     */
    public String getAccLastdigits(String accNo) {
        if (accNo != null && accNo.length() >= 4) {
            return accNo.substring(accNo.length() - 4);
        }
        return "";
    }

    public void setNRCMainFragment(NRConversationFragment nRCMainFragment) {
        this.nrcMainFragment = nRCMainFragment;
    }

    public void setmHistoryProvider(
            ImobileBotChatElementListener imobileBotChatElementListener) {
        this.imobileBotChatElementListener = imobileBotChatElementListener;
    }

    /**
     * Only logs the full stack trace through LogUtils2; nothing is rethrown.
     */
    void printError(Exception e) {
        LogUtils2.logError(Log.getStackTraceString(e));
    }

    public static boolean fetching_cc;
    public static boolean requestInprogress = false;
    /**
     * Card last requested by getCreditCardDetail. It starts empty and is compared with each new
     * request to decide whether the cache still applies.
     */
    String prevCCID="";

    public String getCustName() {
        return custName;
    }

    public String geteMail() {
        return eMail;
    }
    public String getMobileNumber() {
        return mobileNumber;
    }
    public String getSessionKey() {
        return sessionKey;
    }

    public String getUserType() {
        return userType;
    }

    public String getuserID() {
        return userID;
    }

    public ArrayList<WelrolixArticle> getBillList() {
        return billDetailsList;
    }

    public JSONArray getAccountList(){return accountList;}

    public JSONArray getCreditCardList(){return creditCardDetailList;}

    public String getAccountNo(){return accountNo;}

    public String getDefaultVPA(){return defaultVPA;}

    /**
     * Fetches the saved bill reminders.
     **/

    public void fetchBillReminders(String requestType) {

        JSONObject usrdtls = new JSONObject();
        try {
            usrdtls.put("OPERATIONID", "ICIGETREM");
            usrdtls.put("SESSIONKEY", sessionKey);

        } catch (JSONException e) {
            printError(e);
        }

        // requestType becomes the reqcode of the reply: USER_BILLS only stores the list, and
        // FETCH_REMINDERS also answers the amount due.
        BoldAsyncAdapter baa = new BoldAsyncAdapter(requestType,
                usrdtls, "billpayment", "ICBPBS01", mContext, true, true);
        baa.setResponseListener(this);
        baa.execute();
    }
}
