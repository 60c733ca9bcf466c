package com.sylatix.mpsdk.interfaces;

public interface ApduProcessor {
}
