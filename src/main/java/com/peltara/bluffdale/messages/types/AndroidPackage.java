/*
 * Wraps one optional package name in a Wire message; name(...) sets it on the Builder and build()
 * passes the builder to the private constructor.
 */
package com.peltara.bluffdale.messages.types;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/** Wire message: an Android package, by name. */
public final class AndroidPackage extends Message {

    @ProtoField(tag = 1, type = Message.Datatype.STRING)
    public final String name;

    private AndroidPackage(Builder builder) {
        this.name = builder.name;
        setBuilder(builder);
    }

    public static final class Builder extends Message.Builder<AndroidPackage> {
        public String name;

        /**
         * The name is stored as given, so passing null leaves the field unset.
         */
        public Builder name(String name) {
            this.name = name;
            return this;
        }

        @Override
        public AndroidPackage build() {
            return new AndroidPackage(this);
        }
    }
}
