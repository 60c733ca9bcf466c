/*
 * Exposes PayActivity2 under this name without adding any behaviour.
 */
package in.dortarix.mpin;

public class PayActivity extends PayActivity2 {}
