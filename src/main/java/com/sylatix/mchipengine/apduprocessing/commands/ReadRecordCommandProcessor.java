/*
 * Answers the READ RECORD command, which the static block registers under instruction byte 0xB2.
 * The constructor sets which headers are accepted: class byte 0, no command data, any P1, a P2
 * whose low three bits are 100, and only the SELECTED or INITIATED engine states. processCommand
 * reads the record number from P1 and the SFI from the upper bits of P2. It then looks up that
 * record in the credentials' contactless profile, stores the record's DOL entries on the
 * credentials, and returns the record in a ReadRecordResponseApdu.
 */
package com.sylatix.mchipengine.apduprocessing.commands;

import com.sylatix.mchipengine.apduprocessing.ApduResponse;
import com.sylatix.mchipengine.apduprocessing.CommandApdu;
import com.sylatix.mchipengine.apduprocessing.CommandRegistry;
import com.sylatix.mchipengine.apduprocessing.responses.ReadRecordResponseApdu;
import com.sylatix.mchipengine.errors.ErrorCodeException;
import com.sylatix.mchipengine.errors.GenericEngineException;
import com.sylatix.mchipengine.profile.ProfileRecord;
import com.sylatix.mchipengine.credentials.ContactlessCredentials;
import com.sylatix.mchipengine.qrc.TransactionEngine.EngineState;
import com.sylatix.mchipengine.walletinterface.walletdatatypes.DolEntry;

import java.util.ArrayList;
import java.util.List;

public class ReadRecordCommandProcessor extends CommandProcessor {
    static {
        // Registration happens in the static initializer, so the mapping from 0xB2 to this class
        // exists only once the class has been loaded.
        CommandRegistry.register(
                (byte) 0xB2,
                ReadRecordCommandProcessor.class
        );
    }

    public ReadRecordCommandProcessor() {
        setCla((byte) 0);

        setNoCommandData();

        ArrayList<Byte> p2Values = new ArrayList<>();

        // accept every P2 whose low three bits are 100, the SFI sitting in the upper bits
        for (int val = 0; val <= 255; ++ val) {
            // Of the 256 candidates, 32 pass, for example 0x0C (SFI 1) and 0x14 (SFI 2), while
            // 0x0D fails.
            if ((val & 0x07) == 0x04) {
                p2Values.add((byte) val);
            }
        }

        setP2Values(p2Values);

        setP1Any();

        // A READ RECORD that arrives before a successful SELECT is rejected, because SELECT of a
        // PPSE or an unknown AID leaves the engine NOT_SELECTED.
        setAllowedStates(
                new ArrayList<EngineState>() {{
                    add(EngineState.SELECTED);
                    add(EngineState.INITIATED);
                }}
        );
    }

    @Override
    protected final CommandApdu createApdu(byte[] commandBuffer) throws GenericEngineException {
        return new ReadRecordCommandApdu(commandBuffer);
    }

    @Override
    protected final ApduResponse processCommand() throws ErrorCodeException {
        byte recordNumber = ((ReadRecordCommandApdu) commandApdu).getP1();
        // Shifting out the three fixed bits leaves the SFI, for example P2 0x0C gives 0x0C >>> 3 =
        // 1.
        byte sfi = (byte) (((ReadRecordCommandApdu) commandApdu).getP2() >>> 3);

        logger.d("Record number %02X, SFI %02X", recordNumber, sfi);

        ContactlessCredentials cred = (ContactlessCredentials) transaction.getCredentials();

        ProfileRecord value =
                cred.getTransactionRecord().getContactlessProfile().getRecord(recordNumber, sfi);

        logger.d("Record value: %s", value);

        ReadRecordResponseApdu resp = new ReadRecordResponseApdu();

        // The first record and later records store different DOL lists on the credentials, and
        // each is taken from the matching record getter.
        if (value.isFirstRecord()) {
            List<DolEntry> udolItems = value.getUdolItems();
            cred.setCdolEntries(udolItems);

            resp.setRecordData(
                    value.getProfileTags(),
                    udolItems,
                    value.getCdolItems()
            );
        } else {
            List<DolEntry> cdols = value.getCdolItems();

            // The credentials' stored list is overwritten only when the record actually carries
            // CDOL items, so a record without them keeps whatever was set before.
            if (cdols != null) {
                cred.setDolEntries(cdols);
            }

            resp.setRecordData(
                    value.getProfileTags(),
                    value.getUdolItems(),
                    cdols
            );
        }

        return resp;
    }
}
