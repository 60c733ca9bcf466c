package com.ralnotec.sdk.db.daowrapper;

import com.ralnotec.sdk.db.dao.LandingGridDao;
import com.ralnotec.sdk.db.tables.LandingGrid;

import java.util.List;

import io.reactivex.Flowable;
import io.reactivex.schedulers.Schedulers;
import j.d.j_2;

/** The last landing grid response, kept as its bytes. */
public class LandingGridRepositoryImpl {
    private final LandingGridDao dao;

    public LandingGridRepositoryImpl(LandingGridDao dao) {
        this.dao = dao;
    }

    public j_2<List<LandingGrid>> getGridData() {
        return j_2.w(Flowable.fromCallable(dao::getAll));
    }

    /** Replaces the stored response, off the calling thread. */
    public void storeGridData(byte[] gridData) {
        Schedulers.io().scheduleDirect(() -> {
            LandingGrid row = new LandingGrid();
            row.gridData = gridData;
            dao.deleteAll();
            dao.insert(row);
        });
    }
}
