package com.ralnotec.hotels;

import com.ralnotec.hotels.di.component.HotelsGraph;

/**
 * Process-wide holder of the dependency graph. getInstance returns null until initialize has run.
 */
public class HotelsApplication {

    private static HotelsApplication instance;

    private final HotelsGraph component;

    private HotelsApplication(){
        component = HotelsGraph.Initializer.initialize();
    }

    public static HotelsApplication getInstance(){
        return instance;
    }

    public static void initialize(){
        if(null==instance){
            instance = new HotelsApplication();
        }
    }

    public HotelsGraph getComponent() {
        return component;
    }
}
