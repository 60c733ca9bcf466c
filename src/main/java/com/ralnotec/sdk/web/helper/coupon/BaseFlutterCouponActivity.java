/*
 * Hosts a coupon screen in one of two modes and hands the outcome back as a JSON string. The
 * static start method stores the caller's completion handler, serializes any coupon data into an
 * "arguments" extra and launches this activity. onCreate parses that extra: parsed data opens
 * checkout mode for that cart, while a missing or unparsable extra opens list mode for a category.
 * The fragment reports back through the callback methods. An applied or removed coupon is sent to
 * the stored handler by finishWithResult, which also clears the handler and closes the activity.
 */
package com.ralnotec.sdk.web.helper.coupon;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.ralnotec.sdk.R;
import com.ralnotec.sdk.base.BaseActivity;
import com.ralnotec.sdk.coupons.interfaces.CouponListCallback;
import com.ralnotec.sdk.utilities.GsonUtil;
import com.ralnotec.sdk.utilities.Logger;
import com.ralnotec.sdk.web.helper.dsbridge.CompletionHandler;

public class BaseFlutterCouponActivity extends BaseActivity implements CouponListCallback {

  /**
   * Static so that the handler passed to start is still reachable from the activity instance
   * Android creates later; finishWithResult consumes and clears it.
   */
  private static CompletionHandler<String> completionHandler;
  private String cartId;

  /**
   * Returns null both for a null extra and for malformed JSON (the exception is logged), and
   * onCreate treats either case as list mode.
   */
  private FlutterCouponData parseCouponData(Object data) {
    if (data != null) {
      try {
        return new Gson().fromJson(data.toString(), FlutterCouponData.class);
      } catch (JsonSyntaxException e) {
        Logger.logException(e);
      }
    }
    return null;
  }

  public static void start(Activity activity, FlutterCouponData data, int categoryId,
      String couponsHeaderPrefix, CompletionHandler<String> completionHandler) {
    // Stored before launching because the result reaches the caller only through this handler.
    BaseFlutterCouponActivity.completionHandler = completionHandler;
    Intent intent = new Intent(activity, BaseFlutterCouponActivity.class);
    Bundle bundle = new Bundle();
    // With null data no "arguments" extra is written, so onCreate reads null and falls back to
    // list mode.
    if (data != null) {
      bundle.putString("arguments",
          GsonUtil.getInstance().getGson().toJson(data));
    }
    bundle.putInt("categoryId", categoryId);
    bundle.putString("couponsHeaderPrefix", couponsHeaderPrefix);
    intent.putExtras(bundle);
    activity.startActivityForResult(intent, 101);
  }

  @Override
  public void onApplyCouponSuccess(String results, String displayMsg) {
    Logger.log("" + results + "---->" + displayMsg);
    FlutterCouponData data = new FlutterCouponData();
    data.cartUid = cartId;
    data.couponCode = results;
    data.displayMsg = displayMsg;
    finishWithResult(data);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.nu_activity_flutter_coupon);
    CouponsDialogFragmentFlutter dialogFragment;
    FlutterCouponData couponData = parseCouponData(getIntent().getStringExtra("arguments"));
    if (couponData != null) {
      cartId = couponData.cartUid;
      String displayMsg = couponData.displayMsg;
      // Null code or message becomes "" before it is passed to the checkout fragment.
      if (displayMsg == null) {
        displayMsg = "";
      }
      String couponCode = couponData.couponCode;
      if (couponCode == null) {
        couponCode = "";
      }
      dialogFragment =
          CouponsDialogFragmentFlutter.newInstanceForCheckout(cartId, couponCode, displayMsg);
    } else {
      // The categoryId extra defaults to 0, and the header is the string resource formatted with
      // the prefix.
      dialogFragment = CouponsDialogFragmentFlutter.newInstanceForList(
          getIntent().getIntExtra("categoryId", 0),
          String.format(getString(R.string.nu_coupons_header),
              getIntent().getStringExtra("couponsHeaderPrefix")));
    }
    // Without this registration the fragment could not forward apply and remove successes to this
    // activity.
    dialogFragment.setCouponCallback(this);
    getFragmentManager().beginTransaction()
        .add(R.id.couponFragment, dialogFragment, "")
        .commit();
  }

  @Override
  public void eventDataForCoupon(String eventName, String couponCode, String discountStr) {

  }

  @Override
  public void handleDismiss() {

  }

  @Override
  public void onRemoveCouponSuccess() {
    Logger.log("Remove Coupon success");
    // Removal reports the same cart id with a null code and message.
    FlutterCouponData data = new FlutterCouponData();
    data.cartUid = cartId;
    data.couponCode = null;
    data.displayMsg = null;
    finishWithResult(data);
  }

  private void finishWithResult(FlutterCouponData data) {
    // Serialized with the JSON keys cartUid, couponCode and successMsg.
    completionHandler.complete(GsonUtil.getInstance().getGson().toJson(data));
    completionHandler = null;
    finish();
  }

}
