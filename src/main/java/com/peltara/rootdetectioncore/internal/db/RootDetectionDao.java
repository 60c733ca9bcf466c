/*
 * Declares the operations on stored root-detection threat records: counting them, listing them by
 * assessment or category, finding one by assessment and category, counting those with a different
 * response kind, inserting and deleting.
 */
package com.peltara.rootdetectioncore.internal.db;

import com.peltara.rootdetectioncore.RootDetectionStatus.Category2;

import threat.model.Response;

import java.util.List;

public interface RootDetectionDao {

    public int count();

    public List<RootDetectionThreat> listByAssessment(long assessmentId);

    public void delete(RootDetectionThreat threat);

    public long insert(RootDetectionThreat threat);

    public RootDetectionThreat findByAssessmentAndCategory(long assessmentId, Category2 category);

    public int countNotOfResponseKind(Response responseKind);

    public List<RootDetectionThreat> listByCategory(Category2 category);
}
