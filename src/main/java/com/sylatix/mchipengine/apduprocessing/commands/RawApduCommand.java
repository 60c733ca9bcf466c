/*
 * Represents a command APDU that is kept unparsed: the constructor passes the raw bytes to
 * CommandApdu, and parse is overridden with an empty body.
 */
package com.sylatix.mchipengine.apduprocessing.commands;

import com.sylatix.mchipengine.apduprocessing.CommandApdu;
import com.sylatix.mchipengine.errors.GenericEngineException;
import com.sylatix.mchipengine.utils.ClassInitializer;

/**
 * RawApduCommand is a <code>CommandApdu</code> whose data is not parsed.
 *
 */
public final class RawApduCommand extends CommandApdu {

  static {
    ClassInitializer.initialize((byte) -125);
  }

  public RawApduCommand(byte[] rawCommand) throws GenericEngineException {
    super(rawCommand);
  }

  /**
   * No fields are read out of the command data here.
   */
  @Override
  protected final void parse() {
  }
}
