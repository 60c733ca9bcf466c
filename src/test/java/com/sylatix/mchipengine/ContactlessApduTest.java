package com.sylatix.mchipengine;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.sylatix.mchipengine.apduprocessing.commands.GetProcessingOptionsCommandProcessor;
import com.sylatix.mchipengine.apduprocessing.commands.ReadRecordCommandProcessor;
import com.sylatix.mchipengine.apduprocessing.commands.SelectCommandProcessor;
import com.sylatix.mchipengine.assessment.GeneralChecks;
import com.sylatix.mchipengine.credentials.ContactlessCredentials;
import com.sylatix.mchipengine.dsrp.ContactlessLogImpl;
import com.sylatix.mchipengine.emvtags.ModelRegistry;
import com.sylatix.mchipengine.emvtags.TransactionState;
import com.sylatix.mchipengine.errors.ErrorCode;
import com.sylatix.mchipengine.errors.TransactionException;
import com.sylatix.mchipengine.profile.ProfileSet;
import com.sylatix.mchipengine.qrc.TransactionEngine;
import com.sylatix.mchipengine.transaction.ContactlessInfo;
import com.sylatix.mchipengine.utils.BinaryValue;
import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.AccountType;
import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.CvmModel;
import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.ProductType;
import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.UmdGeneration;
import com.sylatix.mchipengine.walletinterface.walletdatatypes.DolEntry;
import com.sylatix.mchipengine.walletinterface.walletprofile.MChipEngineProfile;
import com.sylatix.mchipengine.walletinterface.walletprofile.MchipEngineProfileBuilder;

import java.util.Collections;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** A terminal's first commands against a provisioned contactless profile. */
public class ContactlessApduTest {
    private static final String PPSE_FCI = "6F23840E325041592E5359532E4444463031A511BF0C0E610C4F07A0000000041010870101";
    private static final String GPO_RESPONSE = "770A82021980940408010100";
    private static final String RECORD_1 = "70165A0854133300896000105F24032712319F69039F6A04";

    private TransactionEngine engine;

    private static byte[] hex(String s) {
        return BinaryValue.fromHex(s).getBytes();
    }

    @Before
    public void setUp() throws Exception {
        MChipEngineProfile profile = new MchipEngineProfileBuilder()
                .withCommonProfileData(hex("0356"), hex("5413330089600010"), AccountType.CREDIT, ProductType.CREDIT, false)
                .withContactlessPaymentData(hex(PPSE_FCI), hex(GPO_RESPONSE),
                        hex("6F1D8407A0000000041010A512500A4D4153544552434152449F38039F1A02"),
                        hex("FFFFFFFFFFFF"), hex("000000000000"), hex("06"), hex("A0000000041010"),
                        hex("0110A00000000000000000000000000000FF"), hex("0000"), hex("2D"),
                        false, false, false, true, false,
                        UmdGeneration.ALWAYS_GENERATE_VALID_UMD, CvmModel.FLEXIBLE_CDCVM)
                .withRecords((byte) 1, (byte) 1, hex(RECORD_1))
                .buildProfile();
        // the wallet's own PDOL entry (terminal type) and terminal DOL entry (terminal capabilities)
        ProfileSet profileSet = new ProfileSet(profile,
                Collections.singletonList(new DolEntry(hex("9F35"), (byte) 1)),
                Collections.singletonList(new DolEntry(hex("9F33"), (byte) 3)));

        // wired as CardProcessorFactory wires a contactless transaction
        ContactlessCredentials credentials = new ContactlessCredentials();
        credentials.setAssessment(new GeneralChecks());
        credentials.setContextHandler(new ContactlessInfo(credentials));
        credentials.setInterfaceHandler(new TransactionEventListener2() {
            @Override
            public void onTransactionProcessingFinished(ContactlessLogImpl log) {
            }

            @Override
            public void onNotReceivedApduWithinTimeLimit() {
            }
        });
        credentials.setTransactionRecord(profileSet);
        credentials.setEmvTagData(new ModelRegistry());
        credentials.setEmvTagSet(new TransactionState());
        engine = new TransactionEngine(credentials);
        // as MChipEngine.initCommandHandlers: loading the processors registers them
        new SelectCommandProcessor();
        new GetProcessingOptionsCommandProcessor();
        new ReadRecordCommandProcessor();
    }

    @After
    public void tearDown() {
        engine.release();
    }

    @Test
    public void answersSelectGpoAndReadRecord() throws Exception {
        assertEquals(PPSE_FCI + "9000", BinaryValue.of(engine.processApdu(hex("00A404000E325041592E5359532E444446303100"))).toHexString());

        // the FCI's PDOL now asks for the wallet's terminal-type entry too
        assertEquals("6F208407A0000000041010A515500A4D4153544552434152449F38069F1A029F35019000",
                BinaryValue.of(engine.processApdu(hex("00A4040007A000000004101000"))).toHexString());
        assertEquals(TransactionEngine.EngineState.SELECTED, engine.getState());

        assertEquals(GPO_RESPONSE + "9000", BinaryValue.of(engine.processApdu(hex("80A8000005830303562200"))).toHexString());
        assertEquals(TransactionEngine.EngineState.INITIATED, engine.getState());
        assertArrayEquals(hex("035622"), engine.getContext().getTapData().getBytes());

        // record 1 of SFI 1 (the AFL's only record): its UDOL gains the wallet's terminal-capabilities entry
        assertEquals("70195A0854133300896000105F24032712319F69069F6A049F33039000",
                BinaryValue.of(engine.processApdu(hex("00B2010C00"))).toHexString());
    }

    @Test
    public void gpoBeforeSelectIsRefused() {
        assertError(ErrorCode.CONDITIONS_OF_USE_NOT_SATISFIED, "80A8000005830303562200");
    }

    @Test
    public void unknownAidIsNotFound() {
        assertError(ErrorCode.FILE_NOT_FOUND, "00A4040007A000000004999900");
        assertEquals(TransactionEngine.EngineState.NOT_SELECTED, engine.getState());
    }

    @Test
    public void missingRecordIsNotFound() throws Exception {
        engine.processApdu(hex("00A4040007A000000004101000"));
        assertError(ErrorCode.RECORD_NOT_FOUND, "00B2021400");
    }

    private void assertError(ErrorCode expected, String command) {
        try {
            engine.processApdu(hex(command));
            fail("no error for " + command);
        } catch (TransactionException e) {
            assertEquals(expected, e.getErrorCode());
        }
    }
}
