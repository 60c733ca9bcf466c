/*
 * Gathers device properties from a fixed list of property sources into one ordered map. The public
 * constructor takes the application Context from the component registry. It chains to a
 * constructor that builds every dependency, and then to one that assembles the source list.
 * SelinuxSource joins that list only when the telemetry gate is enabled. collect merges each
 * source's map in list order, so when two sources report the same key, the later source's value
 * wins.
 */
package com.peltara.newsroom.telemetry.publish.configuration;

import android.content.Context;

import com.peltara.androidcommons.PlatformServices;
import com.peltara.androidcommons.util.BatteryOptimizationChecker;
import com.peltara.androidcommons.util.VersionChecks;
import com.peltara.commonplatform.Components;
import com.peltara.newsroom.NewsroomComponent;
import com.peltara.newsroom.util.FileFactory;
import com.peltara.newsroom.telemetry.sysprops.BatteryOptimizationSource;
import com.peltara.newsroom.telemetry.sysprops.GetPropSource;
import com.peltara.newsroom.telemetry.sysprops.PropFileSource;
import com.peltara.newsroom.telemetry.sysprops.PropertySource;
import com.peltara.newsroom.telemetry.sysprops.SelinuxSource;
import com.peltara.newsroom.telemetry.sysprops.SysPropsConfig;
import com.peltara.os.file.FileStreams;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Collector {
    private List<PropertySource> collectors;

    public Collector() {
        this(Components.get(NewsroomComponent.class).application());
    }

    private Collector(final Context context) {
        // Each dependency is built here. One FileStreams instance is shared by all the sources,
        // while the battery checker gets its own VersionChecks, separate from the one passed to
        // the SELinux and battery sources.
        this(new FileFactory(),
                Runtime.getRuntime(),
                new SysPropsConfig(),
                new VersionChecks(),
                new FileStreams(),
                new BatteryOptimizationChecker(context,
                        new VersionChecks(),
                        Components.get(PlatformServices.class)
                                .getPowerManager()),
                Components.get(NewsroomComponent.class).getTelemetry());
    }

    private Collector(final FileFactory fileFactory,
              final Runtime runtime,
              final SysPropsConfig sysPropsConfig,
              final VersionChecks versionChecks,
              final FileStreams fileStreams,
              final BatteryOptimizationChecker batteryOptimizationChecker,
              final Gate gate) {

        collectors = new ArrayList<PropertySource>();
        this.collectors.add(new PropFileSource(fileFactory,
                fileStreams));
        this.collectors.add(new GetPropSource(sysPropsConfig,
                fileStreams));
        // The gate is read once, at construction. A Collector built while the gate is disabled
        // never includes SelinuxSource, even if the gate is enabled later.
        if (gate.isEnabled()) {
            this.collectors.add(new SelinuxSource(runtime,
                    versionChecks,
                    fileStreams));
        }
        this.collectors.add(new BatteryOptimizationSource(batteryOptimizationChecker,
                versionChecks,
                fileStreams));
    }

    /**
     * Collects all the configuration properties.
     *
     * @return A String,String map of all collected properties.
     */
    public Map<String, String> collect() {
        // LinkedHashMap keeps keys in first-insertion order, and putAll on an existing key
        // replaces the value but keeps its position. If PropFileSource gives a=1 and GetPropSource
        // gives a=2, the result holds a=2 in the first slot.
        Map<String, String> properties = new LinkedHashMap<String, String>();
        for (PropertySource source : this.collectors) {
            properties.putAll(source.getProperties());
        }
        return properties;
    }
}
