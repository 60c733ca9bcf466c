package com.ralnotec.sdk.db.daowrapper;

import com.google.gson.Gson;
import com.ralnotec.rx.RxSchedulersAbstractBase;
import com.ralnotec.sdk.db.dao.CountryListDao;
import com.ralnotec.sdk.db.tables.CountryListDataEntity;
import com.ralnotec.sdk.model.CountryListBo;

import java.util.List;

import j.d.w;

/** Keeps the country list in the database as one JSON row; reads and writes run on the IO scheduler. */
public class CountryDataRepository {
    private final CountryListDao dao;
    private final RxSchedulersAbstractBase schedulers;
    private final Gson gson = new Gson();

    public CountryDataRepository(CountryListDao dao, RxSchedulersAbstractBase schedulers) {
        this.dao = dao;
        this.schedulers = schedulers;
    }

    /** The saved list, or an empty CountryListBo when none is saved. */
    public w<CountryListBo> getReadCountriesDataObservable() {
        return w.fromCallable(() -> {
            List<CountryListDataEntity> rows = dao.getAll();
            if (rows.isEmpty() || rows.get(0).countryListData == null) return new CountryListBo();
            return gson.fromJson(rows.get(0).countryListData, CountryListBo.class);
        }).subscribeOn(schedulers.getIOScheduler()).observeOn(schedulers.getMainThreadScheduler());
    }

    /** Replaces the saved list. */
    public w<Boolean> getSaveCountiesObservable(CountryListBo countryListBo) {
        return w.fromCallable(() -> {
            CountryListDataEntity row = new CountryListDataEntity();
            row.countryListData = gson.toJson(countryListBo);
            dao.deleteAll();
            dao.insert(row);
            return Boolean.TRUE;
        }).subscribeOn(schedulers.getIOScheduler()).observeOn(schedulers.getMainThreadScheduler());
    }
}
