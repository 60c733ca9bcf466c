/*
 * Runs the SDK home screen. onCreate goes ahead only when a user is logged in and the SDK config
 * is present; otherwise it logs out and finishes. It builds the toolbar and navigation drawer and
 * hosts LandingController through a Conductor router. The drawer menu is first filled from the
 * menu the presenter cached in preferences and is replaced whenever setMenuList is called. Tapping
 * a parent item opens its sub-items one level deep, tracked by isRootMenu. The toolbar wallet
 * amount view is bound in onCreateOptionsMenu, and updateWalletBalance writes into it.
 */
package com.ralnotec.sdk.landing.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.common.proto.messages.WalletDetails;
import com.bluelinelabs.conductor.Conductor;
import com.bluelinelabs.conductor.Router;
import com.bluelinelabs.conductor.RouterTransaction;
import com.common.master.proto.messages.HamburgerItem;
import com.common.master.proto.messages.HamburgerMenuResponse;
import com.ralnotec.rx.RxViewUtil;
import com.ralnotec.sdk.NucleiApplication;
import com.ralnotec.sdk.R;
import com.ralnotec.sdk.base.BaseActivity;
import com.ralnotec.sdk.base.dialog.LogoutConfirmationDialog;
import com.ralnotec.sdk.databinding.NuActivityLandingBinding;
import com.ralnotec.sdk.deeplink.AppDeepLink;
import com.ralnotec.sdk.deeplink.DeepLinkHandler;
import com.ralnotec.sdk.dialog.ConfirmationDialog;
import com.ralnotec.sdk.landing.controller.LandingController;
import com.ralnotec.sdk.landing.ui.adapter.HamburgerMenuAdapter;
import com.ralnotec.sdk.provider.SDKManager;
import com.ralnotec.sdk.user.UserManager;
import com.ralnotec.sdk.utilities.Logger;

import java.util.ArrayList;
import java.util.List;

@AppDeepLink("/common/landing")
public class LandingActivity extends BaseActivity implements
        LogoutConfirmationDialog.Callback, LandingController.LandingControllerCallback {
    public static final String TAG = LandingActivity.class.getSimpleName();
    public static final String PARAM_SHOULD_FINISH = "should_activity_finish";
    private TextView walletAmountView;
    private Router router;
    private ActionBarDrawerToggle drawerToggle;
    private NuActivityLandingBinding binding;
    /**
     * Backing list for the root drawer adapter; setMenuList refills this same instance, and
     * createNavMenu wraps it again.
     */
    private List<HamburgerItem> menuItems = new ArrayList<>();
    /**
     * True while the drawer shows the top-level list and false inside a sub-menu; onBackPressed
     * reads it to choose between closing the drawer and going back to the root list.
     */
    private boolean isRootMenu = true;
    /**
     * Stays null until the first updateWalletBalance call, and handleWalletClick ignores taps
     * until then.
     */
    private WalletDetails walletDetails;

    private void initLayout() {
        setupToolbar();
        setupDrawer();
    }

    private void setupToolbar() {
        Toolbar toolbar = binding.toolbarLayout.toolbar;
        toolbar.setTitle(getAppTitle());
        setSupportActionBar(toolbar);
    }

    private void setupDrawer() {

        drawerToggle =
                new ActionBarDrawerToggle(this, binding.drawerLayout,
                        R.string.nu_open,
                        R.string.nu_close);

        binding.drawerLayout.addDrawerListener(drawerToggle);
        // Syncing after the listener is added makes the toggle icon match the drawer's current
        // open or closed state.
        drawerToggle.syncState();
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Changing icon tint colors in NavigationView.
        binding.navigationView.setItemIconTintList(null);

        binding.header.setAppName(getAppTitle());

        compositeDisposable.add(RxViewUtil.click(binding.header.backButton)
                .subscribe(this::onHeaderBackClicked, Logger::logException));

        // Fills the drawer footer from the sdk_version format string, using the literal version
        // passed here.
        binding.txtNucleiVersion
                .setText(String.format(getString(R.string.sdk_version), "4.0.1"));

        // Shows the last cached menu straight away, so the drawer is not empty before the
        // presenter delivers a fresh one.
        loadSavedMenu();
    }

    private String getAppTitle() {
        // The same title feeds both the toolbar and the drawer header.
        String hamburgerTitle = SDKManager.getInstance().getHamburgerTitle();
        Logger.log(TAG, "in LandingActivity getHamburgerTitle: hamburgerTitle=" +
                        hamburgerTitle);
        return hamburgerTitle;
    }

    private void showLogoutDialog() {
        LogoutConfirmationDialog.newInstance()
                .show(getSupportFragmentManager(), LandingActivity.class
                        .getSimpleName());
    }

    private void loadSavedMenu() {
        try {
            // Reverses the presenter's cacheHamburgerMenu, which stores the proto bytes
            // Base64-encoded under the "hamburger_menu" key. Bad data that fails to decode or
            // parse lands in the catch and is only logged.
            byte[] hamburegrMenuBytes = Base64.decode(
                    NucleiApplication.getInstance().getNucleiPreferences().getString(
                            "hamburger_menu", ""), Base64.DEFAULT);
            HamburgerMenuResponse savedMenu = HamburgerMenuResponse.parseFrom(hamburegrMenuBytes);
            // A message with no items leaves the current drawer list as it is.
            if (savedMenu != null && savedMenu.getItemsCount() > 0) {
                setMenuList(savedMenu.getItemsList());
            }
        } catch (Exception exception) {
            Logger.logException(exception);
        }
    }

    private void handleWalletClick() {
        if (walletDetails != null) {
            // A non-empty banner opens a dialog. Otherwise a toast shows the partner wallet name
            // and the amount currently shown in the toolbar.
            if (!TextUtils.isEmpty(walletDetails.getBanner())) {
                showWalletBanner();
            } else {
                NucleiApplication.getInstance()
                        .showToast(getString(R.string.nu_home_wallet_click_desc,
                                SDKManager.getInstance().getPartnerWalletName(),
                                walletAmountView.getText().toString()));
            }
        }
    }

    private void showWalletBanner() {
        ConfirmationDialog dialog =
                ConfirmationDialog.newInstance("", walletDetails.getBanner(),
                        getString(R.string.nu_ok_capital), "");

        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.add(dialog, ConfirmationDialog.class.getSimpleName());
        // Allowing state loss lets the dialog be added even after the activity has saved its
        // state, where a plain commit would throw.
        fragmentTransaction.commitAllowingStateLoss();
    }

    public static void start() {
        // Reaches this activity through the deep-link handler, using the same /common/landing path
        // declared in the class annotation.
        DeepLinkHandler.openDeeplinkNewTaskClearTopSingleTop(
                "sdkapp://app.example/common/landing");
    }

    public static void startActivity(Context context) {
        Intent intent = new Intent(context, LandingActivity.class);
        // NEW_TASK together with CLEAR_TASK removes the task's existing activities, so this screen
        // becomes the only one in it. NEW_TASK also lets a non-Activity context start it.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);

        context.startActivity(intent);
    }

    public void createNavMenu() {
        // Each call builds a fresh adapter over menuItems and subscribes to its click subject,
        // then switches the header back to the root layout.
        HamburgerMenuAdapter menuAdapter = new HamburgerMenuAdapter(menuItems);
        binding.drawerMenu.setLayoutManager(new LinearLayoutManager(this));
        binding.drawerMenu.setAdapter(menuAdapter);
        subscribeMenuItemClicks(menuAdapter.getItemClickedSubject());
        binding.header.menuHeader.setVisibility(View.VISIBLE);
        binding.header.subMenuHeader.setVisibility(View.GONE);

        binding.navigationView.invalidate();

        isRootMenu = true;
    }

    @Override
    public void initiateLogout() {


        // Logout is passed to the inherited app provider as an unauthorized-user event.
        iBaseAppProvider.onUserUnAuthorized();
    }

    @Override
    public void onBackPressed() {
        if (binding.drawerLayout.isDrawerOpen(GravityCompat.START)) {
            // With the drawer open, back leaves a sub-menu for the root list first. It closes the
            // drawer only from the root list.
            if (isRootMenu) {
                binding.drawerLayout.closeDrawer(GravityCompat.START);
            } else {
                createNavMenu();
            }
        } else {
            super.onBackPressed();
        }
    }

    @SuppressWarnings("ConstantConditions")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Logger.log("sdk_init", "in LandingActivity, onCreate ");
        // Both the login state and the SDK config are needed to build the screen. If either is
        // missing, binding is never inflated and the activity finishes.
        if (UserManager.getInstance().isUserLoggedIn()
                && SDKManager.getInstance().getSDKConfigData() != null) {
            binding = DataBindingUtil
                    .inflate(getLayoutInflater(), R.layout.nu_activity_landing, null, false);

            setContentView(binding.getRoot());

            initLayout();
            setupController(savedInstanceState);
        } else {
            Logger.log("sdk_init", "required data for Acme sdk " +
                    "is empty. Hence logging out ");
            // Something went wrong. so logging out
            NucleiApplication.getInstance().logout();
            finish();
        }

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // inflate menu
        getMenuInflater().inflate(R.menu.nu_explore_menu, menu);
        MenuItem walletMenuItem = menu.findItem(R.id.icon_wallet);
        // Binding this view here is what updateWalletBalance and handleWalletClick depend on, so
        // the options menu must exist before a balance update arrives.
        walletAmountView =
                walletMenuItem.getActionView().findViewById(R.id.wallet_amount_tv);
        walletMenuItem.getActionView().findViewById(R.id.wallet_layout).setOnClickListener(
                view -> trackWalletLayoutClick(this, view));

        // The wallet icon shows only when the SDK reports the wallet as enabled.
        if (SDKManager.getInstance().getIsWalletEnabled()) {
            walletMenuItem.setVisible(true);
        } else {
            walletMenuItem.setVisible(false);
        }

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);

        Bundle extras = intent.getExtras();
        // A missing extras bundle counts as false.
        boolean flag = extras != null && extras.getBoolean(PARAM_SHOULD_FINISH, false);
        if (flag) {
            // Acts like a back press: with the drawer open it only closes it or returns to the
            // root menu; otherwise the default back handling runs.
            onBackPressed();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // Every exit path, including a thrown exception, reaches h.f.a.a.a.q() after this call.
        h.f.a.a.a.p(menuItem);
        try {
            // Logout shows the dialog and then still falls through to the superclass handler. The
            // drawer toggle consumes the home button and returns true.
            if (menuItem.getItemId() == R.id.logout) {
                showLogoutDialog();
            } else if (drawerToggle.onOptionsItemSelected(menuItem)) {
                h.f.a.a.a.q();
                return true;
            }

            boolean val = super.onOptionsItemSelected(menuItem);
            h.f.a.a.a.q();
            return val;
        } catch (Throwable throwable) {
            h.f.a.a.a.q();
            throw throwable;
        }
    }

    @Override
    public void setMenuList(List<HamburgerItem> menuList) {

        // Clears and refills the same list the adapter wraps, then rebuilds the root drawer. A new
        // list therefore fully replaces the old one.
        menuItems.clear();
        menuItems.addAll(menuList);
        createNavMenu();
    }

    @Override
    public void updateWalletBalance(WalletDetails walletDetails) {

        this.walletDetails = walletDetails;
        // Uses "%.2f" with the default locale and puts the currency symbol in front; for example,
        // a balance of 12.5 is shown as the symbol followed by 12.50.
        walletAmountView.setText(SDKManager.getInstance().getCurrencySymbol() +
                                 String.format("%.2f", walletDetails.getWalletTotalBalance()));
    }

    //------------------------------------------///
    //---------------INSTANCE METHODS-----------///
    //------------------------------------------//

    private void onHeaderBackClicked(Object further) throws Exception {
        createNavMenu();
    }

    private void setupController(Bundle savedInstanceState) {
        // The router gets no saved state, so setRoot always installs a new LandingController
        // tagged with its class name.
        router = Conductor.attachRouter(this, binding.controllerContainer, null);
        RouterTransaction transaction = RouterTransaction.with(LandingController.newInstance());
        transaction.tag(LandingController.class.getSimpleName());
        router.setRoot(transaction);
    }

    private void onWalletLayoutClick(View view) {
        handleWalletClick();
    }

    private void subscribeMenuItemClicks(io.reactivex.subjects.PublishSubject<HamburgerItem> itemClicked) {
        // The subscription goes into the inherited compositeDisposable, so it lasts as long as
        // that container.
        compositeDisposable.add(itemClicked.subscribe(this::onMenuItemClicked, Logger::logException));
    }

    private void onMenuItemClicked(HamburgerItem item) {
        // A parent item swaps the drawer list for its children, shows the sub-menu header with the
        // parent's name and clears isRootMenu. The header back button or a back press then
        // rebuilds the root list. A leaf item closes the drawer and opens its deep link.
        if (item.getSubItemsCount() > 0) {
            HamburgerMenuAdapter menuAdapter = new HamburgerMenuAdapter(item.getSubItemsList());
            binding.drawerMenu.setLayoutManager(new LinearLayoutManager(this));
            binding.drawerMenu.setAdapter(menuAdapter);
            binding.header.menuHeader.setVisibility(View.GONE);
            binding.header.subMenuHeader.setVisibility(View.VISIBLE);
            binding.header.setMainMenuTitle(item.getName());
            subscribeMenuItemClicks(menuAdapter.getItemClickedSubject());
            isRootMenu = false;
        } else {
            //close the drawer
            binding.drawerLayout.closeDrawer(GravityCompat.START);
            //then open the respective deeplink
            DeepLinkHandler.openDeeplink(item.getDeepLink());
        }
    }

    // Wraps the wallet layout click with the click-tracking callbacks.
    private static void trackWalletLayoutClick(LandingActivity activity, View view) {
        // h.f.a.a.a.h() runs after the click on both the normal and the exception path.
        h.f.a.a.a.g(view);
        try {
            activity.onWalletLayoutClick(view);
            h.f.a.a.a.h();
        } catch (Throwable throwable) {
            h.f.a.a.a.h();
            throw throwable;
        }
    }
}
