/*
 * Keeps one static ComponentProvider; get asks it for the current component on every call and
 * casts it to the requested interface.
 */
package com.peltara.commonplatform;

/** Gives access to the application's component through the set {@link ComponentProvider}. */
public class Components {
    private static ComponentProvider provider;

    public static <T extends Component> T get(Class<T> clazz) {
        if (provider == null) {
            throw new IllegalStateException(
                    "ComponentProvider cannot be empty, set it first by calling Components.setComponentProvider(AndroidComponentProvider)");
        }
        Component component = provider.getComponent();
        // The check uses the runtime class, so get(MetronComponent.class) succeeds only if the
        // component implements MetronComponent.
        if (clazz.isAssignableFrom(component.getClass())) {
            return clazz.cast(component);
        }
        throw new IllegalArgumentException(
                component.getClass().getName() + " should implement " + clazz.getName());
    }

    public static void setComponentProvider(ComponentProvider provider) {
        // Calling this again replaces the earlier provider, and passing null makes get throw
        // IllegalStateException again.
        Components.provider = provider;
    }
}
