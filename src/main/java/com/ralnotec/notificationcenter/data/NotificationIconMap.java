package com.ralnotec.notificationcenter.data;

import java.util.HashMap;
import java.util.Map;

/**
 * Maps the icon ids a message may carry for its CTAs and emojis to drawables bundled in the app.
 */
public class NotificationIconMap {

    private final IconBuilder iconBuilder = new IconBuilder();

    public IconBuilder getIconBuilder() {
        return iconBuilder;
    }

    public static class IconBuilder {
        private final Map<Integer, Integer> iconMap = new HashMap<>();

        public Map<Integer, Integer> getIconMap() {
            return iconMap;
        }

        public int getIcon(int iconId) {
            return iconMap.get(iconId);
        }
    }
}
