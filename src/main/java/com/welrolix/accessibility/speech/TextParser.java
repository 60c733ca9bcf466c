/*
 * Declares a parser that takes a target object and a callback taking a String. It also supplies a
 * default callback that ignores every string given to it. That default is one shared instance,
 * made once in a static field, and createCallback returns it for any parser and data.
 */
package com.welrolix.accessibility.speech;

import com.welrolix.sdkcore.model.Parser2;

import kotlin.g0.c.l_2;
import kotlin.g0.d.n_2;
import kotlin.z;

public interface TextParser extends Parser2<Object, l_2<? super String, ? extends z>> {

    void parse(Object target, l_2<? super String, z> callback);

    final class TextParserDefaults {

        static final class ParserNoOpCallback extends n_2<z> implements l_2<String, z> {
            public static final ParserNoOpCallback INSTANCE = new ParserNoOpCallback();

            @Override
            public z invoke(String s) {
                consume(s);
                return z.a;
            }

            public final void consume(String str) {
            }

            ParserNoOpCallback() {
                super(1);
            }
        }

        public static l_2<String, z> createCallback(TextParser textParser, Object data) {
            kotlin.g0.d.l_2.f(data, "data");
            return ParserNoOpCallback.INSTANCE;
        }
    }
}
