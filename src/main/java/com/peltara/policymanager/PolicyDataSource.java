/*
 * Contract for the policy data that scanning consumes: device, firmware and heuristic rules,
 * policy descriptors, media types, signature parsing and an assessment snapshot. It also reports
 * readiness, enablement and root detection, and exposes a lock for coordinating access.
 */
package com.peltara.policymanager;

import com.peltara.acron.scheduler.ExecutionResult;
import com.peltara.policymanager.download.PolicyDescriptor;

import scan.policy.xml.devicerules.DeviceRules.DeviceRule;
import app.policy.data.FirmwareRules.FirmwareRule;
import scan.policy.xml.ExtendedHeuristicRuleSet.ExtendedHeuristicRule;
import threat.model.Assessment;
import app.scan.index.Signature2;

import java.io.File;
import java.util.List;
import java.util.concurrent.locks.Lock;

import org.apache.tika.mime.MediaType;

public interface PolicyDataSource {

    boolean isEnabled();

    Lock getLock();

    List<DeviceRule> getCheckItems();

    Assessment getSnapshot(long maxAge);

    List<PolicyDescriptor> getPolicyItems();

    List<ExtendedHeuristicRule> getRules();

    List<MediaType> getMediaTypes();

    MediaType getMediaType(String id);

    ScanPolicyHandler getScanHandler();

    Signature2[] parseSignatures(byte[] data);

    /**
     * Runs a task named by an action string and reports the outcome as a scheduler
     * ExecutionResult.
     */
    ExecutionResult executeTask(String action);

    List<FirmwareRule> getProfiles();

    List<File> getFiles();

    boolean isReady();

    boolean isRootDetectionEnabled();
}
