/*
 * Binds one country to a list row and reports taps on that row. The constructor wires the click
 * subscription once, while bindData may run many times as the row is reused. Each tap passes
 * whichever country was bound most recently to countryBoSubject's onNext. Click subscriptions are
 * added to the container passed in, which is shared with whoever created the holder.
 */
package com.ralnotec.onboarding.viewholder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ralnotec.onboarding.R;
import com.ralnotec.rx.RxViewUtil;
import com.ralnotec.sdk.functions.ViewFunction;
import com.ralnotec.sdk.model.CountryBo;
import com.ralnotec.sdk.utilities.CommonUtils;
import com.ralnotec.sdk.utilities.Logger;
import com.ralnotec.sdk.views.NuTextView;
import com.ralnotec.sdk.vitallibs.utils.ViewUtils;

import j.d.c0.a;
import j.d.k0.b;

import java.util.Locale;

//View holder for each row of the country list
public class CountryListViewHolder extends RecyclerView.ViewHolder {
    private NuTextView tvCode;
    private NuTextView tvName;
    private b<CountryBo> countryBoSubject;
    private final io.reactivex.internal.disposables.DisposableContainer compositeDisposable;
    private CountryBo countryBo;
    private Locale locale;

    public CountryListViewHolder(View itemView, b<CountryBo> countryBoSubject, io.reactivex.internal.disposables.DisposableContainer compositeDisposable,
                                 Locale userCurrentLocale) {
        super(itemView);
        this.compositeDisposable = compositeDisposable;
        this.countryBoSubject = countryBoSubject;
        this.locale = userCurrentLocale;
        init();
    }

    /**
     * Errors from the click stream are passed to Logger.logException, so a failure there is logged
     * rather than thrown.
     */
    private void addClickListener(View view, ViewFunction viewFunction) {
        compositeDisposable.add(RxViewUtil.click(view)
                    .subscribe(x -> viewFunction.call(), Logger::logException));
    }

    private void notifyCountrySelected() {
        countryBoSubject.onNext(countryBo);
    }

    /**
     * The listener is registered once per holder, not per bind, so rebinding a reused row never
     * adds a second click subscription.
     */
    private void init() {
        addClickListener(itemView, () -> notifyCountrySelected());
        tvCode = itemView.findViewById(R.id.tv_country_code);
        tvName = itemView.findViewById(R.id.tv_country_name);
    }

    /**
     * A positive code is shown through getFormattedCountryCode; a code of zero or below hides the
     * code view and leaves only the name.
     */
    public void bindData(CountryBo countryBo) {
        this.countryBo = countryBo;
        ViewUtils.setText(tvName, countryBo.name);
        if(countryBo.countryCode > 0) {
            ViewUtils.setText(tvCode, CommonUtils.getFormattedCountryCode(countryBo.countryCode));
        }
        else {
            ViewUtils.setInVisible(tvCode);
        }
    }
}
