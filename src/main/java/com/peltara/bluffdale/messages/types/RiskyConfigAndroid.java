/*
 * Holds one Android device's risky-setting states plus the list of packages with device admin, as
 * a Wire message built through its Builder. Each setter stores one value and returns the builder
 * for chaining. build() passes the builder to the private constructor, which copies every field
 * once into final fields. Nothing is defaulted, so a field left unset arrives as null.
 */
package com.peltara.bluffdale.messages.types;

import com.peltara.bluffdale.enums.SettingState;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;
import java.util.List;

/** Wire message: an Android device's risky settings and the packages holding device admin. */
public final class RiskyConfigAndroid extends Message {

    /**
     * REPEATED means the list encodes as zero or more tag-1 entries, one per AndroidPackage, in
     * list order.
     */
    @ProtoField(tag = 1, label = Message.Label.REPEATED)
    public final List<AndroidPackage> packages_with_admin;
    /**
     * The five SettingState fields encode as enum numbers under tags 2 to 6; those tags, not the
     * field names, identify them on the wire.
     */
    @ProtoField(tag = 2, type = Message.Datatype.ENUM)
    public final SettingState lock_screen;
    @ProtoField(tag = 3, type = Message.Datatype.ENUM)
    public final SettingState usb_debugging;
    @ProtoField(tag = 4, type = Message.Datatype.ENUM)
    public final SettingState install_non_market_apps;
    @ProtoField(tag = 5, type = Message.Datatype.ENUM)
    public final SettingState encryption;
    @ProtoField(tag = 6, type = Message.Datatype.ENUM)
    public final SettingState developer_mode;

    private RiskyConfigAndroid(Builder builder) {
        this.packages_with_admin = immutableCopyOf(builder.packages_with_admin);
        this.lock_screen = builder.lock_screen;
        this.usb_debugging = builder.usb_debugging;
        this.install_non_market_apps = builder.install_non_market_apps;
        this.encryption = builder.encryption;
        this.developer_mode = builder.developer_mode;
        setBuilder(builder);
    }

    public static final class Builder extends Message.Builder<RiskyConfigAndroid> {
        public List<AndroidPackage> packages_with_admin;
        public SettingState lock_screen;
        public SettingState usb_debugging;
        public SettingState install_non_market_apps;
        public SettingState encryption;
        public SettingState developer_mode;

        public Builder packages_with_admin(List<AndroidPackage> packages_with_admin) {
            // checkForNulls is Wire's list-element check, run when the list is set rather than at
            // build(), so a list with a null entry fails at this call.
            this.packages_with_admin = checkForNulls(packages_with_admin);
            return this;
        }

        public Builder lock_screen(SettingState lock_screen) {
            this.lock_screen = lock_screen;
            return this;
        }

        public Builder usb_debugging(SettingState usb_debugging) {
            this.usb_debugging = usb_debugging;
            return this;
        }

        public Builder install_non_market_apps(SettingState install_non_market_apps) {
            this.install_non_market_apps = install_non_market_apps;
            return this;
        }

        public Builder encryption(SettingState encryption) {
            this.encryption = encryption;
            return this;
        }

        public Builder developer_mode(SettingState developer_mode) {
            this.developer_mode = developer_mode;
            return this;
        }

        @Override
        public RiskyConfigAndroid build() {
            return new RiskyConfigAndroid(this);
        }
    }
}
