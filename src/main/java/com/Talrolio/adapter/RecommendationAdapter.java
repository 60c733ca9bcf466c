/*
 * Shows each Recommendation as a row with its text and call-to-action label, and turns a tap into
 * analytics events plus navigation. Items flagged as MCCM build a Firebase bundle and may send a
 * feedback request. They then open CTA1URL in a link web view or fall through to handleCta. Other
 * items need a non-null hashtag and log through IMOBILE before reaching handleCta. handleCta
 * either starts a native activity or injects a JavaScript call into IMOBILE's web view and brings
 * IMOBILE forward. Feedback goes out through AsyncAdapter with this adapter as its
 * ResponseCallback, and the progress dialog shown by sendRequest is stopped when onResponse
 * arrives.
 */
package com.Talrolio.adapter;

import android.app.ActivityManager;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.Talrolio.DiscoverCordovaPlugin;
import com.Talrolio.ServiceReqActivity;
import com.Talrolio.SpendingOverViewRevamp;
import com.Talrolio.TranxActivity;
import com.Talrolio.UpcomingTranxActivity;
import com.Talrolio.data.Constants;
import com.Talrolio.data.RecommPojo.Recommendation;
import com.Talrolio.network.AsyncAdapter;
import com.velviria.icici.bank.imobile.ApplicationiMobile;
import com.velviria.icici.bank.imobile.IMOBILE;
import com.velviria.icici.bank.imobile.NetworkStatusChecker;
import com.velviria.icici.bank.imobile.OpenLinkingWebview;
import com.velviria.icici.bank.imobile.R;
import com.velviria.icici.bank.imobile.iMobilePlugin;
import com.velviria.icici.bank.imobile.welrolix.ResponseCallback;
import com.velviria.icici.bank.imobile.utils.LogUtils2;

import core.monitoring.agent.callback.ClickTracker;
import storage.prefs.PocPrefs;
import storage.prefs.TraceLogger;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RecommendationAdapter extends RecyclerView.Adapter<RecommendationAdapter.RecommendationViewHolder> implements ResponseCallback {
    ArrayList<Recommendation> recommendations;
    Context context;
    /**
     * Select which analytics event a non-MCCM click logs; both are unboxed on that path, so they
     * must be non-null by then.
     */
    private Boolean isSpendingOverview;
    private Boolean isGeneralMode;
    public static class RecommendationViewHolder extends RecyclerView.ViewHolder {
        TextView descriptionView;
        TextView actionView;

        /**
         * Only the description and action text views are kept on the holder for binding.
         */
        RecommendationViewHolder(View itemView) {
            super(itemView);
            descriptionView = (TextView) itemView.findViewById(R.id.item);
            ImageView photoView = (ImageView) itemView.findViewById(R.id.iv);
            actionView = (TextView) itemView.findViewById(R.id.item_redirection);
        }
    }

    public RecommendationAdapter(Context context, ArrayList<Recommendation> recommendations, Boolean isSpendingOverview,Boolean isGeneralMode) {
        this.recommendations = recommendations;
        this.context = context;
        this.isSpendingOverview = isSpendingOverview;
        this.isGeneralMode = isGeneralMode;
    }

    /**
     * Without a network only a toast is shown and no request is made; otherwise the response comes
     * back through onResponse, which has a branch for reqcode "MCCMFeedback".
     */
    private void submitFeedback(Recommendation reco) {
        if(NetworkStatusChecker.getInstance().isNetworkAvailable()) {
            JSONObject reqbody = buildFeedbackJson(reco);

            sendRequest( "MCCMFeedback", reqbody,"ICILID","Insurance");

        }else {
            Constants.showToast(context);
        }
    }
    /**
     * Checks at most ten running tasks and matches each one's top activity short class name
     * against the argument, ignoring case; a null task list or no match gives false.
     */
    private boolean isActivityRunning(String activityClassName){
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> task = activityManager.getRunningTasks(10);

        if(task!=null) {
            for (ActivityManager.RunningTaskInfo taskInfo : task) {

                if (taskInfo.topActivity.getShortClassName().equalsIgnoreCase(activityClassName))
                    return true;
            }
        }
        return false;
    }
    /**
     * True only when the treatment code is non-null and not empty; only then is feedback sent on
     * click.
     */
    private Boolean hasTreatmentCode(Recommendation currentRecco){
        if(currentRecco.getTreatmentCode()!=null && !currentRecco.getTreatmentCode().equalsIgnoreCase("")){
            return true;
        }
        return false;
    }
    /**
     * The four fixed params open native screens. TransTimeline either starts TranxActivity or, if
     * it is reported running, asks the current context to show its tab. SpendAnalysis starts only
     * when not already running. UpcTrans and ServiceReq always start a new activity. Any other
     * param is handled by the hashtag.
     */
    private void handleCta(String param, Recommendation recommendation){
        if (param.equalsIgnoreCase("TransTimeline")) {
            if (!isActivityRunning("com.Talrolio.TranxActivity")) {
                Intent i = new Intent((Context) context, TranxActivity.class);
                context.startActivity(i);
            } else {
                // The cast works only when this adapter's context is the TranxActivity itself; any
                // failure is logged and nothing opens.
                try {
                    ((TranxActivity) context).showTranxTab();
                } catch (Exception e) {
                    LogUtils2.logError(Log.getStackTraceString(e));
                }
            }
        } else if (param.equalsIgnoreCase("SpendAnalysis")) {
            if (!isActivityRunning("com.Talrolio.SpendingOverViewRevamp")) {
                Intent i = new Intent((Context) context, SpendingOverViewRevamp.class);
                context.startActivity(i);
            }
        } else if (param.equalsIgnoreCase("UpcTrans")) {
            Intent i = new Intent((Context) context, UpcomingTranxActivity.class);
            context.startActivity(i);
        } else if (param.equalsIgnoreCase("ServiceReq")) {
            Intent i = new Intent((Context) context, ServiceReqActivity.class);
            context.startActivity(i);
        } else {
            // openfd and reloadTravelCard map to fixed hybrid arguments. OAPRedirection passes the
            // trimmed PARAM1 to goToOffersCategory and skips the call when PARAM1 is null. Any
            // other hashtag is passed through quoted.
            if (recommendation.getCTAHASHTAG() != null && recommendation.getCTAHASHTAG().equalsIgnoreCase("openfd")) {
                IMOBILE.getInstance().getWebView().loadUrl("javascript:setNativetoHybrid('openfdNew');");
            } else if (recommendation.getCTAHASHTAG() != null && recommendation.getCTAHASHTAG().equalsIgnoreCase("reloadTravelCard")) {
                IMOBILE.getInstance().getWebView().loadUrl("javascript:setNativetoHybrid('reloadtravel');");
            } else if (recommendation.getCTAHASHTAG() != null && recommendation.getCTAHASHTAG().equalsIgnoreCase("OAPRedirection")) {
                String offerCategory = recommendation.getPARAM1() != null ? recommendation.getPARAM1().trim() : null;
                if(offerCategory!=null && IMOBILE.getInstance()!=null)
                    IMOBILE.getInstance().getWebView().loadUrl("javascript:goToOffersCategory("+toJsString(offerCategory)+");");
            } else {
                IMOBILE.getInstance().getWebView().loadUrl("javascript:setNativetoHybrid(" + toJsString(recommendation.getCTAHASHTAG()) + ");");
            }
            // Runs after the JavaScript call. CLEAR_TOP with SINGLE_TOP reuses an existing IMOBILE
            // and finishes activities above it, instead of stacking a new copy.
            Intent i = new Intent((Context) context, IMOBILE.class);
            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            i.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            context.startActivity(i);
        }
    }
    private static String toJsString(String value) {
        return JSONObject.quote(String.valueOf(value)).replace("%", "\\u0025");
    }
    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return recommendations != null ? recommendations.size() : 0;
    }

    /**
     * The progress dialog is shown before connecting and stopped in onResponse. AsyncAdapter takes
     * subcategory before category, the reverse of this method's parameter order.
     */
    public void sendRequest(String cmd, JSONObject req, String category, String subcategory) {
        Constants.showProgressDialog(context);
        AsyncAdapter asyncAdapter = new AsyncAdapter(cmd, req, subcategory, category, context, true, true);
        asyncAdapter.setResponseCallback(this);
        asyncAdapter.connect();
    }

    /**
     * FedID is added only when the stored value is non-empty. On a JSONException the error is
     * logged and the partly filled object is still returned.
     */
    public JSONObject buildFeedbackJson(Recommendation reco) {
        JSONObject req = new JSONObject();

        try {
            req.put("OPERATIONID", "ICIMCCMDISCOVERPOSTEVT");
                String sessionID = PocPrefs.getFedId(context);
                if (sessionID != null && !sessionID.equals(""))
                    req.put("FedID", sessionID);
            req.put("TreatmentCode",reco.getTreatmentCode());
            req.put("Event",reco.getCTA1Event());
        } catch (JSONException e) {
            LogUtils2.logError(Log.getStackTraceString(e));
        }


        return req;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    /**
     * Reads reqcode and data from the first array element, and data is itself parsed as JSON. An
     * empty array makes get(0) throw, which the outer catch logs. Parse errors inside either
     * branch are logged there too.
     */
    @Override
    public void onResponse(JSONArray jsonArray) {

        Constants.stopProgressDialog();
        String category = "";
        TraceLogger.log("Welrolix: onResponse call"+jsonArray);
        try {
            category = ((JSONObject) jsonArray.get(0)).getString("reqcode");
            TraceLogger.log("reqcode is "+category);
            String response = ((JSONObject) jsonArray.get(0)).getString("data");
            if ("upcomingEvents".equals(category)) {
                try {
                    JSONObject emi = new JSONObject(response);
                    // optString gives an empty string for a missing STATUS, so a missing status is
                    // handled like any non-200 status. ERROR_CODE E02 picks the E02 message, and
                    // every other code picks E01.
                    if (!emi.optString("STATUS").equals("200")) {
                        boolean err = emi.optString("ERROR_CODE").equals("E02");
                        if (err) {

                            AlertDialog.Builder alertDialog = new AlertDialog.Builder((Context) context);
                            alertDialog.setTitle("Alert");
                            alertDialog.setMessage(Constants.E02).setNeutralButton("OK", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {

                                }
                            });
                            AlertDialog dialog = alertDialog.create();
                            dialog.show();

                        } else {

                            AlertDialog.Builder alertDialog = new AlertDialog.Builder((Context) context);
                            alertDialog.setTitle("Alert");
                            alertDialog.setMessage(Constants.E01).setNeutralButton("OK", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {

                                }
                            });
                            AlertDialog dialog = alertDialog.create();
                            dialog.show();
                        }
                    }else{
                        // On success the raw data string, not the parsed object, is handed to
                        // UpcomingTranxActivity under the extra "data".
                        Intent i = new Intent((Context) context, UpcomingTranxActivity.class);
                        i.putExtra("data",response);
                        context.startActivity(i);

                    }
                } catch (JSONException e) {
                    LogUtils2.logError(Log.getStackTraceString(e));
                }
            }else if ("MCCMFeedback".equals(category)) {
                JSONObject readObject;
                try {
                    readObject = new JSONObject(response);
                    JSONObject RS = readObject.getJSONObject("MB")
                            .getJSONObject("RS");
                    if (RS.has("STATUSCODE")) {
                        RS.getString("STATUSCODE");
                    }
                } catch (JSONException e) {
                    LogUtils2.logError(Log.getStackTraceString(e));
                }
            }
        }catch (JSONException e){
            LogUtils2.logError(Log.getStackTraceString(e));
        }
    }

    @Override
    public void onBindViewHolder(RecommendationViewHolder holder, final int position) {
        // The listener captures this bind's recommendation, so a tap always acts on the item that
        // was bound to the row.
        final Recommendation recommendation = recommendations.get(position);
            holder.descriptionView.setText(recommendation.getComText());
            holder.actionView.setText(recommendation.getCTA1Text());



        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Enter and exit are paired through finally, so the tracker is closed even if the
                // handler throws.
                ClickTracker.onClickEnter(v);
                try {
                    String param = recommendation.getCTAHASHTAG();
                    if(recommendation.isFromMCCM()){
                        String deviceid = iMobilePlugin.getClientId();
                        Bundle gtmBundle = new Bundle();
                        gtmBundle.putString("eventCategory", "Discover");
                        gtmBundle.putString("eventAction", "Recommendations");
                        gtmBundle.putString("eventLabel", recommendation.getCTA1Text());
                        // screen_name uses CTA1URL when present and otherwise the hashtag. segment
                        // falls back to GB when the shared segment is null or empty.
                        if(recommendation.getCTA1URL()!=null)
                            gtmBundle.putString("screen_name", recommendation.getCTA1URL());
                        else
                            gtmBundle.putString("screen_name", param);
                        gtmBundle.putString("login_status", "LI");
                        if (deviceid != null)
                            gtmBundle.putString("client_id", deviceid);
                        if (TextUtils.isEmpty(DiscoverCordovaPlugin.segment))
                            gtmBundle.putString("segment", "GB");
                        else
                            gtmBundle.putString("segment", DiscoverCordovaPlugin.segment);

                        LogUtils2.logDebug("Disover Recommendations OnClick gtmBundle="+gtmBundle.toString());
                        if (ApplicationiMobile.getFirebaseAnalytics() != null) {
                            ApplicationiMobile.getFirebaseAnalytics().logEvent("custom_event", (Bundle) gtmBundle);
                        }
                        // Feedback is sent before navigating, and its response is handled
                        // asynchronously in onResponse.
                        if(hasTreatmentCode(recommendation)) {
                            submitFeedback(recommendation);
                        }
                        if (IMOBILE.getInstance() != null) {
                            String analyticstitle = "Discover-Recommendation-"+recommendation.getPARAM1()+"-Click";
                            IMOBILE.getInstance().logGtmEvent("Discover", "Recommendation", analyticstitle);
                        }
                        // A non-null CTA1URL opens the link web view with the extra instaplurl,
                        // and handleCta is skipped.
                        if(recommendation.getCTA1URL()!=null){
                            Intent i = new Intent(context, OpenLinkingWebview.class);
                            i.putExtra("instaplurl", recommendation.getCTA1URL());
                            context.startActivity(i);
                        }else{
                            handleCta(param, recommendation);
                        }
                    }else {
                        // A non-MCCM item with a null hashtag does nothing on click.
                        if (param != null ) {
                            if(isGeneralMode){
                                String fedId = PocPrefs.getFedId(context);
                                // The general-mode label appends the FedID to the category string,
                                // for example category Loans and FedID F1 give
                                // Discover-Recco-Click-Loans-F1.
                                String gtmParam = "Discover-Recco-Click-"+recommendation.getCategory()+"-"+fedId;
                                String category = "Discover-Recco-Click-"+recommendation.getCategory();
                                IMOBILE.getInstance().logGeneralEvent("Discover-General-Recco-Click", category, gtmParam);

                            }else {
                                // For example, with MSGType X and param UpcTrans in
                                // spending-overview mode, this gives
                                // Discover-SpendingOverview-Recommendation-X-UpcTrans.
                                String gtmParam = (isSpendingOverview) ? "Discover-SpendingOverview-Recommendation-" + recommendation.getMSGType() + "-" + param : "Discover-TransactionTimeline-Recommendation-" + recommendation.getMSGType() + "-" + param;
                                String category = (isSpendingOverview) ? "SpendingOverview-Recommendation" : "TransactionTimeline-Recommendation";
                                if (IMOBILE.getInstance() != null)
                                    IMOBILE.getInstance().logEvent(category, gtmParam);
                            }
                            handleCta(param, recommendation);

                        }
                    }
                } finally {
                    ClickTracker.onClickExit();
                }
            }
        });
    }
    @Override
    public RecommendationViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflated without attaching, since RecyclerView adds the row itself.
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.adapter_recomm, viewGroup, false);
        RecommendationViewHolder pvh = new RecommendationViewHolder(v);
        return pvh;
    }
}
