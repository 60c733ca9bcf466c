package com.sylatix.mchipengine.apduprocessing;

import com.sylatix.mchipengine.emvtags.TlvObject;
import com.sylatix.mchipengine.emvtags.TransactionState;
import com.sylatix.mchipengine.emvtags.exceptions.UnsupportedEmvTagException;
import com.sylatix.mchipengine.errors.TransactionException;
import com.sylatix.mchipengine.utils.BinaryValue;

/**
 * Response APDU. Attribute {@link #bytes} is the whole Response APDU.
 */
public class ApduResponse {

    /**
     * The entire Response APDU in one place.
     */
    private BinaryValue bytes;

    /**
     * Default constructor for sub-classes, which set the data through the
     * protected setters.
     */
    protected ApduResponse() {
    }

    /**
     * Set the response data from a TLV object.
     * @param pData {@link TlvObject}
     * @throws UnsupportedEmvTagException if the TLV object holds no data
     */
    protected final void setTlvData(final TlvObject pData) throws UnsupportedEmvTagException {
        final BinaryValue data = pData.getBytes();
        // The null check comes before the assignment, so a rejected call leaves any earlier
        // response bytes in place.
        if (data == null) {
            throw new UnsupportedEmvTagException("Null input: data");
        }
        bytes = data;
        bytes.freeze();
    }

    /**
     * Get response data in raw bytes.
     * @return raw byte array
     */
    public final byte[] getBytes() {
        // bytes stays null if the protected constructor was used and no setter has run, and this
        // call then throws NullPointerException.
        return bytes.toBytes();
    }

    /**
     * Constructor for error responses.
     * @param pSWs response code (one of standard responses)
     */
    public ApduResponse(final char pSWs) {
        // The response holds only the status word, given as one 16-bit char, with no data field.
        bytes = BinaryValue.ofChar(pSWs);
    }

    /**
     * Setter is protected because sub-classes' API to set / append data should be
     * private (and is private).
     * @param pData BERTLV or any other data
     * @throws UnsupportedEmvTagException if the data is {@code null}
     */
    protected final void setBytes(final BinaryValue pData) throws UnsupportedEmvTagException {
        // Same rule as setTlvData: null is rejected before the current bytes are replaced.
        if (pData == null) {
            throw new UnsupportedEmvTagException("Null input: data");
        }
        bytes = pData;
        bytes.freeze();
    }

    /**
     * Process the response against the transaction state. The base class does nothing.
     * @param pState the transaction state
     * @throws TransactionException if processing fails
     */
    public void process(final TransactionState pState) throws TransactionException {
    }
}
