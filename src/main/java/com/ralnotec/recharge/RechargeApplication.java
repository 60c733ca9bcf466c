package com.ralnotec.recharge;

import com.ralnotec.recharge.di.RechargeGraph;

/**
 * Process-wide holder of the dependency graph. getInstance returns null until initialize has run.
 */
public class RechargeApplication {

    private static RechargeApplication instance;

    private final RechargeGraph component;

    private RechargeApplication(){
        component = RechargeGraph.Initializer.initialize();
    }

    public static RechargeApplication getInstance(){
        return instance;
    }

    public static void initialize(){
        if(null==instance){
            instance = new RechargeApplication();
        }
    }

    public RechargeGraph getComponent() {
        return component;
    }
}
