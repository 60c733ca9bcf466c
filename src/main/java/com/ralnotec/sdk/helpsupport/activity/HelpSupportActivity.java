/*
 * Opens the help landing screen, either through start() or through the "/help" deep link. onCreate
 * initialises Zendesk, attaches a Conductor router to the controller container and makes
 * HelpCategoryController the root, with a c change handler for both push and pop. It then hides
 * the toolbar. Back presses go to the router first, so the activity closes only once the router
 * has nothing left to pop.
 */
package com.ralnotec.sdk.helpsupport.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;

import com.bluelinelabs.conductor.Conductor;
import com.bluelinelabs.conductor.Router;
import com.bluelinelabs.conductor.RouterTransaction;
import com.bluelinelabs.conductor.j.c;
import com.ralnotec.sdk.R;
import com.ralnotec.sdk.ZendeskHelperUtils;
import com.ralnotec.sdk.base.BaseActivity;
import com.ralnotec.sdk.deeplink.CommonDeepLink;
import com.ralnotec.sdk.helpsupport.category.HelpCategoryController;
import com.ralnotec.sdk.vitallibs.utils.ViewUtils;

@CommonDeepLink(value = {
        "/help"
})
public class HelpSupportActivity extends BaseActivity {

    private Router router;

    public static void start(Context context) {
        Intent intent = new Intent(context, HelpSupportActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void onBackPressed() {
        if (!router.handleBack()) {
            super.onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.nu_activity_landing);
        ZendeskHelperUtils.initZendesk(getApplicationContext());
        router = Conductor.attachRouter(this, (ViewGroup) findViewById(R.id.controller_container), null);
        RouterTransaction transaction = RouterTransaction.with(new HelpCategoryController());
        transaction.pushChangeHandler(new c());
        transaction.popChangeHandler(new c());
        // setRoot runs on every onCreate and replaces any earlier root, so a recreated activity
        // starts again at the category list.
        router.setRoot(transaction);
        ViewUtils.setGone((Toolbar) findViewById(R.id.toolbar));
    }


}
