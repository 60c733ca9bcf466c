/*
 * Adapts the component-layer contactless card profile to the engine's ContactlessPaymentData
 * interface. It adds a transit flag, a Visa MSD flag, a UMD generation mode and a CVM model, all
 * fixed at construction. Most getters read straight through to the wrapped component object on
 * every call. Records, the alternate-AID view and the CDOL1 length are reshaped into engine types.
 * The three validity checks combine null and length tests on the component data, and the magstripe
 * check also depends on the Visa MSD flag.
 */
package com.sylatix.mpsdk.implementation;

import com.sylatix.mchipengine.utils.BinaryValue;
import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.CvmModel;
import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.UmdGeneration;
import com.sylatix.mchipengine.walletinterface.walletprofile.AlternateContactlessPaymentData;
import com.sylatix.mchipengine.walletinterface.walletprofile.ContactlessPaymentData;
import com.sylatix.mchipengine.walletinterface.walletprofile.Record;
import com.sylatix.mchipengine.walletinterface.walletprofile.TrackConstructionData;
import com.sylatix.mpsdk.componentinterface.Records;
import com.sylatix.mpsdk.utils.bytes.ByteArray;

import java.util.ArrayList;
import java.util.List;

final class ContactlessPaymentDataWrapper implements ContactlessPaymentData
{

    /**
     * Wrapped component profile; each delegated getter reads from it on every call rather than
     * keeping its own copy of the values.
     */
    final com.sylatix.mpsdk.componentinterface.ContactlessPaymentData data;
    /**
     * These four settings are assigned once in the constructor and never reassigned; they are
     * returned as-is or, for the MSD flag, used in isMagstripeDataValid.
     */
    private boolean transitSupported;
    private boolean visaMsdEnabled;
    private UmdGeneration umdGeneration;
    private CvmModel cvmModel;

    ContactlessPaymentDataWrapper(
            com.sylatix.mpsdk.componentinterface.ContactlessPaymentData data,
            boolean transitSupported,
            boolean visaMsdEnabled,
            UmdGeneration umdGeneration,
            CvmModel cvmModel)
    {
        this.data = data;
        this.transitSupported = transitSupported;
        this.visaMsdEnabled = visaMsdEnabled;
        this.umdGeneration = umdGeneration;
        this.cvmModel = cvmModel;
    }

    @Override
    public byte[] getAid()
    {
        return data.getAid();
    }

    @Override
    public AlternateContactlessPaymentData getAlternateContactlessPaymentData()
    {
        // Anonymous view whose getters each call getAlternateContactlessPaymentData on the
        // component again, so it holds no state of its own; the engine's decline conditions map to
        // the component's CIAC decline value.
        final ContactlessPaymentDataWrapper wrapper = this;
        return new AlternateContactlessPaymentData()
        {

            @Override
            public byte[] getAid()
            {
                return wrapper.data.getAlternateContactlessPaymentData().getAid();
            }

            @Override
            public byte[] getCvrMaskAnd()
            {
                return wrapper.data.getAlternateContactlessPaymentData().getCvrMaskAnd();
            }

            @Override
            public byte[] getDeclineConditions()
            {
                return wrapper.data.getAlternateContactlessPaymentData().getCiacDecline();
            }

            @Override
            public byte[] getGpoResponse()
            {
                return wrapper.data.getAlternateContactlessPaymentData().getgpoResponse();
            }

            @Override
            public byte[] getPaymentFci()
            {
                return wrapper.data.getAlternateContactlessPaymentData().getPaymentFci();
            }

            @Override
            public byte[] getDeclineConditionsOnPpms()
            {
                return new byte[0];
            }
        };
    }

    @Override
    public CvmModel getCdCvmModel()
    {
        return cvmModel;
    }

    @Override
    public byte[] getCdol1RelatedDataLength()
    {
        // The component length is an int narrowed to one byte, e.g. 45 becomes {0x2D}; values
        // above 255 keep only the low 8 bits, so 300 becomes 44.
        return BinaryValue.fromByte((byte) data.getCdol1RelatedDataLength()).getBytes();
    }

    @Override
    public byte[] getCvrMaskAnd()
    {
        return data.getCvrMaskAnd();
    }

    @Override
    public byte[] getDeclineConditions()
    {
        return data.getCiacDecline();
    }

    @Override
    public byte[] getDeclineConditionsOnPpms()
    {
        return data.getCiacDeclineOnPpms();
    }

    @Override
    public byte[] getGpoResponse()
    {
        return data.getGpoResponse();
    }

    @Override
    public UmdGeneration getHostUmdConfig()
    {
        return umdGeneration;
    }

    @Override
    public byte[] getIssuerApplicationData()
    {
        return data.getIssuerApplicationData();
    }

    @Override
    public byte[] getPaymentFci()
    {
        return data.getPaymentFci();
    }

    @Override
    public byte[] getPinIvCvc3Track2()
    {
        return data.getPinIvCvc3Track2();
    }

    @Override
    public byte[] getPpseFci()
    {
        return data.getPpseFci();
    }

    @Override
    public List<Record> getRecords()
    {
        // Builds a new list on every call, with one adapter per component record, in the
        // component's order.
        List<Record> records = new ArrayList<>();

        for (final Records record : data.getRecords())
        {

            records.add(new Record()
            {

                @Override
                public byte getRecordNumber()
                {
                    return record.getRecordNumber();
                }

                @Override
                public byte[] getRecordValue()
                {
                    return record.getRecordValue();
                }

                @Override
                public byte getSfi()
                {
                    // The SFI bytes are rendered as hex, parsed back as an integer and narrowed to
                    // a byte, then shifted right by 3, e.g. 0x14 gives 20 and then 2.
                    byte rightShiftValue = (byte) Integer.parseInt(ByteArray.of(record.getSfi()).toHexString(), 16);

                    rightShiftValue = (byte) (rightShiftValue >> 3);

                    return rightShiftValue;
                }
            });
        }

        return records;
    }

    @Override
    public boolean isAlternateAidMchipDataValid()
    {
        // Same three conditions as isPrimaryAidMchipDataValid, plus a non-null alternate profile
        // whose CVR mask AND is exactly 6 bytes.
        return data.getCdol1RelatedDataLength() >= 45
                && data.getIssuerApplicationData() != null
                && data.getIssuerApplicationData().length == 18
                && data.getIccPrivateKeyCrtComponents() != null
                && data.getAlternateContactlessPaymentData() != null
                && data.getAlternateContactlessPaymentData().getCvrMaskAnd() != null
                && data.getAlternateContactlessPaymentData().getCvrMaskAnd().length == 6;
    }

    @Override
    public boolean isMagstripeDataValid()
    {
        // Always false while Visa MSD is enabled; otherwise it requires a PIN IV CVC3 Track 2
        // value of exactly 2 bytes.
        return !visaMsdEnabled && data.getPinIvCvc3Track2() != null && data.getPinIvCvc3Track2().length == 2;
    }

    @Override
    public boolean isPrimaryAidMchipDataValid()
    {
        // Requires a CDOL1 related data length of at least 45, exactly 18 bytes of issuer
        // application data and non-null ICC private key CRT components.
        return data.getCdol1RelatedDataLength() >= 45
                && data.getIssuerApplicationData() != null
                && data.getIssuerApplicationData().length == 18
                && data.getIccPrivateKeyCrtComponents() != null;
    }

    @Override
    public boolean isTransitSupported()
    {
        return transitSupported;
    }

    @Override
    public boolean isUsAipMaskSupported()
    {

        // The AID is compared as hex text ignoring case, so upper- and lower-case renderings both
        // match.
        String aid = BinaryValue.fromBytes(data.getAid()).toHexString();

        // For this one AID, masking is reported off regardless of the component's flag; every
        // other AID defers to the component.
        if (aid.equalsIgnoreCase("A0000000043060"))
        {
            return false;
        }

        return data.isUsAipMaskingSupported();
    }

    @Override
    public TrackConstructionData getTrack1ConstructionData()
    {
        return null;
    }

    @Override
    public TrackConstructionData getTrack2ConstructionData()
    {
        return null;
    }
}
