/*
 * Parses the application element and owns its components. parse reads the application attributes
 * from the current start tag, stores the process name, label, icon and UI options, then calls
 * parseCommon, whose loop hands each child start tag to handleElement. handleElement picks the
 * list and the parser for activities, aliases, receivers, providers and services by tag, and
 * records uses-library entries. Because children are parsed inside parseCommon, the label, icon
 * and process name must already be set, since components read them as fallbacks through getLabel,
 * getIcon and getProcessName.
 */
package app.manifest;

import app.io.Maybe;
import app.io.function.Mapper;
import app.manifest.attr.UiOptions;
import app.resource.table.ManifestAttribute;
import app.resource.table.ManifestParser;
import app.resource.table.ResourceEntry;
import app.resource.table.ResourceValueResolver;
import app.resource.table.ValueResolver;

import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;

/**
 * Wrapper for &lt;application&gt; element.
 */
public final class ApplicationElement extends ManifestElement {

    /**
     * Tag strings come from ComponentType.toString, which returns the tag text, for example
     * "activity-alias" for ACTIVITY_ALIAS.
     */
    private static final String PROVIDER_TAG = ComponentType.PROVIDER.toString();
    private static final String ACTIVITY_TAG = ComponentType.ACTIVITY.toString();
    private static final String ACTIVITY_ALIAS_TAG = ComponentType.ACTIVITY_ALIAS.toString();
    private static final String SERVICE_TAG = ComponentType.SERVICE.toString();
    private static final String RECEIVER_TAG = ComponentType.RECEIVER.toString();

    /**
     * Owning manifest; its label backs both the default application label and getProcessName.
     */
    private Manifest manifest;

    /**
     * One list per component kind, filled in document order by handleElement; each starts empty in
     * the constructor.
     */
    private List<ActivityElement> activities;
    private List<ActivityAliasElement> activityAliases;
    private List<ReceiverComponent> receivers;
    private List<ServiceComponent> services;
    private List<ProviderComponent2> providers;
    private List<UsesLibrary> usesLibraries;

    // Attributes.
    /** @see ManifestAttribute#UI_OPTIONS */
    private List<String> uiOptions;
    /** @see ManifestAttribute#PROCESS */
    private Maybe<String> processName;

    private ApplicationElement(Manifest manifest) {
        this.manifest = manifest;
        activities = new LinkedList<>();
        activityAliases = new LinkedList<>();
        receivers = new LinkedList<>();
        services = new LinkedList<>();
        providers = new LinkedList<>();
        usesLibraries = new LinkedList<>();
    }

    /*
     * static constructor
     */

    public static ApplicationElement parse(ManifestParser iterator, Manifest manifest) {
        boolean allowClearUserData;
        boolean allowBackup;
        boolean allowTaskReparenting;
        Maybe<String> backupAgent;
        boolean backupInForeground;
        Maybe<String> banner;
        boolean debuggable;
        Maybe<String> description;
        boolean directBootAware;
        boolean extractNativeLibs;
        Maybe<String> fullBackupContent;
        boolean fullBackupOnly;
        boolean hasCode;
        boolean hasFragileUserData;
        Maybe<Boolean> hardwareAccelerated;
        boolean isGame;
        boolean isSplitRequired;
        boolean killAfterRestore;
        boolean largeHeap;
        Maybe<String> logo;
        String name;
        Maybe<String> manageSpaceActivity;
        Maybe<String> networkSecurityConfig;
        boolean persistent;
        boolean restoreAnyVersion;
        boolean requestLegacyExternalStorage;
        Maybe<String> requiredAccountType;
        Maybe<Boolean> resizeableActivity;
        Maybe<String> restrictedAccountType;
        boolean supportsRtl;
        Maybe<String> taskAffinity;
        boolean testOnly;
        Maybe<String> theme;
        Maybe<Boolean> usesCleartextTraffic;
        boolean vmSafeMode;
        // A single resolver built on the parser's resource table serves the icon mapper below.
        ValueResolver resolver = new ResourceValueResolver(iterator.resourceTable);
        ApplicationElement application = new ApplicationElement(manifest);
        // An absent NAME defaults to the string android.app.Application.
        name = iterator.getString(ManifestAttribute.NAME).orElse("android.app.Application");
        // Without a LABEL the manifest's label is used, so components further down inherit it
        // through getLabel.
        application.label = iterator.getString(ManifestAttribute.LABEL).orElse(manifest.label);
        allowTaskReparenting = iterator.getBoolean(ManifestAttribute.ALLOW_TASK_REPARENTING).orElse(false);
        // Unlike most flags, allowBackup, allowClearUserData, extractNativeLibs, hasCode and
        // killAfterRestore default to true.
        allowBackup = iterator.getBoolean(ManifestAttribute.ALLOW_BACKUP).orElse(true);
        allowClearUserData = iterator.getBoolean(ManifestAttribute.ALLOW_CLEAR_USER_DATA).orElse(true);
        backupAgent = iterator.getString(ManifestAttribute.BACKUP_AGENT);
        backupInForeground = iterator.getBoolean(ManifestAttribute.BACKUP_IN_FOREGROUND).orElse(false);
        banner = iterator.getString(ManifestAttribute.BANNER);
        debuggable = iterator.getBoolean(ManifestAttribute.DEBUGGABLE).orElse(false);
        description = iterator.getString(ManifestAttribute.DESCRIPTION);
        directBootAware = iterator.getBoolean(ManifestAttribute.DIRECT_BOOT_AWARE).orElse(false);
        extractNativeLibs = iterator.getBoolean(ManifestAttribute.EXTRACT_NATIVE_LIBS).orElse(true);
        fullBackupContent = iterator.getString(ManifestAttribute.FULL_BACKUP_CONTENT);
        fullBackupOnly = iterator.getBoolean(ManifestAttribute.FULL_BACKUP_ONLY).orElse(false);
        hasCode = iterator.getBoolean(ManifestAttribute.HAS_CODE).orElse(true);
        hasFragileUserData = iterator.getBoolean(ManifestAttribute.HAS_FRAGILE_USER_DATA).orElse(false);
        // hardwareAccelerated, resizeableActivity and usesCleartextTraffic stay Maybe, so an
        // absent attribute remains distinguishable from false.
        hardwareAccelerated = iterator.getBoolean(ManifestAttribute.HARDWARE_ACCELERATED);
        isGame = iterator.getBoolean(ManifestAttribute.IS_GAME).orElse(false);
        isSplitRequired = iterator.getBoolean(ManifestAttribute.IS_SPLIT_REQUIRED).orElse(false);
        killAfterRestore = iterator.getBoolean(ManifestAttribute.KILL_AFTER_RESTORE).orElse(true);
        largeHeap = iterator.getBoolean(ManifestAttribute.LARGE_HEAP).orElse(false);
        logo = iterator.getString(ManifestAttribute.LOGO);
        manageSpaceActivity = iterator.getString(ManifestAttribute.MANAGE_SPACE_ACTIVITY);
        networkSecurityConfig = iterator.getString(ManifestAttribute.NETWORK_SECURITY_CONFIG);
        persistent = iterator.getBoolean(ManifestAttribute.PERSISTENT).orElse(false);
        // Stored as a Maybe, not defaulted here; getProcessName applies the fallback when a child
        // component asks.
        application.processName = iterator.getString(ManifestAttribute.PROCESS);
        restoreAnyVersion = iterator.getBoolean(ManifestAttribute.RESTORE_ANY_VERSION).orElse(false);
        requestLegacyExternalStorage = iterator.getBoolean(ManifestAttribute.REQUEST_LEGACY_EXTERNAL_STORAGE).orElse(false);
        requiredAccountType = iterator.getString(ManifestAttribute.REQUIRED_ACCOUNT_TYPE);
        resizeableActivity = iterator.getBoolean(ManifestAttribute.RESIZEABLE_ACTIVITY);
        restrictedAccountType = iterator.getString(ManifestAttribute.RESTRICTED_ACCOUNT_TYPE);
        supportsRtl = iterator.getBoolean(ManifestAttribute.SUPPORTS_RTL).orElse(false);
        taskAffinity = iterator.getString(ManifestAttribute.TASK_AFFINITY);
        testOnly = iterator.getBoolean(ManifestAttribute.TEST_ONLY).orElse(false);
        theme = iterator.getString(ManifestAttribute.THEME);
        usesCleartextTraffic = iterator.getBoolean(ManifestAttribute.USES_CLEARTEXT_TRAFFIC);
        vmSafeMode = iterator.getBoolean(ManifestAttribute.VM_SAFE_MODE).orElse(false);
        // A pipe-separated UI_OPTIONS value is split into entries; an empty result becomes the
        // single entry UiOptions.NONE.name.
        List<String> uiOptions = iterator.getList(ManifestAttribute.UI_OPTIONS, "\\|");
        if (uiOptions.isEmpty()) {
            uiOptions = Arrays.asList(UiOptions.NONE.name);
        }
        application.uiOptions = uiOptions;
        // getResource yields the icon's ResourceEntry; the mapper resolves its value through the
        // resource table, or uses the entry's describe text when the entry has no value, and wraps
        // the string in a Maybe.
        application.icon = iterator.getResource(ManifestAttribute.ICON).flatMap(new Mapper() {
            @Override
            public final Object apply(Object object) {
                ResourceEntry entry = (ResourceEntry) object;
                String icon;
                if (resolver != null && entry.value != null) {
                    icon = resolver.resolve(entry.value);
                } else {
                    icon = entry.describe();
                }
                return Maybe.of(icon);
            }
        });
        // Must run last: it consumes every child element up to the application's end tag, and the
        // components built there read the label, icon and process name set above.
        application.parseCommon(iterator);
        return application;
    }

    @Override
    protected final void handleElement(ManifestParser parser) {
        // Tag names are compared exactly; a tag matching no case below is skipped without effect.
        String tag = parser.getName();
        List components;
        ComponentElement component;
        // Each branch chooses the target list and parses the component at once; the shared add at
        // the end appends it. Component parsers consume their own subtree, so parseCommon's loop
        // resumes after the child's end tag.
        if (ACTIVITY_TAG.equals(tag)) {
            components = this.activities;
            component = ActivityElement.parse(parser, this);
        } else if (ACTIVITY_ALIAS_TAG.equals(tag)) {
            components = activityAliases;
            component = ActivityAliasElement.parse(parser, this);
        } else if (RECEIVER_TAG.equals(tag)) {
            components = receivers;
            component = ReceiverComponent.parseReceiver(parser, this);
        } else if (PROVIDER_TAG.equals(tag)) {
            components = providers;
            component = ProviderComponent2.parseProvider(parser, this);
        } else {
            if (SERVICE_TAG.equals(tag)) {
                components = services;
                component = ServiceComponent.parseService(parser, this);
            } else {
                // uses-library takes NAME as required and REQUIRED defaulting to true, appends a
                // new UsesLibrary, then returns before the component add.
                if ("uses-library".equals(tag)) {
                    List<UsesLibrary> libraries = usesLibraries;
                    UsesLibrary library = new UsesLibrary();
                    String usesLibraryName = parser.getString(ManifestAttribute.NAME).orElseThrow(new UsesLibraryNameSupplier());
                    boolean required = parser.getBoolean(ManifestAttribute.REQUIRED).orElse(true);
                    libraries.add(library);
                }
                // Returning here keeps unknown tags and uses-library away from the components.add
                // below, which needs a chosen list.
                return;
            }
        }
        components.add(component);
    }

    /**
     * Returns the PROCESS attribute when present, otherwise the manifest label; an application
     * without PROCESS thus passes the manifest label to each activity that lacks its own PROCESS.
     */
    public final String getProcessName() {
        return processName.orElse(manifest.label);
    }
}
