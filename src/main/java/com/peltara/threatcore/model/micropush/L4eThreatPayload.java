/*
 * Models a JSON push payload as a name plus a nested parameters object that carries a threat, a
 * threat id and a list of assessment ids. Jackson fills the private fields through their
 * annotations, and the getters only read those fields. getThreat reaches into the nested
 * parameters, so callers can get the threat without going through Parameters.
 */
package com.peltara.threatcore.model.micropush;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.peltara.threatcore.L4eThreat;

import java.util.List;

import org.apache.commons.lang3.builder.ToStringBuilder;

/**
 * Fields in the JSON that have no mapping here are skipped during deserialization, so an input
 * with extra keys still parses.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class L4eThreatPayload {
    /**
     * These constants are both the JSON keys in the annotations and the labels in toString, so
     * renaming one changes both.
     */
    public static final String NAME = "name";
    public static final String PARAMETERS = "parameters";

    @JsonProperty(NAME)
    private String mName;

    @JsonProperty(PARAMETERS)
    private Parameters mParameters;

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Parameters {
        public static final String ASSESSMENTS = "assessments";
        public static final String THREAT = "threat";
        public static final String THREAT_ID = "threat_id";

        @JsonProperty(ASSESSMENTS)
        private List<Long> mAssessments;

        @JsonProperty(THREAT)
        private L4eThreat mL4eThreat;

        @JsonProperty(THREAT_ID)
        private Long mThreatId;

        public List<Long> getAssessments() {
            return mAssessments;
        }

        public L4eThreat getL4EThreat() {
            return mL4eThreat;
        }

        public Long getThreatId() {
            return mThreatId;
        }

        @Override
        public String toString() {
            return new ToStringBuilder(this)
                    .append(THREAT_ID, mThreatId)
                    .append(ASSESSMENTS, mAssessments)
                    .append(THREAT, mL4eThreat)
                    .build();
        }
    }

    public String getName() {
        return mName;
    }

    public Parameters getParameters() {
        return mParameters;
    }

    /**
     * Reads through mParameters, so it needs the payload to have included a parameters object.
     */
    public L4eThreat getThreat() {
        return mParameters.getL4EThreat();
    }

    @Override
    public String toString() {
        return new ToStringBuilder(this)
                .append(NAME, mName)
                .append(PARAMETERS, mParameters)
                .build();
    }

}
