/*
 * Records one display's pixel size, refresh rate and x and y density in a Wire message. A Builder
 * gathers the five optional values, and build() passes it to the private constructor, which copies
 * each one.
 */
package com.peltara.bluffdale.messages.types;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/** Wire message: A device display's size, refresh rate and density. */
public final class Display extends Message {

    /**
     * Width and height are 64-bit integers held as Long, while refresh and the densities are
     * doubles; any of them may be null when not set.
     */
    @ProtoField(tag = 1, type = Message.Datatype.INT64)
    public final Long width_px;
    @ProtoField(tag = 2, type = Message.Datatype.INT64)
    public final Long height_px;
    @ProtoField(tag = 3, type = Message.Datatype.DOUBLE)
    public final Double refresh;
    @ProtoField(tag = 4, type = Message.Datatype.DOUBLE)
    public final Double xdpi;
    @ProtoField(tag = 5, type = Message.Datatype.DOUBLE)
    public final Double ydpi;

    private Display(Builder builder) {
        this.width_px = builder.width_px;
        this.height_px = builder.height_px;
        this.refresh = builder.refresh;
        this.xdpi = builder.xdpi;
        this.ydpi = builder.ydpi;
        setBuilder(builder);
    }

    public static final class Builder extends Message.Builder<Display> {
        public Long width_px;
        public Long height_px;
        public Double refresh;
        public Double xdpi;
        public Double ydpi;

        public Builder width_px(Long width_px) {
            this.width_px = width_px;
            return this;
        }

        public Builder height_px(Long height_px) {
            this.height_px = height_px;
            return this;
        }

        public Builder refresh(Double refresh) {
            this.refresh = refresh;
            return this;
        }

        /**
         * xdpi and ydpi are kept separately, so a display whose density differs by axis keeps both
         * values; nothing here checks that they are positive.
         */
        public Builder xdpi(Double xdpi) {
            this.xdpi = xdpi;
            return this;
        }

        public Builder ydpi(Double ydpi) {
            this.ydpi = ydpi;
            return this;
        }

        @Override
        public Display build() {
            return new Display(this);
        }
    }
}
