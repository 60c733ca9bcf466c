/*
 * Shows one help article in a Conductor controller: the title in a TextView, the HTML body in a
 * WebView, the category name in the toolbar, and a "write to us" link that opens a support screen.
 * Callers build it through a newInstance overload, which packs the article, the category and an
 * optional Transaction, serialized to bytes, into the args Bundle. onControllerViewInitialized
 * unpacks these first and then sets up the views. Back presses and toolbar navigation pop the
 * controller off the router.
 */
package com.ralnotec.sdk.helpsupport.articledetail;

import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.torbetra.commonservice.proto.messages.Transaction;
import com.bluelinelabs.conductor.Controller;
import com.bluelinelabs.conductor.RouterTransaction;
import com.bluelinelabs.conductor.j.c;
import com.ralnotec.rx.RxViewUtil;
import com.ralnotec.sdk.R;
import com.ralnotec.sdk.base.BaseController;
import com.ralnotec.sdk.helpsupport.model.ZendeskArticle;
import com.ralnotec.sdk.helpsupport.model.ZendeskCategory;
import com.ralnotec.sdk.helpsupport.transaction.HelpTransactionController;
import com.ralnotec.sdk.helpsupport.writetous.SupportWriteToUsController;
import com.ralnotec.sdk.provider.SDKManager;
import com.ralnotec.sdk.utilities.Logger;
import com.ralnotec.sdk.views.NuTextView;
import com.ralnotec.sdk.vitallibs.utils.AndroidUtilities;
import com.ralnotec.sdk.vitallibs.utils.ViewUtils;

import io.reactivex.disposables.CompositeDisposable;

import java.io.IOException;

import org.parceler.Parcels;

public class HelpArticleDetailController extends BaseController {
    private ZendeskArticle article;
    private ZendeskCategory category;
    /**
     * Null when the controller was built without a transaction or when the stored bytes fail to
     * parse; openSupportScreen uses it to choose the next screen.
     */
    private Transaction transaction;
    private NuTextView writeToUsView;
    private CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Wraps the article and the category with Parceler under the keys that extractData reads. No
     * transaction key is written, so write-to-us later opens the help transaction screen.
     */
    public static HelpArticleDetailController newInstance(ZendeskArticle article, ZendeskCategory category) {
        Bundle args = new Bundle();
        args.putParcelable("arg_category", Parcels.wrap(category));
        args.putParcelable("arg_article", Parcels.wrap(article));
        return new HelpArticleDetailController(args);
    }

    public static HelpArticleDetailController newInstance(ZendeskArticle article, Transaction transaction, ZendeskCategory category) {
        Bundle args = new Bundle();
        args.putParcelable("arg_category", Parcels.wrap(category));
        args.putByteArray("arg_transaction", transaction.toByteArray());
        args.putParcelable("arg_article", Parcels.wrap(article));
        return new HelpArticleDetailController(args);
    }

    public void extractData() {
        article = Parcels.unwrap(getArgs().getParcelable("arg_article"));
        category = Parcels.unwrap(getArgs().getParcelable("arg_category"));
        // Only the three-argument overload writes this key. If parsing throws an IOException, the
        // error is logged and transaction stays null.
        if (getArgs().containsKey("arg_transaction")) {
            try {
                transaction = Transaction.parseFrom(getArgs().getByteArray("arg_transaction"));
            } catch (IOException e) {
                Logger.logException(e);
            }
        }


    }

    public HelpArticleDetailController(Bundle args) {
        super(args);
    }

    @Override
    public void onControllerViewInitialized(View view) {
        // extractData must run first because populateViews, setupToolbar and openSupportScreen
        // read the fields it fills. setupWriteToUs must follow populateViews, which assigns
        // writeToUsView.
        extractData();
        populateViews();
        setupWriteToUs();
        setupToolbar();
    }

    @Override
    public int getControllerLayoutResId() {
        return R.layout.nu_controller_article_detail;
    }

    private void populateViews() {
        TextView textView = getControllerView().findViewById(R.id.article_title);
        WebView webView = getControllerView().findViewById(R.id.description_web_view);
        writeToUsView = getControllerView().findViewById(R.id.writeToUs);
        // When the SDK disables write-to-us, the view is hidden, but setupWriteToUs still styles
        // it and subscribes to its clicks.
        if(!SDKManager.getInstance().shouldShowWriteToUs()){
            ViewUtils.setVisibility(writeToUsView,View.GONE);
        }
        textView.setText(article.title);
        webView.loadDataWithBaseURL(null, article.body, "text/html", "utf-8", null);
    }

    private void setupWriteToUs() {
        String string = "Still an issue? write to us";
        SpannableString spannableString = new SpannableString(string);
        int primaryColor = AndroidUtilities.getColor(R.attr.colorPrimary, getActivity());
        // highlight the trailing "write to us" part
        int spanLength = "write to us".length();
        // The span runs from length minus 11 to the end. For this 27-character text that is
        // characters 16 to 27, exactly the "write to us" part.
        spannableString.setSpan(new ForegroundColorSpan(primaryColor), string.length() - spanLength, string.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        writeToUsView.setText(spannableString);
        writeToUsView.setMovementMethod(LinkMovementMethod.getInstance());
        writeToUsView.setHighlightColor(Color.TRANSPARENT);
        // Clicks arrive as an Rx stream and errors go to Logger. The subscription is added to
        // disposables so that onDestroy can release it.
        disposables.add(RxViewUtil.click(writeToUsView)
                .subscribe(o -> onWriteToUsClicked(o), Logger::logException));
    }

    private void onWriteToUsClicked(Object object) throws Exception {
        openSupportScreen();
    }

    private void openSupportScreen() {
        // With a transaction, pushes SupportWriteToUsController with the transaction, the category
        // id and the article. Otherwise it pushes HelpTransactionController with the category id
        // and the article. Both branches set the same push and pop change handlers.
        if (transaction != null) {
            RouterTransaction supportTransaction = RouterTransaction
                    .with(SupportWriteToUsController.newInstance(
                            transaction,
                            category.categoryId, article
                    ));
            supportTransaction.popChangeHandler(new c());
            supportTransaction.pushChangeHandler(new c());
            getRouter().pushController(supportTransaction);
        } else {
            RouterTransaction helpTransaction =
                    RouterTransaction.with(HelpTransactionController.newInstance(category.categoryId, article));
            helpTransaction.pushChangeHandler(new c());
            helpTransaction.popChangeHandler(new c());
            getRouter().pushController(helpTransaction);
        }
    }

    @Override
    public Controller.RetainViewMode getRetainViewMode() {
        return super.getRetainViewMode();
    }

    private void setupToolbar() {
        Toolbar toolbar = getControllerView().findViewById(R.id.toolbar);
        toolbar.setTitle(category.name);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onNavigationClicked(view);
            }
        });
    }

    private void onNavigationClicked(View view) {
        handleBack();

    }

    /**
     * Pops the current controller only when the router has a root, and returns true in every case,
     * so the back press is always consumed here.
     */
    @Override
    public boolean handleBack() {
        if (getRouter().hasRootController()) {
            getRouter().popCurrentController();
        }
        return true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposes the write-to-us click subscription so that it stops calling into this
        // controller.
        disposables.clear();
    }
}
