/*
 * Shows tips as rows with a category and a text. Tapping a row first records a tracking event and
 * then acts on the tip's CTA hashtag. A hashtag containing "bit.ly/" is opened as a link in a web
 * view activity. Any other hashtag goes to openScreen, which sends four known tags to native
 * activities. Every other tag is passed as a JavaScript call into the hybrid web view, and the
 * main IMOBILE activity is then brought to the front. A null hashtag does nothing beyond the
 * tracking event.
 */
package com.Talrolio.adapter;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.Talrolio.ServiceReqActivity;
import com.Talrolio.SpendingOverViewRevamp;
import com.Talrolio.TranxActivity;
import com.Talrolio.UpcomingTranxActivity;
import com.Talrolio.data.NewTipsPojo;
import com.velviria.icici.bank.imobile.IMOBILE;
import com.velviria.icici.bank.imobile.OpenLinkingWebview;
import com.velviria.icici.bank.imobile.R;
import com.velviria.icici.bank.imobile.utils.LogUtils2;

import monitoring.agent.android.callback.ClickTracker;

import java.util.ArrayList;
import java.util.List;

public class TipsAdapter extends RecyclerView.Adapter<TipsAdapter.TipsViewHolder>{

	Context context;
    ArrayList<NewTipsPojo> tips;
    TipsViewHolder lastViewHolder;
    public TipsAdapter(Context context, ArrayList<NewTipsPojo> tips) {
        this.tips = tips;
        this.context = context;
    }

/**
 * Tags are compared ignoring case. For TransTimeline, a new TranxActivity is started only when
 * none is on top of a running task. Otherwise the context is cast to TranxActivity to switch its
 * tab, and any exception, such as a failed cast when the context is a different activity, is only
 * logged. SpendAnalysis also starts only if not already on top, while UpcTrans and ServiceReq
 * always start a new activity.
 */
private void openScreen(String hashtxt)
{
	Intent i;
	if(hashtxt.equalsIgnoreCase("TransTimeline")){
		if(!isActivityRunning("com.Talrolio.TranxActivity")){
			i = new Intent(context,TranxActivity.class);
			context.startActivity(i);
		}else{
			try {
				((TranxActivity)context).showTranxTab();
			} catch (Exception e) {
				LogUtils2.logError(Log.getStackTraceString(e));
			}
		}
	}else if(hashtxt.equalsIgnoreCase("SpendAnalysis")){
		if(!isActivityRunning("com.Talrolio.SpendingOverViewRevamp"))
		{
		i = new Intent(context,SpendingOverViewRevamp.class);
		context.startActivity(i);
		}
	}else if(hashtxt.equalsIgnoreCase("UpcTrans")){
		i = new Intent(context,UpcomingTranxActivity.class);
		context.startActivity(i);
	}else if(hashtxt.equalsIgnoreCase("ServiceReq")){
		i = new Intent(context,ServiceReqActivity.class);
		context.startActivity(i);
	}else{
		// Any other tag is forwarded to the hybrid web view
		if(hashtxt.equalsIgnoreCase("openfd")){
			IMOBILE.getInstance();
			IMOBILE.getWebView().loadUrl("javascript:setNativetoHybrid('openfdNew');");
		}else if(hashtxt.equalsIgnoreCase("reloadTravelCard")){
			IMOBILE.getInstance();
			IMOBILE.getWebView().loadUrl("javascript:setNativetoHybrid('reloadtravel');");
		}else{
			IMOBILE.getInstance();
			IMOBILE.getWebView().loadUrl("javascript:setNativetoHybrid(" + toJsStringLiteral(hashtxt) + ");");
		}
		// CLEAR_TOP together with SINGLE_TOP returns to an existing IMOBILE activity, finishing
		// any activities above it, instead of stacking a new instance.
		i = new Intent(context,IMOBILE.class);
		i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		i.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
		context.startActivity(i);
	}
}

private static String toJsStringLiteral(String value) {
	StringBuilder sb = new StringBuilder(value.length() + 2);
	sb.append('\'');
	for (char c : value.toCharArray()) {
		if (c < 128 && Character.isLetterOrDigit(c)) {
			sb.append(c);
		} else {
			sb.append(String.format("\\u%04x", (int) c));
		}
	}
	sb.append('\'');
	return sb.toString();
}

/**
 * Asks ActivityManager for at most 10 running tasks and compares only each task's top activity
 * short class name with the given name, ignoring case. Activities below the top of a task are
 * never found.
 */
private boolean isActivityRunning(String Activity_name) {
	ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
	List<ActivityManager.RunningTaskInfo> tasks = am.getRunningTasks(10);

	if (tasks != null) {
		for (ActivityManager.RunningTaskInfo task : tasks) {
			if (task.topActivity.getShortClassName().equalsIgnoreCase(Activity_name))
				return true;
		}
	}
	return false;
}

	@Override
	public int getItemCount() {
	    return this.tips.size();
	}

	@Override
	public void onBindViewHolder(TipsViewHolder holder, int position) {
	    final NewTipsPojo tip = tips.get(position);
	    holder.categoryText.setText(tip.getCategory());
	    holder.descText.setText(tip.getCom_Text());

	    holder.itemView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
                ClickTracker.onClickStart(v);
                try {
                    // For category "Savings" the label is
                    // "Discover-TipsRecommendation-Savings-Click". It is sent only when an IMOBILE
                    // instance exists.
                    String omnitureTxt = "Discover-TipsRecommendation-" + tip.getCategory() + "-Click";
                    if (IMOBILE.getInstance() != null) {
                        IMOBILE.getInstance().trackEvent("Tips-Recommendation", omnitureTxt);
                    }
                    String cta_hashtag = tip.getCTA_HASHTAG();
                    if (cta_hashtag != null) {
                        if (cta_hashtag.contains("bit.ly/")) {
                            if (!(cta_hashtag.startsWith("http://") || cta_hashtag.startsWith("https://"))) {
                                cta_hashtag = "https://" + cta_hashtag;
                            }
                            String instapdurl_blog = cta_hashtag;
                            Intent local_intent = new Intent(context, OpenLinkingWebview.class);
                            local_intent.putExtra("instaplurl", instapdurl_blog);
                            context.startActivity(local_intent);
                        } else {
                            openScreen(cta_hashtag);
                        }
                    }
                } finally {
                    ClickTracker.onClickEnd();
                }
			}
		});
	}
	
	@Override
	public TipsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
	    View v = LayoutInflater.from(parent.getContext())
	                           .inflate(R.layout.adapter_newtips, parent, false);
	    // Keeps a reference to the holder most recently created, replacing the previous one each
	    // time.
	    lastViewHolder = new TipsViewHolder(v);
	    return lastViewHolder;
	}
	
	@Override
	public void onAttachedToRecyclerView(RecyclerView recyclerView) {
	    super.onAttachedToRecyclerView(recyclerView);
	}	

	public static class TipsViewHolder extends RecyclerView.ViewHolder {
	    TextView categoryText;
	    TextView descText;

	    TipsViewHolder(View itemView) {
	        super(itemView);
	        categoryText = (TextView)itemView.findViewById(R.id.item);
	        descText = (TextView)itemView.findViewById(R.id.desc);
	        ImageView personPhoto = (ImageView) itemView.findViewById(R.id.person_photo);
	    }
	}
}
