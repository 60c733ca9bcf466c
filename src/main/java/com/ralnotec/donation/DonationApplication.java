/*
 * Holds one process-wide instance that builds the DonationGraph dependency component once, on the
 * first initialize call. getInstance returns null until initialize has run, and later initialize
 * calls keep the existing instance.
 */
package com.ralnotec.donation;

import com.ralnotec.donation.di.DonationGraph;

public class DonationApplication {

    private static DonationApplication instance;
    private static final String TAG = "DonationApplication";

    private final DonationGraph component;

    private DonationApplication(){
        component = DonationGraph.Initializer.initialize();
    }

    public static DonationApplication getInstance(){
        return instance;
    }

    public static void initialize(){
        if(null==instance){
            instance = new DonationApplication();
        }
    }

    public DonationGraph getComponent() {
        return component;
    }
}
