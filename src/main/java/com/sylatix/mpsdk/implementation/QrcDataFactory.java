/*
 * Builds a QrcData view of a card's contactless payment data for QR-code payments. createQrcData
 * parses each record into a map of EMV TLV objects once, up front, and returns null if any record
 * fails to parse. The returned anonymous object then answers each getter on demand. Record-based
 * fields are found by scanning those pre-parsed maps for a tag. FCI-based fields re-parse the
 * payment FCI from paymentData on every call and walk its nested templates. The GPO response, AID
 * and issuer application data are also read from paymentData at each call.
 */
package com.sylatix.mpsdk.implementation;

import com.sylatix.mchipengine.emvtags.TlvObject;
import com.sylatix.mchipengine.emvtags.exceptions.EmvTagParseException;
import com.sylatix.mchipengine.emvtags.exceptions.InvalidEmvTagException;
import com.sylatix.mchipengine.emvtags.exceptions.MissingEmvTagException;
import com.sylatix.mchipengine.utils.BinaryValue;
import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.CvmModel;
import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.UmdGeneration;
import com.sylatix.mchipengine.walletinterface.walletprofile.QrcData;
import com.sylatix.mpsdk.componentinterface.ContactlessPaymentData;
import com.sylatix.mpsdk.componentinterface.ProfileVersion;
import com.sylatix.mpsdk.componentinterface.Records;
import com.sylatix.mpsdk.utils.Utils;
import com.sylatix.mpsdk.utils.log.LogUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class QrcDataFactory {

    /** The logger */
    private static LogUtils log = LogUtils.getInstance("SDK | " + QrcDataFactory.class.getName());

    /**
     * Returns null when paymentData is null or a record cannot be parsed. Otherwise the result
     * keeps references to all four arguments and uses them later. Records are parsed only here,
     * while the FCI, GPO response, AID and issuer application data are fetched again whenever
     * their getters run.
     */
    public static QrcData createQrcData(final String devicePanPan,
                                        final ContactlessPaymentData paymentData,
                                        final ProfileVersion profileVersion,
                                        final CvmModel localCvmModel) {

        if(paymentData==null) {
            return null;
        }

        // Every record is parsed here, so a null record list or a null record value fails during
        // this call rather than in a getter.
        List<Records> records = paymentData.getRecords();

        // Holds one map per record, keyed by tag, in record order; the getters below scan it in
        // that order.
        ArrayList adfRecords = new ArrayList();

        for (Records record : records) {
            try {
                // Each record value is itself one TLV. Its value field is split into the inner
                // TLVs from offset 0, so a record holding a template whose value contains tags 57
                // and 5F24 becomes a map with those two keys.
                Map parseTlv = TlvObject.parseMultipleTlvsFromBytes(TlvObject.parseBytes(record.getRecordValue()).getValue(), 0);
                adfRecords.add(parseTlv);
            } catch (MissingEmvTagException | EmvTagParseException | InvalidEmvTagException e) {
                // A single bad record fails the whole profile: the caller gets null, not a partial
                // QrcData.
                return null;
            }
        }


        // The getters close over devicePanPan, paymentData, profileVersion, localCvmModel and
        // adfRecords; nothing is copied into fields.
        return new QrcData() {

            @Override
            public boolean isQrcDataValid() {
                // Validity is not checked: construction succeeding is treated as valid, because
                // parse failures already returned null above.
                return true;
            }

            // qRC public data elements
            @Override
            public byte[] getApplicationEffectiveDate(){
                // The first record containing tag 5F25 wins, and later records are not consulted.
                // The PAR, PAN sequence number, track 2 and expiry date getters below use the same
                // scan with other tags.
                for (Object adfRecordsEntry : adfRecords) {
                    Iterator iterator = ((Map) adfRecordsEntry).entrySet().iterator();
                    while(iterator.hasNext()){
                        Map.Entry entry = (Map.Entry) iterator.next();
                        if(((BinaryValue) entry.getKey()).asString().equals("5F25")){
                            // Only the TLV value bytes are returned, without tag or length.
                            return ((TlvObject)(entry.getValue())).getValue().getBytes();
                        }
                    }
                }
                // Reached when no record carries the tag, including when the record list was
                // empty.
                return null;
            }


            // This is an optional data element,
            // so we return a null array in that case.
            @Override
            public byte[] getDeclineConditions(){
                return null;
            }


            @Override
            public byte[] getDomainIdentifier(){
                // Every call returns null, so the QR-code data never carries this element; the
                // issuer URL and token requestor ID below behave the same way.
                return null;
            }


            @Override
            public byte[] getIssuerUrl(){ return null;}

            @Override
            public byte[] getLast4DigitsOfPan() {
                // The digits come from the device PAN passed to createQrcData, not from the parsed
                // records.
                return BinaryValue.of(Utils.getLastFourDigitOfDevicePan(devicePanPan)).getBytes();
            }

            @Override
            public UmdGeneration getUmdGeneration(){
                // V1 profiles ignore the card's own setting and always generate a valid UMD.
                if(profileVersion == ProfileVersion.V1){
                    return UmdGeneration.ALWAYS_GENERATE_VALID_UMD;
                }
                // Later profiles map the card's setting one-to-one onto the engine enum.
                switch(paymentData.getUmdGeneration()){
                    case ALWAYS_GENERATE_RANDOM_UMD:
                        return UmdGeneration.ALWAYS_GENERATE_RANDOM_UMD;
                    case ALWAYS_GENERATE_VALID_UMD:
                        return UmdGeneration.ALWAYS_GENERATE_VALID_UMD;
                    case GENERATE_VALID_UMD_ON_CDCVM:
                        return UmdGeneration.GENERATE_VALID_UMD_ON_CDCVM;
                    default:
                        // Any setting not listed above falls back to generating a valid UMD only
                        // on CDCVM.
                        return UmdGeneration.GENERATE_VALID_UMD_ON_CDCVM;
                }

            }

            @Override
            public byte[] getThirdPartyData(){
                // retrieve 9F6E from the BF0C template of the FCI
                try {
                    // The FCI is parsed again on every call: the outer TLV is unwrapped, and its
                    // value is split into top-level TLVs from offset 0.
                    Map applicationFci = TlvObject.parseMultipleTlvsFromBytes(TlvObject.parseBytes(paymentData.getPaymentFci()).getValue(),0);
                    // Keys are looked up by a BinaryValue built from the tag text, so this relies
                    // on BinaryValue equality matching the parsed keys.
                    TlvObject applicationTemplate = (TlvObject) applicationFci.get(BinaryValue.of("A5"));
                    if (applicationTemplate != null) {
                        Map applicationFciProp = TlvObject.parseMultipleTlvsFromBytes(applicationTemplate.getValue(), 0);
                        // Tag 9F6E is reached only through A5, then BF0C; a missing template at
                        // either level gives null.
                        TlvObject discretionaryData = (TlvObject) applicationFciProp.get(BinaryValue.of("BF0C"));
                        if (discretionaryData != null) {
                            Map discretionaryDataTlvs = TlvObject.parseMultipleTlvsFromBytes(discretionaryData.getValue(), 0);
                            TlvObject thirdPartyData = (TlvObject) discretionaryDataTlvs.get(BinaryValue.of("9F6E"));
                            if (thirdPartyData != null) {
                                return thirdPartyData.getValue().getBytes();
                            }
                        }
                    }
                } catch (InvalidEmvTagException | MissingEmvTagException | EmvTagParseException e) {
                    // no third party data available
                }
                // Reached when any template or the tag is absent, or when the FCI fails to parse;
                // the exception is swallowed.
                return null;
            }


            @Override
            public byte[] getAip(){
                byte[] gpoResponse = paymentData.getGpoResponse();
                // The length check keeps both indexes in range. For a 7-byte response the result
                // is bytes [4] and [5]. A response of 6 bytes or fewer, or a null one, gives null.
                if(gpoResponse != null && gpoResponse.length > 6) {
                    return new byte[]{gpoResponse[4], gpoResponse[5]};
                }
                return null;
            }

            @Override
            public byte[] getAid() {
                // Whatever paymentData holds at call time is returned as is, including null.
                return paymentData.getAid();
            }

            @Override
            public byte[] getPar(){

                // Same first-match scan as the effective date, for tag 9F24.
                for (Object adfRecordsEntry : adfRecords) {
                    Iterator iterator = ((Map) adfRecordsEntry).entrySet().iterator();
                    while (iterator.hasNext()) {
                        Map.Entry entry = (Map.Entry) iterator.next();
                        if (((BinaryValue) entry.getKey()).asString().equals("9F24")) {
                            return ((TlvObject)(entry.getValue())).getValue().getBytes();
                        }
                    }
                }
                return null;
            }

            @Override
            public CvmModel getCvmModel(){
                // The CVM model is the one given to createQrcData, not one taken from paymentData.
                return localCvmModel;
            }

            @Override
            public byte[] getApplicationVersionNumber(){
                // A fixed value built from the hex text "0010" the same way tags are built; it
                // never depends on the card data.
                return BinaryValue.of("0010").getBytes();
            }



            @Override
            public byte[] getApplicationLabel() {
                // retrieve 50 from FCI
                try {
                    // Same FCI path as the third-party data, but tag 50 sits directly in the A5
                    // template.
                    Map applicationFci = TlvObject.parseMultipleTlvsFromBytes(TlvObject.parseBytes(paymentData.getPaymentFci()).getValue(),0);
                    TlvObject applicationTemplate = (TlvObject) applicationFci.get(BinaryValue.of("A5"));
                    if(applicationTemplate!=null){
                        Map applicationFciProp = TlvObject.parseMultipleTlvsFromBytes(applicationTemplate.getValue(), 0);
                        TlvObject applicationLabel = (TlvObject) applicationFciProp.get(BinaryValue.of("50"));
                        if(applicationLabel!=null){
                            return applicationLabel.getValue().getBytes();
                        }
                    }
                }  catch (InvalidEmvTagException | MissingEmvTagException | EmvTagParseException e) {
                    // no application label available
                }
                return null;
            }



            @Override
            public byte[] getPanSequenceNumber(){
                // First record containing tag 5F34, as in the effective-date scan.
                for (Object adfRecordsEntry : adfRecords) {
                    Iterator iterator = ((Map) adfRecordsEntry).entrySet().iterator();
                    while (iterator.hasNext()) {
                        Map.Entry entry = (Map.Entry) iterator.next();
                        if (((BinaryValue) entry.getKey()).asString().equals("5F34")) {
                            return ((TlvObject)(entry.getValue())).getValue().getBytes();
                        }
                    }
                }
                return null;
            }


            @Override
            public byte[] getTokenRequestorId(){
                return null;
            }


            @Override
            public byte[] getTrack2EquivalentData() {
                // First record containing tag 57, as in the effective-date scan.
                for (Object adfRecordsEntry : adfRecords) {
                    Iterator iterator = ((Map) adfRecordsEntry).entrySet().iterator();
                    while (iterator.hasNext()) {
                        Map.Entry entry = (Map.Entry) iterator.next();
                        if (((BinaryValue) entry.getKey()).asString().equals("57")) {
                            return ((TlvObject)(entry.getValue())).getValue().getBytes();
                        }
                    }
                }
                return null;
            }

            @Override
            public byte[] getExpirationDate(){
                // First record containing tag 5F24, as in the effective-date scan.
                for (Object adfRecordsEntry : adfRecords) {
                    Iterator iterator = ((Map) adfRecordsEntry).entrySet().iterator();
                    while (iterator.hasNext()) {
                        Map.Entry entry = (Map.Entry) iterator.next();
                        if (((BinaryValue) entry.getKey()).asString().equals("5F24")) {
                            return ((TlvObject)(entry.getValue())).getValue().getBytes();
                        }
                    }
                }
                return null;
            }



            @Override
            public byte[] getLanguagePreference(){
                try {
                    // Tag 5F2D is read directly from the A5 template. A missing template, a
                    // missing tag or a parse failure all return null.
                    Map applicationFci = TlvObject.parseMultipleTlvsFromBytes(TlvObject.parseBytes(paymentData.getPaymentFci()).getValue(),0);
                    TlvObject applicationTemplate = (TlvObject) applicationFci.get(BinaryValue.of("A5"));
                    if (applicationTemplate != null) {
                        Map applicationFciProp = TlvObject.parseMultipleTlvsFromBytes(applicationTemplate.getValue(), 0);
                        TlvObject languagePreference = (TlvObject) applicationFciProp.get(BinaryValue.of("5F2D"));
                        if (languagePreference !=null ){
                            return languagePreference.getValue().getBytes();
                        }
                    }
                } catch (InvalidEmvTagException | MissingEmvTagException | EmvTagParseException e) {
                    // no language preference available
                }
                return null;
            }



            @Override
            public byte[] getIssuerApplicationData(){
                // Passed straight from paymentData at call time.
                return paymentData.getIssuerApplicationData();
            }
        };
    }

}
