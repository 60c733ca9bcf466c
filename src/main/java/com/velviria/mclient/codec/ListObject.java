/*
 * Bind object wrapping a list, stored by reference as given.
 */
package com.velviria.mclient.codec;

import java.util.List;

public class ListObject implements BindObject {
  public List list;

  public ListObject(){
  }

  public ListObject(List list){
    this.list = list;
  }
}
