/*
 * Shows a list of offer recommendations and reports a contact event for each one it shows. On view
 * creation it either parses a response kept at application level through getCustomerToken or, when
 * a network is available, sends an MCCMrecommendation request and parses the reply in onResponse,
 * storing it for later loads. Parsing fills the shared recommendations list, and
 * showRecommendations binds that list to the RecyclerView or shows an alert that closes the
 * activity. Feedback then runs as a chain: showRecommendations sends the first item's MCCMFeedback
 * request, and each feedback response advances currentIndex and sends the next one.
 */
package com.Talrolio.categories;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.Talrolio.adapter.RecommendationAdapter;
import com.Talrolio.data.Constants;
import com.Talrolio.data.RecommPojo;
import com.velviria.icici.bank.imobile.ApplicationiMobile;
import com.velviria.icici.bank.imobile.IMOBILE;
import com.velviria.icici.bank.imobile.NetworkStatusChecker;
import com.velviria.icici.bank.imobile.R;
import com.velviria.icici.bank.imobile.welrolix.ResponseCallback;
import com.velviria.icici.bank.imobile.utils.LogUtils2;
import com.cyralia.widget.CustomTextView;
import storage.prefs.PocPrefs;
import storage.prefs.TraceLogger;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Receives both the recommendation reply and the feedback replies through one onResponse callback,
 * and tells them apart by the reqcode field of the first array element.
 */
public class RecommFragment extends Fragment implements ResponseCallback {
    RecyclerView recyclerView;
    CustomTextView emptyText;
    /**
     * Both flags come from the fragment arguments and are passed unchanged to the adapter; they
     * stay false when no arguments are set.
     */
    private Boolean isSpendingOverview = false;
    private Boolean isNew = false;
    private ProgressDialog progressDialog;
    /**
     * Only parseRecommendations fills this list, and it appends without clearing it first;
     * showRecommendations and the feedback chain read it.
     */
    private ArrayList<RecommPojo.Recommendation> recommendations = new ArrayList<>();
    /**
     * Position of the recommendation whose feedback is being reported; it is reset to 0 on each
     * display and advanced by one per feedback response.
     */
    private int currentIndex = 0;

    /**
     * Does nothing when no dialog has been created yet or when it is already hidden, so paths that
     * never showed one can still call it.
     */
    private void dismissProgress() {
        if (this.progressDialog != null) {
            if (this.progressDialog.isShowing()) {
                this.progressDialog.dismiss();
            }
        }
    }

    /**
     * True only for a non-null, non-empty code; feedback is sent only for recommendations that
     * pass this check.
     */
    private Boolean hasTreatmentCode(RecommPojo.Recommendation recomm) {
        if ((recomm.getTreatmentCode() != null) && (!recomm.getTreatmentCode().equalsIgnoreCase(""))) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * With a non-empty list, binds a fresh adapter and then reports the first item: a feedback
     * request when it has a treatment code, and a view event named after its PARAM1. For example,
     * PARAM1 "Car" gives the page name ".../Reco-View-Car". With an empty list it shows the empty
     * text and the E01 alert.
     */
    private void showRecommendations() {
        if (this.recommendations.size() > 0) {
            this.emptyText.setVisibility(View.GONE);
            RecommendationAdapter recommAdapter = new RecommendationAdapter(getActivity(), this.recommendations, this.isSpendingOverview, this.isNew);
            this.recyclerView.setAdapter(recommAdapter);

            // Restarts the feedback chain at the head, so onResponse walks items 1, 2 and onward
            // from here.
            this.currentIndex = 0;
            RecommPojo.Recommendation recommendation = this.recommendations.get(currentIndex);
            if (hasTreatmentCode(recommendation)) {
                this.sendFeedback(recommendation);
            }
            if (IMOBILE.getInstance() != null) {
                String pageName = "SCV/iMobile-Android/DiscoverRecommendation/Reco-View-" + recommendation.getPARAM1();
                IMOBILE.getInstance().trackRecommendationView(pageName);
            }
        } else {
            this.emptyText.setVisibility(View.VISIBLE);
            showAlert(Constants.E01);
        }
    }

    /**
     * The only button finishes the host activity, so an empty or failed result leaves the screen
     * once the user confirms.
     */
    private void showAlert(String message) {
        AlertDialog.Builder dialog = new AlertDialog.Builder(getActivity());
        dialog.setMessage(message).setNeutralButton(
                "OK", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dlg, int i) {
                        getActivity().finish();
                    }
                });
        AlertDialog alert = dialog.create();
        alert.show();
    }

    /**
     * Each call puts a new non-cancelable dialog in the field; it stays up until dismissProgress
     * runs on the recommendation response.
     */
    private void showProgress() {
        progressDialog = new ProgressDialog(getActivity(), R.style.MyTheme);
        progressDialog.setCancelable(false);
        progressDialog.setProgressStyle(android.R.style.Widget_ProgressBar_Large);
        progressDialog.show();
    }

    /**
     * A stored response string is parsed at once with no network call, and the request is sent
     * only when nothing is stored. Offline, a toast is shown and nothing is loaded.
     */
    private void loadRecommendations() {
        String recommResponse = ((ApplicationiMobile) getActivity().getApplicationContext()).getCustomerToken();
        if (recommResponse != null) {
            this.parseRecommendations(recommResponse);
        } else {
            if (NetworkStatusChecker.getInstance().isNetworkAvailable()) {
                showProgress();
                // The reply arrives in onResponse, which stores it and parses it.
                sendRequest("MCCMrecommendation", this.buildOffersRequest(), "ICILID", "Insurance");
            } else {
                dismissProgress();
                Constants.showToast(getActivity());
            }
        }
    }

    /**
     * Every request from this fragment goes through here, so both request codes come back to this
     * fragment's onResponse.
     */
    public void sendRequest(String requestCode, JSONObject jSO, String modId, String category) {
        com.Talrolio.network.AsyncAdapter asyncAdapter = new com.Talrolio.network.AsyncAdapter(requestCode, jSO, category, modId, getActivity(), true, true);
        asyncAdapter.setResponseCallback(this);
        asyncAdapter.connect();
    }

    /**
     * Offline, the toast uses IMOBILE.currentContext instead of getActivity(); no request is sent,
     * so no feedback response comes back to move the chain past this item.
     */
    private void sendFeedback(RecommPojo.Recommendation recomm) {
        if (NetworkStatusChecker.getInstance().isNetworkAvailable()) {
            this.sendRequest("MCCMFeedback", buildFeedbackJson(recomm), "ICILID", "Insurance");
        } else {
            Constants.showToast(IMOBILE.currentContext);
        }
    }

    /**
     * Walks MB, then RS, then MCCMResult, then Offers; a missing level throws and lands in the
     * catch. Each offer becomes a Recommendation marked as coming from MCCM, and only the keys
     * that are present are copied over.
     */
    private void parseRecommendations(String response) {
        try {
            JSONObject recommJson = new JSONObject(response);
            JSONObject mbJson = recommJson.getJSONObject("MB");
            JSONObject rsJson = mbJson.getJSONObject("RS");
            JSONObject mccmResultJson = rsJson.getJSONObject("MCCMResult");

            // check if mccmResultJson['Offers'] is object or array
            JSONArray offersArray;
            RecommPojo recomms = new RecommPojo();
            if (mccmResultJson.has("Offers")) {
                Object offersObject = mccmResultJson.get("Offers");

                // Offers may be an array, a single object or some other value: an array is used as
                // it is, an object becomes a one-element array, and anything else becomes an empty
                // array. A single offer therefore still yields one row.
                if(offersObject instanceof JSONArray) {
                    offersArray = mccmResultJson.getJSONArray("Offers");
                }
                else if(offersObject instanceof JSONObject) {
                    JSONObject singleOffer = mccmResultJson.getJSONObject("Offers");
                    offersArray = new JSONArray();
                    offersArray.put(singleOffer);
                } else {
                    offersArray = new JSONArray();
                }
                for (int idx = 0; idx < offersArray.length(); idx++) {
                    // The cast expects every element to be an object; any other element throws and
                    // stops the loop, and the offers added before it are kept.
                    JSONObject obj = (JSONObject) offersArray.get(idx);

                    RecommPojo.Recommendation recommendation = recomms.new Recommendation();
                    recommendation.setFromMCCM(true);

                    if (obj.has("TreatmentCode")) {
                        recommendation.setTreatmentCode(obj.getString("TreatmentCode"));
                    }

                    if (obj.has("CTA1URL")) {
                        recommendation.setCTA1URL(obj.getString("CTA1URL"));
                    }

                    if (obj.has("CTA1Event")) {
                        recommendation.setCTA1Event(obj.getString("CTA1Event"));
                    }

                    if (obj.has("CTA1Text")) {
                        recommendation.setCTA1Text(obj.getString("CTA1Text"));
                    }

                    if (obj.has("OfferMessage")) {
                        recommendation.setComText(obj.getString("OfferMessage"));
                    }

                    if (obj.has("OfferText")) {
                        recommendation.setPARAM1(obj.getString("OfferText"));
                    }

                    // CTA1LandingValue wins when both keys exist; CTA1HashCode is used only as the
                    // fallback.
                    if (obj.has("CTA1LandingValue")) {
                        recommendation.setCTAHASHTAG(obj.getString("CTA1LandingValue"));
                    } else if (obj.has("CTA1HashCode")) {
                        recommendation.setCTAHASHTAG(obj.getString("CTA1HashCode"));
                    }

                    recommendations.add(recommendation);
                }
            }
        } catch (Exception e) {
            ((ApplicationiMobile) getActivity().getApplicationContext()).setCustomerToken(null);
            // Clearing the stored response makes the next load request fresh data instead of
            // parsing the same failing text again.
            LogUtils2.logError(Log.getStackTraceString(e));
        }

        // Runs after both success and failure, so a parse error shows whatever was added before it
        // or, when nothing was added, the E01 alert.
        this.showRecommendations();
    }

    /**
     * Builds the feedback body for one recommendation: fixed OPERATIONID and Event values, its
     * treatment code, and FedID only when the stored value is non-null and non-empty. A
     * JSONException is logged, and the partly filled object is returned.
     */
    public JSONObject buildFeedbackJson(RecommPojo.Recommendation recommendationObj) {
        JSONObject reqObj = new JSONObject();

        try {
            reqObj.put("OPERATIONID", "ICIMCCMDISCOVERPOSTEVT");

            String fedId = PocPrefs.getFedId(IMOBILE.currentContext);

            if (!(((fedId == null) || fedId.equals("")))) {
                reqObj.put("FedID", fedId);
            }

            reqObj.put("TreatmentCode", recommendationObj.getTreatmentCode());

            recommendationObj.getTreatmentCode();
            reqObj.put("Event", "contact");
        } catch (JSONException jsonExp) {
            LogUtils2.logError(Log.getStackTraceString(jsonExp));
        }

        return reqObj;
    }

    /**
     * Uses the same FedID rule as the feedback body; NumberRequested is sent as the string "10",
     * not as a number.
     */
    public JSONObject buildOffersRequest() {
        JSONObject reqObj = new JSONObject();

        try {
            reqObj.put("OPERATIONID", "ICIMCCMDISCOVEROFFERS");

            String fedId = PocPrefs.getFedId(getActivity());

            if (!((fedId == null) || fedId.equals(""))) {
                reqObj.put("FedID", fedId);
            }

            reqObj.put("iPoint", "IP_IMOB_DISCOVER");

            reqObj.put("NumberRequested", "10");
        } catch (JSONException jsonExp) {
            LogUtils2.logError(Log.getStackTraceString(jsonExp));
        }

        return reqObj;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // getBoolean returns false for a missing key, so both absent arguments and absent keys
        // leave the flags false.
        if (getArguments() != null) {
            isSpendingOverview = getArguments().getBoolean("isRecommFromSpendingOverView");
            isNew = getArguments().getBoolean("isRecommNew");
        }
        View v = inflater.inflate(R.layout.fragment_recomm, null);

        return v;
    }

    @Override
    public void onResponse(JSONArray response) {
        LogUtils2.logDebug("Response.." + response);
        TraceLogger.log("Welrolix: onResponse call" + response);
        try {
            String reqCode = ((JSONObject)response.get(0)).getString("reqcode");
            String data = ((JSONObject)response.get(0)).getString("data");

            if (reqCode.equals("MCCMrecommendation")) {
                // The progress dialog belongs to this request only; feedback replies leave it
                // alone.
                this.dismissProgress();

                if(data != null) {
                    JSONObject mainJson = new JSONObject(data);
                    JSONObject mbJson = mainJson.getJSONObject("MB");
                    JSONObject rsJson = mbJson.getJSONObject("RS");

                    // A STATUSCODE other than "0", or no STATUSCODE at all, skips parsing.
                    // showRecommendations then works on the current list, which is empty on a
                    // first load and so brings up the E01 alert.
                    if (rsJson.has("STATUSCODE") && rsJson.getString("STATUSCODE").equals("0")) {

                        JSONObject mccmResultJson = rsJson.getJSONObject("MCCMResult");
                        if (mccmResultJson.has("Offers")) {
                            JSONArray offersArray;
                            Object offersObject = mccmResultJson.get("Offers");
                            if (offersObject instanceof JSONArray) {
                                offersArray = mccmResultJson.getJSONArray("Offers");
                            } else if (offersObject instanceof JSONObject) {
                                JSONObject singleOffer = mccmResultJson.getJSONObject("Offers");
                                offersArray = new JSONArray();
                                offersArray.put(singleOffer);
                            } else {
                                offersArray = new JSONArray();
                            }

                            // Only a reply with at least one offer is stored at application level,
                            // so an empty result is fetched again next time. Empty or missing
                            // offers show the empty text without the alert.
                            if (offersArray.length() > 0) {
                                ((ApplicationiMobile) getActivity().getApplicationContext()).setCustomerToken(data);
                                parseRecommendations(data);
                            } else {
                                this.emptyText.setVisibility(View.VISIBLE);
                            }
                        } else {
                            this.emptyText.setVisibility(View.VISIBLE);
                        }
                    } else {
                        this.showRecommendations();
                    }
                } else {
                    Constants.showToast(getActivity());
                }
            } else { // handle feedback response
                if ("MCCMFeedback".equals(reqCode)) {
                    try {
                        if (data != null) {
                            JSONObject mainJson = new JSONObject(data);
                            JSONObject mbJson = mainJson.getJSONObject("MB");
                            JSONObject rsJson = mbJson.getJSONObject("RS");

                            if (rsJson.has("STATUSCODE")) {
                                if (rsJson.getString("STATUSCODE").equals("0")) {}
                            }
                        }

                        // Advances the chain whatever the feedback status was. Positions past the
                        // end are ignored, so the chain ends after the last recommendation.
                        this.currentIndex += 1;
                        if (recommendations.size() > 0) {
                            if ((this.currentIndex < this.recommendations.size())) {
                                RecommPojo.Recommendation recommendation = this.recommendations.get(currentIndex);
                                if (hasTreatmentCode(recommendation)) {
                                     this.sendFeedback(recommendation);
                                }
                                if (IMOBILE.getInstance() != null) {
                                    String pageName = "SCV/iMobile-Android/DiscoverRecommendation/Reco-View-" + recommendation.getPARAM1();
                                    IMOBILE.getInstance().trackRecommendationView(pageName);
                                }
                            }
                        }
                    } catch (JSONException jsonExp) {
                        LogUtils2.logError(Log.getStackTraceString(jsonExp));
                    }
                }
            }
        } catch (JSONException jsonExp) {
            // A malformed reply of either kind falls back to showing the current list, which may
            // bring up the E01 alert.
            LogUtils2.logError(Log.getStackTraceString(jsonExp));
            this.showRecommendations();
        }
    }
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The views must be bound before loading, because a stored response is parsed and
        // displayed synchronously inside loadRecommendations.
        recyclerView = (RecyclerView) view.findViewById(R.id.rv);
        emptyText = (CustomTextView) view.findViewById(R.id.recomm_empty_txtview_id);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);

        this.loadRecommendations();
    }
}
