/*
 * Gathers byte-array fields with nested card data, an array of tagged values and a byte payload;
 * NullContainer in this program answers null to every one.
 */
package com.sylatix.upgrade.api;

public interface Container {

	public byte[] getNonce();

	public CardData getCard();

	public byte[] getIssuer();

	public byte[] getPublicKey();
	public TaggedValue[] getTaggedValues();

	public byte[] getSecret();
	public byte[] getSeal();
	public byte[] getEncrypted();
	public byte[] getChallenge();

	public BytePayload getKeys();

	public byte[] getHeader();

	public byte[] getTrailer();

	public byte[] getAux();
	
}
