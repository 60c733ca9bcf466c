package com.peltara.commonplatform;

public final class R {
    private R() {}

    public static final class array {

        public static final int url_service_bound_signatures = 2130903049;

        private array() {}
    }
}
