/*
 * Shows the saved favourites of the scanning activity as RecyclerView rows and lets the user pick
 * one or delete one. Each row shows a name, a pay button and a delete icon. Pay looks up the entry
 * at the same index in a JSON array string, returns it to the activity as a result and finishes
 * it. Delete asks for confirmation, stores the row's position and sends an asynchronous request.
 * onResponse reads the reply, removes that stored position from the shared list on success and
 * calls the notifier once the list is empty.
 */
package com.google.android.gms.samples.vision.barcodereader.barcodescanner;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.Talrolio.data.Constants;
import com.Talrolio.network.AsyncAdapter;
import com.velviria.icici.bank.imobile.ApplicationiMobile;
import com.velviria.icici.bank.imobile.IMOBILE;
import com.velviria.icici.bank.imobile.NetworkStatusChecker;
import com.velviria.icici.bank.imobile.R;
import com.velviria.icici.bank.imobile.welrolix.ResponseCallback;
import com.velviria.icici.bank.imobile.utils.LogUtils2;
import com.google.android.gms.samples.vision.barcodereader.BarcodeCaptureActivity;
import com.google.android.gms.samples.vision.barcodereader.NoFavouriteListNotifier;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CustomAdapter extends RecyclerView.Adapter<CustomAdapter.MyViewHolder> 
    implements ResponseCallback {

    /**
     * Static, so every adapter instance shares the list most recently passed to a constructor; a
     * successful delete removes from it.
     */
    public static ArrayList<FavModel> dataSet;
    private BarcodeCaptureActivity context;
    /**
     * Parsed again on each pay click; entry i is the one sent for row i, so its order must match
     * dataSet.
     */
    private String jsonArrayStr;
    /**
     * Row waiting for a delete reply, or -1 for none; set in deleteFavoriteAtPosition and read in
     * onResponse.
     */
    private int selectedFavPosition = -1;
    /**
     * A new dialog is created on each showProgressIndicator call, and only the latest one can be
     * dismissed.
     */
    private ProgressDialog pd;
    private NoFavouriteListNotifier noFavouriteListNotifier;

    public CustomAdapter(BarcodeCaptureActivity activity, ArrayList<FavModel> data, String favJsonArrayString, NoFavouriteListNotifier noFavTxNotifier) {
        dataSet = data;
        this.context = activity;
        this.jsonArrayStr = favJsonArrayString;
        noFavouriteListNotifier = noFavTxNotifier;
    }

    /**
     * Holds the three views of one row, looked up once when the row's view is inflated.
     */
    public static class MyViewHolder extends RecyclerView.ViewHolder {

        TextView textViewName;
        Button payBtn;
        ImageView deleteImg;

        public MyViewHolder(View itemView) {
            super(itemView);

            this.textViewName = (TextView) itemView.findViewById(R.id.txtView);
            this.deleteImg = itemView.findViewById(R.id.delete_image);
            this.payBtn = itemView.findViewById(R.id.pay_btn_id);
        }
    }

    @Override
    public int getItemCount() {
        // The row count follows the shared static list, so it must be set before the RecyclerView
        // asks.
        return dataSet.size();
    }

    @Override
    public void onResponse(JSONArray rXA) {
        // Dismissed first so the dialog closes on every path, including a JSON error.
        hideProgressIndicator();
        String jsonString;
        try {
            // Reading response of the delete favourite request
            JSONObject jsonObject = (JSONObject) rXA.get(0);
            String reqCode = jsonObject.getString("reqcode");
            jsonObject = (JSONObject) rXA.get(0);
            jsonString = jsonObject.getString("data");
            // Replies with any other request code are ignored; both delete calls register this
            // same code.
            if (reqCode.equals("ICIDELFAVTRNSNLI")) {
                JSONObject jsonResultObj = new JSONObject(jsonString);
                String statusCode = jsonResultObj.optString("statusCode");
                // Two checks must pass, e.g. {"statusCode":"200","MB":{"RS":{"STATUSCODE":"0"}}}
                // removes the row, while any other inner code shows the toast.
                if(statusCode.equals("200")) {
                    jsonResultObj = jsonResultObj.optJSONObject("MB");
                    jsonResultObj = jsonResultObj.optJSONObject("RS");
                    statusCode = jsonResultObj.optString("STATUSCODE");
                    if(statusCode.equals("0")) {
                        // Stays -1 when the delete was never sent, so nothing is removed.
                        if (selectedFavPosition >= 0) {
                            dataSet.remove(selectedFavPosition);
                            // A full refresh rebinds every row, so the click listeners pick up the
                            // shifted positions.
                            notifyDataSetChanged();

                            if (dataSet.size() == 0 && noFavouriteListNotifier != null) {
                                noFavouriteListNotifier.onNoFavouriteList();
                            }
                        }
                    } else {
                        Constants.showToastMessageWithText(context, "Failed to delete favourite, Please try again.");
                    }
                } else {
                    Constants.showToastMessageWithText(context, "Failed to delete favourite, Please try again.");
                }
            }
        } catch (JSONException e) {
            Constants.showToastMessageWithText(context, "Failed to delete favourite, Please try again.");
        }
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int listPosition) {
        // Names hold '|'-separated parts and only the first is shown, e.g. "Shop A|123" shows
        // "Shop A"; a name without '|' is shown whole.
        String s = dataSet.get(listPosition).getName();
        String[] arrS = s.split("\\|");
        holder.textViewName.setText(arrS[0]);

        holder.payBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    JSONArray jsonArray = new JSONArray(jsonArrayStr);
                    // Hand the selected favourite back to the calling screen
                    Intent intent = new Intent(context, IMOBILE.class);
                    intent.putExtra("FavouriteItem", jsonArray.get(listPosition).toString());
                    // The chosen entry's JSON text goes back under "FavouriteItem" with result
                    // code 160, and finish returns to the caller.
                    context.setResult(160, intent);
                    context.finish();
                } catch (JSONException e) {
                    // A parse failure is only logged, and the activity stays open.
                    LogUtils2.logError(Log.getStackTraceString(e));
                }
            }
        });

        holder.deleteImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showDeleteAlertDialog(listPosition);
            }
        });
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.barcode_list_item_new, parent, false);

        return new MyViewHolder(view);
    }

    private void showDeleteAlertDialog(final int listPosition) {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);
        alertDialogBuilder.setTitle("Delete Favourites");

        alertDialogBuilder
                .setMessage("Are you sure to delete the selected Merchant")
                .setCancelable(false)
                .setPositiveButton("Delete", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        // The request is started before the dialog closes.
                        deleteFavoriteAtPosition(listPosition);
                        dialog.cancel();
                    }
                })

                .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                });

        AlertDialog alertDialog = alertDialogBuilder.create();
        alertDialog.show();
    }

    private void showProgressIndicator() {
        pd = new ProgressDialog(context, R.style.MyTheme);
        // Not cancelable, so the user waits until onResponse hides it.
        pd.setCancelable(false);
        pd.setProgressStyle(android.R.style.Widget_ProgressBar_Large);
        pd.show();
    }

    private void hideProgressIndicator() {
        // Does nothing when no dialog was created or it is already gone.
        if (pd != null && pd.isShowing()) {
            pd.dismiss();
        }
    }

    private void deleteFavoriteAtPosition(int listPosition) {
        // When offline, the stored position is reset and a toast is shown instead of a request.
        if (NetworkStatusChecker.getInstance().isNetworkAvailable()) {
            selectedFavPosition = listPosition;
            if (selectedFavPosition >= 0) {
                showProgressIndicator();
                JSONObject jData = new JSONObject();

                try {
                    // The isDataLoaded result picks the request body: true builds the
                    // doNTBDelFavServiceCall body, false builds the doETBDelFavServiceCall body.
                    Boolean isETBUser = ((ApplicationiMobile)context.getApplicationContext()).isDataLoaded(); // NTB & ETB

                    // This value is sent as MOBILE_NUMBER in the first branch.
                    String mNum = ((ApplicationiMobile)context.getApplicationContext()).getLastRequestCode();

                    if (isETBUser) {
                        doNTBDelFavServiceCall(jData, mNum, listPosition);
                    } else {
                        doETBDelFavServiceCall(jData, listPosition);
                        // Only this branch tells the IMOBILE instance, and only when one exists.
                        if(IMOBILE.getInstance()!=null){
                            IMOBILE.getInstance().onFavouriteDeleteRequested();
                        }
                    }
                } catch (JSONException e) {
                    LogUtils2.logError(Log.getStackTraceString(e));
                }
            }
        } else {
            selectedFavPosition = -1;
            hideProgressIndicator();
            Constants.showToast(context);
        }
    }

    /**
     * Sends the favourite's id as TransId; the reply reaches onResponse because this adapter is
     * the callback.
     */
    private void doETBDelFavServiceCall(JSONObject jData, int listPosition) throws JSONException {
        String favID = dataSet.get(listPosition).getFavId();
        jData.put("OPERATIONID", "ICIDELFAVTRNSNLI");
        jData.put("TransId", favID);
        AsyncAdapter asyncAdapter = new AsyncAdapter("ICIDELFAVTRNSNLI", jData, "CreditCard", "ICCLIST01", context, true, true);
        asyncAdapter.setResponseCallback(this);
        asyncAdapter.connect();
    }

    /**
     * Sends the mobile number, the favourite's id as PAYSEQID and an IMA flag; it uses the same
     * request code as the other call, so onResponse handles both.
     */
    private void doNTBDelFavServiceCall(JSONObject jData, String mNum, int listPosition) throws JSONException {
        String favID = dataSet.get(listPosition).getFavId();
        jData.put("OPERATIONID", "IMADELSCANTOPAYFAVSNLI");
        jData.put("MOBILE_NUMBER", mNum);
        jData.put("PAYSEQID", favID);
        jData.put("IMA", "yes");
        AsyncAdapter asyncAdapter = new AsyncAdapter("ICIDELFAVTRNSNLI", jData, "CreditCard", "ICCLIST01", context, true, true);
        asyncAdapter.setResponseCallback(this);
        asyncAdapter.connect();
    }
}
