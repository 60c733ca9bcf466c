/*
 * Bind object wrapping a byte array, held by reference as given.
 */
package com.velviria.mclient.codec;

public class ByteArrayHolder implements BindObject {
  public byte[] content;

  public ByteArrayHolder(){
  }

  public ByteArrayHolder(byte[] content){
    this.content = content;
  }
}
