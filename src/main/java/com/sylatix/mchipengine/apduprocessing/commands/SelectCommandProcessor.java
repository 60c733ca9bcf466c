/*
 * Answers SELECT-by-name (instruction byte 0xA4) for a header of class byte 0, P1 4 and P2 0, with
 * 5 to 16 data bytes. processCommand first resets the engine to NOT_SELECTED. It then classifies
 * the requested name as the PPSE, the primary AID or the alternate AID, where the two AIDs are
 * accepted only when the upgrade-check flags allow them. The CDCVM flag is true only for the
 * alternate AID. The PPSE answer returns the PPSE FCI and leaves the engine NOT_SELECTED. A
 * profile AID returns that profile's FCI and moves the engine to SELECTED, and any other name
 * throws FILE_NOT_FOUND.
 */
package com.sylatix.mchipengine.apduprocessing.commands;

import com.sylatix.mchipengine.apduprocessing.ApduResponse;
import com.sylatix.mchipengine.apduprocessing.CommandApdu;
import com.sylatix.mchipengine.apduprocessing.CommandRegistry;
import com.sylatix.mchipengine.apduprocessing.responses.SelectResponseApdu;
import com.sylatix.mchipengine.transaction.ContactlessInfo;
import com.sylatix.mchipengine.errors.ErrorCode;
import com.sylatix.mchipengine.errors.GenericEngineException;
import com.sylatix.mchipengine.profile.CardHandler;
import com.sylatix.mchipengine.profile.CardProfile;
import com.sylatix.mchipengine.profile.ProfileSet;
import com.sylatix.mchipengine.qrc.TransactionEngine;
import com.sylatix.mchipengine.qrc.TransactionEngine.EngineState;
import com.sylatix.mchipengine.utils.BinaryValue;

public class SelectCommandProcessor extends CommandProcessor {
  /**
   * Constant name that the requested file name is compared against to recognise a PPSE selection.
   */
  private static final BinaryValue ppseAid = BinaryValue.fromHex("325041592E5359532E4444463031");

  static {
    CommandRegistry.register(
        (byte) 0xA4,
        SelectCommandProcessor.class
    );
  }

  public SelectCommandProcessor() {
    setCla((byte) 0);

    setP1((byte) 4);

    setP2((byte) 0);

    // Accepted data length runs from 5 to 16 bytes, and this bounds the file name that getFileName
    // returns.
    setDataLength((byte) 5, (byte) 16);

    setIns();

    setAllowedStates(null);
  }

  @Override
  protected final CommandApdu createApdu(byte[] commandBuffer) throws GenericEngineException {
    return new SelectCommandApdu(commandBuffer);
  }

  enum AidType {
    PRIMARY_AID,
    ALTERNATE_AID,
    PPSE_AID,
    UNKNOWN
  }

  @Override
  protected final ApduResponse processCommand() throws GenericEngineException {
    ProfileSet profileSet = transaction.getCredentials().getTransactionRecord();
    CardHandler cardHandler = profileSet.getContactlessProfile();

    CardProfile primaryProfile = cardHandler.getPrimaryProfile();
    CardProfile alternateProfile = cardHandler.getAlternateProfile();

    TransactionEngine engine = transaction.getEngine();
    // Resetting first means every failed select, whether unknown or throwing part way, leaves the
    // engine NOT_SELECTED.
    engine.setState(EngineState.NOT_SELECTED);
    BinaryValue targetApp = ((SelectCommandApdu) commandApdu).getFileName();

    BinaryValue primAid = primaryProfile.getAid();
    BinaryValue altAid;
    if (alternateProfile != null) {
      altAid = alternateProfile.getAid();
    } else {
      altAid = null;
    }

    AidType target;
    // An empty name falls through to the default case and ends as FILE_NOT_FOUND.
    if (targetApp.isEmpty()) {
      target = AidType.UNKNOWN;
    } else {
      // The PPSE name is tested first, so a profile AID equal to it would still get the PPSE FCI.
      if (targetApp.matches(ppseAid)) {
        target = AidType.PPSE_AID;
      } else {
        com.sylatix.upgrade.card.CardProfile upgrade = profileSet.getUpgradeCheck();
        // The primary AID wins over the alternate when both match and either the primary-AID or
        // the magstripe flag is set. If neither flag is set, the same name is then tried against
        // the alternate AID.
        if (primAid != null && !primAid.isEmpty() && targetApp.matches(primAid)
            && (upgrade.isPrimaryAidValid() || upgrade.isMagstripeDataValid())) {
          target = AidType.PRIMARY_AID;
        } else {
          if (altAid != null && !altAid.isEmpty() &&
              targetApp.matches(altAid) && upgrade.isAlternateAidValid()) {
            target = AidType.ALTERNATE_AID;
          } else {
            target = AidType.UNKNOWN;
          }
        }
      }
    }

    logger.d("AidType=%s", target.toString());

    ContactlessInfo contLess = (ContactlessInfo) transaction.getCredentials().getContextHandler();
    // The flag is written on every select, so a previous alternate selection does not carry over.
    if (target == AidType.ALTERNATE_AID) {
      contLess.setCdCvm(true);
    } else {
      contLess.setCdCvm(false);
    }

    ApduResponse response;

    switch (target) {
      case PPSE_AID:
        engine.setState(EngineState.NOT_SELECTED);
        SelectResponseApdu fciResponse = new SelectResponseApdu();
        logger.d("profile PPSE FCI=%s", cardHandler.getPpseFci());
        fciResponse.setFci(cardHandler.getPpseFci());
        response = fciResponse;
        break;
      case PRIMARY_AID:
        // The FCI is built before the state change, so if it throws, the engine stays
        // NOT_SELECTED.
        response = buildProfileFci(cardHandler.getPrimaryProfile());
        engine.setState(EngineState.SELECTED);
        break;
      case ALTERNATE_AID:
        response = buildProfileFci(cardHandler.getAlternateProfile());
        engine.setState(EngineState.SELECTED);
        break;
      default:
        engine.setState(EngineState.NOT_SELECTED);
        throw new GenericEngineException(ErrorCode.FILE_NOT_FOUND);
    }

    return response;
  }

  private ApduResponse buildProfileFci(CardProfile profile) {
    SelectResponseApdu fciResponse = new SelectResponseApdu();
    logger.d("profile AID Payment FCI=%s", profile.getDataObjectList());
    // The response holds one TLV, built from the tag and value of the profile's data object list.
    fciResponse.setTlv(profile.getDataObjectList().getTag(), profile.getDataObjectList().getValue());
    return fciResponse;
  }
}
