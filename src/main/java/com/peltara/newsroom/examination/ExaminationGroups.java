package com.peltara.newsroom.examination;

import java.util.ArrayList;
import java.util.List;

/**
 * Two ordered lists of phases, copied from the constructor's arguments so that later changes to
 * those lists do not show here. The lists themselves stay public and mutable.
 */
public final class ExaminationGroups
{
    /**
     * The main examination phases.
     */
    public final List<FilteredPhase> phases      = new ArrayList();
    /**
     * The other examination phases.
     */
    public final List<FilteredPhase> otherPhases = new ArrayList();


    /**
     * Constructs a set of examination phases.
     *

     * @param phas
     *            The main examination phases.
     * @param others
     *            The other examination phases.
     */
    private ExaminationGroups(List<FilteredPhase> phas, List<FilteredPhase> others)
    {
        // Null lists are not accepted, because addAll dereferences its argument.
        this.phases.addAll(phas);
        this.otherPhases.addAll(others);

    }

    public ExaminationGroups(List phaseList, List otherList, byte marker) {
       this(phaseList, otherList);

    }

    /**
     * A builder for an ExaminationGroups.
     */
    public static final class Builder
    {
        /**
         * addPhase fills only phases; otherPhases is filled directly.
         */
        public final List<FilteredPhase> phases      = new ArrayList();
        public final List<FilteredPhase> otherPhases = new ArrayList();


        /**
         * Adds a phase for examination groups.
         *
          * @param phase
         *            The examination phase to add.
         * @return This builder to allow chaining.
         */
        public final Builder
        addPhase(FilteredPhase phase)
        {
            this.phases.add(phase);

            return this;

        }

    }
}
