package com.sylatix.mchipengine.profile;

import com.sylatix.mchipengine.emvtags.TlvObject;
import com.sylatix.mchipengine.errors.ErrorCode;
import com.sylatix.mchipengine.errors.InvalidProfileAbortException;
import com.sylatix.mchipengine.utils.BinaryValue;
import com.sylatix.mchipengine.utils.ByteUtils;
import com.sylatix.mchipengine.walletinterface.walletdatatypes.DolEntry;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * The payment FCI of an application (template 6F) as SELECT returns it. The wallet's own PDOL
 * entries are added to the PDOL (9F38) inside the proprietary template (A5), so that the terminal
 * sends their values in GET PROCESSING OPTIONS.
 */
public final class DataObjectList {
    private static final BinaryValue PROPRIETARY_TEMPLATE_TAG = BinaryValue.of((byte) 0xA5);
    private static final BinaryValue PDOL_TAG = BinaryValue.of(new byte[]{(byte) 0x9F, (byte) 0x38});

    private final BinaryValue tag;
    private final BinaryValue value;
    private final List<DolEntry> pdolEntries;

    public DataObjectList(final byte[] fci, final List<DolEntry> extraPdolEntries) throws InvalidProfileAbortException {
        if (fci == null) {
            throw new InvalidProfileAbortException(ErrorCode.ERROR_MISSING_PAYMENT_FCI_IN_PROFILE);
        }
        final TlvObject template;
        final LinkedHashMap<BinaryValue, TlvObject> fciItems;
        final LinkedHashMap<BinaryValue, TlvObject> proprietary;
        try {
            template = TlvObject.parseBytes(fci);
            fciItems = TlvObject.parseMultipleTlvsFromBytes(template.getValue(), 0);
            final TlvObject a5 = fciItems.get(PROPRIETARY_TEMPLATE_TAG);
            proprietary = a5 == null ? null : TlvObject.parseMultipleTlvsFromBytes(a5.getValue(), 0);
        } catch (RuntimeException | com.sylatix.mchipengine.emvtags.exceptions.EmvException e) {
            throw new InvalidProfileAbortException(ErrorCode.ERROR_PROFILE_HAS_INVALID_FCI_DATA);
        }
        this.tag = template.getTag();
        if (proprietary == null) {
            this.pdolEntries = new ArrayList<>();
            this.value = template.getValue();
            return;
        }
        final TlvObject pdol = proprietary.get(PDOL_TAG);
        this.pdolEntries = pdol == null ? new ArrayList<DolEntry>() : ByteUtils.toDolEntries(pdol.getValue().getBytes());
        if (extraPdolEntries == null || extraPdolEntries.isEmpty()) {
            this.value = template.getValue();
            return;
        }
        for (final DolEntry entry : extraPdolEntries) {
            if (!pdolEntries.contains(entry)) {
                pdolEntries.add(entry);
            }
        }
        proprietary.put(PDOL_TAG, new TlvObject(PDOL_TAG, ByteUtils.fromDolEntries(pdolEntries)));
        fciItems.put(PROPRIETARY_TEMPLATE_TAG, new TlvObject(PROPRIETARY_TEMPLATE_TAG, proprietary.values()));
        final BinaryValue out = BinaryValue.allocate(0);
        for (final TlvObject item : fciItems.values()) {
            out.append(item.getBytes());
        }
        this.value = out;
    }

    public BinaryValue getTag() {
        return tag;
    }

    public BinaryValue getValue() {
        return value;
    }

    /** The PDOL the terminal answers in GET PROCESSING OPTIONS, wallet entries included. */
    public List<DolEntry> getPdolEntries() {
        return pdolEntries;
    }

    @Override
    public String toString() {
        return new TlvObject(tag, value).getBytes().toHexString();
    }
}
