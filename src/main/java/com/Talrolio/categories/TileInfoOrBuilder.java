/*
 * Shows discovery tips in a RecyclerView, using a response kept at application level through
 * getPaymentReference when there is one and fetching one otherwise. The request body is built as a
 * plain JSON object, hashed with SHA-256, encrypted with AesCipher and sent wrapped in a
 * securedStr field. A reply with STATUS "200" is stored and parsed, while error replies show an
 * alert that closes the activity. Parsing keeps only entries of type DISCOVER NEW and binds them
 * to a TipsAdapter.
 */
package com.Talrolio.categories;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.Talrolio.adapter.TipsAdapter;
import com.Talrolio.crypto.AesCipher;
import com.Talrolio.crypto.Sha256Hasher;
import com.Talrolio.data.Constants;
import com.Talrolio.data.NewTipsPojo;
import com.Talrolio.network.AsyncAdapter;
import com.velviria.icici.bank.imobile.ApplicationiMobile;
import com.velviria.icici.bank.imobile.IMOBILE;
import com.velviria.icici.bank.imobile.NetworkStatusChecker;
import com.velviria.icici.bank.imobile.R;
import com.velviria.icici.bank.imobile.welrolix.ResponseCallback;
import com.velviria.icici.bank.imobile.utils.LogUtils2;
import storage.prefs.AppPrefs;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements ResponseCallback so that the tips request comes back to onResponse.
 */
public class TileInfoOrBuilder extends Fragment implements ResponseCallback {
    RecyclerView recyclerView;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_new_tips, null);

        return v;
    }

    @Override
    public void onResponse(JSONArray response) {
        // The shared progress dialog is stopped first, so it is cleared on every reply path,
        // including parse failures.
        Constants.stopProgressDialog();
        try
        {
            String data = ((JSONObject)response.get(0)).getString("data");
            LogUtils2.logDebug("Discover Tips response data::" + data);
            if((data!=null))
            {
                JSONObject mainJSONObject=new JSONObject(data);
                // optString gives an empty string for a missing key, so a reply without STATUS or
                // ERROR_CODE falls to the E01 branch instead of throwing.
                if (mainJSONObject.optString("STATUS").equals("200")) {
                    ((ApplicationiMobile) getActivity().getApplicationContext()).setPaymentReference(data);
                    // The raw text has just been stored, so later views of this fragment parse it
                    // without sending a request.
                    parseTips(data);
                }else if(mainJSONObject.optString("ERROR_CODE").equals("E02")){
                    AlertDialog.Builder dialog = new AlertDialog.Builder(getActivity());
                    dialog.setTitle("Alert");
                    dialog.setMessage(Constants.E02).setNeutralButton("OK", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface arg0, int arg1) {
                            getActivity().finish();
                        }
                    });
                    AlertDialog alert = dialog.create();
                    alert.setCancelable(false);
                    alert.show();
                } else {
                    AlertDialog.Builder dialog = new AlertDialog.Builder(getActivity());
                    dialog.setTitle("Alert");
                    dialog.setMessage(Constants.E01).setNeutralButton("OK", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface arg0, int arg1) {
                            getActivity().finish();
                        }
                    });
                    AlertDialog alert = dialog.create();
                    alert.setCancelable(false);
                    alert.show();
                }
            }
            else
            {
                Constants.showToast(getActivity());
            }

        }
        catch (JSONException e) {
            LogUtils2.logError(Log.getStackTraceString(e));
        }
    }
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        recyclerView = (RecyclerView) view.findViewById(R.id.rv);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        // A stored reply is parsed at once. Otherwise a request is sent only when a network is
        // available, and offline a toast is shown.
        String mData = ((ApplicationiMobile)getActivity().getApplicationContext()).getPaymentReference();
        if(mData!=null){
            parseTips(mData);
        }else {
            if(NetworkStatusChecker.getInstance().isNetworkAvailable()) {
                Constants.showProgressDialog(getActivity());
                sendTipsRequest("recommendation", buildTipsRequest(), "securedChallengeEnhanced");
            }else{
                Constants.stopProgressDialog();
                Constants.showToast(getActivity());
            }
        }
    }

    /**
     * The request goes out under the DashboardAdapter category, and its reply comes back to
     * onResponse.
     */
    public void sendTipsRequest(String requestCode, JSONObject jSO,String modId) {
        AsyncAdapter adapter = new AsyncAdapter(requestCode,
                jSO, "DashboardAdapter",modId,getActivity(),false,true);
        adapter.setResponseCallback(this);
        adapter.connect();
    }

    /**
     * Every field of a DISCOVER NEW entry is read with getString, so a single missing field
     * throws. The adapter is then never set, and the stored reply is cleared so the next visit
     * fetches again.
     */
    private void parseTips(String response){
        try {
            JSONObject mainJsonObj = new JSONObject(response);

            JSONArray jsonArray = mainJsonObj.getJSONArray("recommendations");

            ArrayList<NewTipsPojo> newTipsDataList = new ArrayList<>();
            for(int i=0;i<jsonArray.length();i++){
                JSONObject dataObj = jsonArray.getJSONObject(i);
                String MSG_Type = dataObj.getString("MSG_Type");
                if(MSG_Type!=null){
                    // Other message types are dropped, and the match ignores case.
                    if(MSG_Type.equalsIgnoreCase("DISCOVER NEW")){
                        NewTipsPojo mdata = new NewTipsPojo();
                        mdata.setCategory(dataObj.getString("category"));
                        mdata.setCom_Text(dataObj.getString("Com_Text"));
                        mdata.setCTA_HASHTAG(dataObj.getString("CTA_HASHTAG"));
                        mdata.setMSG_Type(dataObj.getString("MSG_Type"));
                        mdata.setPARAM_1(dataObj.getString("PARAM_1"));
                        mdata.setSource_account_nbr(dataObj.getString("Source_account_nbr"));
                        newTipsDataList.add(mdata);
                        if(IMOBILE.getInstance()!=null)
                        {
                            // Sends one view event per kept tip, named by its category; for
                            // example, category "Loans" gives
                            // "SCV/iMobile-Android/DiscoverTips-Loans-View".
                            String pageName="SCV/iMobile-Android/DiscoverTips-"+mdata.getCategory()+"-View";
                            IMOBILE.getInstance().trackTipView(pageName);
                        }

                    }
                }

            }

            TipsAdapter tipsAdapter = new TipsAdapter(getActivity(), newTipsDataList);
            recyclerView.setAdapter(tipsAdapter);
        }catch (Exception e){
            ((ApplicationiMobile)getActivity().getApplicationContext()).setPaymentReference(null);
            LogUtils2.logError(Log.getStackTraceString(e));
        }
    }
    /**
     * The hash is taken over the object's JSON text before hashValue is added, and then the whole
     * object, hash included, is encrypted. Reordering these steps changes what the hash covers.
     * When an exception occurs, the returned wrapper may lack securedStr.
     */
    public JSONObject buildTipsRequest(){
        JSONObject Object=new JSONObject();
        JSONObject InputJsonOBj=new JSONObject();
        try {

            Object.put("USERID", AppPrefs.getUserId(getActivity()));
            Object.put("RRN", AppPrefs.generateRandomId());
            Object.put("CHANNEL", Constants.CHANNEL);
            Object.put("MOBILE", AppPrefs.getMno(getActivity()));
            Object.put("routeToProcess", "getRecommendation");
            Sha256Hasher shaHasher=new Sha256Hasher();
            String hash256 = shaHasher.sha256Hex(Object.toString());
            Object.put("hashValue", hash256);
            LogUtils2.logDebug("Tips before enc Obj ==" +Object.toString());
            AesCipher aesCipher=new AesCipher();
            String res= aesCipher.encrypt(Object.toString());
            InputJsonOBj.put("securedStr",res);
            LogUtils2.logDebug("Tips securedStr Obj to adapter==" +InputJsonOBj.toString());
        } catch (JSONException e) {
            LogUtils2.logError(Log.getStackTraceString(e));
        }
        catch (Exception e) {
            LogUtils2.logError(Log.getStackTraceString(e));
        }

        return InputJsonOBj;
    }

}
