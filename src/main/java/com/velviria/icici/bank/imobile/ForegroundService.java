/*
 * Declares an empty subclass of WLForegroundService that adds no behavior.
 */
package com.velviria.icici.bank.imobile;

import com.worklight.androidgap.WLForegroundService;

public class ForegroundService extends WLForegroundService {

}
