/*
 * These tests build a PreChatForm from a JsonObject2 that StreamParser reads from a JSON string.
 * The first test checks that a "Fields" array keeps its order, that type strings map to
 * FormFieldType values, and that select options keep their values and availability. The second
 * checks that an answer without "Fields" gives an empty field list, and that input which is not
 * JSON fails inside the parser.
 */
package com.garrilio.cache.key;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.garrilio.messaging.chat.client.core.json.JsonObject2;
import com.garrilio.messaging.chat.client.core.json.ParseException2;
import com.garrilio.messaging.chat.client.core.json.StreamParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PreChatFormTest {

    private static JsonObject2 answer(String json) throws ParseException2 {
        // The parser reads a byte stream, so the text is encoded as UTF-8 first.
        return new JsonObject2(new StreamParser(new ByteArrayInputStream(json.getBytes(StandardCharsets.UTF_8))));
    }

    @Test
    public void formFromServerAnswerKeepsFieldOrderTypesAndOptions() throws Exception {
        PreChatForm form = new PreChatForm(answer("{\"Fields\":["
                + "{\"Key\":\"name\",\"Type\":\"text\",\"Label\":\"Name\",\"Required\":true},"
                + "{\"Key\":\"mail\",\"Type\":\"email\"},"
                + "{\"Key\":\"topic\",\"Type\":\"select\",\"Options\":[{\"Name\":\"Cards\",\"Value\":\"c\"},"
                + "{\"Name\":\"Loans\",\"Value\":\"l\",\"Available\":false}]}]}"));

        List<FormField> fields = form.getFields();
        assertEquals(3, fields.size());
        assertEquals("name", fields.get(0).getKey());
        assertTrue(fields.get(0).isRequired());
        // The lowercase type string "email" maps to FormFieldType.Email.
        assertEquals(FormFieldType.Email, form.getField("mail").getType());
        List<ChatOption> options = form.getField("topic").getOptions();
        assertEquals("l", options.get(1).getValue());
        // An explicit "Available":false is kept; the first option has no Available key.
        assertEquals(false, options.get(1).isAvailable());
        // A field with no "Options" key gives null rather than an empty list.
        assertNull(form.getField("mail").getOptions());
    }

    @Test
    public void answerWithoutFieldsGivesEmptyFormAndBrokenAnswerFails() throws Exception {
        assertTrue(new PreChatForm(answer("{\"Status\":\"success\"}")).getFields().isEmpty());
        try {
            // The parse error is thrown while the JsonObject2 is built, so the AssertionError line
            // is reached only if parsing succeeds.
            answer("<html>busy</html>");
            throw new AssertionError("no ParseException2");
        } catch (ParseException2 expected) {
        }
    }
}
