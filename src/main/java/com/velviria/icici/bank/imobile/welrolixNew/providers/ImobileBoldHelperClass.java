/*
 * Connects a chat assistant to the banking backend by holding one shared set of session and
 * customer data and answering per-field queries through a PersonalInfoRequest.Callback. Request
 * methods build JSON, hand it to a BoldAsyncAdapter tagged with a request code, and onResponse
 * reads that code back as "reqcode" to choose how to parse the reply and which value to send to
 * the callback. Setup runs in a chain: a "BASIC_DETAILS" reply stores the session key and profile,
 * then asks the web view for "Accounts". That reply fills the account and credit-card lists and
 * starts a "USER_BILLS" reminder fetch. Later queries depend on that data, because account and
 * card numbers are matched against the stored lists and every request carries the stored session
 * key. Only one callback is held at a time, so each new query replaces the target of any reply
 * still pending.
 */
package com.velviria.icici.bank.imobile.welrolixNew.providers;

import android.content.Context;
import android.util.Log;

import com.velviria.icici.bank.imobile.IMOBILE;
import com.velviria.icici.bank.imobile.R;
import com.velviria.icici.bank.imobile.welrolix.CreditCardDetails;
import com.velviria.icici.bank.imobile.welrolix.WelrolixArticle;
import com.velviria.icici.bank.imobile.welrolix.ResponseCallback;
import com.velviria.icici.bank.imobile.welrolix.WelrolixUtils;
import com.velviria.icici.bank.imobile.welrolix.ResponseParser;
import com.velviria.icici.bank.imobile.welrolixNew.BoldAsyncAdapter;
import com.velviria.icici.bank.imobile.utils.LogUtils2;
import com.facebook.react.bridge.UiThreadUtil;
import com.welrolix.convesationui.fragments.NRConversationFragment;
import com.welrolix.convesationui.structure.controller.ChatController;
import com.welrolix.nanoengine.PersonalInfoRequest;
import com.welrolix.nanoengine.model.conversation.statement.IncomingStatement;
import storage.prefs.TraceLogger;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Process-wide singleton that both sends requests and receives their replies, since every adapter
 * it starts registers this instance as its ResponseCallback.
 */
public class ImobileBoldHelperClass implements ResponseCallback {

    /**
     * Created on the first getInstance call and then reused, so all callers share the session,
     * lists and callback kept here.
     */
    private static ImobileBoldHelperClass imobileBoldHelperObj;
    private HashMap callBackMap;
    private String sessionKey;
    private String userID;
    private String mobileNumber;
    private String custName;
    private String eMail;
    private String userType;
    private String accountNo;
    private String defaultVPA;
    private String latitude;
    private String longitude;
    private JSONArray accountList;
    private JSONArray creditCardDetailList;
    /**
     * Parsed bill reminders. It stays null until a reminder reply is parsed, and setReminderList
     * sets it back to null when parsing fails.
     */
    public ArrayList<WelrolixArticle> billDetailsList;
    private String billerID;
    private ResponseParser responseCheckObj;
    private Context mContext;
    private PersonalInfoRequest.Callback mCallback;
    private CreditCardDetails creditCardDetails;
    private NRConversationFragment nrcMainFragment;
    private ChatController mChatController;
    public final static byte PERM_LOCATION = 1;
    private String chatHistoryProvAccId;
    private ImobileBotChatElementListener imobileBotChatElementListener;
    /**
     * Becomes true once a credit-card detail request is sent and false when its reply is parsed or
     * a different card is asked for. While it is true, repeat queries for the same card send
     * nothing.
     */
    public static  boolean requestInprogress;
    public static boolean fetching_cc;
    /**
     * Customer fields start as null and stay that way until a "BASIC_DETAILS" reply fills them.
     */
    private ImobileBoldHelperClass(){
        responseCheckObj = new ResponseParser();
        callBackMap = new HashMap();
        sessionKey = null;
        userID = null;
        mobileNumber = null;
        custName = null;
        eMail = null;
        userType = null;
        accountNo = null;
        defaultVPA =null;
        latitude = null;
        longitude = null;

    }
    public static ImobileBoldHelperClass getInstance(){
        if( imobileBoldHelperObj == null ){
            imobileBoldHelperObj = new ImobileBoldHelperClass();
        }
        return imobileBoldHelperObj;
    }

    /**
     * Card number of the last credit-card request, compared with each new card number to decide
     * whether the cached CreditCardDetails still apply.
     */
    String prevCCID = "";

    public void callJSOperationWith(String reqCode){
        sendRequestToJS(reqCode);
    }

    public void setmContext(Context context){
        mContext = context;
    }

    /**
     * Asks the backend for customer details of one account and answers resultHandler with the
     * "IFSC" field of the reply, through the "IFSC_CODE" branch of onResponse.
     */
    public void getIFSCCode(String accID, String accType, PersonalInfoRequest.Callback resultHandler){
        mCallback = resultHandler;
        JSONObject request = new JSONObject();
        try {
            request.put("OPERATIONID","ICIGETCUSTDTLS");
            request.put("SESSIONKEY",sessionKey);
            request.put("RequestFrom","AccDtls");
            // accID only needs to be the trailing part of an account number. It is swapped for the
            // full stored number that ends with it. If nothing matches, null is passed, and
            // org.json then leaves the key out of the request.
            request.put("AccountNo",getMaskedAccountNumber(accID, getAccountList()));
            request.put("AccountType",accType);
        } catch (JSONException e) {
            printError(e);
        }
        // The first argument is the tag that comes back as "reqcode", so it must match a branch
        // name in onResponse or the reply is ignored.
        BoldAsyncAdapter task = new BoldAsyncAdapter("IFSC_CODE",request,"Services","ICIMMID01",mContext,true,true);
        // Without this listener the reply never reaches onResponse, and resultHandler is never
        // answered.
        task.setResponseListener(this);
        task.execute();
    }

    /**
     * Requests the balance of the stored account whose full number ends with accountNo. The
     * "Acc_balance" branch passes the AvlBalance string to resultHandler.
     */
    public void getAccountBalance( String accountNo, String accountType, PersonalInfoRequest.Callback resultHandler){
        mCallback = resultHandler;
        JSONObject request = new JSONObject();
        try {
            request.put("OPERATIONID","ICAST01");
            request.put("SESSIONKEY",sessionKey);
            request.put("RequestFrom","IMobile");
            request.put("Accountnum",getMaskedAccountNumber(accountNo, getAccountList()));
            request.put("AccountType",accountType);
        } catch (JSONException e) {
            printError(e);
        }
        BoldAsyncAdapter task = new BoldAsyncAdapter("Acc_balance",request,"Accounts","ICAST01",mContext,true,true);
        task.setResponseListener(this);
        task.execute();
    }

    /**
     * reqCode decides what happens with the reply. "USER_BILLS" only stores the reminder list.
     * "FETCH_REMINDERS" also answers the pending getBillTotalDue query.
     */
    public void fetchBillReminders( String reqCode ){
        JSONObject request = new JSONObject();
        try {
            request.put("OPERATIONID","ICIGETREM");
            request.put("SESSIONKEY",sessionKey);
        } catch (JSONException e) {
            printError(e);
        }
        BoldAsyncAdapter task = new BoldAsyncAdapter(reqCode,request,"billpayment","ICBPBS01",mContext,true,true);
        task.setResponseListener(this);
        task.execute();
    }

    /**
     * Serves one credit-card field from a cache of the last fetched card. Example: asking for card
     * "1234" with "CREDIT_LIMIT" when the previous card was different clears the cache, sends the
     * request and marks it in progress; the reply then answers CREDIT_LIMIT. A later "CC_MIN_DUE"
     * call for "1234" is answered at once from the cache. A call for "1234" made while its request
     * is still pending sends nothing and only replaces the callback.
     */
    public void getCreditCardDetail(String cardNo, String reqKey, PersonalInfoRequest.Callback resultHandler){
        String reqCode = reqKey;
        mCallback = resultHandler;
        // A change of card drops both the cache and the in-progress flag, so a new request goes
        // out even if the old card's reply has not arrived.
        if(!cardNo.equals(prevCCID)){
            creditCardDetails = null;
            requestInprogress = false;
        }
        if(creditCardDetails == null){
            if( !requestInprogress) {
                JSONObject request = new JSONObject();
                try {
                    request.put("OPERATIONID", "ICCCS01");
                    request.put("SESSIONKEY", sessionKey);
                    request.put("CardNo", getMaskedAccountNumber( cardNo, getCreditCardList()));
                } catch (JSONException e) {
                    printError(e);
                }
                BoldAsyncAdapter task = new BoldAsyncAdapter(reqCode, request, "CreditCard", "ICCCS01", mContext, true, true);
                task.setResponseListener(this);
                task.execute();
                // prevCCID and the flag are set only after the task starts, so a JSON build error
                // still sends a request, with whichever keys were added.
                requestInprogress = true;
                prevCCID = cardNo;
            }
        }
        else{
            // Each key is tested separately. A key outside these six gets no callback at all.
            if(reqKey.equals("CC_PAYMENT_DATE")){
                // Turns the stored yyyyMMdd due date into the dd MMM yyyy form before returning
                // it.
                String paymntDate = WelrolixUtils.getInstance().convertDate("yyyyMMdd", "dd MMM yyyy", creditCardDetails.getPaymentDueDate());
                mCallback.onInfoReady(paymntDate, null);
            }
            if(reqKey.equals("CREDIT_LIMIT")){
                mCallback.onInfoReady( creditCardDetails.getCreditLimit(), null);
            }
            if(reqKey.equals("CREDIT_AVAILABLE_LIMIT")){
                mCallback.onInfoReady( creditCardDetails.getAvailCreditLimit(), null);
            }
            if(reqKey.equals("CC_AMOUT_SPEND")){
                mCallback.onInfoReady( creditCardDetails.getAmountSpent(), null);
            }
            if(reqKey.equals("CC_AMOUT_BILLED")){
                mCallback.onInfoReady( creditCardDetails.getAmountBilled(), null);
            }
            if(reqKey.equals("CC_MIN_DUE")){
                mCallback.onInfoReady( creditCardDetails.getMinDue(), null);
            }
        }
    }

    /**
     * Uses the cached reminder list if one exists. Otherwise it fetches with "FETCH_REMINDERS",
     * whose reply parses the list and then calls setBillAmountDue with the billerID stored here.
     */
    public void getBillTotalDue( String billID, PersonalInfoRequest.Callback resultHandler ){
        mCallback = resultHandler;
        billerID = billID;
        if( getBillList() != null ){
            setBillAmountDue();
        }
        else{
            fetchBillReminders("FETCH_REMINDERS");
        }
    }

    /**
     * Requests the user's VPA list. Whether resultHandler is answered depends on the rules in
     * setVPAList.
     */
    public void getUPIVPA_MESSAGE( PersonalInfoRequest.Callback resultHandler ){
        mCallback = resultHandler;
        JSONObject upiVPARequestObj = new JSONObject();
        try {
            upiVPARequestObj.put("OPERATIONID", "ICMNGVPA01");
            upiVPARequestObj.put("SESSIONKEY",sessionKey);
        } catch (JSONException e) {
            printError(e);
        }
        BoldAsyncAdapter task = new BoldAsyncAdapter("FetchVPAList",upiVPARequestObj,"UPI","ICMNGVPA01",mContext,true,true);
        task.setResponseListener(this);
        task.execute();
    }

    public void getProductOffers( PersonalInfoRequest.Callback resultHandler ){
        mCallback = resultHandler;
    }

    public void getCulinaryOffers( PersonalInfoRequest.Callback resultHandler ){
        mCallback = resultHandler;
    }

    public void getiMobileOffers( PersonalInfoRequest.Callback resultHandler ){
        mCallback = resultHandler;
    }

    @Override
    public void onResponse(JSONArray response) {
        try {
            String operationName =  ((JSONObject)response.get(0)).getString("reqcode");
            TraceLogger.log("reqcode is "+operationName);

            // Failed replies are checked first, so their message is posted in the chat and no
            // branch below runs for them.
            if( responseCheckObj.isFailure ( response ) ) {
                String failMsg = responseCheckObj.parseMessage ( response );
                showMsg( failMsg );
            }
            else {
                if ("BASIC_DETAILS".equals(operationName)) {
                    try {
                        TraceLogger.log("response in BAsic_details_fetch " + response);

                        // Profile keys are read in order, and the first missing key stops the
                        // block, leaving later fields unchanged. defaultVPA has its own try, so
                        // when it is absent the location and user type are still read.
                        JSONObject userDetails = ((JSONObject) response.get(1)).getJSONObject("data");
                        this.sessionKey = userDetails.getString("sessionkey");
                        TraceLogger.log("sessionkey after fetch basic details" + sessionKey);
                        this.userID = userDetails.getString("userId");
                        this.mobileNumber = userDetails.getString("mobileNumber");
                        this.custName = userDetails.getString("cust_name");
                        this.eMail = userDetails.getString("Email");
                        this.accountNo = userDetails.getString("AccountNo");
                        try {
                            this.defaultVPA = userDetails.getString("defaultVPA");
                        }catch (Exception e){
                            printError(e);
                        }
                        this.latitude = userDetails.getString("latitude");
                        this.longitude = userDetails.getString("longitude");
                        this.userType = userDetails.getString("UserType");

                    } catch (Exception e) {
                        printError (e);
                    }
                    // The next setup step is requested even if the profile could not be parsed.
                    sendRequestToJS("Accounts");
                } else if ("Accounts".equals(operationName)) {
                    // The account lists must be stored before the reminder fetch, and before any
                    // later account or card lookup.
                    setAccounts( response );
                    fetchBillReminders("USER_BILLS");
                } else if ("Acc_balance".equals(operationName)) {
                    // The "data" string is parsed again into JSON. A balance is returned only when
                    // the outer statusCode is "200" and MB.RS.STATUSCODE is "0". Any other value
                    // leaves the callback unanswered.
                    String responseString = ((JSONObject)response.get(0)).getString("data");
                    JSONObject AccountBalanaceResult = new JSONObject(responseString);
                    if( AccountBalanaceResult.optString("statusCode").equals("200") ){
                        JSONObject AccountListString = AccountBalanaceResult.getJSONObject("MB");
                        JSONObject AccInfo = AccountListString.getJSONObject("RS");
                        if ( AccInfo.getString("STATUSCODE").equals("0")) {
                            JSONObject accountsList = AccInfo.getJSONObject("AccountList");
                            JSONObject accountRecord = accountsList.getJSONObject("Record");
                            JSONObject accountDetails = accountRecord.getJSONObject("BALDetails");
                            String availableBalance = accountDetails.getString("AvlBalance");
                            mCallback.onInfoReady( availableBalance, null);
                        }
                    }
                } else if ("IFSC_CODE".equals(operationName)) {
                    String responseString = ((JSONObject)response.get(0)).getString("data");
                    JSONObject cardDetails = new JSONObject(responseString);
                    if( cardDetails.optString("statusCode").equals("200") ){
                        JSONObject ccDetailsString = cardDetails.getJSONObject("MB");
                        JSONObject ccInfo = ccDetailsString.getJSONObject("RS");
                        if ( ccInfo.getString("STATUSCODE").equals("0")) {
                            String IFSC = ccInfo.getString("IFSC");
                            mCallback.onInfoReady( IFSC, null);
                        }
                    }
                } else if ("CREDIT_LIMIT".equals(operationName) || "CC_PAYMENT_DATE".equals(operationName) || "CC_AMOUT_SPEND".equals(operationName) ||
                        "CC_MIN_DUE".equals(operationName) || "CREDIT_AVAILABLE_LIMIT".equals(operationName) || "CC_AMOUT_BILLED".equals(operationName)) {
                    // All six card fields share one request. The flag is cleared after parsing, so
                    // the next query for the same card can use the cache or send a fresh request.
                    String responseString = ((JSONObject)response.get(0)).getString("data");
                    setCreditCardDetail(responseString, operationName );
                    requestInprogress = false;
                } else if ("USER_BILLS".equals( operationName )) {
                    // "Reminder" may be a single object or an array, and setReminderList handles
                    // both. On failure only STATUSCODE "3" shows the no-reminder text; other codes
                    // stay silent.
                    JSONObject billDataObject = responseCheckObj.getDataObject(response);
                    if (responseCheckObj.isSuccessful(billDataObject)) {
                        JSONObject RS = billDataObject.getJSONObject("MB").getJSONObject("RS");
                        JSONObject reminders = RS.getJSONObject("Reminders");
                        Object billsList = reminders.get("Reminder");
                        setReminderList(billsList);
                    } else {
                        JSONObject RS = billDataObject.getJSONObject("MB").getJSONObject("RS");
                        String statusCode = RS.getString("STATUSCODE");
                        if ("3".equals(statusCode)) {
                            String noreminderMsg = IMOBILE.getAppContext().getString(R.string.str_noreminder);
                            showMsg( noreminderMsg );
                        }
                    }
                } else if ("FETCH_REMINDERS".equals( operationName )) {
                    // Same parsing as "USER_BILLS", then setBillAmountDue answers the query saved
                    // by getBillTotalDue. On failure that query receives no callback.
                    JSONObject billDataObject = responseCheckObj.getDataObject(response);
                    if (responseCheckObj.isSuccessful(billDataObject)) {
                        JSONObject RS = billDataObject.getJSONObject("MB").getJSONObject("RS");
                        JSONObject reminders = RS.getJSONObject("Reminders");
                        Object billsList = reminders.get("Reminder");
                        setReminderList(billsList);
                        setBillAmountDue();
                    } else {
                        JSONObject RS = billDataObject.getJSONObject("MB").getJSONObject("RS");
                        String statusCode = RS.getString("STATUSCODE");
                        if ("3".equals(statusCode)) {
                            String noreminderMsg = IMOBILE.getAppContext().getString(R.string.str_noreminder);
                            showMsg( noreminderMsg );
                        }
                    }
                }
                else if ("FetchVPAList".equals(operationName)) {
                    String responseString = ((JSONObject)response.get(0)).getString("data");
                    setVPAList(responseString, operationName );
                }
            }
        } catch (JSONException e) {
            printError ( e );
        }
    }

    // note that setReminderList will set bill details if this reminders will have something
    private void setBillAmountDue(){
        // Scans the reminder list for articles whose id equals billerID. Each match sends its
        // content to the callback, or "0" when the content is empty, so two matches produce two
        // answers. With no match, or no list, a generic error is posted in the chat.
        boolean messageShown = false;
        ArrayList<WelrolixArticle> billDetailsList = getBillList();
        if (billDetailsList != null) {
            for ( WelrolixArticle article : billDetailsList ){
                if( article.getId().equals( billerID ) ){
                    // got the article that is queried
                    messageShown = true;
                    mCallback.onInfoReady( article.getContent().isEmpty()?"0":article.getContent(), null);
                }
            }
        }
        if(!messageShown){
            showMsg( (IMOBILE.getAppContext().getString(R.string.str_generic_error )) );
        }
    }

    /**
     * Decides the VPA answer from the reply's JSON. Example: STATUSCODE "0" with a VPAList whose
     * Record is a non-empty array or a single object returns without an answer. STATUSCODE "0"
     * with no records and no default VPA also returns without one. STATUSCODE "0" with no records
     * but a default VPA answers with MESSAGE. Any other STATUSCODE answers with RS.MESSAGE. If
     * isSuccessful is false, nothing is sent.
     */
    private void setVPAList(String upiRespString, String reqCode){
        TraceLogger.log("response in setVPAList " + upiRespString);

        try {
            JSONObject upiResponse = new JSONObject(upiRespString);

            if (upiResponse.getBoolean("isSuccessful")) {
                JSONObject Mb = upiResponse.getJSONObject("MB");
                JSONObject rs = Mb.getJSONObject("RS");
                // the message is read from the VPA list object once one is present
                JSONObject messageObj = rs;

                boolean hasVPAList = false;
                if (rs.getString("STATUSCODE").equals("0")) {
                    if (rs.has("VPAList")) {
                        JSONObject vpaListObj = rs.getJSONObject("VPAList");
                        messageObj = vpaListObj;
                        if (vpaListObj.has("Record")) {
                            if (vpaListObj.get("Record") instanceof JSONArray) {
                                JSONArray vpaRecords = vpaListObj.getJSONArray("Record");
                                if(vpaRecords.length() > 0) {
                                    hasVPAList = true;
                                }
                            }
                            else if (vpaListObj.get("Record") instanceof JSONObject) {
                                hasVPAList = true;
                            }
                        }
                    }
                    // Both early returns end the method without calling mCallback.
                    if(hasVPAList){
                        return;
                    }
                    else if(!hasVPAList && getDefaultVPA() == null) {
                        return;
                    }
                }
                mCallback.onInfoReady( messageObj.getString("MESSAGE"), null );
                return;
            }
        } catch (JSONException e) {
            printError(e);
        }

    }


    /**
     * The cache is replaced only when MB.RS.STATUSCODE is "0". Fields absent from the reply stay
     * unset on the new object. The field named by operationName is then returned. A non-zero code
     * posts RS.MESSAGE, and an unsuccessful reply posts the generic error.
     */
    private void setCreditCardDetail( String response, String operationName){
        try{
            JSONObject creditCardDetailsResponse = new JSONObject( response );
            if( creditCardDetailsResponse.getBoolean("isSuccessful")){
                JSONObject resultData = creditCardDetailsResponse.getJSONObject("MB");
                JSONObject creditCardData = resultData.getJSONObject("RS");
                if( creditCardData.getString("STATUSCODE").equals("0") ){
                    creditCardDetails = new CreditCardDetails();
                    if ( creditCardData.has("PaymentDueDate")) {
                        creditCardDetails.setPaymentDueDate(creditCardData.getString("PaymentDueDate"));
                    }
                    if ( creditCardData.has("AvailCashLimit")) {
                        creditCardDetails.setAvailCashLimit(creditCardData.getString("AvailCashLimit"));
                    }
                    if ( creditCardData.has("AvailCreditLimit")) {
                        creditCardDetails.setAvailCreditLimit(creditCardData.getString("AvailCreditLimit"));
                    }
                    if ( creditCardData.has("CreditLimit")) {
                        creditCardDetails.setCreditLimit(creditCardData.getString("CreditLimit"));
                    }
                    if ( creditCardData.has("CurTotalAmountDue")) {
                        creditCardDetails.setCurTotalAmountDue(creditCardData.getString("CurTotalAmountDue"));
                    }
                    if ( creditCardData.has("TotalAmountDue")) {
                        creditCardDetails.setTotalAmountDue(creditCardData.getString("TotalAmountDue"));
                    }
                    if ( creditCardData.has("MiniAmountDue")) {
                        creditCardDetails.setMiniAmountDue(creditCardData.getString("MiniAmountDue"));
                    }
                    // These checks repeat the cache-hit branch of getCreditCardDetail, so a fresh
                    // reply and a cached one return values in the same format.
                    if( operationName.equals("CC_PAYMENT_DATE") ){
                        String paymntDate = WelrolixUtils.getInstance().convertDate("yyyyMMdd", "dd MMM yyyy", creditCardDetails.getPaymentDueDate());
                        mCallback.onInfoReady( paymntDate, null);
                    }
                    if( operationName.equals("CREDIT_LIMIT") ){
                        mCallback.onInfoReady( creditCardDetails.getCreditLimit(), null);
                    }
                    if( operationName.equals("CREDIT_AVAILABLE_LIMIT") ){
                        mCallback.onInfoReady( creditCardDetails.getAvailCreditLimit(), null);
                    }

                    if( operationName.equals("CC_AMOUT_SPEND") ){
                        mCallback.onInfoReady( creditCardDetails.getAmountSpent(), null);
                    }
                    if( operationName.equals("CC_AMOUT_BILLED") ){
                        mCallback.onInfoReady( creditCardDetails.getAmountBilled(), null);
                    }
                    if( operationName.equals("CC_MIN_DUE") ){
                        mCallback.onInfoReady( creditCardDetails.getMinDue(), null);
                    }
                }
                else{
                    showMsg( creditCardData.getString("MESSAGE") );
                }
            }
            else{
                showMsg( IMOBILE.getAppContext().getString( R.string.str_generic_error) );
            }
        }catch (JSONException error){
            printError( error );
        }
    }

    /**
     * Rebuilds billDetailsList from scratch on every call. Only entries whose
     * Reminder_Dtl.OPERATIONID is "ICISAVEREM" are kept, and any missing field becomes "". Fields
     * map as Amount to id, BillerId to url, ReminderDate to title, BillerName to content and
     * BillCategory to summary.
     */
    private void setReminderList(Object dataValue){
        try {
            billDetailsList = new ArrayList<>();
            int reminderSize = 1;

            if (dataValue instanceof JSONArray)
                reminderSize = ((JSONArray)dataValue).length();

            // An array is read entry by entry. Anything else is cast to JSONObject below and
            // treated as a single reminder.
            if (dataValue instanceof JSONArray) {

                JSONArray records = (JSONArray) dataValue;
                for (int documentIndex = 0; documentIndex < reminderSize; documentIndex++) {

                    JSONObject record = records.getJSONObject(documentIndex);
                    JSONObject Reminder_Dtl = record.getJSONObject("Reminder_Dtl");

                    if (Reminder_Dtl.has("OPERATIONID")) {
                        String type = Reminder_Dtl.getString("OPERATIONID");
                        if (type.equals("ICISAVEREM")) {
                            String identifier = "";
                            String subType = "";
                            String date = "";
                            String name = "";
                            String amount = "";
                            // BillerId and ReminderDate sit on the record itself, while the other
                            // fields are inside Reminder_Dtl.
                            if (records.getJSONObject(documentIndex).has("BillerId")) {
                                identifier = records.getJSONObject(documentIndex).getString("BillerId");
                            }
                            if (records.getJSONObject(documentIndex).has("ReminderDate")) {
                                date = records.getJSONObject(documentIndex).getString("ReminderDate");
                            }
                            if (Reminder_Dtl.has("BillCategory")) {
                                subType = Reminder_Dtl.getString("BillCategory");
                            }
                            if (Reminder_Dtl.has("BillerName")) {
                                name = Reminder_Dtl.getString("BillerName");
                            }
                            if (Reminder_Dtl.has("Amount")) {
                                amount = Reminder_Dtl.getString("Amount");
                            }
                            WelrolixArticle billArticle = new WelrolixArticle();
                            billArticle.setId(amount);
                            billArticle.setUrl(identifier);
                            billArticle.setTitle(date);
                            billArticle.setContent(name);
                            billArticle.setSummary(subType);
                            billDetailsList.add(billArticle);
                        }
                    }
                }
            }
            else {
                // A value that is neither an array nor an object throws ClassCastException here.
                // The catch below then sets the list to null.
                JSONObject records = (JSONObject) dataValue;
                JSONObject Reminder_Dtl = records.getJSONObject("Reminder_Dtl");

                if (Reminder_Dtl.has("OPERATIONID")) {
                    String type = Reminder_Dtl.getString("OPERATIONID");
                    if (type.equals("ICISAVEREM")) {
                        String identifier = "";
                        String subType = "";
                        String date = "";
                        String name = "";
                        String amount = "";

                        if (records.has("BillerId")) {
                            identifier = records.getString("BillerId");
                        }
                        if (records.has("ReminderDate")) {
                            date = records.getString("ReminderDate");
                        }
                        if (Reminder_Dtl.has("BillCategory")) {
                            subType = Reminder_Dtl.getString("BillCategory");
                        }
                        if (Reminder_Dtl.has("BillerName")) {
                            name = Reminder_Dtl.getString("BillerName");
                        }
                        if (Reminder_Dtl.has("Amount")) {
                            amount = Reminder_Dtl.getString("Amount");
                        }


                        WelrolixArticle billArticle = new WelrolixArticle();
                        billArticle.setId(amount);
                        billArticle.setUrl(identifier);
                        billArticle.setTitle(date);
                        billArticle.setContent(name);
                        billArticle.setSummary(subType);
                        billDetailsList.add(billArticle);

                    }
                }
            }
        }
        catch (Exception e){
            printError(e);
            // A null list makes getBillTotalDue fetch the reminders again on its next call,
            // instead of using a partial list.
            billDetailsList = null;
        }
    }

    void printError(Exception e){
        LogUtils2.logError ( Log.getStackTraceString ( e ) );
    }

    public ArrayList<WelrolixArticle> getBillList(){
        return billDetailsList;
    }

    /**
     * Returns the full "accnoall1" value of the first entry that ends with accountNumber. Example:
     * with stored numbers ending "4567" and "1234", the input "1234" returns the second. If
     * nothing matches, it returns null. An entry without "accnoall1" is logged and skipped.
     */
    private String getMaskedAccountNumber(String accountNumber, JSONArray accsArray) {
        String fullAccNo = null;
        for (int index=0;index<accsArray.length();index++) {
            try {
                fullAccNo = ((JSONObject)accsArray.get(index)).getString("accnoall1");
            } catch (JSONException e) {
                printError ( e );
            }
            if( fullAccNo != null && fullAccNo.endsWith( accountNumber ) ){
                return fullAccNo;
            }
        }
        return null;
    }

    /**
     * Sorts the "data" array of element 1 by the prefix of "displaytxt1". "SBA" and "CCA" entries
     * go into accountList and "CCR" entries into creditCardDetailList; all other entries are
     * dropped. An exception during the second pass leaves accountList already replaced and the
     * card list unchanged.
     */
    private void setAccounts(JSONArray response){
        try {
            JSONArray accountsWithChequeBook = new JSONArray();
            JSONArray accounts = (JSONArray) ( (JSONObject) response.get(1) ).get("data");
            for(int i=0;i<accounts.length();i++){
                String accNo = accounts.getJSONObject(i).getString("displaytxt1");
                if(accNo.startsWith("SBA") || accNo.startsWith("CCA")){
                    accountsWithChequeBook.put(accounts.getJSONObject(i));
                }
            }
            accountList = accountsWithChequeBook;

            JSONArray accountsWithCreditCards = new JSONArray();
            for(int i=0;i<accounts.length();i++){
                String accNo = accounts.getJSONObject(i).getString("displaytxt1");
                if(accNo.startsWith("CCR")){
                    accountsWithCreditCards.put(accounts.getJSONObject(i));
                }
            }
            creditCardDetailList = accountsWithCreditCards;
        } catch (JSONException e) {
            printError(e);
        }
    }

    public JSONArray getCreditCardList(){
        return creditCardDetailList;
    }

    public JSONArray getAccountList(){
        return accountList;
    }

    /**
     * Reads the singleton's list, so it returns 0 before any "Accounts" reply has been parsed.
     */
    public int getSBAccountsLength(){
        if(imobileBoldHelperObj != null && imobileBoldHelperObj.accountList != null){
            return imobileBoldHelperObj.accountList.length();
        }
        else{
            return 0;
        }
    }

    public int getCCAccountsLength(){
        if(imobileBoldHelperObj != null && imobileBoldHelperObj.creditCardDetailList != null){
            return imobileBoldHelperObj.creditCardDetailList.length();
        }
        else{
            return 0;
        }
    }

    /**
     * Returns the last four characters, for example "1234567890" gives "7890". A null input or one
     * shorter than four characters gives "".
     */
    public String getAccLastdigits(String acountNumber){
        return ((acountNumber != null) && (acountNumber.length() >= 4))? acountNumber.substring(acountNumber.length() - 4) : "";
    }

    /**
     * Returns the text before the first '-', for example "SBA-1234" gives "SBA". Text without a
     * dash is returned whole, and null gives "".
     */
    public String getAccTypeFromDisplayText(String displayText){
        return (displayText != null)? displayText.split("-")[0] : "";
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public String getUserType() {
        return userType;
    }

    public String getAccountNo() {
        return accountNo;
    }

    public String getSessionKey() {
        return sessionKey;
    }


    public String getuserID() {
        return userID;
    }

    public String geteMail() {
        return eMail;
    }

    public String getCustName() {
        return custName;
    }

    public String getDefaultVPA() {
        return defaultVPA;
    }


    /**
     * Builds {"reqcode": requestCode} and passes it to the page's getInfo function. When there is
     * no web view, the call is skipped without any notice.
     */
    public static void sendRequestToJS( String requestCode ){
        JSONObject reqInfoObj = new JSONObject();
        try {
            reqInfoObj.put("reqcode",requestCode);
            if( IMOBILE.getWebView() != null ) {
                IMOBILE.getWebView().sendJavascript("getInfo(" + reqInfoObj + ");");
            }
        }
        catch (Exception e){
            LogUtils2.logError ( Log.getStackTraceString ( e ) );
        }
    }

    public void setNRCMainFragment(NRConversationFragment nrcMainFragmentObj){
        nrcMainFragment = nrcMainFragmentObj;
    }

    public NRConversationFragment getNRCMainFragment(){
        return nrcMainFragment;
    }

    public void setmChatControllerObj(ChatController mChatControllerObj){
        mChatController = mChatControllerObj;
    }

    public ChatController getmChatController(){
        return mChatController;
    }

    public void setmHistoryProvider(ImobileBotChatElementListener mHistoryProvider) {
        imobileBotChatElementListener = mHistoryProvider;
    }

    public ImobileBotChatElementListener getmHistoryProvider() {
        return imobileBotChatElementListener;
    }

    public String getChatHistoryProvAccId() {
        return chatHistoryProvAccId;
    }

    public void setChatHistoryProvAccId(String chatHistoryProvAccId) {
        this.chatHistoryProvAccId = chatHistoryProvAccId;
    }

    /**
     * Posts the text to the chat as an incoming statement on the UI thread. A null message is
     * ignored. The controller is checked when the runnable runs, so a message sent before
     * setmChatControllerObj is lost.
     */
    public void showMsg(final String msgContent){
        try {
            if (msgContent != null) {
                UiThreadUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (mChatController != null) {
                            mChatController.post(new IncomingStatement(msgContent));
                        }
                    }
                });
            }
        }
        catch ( Exception e){
            LogUtils2.logError ( Log.getStackTraceString ( e ) );
        }
    }

    /**
     * Builds a new map on each call, with one "features" entry whose value lists the enabled
     * features separated by '|'.
     */
    public HashMap<String, String>  getFeatureMap(){
        HashMap<String, String> featureMap = new HashMap<>();
        featureMap.put("features","accbal|cc|ifsc|bill|vpa|offers|atm|gupshup");
        return featureMap;
    }
}
