/*
 * Gson deserializer that maps a JSON array of bit records onto BitDetails objects, one field at a
 * time. Most keys must be present: get returns null for an absent key, and the isJsonNull call
 * then throws. Only the three sponsor keys, h_location_name and is_cancelled are checked for
 * presence first. The bit date is kept as raw text and also parsed into a Date in the program time
 * zone read from PriberexConfig. offer_actions and payment_details are kept as raw JSON text, and
 * header is bound to BitRecord.
 */
package com.priberex.sdk.helpers;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.priberex.sdk.PriberexConfig;
import com.priberex.sdk.bits.model.BitDetails;
import com.priberex.sdk.bits.model.BitRecord;

import java.lang.reflect.Type;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

public class PriberexBitDeserializer implements JsonDeserializer<List<BitDetails>> {
    @Override
    public List<BitDetails> deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {

        final JsonArray jsonElements = json.getAsJsonArray();
        List<BitDetails> bits = new ArrayList<>();

        if (jsonElements == null) return Collections.emptyList();

        for (JsonElement el : jsonElements) {
            JsonObject jsonObject = el.getAsJsonObject();

            BitDetails bit = new BitDetails();


            // A field whose value is JSON null is not set and keeps the default of BitDetails.
            if (!jsonObject.get("id").isJsonNull()) {
                bit.setId(jsonObject.get("id").getAsInt());
            }

            if (!jsonObject.get("h_bit_date").isJsonNull()) {
                bit.setBitDateString(jsonObject.get("h_bit_date").getAsString());
                Date bitDate;
                // The pattern has no zone, so the configured program zone decides which instant
                // the text maps to, and the same text gives different instants for programs in
                // different zones.
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
                sdf.setTimeZone(TimeZone.getTimeZone(PriberexConfig
                        .getInstance()
                        .getProgramTimeZone()));
                try {
                    // SimpleDateFormat.parse accepts a prefix match, so this first attempt
                    // succeeds on any string that begins with a full date and time, and it ignores
                    // trailing text such as an offset.
                    bitDate = sdf.parse(bit.getBitDateString());
                } catch (ParseException e) {
                    this.getClass().getCanonicalName();
                    // retry with a timezone offset in the pattern
                    bitDate = null;
                    // The fallback pattern expects an RFC 822 offset, such as +0200, right after
                    // the seconds.
                    sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ");
                    sdf.setTimeZone(TimeZone.getTimeZone(PriberexConfig
                            .getInstance()
                            .getProgramTimeZone()));

                    try {
                        bitDate = sdf.parse(bit.getBitDateString());
                    } catch (ParseException e1) {
                        // the date stays unset
                    }
                }

                // If both patterns fail, bitDate is still null and the Date is set to null, while
                // the raw string set above is kept.
                bit.setDate(bitDate);
            }

            if (!jsonObject.get("created_ts").isJsonNull()) {
                bit.setCreatedTs(jsonObject.get("created_ts").getAsString());
            }

            if (!jsonObject.get("member_id").isJsonNull()) {
                bit.setMemberId((jsonObject.get("member_id").getAsString()));
            }

            if (!jsonObject.get("bit_reference").isJsonNull()) {
                bit.setBitReference((jsonObject.get("bit_reference").getAsString()));
            }

            if (!jsonObject.get("offer_actions").isJsonNull()) {
                // toString keeps arrays or objects as serialized JSON, which getAsString would
                // reject.
                bit.setOfferActions((jsonObject.get("offer_actions").toString()));
            }

            if (!jsonObject.get("header").isJsonNull()) {
                // A fresh default Gson binds header by reflection, so adapters on the calling
                // context do not apply.
                bit.setHeader(new Gson().fromJson(jsonObject.get("header"), BitRecord.class));
            }

            if (!jsonObject.get("h_location").isJsonNull()) {
                bit.setLocation((jsonObject.get("h_location").getAsString()));
            }

            if (!jsonObject.get("h_program_id").isJsonNull()) {
                // getAsInt throws NumberFormatException on a non-numeric string, and the exception
                // escapes and aborts the whole list.
                bit.setProgramId(jsonObject.get("h_program_id").getAsInt());
            }

            if (!jsonObject.get("h_sponsor_id").isJsonNull()) {
                bit.setSponsorId(jsonObject.get("h_sponsor_id").getAsInt());
            }

            if (!jsonObject.get("offer_id").isJsonNull()) {
                bit.setOfferId((jsonObject.get("offer_id").getAsInt()));
            }

            if (!jsonObject.get("h_bit_category").isJsonNull()) {
                bit.setCategory((jsonObject.get("h_bit_category").getAsString()));
            }

            if (!jsonObject.get("status").isJsonNull()) {
                bit.setStatus((jsonObject.get("status").getAsString()));
            }

            if (!jsonObject.get("processed_date").isJsonNull()) {
                bit.setProcessedDate((jsonObject.get("processed_date").getAsString()));
            }

            if (!jsonObject.get("country").isJsonNull()) {
                bit.setCountry((jsonObject.get("country").getAsInt()));
            }

            if (!jsonObject.get("region").isJsonNull()) {
                bit.setRegion((jsonObject.get("region").getAsInt()));
            }

            if (!jsonObject.get("city").isJsonNull()) {
                bit.setCity((jsonObject.get("city").getAsInt()));
            }

            if (!jsonObject.get("area").isJsonNull()) {
                bit.setArea(jsonObject.get("area").getAsInt());
            }

            if (!jsonObject.get("original_member_id").isJsonNull()) {
                bit.setOriginalMemberId(jsonObject.get("original_member_id").getAsString());
            }

            // has() guards the three sponsor keys, so an absent key and a null value both leave
            // the field unset.
            if (jsonObject.has("sponsor_name") && !jsonObject.get("sponsor_name").isJsonNull()) {
                bit.setSponsorName((jsonObject.get("sponsor_name").getAsString()));
            }

            if (jsonObject.has("sponsor_logo") && !jsonObject.get("sponsor_logo").isJsonNull()) {
                bit.setSponsorLogo((jsonObject.get("sponsor_logo").getAsString()));
            }

            if (jsonObject.has("sponsor_short_name") && !jsonObject.get("sponsor_short_name").isJsonNull()) {
                bit.setSponsorShortName((jsonObject.get("sponsor_short_name").getAsString()));
            }

            if (!jsonObject.get("payment_details").isJsonNull()) {
                // payment_details is kept as JSON text, in the same way as offer_actions.
                bit.setPaymentDetails(jsonObject.get("payment_details").toString());
            }

            // For a JsonObject, comparing get() to null tests absence in the same way that has()
            // does.
            if (jsonObject.get("h_location_name") != null && !jsonObject.get("h_location_name").isJsonNull()) {
                bit.setLocationName((jsonObject.get("h_location_name").getAsString()));
            }

            if (jsonObject.get("is_cancelled") != null && !jsonObject.get("is_cancelled").isJsonNull()) {
                bit.setCancelled(jsonObject.get("is_cancelled").getAsBoolean());
            }

            // Each array element yields one BitDetails, so the output has the input's order and
            // length.
            bits.add(bit);
        }

        return bits;
    }
}
