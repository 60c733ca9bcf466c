package com.sylatix.mpsdk.componentinterface.crypto;

/** Key data of a card before or after a key rollover (members are added as their callers come into the build). */
public interface KeyDataRollover {
}
