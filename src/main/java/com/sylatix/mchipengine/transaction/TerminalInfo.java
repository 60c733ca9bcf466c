/*
 * Value holder for what is known about the point of interaction, returned as TerminalInformation.
 * The four-argument constructor fills only the type, two-tap, technology and CDCVM flags, leaving
 * the DOL data and merchant/location null. The longer constructor chains to it and adds them. Its
 * one piece of logic slices a single tag's value out of the concatenated CDOL values, using the
 * ordered DOL entry list.
 */
package com.sylatix.mchipengine.transaction;

import com.sylatix.mchipengine.MChipLogger;
import com.sylatix.mchipengine.apduprocessing.ApduContext;
import com.sylatix.mchipengine.utils.BinaryValue;
import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.ExtendedBool;
import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.TerminalTechnology;
import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.TerminalType;
import com.sylatix.mchipengine.walletinterface.walletdatatypes.DolEntry;
import com.sylatix.mchipengine.walletinterface.walletdatatypes.TerminalInformation;

import java.util.Arrays;
import java.util.List;

public final class TerminalInfo implements TerminalInformation
{
    private TerminalType terminalType;
    private ExtendedBool twoTapSupported;
    private TerminalTechnology terminalTechnology;
    private ExtendedBool cdCvmSupported;
    private BinaryValue pdolValues;
    private BinaryValue cdolValues;
    private List<DolEntry> dolEntries;
    private BinaryValue merchantAndLocation;

    public TerminalInfo(final TerminalType type, final ExtendedBool twoTap, final TerminalTechnology technology, final ExtendedBool cdCvm)
	{
		terminalType = type;
		twoTapSupported = twoTap;
		terminalTechnology = technology;
		cdCvmSupported = cdCvm;
	}

    /**
     * The BinaryValue arguments and the list are stored by reference. Null is allowed for each,
     * and each getter handles it in its own way.
     */
    public TerminalInfo(final TerminalType type, final ExtendedBool twoTap, final TerminalTechnology technology, final ExtendedBool cdCvm, final BinaryValue merchantAndLocation,
                        final BinaryValue pdolValues, final BinaryValue cdolValues, final List<DolEntry> entries)
    {
        this(type, twoTap, technology, cdCvm);
        this.pdolValues = pdolValues;
        this.cdolValues = cdolValues;
        this.dolEntries = entries;
        this.merchantAndLocation = merchantAndLocation;
    }

	@Override
	public final byte[] getCdolValues() {
        // Returns null, not an empty array, when built without CDOL values; getMerchantAndLocation
        // instead returns an empty array.
        return (cdolValues != null ? cdolValues.getBytes() : null);
	}

	@Override
	public final byte[] getDiscretionaryDataByTag(String tag){
		int startOfTag = 0; // Using this to keep track of where the intended tag's bytes start.

		// No CDOL data is available for credentials built without it.
		if (this.cdolValues == null || this.dolEntries == null) {
			return new byte[0];
		}

		byte[] cdol = this.cdolValues.getBytes();

        // Entries are walked in CDOL order, and each entry's length is added to the offset, so a
        // tag's value starts after the sum of the earlier lengths. For example, lengths 6, 2 and 4
        // with a request for the second tag give bytes 6 to 7.
        for (final DolEntry entry : this.dolEntries) {
            final byte[] byteTag  = BinaryValue.fromHex(tag).getBytes();  // Byte arrays are compared with Arrays.equals.
            if (Arrays.equals(entry.getTag(), byteTag)) {
                // Arrays.copyOfRange zero-pads if the entry runs past the end of the CDOL bytes
                // and throws if the offset lies beyond it, so the entry lengths must match the
                // data.
                byte[] data = Arrays.copyOfRange(cdol, startOfTag, startOfTag+entry.getLength());
                return data;
            }
            startOfTag = startOfTag + entry.getLength();
        }
        // Also returned when the tag is not in the DOL list.
        return new byte[0];
	}

	@Override
	public final byte[] getMerchantAndLocation() {
	    if (merchantAndLocation != null) {
	        return merchantAndLocation.getBytes();
        } else {
	        return new byte[0];
        }
    }

	@Override
	public final byte[] getPdolValues() {
        return (pdolValues != null ? pdolValues.getBytes() : null);
	}

	@Override
	public final TerminalTechnology getTerminalTechnology() {
	    return terminalTechnology;
	}

	@Override
	public final TerminalType getTerminalType() {
        return terminalType;
	}

	@Override
	public final ExtendedBool isCdCvmSupported() {
	    return cdCvmSupported;
	}

	@Override
	public final ExtendedBool isTwoTapSupported() {
	    return twoTapSupported;
	}

	@Override
	public final String toString() {
        // Logs the flag fields at debug level as a side effect and returns a fixed string; the DOL
        // data and merchant/location are not logged.
        final MChipLogger LOGGER = ApduContext.getLogger();
		LOGGER.d("TerminalInformation =");
	    LOGGER.d("[mTerminalType=%s", (terminalType !=  null) ? terminalType.toString() : "");
        LOGGER.d("mIsTwoTapSupported=%s", (twoTapSupported !=  null) ? twoTapSupported : "");
        LOGGER.d("mTerminalTechnology=%s", (terminalTechnology !=  null) ? terminalTechnology : "");
        LOGGER.d("mIsCdCvmSupported=%s" , (cdCvmSupported !=  null) ? cdCvmSupported : "");
		LOGGER.d("]");
		return "TerminalInformation";
	}
}
