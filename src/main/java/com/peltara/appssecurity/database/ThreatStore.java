package com.peltara.appssecurity.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.peltara.appssecurity.AppSecurity;
import com.peltara.appssecurity.security.AppIntel;

import java.util.List;

import threat.model.Assessment;

/**
 * The app-security database ("security.db"): the scanned resources, their active and resolved
 * threats, the assessments they carry and the monitored incidents, each kept by its table class.
 */
public class ThreatStore extends SQLiteOpenHelper {

    private static final int VERSION = 10;
    private static ThreatStore instance;

    public ThreatStore(Context context) {
        super(context, "security.db", null, VERSION);
    }

    public static synchronized ThreatStore getInstance() {
        if (instance == null) {
            instance = new ThreatStore(AppSecurity.getInstance().getContext());
        }
        return instance;
    }

    public static synchronized void setInstance(ThreatStore store) {
        instance = store;
    }

    public SQLiteDatabase getDatabase() {
        return getWritableDatabase();
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        ResourceDataTable.createTable(db);
        ActiveThreatsTable.createTable(db);
        ResolvedThreatsTable.createTable(db);
        AssessmentTable.createTable(db);
        MonitoredThreatsTable.createTable(db);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        ResourceDataTable.onUpgrade(db, oldVersion, newVersion);
        ActiveThreatsTable.onUpgrade(db, oldVersion, newVersion);
        ResolvedThreatsTable.onUpgrade(db, oldVersion, newVersion);
        AssessmentTable.onUpgrade(db, oldVersion);
        MonitoredThreatsTable.onUpgrade(db, oldVersion, newVersion);
    }

    /** The stored record of a scanned resource, or null. */
    public AppIntel getThreat(String uri) {
        return ResourceDataTable.findByUri(uri);
    }

    /** Stores the resource's record and each assessment it carries. */
    public boolean insertThreat(AppIntel threat) {
        for (Assessment assessment : threat.getAssessments()) {
            AssessmentTable.insertAssessment(assessment);
        }
        return ResourceDataTable.replaceResource(threat);
    }

    /** The primary assessment stored for the resource, or null. */
    public Assessment getAnalysis(String uri) {
        AppIntel threat = getThreat(uri);
        return threat == null ? null : threat.getPrimaryAssessment();
    }

    public Assessment getAnalysisForId(long id) {
        return AssessmentTable.getAssessment(id);
    }

    /** Drops the resource's record and its active threat. */
    public boolean removeThreat(String uri) {
        boolean active = ActiveThreatsTable.deleteByUri(uri);
        return ResourceDataTable.deleteResource(uri) || active;
    }

    public List<AppIntel> listActiveThreats() {
        return ActiveThreatsTable.listAll(getDatabase());
    }
}
