package com.peltara.jared;

public final class R
{
    private R() {}

    public static final class array
    {
        private array() {}

        public static final int url_service_bound_signatures = 0x7f030009;
    }

}
