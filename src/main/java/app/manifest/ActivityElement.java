/*
 * Parses an activity element into a ComponentElement. parse reads each activity attribute from the
 * parser's current start tag and supplies a fixed default whenever one is absent. It then calls
 * ComponentElement.parseCommon, which takes the name, label and icon, walks the child elements up
 * to the matching end tag and collects intent filters. The three list attributes are stored on the
 * element. The process default comes from ApplicationElement.getProcessName, so the application
 * must set its process attribute before its children are parsed.
 */
package app.manifest;

import app.io.Maybe;
import app.manifest.attr.LaunchMode;
import app.manifest.attr.PersistableMode;
import app.manifest.attr.PreserveMode;
import app.manifest.attr.ScreenOrientation;
import app.manifest.attr.SoftInputAdjust;
import app.manifest.attr.UiOptions;
import app.manifest.attr.VisibilityMode;
import app.manifest.attr.WindowVisibility;
import app.resource.table.ManifestAttribute;
import app.resource.table.ManifestParser;

import java.util.Arrays;
import java.util.List;

/**
 * Wrapper for &lt;activity&gt; element.
 */
public final class ActivityElement extends ComponentElement {

    // Attributes.
    /** @see ManifestAttribute#CONFIG_CHANGES */
    private List<String> configChanges;
    /** @see ManifestAttribute#UI_OPTIONS */
    private List<String> uiOptions;
    /** @see ManifestAttribute#WINDOW_SOFT_INPUT_MODE */
    private List<String> windowSoftInputModes;

    /**
     * Private, so instances come from parse; the application link lets parseCommon fall back to
     * the application's label and icon.
     */
    private ActivityElement(ApplicationElement application) {
        super(application);
    }

    /*
     * static constructor
     */

    public static ActivityElement parse(ManifestParser iterator, ApplicationElement application) {
        boolean allowEmbedded;
        boolean allowTaskReparenting;
        boolean alwaysRetainTaskState;
        Maybe<Boolean> autoRemoveFromRecents;
        Maybe<String> banner;
        Maybe<String> colorMode;
        boolean clearTaskOnLaunch;
        boolean directBootAware;
        String documentLaunchMode;
        boolean excludeFromRecents;
        boolean finishOnTaskLaunch;
        String screenOrientation;
        boolean hardwareAccelerated;
        boolean immersive;
        String launchMode;
        String lockTaskMode;
        int maxRecents;
        Maybe<?> maybeMaxAspectRatio;
        boolean multiprocess;
        boolean noHistory;
        Maybe<String> parentActivityName;
        String persistableMode;
        String process;
        boolean relinquishTaskIdentity;
        Maybe<Boolean> resizeableActivity;
        Maybe<Boolean> showForAllUsers;
        boolean stateNotNeeded;
        Maybe<Boolean> supportsPictureInPicture;
        Maybe<String> taskAffinity;
        Maybe<String> theme;
        ActivityElement element = new ActivityElement(application);
        // Boolean attributes with a default resolve through orElse; those kept as Maybe, such as
        // autoRemoveFromRecents, stay empty when absent so that no default is chosen.
        allowEmbedded = iterator.getBoolean(ManifestAttribute.ALLOW_EMBEDDED).orElse(false);
        allowTaskReparenting = iterator.getBoolean(ManifestAttribute.ALLOW_TASK_REPARENTING).orElse(false);
        alwaysRetainTaskState = iterator.getBoolean(ManifestAttribute.ALWAYS_RETAIN_TASK_STATE).orElse(false);
        autoRemoveFromRecents = iterator.getBoolean(ManifestAttribute.AUTO_REMOVE_FROM_RECENTS);
        banner = iterator.getString(ManifestAttribute.BANNER);
        clearTaskOnLaunch = iterator.getBoolean(ManifestAttribute.CLEAR_TASK_ON_LAUNCH).orElse(false);
        colorMode = iterator.getString(ManifestAttribute.COLOR_MODE);
        // The raw value is split on the regular expression \\| , a literal pipe, so
        // "orientation|keyboardHidden" becomes the two entries orientation and keyboardHidden.
        element.configChanges = iterator.getList(ManifestAttribute.CONFIG_CHANGES, "\\|");
        directBootAware = iterator.getBoolean(ManifestAttribute.DIRECT_BOOT_AWARE).orElse(false);
        // Enum-backed attributes default to the constant's name string, for example
        // PreserveMode.NONE.name, so each such variable holds a String whether or not the
        // attribute was set.
        documentLaunchMode = iterator.getString(ManifestAttribute.DOCUMENT_LAUNCH_MODE).orElse(PreserveMode.NONE.name);
        excludeFromRecents = iterator.getBoolean(ManifestAttribute.EXCLUDE_FROM_RECENTS).orElse(false);
        finishOnTaskLaunch = iterator.getBoolean(ManifestAttribute.FINISH_ON_TASK_LAUNCH).orElse(false);
        hardwareAccelerated = iterator.getBoolean(ManifestAttribute.HARDWARE_ACCELERATED).orElse(false);
        immersive = iterator.getBoolean(ManifestAttribute.IMMERSIVE).orElse(false);
        launchMode = iterator.getString(ManifestAttribute.LAUNCH_MODE).orElse(LaunchMode.STANDARD.name);
        lockTaskMode = iterator.getString(ManifestAttribute.LOCK_TASK_MODE).orElse(VisibilityMode.NORMAL.name);
        // An absent MAX_RECENTS yields 16.
        maxRecents = iterator.getInt(ManifestAttribute.MAX_RECENTS, true).orElse(16);
        // The string goes through a MaxAspectRatioCallback built on the same parser, and the
        // callback's Maybe becomes the result; the wildcard type leaves its element type open.
        maybeMaxAspectRatio = iterator
            .getString(ManifestAttribute.MAX_ASPECT_RATIO)
            .flatMap(new ManifestParser.MaxAspectRatioCallback(iterator));
        multiprocess = iterator.getBoolean(ManifestAttribute.MULTIPROCESS).orElse(false);
        noHistory = iterator.getBoolean(ManifestAttribute.NO_HISTORY).orElse(false);
        parentActivityName = iterator.getString(ManifestAttribute.PARENT_ACTIVITY_NAME);
        persistableMode = iterator.getString(ManifestAttribute.PERSISTABLE_MODE).orElse(PersistableMode.PERSIST_ROOT_ONLY.name);
        // Defaults to the application's process, which itself falls back to the manifest label
        // when the application has no PROCESS attribute.
        process = iterator.getString(ManifestAttribute.PROCESS).orElse(application.getProcessName());
        relinquishTaskIdentity = iterator.getBoolean(ManifestAttribute.RELINQUISH_TASK_IDENTITY).orElse(false);
        resizeableActivity = iterator.getBoolean(ManifestAttribute.RESIZEABLE_ACTIVITY);
        screenOrientation = iterator.getString(ManifestAttribute.SCREEN_ORIENTATION).orElse(ScreenOrientation.UNSPECIFIED.name);
        showForAllUsers = iterator.getBoolean(ManifestAttribute.SHOW_FOR_ALL_USERS);
        stateNotNeeded = iterator.getBoolean(ManifestAttribute.STATE_NOT_NEEDED).orElse(false);
        supportsPictureInPicture = iterator.getBoolean(ManifestAttribute.SUPPORTS_PICTURE_IN_PICTURE);
        taskAffinity = iterator.getString(ManifestAttribute.TASK_AFFINITY);
        theme = iterator.getString(ManifestAttribute.THEME);
        // parseCommon advances the parser through the child elements, passing non-meta-data tags
        // to handleElement where intent-filter ones are parsed, and ends on this activity's end
        // tag.
        element.parseCommon(iterator);
        List<String> windowSoftInputModes = iterator.getList(ManifestAttribute.WINDOW_SOFT_INPUT_MODE, "\\|");
        // When no soft-input mode is given, two defaults are used, one adjust value and one
        // visibility state, both the unspecified constants.
        if (windowSoftInputModes.isEmpty()) {
            windowSoftInputModes =
                Arrays.asList(SoftInputAdjust.ADJUST_UNSPECIFIED.name, WindowVisibility.STATE_UNSPECIFIED.name);
        }
        element.windowSoftInputModes = windowSoftInputModes;
        List<String> uiOptions = iterator.getList(ManifestAttribute.UI_OPTIONS, "\\|");
        // An empty UI_OPTIONS list is replaced by a single-entry list holding UiOptions.NONE's
        // name; Arrays.asList makes that list fixed-size.
        if (uiOptions.isEmpty()) {
            uiOptions = Arrays.asList(UiOptions.NONE.name);
        }
        element.uiOptions = uiOptions;
        return element;
    }
}
